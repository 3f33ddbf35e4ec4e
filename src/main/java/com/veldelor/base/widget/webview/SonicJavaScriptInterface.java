package com.veldelor.base.widget.webview;

import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;

/**
 * The object the web page reaches as "android". getPerformance gives the page the time the screen
 * started loading it (the intent's loadUrlTime extra, in ms) as {"loadUrlTime":...}.
 */
public class SonicJavaScriptInterface {

    private final Intent intent;

    public SonicJavaScriptInterface(SonicSessionClientImpl sessionClient, Intent intent, Handler handler) {
        this.intent = intent;
    }

    @JavascriptInterface
    public String getPerformance() {
        return "{\"loadUrlTime\":" + intent.getLongExtra("loadUrlTime", -1) + "}";
    }
}
