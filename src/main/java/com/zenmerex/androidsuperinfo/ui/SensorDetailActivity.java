/*
 * Shows live readings from up to thirteen sensor types. onCreate binds one text view per reading
 * and the back button, and keeps the SensorManager. onResume registers this activity as listener
 * for the default sensor of each type at SENSOR_DELAY_GAME, and onPause and onStop unregister it,
 * so readings arrive only while the screen is in the foreground. Every event lands in
 * onSensorChanged, which formats that event's values into a fresh string and replaces the matching
 * text view's content.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.zenmerex.androidsuperinfo.R;

public class SensorDetailActivity extends Activity implements SensorEventListener {
	private Button backBtn;
	private TextView accelerometerTxt;
	private TextView gyroscopeTxt;
	private TextView lightTxt;
	private TextView magneticFieldTxt;
	private TextView rotationAngleTxt;
	private TextView pressureTxt;
	private TextView proximityTxt;
	private TextView temperatureTxt;
	private TextView gravityTxt;
	private TextView humidityTxt;
	private TextView linearAccelerationTxt;
	private TextView rotationVectorTxt;
	/**
	 * Kept from onCreate so that onResume, onPause and onStop register and unregister against the
	 * same manager.
	 */
	private SensorManager sensorManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sensor_detail);
		backBtn = (Button) findViewById(R.id.btn_sensor_detail_back);
		accelerometerTxt = (TextView) findViewById(R.id.accelerometer_info);
		gyroscopeTxt = (TextView) findViewById(R.id.gyroscope_info);
		lightTxt = (TextView) findViewById(R.id.light_info);
		// Magnetic field readings are written to the view with id orientation_info; orientation
		// readings go to rotationAngleTxt instead.
		magneticFieldTxt = (TextView) findViewById(R.id.orientation_info);
		rotationAngleTxt = (TextView) findViewById(R.id.rotation_angle_info);
		pressureTxt = (TextView) findViewById(R.id.pressure_info);
		proximityTxt = (TextView) findViewById(R.id.proximity_info);
		temperatureTxt = (TextView) findViewById(R.id.temperature_info);
		gravityTxt = (TextView) findViewById(R.id.gravity_info);
		humidityTxt = (TextView) findViewById(R.id.humidity_info);
		rotationVectorTxt = (TextView) findViewById(R.id.rotation_vector_info);
		linearAccelerationTxt = (TextView) findViewById(R.id.linear_acceleration_info);
		backBtn.setOnClickListener(new SensorDetailFinishListener(this));
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	protected void onPause() {
		// Unregistering by listener alone removes this activity from every sensor at once, before
		// the superclass pause runs.
		sensorManager.unregisterListener(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each type gets its own call. Where the device has no default sensor of a type,
		// getDefaultSensor gives null, no events of that type arrive, and its text view keeps its
		// layout text.
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
				SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT),
				SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
				SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
				SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE),
				SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY),
				SensorManager.SENSOR_DELAY_GAME);
		// Both temperature types are registered, and both feed temperatureTxt.
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_TEMPERATURE),
				SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_RELATIVE_HUMIDITY),
				SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE),
				SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY),
				SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR),
				SensorManager.SENSOR_DELAY_GAME);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION),
				SensorManager.SENSOR_DELAY_GAME);
	}

	/**
	 * Accuracy changes are ignored; only new values update the screen.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// The array's length depends on the sensor type: three-axis types read indices 0 to 2 and
		// single-value types read only index 0.
		float[] values = event.values;
		// Types with no case here match nothing in the switch and are ignored.
		switch (event.sensor.getType()) {
		case Sensor.TYPE_ACCELEROMETER:
			StringBuilder accelerometerInfo = new StringBuilder();
			// Each float is appended with its full digits, so a reading of 9.80665 appears as is,
			// on its own line after its label.
			accelerometerInfo.append("·X方向上的加速度：").append(values[0])
					.append("\n·Y方向上的加速度：").append(values[1])
					.append("\n·Z方向上的加速度：").append(values[2]);
			// setText takes the StringBuilder directly as a CharSequence, so no toString call is
			// needed.
			accelerometerTxt.setText(accelerometerInfo);
			break;
		case Sensor.TYPE_GYROSCOPE:
			StringBuilder gyroscopeInfo = new StringBuilder();
			gyroscopeInfo.append("·X轴上的角速度：").append(values[0])
					.append("\n·Y轴上的角速度：").append(values[1])
					.append("\n·Z轴上的角速度：").append(values[2]);
			gyroscopeTxt.setText(gyroscopeInfo);
			break;
		case Sensor.TYPE_LIGHT:
			StringBuilder lightInfo = new StringBuilder();
			lightInfo.append("·环境光强度：").append(values[0]);
			lightTxt.setText(lightInfo);
			break;
		case Sensor.TYPE_MAGNETIC_FIELD:
			StringBuilder magneticFieldInfo = new StringBuilder();
			magneticFieldInfo.append("·X方向上的磁场强度：").append(values[0])
					.append("\n·Y方向上的磁场强度：").append(values[1])
					.append("\n·Z方向上的磁场强度：").append(values[2]);
			magneticFieldTxt.setText(magneticFieldInfo);
			break;
		case Sensor.TYPE_PRESSURE:
			StringBuilder pressureInfo = new StringBuilder();
			pressureInfo.append("·当前压力：").append(values[0]);
			pressureTxt.setText(pressureInfo);
			break;
		case Sensor.TYPE_PROXIMITY:
			StringBuilder proximityInfo = new StringBuilder();
			proximityInfo.append("·近距离测量：").append(values[0]);
			proximityTxt.setText(proximityInfo);
			break;
		// TYPE_TEMPERATURE and TYPE_AMBIENT_TEMPERATURE write the same label into temperatureTxt,
		// so whichever event arrived last is what shows.
		case Sensor.TYPE_TEMPERATURE:
			StringBuilder temperatureInfo = new StringBuilder();
			temperatureInfo.append("·当前温度：").append(values[0]);
			temperatureTxt.setText(temperatureInfo);
			break;
		case Sensor.TYPE_RELATIVE_HUMIDITY:
			StringBuilder humidityInfo = new StringBuilder();
			humidityInfo.append("·相对环境空气湿度：").append(values[0]);
			humidityTxt.setText(humidityInfo);
			break;
		case Sensor.TYPE_AMBIENT_TEMPERATURE:
			StringBuilder ambientTemperatureInfo = new StringBuilder();
			ambientTemperatureInfo.append("·当前温度：").append(values[0]);
			temperatureTxt.setText(ambientTemperatureInfo);
			break;
		case Sensor.TYPE_GRAVITY:
			StringBuilder gravityInfo = new StringBuilder();
			// Gravity and linear acceleration reuse the accelerometer's per-axis labels but write
			// to their own views.
			gravityInfo.append("·X方向上的加速度：").append(values[0])
					.append("\n·Y方向上的加速度：").append(values[1])
					.append("\n·Z方向上的加速度：").append(values[2]);
			gravityTxt.setText(gravityInfo);
			break;
		case Sensor.TYPE_LINEAR_ACCELERATION:
			StringBuilder linearAccelerationInfo = new StringBuilder();
			linearAccelerationInfo.append("·X方向上的加速度：").append(values[0])
					.append("\n·Y方向上的加速度：").append(values[1])
					.append("\n·Z方向上的加速度：").append(values[2]);
			linearAccelerationTxt.setText(linearAccelerationInfo);
			break;
		case Sensor.TYPE_ROTATION_VECTOR:
			StringBuilder rotationVectorInfo = new StringBuilder();
			// Only the first three components of the rotation vector are shown, each labelled as
			// an axis times sin(θ/2).
			rotationVectorInfo.append("·x*sin(θ/2)：").append(values[0])
					.append("\n·y*sin(θ/2)：").append(values[1])
					.append("\n·z*sin(θ/2)：").append(values[2]);
			rotationVectorTxt.setText(rotationVectorInfo);
			break;
		case Sensor.TYPE_ORIENTATION:
			// Orientation values are labelled as the angles turned about the X, Y and Z axes.
			StringBuilder rotationAngleInfo = new StringBuilder();
			rotationAngleInfo.append("·绕X轴上转过的角度：").append(values[0])
					.append("\n·绕Y轴上转过的角度：").append(values[1])
					.append("\n·绕Z轴上转过的角度：").append(values[2]);
			rotationAngleTxt.setText(rotationAngleInfo);
			break;
		}
	}

	@Override
	protected void onStop() {
		// Repeats the onPause unregistration before the superclass stop; onResume registers every
		// type again when the activity returns.
		sensorManager.unregisterListener(this);
		super.onStop();
	}
}
