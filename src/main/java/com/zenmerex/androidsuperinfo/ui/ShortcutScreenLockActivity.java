/*
 * Locks the screen at once when ScreenLockReceiver is an active device administrator, and
 * otherwise asks the user to enable it. Either way the activity closes without ever setting a
 * layout.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenmerex.androidsuperinfo.R;
import com.zenmerex.androidsuperinfo.receiver.ScreenLockReceiver;

public class ShortcutScreenLockActivity extends Activity {
	private ComponentName adminComponent;
	private DevicePolicyManager devicePolicyManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
		adminComponent = new ComponentName(this, ScreenLockReceiver.class);
		boolean active = devicePolicyManager.isAdminActive(adminComponent);
		if (active) {
			devicePolicyManager.lockNow();
			finish();
		} else {
			// finish runs before the admin request starts, and the request uses request code 0.
			// The screen is not locked in this branch, so locking takes another launch after the
			// user agrees.
			finish();
			Intent intent = new Intent(
					DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
			intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,
					adminComponent);
			intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
					getString(R.string.device_admin_description));
			startActivityForResult(intent, 0);
		}
	}
}
