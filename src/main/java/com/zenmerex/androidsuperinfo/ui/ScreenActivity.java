/*
 * Shows the display's dpi, pixel size, density and scaled density read from DisplayMetrics. It
 * shows an AppConnect mini ad in a layout of its own unless the stored key matches the device ID,
 * using the same check as the home screen. Four buttons are then bound to listener objects built
 * around this activity.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.waps.AppConnect;

import com.zenmerex.androidsuperinfo.R;
import com.zenmerex.androidsuperinfo.dao.ToolDao;
import com.zenmerex.androidsuperinfo.security.Md5Utils;
import com.umeng.analytics.MobclickAgent;

/**
 * <p>
 * <code>ScreenActivity</code> 屏幕应用
 * </p>
 */
public class ScreenActivity extends Activity {

    private TextView densityText;
    private TextView resolutionText;
    private TextView scaleText;
    private TextView scaledDensityText;

    private Button backButton;
    private Button deadPixelButton;
    private Button edgeButton;
    private Button multiTouchButton;

    private DisplayMetrics displayMetrics;

    private ToolDao dataStore;
    private Md5Utils hasher;
    private String deviceId;

    Intent launchIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);

        displayMetrics = new DisplayMetrics();
        // getMetrics fills the passed object in place, so the fields are set only after this call.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        backButton = (Button) findViewById(R.id.screen_btn_return);
        densityText = (TextView) findViewById(R.id.screen_density);
        resolutionText = (TextView) findViewById(R.id.screen_resolution);
        scaleText = (TextView) findViewById(R.id.screen_scale);
        scaledDensityText = (TextView) findViewById(R.id.screen_scaled_density);
        deadPixelButton = (Button) findViewById(R.id.screen_toggle);
        edgeButton = (Button) findViewById(R.id.screen_reset);
        multiTouchButton = (Button) findViewById(R.id.screen_close);

        dataStore = new ToolDao(this);
        hasher = new Md5Utils();
        deviceId = null;
        TelephonyManager mTelephonyMgr = (TelephonyManager) getWindow()
                .getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // IMEI
        try {
            deviceId = mTelephonyMgr.getDeviceId();
        } catch (Exception e) {
            Log.i("error", e.getMessage());
            // As on the home screen, an unreadable ID becomes "empty", and the check below then
            // always shows the ad.
            deviceId = "empty";
        }
        // 未去除广告的用户显示迷你广告
        if (hasher.md5("empty").equals(hasher.md5(deviceId))
                || !hasher.md5Tool1Key(true, deviceId).equals(
                        dataStore.findTool1ByName(hasher.md5(deviceId)))) {

            // An alpha of 0 makes the ad background fully transparent, whatever the RGB values.
            AppConnect.getInstance(this).setAdBackColor(
                    Color.argb(0, 120, 240, 120));
            AppConnect.getInstance(this).setAdForeColor(Color.BLACK);
            // 获取广告Layout对象
            LinearLayout adlayout = (LinearLayout) findViewById(R.id.screen_miniAdLinearLayout);
            AppConnect.getInstance(this).showMiniAd(this, adlayout, 1); // 需要传入Activity对象，以及广告展示的位置
        }
        // Closed right after its single lookup, because the DAO is not used again in this
        // activity.
        dataStore.close();

        launchIntent = new Intent();

        // For example, densityDpi 480 gives "480像素/英寸". A 1080 by 1920 screen gives "1080*1920",
        // and density 3.0f prints as "3.0".
        densityText.setText(displayMetrics.densityDpi + "像素/英寸");
        resolutionText.setText(displayMetrics.widthPixels + "*"
                + displayMetrics.heightPixels);
        scaleText.setText(displayMetrics.density + "");
        scaledDensityText.setText(displayMetrics.scaledDensity + "");

        backButton.setOnClickListener(new ScreenFinishListener(this));
        deadPixelButton.setOnClickListener(new ScreenDeadPixelOpenListener(this));
        edgeButton.setOnClickListener(new ScreenEdgeOpenListener(this));
        multiTouchButton.setOnClickListener(new ScreenMultiTouchOpenListener(this));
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
