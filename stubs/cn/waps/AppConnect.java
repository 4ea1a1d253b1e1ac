/*
 * Stand-in for the Waps ad and ad-points SDK (not the real SDK). Ads are only logged under the tag
 * "AppConnect"; nothing is shown. The points balance starts at 0; the app can only read and spend
 * it, and only a test's own awardPoints call raises it.
 */
package cn.waps;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

public final class AppConnect {
    private static final String TAG = "AppConnect";
    private static AppConnect instance;
    private static int balance;

    public static synchronized AppConnect getInstance(Context context) {
        if (instance == null) {
            instance = new AppConnect();
            Log.i(TAG, "connect " + context.getPackageName());
        }
        return instance;
    }

    public static AppConnect getInstance(String appId, String pid, Context context) {
        Log.i(TAG, "app " + appId + " channel " + pid);
        return getInstance(context);
    }

    public void close() {
        synchronized (AppConnect.class) {
            instance = null;
        }
        Log.i(TAG, "close");
    }

    public void initPopAd(Context context) {
        Log.i(TAG, "initPopAd");
    }

    public void showPopAd(Context context) {
        Log.i(TAG, "showPopAd");
    }

    /**
     * This stub only logs and leaves the container untouched, while the real Waps SDK puts a
     * banner ad into the given layout.
     */
    public void showBannerAd(Context context, LinearLayout container) {
        Log.i(TAG, "showBannerAd");
    }

    public void setAdBackColor(int color) {
        Log.i(TAG, "setAdBackColor " + Integer.toHexString(color));
    }

    public void setAdForeColor(int color) {
        Log.i(TAG, "setAdForeColor " + Integer.toHexString(color));
    }

    public void showMiniAd(Context context, LinearLayout container, int seconds) {
        Log.i(TAG, "showMiniAd");
    }

    public void showOffers(Context context) {
        Log.i(TAG, "showOffers");
    }

    public void getPoints(UpdatePointsNotifier notifier) {
        notifier.getUpdatePoints("积分", balance);
    }

    public void spendPoints(int amount, UpdatePointsNotifier notifier) {
        synchronized (AppConnect.class) {
            if (amount > balance) {
                notifier.getUpdatePointsFailed("积分不足");
                return;
            }
            balance -= amount;
        }
        notifier.getUpdatePoints("积分", balance);
    }

    public void awardPoints(int amount, UpdatePointsNotifier notifier) {
        synchronized (AppConnect.class) {
            balance += amount;
        }
        notifier.getUpdatePoints("积分", balance);
    }
}
