// Stand-in for VasSonic 3.x SonicSessionConnectionInterceptor (com.tencent.sonic.sdk), written from
// the app's callers.
package com.tencent.sonic.sdk;

import android.content.Intent;

public abstract class SonicSessionConnectionInterceptor {

    public abstract SonicSessionConnection getConnection(SonicSession session, Intent intent);
}
