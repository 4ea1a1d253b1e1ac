/*
 * Animates the sixth tool layout, then after 900 ms posts VipLaunchRunnable so the VIP page opens
 * when the animation is done.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.os.Handler;
import android.view.View;

final class VipButtonListener implements View.OnClickListener {
    final ToolKitActivity activity;

    VipButtonListener(ToolKitActivity toolKitActivity) {
        this.activity = toolKitActivity;
    }

    public final void onClick(View v) {
        this.activity.sixthToolLayout.startAnimation(this.activity.buttonAnimation);
        new Handler().postDelayed(new VipLaunchRunnable(this), 900);
    }
}
