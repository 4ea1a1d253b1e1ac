/*
 * Shows battery details: a battery picture filled up to the charge level, digit images for the
 * level, and text fields for status and uptime. BatteryStatusReceiver gets ACTION_BATTERY_CHANGED
 * broadcasts only between onResume and onPause. A Timer started in onCreate runs
 * BatteryUptimeTimerTask every second together with BatteryUptimeHandler, and onDestroy cancels
 * it. getDigitImage and showLevelImage are static and package-visible, taking the activity as an
 * argument, so other classes in the package can call them.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmerex.androidsuperinfo.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;

public class BatteryActivity extends Activity {

	private Button button;
	// 电池图标
	ImageView batteryImage ;
	// 电量百位数字图标
	ImageView hundredsImage ;
	// 电量十位数字图标
	ImageView tensImage ;
	// 电量个位数字图标
	ImageView onesImage ;
	// 开机时间
	TextView uptimeText ;
	// 电池状态文字
	TextView statusText ;
	// 电池健康程度
	TextView healthText;
	TextView pluggedText ;
	// 电量刻度
	TextView scaleText;
	TextView levelText;
	// 电池电压
	TextView voltageText ;
	TextView temperatureText ;
	// 电池类型
	TextView technologyText;
	
	int level = 0;
	private Timer mTimer;

	/**
	 * Created together with the activity, so the same receiver instance is registered and
	 * unregistered on every resume and pause.
	 */
	private BroadcastReceiver batteryReceiver = new BatteryStatusReceiver(BatteryActivity.this);

	/**
	 * 根据数字取得对应的数字图片
	 */
	static int getDigitImage(int digit) {
		// Index i holds the image for digit i.
		int[] images = { R.drawable.big_number_0, R.drawable.big_number_1, R.drawable.big_number_2,
				R.drawable.big_number_3, R.drawable.big_number_4, R.drawable.big_number_5, R.drawable.big_number_6,
				R.drawable.big_number_7, R.drawable.big_number_8, R.drawable.big_number_9 };
		int image;
		switch (digit) {
		case 0:
			image = images[0];
			break;
		case 1:
			image = images[1];
			break;
		case 2:
			image = images[2];
			break;
		case 3:
			image = images[3];
			break;
		case 4:
			image = images[4];
			break;
		case 5:
			image = images[5];
			break;
		case 6:
			image = images[6];
			break;
		case 7:
			image = images[7];
			break;
		case 8:
			image = images[8];
			break;
		case 9:
			image = images[9];
			break;
		// Any value outside 0..9, e.g. 12 or -1, shows the zero image.
		default:
			image = images[0];
			break;
		}
		return image;
	}

	/**
	 * 按电量截取电池图片的下部并显示
	 */
	static void showLevelImage(BatteryActivity activity, int level) {
		// The full battery drawable is the template: only the band that matches the level is
		// copied onto a transparent bitmap of the same size.
		Bitmap source = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.battery_full)).getBitmap();
		int width = source.getWidth();
		int height = source.getHeight();
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// 电量区域占图片高度的35/39，上方留出4/39
		int top = (100 - level) * (height * 35 / 39) / 100 + height * 4 / 39;
		// Example with height 390 and level 50: the charge area is 350 px, top = 50*350/100 + 40 =
		// 215 and partHeight = 350*50/100 = 175, so the slice ends at 390, the bottom edge; at
		// level 100 it spans 40 to 390.
		int partHeight = height * 35 / 39 * level / 100;
		// An empty battery has no slice to draw.
		if (partHeight > 0) {
			Bitmap levelPart = Bitmap.createBitmap(source, 0, top, width, partHeight);
			// The slice is drawn back at the same y, so the filled part sits at the bottom and the
			// space above it stays transparent.
			new Canvas(result).drawBitmap(levelPart, 0.0f, top, null);
		}
		activity.batteryImage.setImageBitmap(result);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.battery_details);

		button = (Button) findViewById(R.id.btn_close);
		
		// 电池图标
		batteryImage = (ImageView) findViewById(R.id.batteryicon);
		// 电量百位数字图标
		hundredsImage = (ImageView) findViewById(R.id.phoneicon);
		// 电量十位数字图标
		tensImage = (ImageView) findViewById(R.id.batterycondicon);
		// 电量个位数字图标
		onesImage = (ImageView) findViewById(R.id.plugicon);
		// 开机时间
		uptimeText = (TextView) findViewById(R.id.levelText);
		// 电池状态文字
		statusText = (TextView) findViewById(R.id.statusText);
		// 电池健康程度
		healthText = (TextView) findViewById(R.id.healthText);
		pluggedText = (TextView) findViewById(R.id.temperatureText);
		// 电量刻度
		scaleText = (TextView) findViewById(R.id.voltageText);
		levelText = (TextView) findViewById(R.id.technologyText);
		// 电池电压
		voltageText = (TextView) findViewById(R.id.chargingText);
		temperatureText = (TextView)findViewById(R.id.timeText);
		// 电池类型
		technologyText = (TextView) findViewById(R.id.capacityText);
		

		button.setOnClickListener(new BatteryCloseListener(BatteryActivity.this));

		// 创建一个Handler来更新工作时间
		BatteryUptimeHandler mHandler = new BatteryUptimeHandler(BatteryActivity.this);
		// 创建一个计时器
		mTimer = new Timer();
		// 安排指定的任务在指定的延迟后开始进行重复的固定延迟执行。
		mTimer.schedule(new BatteryUptimeTimerTask(BatteryActivity.this, mHandler), 0, 1000);

	}

	@Override
	protected void onDestroy() {
		// Stops the one-second uptime task; without this the Timer thread would keep running after
		// the activity is gone.
		mTimer.cancel();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with registerReceiver in onResume; unregistering a receiver that is not
		// registered throws, so the two calls must stay balanced.
		unregisterReceiver(batteryReceiver);
		// 通知友盟SDK页面暂停
		MobclickAgent.onPause(BatteryActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_BATTERY_CHANGED);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the latest battery
		// state right away instead of waiting for the next change.
		registerReceiver(batteryReceiver, filter);
		// 通知友盟SDK页面恢复
		MobclickAgent.onResume(BatteryActivity.this);
	}
}
