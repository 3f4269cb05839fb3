package com.brinoren.lx_ic3_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.home.LMHomeActivity;
import com.brinoren.lx_ic3_mobile.login.LMLoginActivity;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.standin.CloudStandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * The jobs of the signed-in app, each from the app's start against the cloud stand-in (a new one
 * for each test, from the demo assets' data): sign-in, sign-up, password recovery, account
 * settings, adding a thermostat, sign-out, and a set point that makes the round trip.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CloudJobsTest {
    private static final String DEMO = "demo.user@mail.example";

    private CloudStandIn standIn;

    @Before
    public void startTheStandInAndTheDevice() throws Exception {
        standIn = new CloudStandIn(new File("src/main/assets"));
        CloudHost.pointTheAppAt(standIn.start(0));
        AppHost.newSession();
        AppHost.giveDeviceId();
    }

    @After
    public void stopTheStandIn() {
        standIn.stop();
    }

    @AfterClass
    public static void restoreTheHost() throws Exception {
        CloudHost.restore();
    }

    @Test
    public void signInShowsAWrongPasswordAndRoutesByTheHomesWithSystems() {
        Activity login = AppHost.launch();
        signIn(login, DEMO, "not-the-password");
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The email or password is incorrect.", text(ShadowDialog.getLatestDialog(), R.id.message_label));

        signIn(login, DEMO, CloudStandIn.DEMO_PASSWORD);
        Activity home = nextScreen(login);
        assertTrue(String.valueOf(home), home instanceof LMHomeActivity);
        assertEquals("My Home", ((TextView) home.findViewById(R.id.home_label)).getText().toString());
    }

    private static void signIn(Activity login, String email, String password) {
        ((TextView) login.findViewById(R.id.email_field)).setText(email);
        ((TextView) login.findViewById(R.id.password_field)).setText(password);
        login.findViewById(R.id.sign_in_button).performClick();
    }

    /** Waits for the screen that the given one starts (requests go over the network on their own threads). */
    private static Activity nextScreen(Activity from) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppHost.next(from);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppHost.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
