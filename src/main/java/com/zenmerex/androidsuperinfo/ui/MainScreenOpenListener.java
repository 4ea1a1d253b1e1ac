/*
 * Opens ScreenActivity from the main menu. It starts a Rotate3DAnimation on menuSystemInfo, then
 * retargets MainActivity's shared launchIntent with setClass and starts it, without waiting for
 * the animation.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

import com.zenmerex.androidsuperinfo.animation.Rotate3DAnimation;

final class MainScreenOpenListener implements View.OnClickListener {

    final MainActivity activity;

    MainScreenOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.menuSystemInfo.startAnimation(new Rotate3DAnimation(0));
        activity.launchIntent.setClass(activity, ScreenActivity.class);
        activity.startActivity(activity.launchIntent);
    }
}
