/*
 * Finishes ScreenLockActivity when the attached view is clicked, returning to the screen that
 * started it.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

final class ScreenLockFinishListener implements View.OnClickListener {
    final ScreenLockActivity activity;

    ScreenLockFinishListener(ScreenLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
