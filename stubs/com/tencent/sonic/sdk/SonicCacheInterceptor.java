// Stand-in for VasSonic 3.x SonicCacheInterceptor (com.tencent.sonic.sdk), written from the app's
// callers.
package com.tencent.sonic.sdk;

public abstract class SonicCacheInterceptor {

    private final SonicCacheInterceptor next;

    public SonicCacheInterceptor(SonicCacheInterceptor next) {
        this.next = next;
    }

    public abstract String getCacheData(SonicSession session);
}
