/*
 * Finishes SensorActivity when the attached view is clicked, returning to the screen that started
 * it.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

final class SensorFinishListener implements View.OnClickListener {
    final SensorActivity activity;

    SensorFinishListener(SensorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
