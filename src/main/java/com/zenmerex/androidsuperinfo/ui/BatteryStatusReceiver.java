/*
 * Turns each battery-changed broadcast into text and digit images on BatteryActivity. It reads the
 * status, health, level, scale, plug type, voltage, temperature and technology extras, maps the
 * three coded values to Chinese labels through switches, and writes everything into the activity's
 * text views. The level is also kept in the activity's level field, and the three digit images and
 * BatteryActivity.showLevelImage are driven from it. These views change only when a broadcast
 * arrives.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;

final class BatteryStatusReceiver extends BroadcastReceiver {
    final BatteryActivity activity;

    BatteryStatusReceiver(BatteryActivity batteryActivity) {
        this.activity = batteryActivity;
    }

    public final void onReceive(Context context, Intent intent) {
        String statusString = "";
        String healthString = "";
        String acString = "";
        // Other actions are ignored, and every integer extra falls back to 0 when missing, so a
        // value matching no case below leaves that label empty.
        if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
            int status = intent.getIntExtra("status", 0);
            int health = intent.getIntExtra("health", 0);
            // Stored on the activity rather than in a local, so the digit code below and
            // BatteryActivity.showLevelImage read the same value.
            this.activity.level = intent.getIntExtra("level", 0);
            int scale = intent.getIntExtra("scale", 0);
            int plugged = intent.getIntExtra("plugged", 0);
            int voltage = intent.getIntExtra("voltage", 0);
            int temperature = intent.getIntExtra("temperature", 0);
            String technology = intent.getStringExtra("technology");
            // Matched against the BatteryManager status constants; an unmatched value keeps the
            // empty string.
            switch (status) {
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    statusString = "未知";
                    break;
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    statusString = "充电中";
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    statusString = "非充电中";
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    statusString = "不再充电";
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    statusString = "已充满";
                    break;
            }
            switch (health) {
                case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                    healthString = "未知";
                    break;
                case BatteryManager.BATTERY_HEALTH_GOOD:
                    healthString = "良好";
                    break;
                case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                    healthString = "过热";
                    break;
                case BatteryManager.BATTERY_HEALTH_DEAD:
                    healthString = "死亡";
                    break;
                case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                    healthString = "过压";
                    break;
                case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                    healthString = "未指明故障";
                    break;
            }
            // Any other value, including 0 for unplugged, shows no power source.
            switch (plugged) {
                case BatteryManager.BATTERY_PLUGGED_AC:
                    acString = "交流供电";
                    break;
                case BatteryManager.BATTERY_PLUGGED_USB:
                    acString = "USB供电";
                    break;
                default:
                    acString = "无供电电源";
                    break;
            }
            this.activity.statusText.setText(statusString);
            this.activity.healthText.setText(healthString);
            this.activity.pluggedText.setText(acString);
            this.activity.scaleText.setText(scale + "%");
            this.activity.levelText.setText(this.activity.level + "%");
            this.activity.voltageText.setText(voltage + "mV");
            // Temperature arrives in tenths of a degree and integer division drops the fraction,
            // so 367 shows as 36℃.
            this.activity.temperatureText.setText((temperature / 10) + "℃");
            this.activity.technologyText.setText("" + technology);
            // 百位数字只在电量为100时显示
            if (this.activity.level / 100 != 0) {
                this.activity.hundredsImage.setVisibility(View.VISIBLE);
                this.activity.hundredsImage.setBackgroundResource(BatteryActivity.getDigitImage(this.activity.level / 100));
            } else {
                this.activity.hundredsImage.setVisibility(View.GONE);
            }
            // Tens digit from the last two places: level 87 gives 87 % 100 / 10 = 8, and level 100
            // gives 0.
            this.activity.tensImage.setBackgroundResource(BatteryActivity.getDigitImage((this.activity.level % 100) / 10));
            // Ones digit: 87 gives 7, 100 gives 0.
            this.activity.onesImage.setBackgroundResource(BatteryActivity.getDigitImage(this.activity.level % 10));
            BatteryActivity.showLevelImage(this.activity, this.activity.level);
        }
    }
}
