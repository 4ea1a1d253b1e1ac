/*
 * Click listener that cancels the AlertDialog passed in alongside the VipActivity, closing that
 * dialog when its view is clicked.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.AlertDialog;
import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final VipActivity activity;

    DialogCancelListener(VipActivity vipActivity, AlertDialog alertDialog) {
        this.activity = vipActivity;
        this.dialog = alertDialog;
    }

    public final void onClick(View v) {
        this.dialog.cancel();
    }
}
