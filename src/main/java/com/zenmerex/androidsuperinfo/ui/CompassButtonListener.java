/*
 * Plays the shared button animation on the second tool layout, then runs CompassLaunchRunnable
 * after 900 ms so the animation shows before the compass screen opens.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.os.Handler;
import android.view.View;

final class CompassButtonListener implements View.OnClickListener {
    final ToolKitActivity activity;

    CompassButtonListener(ToolKitActivity toolKitActivity) {
        this.activity = toolKitActivity;
    }

    public final void onClick(View v) {
        this.activity.secondToolLayout.startAnimation(this.activity.buttonAnimation);
        new Handler().postDelayed(new CompassLaunchRunnable(this), 900);
    }
}
