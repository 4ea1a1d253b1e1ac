/*
 * Shows a full-screen MultiTouchView for testing touch input, and reports pause and resume to
 * MobclickAgent.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.os.Bundle;

import com.zenmerex.androidsuperinfo.widget.MultiTouchView;
import com.umeng.analytics.MobclickAgent;

public class MultiTouchDetectionActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The view is built in code and used as the whole content, so this screen has no layout
        // resource.
        MultiTouchView multiTouchView = new MultiTouchView(this);
        setContentView(multiTouchView);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
