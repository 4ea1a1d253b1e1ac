/*
 * Opens EdgeDetectionActivity from the screen menu. It retargets ScreenActivity's shared
 * launchIntent with setClass, so that intent's target changes with each click.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

final class ScreenEdgeOpenListener implements View.OnClickListener {
    final ScreenActivity activity;

    ScreenEdgeOpenListener(ScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.launchIntent.setClass(activity, EdgeDetectionActivity.class);
        activity.startActivity(activity.launchIntent);
    }
}
