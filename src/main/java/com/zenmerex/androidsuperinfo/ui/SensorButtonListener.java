/*
 * Animates the fourth tool layout, then after 900 ms posts SensorLaunchRunnable, which decides
 * whether the sensor page or the VIP page opens.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.os.Handler;
import android.view.View;

final class SensorButtonListener implements View.OnClickListener {
    final ToolKitActivity activity;

    SensorButtonListener(ToolKitActivity toolKitActivity) {
        this.activity = toolKitActivity;
    }

    public final void onClick(View v) {
        this.activity.fourthToolLayout.startAnimation(this.activity.buttonAnimation);
        new Handler().postDelayed(new SensorLaunchRunnable(this), 900);
    }
}
