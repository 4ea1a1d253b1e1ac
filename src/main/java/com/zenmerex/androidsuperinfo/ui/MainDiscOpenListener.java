/*
 * Opens DiscActivity from the main menu. It starts a Rotate3DAnimation on menuNetwork, then
 * retargets MainActivity's shared launchIntent with setClass and starts it, without waiting for
 * the animation.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

import com.zenmerex.androidsuperinfo.animation.Rotate3DAnimation;

final class MainDiscOpenListener implements View.OnClickListener {

    final MainActivity activity;

    MainDiscOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.menuNetwork.startAnimation(new Rotate3DAnimation(2));
        activity.launchIntent.setClass(activity, DiscActivity.class);
        activity.startActivity(activity.launchIntent);
    }
}
