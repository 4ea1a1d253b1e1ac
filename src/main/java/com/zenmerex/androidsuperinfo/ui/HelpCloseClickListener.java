/*
 * Click handler that closes the help screen by calling finish on the HelpActivity it was given.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

final class HelpCloseClickListener implements View.OnClickListener {

    final HelpActivity activity;

    HelpCloseClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
