/*
 * Stand-in for the Umeng analytics agent (not the real SDK): each call is only logged under the
 * tag "Umeng".
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
    public static void onError(Context context) {
        Log.i("Umeng", "error report " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i("Umeng", "pause " + context.getClass().getSimpleName());
    }

    public static void onResume(Context context) {
        Log.i("Umeng", "resume " + context.getClass().getSimpleName());
    }
}
