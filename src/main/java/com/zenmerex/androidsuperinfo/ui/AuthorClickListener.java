/*
 * Click handler that points the main activity's shared launch intent at AuthorActivity and then
 * starts that screen.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

final class AuthorClickListener implements View.OnClickListener {

    final MainActivity activity;

    AuthorClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.launchIntent.setClass(activity, AuthorActivity.class);
        activity.startActivity(activity.launchIntent);
    }
}
