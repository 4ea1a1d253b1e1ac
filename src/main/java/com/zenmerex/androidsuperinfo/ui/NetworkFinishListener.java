/*
 * Finishes NetworkActivity when the attached view is clicked, returning to the screen that started
 * it.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

final class NetworkFinishListener implements View.OnClickListener {
    final NetworkActivity activity;

    NetworkFinishListener(NetworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
