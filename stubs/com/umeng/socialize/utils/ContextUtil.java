// Stand-in for Umeng U-Share ContextUtil (com.umeng.socialize.utils), written from the app's callers
// (VideoCommentsFragment): the running application's package name.
package com.umeng.socialize.utils;

import android.app.ActivityThread;

public class ContextUtil {

    public static String getPackageName() {
        return ActivityThread.currentApplication().getPackageName();
    }
}
