/*
 * Handles the uptime message on the handler's own thread, writing whole minutes since boot into
 * BatteryActivity's uptime label.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

final class BatteryUptimeHandler extends Handler {
    final BatteryActivity activity;

    BatteryUptimeHandler(BatteryActivity batteryActivity) {
        this.activity = batteryActivity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Sent by BatteryUptimeTimerTask; 3,725,000 ms since boot shows as 62 minutes.
            case 65539:
                // 显示开机以来的分钟数
                this.activity.uptimeText.setText(SystemClock.elapsedRealtime() / 60000 + "分钟");
            default:
        }
    }
}
