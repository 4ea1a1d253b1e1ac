/*
 * Decides what the sensor button opens, based on the tool kit activity's device id. A placeholder
 * id gets a toast; an id whose stored tool2 value matches md5Tool2Key(true, id) opens
 * SensorActivity; any other id opens VipActivity. The config store is closed after every branch.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.widget.Toast;

final class SensorLaunchRunnable implements Runnable {
    final SensorButtonListener clickListener;

    SensorLaunchRunnable(SensorButtonListener sensorButtonListener) {
        this.clickListener = sensorButtonListener;
    }

    public final void run() {
        // Equal hashes mean the id is the text "empty", the same value SplashCountDownTimer stores
        // when reading the device id fails.
        if (this.clickListener.activity.deviceIdEncoder.md5("empty").equals(this.clickListener.activity.deviceIdEncoder.md5(this.clickListener.activity.deviceId))) {
            Toast.makeText(this.clickListener.activity.getApplicationContext(), "无效设备此功能无法开启！", 0).show();
        } else if (this.clickListener.activity.deviceIdEncoder.md5Tool2Key(true, this.clickListener.activity.deviceId).equals(this.clickListener.activity.configStore.findTool2ByName(this.clickListener.activity.deviceIdEncoder.md5(this.clickListener.activity.deviceId)))) {
            this.clickListener.activity.intent.setClass(this.clickListener.activity, SensorActivity.class);
            this.clickListener.activity.startActivity(this.clickListener.activity.intent);
        } else {
            this.clickListener.activity.intent.setClass(this.clickListener.activity, VipActivity.class);
            this.clickListener.activity.startActivity(this.clickListener.activity.intent);
        }
        this.clickListener.activity.configStore.close();
    }
}
