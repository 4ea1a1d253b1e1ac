/*
 * Displays fixed build and version facts about the device. onCreate binds one text view per field
 * and hands the back button a SystemFinishListener built with this activity. It then copies each
 * Build or Build.VERSION value into its view once; nothing refreshes them later. onResume and
 * onPause only pass this activity to MobclickAgent after the superclass call.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.zenmerex.androidsuperinfo.R;
import com.umeng.analytics.MobclickAgent;

public class SystemActivity extends Activity {
	private Button backBtn; // 返回按钮
	private TextView codeNameTxt;
	private TextView incrementalTxt;
	private TextView releaseTxt;
	private TextView sdkIntTxt;
	private TextView boardTxt;
	private TextView bootloaderTxt;
	private TextView deviceTxt;
	private TextView displayTxt;
	private TextView fingerprintTxt;
	private TextView hardwareTxt;
	private TextView idTxt;
	private TextView manufacturerTxt;
	private TextView modelTxt;
	private TextView productTxt;
	private TextView brandTxt;
	private TextView tagsTxt;
	private TextView typeTxt;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system);
		backBtn = (Button) findViewById(R.id.btn_system_back);
		codeNameTxt = (TextView) findViewById(R.id.system_code_name);
		incrementalTxt = (TextView) findViewById(R.id.system_incremental);
		releaseTxt = (TextView) findViewById(R.id.system_release);
		sdkIntTxt = (TextView) findViewById(R.id.system_sdk_int);
		boardTxt = (TextView) findViewById(R.id.system_board);
		bootloaderTxt = (TextView) findViewById(R.id.system_bootloader);
		deviceTxt = (TextView) findViewById(R.id.system_device);
		displayTxt = (TextView) findViewById(R.id.system_display);
		fingerprintTxt = (TextView) findViewById(R.id.system_fingerprint);
		hardwareTxt = (TextView) findViewById(R.id.system_hardware);
		idTxt = (TextView) findViewById(R.id.system_id);
		manufacturerTxt = (TextView) findViewById(R.id.system_manufacturer);
		modelTxt = (TextView) findViewById(R.id.system_model);
		productTxt = (TextView) findViewById(R.id.system_product);
		brandTxt = (TextView) findViewById(R.id.system_brand);
		tagsTxt = (TextView) findViewById(R.id.system_tags);
		typeTxt = (TextView) findViewById(R.id.system_type);
		backBtn.setOnClickListener(new SystemFinishListener(this));
		// Appending an empty string turns each value into a String, so a null field shows as the
		// text null instead of being passed on as null.
		codeNameTxt.setText(Build.VERSION.CODENAME + "");
		incrementalTxt.setText(Build.VERSION.INCREMENTAL + "");
		releaseTxt.setText(Build.VERSION.RELEASE + "");
		// Without the append, this line would call setText(int), which treats the number as a
		// string resource id instead of printing it; with it, an SDK_INT of 33 shows as 33.
		sdkIntTxt.setText(Build.VERSION.SDK_INT + "");
		boardTxt.setText(Build.BOARD + "");
		bootloaderTxt.setText(Build.BOOTLOADER + "");
		deviceTxt.setText(Build.DEVICE + "");
		displayTxt.setText(Build.DISPLAY + "");
		// The fingerprint string goes into its view whole, with no shortening or formatting.
		fingerprintTxt.setText(Build.FINGERPRINT + "");
		hardwareTxt.setText(Build.HARDWARE + "");
		idTxt.setText(Build.ID + "");
		manufacturerTxt.setText(Build.MANUFACTURER + "");
		modelTxt.setText(Build.MODEL + "");
		productTxt.setText(Build.PRODUCT + "");
		brandTxt.setText(Build.BRAND + "");
		tagsTxt.setText(Build.TAGS + "");
		typeTxt.setText(Build.TYPE + "");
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
