/*
 * Keeps one shared loading dialog. show first dismisses and forgets any earlier dialog, then
 * builds a new non-cancelable dialog holding a spinner, so only one dialog is tracked at a time.
 */
package com.pelbelor.zhanhuolive.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.pelbelor.zhanhuolive.R;

/**
 * The one loading dialog: show(context) replaces any dialog still showing.
 */
public class ProgressDialog {
    private static final ProgressDialog instance = new ProgressDialog();
    private Dialog dialog;

    public static ProgressDialog getInstance() {
        return instance;
    }

    public void show(Context context) {
        dismiss();
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was already hidden, so a second dismiss does nothing.
        dialog = null;
    }
}
