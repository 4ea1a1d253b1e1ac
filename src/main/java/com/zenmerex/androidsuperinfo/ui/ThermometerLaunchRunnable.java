/*
 * Retargets the tool kit activity's shared intent to ThermometerActivity and starts it; the class
 * is set each time because the other launch runnables reuse that intent.
 */
package com.zenmerex.androidsuperinfo.ui;

final class ThermometerLaunchRunnable implements Runnable {
    final ThermometerButtonListener clickListener;

    ThermometerLaunchRunnable(ThermometerButtonListener thermometerButtonListener) {
        this.clickListener = thermometerButtonListener;
    }

    public final void run() {
        this.clickListener.activity.intent.setClass(this.clickListener.activity, ThermometerActivity.class);
        this.clickListener.activity.startActivity(this.clickListener.activity.intent);
    }
}
