/*
 * Sets up the app's home screen. It starts the Umeng feedback, update and analytics agents and the
 * AppConnect ad client, then inflates the menu layout. It decides from the device ID and a stored
 * key whether to show a pop-up ad, and shows a notice dialog whenever the stored version string
 * differs from the running one. Each menu row and header button then gets its own listener object
 * built around this activity, and those objects handle the clicks. onPause and onResume report
 * each visible session to MobclickAgent.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.waps.AppConnect;

import com.zenmerex.androidsuperinfo.R;
import com.zenmerex.androidsuperinfo.dao.ToolDao;
import com.zenmerex.androidsuperinfo.security.Md5Utils;
import com.zenmerex.androidsuperinfo.version.VersionUtils;
import com.umeng.a.a_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.UMFeedbackService;
import com.umeng.fb.NotificationType;
import com.umeng.update.UmengUpdateAgent;

public class MainActivity extends Activity {

    LinearLayout menuSystemInfo;
    LinearLayout menuHardware;
    LinearLayout menuNetwork;
    LinearLayout menuScreen;
    LinearLayout menuSensor;
    LinearLayout menuCamera;
    LinearLayout menuScreenLock;
    LinearLayout menuAbout;

    Intent launchIntent;

    private ToolDao dataStore;
    private Md5Utils hasher;
    private String deviceId;

    private Button helpButton;
    private Button moreButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These SDK calls run before setContentView, so they work without any of the layout's
        // views.
        a_2.a();
        UMFeedbackService.enableNewReplyNotification(this, NotificationType.AlertDialog);
        UmengUpdateAgent.update(this);
        MobclickAgent.onError(this);
        // This comes before the getInstance(this) calls further down, which pass no app ID of
        // their own.
        AppConnect.getInstance("YOUR_WAPS_APP_ID", "PuTong",
                MainActivity.this);

        setContentView(R.layout.activity_main);

        menuSystemInfo = (LinearLayout) findViewById(R.id.menu_system_info);
        menuHardware = (LinearLayout) findViewById(R.id.menu_hardware);
        menuNetwork = (LinearLayout) findViewById(R.id.menu_network);
        menuScreen = (LinearLayout) findViewById(R.id.menu_screen);
        menuSensor = (LinearLayout) findViewById(R.id.menu_sensor);
        menuCamera = (LinearLayout) findViewById(R.id.menu_camera);
        menuScreenLock = (LinearLayout) findViewById(R.id.menu_screen_lock);
        menuAbout = (LinearLayout) findViewById(R.id.menu_about);

        helpButton = (Button) findViewById(R.id.btn_help);
        moreButton = (Button) findViewById(R.id.btn_more);

        dataStore = new ToolDao(this);
        hasher = new Md5Utils();
        deviceId = null;
        TelephonyManager mTelephonyMgr = (TelephonyManager) getWindow()
                .getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // IMEI
        try {
            // getDeviceId can throw, for example when the phone permission is missing, so the call
            // is wrapped and any exception is caught.
            deviceId = mTelephonyMgr.getDeviceId();
        } catch (Exception e) {
            Log.i("error", e.getMessage());
            // "empty" is a sentinel. The ad check below compares md5 of the ID with md5 of the
            // same word, so a device whose ID cannot be read always gets the pop-up ad. Otherwise
            // the ad is skipped only when hasher.md5Tool1Key(true, deviceId) equals the value the
            // DAO stores under md5(deviceId).
            deviceId = "empty";
        }
        // 未去除广告的用户显示插屏广告
        if (hasher.md5("empty").equals(hasher.md5(deviceId))
                || !hasher.md5Tool1Key(true, deviceId).equals(
                        dataStore.findTool1ByName(hasher.md5(deviceId)))) {

            // 插屏广告
            AppConnect.getInstance(this).initPopAd(this);
            // 展示插屏广告
            AppConnect.getInstance(this).showPopAd(this);
        }
        // The DAO is needed only for that one lookup, so it is closed before the rest of onCreate
        // runs.
        dataStore.close();

        // 获取当前版本号
        SharedPreferences preferences = getSharedPreferences("SET",
                Context.MODE_PRIVATE); // 实例化SharedPreferences对象

        // 检查现在的版本
        String versionNew = preferences.getString("versionCode", "none"); // 获取保存的数据，如果没有查询的信息则返回"none"
        // On first launch the stored value is the default "none", which differs from the running
        // version string, so the dialog shows. After that it shows again only when the version
        // string changes.
        if (!versionNew.equals(VersionUtils.getVersionString(this))) {
            SharedPreferences.Editor editor = preferences.edit();// 获取编辑器
            // The new version is saved before the dialog opens. commit writes synchronously, so a
            // recreated activity, such as after a rotation, finds a match and does not repeat the
            // notice.
            editor.putString("versionCode", VersionUtils.getVersionString(this)); // 存入版本号
            // 提交修改
            editor.commit();

            AlertDialog dlg = new AlertDialog.Builder(this).create();
            // show() must come before setContentView on the window, because AlertDialog installs
            // its own content when first shown and would replace the custom layout.
            dlg.show();
            Window window = dlg.getWindow();
            window.setContentView(R.layout.activity_custom_dialog);
            TextView titleView = (TextView) window
                    .findViewById(R.id.custom_dialog_title);
            titleView.setText("重要提示");
            TextView infoView = (TextView) window
                    .findViewById(R.id.custom_dialog_info);
            String versionInfo = "1.我们团队一直坚持走免费路线，您的支持是我们开发的动力，如果你是我们产品的忠实用户请点击 工具箱->去除广告，去除所有界面广告，您以后可以免广告的骚扰，同时软件发布新版本用户升级后永久免广告；\n"
                    + "2.进入首页出现插屏广告点击插屏广告上的“X”可关闭，或者点击手机上的back键即可取消插屏推荐广告；\n"
                    + "3.感谢您的使用，在使用中遇到任何问题请与我们取得联系，您可以通过QQ、email、微博、软件内置反馈模块等方式与我们取得联系，详细联系方式请见“关于帮助”。\n"
                    + "---以下为v1.2.6更新内容---\n"
                    + "·全面适配android 4.4系统；\n"
                    + "·主界面部分UI调整；\n" + "·部分代码优化和修改。";
            infoView.setText(versionInfo);
            Button cancelButton = (Button) window
                    .findViewById(R.id.custom_dialog_cancel);
            // Only the confirm button stays visible, so the notice has a single way to acknowledge
            // it.
            cancelButton.setVisibility(View.GONE);
            Button confirmButton = (Button) window
                    .findViewById(R.id.custom_dialog_confirm);
            confirmButton.setText("知道了");
            // The listener is given the dialog instance as well as the activity, so the confirm
            // handler holds a reference to the dialog it belongs to.
            confirmButton.setOnClickListener(new MainCancelDialogListener(this,
                    dlg));
        }

        launchIntent = new Intent();

        // 帮助按钮
        helpButton.setOnClickListener(new AuthorClickListener(this));
        // 意见反馈按钮
        moreButton.setOnClickListener(new MainFeedbackListener(this));

        // The pairing of rows to listener classes is set only here. To change what a row does,
        // change the listener on its line.
        menuSystemInfo.setOnClickListener(new MainScreenOpenListener(this));
        menuHardware.setOnClickListener(new MainCpuOpenListener(this));
        menuNetwork.setOnClickListener(new MainDiscOpenListener(this));
        menuScreen.setOnClickListener(new MainBatteryOpenListener(this));
        menuSensor.setOnClickListener(new MainSystemOpenListener(this));
        menuCamera.setOnClickListener(new MainAboutOpenListener(this));
        menuScreenLock.setOnClickListener(new MainNetworkOpenListener(this));
        menuAbout.setOnClickListener(new ToolKitClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the MobclickAgent.onResume call below, so the analytics agent sees where each
        // session starts and ends.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
