/*
 * Passes a click to ScreenLockActivity.activateDeviceAdmin; the listener keeps no state beyond
 * that activity.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

final class ScreenLockToggleListener implements View.OnClickListener {
    final ScreenLockActivity activity;

    ScreenLockToggleListener(ScreenLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.activateDeviceAdmin();
    }
}
