/*
 * Runs off the UI thread. It times SD card write speed and then read speed, saves both with the
 * test time to preferences, and then notifies the handler with message 65538.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.content.SharedPreferences;

final class DiscTestRunnable implements Runnable {
    final DiscStartListener listener;

    DiscTestRunnable(DiscStartListener discStartListener) {
        this.listener = discStartListener;
    }

    public final void run() {
        SharedPreferences.Editor editor = this.listener.activity.prefs.edit();
        editor.putString("detectionTime", DiscActivity.getCurrentTime());
        // Speeds are formatted to two decimals, so 3.14159 becomes 3.14MB/s.
        editor.putString("detectionWriteSpeed", String.format("%.2f", DiscActivity.testSdWriteSpeed()) + "MB/s");
        editor.putString("detectionReadSpeed", String.format("%.2f", DiscActivity.testSdReadSpeed()) + "MB/s");
        // commit writes synchronously, so the values are stored before message 65538 is sent.
        editor.commit();
        this.listener.activity.handler.sendEmptyMessage(65538);
    }
}
