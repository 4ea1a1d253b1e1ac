/*
 * Handles both disc messages. 65537 from the timer refreshes the memory info. Any other message,
 * such as 65538 after the speed test, closes the detection dialog and shows the new results.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.os.Handler;
import android.os.Message;

final class DiscResultHandler extends Handler {
    final DiscActivity activity;

    DiscResultHandler(DiscActivity discActivity) {
        this.activity = discActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 65537) {
            DiscActivity.refreshMemoryInfo(this.activity);
            return;
        }
        this.activity.keyDialog.dismiss();
        this.activity.refreshDetectionInfo();
    }
}
