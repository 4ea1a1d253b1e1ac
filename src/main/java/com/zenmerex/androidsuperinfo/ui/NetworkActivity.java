/*
 * Shows sixteen telephony facts as a two-column list. Each row is a map with a title taken from
 * the network_item_titles string array and an info string read from TelephonyManager. Numeric
 * states are turned into labels by the static helpers and by inline switches. A SimpleAdapter
 * binds the rows to the list once. Then a Timer fires a NetworkRefreshTask every second, given
 * this activity and a NetworkInfoHandler, until onDestroy cancels it.
 */
package com.zenmerex.androidsuperinfo.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.SimpleAdapter;

import com.zenmerex.androidsuperinfo.R;
import com.zenmerex.androidsuperinfo.widget.CornerListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * <p>
 * <code>NetworkActivity</code> 网络信息
 * </p>
 */
public class NetworkActivity extends Activity {

    private CornerListView listView;
    private Button backButton;

    /**
     * Row titles by index. The array must hold at least 16 entries, because onCreate reads
     * titles[0] through titles[15] and a shorter array throws ArrayIndexOutOfBoundsException.
     */
    String[] titles;

    SimpleAdapter adapter;
    /**
     * A raw list of row maps backing the adapter. A row's position matches the index of its title.
     * The field is package-private, so other classes in this package can reach it.
     */
    List infoList;

    TelephonyManager telephonyManager;

    /**
     * Created and started at the end of onCreate and cancelled in onDestroy.
     */
    private Timer timer;

