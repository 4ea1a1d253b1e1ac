/*
 * Covers the sensor list, live sensor readings and the points-based VIP unlocks. Sensors are added
 * to Robolectric's SensorManager shadow, and events are pushed to the listeners the screens
 * registered. The VIP flow spends awarded points through confirm dialogs and checks both the
 * balance shown on screen and the per-device keys stored through ToolDao. Ad and offer calls are
 * seen only as AppConnect log lines, which the tests read through logged.
 */
package com.zenmerex.androidsuperinfo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsNotifier;

import com.zenmerex.androidsuperinfo.Host;
import com.zenmerex.androidsuperinfo.R;
import com.zenmerex.androidsuperinfo.dao.ToolDao;
import com.zenmerex.androidsuperinfo.security.Md5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** Sensor check, sensor detail and VIP (J20, J21, J23). */
@RunWith(RobolectricTestRunner.class)
public class SensorVipTest {

    private static int image(Activity activity, int id) {
        return shadowOf(((android.widget.ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * True when any log under tag has exactly the given message; a message with extra text does
     * not match.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    /**
     * Clicks an open button, then confirms in the most recent dialog, which must be the one that
     * click showed. The confirm dialog must close both when the unlock is refused and when it
     * succeeds.
     */
    private static void unlock(Activity vip, int openButton) {
        vip.findViewById(openButton).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.common_dialog_button_ok).performClick();
        assertFalse(confirm.isShowing());
    }

    @Test
    public void sensorCheckShowsTheSensorsAndTheirReadings() throws Exception {
        // Two sensors are registered before the check screen starts, which gives the count of two
        // it shows.
        SensorManager sensors = (SensorManager) Host.install().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));

        Activity check = Host.start(new Intent(Host.install(), SensorActivity.class));
        assertEquals("2个", ((TextView) check.findViewById(R.id.sensor_sum)).getText().toString());
        assertEquals(R.drawable.is_support, image(check, R.id.accelerometer_image));
        assertEquals(R.drawable.is_support, image(check, R.id.light_image));
        // A sensor type with nothing registered shows the sensor_no image.
        assertEquals(R.drawable.sensor_no, image(check, R.id.gyroscope_image));
        // The magnetic sensor is added only after the check screen is up, yet the detail screen
        // must still receive its events.
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(magnetic);

        Activity detail = Host.open(check, R.id.btn_sensor_more);
        // Events go to the listeners the detail screen registered. Values are printed with Java's
        // float formatting, so -2f reads as "-2.0".
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] { 1.5f, -2f, 9.8f }).build());
        assertEquals("·X方向上的加速度：1.5\n·Y方向上的加速度：-2.0\n·Z方向上的加速度：9.8",
                ((TextView) detail.findViewById(R.id.accelerometer_info)).getText().toString());
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(magnetic, new float[] { 20f, -5f, 40f }).build());
        // Magnetic field readings appear in orientation_info.
        assertEquals("·X方向上的磁场强度：20.0\n·Y方向上的磁场强度：-5.0\n·Z方向上的磁场强度：40.0",
                ((TextView) detail.findViewById(R.id.orientation_info)).getText().toString());
        detail.findViewById(R.id.btn_sensor_detail_back).performClick();
        assertTrue(detail.isFinishing());
        check.findViewById(R.id.btn_sensor_back).performClick();
        assertTrue(check.isFinishing());
    }

    @Test
    public void deviceWithoutAnIdOnlyGetsAToast() throws Exception {
        // Denying READ_PHONE_STATE models a device whose id cannot be read.
        shadowOf((android.telephony.TelephonyManager) Host.install().getSystemService(Context.TELEPHONY_SERVICE))
                .setReadPhoneStatePermission(false);
        // The toolkit is built directly rather than reached through the home screen.
        Activity toolkit = Robolectric.buildActivity(ToolKitActivity.class).setup().get();
        toolkit.findViewById(R.id.fourth_tool_bg).performClick();
        // Advancing the main looper by one second lets anything the click posted within that time
        // run before the checks.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("无效设备此功能无法开启！", ShadowToast.getTextOfLatestToast());
        // No activity may be started, while the banner ad is still logged.
        assertEquals(null, shadowOf(toolkit).getNextStartedActivity());
        assertTrue(logged("AppConnect", "showBannerAd"));
    }

    @Test
    public void vipRefusesWhatItCannotPayAndPaidUnlocksOpenTheSensorCheckAndRemoveAds() throws Exception {
        Activity toolkit = Host.open(Host.home(), R.id.menu_about);
        Activity vip = Host.open(toolkit, R.id.fourth_tool_bg);
        assertTrue(vip instanceof VipActivity);
        // A fresh install starts with zero points.
        assertEquals("VIP专享|剩余积分：0", ((TextView) vip.findViewById(R.id.vip_title_tv)).getText().toString());

        // Unlocking tool 2 with no points is refused with a toast, and the stored tool 2 key keeps
        // its locked (false) form.
        unlock(vip, R.id.vip_button_open2);
        assertEquals("积分不足，无法开启！", ShadowToast.getTextOfLatestToast());
        ToolDao store = new ToolDao(vip);
        // Keys are looked up by the md5 of Host.IMEI and compared with the key form Md5Utils
        // builds for that state.
        assertEquals(Md5Utils.md5Tool2Key(false, Host.IMEI), store.findTool2ByName(Md5Utils.md5(Host.IMEI)));

        vip.findViewById(R.id.vip_button_ad1).performClick();
        assertTrue(logged("AppConnect", "showOffers"));
        // Points are awarded directly through AppConnect with the VIP activity as the notifier,
        // enough for both tools. The balance then drops by each price as the tools are unlocked.
        AppConnect.getInstance(vip).awardPoints(VipActivity.TOOL1_PRICE + VipActivity.TOOL2_PRICE, (UpdatePointsNotifier) vip);
        unlock(vip, R.id.vip_button_open1);
        assertEquals("VIP专享|剩余积分：" + VipActivity.TOOL2_PRICE, ((TextView) vip.findViewById(R.id.vip_title_tv)).getText().toString());
        // After tool 1 is paid for, its stored key switches to the unlocked (true) form.
        assertEquals(Md5Utils.md5Tool1Key(true, Host.IMEI), store.findTool1ByName(Md5Utils.md5(Host.IMEI)));
        unlock(vip, R.id.vip_button_open2);
        assertEquals("VIP专享|剩余积分：0", ((TextView) vip.findViewById(R.id.vip_title_tv)).getText().toString());
        store.close();

        // Clearing the logs means only ad calls made by the new home screen and the screens opened
        // from it are counted.
        ShadowLog.clear();
        Activity home = Host.start(new Intent(vip, MainActivity.class));
        Activity screen = Host.open(home, R.id.menu_system_info);
        Activity tools = Host.open(home, R.id.menu_about);
        // With both tools paid, no popup, mini or banner ad may be logged.
        assertFalse(logged("AppConnect", "showPopAd") || logged("AppConnect", "showMiniAd") || logged("AppConnect", "showBannerAd"));
        // The fourth tool now opens the sensor check rather than the VIP screen.
        assertTrue(Host.open(tools, R.id.fourth_tool_bg) instanceof SensorActivity);

        vip.findViewById(R.id.vip_btn_back).performClick();
        assertTrue(vip.isFinishing());
    }
}
