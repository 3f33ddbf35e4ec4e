package com.veldelor.base.widget.dialog;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Alert dialogs.
 */
public class DialogManager {

    /**
     * Shows an error alert with title and message; its confirm button calls listener.
     */
    public static void showErrorDialog(Context context, String title, String msg,
                                       SweetAlertDialog.OnSweetClickListener listener) {
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(title)
                .setContentText(msg)
                .setConfirmClickListener(listener)
                .show();
    }
}
