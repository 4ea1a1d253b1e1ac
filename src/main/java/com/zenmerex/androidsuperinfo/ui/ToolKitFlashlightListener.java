package com.zenmerex.androidsuperinfo.ui;

import android.os.Handler;
import android.view.View;

final class ToolKitFlashlightListener implements View.OnClickListener, Runnable {
    final ToolKitActivity activity;

    ToolKitFlashlightListener(ToolKitActivity toolKitActivity) {
        this.activity = toolKitActivity;
    }

    /**
     * Animates the first tile, then opens the flashlight 900 ms later so the animation shows first.
     */
    public final void onClick(View v) {
        this.activity.firstToolLayout.startAnimation(this.activity.buttonAnimation);
        new Handler().postDelayed(this, 900);
    }

    public final void run() {
        this.activity.intent.setClass(this.activity, FlashlightActivity.class);
        this.activity.startActivity(this.activity.intent);
    }
}
