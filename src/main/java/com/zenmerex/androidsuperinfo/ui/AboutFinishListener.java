/*
 * Closes the about screen when the clicked view is tapped, by finishing the activity it was built
 * with.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

final class AboutFinishListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutFinishListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
