/*
 * Key listener for the detection dialog that reports HOME and BACK as handled, so those keys
 * cannot close the dialog while the disc test runs.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DiscDialogKeyListener implements DialogInterface.OnKeyListener {
    final DiscActivity activity;

    DiscDialogKeyListener(DiscActivity discActivity) {
        this.activity = discActivity;
    }

    // 拦截HOME键和返回键
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK;
    }
}
