/*
 * Finishes ScreenActivity when the attached view is clicked, returning to the screen that started
 * it.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

final class ScreenFinishListener implements View.OnClickListener {
    final ScreenActivity activity;

    ScreenFinishListener(ScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
