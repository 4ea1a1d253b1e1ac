/*
 * Timer task that only posts message 65536 to its handler, so the CPU figures are refreshed on
 * that handler's thread.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.os.Handler;

import java.util.TimerTask;

final class CpuUpdateTimerTask extends TimerTask {
    final CpuActivity activity;
    private final Handler handler;

    CpuUpdateTimerTask(CpuActivity cpuActivity, Handler handler) {
        this.activity = cpuActivity;
        this.handler = handler;
    }

    public final void run() {
        this.handler.sendEmptyMessage(65536);
    }
}
