/*
 * Finishes SystemActivity when the attached view is clicked, returning to the screen that started
 * it.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

final class SystemFinishListener implements View.OnClickListener {
    final SystemActivity activity;

    SystemFinishListener(SystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
