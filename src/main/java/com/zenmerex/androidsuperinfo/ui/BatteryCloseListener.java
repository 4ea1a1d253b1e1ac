/*
 * Click listener that closes the BatteryActivity it was built with by calling finish on it.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

final class BatteryCloseListener implements View.OnClickListener {
    final BatteryActivity activity;

    BatteryCloseListener(BatteryActivity batteryActivity) {
        this.activity = batteryActivity;
    }

    public final void onClick(View v) {
        this.activity.finish();
    }
}
