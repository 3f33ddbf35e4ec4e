/*
 * Wraps an AlertDialog.Builder so a dialog can be set up in one chain. builder() must run first,
 * because every setter writes into the builder it creates. show() then builds the dialog and keeps
 * it, and both the button callbacks and dismiss() read that kept dialog.
 */
package com.veldelor.base.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Alert with a title, a message and up to two buttons, set up in a chain:
 * new P2pAlertDialog(context).builder().setTitle(..).setMsg(..).setPositiveButton(..).show().
 * Either button runs its listener and closes the dialog.
 */
public class P2pAlertDialog {

    private final Context context;
    /**
     * Null until builder() runs, so calling a setter before builder() fails.
     */
    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    public P2pAlertDialog(Context context) {
        this.context = context;
    }

    public P2pAlertDialog builder() {
        builder = new AlertDialog.Builder(context);
        return this;
    }

    public P2pAlertDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public P2pAlertDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    public P2pAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        builder.setNegativeButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // The dialog was set by show() before any button could be clicked, and which is
                // the pressed button's constant, so the listener gets that button's view.
                listener.onClick(dialog.getButton(which));
            }
        });
        return this;
    }

    public P2pAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                listener.onClick(dialog.getButton(which));
            }
        });
        return this;
    }

    public void show() {
        // Each call makes a new dialog from the same builder, and dismiss() closes only the latest
        // one.
        dialog = builder.create();
        dialog.show();
    }

    public void dismiss() {
        // Before show() there is no dialog, so this does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
