/*
 * Builds the tool menu screen and decides whether to show a banner ad. onCreate reads the
 * telephony device id and compares digests from Md5Utils against a value ToolDao stores under md5
 * of that id. It then closes the store and attaches one click listener per tool layout, each built
 * with this activity. onResume and onPause pass this activity to MobclickAgent.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.waps.AppConnect;

import com.zenmerex.androidsuperinfo.R;
import com.zenmerex.androidsuperinfo.dao.ToolDao;
import com.zenmerex.androidsuperinfo.security.Md5Utils;
import com.umeng.analytics.MobclickAgent;

public class ToolKitActivity extends Activity {
	private Button backBtn;
	LinearLayout firstToolLayout;
	LinearLayout secondToolLayout;
	LinearLayout thirdToolLayout;
	LinearLayout fourthToolLayout;
	LinearLayout fifthToolLayout;
	LinearLayout sixthToolLayout;
	Intent intent;
	Animation buttonAnimation;
	ToolDao configStore;
	Md5Utils deviceIdEncoder;
	String deviceId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tool);
		backBtn = (Button) findViewById(R.id.btn_toolkit_back);
		firstToolLayout = (LinearLayout) findViewById(R.id.first_tool_bg);
		secondToolLayout = (LinearLayout) findViewById(R.id.second_tool_bg);
		thirdToolLayout = (LinearLayout) findViewById(R.id.third_tool_bg);
		fourthToolLayout = (LinearLayout) findViewById(R.id.fourth_tool_bg);
		fifthToolLayout = (LinearLayout) findViewById(R.id.fifth_tool_bg);
		sixthToolLayout = (LinearLayout) findViewById(R.id.sixth_tool_bg);
		configStore = new ToolDao(this);
		deviceIdEncoder = new Md5Utils();
		deviceId = null;
		TelephonyManager telephonyManager = (TelephonyManager) getWindow()
				.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		try {
			// If reading the id throws, the id becomes the text empty, which the first check below
			// treats as a reason to show the banner.
			deviceId = telephonyManager.getDeviceId();
		} catch (Exception e) {
			Log.i("error", e.getMessage());
			deviceId = "empty";
		}
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.ad_container);
		// The banner shows when the id is empty, or when md5Tool1Key(true, deviceId) differs from
		// what findTool1ByName returns for md5(deviceId). It stays hidden only when those two
		// match.
		if (deviceIdEncoder.md5("empty").equals(deviceIdEncoder.md5(deviceId))) {
			AppConnect.getInstance(this).showBannerAd(this, adContainer);
		} else if (!deviceIdEncoder.md5Tool1Key(true, deviceId).equals(
				configStore.findTool1ByName(deviceIdEncoder.md5(deviceId)))) {
			AppConnect.getInstance(this).showBannerAd(this, adContainer);
		}
		// The store is needed only for the lookup above and is closed before the listeners are
		// attached.
		configStore.close();
		backBtn.setOnClickListener(new ToolKitFinishListener(this));
		intent = new Intent();
		buttonAnimation = AnimationUtils.loadAnimation(this, R.anim.click_screen);
		// Layouts one to six each get a listener named after a tool, in the order flashlight,
		// compass, thermometer, sensor, screen lock and vip.
		firstToolLayout.setOnClickListener(new ToolKitFlashlightListener(this));
		secondToolLayout.setOnClickListener(new CompassButtonListener(this));
		thirdToolLayout.setOnClickListener(new ThermometerButtonListener(this));
		fourthToolLayout.setOnClickListener(new SensorButtonListener(this));
		fifthToolLayout.setOnClickListener(new ScreenLockButtonListener(this));
		sixthToolLayout.setOnClickListener(new VipButtonListener(this));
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
