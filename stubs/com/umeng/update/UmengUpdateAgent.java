/*
 * Stand-in for the Umeng update check (not the real SDK): the check is only logged under the tag
 * "Umeng"; no update is offered.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public final class UmengUpdateAgent {
    public static void update(Context context) {
        Log.i("Umeng", "update check");
    }
}
