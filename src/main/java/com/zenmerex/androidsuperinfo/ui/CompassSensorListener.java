/*
 * Stores the first value of each sensor reading, negated and normalized, as the activity's
 * heading. CompassRotationRunnable reads that field and animates toward it, so nothing is drawn
 * here.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class CompassSensorListener implements SensorEventListener {
    final CompassActivity activity;

    CompassSensorListener(CompassActivity compassActivity) {
        this.activity = compassActivity;
    }

    public final void onSensorChanged(SensorEvent event) {
        float heading = event.values[0] * -1.0f;
        this.activity.heading = CompassActivity.normalizeDegrees(heading);
    }

    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
