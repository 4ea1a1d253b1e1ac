/*
 * Opens CompassActivity by pointing the tool kit activity's shared intent at it; the other launch
 * runnables retarget the same intent, so its class is set fresh on each run.
 */
package com.zenmerex.androidsuperinfo.ui;

final class CompassLaunchRunnable implements Runnable {
    final CompassButtonListener clickListener;

    CompassLaunchRunnable(CompassButtonListener compassButtonListener) {
        this.clickListener = compassButtonListener;
    }

    public final void run() {
        this.clickListener.activity.intent.setClass(this.clickListener.activity, CompassActivity.class);
        this.clickListener.activity.startActivity(this.clickListener.activity.intent);
    }
}
