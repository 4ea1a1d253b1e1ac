/*
 * Fills the screen with a DrawingView, without a title bar, built from this activity and the
 * display's width and height, and reports visible time to the analytics library from onResume and
 * onPause.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;

/**
 * EdgeDetectionActivity  边缘检测
 * 
 */
public class EdgeDetectionActivity extends Activity {
	private Display display;
	private DrawingView drawingView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//去除顶部title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		display = getWindowManager().getDefaultDisplay();
		this.drawingView = new DrawingView(this, this, display.getWidth(), display.getHeight());
		// Both window changes come before setContentView, since requestWindowFeature must precede
		// setting content; the width and height passed above are the default display's size in
		// pixels.
		setContentView(this.drawingView);
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);    //统计时长
	}
	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	}
