/*
 * Finishes ToolKitActivity when the attached view is clicked, returning to the screen that started
 * it.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

final class ToolKitFinishListener implements View.OnClickListener {
    final ToolKitActivity activity;

    ToolKitFinishListener(ToolKitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
