/*
 * Points the tool kit activity's shared intent at ScreenLockActivity and starts it; the class is
 * set on every run because the other launch runnables retarget the same intent.
 */
package com.zenmerex.androidsuperinfo.ui;

final class ScreenLockLaunchRunnable implements Runnable {
    final ScreenLockButtonListener clickListener;

    ScreenLockLaunchRunnable(ScreenLockButtonListener screenLockButtonListener) {
        this.clickListener = screenLockButtonListener;
    }

    public final void run() {
        this.clickListener.activity.intent.setClass(this.clickListener.activity, ScreenLockActivity.class);
        this.clickListener.activity.startActivity(this.clickListener.activity.intent);
    }
}
