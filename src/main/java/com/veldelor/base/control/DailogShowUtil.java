package com.veldelor.base.control;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared loading dialog: dialogShow opens it over the given screen, dialogDissmiss closes it.
 */
public class DailogShowUtil {

    private static ProgressDialog dialog;

    public static void dialogShow(Context context) {
        dialogDissmiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dialogDissmiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
