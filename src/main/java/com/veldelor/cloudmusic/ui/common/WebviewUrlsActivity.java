/*
 * Loads the page from the "url" extra in a JavaScript-enabled web view under a title bar whose
 * left button closes the screen. The back key first steps back through the page history and only
 * leaves the screen once there is nothing to go back to.
 */
package com.veldelor.cloudmusic.ui.common;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veldelor.base.widget.MyTitleView;
import com.veldelor.cloudmusic.R;
import com.veldelor.cloudmusic.base.BaseActivity;

/**
 * Opens the web page named by the "url" extra (a banner's link) inside the app.
 */
public class WebviewUrlsActivity extends BaseActivity {

    MyTitleView topTitle;
    WebView webView;

    @Override
    protected int getLayoutResource() {
        return R.layout.common_activity_webview_urls;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        // JavaScript is enabled for every page loaded here, not only the first one, because links
        // stay inside this view.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If, for example, the user has followed two links, two back presses return to the first
        // page and the third press closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // With no history left, the default back handling runs and the activity finishes.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base class tears down the activity. After this call
        // the view must not be used again.
        webView.destroy();
        super.onDestroy();
    }
}
