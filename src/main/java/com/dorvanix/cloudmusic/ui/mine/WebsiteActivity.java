/*
 * Shows a web page whose address and title arrive as intent extras. It loads the page through a
 * Sonic session on the smtt WebView when a session can be created, and with a plain loadUrl
 * otherwise. onInitView fills the title bar and then calls setWebView, which starts the Sonic
 * engine if needed, builds the session, wires the progress and request-interception callbacks,
 * configures WebSettings and finally lets the session client drive loading. The WebView callbacks
 * and onDestroy share the sonicSession field: resource requests and page-finish events go through
 * it while it is non-null, and onDestroy tears both down. Back presses walk the page history
 * before closing the activity.
 */
package com.dorvanix.cloudmusic.ui.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvanix.base.widget.MyTitleView;
import com.dorvanix.base.widget.webview.SonicJavaScriptInterface;
import com.dorvanix.base.widget.webview.SonicRuntimeImpl;
import com.dorvanix.base.widget.webview.SonicSessionClientImpl;
import com.dorvanix.cloudmusic.R;
import com.dorvanix.cloudmusic.base.BaseActivity;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.sonic.sdk.SonicCacheInterceptor;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.sonic.sdk.SonicSessionConnection;
import com.tencent.sonic.sdk.SonicSessionConnectionInterceptor;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebsiteActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.progressBar1)
    ProgressBar progressBar;
    /**
     * Null when the engine gave no session; every callback that touches it checks for null first,
     * and onDestroy clears it after destroying it.
     */
    private SonicSession sonicSession;
    private String h5Url;
    private String titleName;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_website;
    }

    @Override
    protected void onInitView() {
        Intent in = getIntent();
        // Neither extra is checked; the values go straight to the title bar and to the web view
        // setup below.
        h5Url = in.getStringExtra("h5Url");
        titleName = in.getStringExtra("titleName");
        topTitle.setVisibility(View.VISIBLE);
        topTitle.setTitle(titleName);
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();

            }
        });
        setWebView(in);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Configures mWebView directly, so the views must already be bound; it also adds loadUrlTime
     * to the passed intent.
     */
    @SuppressLint("JavascriptInterface")
    private void setWebView(Intent in) {
        // The engine is a process-wide instance created only on first use, so reopening this
        // screen reuses the existing engine and its runtime.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(getApplication()), new SonicConfig.Builder().build());
        }
        SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
        sessionConfigBuilder.setSupportLocalServer(true);
        // intercept the session cache and connection
        sessionConfigBuilder.setCacheInterceptor(new SonicCacheInterceptor(null) {
            @Override
            public String getCacheData(SonicSession session) {
                return null; // offline pkg does not need cache
            }
        });
        // Each session connection uses the library's default network implementation for h5Url.
        sessionConfigBuilder.setConnectionInterceptor(new SonicSessionConnectionInterceptor() {
            @Override
            public SonicSessionConnection getConnection(SonicSession session, Intent intent) {
                return new SonicSessionConnection.SessionConnectionDefaultImpl(session, intent);
            }
        });
        // create sonic session and run sonic flow
        sonicSession = SonicEngine.getInstance().createSession(h5Url, sessionConfigBuilder.build());
        // Stays null when no session exists; later steps use that null to choose between
        // Sonic-driven loading and plain loadUrl.
        SonicSessionClientImpl sonicSessionClient = null;
        if (null != sonicSession) {
            sonicSessionClient = new SonicSessionClientImpl();
            sonicSession.bindClient(sonicSessionClient);
        } else {
            // no session available, fall back to default mode
            mWebView.loadUrl(h5Url);
        }
        //加载进度条
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is shown on every update and hidden once progress reaches 100, e.g.
                // updates 30, 80, 100 leave it gone.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }


            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request-object callback funnels into the string overload, so both callbacks
                // share one interception rule.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // With a session, the Sonic client decides per URL whether to serve the resource;
                // a null result, or no session at all, lets the WebView fetch it normally.
                if (sonicSession != null) {
                    return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
                }
                return null;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // pageFinish tells the session the page is done, and hiding the bar here also
                // covers loads whose progress never reports exactly 100.
                super.onPageFinished(view, url);
                if (sonicSession != null) {
                    sonicSession.getSessionClient().pageFinish(url);
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        // add java script interface
        webSettings.setJavaScriptEnabled(true);
        // Removes the searchBoxJavaBridge_ object that some older WebView builds expose to page
        // script.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        // The timestamp is written into the intent before the intent is handed to the interface,
        // so the interface receives it with the load start time already set.
        in.putExtra("loadUrlTime", System.currentTimeMillis());
        // sonicSessionClient is null here on the fallback path; the interface is exposed to page
        // script under the name android and also gets the activity handler.
        mWebView.addJavascriptInterface(new SonicJavaScriptInterface(sonicSessionClient, in, handler), "android");
        mWebView.setHorizontalScrollBarEnabled(false);//设置是否显示水平滚动条
        mWebView.setVerticalScrollBarEnabled(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Binding and clientReady come last, after the clients and settings above, so the session
        // only starts feeding the page into a fully configured WebView.
        if (sonicSessionClient != null) {
            sonicSessionClient.bindWebView(mWebView);
            sonicSessionClient.clientReady();
        } else {  // default mode
            mWebView.loadUrl(h5Url);
        }

    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the session, and the reference is cleared so any later
        // callback sees null and skips Sonic.
        if (null != mWebView) {
            mWebView.destroy();
        }
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }
        super.onDestroy();
    }

    //重写onKeyDown，当浏览网页，WebView可以后退时执行后退操作。反之，结束当前Activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always counts as handled: it steps back in page history when possible and otherwise
        // closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
           if (mWebView.canGoBack()) {
                mWebView.goBack();//返回上一页面
                return true;
            } else {
                finish();
           }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void handleMsg(Message msg) {

    }

    /**
     * Session connection that answers from a bundled asset file instead of the network, reporting
     * no headers and HTTP 200.
     */
    private static class OfflinePkgSessionConnection extends SonicSessionConnection {

        /**
         * Held weakly so the connection does not keep a Context alive on its own.
         */
        private final WeakReference<Context> context;

        public OfflinePkgSessionConnection(Context context, SonicSession session, Intent intent) {
            super(session, intent);
            this.context = new WeakReference<Context>(context);
        }

        @Override
        protected int internalConnect() {
            Context ctx = context.get();
            if (null != ctx) {
                try {
                    InputStream offlineHtmlInputStream = ctx.getAssets().open("sonic-demo-index.html");
                    responseStream = new BufferedInputStream(offlineHtmlInputStream);
                    return 0;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            return -1;
        }

        @Override
        protected BufferedInputStream internalGetResponseStream() {
            return responseStream;
        }

        @Override
        public void disconnect() {
            if (responseStream != null) {
                try {
                    responseStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        @Override
        public Map<String, List<String>> getResponseHeaderFields() {
            return new HashMap<>(0);
        }

        @Override
        public int getResponseCode() {
            return HttpURLConnection.HTTP_OK;
        }

        @Override
        public String getResponseHeaderField(String key) {
            return "";
        }


    }
}
