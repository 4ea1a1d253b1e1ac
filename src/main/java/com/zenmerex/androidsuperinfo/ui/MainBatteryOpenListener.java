/*
 * Opens BatteryActivity from the main menu. It starts a Rotate3DAnimation on menuScreen and reuses
 * MainActivity's shared launchIntent, pointed at BatteryActivity with setClass, instead of
 * building a new intent.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

import com.zenmerex.androidsuperinfo.animation.Rotate3DAnimation;

final class MainBatteryOpenListener implements View.OnClickListener {

    final MainActivity activity;

    MainBatteryOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.menuScreen.startAnimation(new Rotate3DAnimation(3));
        activity.launchIntent.setClass(activity, BatteryActivity.class);
        activity.startActivity(activity.launchIntent);
    }
}
