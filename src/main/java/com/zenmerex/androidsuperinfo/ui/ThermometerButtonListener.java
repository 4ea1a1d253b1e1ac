/*
 * Animates the third tool layout and, after 900 ms, runs ThermometerLaunchRunnable so the
 * thermometer page opens once the animation has played.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.os.Handler;
import android.view.View;

final class ThermometerButtonListener implements View.OnClickListener {
    final ToolKitActivity activity;

    ThermometerButtonListener(ToolKitActivity toolKitActivity) {
        this.activity = toolKitActivity;
    }

    public final void onClick(View v) {
        this.activity.thirdToolLayout.startAnimation(this.activity.buttonAnimation);
        new Handler().postDelayed(new ThermometerLaunchRunnable(this), 900);
    }
}
