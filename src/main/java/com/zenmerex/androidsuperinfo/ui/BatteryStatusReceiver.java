package com.zenmerex.androidsuperinfo.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BatteryStatusReceiver extends BroadcastReceiver {
    final BatteryActivity activity;

    BatteryStatusReceiver(BatteryActivity batteryActivity) {
        this.activity = batteryActivity;
    }

    public final void onReceive(Context context, Intent intent) {
        String statusString = "";
        String healthString = "";
        String acString = "";
        // Other actions are ignored, and the views are left unchanged.
        if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
            // Any missing extra reads as 0. For status and health, 0 matches no case.
            int status = intent.getIntExtra("status", 0);
            int health = intent.getIntExtra("health", 0);
            this.activity.level = intent.getIntExtra("level", 0);
            int scale = intent.getIntExtra("scale", 0);
            int plugged = intent.getIntExtra("plugged", 0);
            int voltage = intent.getIntExtra("voltage", 0);
            int temperature = intent.getIntExtra("temperature", 0);
            String technology = intent.getStringExtra("technology");
            // These codes are the BatteryManager BATTERY_STATUS values.
            switch (status) {
                case 1:
                    statusString = "未知";
                    break;
                case 2:
                    statusString = "充电中";
                    break;
                case 3:
                    statusString = "非充电中";
                    break;
                case 4:
                    statusString = "不再充电";
                    break;
                case 5:
                    statusString = "已充满";
                    break;
            }
            // These codes are the BatteryManager BATTERY_HEALTH values.
            switch (health) {
                case 1:
                    healthString = "未知";
                    break;
                case 2:
                    healthString = "良好";
                    break;
                case 3:
                    healthString = "过热";
                    break;
                case 4:
                    healthString = "死亡";
                    break;
                case 5:
                    healthString = "过压";
                    break;
                case 6:
                    healthString = "未指明故障";
                    break;
            }
            // 1 means AC and 2 means USB. Any other value, including 0 for unplugged, shows no
            // power source.
            switch (plugged) {
                case 1:
                    acString = "交流供电";
                    break;
                case 2:
                    acString = "USB供电";
                    break;
                default:
                    acString = "无供电电源";
                    break;
            }
            this.activity.statusText.setText(statusString);
            this.activity.healthText.setText(healthString);
            this.activity.temperatureText.setText(acString);
            this.activity.voltageText.setText(scale + "%");
            this.activity.technologyText.setText(this.activity.level + "%");
            this.activity.chargingText.setText(voltage + "mV");
            // Temperature arrives in tenths of a degree, and integer division drops the fraction,
            // e.g. 315 shows 31℃.
            this.activity.timeText.setText((temperature / 10) + "℃");
            this.activity.capacityText.setText("" + technology);
            // 百位数字只在电量为100时显示
            if (this.activity.level / 100 != 0) {
                // Visibility 0 is VISIBLE and 8 is GONE.
                this.activity.iconImage.setVisibility(0);
                this.activity.iconImage.setBackgroundResource(BatteryActivity.getDigitImage(this.activity.level / 100));
            } else {
                this.activity.iconImage.setVisibility(8);
            }
            // The level is split into digits, e.g. 87 gives tens 8 and ones 7, while 100 gives 1,
            // 0, 0.
            this.activity.statusImage.setBackgroundResource(BatteryActivity.getDigitImage((this.activity.level % 100) / 10));
            this.activity.plugImage.setBackgroundResource(BatteryActivity.getDigitImage(this.activity.level % 10));
            BatteryActivity.showLevelImage(this.activity, this.activity.level);
        }
    }
}
