package com.veldelor.base.widget.webview;

import android.os.Bundle;

import com.tencent.sonic.sdk.SonicSessionClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Ties a Sonic session to the screen's web view: the pages the session asks for load in it.
 */
public class SonicSessionClientImpl extends SonicSessionClient {

    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        webView.loadUrl(url);
    }
}
