package com.zenmerex.androidsuperinfo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;

import static android.os.Looper.getMainLooper;

/**
 * The host's part that a phone plays for the app: what installing a targetSdk-19 app grants, a
 * device id, and starting the activities that the app asks for.
 */
public final class Host {
    public static final String IMEI = "860000000000001";

    public static Application install() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
        return app;
    }

    /** Starts the launcher activity and lets the splash run out. */
    public static Activity launch() throws Exception {
        Application app = install();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launcher);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        return splash;
    }

    /** Starts, as the system would, the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one last asked for. */
    public static Activity next(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** A device that has been through the splash, on the home screen. */
    public static Activity home() throws Exception {
        shadowOf(launch()).getNextStartedActivity();
        return start(new Intent(RuntimeEnvironment.getApplication(), com.zenmerex.androidsuperinfo.ui.MainActivity.class));
    }

    /** Taps the view, lets the app's delays run out and starts the activity it asked for. */
    public static Activity open(Activity from, int viewId) throws Exception {
        from.findViewById(viewId).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return next(from);
    }

    /** Ends, as the system does, a screen that the user has left: pause, stop and destroy. */
    public static void destroy(Activity activity) {
        Instrumentation system = ShadowInstrumentation.getInstrumentation();
        system.callActivityOnPause(activity);
        system.callActivityOnStop(activity);
        system.callActivityOnDestroy(activity);
    }

    /** Runs the main looper until the condition holds, for work that other threads post to it. */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
    }

    public static void texts(View view, StringBuilder out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
