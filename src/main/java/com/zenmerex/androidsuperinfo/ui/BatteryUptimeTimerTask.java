/*
 * Timer task that only posts message 65539 to the handler it was given, so BatteryUptimeHandler
 * changes the uptime label on its own thread and not on the timer thread.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.os.Handler;

import java.util.TimerTask;

final class BatteryUptimeTimerTask extends TimerTask {
    final BatteryActivity activity;
    private final Handler handler;

    BatteryUptimeTimerTask(BatteryActivity batteryActivity, Handler handler) {
        this.activity = batteryActivity;
        this.handler = handler;
    }

    public final void run() {
        this.handler.sendEmptyMessage(65539);
    }
}
