/*
 * Runs a compass screen: a dial, a row of direction letters, the heading drawn as digit images,
 * and the current latitude and longitude. onResume shows the last known location, requests updates
 * from the best enabled provider, registers CompassSensorListener on the orientation sensor and
 * posts CompassRotationRunnable to the handler; onPause undoes all of these and sets paused. The
 * listener and the runnable are built with this activity, and the static updateLocation and
 * updateDirection methods redraw the location text and the direction views from the heading field.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmerex.androidsuperinfo.R;
import com.zenmerex.androidsuperinfo.widget.CompassView;
import com.umeng.analytics.MobclickAgent;

public class CompassActivity extends Activity {
	TextView locationText;
	LinearLayout directionLayout;
	LinearLayout degreeLayout;
	View container;
	CompassView compassView;

	private final float scale = 1;

	/**
	 * Returns a wrap-content image of a single digit 0..9; any other value gives an ImageView with
	 * no image set.
	 */
	private ImageView createDigitView(int digit) {
		ImageView view = new ImageView(this);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		switch (digit) {
		case 0:
			view.setImageResource(R.drawable.zero);
			break;
		case 1:
			view.setImageResource(R.drawable.one);
			break;
		case 2:
			view.setImageResource(R.drawable.two);
			break;
		case 3:
			view.setImageResource(R.drawable.three);
			break;
		case 4:
			view.setImageResource(R.drawable.four);
			break;
		case 5:
			view.setImageResource(R.drawable.five);
			break;
		case 6:
			view.setImageResource(R.drawable.six);
			break;
		case 7:
			view.setImageResource(R.drawable.seven);
			break;
		case 8:
			view.setImageResource(R.drawable.eight);
			break;
		case 9:
			view.setImageResource(R.drawable.nine);
			break;

		default:
			break;
		}

		view.setLayoutParams(params);

		return view;
	}

	/**
	 * 方向传感器
	 */
	private SensorManager sensorManager;
	private Sensor orientationSensor;

	LocationManager locationManager;
	String provider;
	float lastHeading;
	float heading;

	AccelerateInterpolator interpolator;
	/**
	 * paused starts true in onCreate, is cleared at the end of onResume and set again in onPause.
	 */
	boolean paused;

	protected final Handler handler = new Handler();
	/**
	 * A single Runnable instance, so removeCallbacks in onPause can find and drop the queued post.
	 */
	protected Runnable updateTask = new CompassRotationRunnable(CompassActivity.this);

	private SensorEventListener sensorListener = new CompassSensorListener(CompassActivity.this);

	LocationListener locationListener = new CompassLocationListener(CompassActivity.this);

	/**
	 * Splits decimal degrees into degrees, minutes and seconds, truncating each part. Example:
	 * 39.9125 has a fraction of 0.9125, which times 3600 gives 3285 seconds, that is 54 minutes
	 * and 45 seconds, so the text is 39°54′45″. showLocation picks the hemisphere and passes only
	 * non-negative values.
	 */
	private static String formatCoordinate(double coordinate) {
		int thedegree = (int) coordinate;
		int theminute = (int) ((coordinate - thedegree) * 3600) / 60;
		int thesecond = (int) ((coordinate - thedegree) * 3600) % 60;

		return thedegree + "°" + theminute + "′" + thesecond + "″";
	}

	static float normalizeDegrees(float degrees) {
		// Adding 720 before % 360 keeps the result in 0..360 for any input from -720 upward,
		// because Java's % keeps the sign of the left operand; e.g. -90 becomes 630 % 360 = 270.
		return (degrees + 720) % 360;
	}

	private void showLocation(Location location) {
		// A null location, as when getLastKnownLocation has no fix, shows the empty-location text.
		if (location == null) {
			locationText.setText(R.string.compass_location_empty);
		} else {
			StringBuilder sb = new StringBuilder();
			double latitude = location.getLatitude();
			double longitude = location.getLongitude();
			// Non-negative latitude uses the plain compass_location text, while a negative one
			// uses the south text with the value negated, so formatCoordinate always gets a
			// non-negative number; longitude does the same with east and west.
			if (latitude >= 0) {
				sb.append(getString(R.string.compass_location, formatCoordinate(latitude)));
			} else {
				sb.append(getString(R.string.compass_location_south, formatCoordinate(-1.0 * latitude)));
			}
			sb.append("    ");
			if (longitude >= 0) {
				sb.append(getString(R.string.compass_location_east, formatCoordinate(longitude)));
			} else {
				sb.append(getString(R.string.compass_location_west, formatCoordinate(-1.0 * longitude)));
			}
			locationText.setText(sb.toString());
		}
	}

	static void updateLocation(CompassActivity activity, Location location) {
		// Gives code outside this class a way to reach the private showLocation.
		activity.showLocation(location);
	}

	/**
	 * 按当前朝向刷新方向文字与数字角度
	 */
	static void updateDirection(CompassActivity activity) {
		ImageView northView = null;
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Both rows are rebuilt from scratch on each call, so views from the previous heading
		// never pile up.
		activity.directionLayout.removeAllViews();
		activity.degreeLayout.removeAllViews();
		// The direction shown is the heading negated and brought into range; e.g. heading 90 gives
		// 270.
		float direction = normalizeDegrees(activity.heading * -1.0f);
		ImageView westView;
		ImageView eastView;
		// East and west each cover the open 135-degree span around 90 and 270, and a border value
		// such as exactly 22.5 gets neither letter.
		if (direction > 22.5f && direction < 157.5f) {
			eastView = new ImageView(activity);
			eastView.setImageResource(R.drawable.compass_e_cn);
			eastView.setLayoutParams(params);
			westView = null;
		} else if (direction > 202.5f && direction < 337.5f) {
			westView = new ImageView(activity);
			westView.setImageResource(R.drawable.compass_w_cn);
			westView.setLayoutParams(params);
			eastView = null;
		} else {
			westView = null;
			eastView = null;
		}
		ImageView southView;
		if (direction > 112.5f && direction < 247.5f) {
			southView = new ImageView(activity);
			southView.setImageResource(R.drawable.compass_s_cn);
			southView.setLayoutParams(params);
		} else if (!(direction < 67.5) && !(direction > 292.5f)) {
			southView = null;
		} else {
			northView = new ImageView(activity);
			northView.setImageResource(R.drawable.compass_n_cn);
			northView.setLayoutParams(params);
			southView = null;
		}
		// Letters are added in the order east, west, south, north: direction 45 shows east then
		// north, and 270 shows only west.
		if (eastView != null) {
			activity.directionLayout.addView(eastView);
		}
		if (westView != null) {
			activity.directionLayout.addView(westView);
		}
		if (southView != null) {
			activity.directionLayout.addView(southView);
		}
		if (northView != null) {
			activity.directionLayout.addView(northView);
		}
		// The direction is truncated to whole degrees. hasHundreds forces the tens digit once a
		// hundreds digit has been drawn, so 105 shows 1, 0, 5 rather than 1, 5, while 7 shows only
		// 7; each number ends with the degree-sign image.
		int degree = (int) direction;
		boolean hasHundreds;
		if (degree >= 100) {
			activity.degreeLayout.addView(activity.createDigitView(degree / 100));
			degree %= 100;
			hasHundreds = true;
		} else {
			hasHundreds = false;
		}
		if (degree >= 10 || hasHundreds) {
			activity.degreeLayout.addView(activity.createDigitView(degree / 10));
			degree %= 10;
		}
		activity.degreeLayout.addView(activity.createDigitView(degree));
		ImageView degreeView = new ImageView(activity);
		degreeView.setImageResource(R.drawable.compass_degree);
		degreeView.setLayoutParams(params);
		activity.degreeLayout.addView(degreeView);
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.compass);

		// Both headings start at 0, and paused stays true until onResume clears it.
		lastHeading = 0;
		heading = 0;

		interpolator = new AccelerateInterpolator();

		paused = true;

		container = findViewById(R.id.compass_view_container);
		compassView = (CompassView) findViewById(R.id.compass_view);
		locationText = (TextView) findViewById(R.id.latlngText);
		directionLayout = (LinearLayout) findViewById(R.id.direction_text_layout);
		degreeLayout = (LinearLayout) findViewById(R.id.digital_degree_layout);

		compassView.setImageResource(R.drawable.compass_circle);

		// 传感器与定位
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// A device may have no TYPE_ORIENTATION sensor; the null result is kept and checked in
		// onResume and onPause.
		orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_FINE); // 获取好的精度
		criteria.setAltitudeRequired(false); // 不要求获得高度
		criteria.setBearingRequired(false); // 不要求获得方向
		criteria.setCostAllowed(true); // 允许产生资费
		criteria.setPowerRequirement(Criteria.POWER_LOW); // 低耗电
		// With enabledOnly true, getBestProvider returns null when no enabled provider fits, and
		// onResume and onPause check for that before using locationManager.
		provider = locationManager.getBestProvider(criteria, true); // 获取最佳定位提供者
	}

	@Override
	protected void onPause() {
		super.onPause();

		paused = true;
		// A task still queued would run on after the next resume beside the one it posts.
		handler.removeCallbacks(updateTask);

		// Only what onResume could have registered is removed: the sensor listener needs a sensor,
		// and location updates need a provider.
		if (orientationSensor != null) {
			sensorManager.unregisterListener(sensorListener);
		}
		if (provider != null) {
			locationManager.removeUpdates(locationListener);
		}

		// 通知友盟SDK页面暂停
		MobclickAgent.onPause(CompassActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (provider != null) {
			// The last known fix is shown at once; updates are then requested with a 2000 ms
			// minimum interval and a 10 m minimum distance.
			showLocation(locationManager.getLastKnownLocation(provider)); // 获取已知地理信息
			locationManager.requestLocationUpdates(provider, 2000, 10, locationListener);
		} else {
			locationText.setText(R.string.compass_location_provider_disabled);
		}

		if (orientationSensor != null) {
			sensorManager.registerListener(sensorListener, orientationSensor, SensorManager.SENSOR_DELAY_GAME);
		} else {
			// Without the sensor a toast tells the user, and the rest of the screen still starts.
			Toast.makeText(CompassActivity.this, R.string.compass_sensor_misssing, Toast.LENGTH_SHORT).show();
		}

		paused = false;

		// paused is cleared before the first post, and the task first runs 20 ms later.
		handler.postDelayed(updateTask, 20);

		// 通知友盟SDK页面恢复
		MobclickAgent.onResume(CompassActivity.this);
	}
}
