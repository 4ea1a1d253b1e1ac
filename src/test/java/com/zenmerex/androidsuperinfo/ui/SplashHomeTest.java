/*
 * Follows the launch path from splash through the guide to home, then checks home's menu routing,
 * its one-time notice and its ad logging. Robolectric gives each test fresh preferences and
 * databases, so every test starts as a first launch on a new device unless it writes state itself.
 */
package com.zenmerex.androidsuperinfo.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import com.zenmerex.androidsuperinfo.Host;
import com.zenmerex.androidsuperinfo.R;
import com.zenmerex.androidsuperinfo.animation.Rotate3DAnimation;
import com.zenmerex.androidsuperinfo.security.Md5Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Splash, guide and home (J1, J2, J3, J24). */
@RunWith(RobolectricTestRunner.class)
public class SplashHomeTest {

    @Test
    public void splashOpensGuideOnNewVersionThenHomeAndRecordsTheDeviceOnce() throws Exception {
        // On a first launch the splash starts the guide and finishes itself.
        Activity splash = Host.launch();
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // With "126" stored as versionCode in the SET preferences, the next launch goes to home
        // instead of the guide.
        splash.getSharedPreferences("SET", 0).edit().putString("versionCode", "126").commit();
        Activity again = Host.launch();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // After two launches the tool table must hold exactly one row for the device, keyed by the
        // md5 of Host.IMEI, with both tool keys in their locked (false) form.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(again.getDatabasePath("tool.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor rows = db.rawQuery("select name, tool1, tool2 from tool", null);
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals(Md5Utils.md5(Host.IMEI), rows.getString(0));
        assertEquals(Md5Utils.md5Tool1Key(false, Host.IMEI), rows.getString(1));
        assertEquals(Md5Utils.md5Tool2Key(false, Host.IMEI), rows.getString(2));
        rows.close();
        db.close();
    }

    @Test
    public void lastGuidePageButtonOpensHomeAndClosesTheGuide() throws Exception {
        // Page index 3 is the fourth page; idling the looper lets the pager settle there before
        // its button is clicked.
        Activity guide = Host.next(Host.launch());
        ((ViewPager) guide.findViewById(R.id.guide_viewpager)).setCurrentItem(3);
        shadowOf(getMainLooper()).idle();

        Activity home = Host.open(guide, R.id.guide_four_main_btn);
        assertTrue(home instanceof MainActivity);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void homeRowsAndButtonsOpenWhatTheySay() throws Exception {
        MainActivity home = (MainActivity) Host.home();
        // The two arrays are parallel: each row id must start the class at the same index.
        int[] rows = { R.id.menu_system_info, R.id.menu_hardware, R.id.menu_network, R.id.menu_screen,
                R.id.menu_sensor, R.id.menu_camera, R.id.menu_screen_lock, R.id.menu_about, R.id.btn_help };
        Class<?>[] screens = { ScreenActivity.class, CpuActivity.class, DiscActivity.class, BatteryActivity.class,
                SystemActivity.class, AboutActivity.class, NetworkActivity.class, ToolKitActivity.class, AuthorActivity.class };
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // Only the first eight entries are checked for the 3D rotation; the help button at
            // index 8 is not.
            if (i < 8) {
                assertTrue(home.findViewById(rows[i]).getAnimation() instanceof Rotate3DAnimation);
            }
        }

        // The more button is checked only through the feedback line it logs.
        home.findViewById(R.id.btn_more).performClick();
        assertTrue(ShadowLog.getLogsForTag("Umeng").stream().anyMatch(log -> log.msg.equals("open feedback")));
    }

    @Test
    public void noticeShowsOncePerVersionAndClosesOnItsButton() throws Exception {
        Host.home();
        // Home's first start on a fresh install shows the notice dialog.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("重要提示", ((TextView) notice.findViewById(R.id.custom_dialog_title)).getText().toString());
        Button confirm = (Button) notice.findViewById(R.id.custom_dialog_confirm);
        assertEquals("知道了", confirm.getText().toString());
        confirm.performClick();
        assertFalse(notice.isShowing());

        // Starting home again must add no dialog, so the shown total stays one.
        Host.start(new android.content.Intent(notice.getContext(), MainActivity.class));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void newDeviceGetsTheInterstitialAd() throws Exception {
        // Home on a fresh install logs the popup ad call.
        Host.home();
        assertTrue(ShadowLog.getLogsForTag("AppConnect").stream().anyMatch(log -> log.msg.equals("showPopAd")));
    }
}
