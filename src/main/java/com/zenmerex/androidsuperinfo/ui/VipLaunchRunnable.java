/*
 * Sets the tool kit activity's shared intent to VipActivity and starts it, overwriting whatever
 * class another launch runnable left there.
 */
package com.zenmerex.androidsuperinfo.ui;

final class VipLaunchRunnable implements Runnable {
    final VipButtonListener clickListener;

    VipLaunchRunnable(VipButtonListener vipButtonListener) {
        this.clickListener = vipButtonListener;
    }

    public final void run() {
        this.clickListener.activity.intent.setClass(this.clickListener.activity, VipActivity.class);
        this.clickListener.activity.startActivity(this.clickListener.activity.intent);
    }
}
