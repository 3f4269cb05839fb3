/*
 * Drives the start of the app as a user would. Each test launches from the launcher, clicks the
 * sign-in or demo buttons, and checks what the next activity shows and the framework application's
 * mock-API flag. AppHost sets up a session and device id before each test and ends the process
 * after it. openDemoHome is the shared path from sign-in into the demo home, and swipeToNextPage
 * moves the home's zone pager.
 */
package com.brinoren.lx_ic3_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.home.LMHomeActivity;
import com.brinoren.lx_ic3_mobile.home.ZonePagerAdapter;
import com.brinoren.lx_ic3_mobile.login.LMLoginActivity;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The jobs that start the app, each from the launcher as a person would go: the sign-in check,
 * demo mode in and out, the zones of the demo home, the side menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void device() throws Exception {
        AppHost.newSession();
        AppHost.giveDeviceId();
    }

    @After
    public void endTheProcess() throws Exception {
        AppHost.endProcess();
    }

    @Test
    public void signInWithAnEmptyEmailOrPasswordAsksForAllFields() {
        Activity login = AppHost.launch();
        TextView message = login.findViewById(R.id.message_label);

        login.findViewById(R.id.sign_in_button).performClick();
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("Please fill in all fields.", message.getText().toString());

        // The message is cleared first, so the next assertion proves the click set it again: an
        // email with a password of only spaces still counts as unfilled.
        message.setText("");
        ((TextView) login.findViewById(R.id.email_field)).setText("owner@example.com");
        ((TextView) login.findViewById(R.id.password_field)).setText("   ");
        login.findViewById(R.id.sign_in_button).performClick();
        assertEquals("Please fill in all fields.", message.getText().toString());
    }

    @Test
    public void demoModeOpensTheDemoHomeAndExitDemoReturnsToSignIn() {
        Activity home = openDemoHome();
        assertTrue(LXFrameworkApplication.getInstance().isMockApi());
        assertEquals("My Home", text(home.getWindow().getDecorView(), R.id.home_label));
        // The demo has one home, so there is no way back to a homes list.
        assertEquals(View.GONE, home.findViewById(R.id.back_button).getVisibility());

        TextView exitDemo = home.findViewById(R.id.title_label);
        assertEquals("exit demo", exitDemo.getText().toString());
        // The title slot holds the "exit demo" label. Clicking it must lead to sign-in with the
        // mock API turned off again.
        exitDemo.performClick();
        Activity next = AppHost.next(home);
        assertTrue(String.valueOf(next), next instanceof LMLoginActivity);
        assertFalse(LXFrameworkApplication.getInstance().isMockApi());
    }

    /**
     * The pages go by system id: first the one-zone system of demo_non_zoned.json (named by its
     * system), then the three zones of demo_zoned.json. Zone 1 follows no schedule (its schedule id
     * is a manual one), so it shows its mode.
     */
    @Test
    public void swipingShowsEachZonesTemperatureHumidityAndScheduleOrMode() {
        Activity home = openDemoHome();
        ViewPager pager = home.findViewById(R.id.zone_pager);
        // Four pages: the one-zone system and three zones, matching the four rows of pages below.
        assertEquals(4, pager.getAdapter().getCount());

        String[][] pages = {
                {"Guest House", "72", "42%", "Spring/Fall"},
                {"Main Floor", "73", "46%", "Summer"},
                {"Upstairs", "71", "44%", "heat & cool"},
                {"Basement", "67", "50%", "Winter"},
        };
        for (int page = 0; page < pages.length; page++) {
            // Page 0 shows on opening, so a swipe comes only before each later page.
            if (page > 0) {
                swipeToNextPage(home, pager);
            }
            assertEquals(page, pager.getCurrentItem());
            // Zone values are read from the adapter's cached fragment view for that page. The zone
            // name is read from the activity's window, outside the pager.
            View zone = ((ZonePagerAdapter) pager.getAdapter()).getCachedFragment(page).getView();
            String[] shown = {text(home.getWindow().getDecorView(), R.id.zone_label),
                    text(zone, R.id.current_temp_value), text(zone, R.id.humidity_value), text(zone, R.id.mode_label)};
            assertEquals(Arrays.toString(pages[page]), Arrays.toString(shown));
        }
    }

    @Test
    public void theMenuButtonSlidesInTheSideMenuWithItsEntries() {
        Activity home = openDemoHome();
        home.findViewById(R.id.menu_button).performClick();
        // Advances the main looper by one second of clock time so the slide-in ends before the
        // menu's position is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View menu = home.findViewById(R.id.system_settings_menu_screen);
        int[] at = new int[2];
        menu.getLocationInWindow(at);
        // The menu's window x plus its width must equal the window width, so the menu lies fully
        // in view against the right edge.
        assertEquals(home.getWindow().getDecorView().getWidth(), at[0] + menu.getWidth());

        ViewGroup list = home.findViewById(R.id.system_settings_menu_list_view);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only rows the list holds as children are read, so an entry that was never laid out
            // would be missing from the three.
            entries.add(text(list.getChildAt(i), R.id.settings_menu_title));
        }
        assertEquals(Arrays.asList("notifications", "edit schedule", "settings"), entries);
    }

    private static Activity openDemoHome() {
        Activity login = AppHost.launch();
        login.findViewById(R.id.demo_button).performClick();
        Activity home = AppHost.next(login);
        // The activity's string is the failure message, so a wrong next screen names itself in the
        // report.
        assertTrue(String.valueOf(home), home instanceof LMHomeActivity);
        return home;
    }

    /** A finger dragged from the right of the pager to its left. */
    private static void swipeToNextPage(Activity activity, View pager) {
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // Points are in window coordinates: the finger runs at 90% of the pager's height from 90%
        // to 10% of its width. For a pager at x 0 and 1000 px wide it goes from 900 to 100, and
        // move 5 lands at 900 + (100 - 900) * 5 / 10 = 500.
        float y = at[1] + pager.getHeight() * 0.9f;
        float from = at[0] + pager.getWidth() * 0.9f;
        float to = at[0] + pager.getWidth() * 0.1f;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        // Ten moves 20 ms apart and the lift 20 ms after the last make a 220 ms drag, so the pager
        // sees a velocity as well as a distance.
        for (int step = 1; step <= 10; step++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE,
                    from + (to - from) * step / 10, y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, to, y, 0));
        // Idles so the page change settles before the current item is asserted.
        AppHost.idle();
    }

    private static String text(View view, int id) {
        // The id must name a TextView in the view's tree, or the cast or null lookup throws.
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
