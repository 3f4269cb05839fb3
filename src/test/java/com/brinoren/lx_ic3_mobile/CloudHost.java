package com.brinoren.lx_ic3_mobile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXRequestManagerImpl;
import com.cynebex.ic3.mobile.framework.constants.LXBuildConstants;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The host's part in a run against the cloud stand-in, done before the app is created (the test
 * class is {@code @LazyApplication(ON)}): the flavor setting that picks the QA automation build type
 * and that build type's address file on the device's external storage. A new process would also
 * have no request manager yet; Robolectric keeps the last test's, built for its address.
 */
public final class CloudHost {

    private CloudHost() {
    }

    public static void pointTheAppAt(String address) throws Exception {
        System.setProperty("ic3.flavor", "qaauto");
        File qaauto = new File(Environment.getExternalStorageDirectory(), "AutoTester/Config/qaauto.txt");
        qaauto.getParentFile().mkdirs();
        Files.write(qaauto.toPath(), ("{\"qaauto\":{\"url1\":\"" + address + "\",\"url2\":\"" + address + "\"}}")
                .getBytes(StandardCharsets.UTF_8));
        newRequestManager();
    }

    /** Back to the default flavor, for the tests that follow in this process. */
    public static void restore() throws Exception {
        System.clearProperty("ic3.flavor");
        LXBuildConstants.IS_QA_AUTO_BUILD = false;
        LXBuildConstants.QA_AUTO_DEALER_API_URL = null;
        newRequestManager();
    }

    /**
     * The app's scheduled retrieve, run now: the app runs it every 30 seconds on a real-time
     * executor that the test's clock does not drive. Nothing runs while no user is signed in (the
     * app holds no login token), as the app then retrieves nothing.
     */
    public static void scheduledRetrieve() {
        try {
            Field loginToken = LXRequestManagerImpl.class.getDeclaredField("obLoginToken");
            loginToken.setAccessible(true);
            if (loginToken.get(LXRequestManagerImpl.instance()) == null) {
                return;
            }
            Method retrieve = LXRequestManagerImpl.class.getDeclaredMethod("retrieveRequest");
            retrieve.setAccessible(true);
            retrieve.invoke(LXRequestManagerImpl.instance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The condition, with the app's scheduled retrieve run once a second while it is awaited. */
    public static BooleanSupplier retrieving(BooleanSupplier condition) {
        long[] next = {System.currentTimeMillis() + 1000};
        return () -> {
            if (System.currentTimeMillis() > next[0]) {
                scheduledRetrieve();
                next[0] = System.currentTimeMillis() + 1000;
            }
            return condition.getAsBoolean();
        };
    }

    /**
     * Waits at most 30 s for the condition, with the app's scheduled retrieve run once a second and
     * the main thread's clock running on meanwhile (ten times as fast), as a device's does: the app
     * holds the thermostat's answers until its own values have stood for 15 s.
     */
    public static void awaitAnswer(BooleanSupplier condition) throws InterruptedException {
        BooleanSupplier answered = retrieving(condition);
        for (long end = System.currentTimeMillis() + 30000; !answered.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            AppHost.idle();
        }
    }

    /**
     * The old manager is signed out (its queue and retrieves end) and the old app's framework
     * objects leave the event bus, as they would with their process; the app's start makes the next.
     */
    private static void newRequestManager() throws Exception {
        if (LXFrameworkApplication.getInstance() != null) {
            Method unregister = LXFrameworkApplication.class.getDeclaredMethod("unregisterApiInstances", boolean.class);
            unregister.setAccessible(true);
            unregister.invoke(LXFrameworkApplication.getInstance(), true);
        }
        Field instance = LXRequestManagerImpl.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            // Its queue thread runs the sign-out's cancellations, then ends with its process.
            Field queue = LXRequestManagerImpl.class.getDeclaredField("obHandler");
            queue.setAccessible(true);
            Looper looper = ((Handler) queue.get(instance.get(null))).getLooper();
            ((LXRequestManagerImpl) instance.get(null)).userLoggedOut();
            looper.quitSafely();
            looper.getThread().join(5000);
            instance.set(null, null);
        }
    }
}
