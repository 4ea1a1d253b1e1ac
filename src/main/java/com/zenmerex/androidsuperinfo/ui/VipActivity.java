/*
 * Lets the user spend points to unlock one of two features. onResume asks the AppConnect points
 * service for the balance, and each unlock button opens a confirmation dialog. The dialog's OK
 * button copies the chosen tool into unlockingTool and asks the service to spend that tool's
 * price. The service answers through getUpdatePoints or getUpdatePointsFailed. A success while
 * unlockingTool is set writes the tool's key through saveKey, a failure shows a toast, and both
 * clear the flag.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.zenmerex.androidsuperinfo.R;
import com.zenmerex.androidsuperinfo.security.Md5Utils;
import com.umeng.analytics.MobclickAgent;

/**
 * VIP专享：用积分去除广告（tool1）或开启传感器检测（tool2）。积分由积分墙赚取，开启时扣除，
 * 扣除成功后把该设备的开启密钥写入tool.db。
 */
public class VipActivity extends Activity implements View.OnClickListener, UpdatePointsNotifier {

	/**
	 * 两项功能所需积分，与vip_content1_text、vip_content2_text中写明的一致
	 */
	static final int TOOL1_PRICE = 200;
	/**
	 * Charged for any confirmed tool other than 1.
	 */
	static final int TOOL2_PRICE = 100;

	TextView pointsText;
	/**
	 * The last total reported by the points service; it is set only in getUpdatePoints.
	 */
	int points;
	/**
	 * Input for both the row name and the key in saveKey; it becomes "empty" when the device id
	 * can't be read.
	 */
	private String deviceId;
	/**
	 * The dialog now on screen; each showConfirmDialog replaces it and the OK branch dismisses it.
	 */
	private AlertDialog dialog;
	/**
	 * 对话框中要开启的功能：1去除广告，2传感器检测
	 */
	private int selectedTool;
	/**
	 * 已确认、正在扣除积分的功能，0表示没有
	 */
	private int unlockingTool;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip);
		pointsText = (TextView) findViewById(R.id.vip_title_tv);
		findViewById(R.id.vip_btn_back).setOnClickListener(this);
		findViewById(R.id.vip_button_ad1).setOnClickListener(this);
		findViewById(R.id.vip_button_ad2).setOnClickListener(this);
		findViewById(R.id.vip_button_open1).setOnClickListener(this);
		findViewById(R.id.vip_button_open2).setOnClickListener(this);
		TelephonyManager telephonyManager = (TelephonyManager) getWindow()
				.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		// Any exception from getDeviceId, such as a missing permission, is logged and swapped for
		// a fixed id so saveKey still has input.
		try {
			deviceId = telephonyManager.getDeviceId();
		} catch (Exception e) {
			Log.i("error", e.getMessage());
			deviceId = "empty";
		}
	}

	@Override
	public void onClick(View v) {
		// One listener serves the back, offer-wall, unlock and dialog OK buttons, told apart by
		// view id.
		switch (v.getId()) {
		case R.id.vip_btn_back:
			finish();
			break;
		case R.id.vip_button_ad1:
		case R.id.vip_button_ad2:
			// 积分墙：完成推荐任务赚取积分
			AppConnect.getInstance(this).showOffers(this);
			break;
		case R.id.vip_button_open1:
			showConfirmDialog(1, R.string.vip_title_tip1_text, R.string.vip_content1_text);
			break;
		case R.id.vip_button_open2:
			showConfirmDialog(2, R.string.vip_title_tip2_text, R.string.vip_content2_text);
			break;
		case R.id.common_dialog_button_ok:
			dialog.dismiss();
			// Setting the flag before spendPoints is what lets getUpdatePoints tell a spend reply
			// from a plain balance reply.
			unlockingTool = selectedTool;
			AppConnect.getInstance(this).spendPoints(unlockingTool == 1 ? TOOL1_PRICE : TOOL2_PRICE, this);
			break;
		}
	}

	/**
	 * The tool is stored first so that OK knows which price to spend; the dialog is shown before
	 * its window content is replaced, so the custom layout is not overwritten by the dialog's own.
	 */
	private void showConfirmDialog(int tool, int title, int content) {
		selectedTool = tool;
		dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		Window window = dialog.getWindow();
		window.setContentView(R.layout.common_dialog_layout);
		((TextView) window.findViewById(R.id.textview_common_dialog_title)).setText(title);
		((TextView) window.findViewById(R.id.common_dialog_content)).setText(content);
		((Button) window.findViewById(R.id.common_dialog_button_ok)).setOnClickListener(this);
		((Button) window.findViewById(R.id.common_dialog_button_cancel))
				.setOnClickListener(new DialogCancelListener(this, dialog));
	}

	/**
	 * 把开启密钥写入本设备在tool.db中的记录（SplashCountDownTimer插入的那一行）
	 */
	private void saveKey(int tool) {
		// The row is found by the MD5 of the device id, and the stored key is also derived from
		// that id by Md5Utils.
		String name = Md5Utils.md5(deviceId);
		// A string literal is interned, so this lock excludes every other block in the process
		// that synchronizes on the same literal.
		synchronized ("dblock") {
			SQLiteDatabase db = openOrCreateDatabase("tool.db", Context.MODE_PRIVATE, null);
			db.beginTransaction();
			try {
				// Any tool value other than 1 writes the tool2 column.
				if (tool == 1) {
					db.execSQL("update tool set tool1=? where name=?", new Object[]{Md5Utils.md5Tool1Key(true, deviceId), name});
				} else {
					db.execSQL("update tool set tool2=? where name=?", new Object[]{Md5Utils.md5Tool2Key(true, deviceId), name});
				}
				// The update is committed only if execSQL threw nothing, and endTransaction rolls
				// it back otherwise; an update that matches no row changes nothing and raises no
				// error.
				db.setTransactionSuccessful();
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
			}
			db.close();
		}
	}

	/**
	 * 积分服务的回答（查询或扣除成功），可能来自其它线程，界面更新交给UI线程
	 */
	@Override
	public void getUpdatePoints(String currencyName, int pointTotal) {
		points = pointTotal;
		// A reply that arrives while a spend is pending counts as its success; clearing the flag
		// keeps later balance replies from writing a key.
		if (unlockingTool != 0) {
			saveKey(unlockingTool);
			unlockingTool = 0;
		}
		runOnUiThread(new VipPointsTextRunnable(this));
	}

	@Override
	public void getUpdatePointsFailed(String error) {
		// A failed balance query with no spend pending shows nothing.
		if (unlockingTool != 0) {
			unlockingTool = 0;
			runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(VipActivity.this, "积分不足，无法开启！", Toast.LENGTH_SHORT).show();
				}
			});
		}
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
		// The balance is fetched on every resume, so points earned on another screen appear when
		// the user comes back.
		AppConnect.getInstance(this).getPoints(this);
	}
}
