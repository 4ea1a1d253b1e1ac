/*
 * Cancels the AlertDialog this listener was built with when the attached view is clicked, so each
 * instance serves exactly one dialog.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.AlertDialog;
import android.view.View;

final class MainCancelDialogListener implements View.OnClickListener {
    private final AlertDialog dialog;
    final MainActivity activity;

    MainCancelDialogListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}
