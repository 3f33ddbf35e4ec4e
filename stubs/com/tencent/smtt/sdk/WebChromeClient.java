// Stand-in for the Tencent X5 WebChromeClient (com.tencent.smtt.sdk), written from the app's callers.
package com.tencent.smtt.sdk;

import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    /** false: the page's alert gets the platform's default handling. */
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }
}
