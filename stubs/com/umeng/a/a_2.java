/*
 * Stand-in for the Umeng analytics SDK's setup call (not the real SDK): the call is only logged
 * under the tag "Umeng".
 */
package com.umeng.a;

import android.util.Log;

public final class a_2 {
    public static void a() {
        Log.i("Umeng", "setup");
    }
}
