/*
 * Shows a short toast with the given text; a static one-line wrapper over Toast.
 */
package com.veldelor.cloudmusic.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void showAlert(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
