/*
 * Click listener that closes the AuthorActivity it was built with by calling finish on it.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

final class AuthorCloseListener implements View.OnClickListener {
    final AuthorActivity activity;

    AuthorCloseListener(AuthorActivity authorActivity) {
        this.activity = authorActivity;
    }

    public final void onClick(View v) {
        this.activity.finish();
    }
}
