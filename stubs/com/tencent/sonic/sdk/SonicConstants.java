// Stand-in for VasSonic 3.x SonicConstants (com.tencent.sonic.sdk), written from the app's callers.
package com.tencent.sonic.sdk;

public class SonicConstants {

    public static final int ERROR_CODE_SUCCESS = 0;

    public static final int ERROR_CODE_UNKNOWN = -1;
}
