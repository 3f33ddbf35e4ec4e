// Stand-in for VasSonic 3.x SonicRuntime (com.tencent.sonic.sdk), written from the app's callers:
// the base the app's SonicRuntimeImpl(Application) extends; nothing here needs overriding.
package com.tencent.sonic.sdk;

import android.content.Context;

public abstract class SonicRuntime {

    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }
}
