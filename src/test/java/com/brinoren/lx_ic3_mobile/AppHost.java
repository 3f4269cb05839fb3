package com.brinoren.lx_ic3_mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part in the UI tests: a device id, the launcher activity started from the manifest,
 * the activities that the app starts followed as Android would start them, and the main looper run.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Every device has an ANDROID_ID; Robolectric gives none. */
    public static void giveDeviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "3f2a9c41d7b86e05");
    }

    /**
     * A new process has chosen no home, system or zone yet; Robolectric keeps static state from
     * test to test, so a test that starts the app calls this first.
     */
    public static void newSession() {
        AppSession.getInstance().setHomeId(null);
        AppSession.getInstance().setSystemId(null);
        AppSession.getInstance().setZoneId(0);
        AppSession.getInstance().setSelectedIndex(0);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Starts the activity that an intent names, as the system would. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the next activity that the given one asked for, or returns null when it asked for none. */
    public static Activity next(Activity from) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // a system screen (such as the permission request) names no class of the app: not started
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent == null ? null : start(intent);
    }
}
