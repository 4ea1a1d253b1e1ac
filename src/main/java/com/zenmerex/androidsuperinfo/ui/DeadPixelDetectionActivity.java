/*
 * Runs a full-screen dead-pixel test. It removes the title bar and the status bar, then makes a
 * DeadPixelView sized to the display's width and height in pixels the whole content. colorIndex is
 * the state that view reads.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;

/**
 * DeadPixelDetectionActivity 坏点检测
 * 
 */
public class DeadPixelDetectionActivity extends Activity {
	/**
	 * 当前颜色序号，每次点击加一，DeadPixelView按它取色
	 */
	int colorIndex = 0;
	DeadPixelView pixelView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去除顶部title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Display display = getWindowManager().getDefaultDisplay();
		this.pixelView = new DeadPixelView(this, this, display.getWidth(), display.getHeight());
		// The content is set last because Android rejects requestWindowFeature once the window has
		// content.
		setContentView(this.pixelView);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);    //统计时长
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
