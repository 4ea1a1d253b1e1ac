/*
 * Drives the CPU, disc, battery and system screens under Robolectric and checks what each displays
 * against an independent source: the host's /proc/cpuinfo and cpufreq files, shadowed memory and
 * StatFs figures, a hand-built battery broadcast, or Build constants. Each test reaches its screen
 * through Host from the home activity and, where the screen has a back or close button, ends by
 * clicking it and checking that the activity finishes. Digit images are compared by resource id,
 * so the helpers assume each family of number drawables has consecutive ids starting at its zero.
 * Timed refreshes are observed by clearing a view and then waiting through Host.await until the
 * screen fills it again.
 */
package com.zenmerex.androidsuperinfo.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenmerex.androidsuperinfo.Host;
import com.zenmerex.androidsuperinfo.R;
import com.zenmerex.androidsuperinfo.animation.FillRotateAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** CPU, disc, battery and system screens (J8, J9, J10, J11). */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * Reads a TextView's current text as a plain String, so it compares equal to expected literals
     * whatever spans it carries.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource id that the ImageView's current drawable was created from, as
     * recorded by Robolectric's drawable shadow, so digits can be checked as R.drawable ids.
     */
    private static int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Returns the value of the first /proc/cpuinfo line whose text before the first colon,
     * trimmed, equals key: for "Hardware\t: Board" and the key "Hardware" it returns "Board".
     * Later lines with the same key, such as repeated per-core blocks, are ignored. An absent key
     * gives "", so on such a host the screen must show an empty text. It reads the real file of
     * the machine running the test.
     */
    private static String cpuInfo(String key) throws IOException {
        for (String line : Files.readAllLines(Paths.get("/proc/cpuinfo"))) {
            if (line.contains(":") && line.substring(0, line.indexOf(':')).trim().equals(key)) {
                return line.substring(line.indexOf(':') + 1).trim();
            }
        }
        return "";
    }

    /**
     * Turns a cpu0 cpufreq file, which holds kHz, into four MHz digits, thousands first: 1512000
     * kHz gives 1512 MHz and {1, 5, 1, 2}. Only the lowest four decimal digits survive. A file
     * that cannot be read yields {0, 0, 0, 0}, so the screen is then expected to show zeros too.
     */
    private static int[] mhzDigits(String file) {
        int mhz = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/" + file))) {
            // Integer division drops the sub-MHz remainder, so 1512999 kHz still reads as 1512.
            mhz = Integer.parseInt(reader.readLine().trim()) / 1000;
        } catch (IOException e) {
            // a missing file reads 0
        }
        // Each element is one decimal digit from 0 to 9, ready to be added to R.drawable.number_0.
        return new int[] { mhz / 1000 % 10, mhz / 100 % 10, mhz / 10 % 10, mhz % 10 };
    }

    @Test
    public void cpuScreenShowsCpuinfoAndFrequenciesAndRefreshesTheCurrentOne() throws Exception {
        Activity cpu = Host.open(Host.home(), R.id.menu_hardware);
        assertEquals(cpuInfo("Processor"), text(cpu, R.id.cpu_textview_name));
        assertEquals(cpuInfo("BogoMIPS"), text(cpu, R.id.cpu_textview_bogomips));
        assertEquals(cpuInfo("CPU implementer"), text(cpu, R.id.cpu_textview_implementer));
        assertEquals(cpuInfo("CPU part"), text(cpu, R.id.cpu_textview_part));
        assertEquals(cpuInfo("Hardware"), text(cpu, R.id.cpu_textview_hardware));

        // Both digit arrays are read before the screen's refresh is awaited, so the current one
        // can go stale; the check below allows for that.
        int[] max = mhzDigits("cpuinfo_max_freq");
        int[] current = mhzDigits("scaling_cur_freq");
        for (int i = 0; i < 4; i++) {
            // Expects digit d to appear as R.drawable.number_0 + d, then clears the matching
            // instantaneous-frequency image so the await below can tell when a refresh has redrawn
            // it.
            assertEquals(R.drawable.number_0 + max[i], image(cpu, R.id.cpu_imageview_max_frequency_0 + i));
            ((ImageView) cpu.findViewById(R.id.cpu_imageview_instantaneous_frequency_0 + i)).setImageDrawable(null);
        }
        // Waits until the last of the four instantaneous digits is set again, which shows that one
        // refresh has run after the clearing.
        Host.await(() -> ((ImageView) cpu.findViewById(R.id.cpu_imageview_instantaneous_frequency_3)).getDrawable() != null);
        int[] shown = new int[4];
        for (int i = 0; i < 4; i++) {
            // Turns each resource id back into a digit by subtracting number_0, so shown can be
            // compared with mhzDigits output.
            shown[i] = image(cpu, R.id.cpu_imageview_instantaneous_frequency_0 + i) - R.drawable.number_0;
        }
        // the current frequency may change between the app's read and the test's
        assertTrue(java.util.Arrays.equals(current, shown) || java.util.Arrays.equals(mhzDigits("scaling_cur_freq"), shown));
        // Once the screen is open, the pointer image must carry the rotating fill animation.
        assertTrue(cpu.findViewById(R.id.cpu_imageview_pointer).getAnimation() instanceof FillRotateAnimation);
        cpu.findViewById(R.id.cpu_btn_back).performClick();
        assertTrue(cpu.isFinishing());
    }

    @Test
    public void discShowsTheDevicesMemoryAndStorage() throws Exception {
        // The shadowed ActivityManager reports 1536 MiB available, which the screen must print as
        // "1536MB".
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 1536L * 1024 * 1024;
        shadowOf((ActivityManager) Host.install().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // With Robolectric's 4096-byte StatFs block, 2,000,000 blocks make 8,192,000,000 bytes,
        // which truncates to 7812 MiB, and 500,000 available blocks make 1953 MiB. The progress
        // bar must hold the used part, 7812 - 1953 = 5859.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2000000, 500000, 500000);
        // Removed external storage drives the screen's no-card branch for the SD total text, the
        // read-speed text and the stop button.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);

        Activity disc = Host.open(Host.home(), R.id.menu_network);
        assertEquals("1536MB", text(disc, R.id.available_memory_text));
        // Total memory is compared with the activity's own static reader, because it comes from
        // the host rather than from a shadow.
        assertEquals(DiscActivity.getTotalMemory() + "MB", text(disc, R.id.total_memory_text));
        assertEquals("1953MB", text(disc, R.id.internal_memory_available_text));
        assertEquals("7812MB", text(disc, R.id.internal_memory_total_text));
        assertEquals(7812 - 1953, ((ProgressBar) disc.findViewById(R.id.internal_storage_progress)).getProgress());
        assertEquals("无", text(disc, R.id.sd_card_total_text));
        assertEquals("暂无", text(disc, R.id.disc_read_speed_text));

        // Counting shown dialogs before the click proves that the no-card path only shows a toast
        // and opens no dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        disc.findViewById(R.id.disc_stop_button).performClick();
        assertEquals("您的手机没有内存卡或不支持扩展内存卡！", ShadowToast.getTextOfLatestToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        disc.findViewById(R.id.disc_start_button).performClick();
        assertTrue(disc.isFinishing());
    }

    @Test
    public void sdSpeedTestRunsInAModalDialogAndKeepsItsResult() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A mounted card of 4,000,000 blocks at 4096 bytes is exactly 15625 MiB, so no truncation
        // is involved here.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4000000, 1000000, 1000000);
        Activity disc = Host.open(Host.home(), R.id.menu_network);
        assertEquals("15625MB", text(disc, R.id.sd_card_total_text));

        disc.findViewById(R.id.disc_stop_button).performClick();
        // The speed test's dialog is taken as the most recent dialog Robolectric recorded.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A back key press must leave the dialog showing, so it stays open until the speed test
        // closes it.
        dialog.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
        // Host.await lets the speed test run until the dialog dismisses itself.
        Host.await(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        // Each speed must be an integer part, a dot and exactly two decimals, followed by MB/s,
        // for example "12.34MB/s".
        String speed = "\\d+\\.\\d\\dMB/s";
        assertTrue(text(disc, R.id.disc_write_speed_text).matches(speed));
        assertTrue(text(disc, R.id.disc_read_speed_text).matches(speed));
        // The detection time uses two digits each for three date fields and for hours and minutes,
        // with no seconds.
        assertTrue(text(disc, R.id.disc_detection_time_text).matches("\\d\\d-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // A fresh DiscActivity must show the read speed measured by the earlier instance, so the
        // result outlives the activity that produced it.
        Activity again = Host.start(new Intent(disc, DiscActivity.class));
        assertEquals(text(disc, R.id.disc_read_speed_text), text(again, R.id.disc_read_speed_text));
    }

    /**
     * Builds a charging, healthy, USB-powered battery broadcast at the given level out of a scale
     * of 100, at 3900 mV and 315 tenths of a degree Celsius, the unit BatteryManager uses for
     * EXTRA_TEMPERATURE. Only the level varies between calls.
     */
    private static Intent battery(int level) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3900)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
    }

    /**
     * Works like image but reads a view's background, which is where the large level digits are
     * drawn.
     */
    private static int background(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void batteryShowsTheBroadcastValuesAndLevelDigits() throws Exception {
        Activity battery = Host.open(Host.home(), R.id.menu_screen);
        // The broadcast is only queued here; idling the main looper delivers it to the screen's
        // receiver before the asserts run.
        battery.sendBroadcast(battery(87));
        shadowOf(getMainLooper()).idle();
        assertEquals("充电中", text(battery, R.id.statusText));
        assertEquals("良好", text(battery, R.id.healthText));
        // Each text view is checked against the broadcast field it displays: temperatureText holds
        // the plug source, voltageText the scale, technologyText the level, chargingText the
        // voltage, timeText the temperature and capacityText the technology.
        assertEquals("USB供电", text(battery, R.id.temperatureText));
        assertEquals("100%", text(battery, R.id.voltageText));
        assertEquals("87%", text(battery, R.id.technologyText));
        assertEquals("3900mV", text(battery, R.id.chargingText));
        // 315 tenths of a degree is shown truncated to whole degrees, as "31℃".
        assertEquals("31℃", text(battery, R.id.timeText));
        assertEquals("Li-ion", text(battery, R.id.capacityText));
        // At level 87 the hundreds view is hidden, the tens view shows 8 and the units view shows
        // 7, each as a big_number background.
        assertEquals(View.GONE, battery.findViewById(R.id.phoneicon).getVisibility());
        assertEquals(R.drawable.big_number_8, background(battery, R.id.batterycondicon));
        assertEquals(R.drawable.big_number_7, background(battery, R.id.plugicon));
        assertNotNull(((ImageView) battery.findViewById(R.id.batteryicon)).getDrawable());
        // levelText is filled later than the broadcast fields, so the test waits for it to end in
        // the minutes suffix and then requires only digits before that suffix.
        Host.await(() -> text(battery, R.id.levelText).endsWith("分钟"));
        assertTrue(text(battery, R.id.levelText).matches("\\d+分钟"));

        battery.sendBroadcast(battery(100));
        shadowOf(getMainLooper()).idle();
        // At 100 the hundreds view becomes visible and shows 1, and both lower digits show 0.
        assertEquals(View.VISIBLE, battery.findViewById(R.id.phoneicon).getVisibility());
        assertEquals(R.drawable.big_number_1, background(battery, R.id.phoneicon));
        assertEquals(R.drawable.big_number_0, background(battery, R.id.batterycondicon));
        assertEquals(R.drawable.big_number_0, background(battery, R.id.plugicon));
        battery.sendBroadcast(battery(0));
        shadowOf(getMainLooper()).idle();
        // Level 0 prints "0%" and hides the hundreds view again.
        assertEquals("0%", text(battery, R.id.technologyText));
        assertEquals(View.GONE, battery.findViewById(R.id.phoneicon).getVisibility());
        battery.findViewById(R.id.btn_close).performClick();
        assertTrue(battery.isFinishing());
    }

    @Test
    public void closedScreensStopRefreshing() throws Exception {
        Activity home = Host.home();
        Activity cpu = Host.open(home, R.id.menu_hardware);
        Activity disc = Host.open(home, R.id.menu_network);
        Activity battery = Host.open(home, R.id.menu_screen);
        // All three screens are destroyed before any of their views is cleared, so a write seen
        // later can only come from work still scheduled after destruction.
        for (Activity screen : new Activity[] { cpu, disc, battery }) {
            Host.destroy(screen);
        }
        // Idling runs anything already queued at destroy time before the views are blanked.
        shadowOf(getMainLooper()).idle();
        ImageView current = (ImageView) cpu.findViewById(R.id.cpu_imageview_instantaneous_frequency_3);
        current.setImageDrawable(null);
        TextView memory = (TextView) disc.findViewById(R.id.available_memory_text);
        memory.setText("");
        TextView uptime = (TextView) battery.findViewById(R.id.levelText);
        uptime.setText("");
        // Host.await serves here only as a 1.5 s wall-clock delay, during which any remaining
        // timer could write to the cleared views.
        long end = System.currentTimeMillis() + 1500;
        Host.await(() -> System.currentTimeMillis() > end);
        // Each cleared view must still be empty, showing that none of the three screens refreshes
        // after it is destroyed.
        assertNull(current.getDrawable());
        assertEquals("", memory.getText().toString());
        assertEquals("", uptime.getText().toString());
    }

    @Test
    public void systemScreenShowsTheBuildValues() throws Exception {
        Activity system = Host.open(Host.home(), R.id.menu_sensor);
        // Each field must equal the Build constant Robolectric reports, with SDK_INT rendered as a
        // decimal string.
        assertEquals(Build.VERSION.RELEASE, text(system, R.id.system_release));
        assertEquals(Build.VERSION.SDK_INT + "", text(system, R.id.system_sdk_int));
        assertEquals(Build.MODEL, text(system, R.id.system_model));
        assertEquals(Build.FINGERPRINT, text(system, R.id.system_fingerprint));
        system.findViewById(R.id.btn_system_back).performClick();
        assertTrue(system.isFinishing());
    }
}
