/*
 * Refreshes NetworkActivity's three live rows on the thread that owns this handler. For the one
 * message code it checks, it reads call state, data activity and data state from the activity's
 * TelephonyManager. It turns each into text with NetworkActivity's static helpers and stores it
 * under "info" in list entries 0, 1 and 2.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

final class NetworkInfoHandler extends Handler {
    final NetworkActivity activity;

    NetworkInfoHandler(NetworkActivity networkActivity) {
        this.activity = networkActivity;
    }

    /**
     * Re-reads the rows that change while the screen is open: call state, data activity and data
     * state.
     */
    public final void handleMessage(Message msg) {
        if (msg.what == 65540) {
            ((Map) activity.infoList.get(0)).put("info", NetworkActivity.callStateInfo(activity.telephonyManager.getCallState()));
            ((Map) activity.infoList.get(1)).put("info", NetworkActivity.dataActivityInfo(activity.telephonyManager.getDataActivity()));
            ((Map) activity.infoList.get(2)).put("info", NetworkActivity.dataStateInfo(activity.telephonyManager.getDataState()));
            // The maps were changed in place, so without this notification the list keeps drawing
            // the old text.
            activity.adapter.notifyDataSetChanged();
        }
    }
}
