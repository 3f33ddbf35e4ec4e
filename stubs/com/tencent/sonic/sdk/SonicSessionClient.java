// Stand-in for VasSonic 3.x SonicSessionClient (com.tencent.sonic.sdk), written from the app's
// callers. The app's SonicSessionClientImpl extends it and implements loadUrl on its web view;
// clientReady has it load the session's URL, and requestResource serves nothing (null), so the web
// view fetches every resource itself.
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {

    SonicSession session;

    public abstract void loadUrl(String url, Bundle extraData);

    public void clientReady() {
        if (session != null) {
            loadUrl(session.srcUrl, null);
        }
    }

    public void pageFinish(String url) {
    }

    public Object requestResource(String url) {
        return null;
    }
}
