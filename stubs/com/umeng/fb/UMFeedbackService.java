/*
 * Stand-in for the Umeng feedback SDK (not the real SDK): opening feedback and the reply
 * notification are only logged under the tag "Umeng"; no feedback screen is shown.
 */
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public final class UMFeedbackService {
    public static void enableNewReplyNotification(Context context, NotificationType notification) {
        Log.i("Umeng", "feedback replies by " + notification);
    }

    public static void openUmengFeedbackSDK(Context context) {
        Log.i("Umeng", "open feedback");
    }
}
