/*
 * Starts SensorDetailActivity from the sensor screen, using a fresh explicit intent on every click
 * rather than a shared one.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.content.Intent;
import android.view.View;

final class SensorDetailOpenListener implements View.OnClickListener {
    final SensorActivity activity;

    SensorDetailOpenListener(SensorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, SensorDetailActivity.class));
    }
}
