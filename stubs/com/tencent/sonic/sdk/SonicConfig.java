// Stand-in for VasSonic 3.x SonicConfig (com.tencent.sonic.sdk), written from the app's callers.
package com.tencent.sonic.sdk;

public class SonicConfig {

    private SonicConfig() {
    }

    public static class Builder {

        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
