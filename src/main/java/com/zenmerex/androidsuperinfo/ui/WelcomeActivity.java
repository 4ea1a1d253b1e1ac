/*
 * Shows the splash layout, opens the AppConnect instance, creates the ToolDao and Md5Utils objects
 * and then starts a SplashCountDownTimer given this activity. The fields are set before the timer
 * starts, so they are ready whenever it reads them.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.os.Bundle;

import cn.waps.AppConnect;

import com.zenmerex.androidsuperinfo.R;
import com.zenmerex.androidsuperinfo.dao.ToolDao;
import com.zenmerex.androidsuperinfo.security.Md5Utils;

/**
 * WelcomeActivity 启动画面：三秒后由SplashCountDownTimer进入引导或主界面
 */
public class WelcomeActivity extends Activity {

	/**
	 * 手机识别码，由SplashCountDownTimer读取
	 */
	String cachedCode;
	ToolDao dbHelper;
	Md5Utils encoder;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		// 打开AppConnect连接，计时结束时关闭
		AppConnect.getInstance(this);
		dbHelper = new ToolDao(this);
		encoder = new Md5Utils();
		new SplashCountDownTimer(this).start();
	}
}
