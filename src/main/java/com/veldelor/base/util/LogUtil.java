/*
 * Writes debug Logcat entries under the caller's tag; a null message logs as "null".
 */
package com.veldelor.base.util;

import android.util.Log;

/**
 * Debug logging.
 */
public class LogUtil {

    public static void showLog(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
