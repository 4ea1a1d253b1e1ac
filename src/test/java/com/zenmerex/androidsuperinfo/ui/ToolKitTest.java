/*
 * Robolectric tests drive the toolkit screen and the tools it opens, checking what each tool shows
 * or starts. The helpers register fake sensors with the shadow SensorManager and push readings to
 * whatever listeners are registered. A test therefore adds its sensor before starting the activity
 * that uses it, and sends values only after it is running. Timed behaviour is checked by idling
 * the main looper for exact durations. Started activities, broadcasts, camera release and keyguard
 * state are read back through Robolectric shadows.
 */
package com.zenmerex.androidsuperinfo.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmerex.androidsuperinfo.Host;
import com.zenmerex.androidsuperinfo.R;
import com.zenmerex.androidsuperinfo.receiver.ScreenLockReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Toolkit, flashlight, compass, thermometer and screen lock (J16, J17, J18, J19, J22). */
@RunWith(RobolectricTestRunner.class)
public class ToolKitTest {

    /**
     * Creates a shadow sensor of the given type and adds it to the app's SensorManager; tests call
     * it before starting the activity that should find the sensor.
     */
    private static Sensor sensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf((SensorManager) Host.install().getSystemService(Context.SENSOR_SERVICE)).addSensor(sensor);
        return sensor;
    }

    /**
     * Builds an event whose values array is the given floats and hands it to every listener
     * registered with the shadow SensorManager at that moment, so the receiving activity must
     * already be running.
     */
    private static void send(Sensor sensor, float... values) {
        shadowOf((SensorManager) Host.install().getSystemService(Context.SENSOR_SERVICE))
                .sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    /**
     * Returns the resource id the view's drawable was created from; the cast means it works only
     * on ImageView children.
     */
    private static int image(android.view.View view) {
        return shadowOf(((android.widget.ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachTileOpensItsTool900MillisecondsAfterTheTap() throws Exception {
        Activity toolkit = Host.open(Host.home(), R.id.menu_about);
        // The two arrays are paired by index, so tapping tiles[i] must eventually start tools[i].
        int[] tiles = { R.id.first_tool_bg, R.id.second_tool_bg, R.id.third_tool_bg, R.id.fifth_tool_bg, R.id.sixth_tool_bg };
        Class<?>[] tools = { FlashlightActivity.class, CompassActivity.class, ThermometerActivity.class,
                ScreenLockActivity.class, VipActivity.class };
        for (int i = 0; i < tiles.length; i++) {
            toolkit.findViewById(tiles[i]).performClick();
            assertTrue(toolkit.findViewById(tiles[i]).getAnimation() != null);
            // Idling 899 ms and then 1 ms more pins the delayed launch to exactly 900 ms: nothing
            // may start before that point, and the tool must have started at it.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(899));
            assertNull(shadowOf(toolkit).getNextStartedActivity());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals(tools[i].getName(), shadowOf(toolkit).getNextStartedActivity().getComponent().getClassName());
        }
        toolkit.findViewById(R.id.btn_toolkit_back).performClick();
        assertTrue(toolkit.isFinishing());
    }

    @Test
    public void flashlightTogglesTheTorchAndBackReleasesTheCamera() throws Exception {
        FlashlightActivity light = (FlashlightActivity) Host.start(new Intent(Host.install(), FlashlightActivity.class));
        // The first tap lights the torch, and the camera field is captured so that the second tap
        // can be checked against that same instance.
        light.torchButton.performClick();
        Camera first = light.camera;
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, first.getParameters().getFlashMode());
        assertEquals(R.drawable.torch, shadowOf(light.torchButton.getBackground()).getCreatedFromResId());
        light.torchButton.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, first.getParameters().getFlashMode());
        // Turning the torch off both sets flash mode off and releases the camera, so the third tap
        // must open a new Camera object, as the next assertion checks.
        assertTrue(shadowOf(first).isReleased());
        assertEquals(R.drawable.no_torch, shadowOf(light.torchButton.getBackground()).getCreatedFromResId());

        light.torchButton.performClick();
        assertNotEquals(first, light.camera);
        // Back while the torch is lit releases the current camera and finishes the activity, yet
        // the static torchOn flag is still true afterwards, as the last assertion records.
        light.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(light.camera).isReleased());
        assertTrue(light.isFinishing());
        assertTrue(FlashlightActivity.torchOn);
    }

    @Test
    public void flashlightReleasesTheCameraWhenRecreatedAndStartsOffAgain() throws Exception {
        ActivityController<FlashlightActivity> controller = Robolectric.buildActivity(FlashlightActivity.class).setup();
        controller.get().torchButton.performClick();
        Camera lit = controller.get().camera;
        // Recreating the activity with the torch lit must release the old camera. The new instance
        // starts dark, so its first tap turns the torch on and its second releases the camera.
        controller.recreate();
        assertTrue(shadowOf(lit).isReleased());
        FlashlightActivity again = controller.get();
        again.torchButton.performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, again.camera.getParameters().getFlashMode());
        again.torchButton.performClick();
        assertTrue(shadowOf(again.camera).isReleased());
    }

    @Test
    public void compassTurnsToTheOrientationAndShowsTheLocation() throws Exception {
        Sensor orientation = sensor(Sensor.TYPE_ORIENTATION);
        // 39.9042 gives 0.9042*60 = 54.252 minutes and 0.252*60 = 15.12 seconds, shown as
        // 39°54′15″. 116.4074 gives 24.444 minutes and 26.64 seconds, shown as 26″, so seconds are
        // cut rather than rounded.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9042);
        here.setLongitude(116.4074);
        shadowOf((LocationManager) Host.install().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        CompassActivity compass = (CompassActivity) Host.start(new Intent(Host.install(), CompassActivity.class));
        assertEquals("北纬 39°54′15″    东经 116°24′26″", compass.locationText.getText().toString());

        // An azimuth of 90 gives a heading of 360 - 90 = 270. lastHeading is only required to lie
        // within 1 degree of that after two seconds of idling.
        send(orientation, 90f, 0f, 0f);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(270f, compass.heading, 0.01f);
        assertEquals(270f, compass.lastHeading, 1f);
        ViewGroup direction = compass.directionLayout;
        // At heading 270 the direction row holds a single east image. The degree row spells the
        // azimuth 90 as the digit images 9 and 0, followed by the degree sign.
        assertEquals(1, direction.getChildCount());
        assertEquals(R.drawable.compass_e_cn, image(direction.getChildAt(0)));
        ViewGroup degree = compass.degreeLayout;
        assertEquals(3, degree.getChildCount());
        assertEquals(R.drawable.nine, image(degree.getChildAt(0)));
        assertEquals(R.drawable.zero, image(degree.getChildAt(1)));
        assertEquals(R.drawable.compass_degree, image(degree.getChildAt(2)));
    }

    @Test
    public void compassWithoutSensorOrProviderSaysSo() throws Exception {
        // Disabling every provider and registering no orientation sensor exercises both fallbacks
        // at once: a message in the location text and a toast.
        LocationManager location = (LocationManager) Host.install().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : location.getAllProviders()) {
            shadowOf(location).setProviderEnabled(provider, false);
        }
        CompassActivity compass = (CompassActivity) Host.start(new Intent(Host.install(), CompassActivity.class));
        assertEquals("定位服务未开启，无法获取位置", compass.locationText.getText().toString());
        assertEquals("您的手机没有方向传感器", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thermometerShowsTheReading() throws Exception {
        Sensor temperature = sensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
        Activity thermometer = Host.start(new Intent(Host.install(), ThermometerActivity.class));
        // A reading of 34 shows as "34", and the filled thermometer bitmap is 136 pixels tall. The
        // readings 70 and -5 check that values above and below it still print as whole numbers.
        send(temperature, 34f);
        assertEquals("34", ((TextView) thermometer.findViewById(R.id.temperature_text)).getText().toString());
        android.graphics.Bitmap filled = ((android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) thermometer.findViewById(R.id.thermometer_image)).getDrawable()).getBitmap();
        assertEquals(136, filled.getHeight());
        send(temperature, 70f);
        assertEquals("70", ((TextView) thermometer.findViewById(R.id.temperature_text)).getText().toString());
        send(temperature, -5f);
        assertEquals("-5", ((TextView) thermometer.findViewById(R.id.temperature_text)).getText().toString());
    }

    @Test
    public void screenLockActivatesAdminAndItsShortcutLocksWhenActive() throws Exception {
        // Opens the toolkit from home and then taps its fifth tile, reaching the screen lock
        // activity the same way a user would.
        Activity lock = Host.open(Host.open(Host.home(), R.id.menu_about), R.id.fifth_tool_bg);
        ComponentName admin = new ComponentName(lock, ScreenLockReceiver.class);
        // With no active device admin, the shortcut button asks the system to add
        // ScreenLockReceiver as an admin.
        lock.findViewById(R.id.screen_lock_shortcut).performClick();
        Intent ask = shadowOf(lock).getNextStartedActivity();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
        assertEquals(admin, ask.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));

        // The screen_lock_disable button sends an INSTALL_SHORTCUT broadcast named 一键锁屏. get(0)
        // relies on this being the first broadcast in the test, and the intent it carries is the
        // one the launcher shortcut would start.
        lock.findViewById(R.id.screen_lock_disable).performClick();
        Intent install = shadowOf(lock.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        assertEquals("一键锁屏", install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent shortcut = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);

        // Launching that shortcut while the admin is inactive only asks for admin rights again and
        // leaves the keyguard unlocked.
        Activity inactive = Host.start(shortcut);
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, shadowOf(inactive).getNextStartedActivity().getAction());
        KeyguardManager keyguard = (KeyguardManager) lock.getSystemService(Context.KEYGUARD_SERVICE);
        assertFalse(keyguard.isKeyguardLocked());

        // Once the receiver is an active admin, the same shortcut locks the keyguard and finishes
        // at once; the screen_lock_enable button then finishes the screen lock activity.
        shadowOf((DevicePolicyManager) lock.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
        Activity active = Host.start(shortcut);
        assertTrue(keyguard.isKeyguardLocked());
        assertTrue(active.isFinishing());
        lock.findViewById(R.id.screen_lock_enable).performClick();
        assertTrue(lock.isFinishing());
    }
}
