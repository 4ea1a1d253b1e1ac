package com.zenmerex.androidsuperinfo.ui;

import android.view.View;

import com.umeng.fb.c_2;

final class MainFeedbackListener implements View.OnClickListener {
    final MainActivity activity;

    MainFeedbackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        c_2.openUmengFeedbackSDK(activity);
    }
}
