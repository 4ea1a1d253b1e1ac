package com.zenmerex.androidsuperinfo.ui;

import android.os.Handler;

import java.util.TimerTask;

final class NetworkRefreshTask extends TimerTask {
    final NetworkActivity activity;
    private final Handler handler;

    NetworkRefreshTask(NetworkActivity networkActivity, Handler handler) {
        this.activity = networkActivity;
        this.handler = handler;
    }

    /**
     * Runs on the Timer thread, so it only posts a message; the handler then updates the rows.
     */
    public final void run() {
        this.handler.sendEmptyMessage(65540);
    }
}
