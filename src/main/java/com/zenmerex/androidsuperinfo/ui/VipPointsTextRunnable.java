/*
 * Writes the activity's current points into pointsText after a VIP prefix, and skips the update
 * while that view is still null.
 */
package com.zenmerex.androidsuperinfo.ui;

final class VipPointsTextRunnable implements Runnable {
    final VipActivity activity;

    VipPointsTextRunnable(VipActivity vipActivity) {
        this.activity = vipActivity;
    }

    public final void run() {
        if (this.activity.pointsText != null) {
            this.activity.pointsText.setText("VIP专享|剩余积分：" + this.activity.points);
        }
    }
}
