/*
 * Shows the ambient temperature as a partly filled thermometer picture plus a number. onResume
 * registers this activity for both the TYPE_TEMPERATURE and TYPE_AMBIENT_TEMPERATURE default
 * sensors, and onPause and onStop unregister it. Each reading in onSensorChanged redraws the image
 * and the text.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmerex.androidsuperinfo.R;
import com.umeng.analytics.MobclickAgent;

public class ThermometerActivity extends Activity implements
		SensorEventListener {
	private ImageView thermometerImage;
	private TextView temperatureText;
	private SensorManager sensorManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.thermometer);
		thermometerImage = (ImageView) findViewById(R.id.thermometer_image);
		temperatureText = (TextView) findViewById(R.id.temperature_text);
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] values = event.values;
		// The cast truncates toward zero, so 23.7 becomes 23 and -0.5 becomes 0.
		int temperature = (int) values[0];
		// Readings at or below zero are drawn as 1 and readings above 68 as 68, so the crop stays
		// inside the image. The text below still shows the raw reading.
		if (temperature <= 0) {
			temperature = 1;
		} else if (temperature > 68) {
			temperature = 68;
		}
		BitmapDrawable bitmapDrawable = (BitmapDrawable) getResources()
				.getDrawable(R.drawable.thermometer_thin);
		Bitmap source = bitmapDrawable.getBitmap();
		int sourceWidth = source.getWidth();
		int sourceHeight = source.getHeight();
		// A blank ARGB_8888 bitmap the size of the source; every pixel not drawn below stays
		// transparent.
		Bitmap target = Bitmap.createBitmap(sourceWidth, sourceHeight,
				Bitmap.Config.ARGB_8888);
		// Keeps the bottom temperature/68 of the source. With a 340-pixel-high image at 17
		// degrees, start is 340*51/68 = 255 and height is 340*17/68 = 85, so rows 255 to 339 are
		// copied. Integer division keeps start plus height at or below the source height.
		int start = sourceHeight * (68 - temperature) / 68;
		int height = sourceHeight * temperature / 68;
		Bitmap bitmap = Bitmap.createBitmap(source, 0, start, sourceWidth,
				height);
		Canvas canvas = new Canvas(target);
		// Drawing at y = start puts the strip back at its original height, so the fill rises from
		// the bottom of the thermometer.
		canvas.drawBitmap(bitmap, 0, start, null);
		thermometerImage.setImageBitmap(target);
		temperatureText.setText((int) (values[0]) + "");
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_TEMPERATURE),
				SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE),
				SensorManager.SENSOR_DELAY_GAME);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		sensorManager.unregisterListener(this);
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		sensorManager.unregisterListener(this);
		super.onStop();
	}
}
