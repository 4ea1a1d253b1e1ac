/*
 * Opens DeadPixelDetectionActivity from the screen menu. It retargets ScreenActivity's shared
 * launchIntent with setClass, so that intent's target changes with each click.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

final class ScreenDeadPixelOpenListener implements View.OnClickListener {
    final ScreenActivity activity;

    ScreenDeadPixelOpenListener(ScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.launchIntent.setClass(activity, DeadPixelDetectionActivity.class);
        activity.startActivity(activity.launchIntent);
    }
}
