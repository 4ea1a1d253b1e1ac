/*
 * Starts the SD card speed test: when a card is mounted it shows the detection dialog and runs
 * DiscTestRunnable on a new thread; otherwise it shows a toast.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;
import android.widget.Toast;

final class DiscStartListener implements View.OnClickListener {
    final DiscActivity activity;

    DiscStartListener(DiscActivity discActivity) {
        this.activity = discActivity;
    }

    public final void onClick(View v) {
        if (DiscActivity.isSdCardMounted()) {
            // Shown before the thread starts, because the thread's final message dismisses this
            // dialog.
            DiscActivity.showDetectionDialog(this.activity, this.activity.context);
            new Thread(new DiscTestRunnable(this)).start();
            return;
        }
        Toast.makeText(this.activity.context, "您的手机没有内存卡或不支持扩展内存卡！", Toast.LENGTH_SHORT).show();
    }
}
