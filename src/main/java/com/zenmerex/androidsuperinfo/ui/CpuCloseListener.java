/*
 * Click listener that finishes the CpuActivity it holds, closing that screen.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

final class CpuCloseListener implements View.OnClickListener {
    final CpuActivity activity;

    CpuCloseListener(CpuActivity cpuActivity) {
        this.activity = cpuActivity;
    }

    public final void onClick(View v) {
        this.activity.finish();
    }
}
