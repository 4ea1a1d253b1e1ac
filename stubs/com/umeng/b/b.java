/*
 * Stand-in for the Umeng update check (not the real SDK): the check is only logged under the tag
 * "Umeng"; no update is offered.
 */
package com.umeng.b;

import android.content.Context;
import android.util.Log;

public final class b {
    public static void a(Context context) {
        Log.i("Umeng", "update check");
    }
}
