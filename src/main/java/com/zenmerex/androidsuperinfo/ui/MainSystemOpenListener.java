/*
 * Opens SystemActivity from the main menu. It starts a Rotate3DAnimation on menuSensor, then
 * retargets MainActivity's shared launchIntent with setClass and starts it, without waiting for
 * the animation.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

import com.zenmerex.androidsuperinfo.animation.Rotate3DAnimation;

final class MainSystemOpenListener implements View.OnClickListener {

    final MainActivity activity;

    MainSystemOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.menuSensor.startAnimation(new Rotate3DAnimation(4));
        activity.launchIntent.setClass(activity, SystemActivity.class);
        activity.startActivity(activity.launchIntent);
    }
}
