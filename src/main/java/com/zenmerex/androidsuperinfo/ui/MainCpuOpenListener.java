/*
 * Opens CpuActivity from the main menu. It starts a Rotate3DAnimation on menuHardware, then
 * retargets MainActivity's shared launchIntent with setClass and starts it, without waiting for
 * the animation.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

import com.zenmerex.androidsuperinfo.animation.Rotate3DAnimation;

final class MainCpuOpenListener implements View.OnClickListener {

    final MainActivity activity;

    MainCpuOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.menuHardware.startAnimation(new Rotate3DAnimation(1));
        activity.launchIntent.setClass(activity, CpuActivity.class);
        activity.startActivity(activity.launchIntent);
    }
}
