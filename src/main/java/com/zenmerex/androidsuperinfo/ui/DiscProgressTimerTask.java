/*
 * Timer task that sends message 65537 to DiscActivity's handler, which refreshes the memory info
 * on the handler's thread.
 */
package com.zenmerex.androidsuperinfo.ui;

import java.util.TimerTask;

final class DiscProgressTimerTask extends TimerTask {
    final DiscActivity activity;

    DiscProgressTimerTask(DiscActivity discActivity) {
        this.activity = discActivity;
    }

    public final void run() {
        this.activity.handler.sendEmptyMessage(65537);
    }
}
