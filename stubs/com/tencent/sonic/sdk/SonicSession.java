// Stand-in for VasSonic 3.x SonicSession (com.tencent.sonic.sdk), written from the app's callers:
// a session for one URL that caches and serves nothing; when its client is ready it has the client
// load the URL.
package com.tencent.sonic.sdk;

public class SonicSession {

    final String srcUrl;
    final SonicSessionConfig config;
    private SonicSessionClient sessionClient;

    SonicSession(String url, SonicSessionConfig config) {
        this.srcUrl = url;
        this.config = config;
    }

    public void bindClient(SonicSessionClient client) {
        sessionClient = client;
        client.session = this;
    }

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    public void destroy() {
        if (sessionClient != null) {
            sessionClient.session = null;
            sessionClient = null;
        }
    }
}
