package com.veldelor.cloudmusic.utils;

import android.os.Build;

public class SystemUtils {

    /**
     * Meizu's Flyme names itself in the build display string.
     */
    public static boolean isFlyme() {
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }
}
