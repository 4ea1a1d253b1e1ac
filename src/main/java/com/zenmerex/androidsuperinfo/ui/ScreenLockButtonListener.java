/*
 * Plays the shared button animation on the fifth tool layout, then runs ScreenLockLaunchRunnable
 * 900 ms later so the screen lock page opens after the animation.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.os.Handler;
import android.view.View;

final class ScreenLockButtonListener implements View.OnClickListener {
    final ToolKitActivity activity;

    ScreenLockButtonListener(ToolKitActivity toolKitActivity) {
        this.activity = toolKitActivity;
    }

    public final void onClick(View v) {
        this.activity.fifthToolLayout.startAnimation(this.activity.buttonAnimation);
        new Handler().postDelayed(new ScreenLockLaunchRunnable(this), 900);
    }
}
