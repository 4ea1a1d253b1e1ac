/*
 * Opens the Umeng feedback screen for MainActivity on click; the about list's feedback row makes
 * the same call.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

import com.umeng.fb.UMFeedbackService;

final class MainFeedbackListener implements View.OnClickListener {
    final MainActivity activity;

    MainFeedbackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        UMFeedbackService.openUmengFeedbackSDK(activity);
    }
}
