// Stand-in for pager-layoutmanager (com.gcssloop.widget:pager-layoutmanager 1.3.x), PagerConfig.
// Written from the app's callers: PagerConfig.setShowLog(true) turns on the paging log.
package com.gcssloop.widget;

import android.util.Log;

public class PagerConfig {

    private static boolean showLog;

    public static void setShowLog(boolean showLog) {
        PagerConfig.showLog = showLog;
    }

    static void log(String message) {
        if (showLog) {
            Log.i("PagerGrid", message);
        }
    }
}
