/*
 * Lets the user register ScreenLockReceiver as a device administrator and put a home-screen
 * shortcut to ShortcutScreenLockActivity. The three buttons are bound to listener objects built
 * around this activity. The two helpers are package-private, so classes in the same package can
 * call them.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.zenmerex.androidsuperinfo.R;
import com.zenmerex.androidsuperinfo.receiver.ScreenLockReceiver;
import com.umeng.analytics.MobclickAgent;

/**
 * <p>
 * <code>ScreenLockActivity</code> 锁屏应用
 * </p>
 */
public class ScreenLockActivity extends Activity {
    private Button backButton;
    private Button activateButton;
    private Button shortcutButton;

    private DevicePolicyManager devicePolicyManager;
    /**
     * Set in onCreate. activateDeviceAdmin reads it, so it must not run before onCreate.
     */
    ComponentName adminComponent;

    // 请求激活设备管理器
    void activateDeviceAdmin() {
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.tool_kit_str_screen_lock));
        // The request code 0 is the one the admin screen returns with its result to this activity.
        startActivityForResult(intent, 0);
    }

    // 在桌面创建锁屏快捷方式
    void createShortcut() {
        Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(this, R.drawable.tool_screen_lock_small);
        // false asks the launcher not to add a second copy if this shortcut already exists.
        intent.putExtra("duplicate", false);
        Intent shortcutIntent = new Intent(this, ShortcutScreenLockActivity.class);
        // The shortcut is started from the launcher, outside this app's task, so it needs a new
        // task.
        shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.tool_kit_str_screen_lock));
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        System.out.println("创建图标");
        sendBroadcast(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_lock);

        backButton = (Button) findViewById(R.id.screen_lock_enable);
        activateButton = (Button) findViewById(R.id.screen_lock_shortcut);
        shortcutButton = (Button) findViewById(R.id.screen_lock_disable);

        devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Names the receiver the system treats as this app's device-admin component.
        adminComponent = new ComponentName(this, ScreenLockReceiver.class);

        backButton
                .setOnClickListener(new ScreenLockFinishListener(this));
        activateButton
                .setOnClickListener(new ScreenLockToggleListener(this));
        shortcutButton
                .setOnClickListener(new ScreenLockShortcutListener(this));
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
