package com.brinoren.lx_ic3_mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.cynebex.ic3.mobile.framework.smartaway.SmartAwayGeofenceManager;
import com.google.android.gms.location.Geofence;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The host's part in the UI tests: a device id, the launcher activity started from the manifest,
 * the activities that the app starts followed as Android would start them, and the main looper run.
 */
public final class AppHost {

    /** The started activities, the one in front last; the one in front alone is resumed. */
    private static final Deque<ActivityController<? extends Activity>> TASK = new ArrayDeque<>();

    private AppHost() {
    }

    /**
     * The app's process ends with the test, and its event bus with it: Robolectric keeps static
     * fields, and it clears the main looper with the bus's posts still in it, which would leave the
     * next test's bus waiting for them and its main-thread subscribers unserved. An {@code @After}.
     */
    public static void endProcess() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Every device has an ANDROID_ID; Robolectric gives none. */
    public static void giveDeviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "3f2a9c41d7b86e05");
    }

    /**
     * A new process has chosen no home, system or zone yet, and its device profile has measured no
     * screen; Robolectric keeps static state from test to test, so a test that starts the app
     * calls this first.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void newSession() throws ReflectiveOperationException {
        AppSession.getInstance().setHomeId(null);
        AppSession.getInstance().setSystemId(null);
        AppSession.getInstance().setZoneId(0);
        AppSession.getInstance().setSelectedIndex(0);
        for (String name : new String[] {"deviceType", "screenClass", "resources"}) {
            Field field = DeviceProfile.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType().isEnum() ? Enum.valueOf((Class) field.getType(), "UNKNOWN") : null);
        }
    }

    /** Runs the main looper; a finished activity in front goes, and the one under it comes back. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        while (TASK.size() > 1 && TASK.peekLast().get().isFinishing()) {
            TASK.removeLast().pause().stop().destroy();
            TASK.peekLast().restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A finger's tap at the middle of the part of a view that the screen shows, sent to its window
     * as the screen would send it; the view must be shown and have room there.
     */
    public static void tap(View view) {
        Rect shown = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            throw new AssertionError(view + " is not on the screen: " + shown);
        }
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, down + (action == MotionEvent.ACTION_UP ? 50 : 0), action, shown.exactCenterX(), shown.exactCenterY(), 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        // a list performs its click a moment after the finger leaves
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        idle();
    }

    /**
     * The request ids of the fences that the geofence manager last sent to Play services with
     * addGeofences; none when its last call removed them (a refresh removes them all and adds back
     * those of the systems left).
     */
    public static List<String> sentFences() {
        List<String> ids = new ArrayList<>();
        try {
            SmartAwayGeofenceManager manager = SmartAwayGeofenceManager.getInstance();
            Field action = SmartAwayGeofenceManager.class.getDeclaredField("pendingAction");
            Field sent = SmartAwayGeofenceManager.class.getDeclaredField("geofences");
            action.setAccessible(true);
            sent.setAccessible(true);
            if ("START".equals(String.valueOf(action.get(manager)))) {
                for (Object each : new ArrayList<>((List<?>) sent.get(manager))) {
                    ids.add(((Geofence) each).getRequestId());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return ids;
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() {
        // A new start: a new task (an earlier test's activities are left as they were).
        TASK.clear();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    /** Starts the activity that an intent names, as the system would. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The activity in front is paused and stopped behind the new one, as Android does; a
            // new task clears the old one.
            ActivityController<? extends Activity> covered = TASK.peekLast();
            if (covered != null) {
                covered.pause();
            }
            ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent).setup();
            if (covered != null) {
                covered.stop();
                if (covered.get().isFinishing()) {
                    TASK.removeLast().destroy();
                }
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                TASK.forEach(ActivityController::destroy);
                TASK.clear();
            }
            TASK.addLast(started);
            idle();
            return started.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity in front is made anew, as after a rotation, with its saved state. */
    public static Activity recreate() {
        Activity recreated = TASK.peekLast().recreate().get();
        idle();
        return recreated;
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
