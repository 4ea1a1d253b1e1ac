package com.zenmerex.androidsuperinfo.receiver;

import android.app.admin.DeviceAdminReceiver;

/**
 * Device admin for the screen lock; its policy (force-lock) is declared in res/xml/lock_screen.xml.
 */
public class ScreenLockReceiver extends DeviceAdminReceiver {
}
