/*
 * Passes a click to ScreenLockActivity.createShortcut; the shortcut work is done by that
 * activity's method, not here.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

final class ScreenLockShortcutListener implements View.OnClickListener {
    final ScreenLockActivity activity;

    ScreenLockShortcutListener(ScreenLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.createShortcut();
    }
}
