/*
 * Robolectric tests that drive the app through Host. Each test reaches the home screen, opens a
 * screen by clicking a view, and checks its texts and where its controls lead. The network test
 * first sets TelephonyManager values on the shadow. It then changes the call state to watch the
 * timed refresh, and after destroying the activity checks that the refresh has stopped.
 */
package com.zenmerex.androidsuperinfo.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmerex.androidsuperinfo.Host;
import com.zenmerex.androidsuperinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.Map;

/** About, author, help and network screens (J12, J13, J14, J15, J24). */
@RunWith(RobolectricTestRunner.class)
public class AboutNetworkTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutRowsLeadWhereTheySay() throws Exception {
        // Host.open clicks the view, idles the main looper for a second and starts the activity
        // the click asked for.
        Activity about = Host.open(Host.home(), R.id.menu_camera);
        ListView list = (ListView) about.findViewById(R.id.about_list);
        // Null marks the feedback row, which starts no activity and is checked through the log
        // afterwards.
        Class<?>[] screens = { AuthorActivity.class, HelpActivity.class, null, GuideActivity.class };
        for (int row = 0; row < 4; row++) {
            // getView builds the row view that performItemClick needs, so the list's item listener
            // gets the same position as a real tap.
            list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
            if (screens[row] != null) {
                // getNextStartedActivity consumes the recorded intent, so each row's check sees
                // only that row's start.
                assertEquals(screens[row].getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
            }
        }
        assertTrue(ShadowLog.getLogsForTag("Umeng").stream().anyMatch(log -> log.msg.equals("open feedback")));
        about.findViewById(R.id.btn_close).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void authorAndHelpShowTheirTextsAndClose() throws Exception {
        // The author screen's version and contact texts are compared with fixed strings.
        Activity author = Host.open(Host.home(), R.id.btn_help);
        assertEquals("beta v1.2.6", text(author, R.id.version));
        assertEquals("contact@example.com", text(author, R.id.email));
        author.findViewById(R.id.btn_close).performClick();
        assertTrue(author.isFinishing());

        // Help is started directly with an intent rather than through a click.
        Activity help = Host.start(new android.content.Intent(author, HelpActivity.class));
        assertTrue(text(help, R.id.help_info_textview).startsWith("1.屏幕检测"));
        help.findViewById(R.id.help_close_button).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void networkShowsThePhonesValuesAndRefreshesTheCallState() throws Exception {
        Context app = Host.install();
        // Values are set on the shadow before the screen opens, since the assertions right after
        // opening expect them already in the rows.
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setNetworkOperatorName("China Mobile");
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        phone.setIsNetworkRoaming(false);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);

        NetworkActivity network = (NetworkActivity) Host.open(Host.home(), R.id.menu_screen_lock);
        assertEquals(16, network.adapter.getCount());
        assertEquals("运营商名称", ((Map) network.adapter.getItem(8)).get("title"));
        assertEquals("China Mobile", ((Map) network.adapter.getItem(8)).get("info"));
        assertEquals(Host.IMEI, ((Map) network.adapter.getItem(3)).get("info"));
        assertEquals("SIM卡可用", ((Map) network.adapter.getItem(13)).get("info"));
        assertEquals("false", ((Map) network.adapter.getItem(15)).get("info"));
        assertEquals("无状态", ((Map) network.adapter.getItem(0)).get("info"));

        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        // await pumps the main looper in 20 ms steps, at most 500 of them (about 10 seconds),
        // until row 0 shows the new state.
        Host.await(() -> "电话呼入".equals(((Map) network.adapter.getItem(0)).get("info")));
        assertEquals("电话呼入", ((Map) network.adapter.getItem(0)).get("info"));
        network.findViewById(R.id.network_btn_return).performClick();
        assertTrue(network.isFinishing());

        // After destroy, the call state goes back to idle and 1.5 seconds of pumping pass; row 0
        // keeping the ringing text shows the refresh stopped with the activity.
        Host.destroy(network);
        shadowOf(getMainLooper()).idle();
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        long end = System.currentTimeMillis() + 1500;
        Host.await(() -> System.currentTimeMillis() > end);
        assertEquals("电话呼入", ((Map) network.adapter.getItem(0)).get("info"));
    }
}