    /**
     * Maps a call-state code to a display label. Any code no case matches keeps the default label,
     * so an unexpected value such as 7 returns the default.
     */
    static String callStateInfo(int state) {
        String info = "获取不到";
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                info = "无状态";
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                info = "电话呼入";
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                info = "接起电话";
                break;
        }
        return info;
    }

    /**
     * Same pattern as callStateInfo: the four data-activity codes get labels, and anything else,
     * such as DATA_ACTIVITY_DORMANT, returns the default.
     */
    static String dataActivityInfo(int dataActivity) {
        String info = "获取不到";
        switch (dataActivity) {
            case TelephonyManager.DATA_ACTIVITY_IN:
                info = "正在接收数据";
                break;
            case TelephonyManager.DATA_ACTIVITY_OUT:
                info = "正在发送数据";
                break;
            case TelephonyManager.DATA_ACTIVITY_INOUT:
                info = "正在接收和发送数据";
                break;
            case TelephonyManager.DATA_ACTIVITY_NONE:
                info = "无数据发送和接收";
                break;
        }
        return info;
    }

    /**
     * Maps the four data-connection states. Any other value falls back to the default label.
     */
    static String dataStateInfo(int dataState) {
        String info = "获取不到";
        switch (dataState) {
            case TelephonyManager.DATA_CONNECTED:
                info = "已连接";
                break;
            case TelephonyManager.DATA_CONNECTING:
                info = "正在链接";
                break;
            case TelephonyManager.DATA_DISCONNECTED:
                info = "断开";
                break;
            case TelephonyManager.DATA_SUSPENDED:
                info = "暂停";
                break;
        }
        return info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network);

        listView = (CornerListView) findViewById(R.id.network_infoList);
        backButton = (Button) findViewById(R.id.network_btn_return);

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        // 返回
        backButton.setOnClickListener(new NetworkFinishListener(this));

        // Loaded before any row is built, because every row reads its title from this array by a
        // fixed index.
        titles = getResources().getStringArray(R.array.network_item_titles);

        // 初始化网络信息
        infoList = new ArrayList();

        // 0
        Map info0 = new HashMap();
        info0.put("title", titles[0]);
        // Each row is read once here. The list starts as this snapshot, with row 0 holding the
        // call state.
        info0.put("info", callStateInfo(telephonyManager.getCallState()));
        infoList.add(info0);

        // 1
        Map info1 = new HashMap();
        info1.put("title", titles[1]);
        info1.put("info", dataActivityInfo(telephonyManager.getDataActivity()));
        infoList.add(info1);

        // 2
        Map info2 = new HashMap();
        info2.put("title", titles[2]);
        info2.put("info", dataStateInfo(telephonyManager.getDataState()));
        infoList.add(info2);

        // 3
        Map info3 = new HashMap();
        String deviceId = telephonyManager.getDeviceId();
        info3.put("title", titles[3]);
        info3.put("info", deviceId);
        infoList.add(info3);

        // 4
        Map info4 = new HashMap();
        info4.put("title", titles[4]);
        info4.put("info",
                telephonyManager.getDeviceSoftwareVersion());
        infoList.add(info4);

        // 5
        Map info5 = new HashMap();
        info5.put("title", titles[5]);
        info5.put("info", telephonyManager.getLine1Number());
        infoList.add(info5);

        // 6
        Map info6 = new HashMap();
        info6.put("title", titles[6]);
        info6.put("info", telephonyManager.getNetworkCountryIso());
        infoList.add(info6);

        // 7
        Map info7 = new HashMap();
        info7.put("title", titles[7]);
        info7.put("info", telephonyManager.getNetworkOperator());
        infoList.add(info7);

        // 8
        Map info8 = new HashMap();
        info8.put("title", titles[8]);
        info8.put("info",
                telephonyManager.getNetworkOperatorName());
        infoList.add(info8);

        // 9
        Map info9 = new HashMap();
        info9.put("title", titles[9]);
        // Only the nine listed types get a name. Any other code, such as NETWORK_TYPE_LTE or
        // NETWORK_TYPE_UNKNOWN, falls through to the default label.
        int networkType = telephonyManager.getNetworkType();
        String info9Info = "获取不到";
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_CDMA:
                info9Info = "CDMA";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                info9Info = "EDGE";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                info9Info = "EVDO0";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                info9Info = "EVDOA";
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
                info9Info = "GPRS";
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                info9Info = "HSDPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                info9Info = "HSPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                info9Info = "HSUPA";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                info9Info = "UMTS";
                break;
        }
        info9.put("info", info9Info);
        infoList.add(info9);

        // 10
        Map info10 = new HashMap();
        info10.put("title", titles[10]);
        // PHONE_TYPE_SIP is not listed, so it shows the default label rather than a system name.
        int phoneType = telephonyManager.getPhoneType();
        String info10Info = "获取不到";
        switch (phoneType) {
            case TelephonyManager.PHONE_TYPE_CDMA:
                info10Info = "CDMA制式";
                break;
            case TelephonyManager.PHONE_TYPE_GSM:
                info10Info = "GSM制式";
                break;
            case TelephonyManager.PHONE_TYPE_NONE:
                info10Info = "未知制式";
                break;
        }
        info10.put("info", info10Info);
        infoList.add(info10);

        // 11
        Map info11 = new HashMap();
        info11.put("title", titles[11]);
        info11.put("info",
                telephonyManager.getSimCountryIso());
        infoList.add(info11);

        // 12
        Map info12 = new HashMap();
        info12.put("title", titles[12]);
        info12.put("info",
                telephonyManager.getSimSerialNumber());
        infoList.add(info12);

        // 13
        Map info13 = new HashMap();
        info13.put("title", titles[13]);
        // Six SIM states are named. A code outside them keeps the default label.
        int simState = telephonyManager.getSimState();
        String info13Info = "获取不到";
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                info13Info = "SIM卡未找到";
                break;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                info13Info = "SIM卡PIN被锁定";
                break;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                info13Info = "SIM卡PUK被锁定";
                break;
            case TelephonyManager.SIM_STATE_READY:
                info13Info = "SIM卡可用";
                break;
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                info13Info = "SIM卡网络被锁定";
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                info13Info = "SIM未知";
                break;
        }
        info13.put("info", info13Info);
        infoList.add(info13);

        // 14
        Map info14 = new HashMap();
        info14.put("title", titles[14]);
        info14
                .put("info", telephonyManager.getSubscriberId());
        infoList.add(info14);

        // 15
        Map info15 = new HashMap();
        info15.put("title", titles[15]);
        boolean isNetworkRoaming = telephonyManager.isNetworkRoaming();
        // Concatenating with an empty string turns the boolean into the text true or false.
        info15.put("info", isNetworkRoaming + "");
        infoList.add(info15);

        // The from and to arrays pair by position: "title" goes to network_item_title and "info"
        // goes to network_item_info.
        adapter = new SimpleAdapter(this, infoList,
                R.layout.network_item_info, new String[] {"title", "info" },
                new int[] { R.id.network_item_title, R.id.network_item_info });
        listView.setAdapter(adapter);

        timer = new Timer();
        NetworkInfoHandler handler = new NetworkInfoHandler(this);
        NetworkRefreshTask task = new NetworkRefreshTask(this, handler);
        // Delay 0 means the first run is immediate, then the task repeats every 1000 ms. The task
        // runs on the Timer's own thread, not the UI thread.
        timer.schedule(task, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy. Without this the Timer thread would keep firing the
        // task after the activity is gone.
        timer.cancel();
        super.onDestroy();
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
