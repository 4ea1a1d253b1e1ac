/*
 * Opens the about screen from the main menu. It starts a Rotate3DAnimation on menuCamera,
 * retargets MainActivity's shared launchIntent with setClass and starts AboutActivity.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

import com.zenmerex.androidsuperinfo.animation.Rotate3DAnimation;

final class MainAboutOpenListener implements View.OnClickListener {

    final MainActivity activity;

    MainAboutOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.menuCamera.startAnimation(new Rotate3DAnimation(5));
        activity.launchIntent.setClass(activity, AboutActivity.class);
        activity.startActivity(activity.launchIntent);
    }
}
