/*
 * Shows which sensor types the device reports. onCreate binds the layout's views and asks
 * SensorManager for every sensor with TYPE_ALL. It writes the total count, then walks the list and
 * switches each recognised type's image to the is_support drawable; types the device lacks keep
 * whatever image the layout gives them. The back and more buttons get SensorFinishListener and
 * SensorDetailOpenListener, each built with this activity. onResume and onPause pass this activity
 * to MobclickAgent after the superclass call.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmerex.androidsuperinfo.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SensorActivity extends Activity {
	private Button backBtn;
	private Button moreBtn;
	private TextView sensorCount;
	/**
	 * One indicator per sensor type. This code only ever changes it from its layout image to
	 * is_support, never back.
	 */
	private ImageView accelerometerImage;
	private ImageView gyroscopeImage;
	private ImageView lightImage;
	private ImageView magneticImage;
	private ImageView orientationImage;
	private ImageView pressureImage;
	private ImageView proximityImage;
	private ImageView temperatureImage;
	private ImageView gravityImage;
	private ImageView humidityImage;
	private ImageView rotationVectorImage;
	private ImageView linearAccelerationImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sensor);
		backBtn = (Button) findViewById(R.id.btn_sensor_back);
		moreBtn = (Button) findViewById(R.id.btn_sensor_more);
		sensorCount = (TextView) findViewById(R.id.sensor_sum);
		accelerometerImage = (ImageView) findViewById(R.id.accelerometer_image);
		gyroscopeImage = (ImageView) findViewById(R.id.gyroscope_image);
		lightImage = (ImageView) findViewById(R.id.light_image);
		magneticImage = (ImageView) findViewById(R.id.magnetic_image);
		orientationImage = (ImageView) findViewById(R.id.orientation_image);
		pressureImage = (ImageView) findViewById(R.id.pressure_image);
		proximityImage = (ImageView) findViewById(R.id.proximity_image);
		temperatureImage = (ImageView) findViewById(R.id.temperature_image);
		gravityImage = (ImageView) findViewById(R.id.gravity_image);
		humidityImage = (ImageView) findViewById(R.id.humidity_image);
		rotationVectorImage = (ImageView) findViewById(R.id.rotation_vector_image);
		linearAccelerationImage = (ImageView) findViewById(R.id.linear_acceleration_image);
		SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// TYPE_ALL returns every sensor, so two sensors of the same type both count toward the
		// total below.
		List<Sensor> deviceSensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
		backBtn.setOnClickListener(new SensorFinishListener(this));
		moreBtn.setOnClickListener(new SensorDetailOpenListener(this));
		// The count is the raw list size followed by a unit suffix, so a device listing 14
		// sensors, duplicates included, shows 14个.
		sensorCount.setText(deviceSensors.size() + "个");
		// Each sensor only sets its own type's image, and no case ever clears one, so the order of
		// the list does not matter.
		for (Sensor sensor : deviceSensors) {
			switch (sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:
				accelerometerImage.setImageResource(R.drawable.is_support);
				break;
			case Sensor.TYPE_GYROSCOPE:
				gyroscopeImage.setImageResource(R.drawable.is_support);
				break;
			case Sensor.TYPE_LIGHT:
				lightImage.setImageResource(R.drawable.is_support);
				break;
			case Sensor.TYPE_MAGNETIC_FIELD:
				magneticImage.setImageResource(R.drawable.is_support);
				break;
			case Sensor.TYPE_ORIENTATION:
				orientationImage.setImageResource(R.drawable.is_support);
				break;
			case Sensor.TYPE_PRESSURE:
				pressureImage.setImageResource(R.drawable.is_support);
				break;
			case Sensor.TYPE_PROXIMITY:
				proximityImage.setImageResource(R.drawable.is_support);
				break;
			// TYPE_TEMPERATURE and TYPE_AMBIENT_TEMPERATURE below share temperatureImage, so
			// either type alone marks it supported.
			case Sensor.TYPE_TEMPERATURE:
				temperatureImage.setImageResource(R.drawable.is_support);
				break;
			case Sensor.TYPE_GRAVITY:
				gravityImage.setImageResource(R.drawable.is_support);
				break;
			case Sensor.TYPE_LINEAR_ACCELERATION:
				linearAccelerationImage.setImageResource(R.drawable.is_support);
				break;
			case Sensor.TYPE_ROTATION_VECTOR:
				rotationVectorImage.setImageResource(R.drawable.is_support);
				break;
			case Sensor.TYPE_RELATIVE_HUMIDITY:
				humidityImage.setImageResource(R.drawable.is_support);
				break;
			case Sensor.TYPE_AMBIENT_TEMPERATURE:
				temperatureImage.setImageResource(R.drawable.is_support);
				break;
			// Types with no image here still count in the total above but change nothing on
			// screen.
			default:
				break;
			}
		}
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
