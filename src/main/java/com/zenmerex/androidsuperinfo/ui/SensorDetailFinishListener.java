/*
 * Finishes SensorDetailActivity when the attached view is clicked, returning to the screen that
 * started it.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

final class SensorDetailFinishListener implements View.OnClickListener {
    final SensorDetailActivity activity;

    SensorDetailFinishListener(SensorDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
