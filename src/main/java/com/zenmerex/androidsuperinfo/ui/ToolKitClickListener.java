/*
 * Click handler that plays a Rotate3DAnimation on the main activity's menuAbout view. Without
 * waiting for it to end, it points the shared launch intent at ToolKitActivity and starts it.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

import com.zenmerex.androidsuperinfo.animation.Rotate3DAnimation;

final class ToolKitClickListener implements View.OnClickListener {

    final MainActivity activity;

    ToolKitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.menuAbout.startAnimation(new Rotate3DAnimation(7));
        activity.launchIntent.setClass(activity, ToolKitActivity.class);
        activity.startActivity(activity.launchIntent);
    }
}
