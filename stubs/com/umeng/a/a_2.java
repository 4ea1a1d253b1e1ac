/*
 * Stand-in for the Umeng analytics SDK's session calls (not the real SDK): each call is only
 * logged under the tag "Umeng".
 */
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public final class a_2 {
    public static void a() {
        Log.i("Umeng", "setup");
    }

    public static void c(Context context) {
        Log.i("Umeng", "error report " + context.getClass().getSimpleName());
    }

    public static void a(Context context) {
        Log.i("Umeng", "pause " + context.getClass().getSimpleName());
    }

    public static void b(Context context) {
        Log.i("Umeng", "resume " + context.getClass().getSimpleName());
    }
}
