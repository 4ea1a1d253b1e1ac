/*
 * After a three-second splash, opens the main or the guide screen and records the device in the
 * tool table. It closes the AppConnect connection and compares the saved versionCode preference
 * with the current version string to pick the next screen. It then reads the device id, falling
 * back to "empty", and inserts a row keyed by the id's md5 when hasTool finds none. The transition
 * animation, the helper's close and finish come last.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.util.Log;

import cn.waps.AppConnect;

import com.zenmerex.androidsuperinfo.R;
import com.zenmerex.androidsuperinfo.dao.ToolDao;
import com.zenmerex.androidsuperinfo.version.VersionUtils;

final class SplashCountDownTimer extends CountDownTimer {
    final WelcomeActivity activity;

    SplashCountDownTimer(WelcomeActivity welcomeActivity) {
        // 3000 ms in total with a 1000 ms tick; only onFinish does any work.
        super(3000, 1000);
        this.activity = welcomeActivity;
    }

    public final void onTick(long millisUntilFinished) {
    }

    public final void onFinish() {
        AppConnect.getInstance(this.activity).close();//关闭AppConnect连接
        SharedPreferences preferences = this.activity.getSharedPreferences("SET", Context.MODE_PRIVATE);
        // A missing preference reads as "none", so a first run, or any saved version that differs,
        // goes to the guide.
        if (preferences.getString("versionCode", "none").equals(VersionUtils.getVersionString(this.activity))) {
            Intent intent = new Intent();
            intent.setClass(this.activity, MainActivity.class);
            this.activity.startActivity(intent);//跳转到软件主界面
        } else {
            Intent intent = new Intent();
            intent.setClass(this.activity, GuideActivity.class);
            this.activity.startActivity(intent);//跳转到软件引导界面
        }
        Context context = this.activity.getWindow().getContext();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            this.activity.cachedCode = telephonyManager.getDeviceId();//获取手机识别码
        } catch (Exception e) {
            Log.i("error", e.getMessage());
            this.activity.cachedCode = "empty";//当出现异常时手机识别码为"empty"
        }
        ToolDao toolDao = this.activity.dbHelper;//获取数据库操作对象
        if (!toolDao.hasTool(this.activity.encoder.md5(this.activity.cachedCode))) {//添加新用户到数据库
            String name = this.activity.encoder.md5(this.activity.cachedCode);
            String tool1 = this.activity.encoder.md5Tool1Key(false, this.activity.cachedCode);
            String tool2 = this.activity.encoder.md5Tool2Key(false, this.activity.cachedCode);
            // String literals are interned, so this lock is shared with any other code that
            // synchronizes on the same "dblock" literal.
            synchronized ("dblock") {
                SQLiteDatabase db = context.openOrCreateDatabase("tool.db", Context.MODE_PRIVATE, null);
                // The transaction is ended in finally whether or not the insert throws; a failed
                // insert is only printed, so no row is added.
                db.beginTransaction();
                try {
                    db.execSQL("insert into tool(name,tool1,tool2) values (?,?,?)", new Object[]{name, tool1, tool2});
                    db.setTransactionSuccessful();
                } catch (SQLException e2) {
                    e2.printStackTrace();
                } finally {
                    db.endTransaction();
                }
                db.close();
            }
        }
        // Build.VERSION.SDK is a string, so it is parsed first; because this call comes right
        // after startActivity, the override sets the animation for that switch.
        if (Integer.parseInt(Build.VERSION.SDK) >= 8) {
            this.activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
        this.activity.dbHelper.close();
        this.activity.finish();
    }
}
