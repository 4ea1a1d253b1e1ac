/*
 * Runs CpuActivity.updateCpuInfo on the handler's own thread whenever message 65536 arrives from
 * CpuUpdateTimerTask; any other message is ignored.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.os.Handler;
import android.os.Message;

final class CpuUpdateHandler extends Handler {
    final CpuActivity activity;

    CpuUpdateHandler(CpuActivity cpuActivity) {
        this.activity = cpuActivity;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 65536:
                CpuActivity.updateCpuInfo(this.activity);
            default:
        }
    }
}
