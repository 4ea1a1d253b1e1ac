/*
 * Click listener that finishes the DiscActivity it holds, leaving that screen.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

final class DiscCloseListener implements View.OnClickListener {
    final DiscActivity activity;

    DiscCloseListener(DiscActivity discActivity) {
        this.activity = discActivity;
    }

    public final void onClick(View v) {
        this.activity.finish();
    }
}
