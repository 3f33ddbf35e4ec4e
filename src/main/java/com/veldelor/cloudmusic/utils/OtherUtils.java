/*
 * Holds one static check of the running Android version, with no state.
 */
package com.veldelor.cloudmusic.utils;

import android.os.Build;

public class OtherUtils {

    /**
     * True from Android 4.2 (API 17) on.
     */
    public static boolean isJellyBeanMR1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }
}
