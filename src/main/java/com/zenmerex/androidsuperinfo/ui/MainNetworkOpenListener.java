/*
 * Opens NetworkActivity from the main menu. It starts a Rotate3DAnimation on menuScreenLock, then
 * retargets MainActivity's shared launchIntent with setClass and starts it, without waiting for
 * the animation.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

import com.zenmerex.androidsuperinfo.animation.Rotate3DAnimation;

final class MainNetworkOpenListener implements View.OnClickListener {

    final MainActivity activity;

    MainNetworkOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.menuScreenLock.startAnimation(new Rotate3DAnimation(6));
        activity.launchIntent.setClass(activity, NetworkActivity.class);
        activity.startActivity(activity.launchIntent);
    }
}
