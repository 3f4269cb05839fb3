/*
 * Starts each test on the demo's home screen, then works the mode screen, the weather screen, the
 * notifications list and the alert popup, checking both what they show and what they write into
 * the model kept by LXModelManager. Small helpers read a screen back as one joined string (rows,
 * today, popup, statusRows), so most assertions compare a single line of visible text. Some tests
 * first change model nodes, such as alert and reminder times, so the screens have fixed ages to
 * show. The model is reached by system id and path. The main looper is advanced by hand wherever a
 * layout, animation or pager scroll must settle before a view is read.
 */
package com.brinoren.lx_ic3_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.home.LMHomeActivity;
import com.brinoren.lx_ic3_mobile.home.ZonePagerAdapter;
import com.brinoren.lx_ic3_mobile.notifications.LMNotificationsActivity;
import com.brinoren.lx_ic3_mobile.select_mode.LMSelectModeActivity;
import com.brinoren.lx_ic3_mobile.weather.LMWeatherActivity;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXAlertsActive;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXReminders;
import com.cynebex.ic3.mobile.model.LXRemindersConfig;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXZones;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The jobs of the mode screen, the weather, the notifications and the alert popup,
 * each from the app's start in demo mode (sign-in screen, demo button, home screen).
 */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensJobsTest {

    /**
     * System id that the second swipe on the home pager lands on, with zone 1; its model holds the
     * active alert and the filter reminder that the notification and popup tests use.
     */
    private static final String ZONED = "ba0a682e-2ce6-2802-ccbad4e7e640395c0";
    /**
     * System id whose zone 0 the mode tests change, whose temperature scale the weather test sets
     * to Celsius, and whose reminder the popup test clears last.
     */
    private static final String SINGLE = "34c5969e-f3e1-a265-1e6d8942bb4131641";
    /**
     * Read by rows. The first id is the container whose children are the rows, and a child counts
     * only if the second id is found in it. Every id from index 1 on is a text joined into the
     * row, so each hourly row reads as "1:00pm 41°".
     */
    private static final int[] HOURS = {R.id.weather_hourly_forecast_container, R.id.weather_hourly_forecast_time, R.id.weather_hourly_forecast_temp};
    /**
     * Container first, then only the title text, so each notification row is reduced to its title.
     */
    private static final int[] TITLES = {R.id.system_settings_menu_list_view, R.id.settings_menu_title};
    /**
     * Day, high and low per weekly row, giving for example "Thursday 58° 40°".
     */
    private static final int[] DAYS = {R.id.weather_weekly_temp, R.id.weather_week_temp_day, R.id.weather_week_temp_high, R.id.weather_week_temp_low};

    /** A new process measures its screen anew and has shown no alert yet; Robolectric keeps statics. */
    @Before
    public void newProcess() throws Exception {
        AppHost.newSession();
        AppHost.giveDeviceId();
        // The old repository is unregistered through its getter before its static field is
        // cleared; after clearing, this call could no longer reach it.
        AlertRepository.getInstance().unregister();
        setStatic(AlertRepository.class, "instance", null);
    }

    @After
    public void endTheProcess() throws Exception {
        AppHost.endProcess();
    }

    @Test
    public void selectModeChangesTheModeTheScheduleAndTheFan() {
        Activity home = demoHome();
        assertEquals("Spring/Fall", modeLabel(home));
        // choose returns the mode screen it used. A plain mode such as heat finishes that screen
        // at once, while "schedule IQ" below keeps it open for the smart away dialog.
        assertTrue(choose(home, "heat").isFinishing());
        assertEquals(LXPeriod.LXSystemMode.SYSTEMMODEHEAT, zone(SINGLE, 0).getStatus().getPeriod().getSystemMode());
        assertEquals("heat", modeLabel(home));

        choose(home, "Summer");
        // Picking the Summer program stores schedule id 1 in zone 0's config, and the zone page's
        // label follows it.
        assertEquals(Integer.valueOf(1), zone(SINGLE, 0).getConfig().getScheduleId());
        assertEquals("Summer", modeLabel(home));

        // With smart away off (settings > away), the first schedule asks for it first.
        LXFrameworkApplication.getInstance().getSystemApi().setSmartAwayEnabled(SINGLE, false);
        Activity screen = choose(home, "schedule IQ");
        assertFalse(screen.isFinishing());
        Dialog smartAway = ShadowDialog.getLatestDialog();
        assertEquals("enable smart away", text(smartAway.findViewById(R.id.title_label)));
        // While the dialog is up the schedule is still Summer's 1; only its ok button switches
        // zone 0 to schedule 0.
        assertEquals(Integer.valueOf(1), zone(SINGLE, 0).getConfig().getScheduleId());
        smartAway.findViewById(R.id.ok_button).performClick();
        assertEquals(Integer.valueOf(0), zone(SINGLE, 0).getConfig().getScheduleId());
        // The mode screen stayed open for the dialog, so it is closed with its x; idling lets the
        // home screen rebuild its page before the label is read.
        screen.findViewById(R.id.navigation_x_button).performClick();
        AppHost.idle();
        assertEquals("schedule IQ", modeLabel(home));

        // The status panel shows a running fan with its mode's icon.
        String[][] fans = {{"on", "FANMODEON", ", fan running:status_bar_fan_on_icon"},
                {"circulate", "FANMODECIRCULATE", ", fan running:status_bar_fan_circulate_icon"}, {"auto", "FANMODEAUTO", ""}};
        // Each row gives the cell to tap, the fan mode enum name expected in the model, and what
        // that mode adds to the status panel. "on" thus expects "[air
        // purifier:pure_air_filter_icon, fan running:status_bar_fan_on_icon]", and "auto" leaves
        // the purifier row alone.
        for (String[] fan : fans) {
            choose(home, fan[0]);
            assertEquals(fan[1], zone(SINGLE, 0).getStatus().getPeriod().getFanMode().name());
            assertEquals("[air purifier:pure_air_filter_icon" + fan[2] + "]", statusRows(home).toString());
        }
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void onATabletTheModeDialogClosesWithItsXAfterARotation() {
        // On this large landscape screen the mode button shows a dialog rather than opening the
        // mode screen.
        Activity home = demoHome();
        AppHost.tap(home.findViewById(R.id.mode_schedules_button));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppHost.recreate();
        // The dialog is fetched again after the recreation instead of reusing the one shown before
        // it.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        AppHost.tap(shown.findViewById(R.id.navigation_x_button));
        assertFalse(shown.isShowing());
    }

    @Test
    public void aModeChosenForTheSecondZoneChangesThatZoneAlone() {
        Activity home = demoHome();
        ViewPager pager = home.findViewById(R.id.zone_pager);
        // The first swipe moves to a page whose label and set points are kept to compare once the
        // other zone has been changed.
        swipeLeft(home, pager);
        // the Summer program's set points follow the period in force at the time of day
        String first = modeLabel(home) + " " + setPoints(home);
        assertTrue(first, first.startsWith("Summer "));
        swipeLeft(home, pager);
        // After two swipes the session points at ZONED's zone 1, whose demo values give "heat &
        // cool 69/76".
        assertEquals(ZONED, AppSession.getInstance().getSystemId());
        assertEquals(1, AppSession.getInstance().getZoneId());
        assertEquals("heat & cool 69/76", modeLabel(home) + " " + setPoints(home));

        choose(home, "cool");
        assertEquals("cool", modeLabel(home));
        swipeRight(home, pager);
        assertEquals(0, AppSession.getInstance().getZoneId());
        // Cool applied to zone 1 leaves the first page's mode and set points as they were.
        assertEquals(first, modeLabel(home) + " " + setPoints(home));
    }

    @Test
    public void weatherShowsTodayTheHoursAndTheDaysInTheSystemsUnitAndThePollenPage() {
        Activity home = demoHome();
        Activity weather = openWeather(home);
        // Demo values in Fahrenheit with wind in mph.
        assertEquals("41° Partly sunny 55° 38°, rain 10 %, humidity 55 %, wind 8 mph", today(weather));
        assertEquals("1:00pm 41°, 2:00pm 45°, 3:00pm 49°, 4:00pm 52°, 5:00pm 54°, 6:00pm 55°", rows(weather, HOURS));
        assertEquals("Thursday 58° 40°, Friday 61° 45°, Saturday 57° 47°, Sunday 50° 36°, Monday 54° 34°", rows(weather, DAYS));

        // The second page rates pollen, UV and air quality on a meter.
        ViewPager pages = weather.findViewById(R.id.weather_pager);
        swipeLeft(weather, pages);
        // The pollen, UV and air quality page is page index 1.
        assertEquals(1, pages.getCurrentItem());
        ViewGroup types = weather.findViewById(R.id.weather_type_button_wrapper);
        List<String> levels = new ArrayList<>();
        // Each type button is clicked, then the level is read from where the meter's ticker lands,
        // pairing the button's text with that level.
        for (int i = 0; i < types.getChildCount(); i++) {
            types.getChildAt(i).performClick();
            levels.add(text(types.getChildAt(i)) + " " + tickedLevel(weather));
        }
        assertEquals("[tree moderate, weed low, grass low, mold moderate, uv index low, air quality good]", levels.toString());

        // With the system set to Celsius (settings), the screen shows Celsius.
        weather.findViewById(R.id.weather_bottom_home).performClick();
        // The scale is set through the system API after returning home, and the weather screen is
        // opened anew to show it. In the asserted strings 41°F becomes (41−32)×5/9 = 5.0°, 55°F
        // (12.8) shows as 13.0°, and 8 mph shows as 13 km/h.
        LXFrameworkApplication.getInstance().getSystemApi().setTemperatureScale(SINGLE, LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC);
        weather = openWeather(home);
        assertEquals("5.0° Partly sunny 13.0° 3.0°, rain 10 %, humidity 55 %, wind 13 km/h", today(weather));
        assertTrue(rows(weather, HOURS).startsWith("1:00pm 5.0°, 2:00pm 7.0°, "));
        assertTrue(rows(weather, DAYS).startsWith("Thursday 14.0° 4.0°, "));
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void notificationsAreFilteredExpandedClearedAndPutOff() {
        Activity home = demoHome();
        swipeLeft(home, home.findViewById(R.id.zone_pager));
        assertEquals(ZONED, AppSession.getInstance().getSystemId());
        // The demo's alert came an hour ago; its filter reminder expired ten days ago.
        long now = System.currentTimeMillis() / 1000;
        activeAlerts().get(0).getAlert().setTimestampLast(String.valueOf(now - 3600));
        LXReminders filter = reminder(ZONED);
        filter.getStatus().setReminderExpiredTime(String.valueOf(now - 10 * 86400));

        home.findViewById(R.id.menu_button).performClick();
        // One second on the main looper lets the opened menu lay out its rows before its first row
        // is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView menu = home.findViewById(R.id.system_settings_menu_list_view);
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        Activity screen = AppHost.next(home);
        assertTrue(String.valueOf(screen), screen instanceof LMNotificationsActivity);
        ListView list = screen.findViewById(R.id.system_settings_menu_list_view);
        assertEquals("Communication Problem, replace filter 1", rows(screen, TITLES));

        // Clicked in this order and read after each click. The type buttons pick warnings,
        // reminders, alerts and then all, so the two time buttons that follow act on every type.
        // The alert is listed under warnings, and "alerts" shows nothing.
        int[] filters = {R.id.notifications_top_button_warnings, R.id.notifications_top_button_reminders,
                R.id.notifications_top_button_alert, R.id.notifications_top_button_type_all,
                R.id.notifications_top_button_time_24hours, R.id.notifications_top_button_time_30days};
        List<String> filtered = new ArrayList<>();
        for (int button : filters) {
            screen.findViewById(button).performClick();
            filtered.add(text(screen.findViewById(button)) + ": " + rows(screen, TITLES));
        }
        assertEquals("[warnings: Communication Problem, reminders: replace filter 1, alerts: , "
                + "all: Communication Problem, replace filter 1, last 24 hours: Communication Problem, "
                + "last 30 days: Communication Problem, replace filter 1]", filtered.toString());

        // A tapped cell opens its details; opening another closes it.
        View alertCell = list.getChildAt(1);
        View details = alertCell.findViewById(R.id.notifications_whole_description);
        alertCell.findViewById(R.id.notifications_cell).performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        assertEquals("Alert Code  105", text(alertCell, R.id.notifications_description_alert_code));
        list.getChildAt(2).findViewById(R.id.notifications_cell).performClick();
        // Opening the second cell closes the first cell's details, leaving at most one open.
        assertEquals(View.GONE, details.getVisibility());

        // Clear removes the alert; "1 week" in the remind-later list puts the reminder off.
        alertCell.findViewById(R.id.notifications_button_clear).performClick();
        assertEquals("replace filter 1", rows(screen, TITLES));
        assertTrue(activeAlerts().isEmpty());
        // The remind-later spinner is taken from child 1, which is now the reminder row.
        Spinner remindLater = list.getChildAt(1).findViewById(R.id.notification_remind_spinner);
        assertEquals("1 week", ((RemindLaterOption) remindLater.getItemAtPosition(2)).getLabel());
        // Passing false selects without animation. Selecting position 2 sets the reminder time to
        // 7 × 86400 = 604800 seconds and ends its expired state, so no row is left.
        remindLater.setSelection(2, false);
        assertEquals("", rows(screen, TITLES));
        assertEquals(Integer.valueOf(7 * 86400), filter.getConfig().getReminderTime());
        assertFalse(filter.getStatus().getReminderExpired());
    }

    @Test
    public void thePopupShowsTheTopAlertThenTheRemindersAndClosesPutsOffAndClears() {
        Activity home = demoHome();
        // The home screen opens the popup by itself for ZONED's active alert.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("warning zoning Communication Problem [clear, close]", popup(popup));
        // Close only dismisses; the alert stays active, unlike clear.
        popup.findViewById(R.id.button_close).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1, activeAlerts().size());

        // The next screen shows the next entry, an expired reminder, here put off to a picked date.
        openWeather(home);
        popup = ShadowDialog.getLatestDialog();
        assertEquals("reminder replace filter 1 [clear, remind later]", popup(popup));
        ((Spinner) popup.findViewById(R.id.spinner_remind)).setSelection(RemindLaterOption.CUSTOM.ordinal(), false);
        AppHost.idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_MONTH, 10);
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.findViewById(R.id.datepicker_dialog_button_set).performClick();
        AppHost.idle();
        assertFalse(reminder(ZONED).getStatus().getReminderExpired());
        // Ten days ahead expects 864000 seconds, with up to 3600 seconds of slack around that
        // value.
        assertEquals(10 * 86400, reminder(ZONED).getConfig().getReminderTime(), 3600);

        // Then the other system's reminder: clear asks about service first, then clears it.
        popup = ShadowDialog.getLatestDialog();
        assertEquals("reminder replace filter 1 [clear, remind later]", popup(popup));
        popup.findViewById(R.id.button_clear).performClick();
        // Clearing this reminder first shows a dealer-service question in a new popup.
        popup = ShadowDialog.getLatestDialog();
        assertEquals("reminder Please contact your dealer to schedule service. [no, yes]", popup(popup));
        popup.findViewById(R.id.button_close).performClick();
        assertFalse(popup.isShowing());
        // Answering with the close button still disables SINGLE's reminder and ends its expired
        // state.
        assertFalse(reminder(SINGLE).getConfig().getEnabled());
        assertFalse(reminder(SINGLE).getStatus().getReminderExpired());
    }

    private static Activity demoHome() {
        Activity login = AppHost.launch();
        login.findViewById(R.id.demo_button).performClick();
        Activity home = AppHost.next(login);
        assertTrue(String.valueOf(home), home instanceof LMHomeActivity);
        return home;
    }

    /**
     * Reflection with a null receiver sets a static field, even a private one.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static LXZones zone(String systemId, int zoneId) {
        // Zones are model nodes at "/zones/zones?id_" plus the zone number, e.g.
        // "/zones/zones?id_1" for ZONED's second zone.
        return (LXZones) LXModelManager.getInstance().getNodeWithSysId(systemId, "/zones/zones?id_" + zoneId);
    }

    /** The shown zone page's mode or schedule; the pager makes its pages anew when the model changes. */
    private static String modeLabel(Activity home) {
        ViewPager pager = home.findViewById(R.id.zone_pager);
        // The view is looked up through the adapter's cached fragment on each call, so a page made
        // anew is read rather than an old one.
        return text(((ZonePagerAdapter) pager.getAdapter()).getCachedFragment(pager.getCurrentItem()).getView(), R.id.mode_label);
    }

    /** The heat and cool set points that the home screen shows for its zone. */
    private static String setPoints(Activity home) {
        return text(home.findViewById(R.id.left_set_point_container), R.id.set_point) + "/"
                + text(home.findViewById(R.id.right_set_point_container), R.id.set_point);
    }

    /** Opens the mode screen from the home screen's mode button and taps the named cell. */
    private static Activity choose(Activity home, String cellText) {
        // The same button opens the mode screen on a phone; the tablet case uses a dialog and is
        // not driven through here.
        AppHost.tap(home.findViewById(R.id.mode_schedules_button));
        Activity screen = AppHost.next(home);
        assertTrue(String.valueOf(screen), screen instanceof LMSelectModeActivity);
        ListView list = screen.findViewById(R.id.select_mode_list_view);
        for (int position = 0; position < list.getCount(); position++) {
            // Selecting each position scrolls it into view so that its cell exists. A ListView
            // holds only its visible children, so the child index is the position minus the first
            // visible one: position 7 with position 5 at the top is child 2.
            list.setSelection(position);
            AppHost.idle();
            View cell = list.getChildAt(position - list.getFirstVisiblePosition());
            if (cellText.equals(text(cell, R.id.mode_cell_text))) {
                AppHost.tap(cell);
                return screen;
            }
        }
        // Failing here names the missing cell, rather than tapping a wrong one.
        throw new AssertionError("no cell " + cellText);
    }

    /** The rows of the home screen's status panel, each as its label and icon. */
    private static List<String> statusRows(Activity home) {
        ListView rows = home.findViewById(R.id.left_status_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // The adapter builds every row with no recycled view, so rows scrolled out of sight
            // are read too. Each icon is named by the resource entry it was created from, e.g.
            // "status_bar_fan_on_icon".
            View row = rows.getAdapter().getView(i, null, rows);
            shown.add(text(row, R.id.status_label) + ":" + home.getResources().getResourceEntryName(
                    shadowOf(((ImageView) row.findViewById(R.id.status_icon)).getDrawable()).getCreatedFromResId()));
        }
        return shown;
    }

    private static Activity openWeather(Activity home) {
        home.findViewById(R.id.weather_button).performClick();
        Activity weather = AppHost.next(home);
        assertTrue(String.valueOf(weather), weather instanceof LMWeatherActivity);
        return weather;
    }

    private static String today(Activity weather) {
        View page = weather.findViewById(R.id.weather_pager);
        return text(page, R.id.weather_cur_temp) + " " + text(page, R.id.weather_description) + " "
                + text(page, R.id.weather_cur_high) + " " + text(page, R.id.weather_cur_low)
                + ", rain " + text(page, R.id.weather_rain_value) + ", humidity " + text(page, R.id.weather_humidity_value)
                + ", wind " + text(page, R.id.weather_wind_value);
    }

    /** The shown rows of a list or box (its id first), each as its texts, once it is laid out again. */
    private static String rows(Activity screen, int... box) {
        // 100 ms on the main looper lets a list changed by a click lay itself out again before its
        // children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup rows = screen.findViewById(box[0]);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Hidden children and children without the second id, such as rows of another layout,
            // are skipped. An empty result joins to "", which the notification test asserts once
            // both entries are gone.
            if (rows.getChildAt(i).getVisibility() == View.VISIBLE && rows.getChildAt(i).findViewById(box[1]) != null) {
                List<String> row = new ArrayList<>();
                for (int text = 1; text < box.length; text++) {
                    row.add(text(rows.getChildAt(i), box[text]));
                }
                shown.add(String.join(" ", row));
            }
        }
        return String.join(", ", shown);
    }

    /** The meter label that the ticker points at, once the screen is laid out again. */
    private static String tickedLevel(Activity weather) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup labels = weather.findViewById(R.id.weather_gradient_meter_labels);
        View ticker = weather.findViewById(R.id.weather_ticker_wrapper);
        // The ticker's vertical centre is matched to the label whose top-to-bottom span contains
        // it, with the bottom excluded. A ticker at y 120 and 20 tall gives 130, which falls in a
        // label from 100 to 140.
        float at = ticker.getY() + ticker.getHeight() / 2f;
        for (int i = 0; i < labels.getChildCount(); i++) {
            if (labels.getChildAt(i).getTop() <= at && at < labels.getChildAt(i).getBottom()) {
                return text(labels.getChildAt(i));
            }
        }
        // Nothing found yields a string naming the position, so the failing assertion shows where
        // the ticker stood.
        return "none at " + at;
    }

    /** A finger dragged from the right of a pager to its left. */
    private static void swipeLeft(Activity activity, View pager) {
        swipe(activity, pager, 0.9f, 0.1f);
    }

    private static void swipeRight(Activity activity, View pager) {
        swipe(activity, pager, 0.1f, 0.9f);
    }

    private static void swipe(Activity activity, View pager, float fromPart, float toPart) {
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // Points are in window coordinates because the events go through the activity. On a pager
        // 1000 wide at x 0, a left swipe runs from 900 to 100 along its middle.
        float y = at[1] + pager.getHeight() / 2f, from = at[0] + pager.getWidth() * fromPart, to = at[0] + pager.getWidth() * toPart;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        // Ten moves 20 ms apart cover the distance in equal steps, 80 px each in that example, and
        // the release comes at 220 ms.
        for (int step = 1; step <= 10; step++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, from + (to - from) * step / 10, y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, to, y, 0));
        // the pager settles as the screen draws its frames
        Canvas screen = new Canvas(Bitmap.createBitmap(pager.getRootView().getWidth(), pager.getRootView().getHeight(), Bitmap.Config.ARGB_8888));
        // Each frame advances the looper 100 ms and draws the whole window, which lets the pager's
        // scroll go on and settle; a final second finishes what is left.
        for (int frame = 0; frame < 10; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            pager.getRootView().draw(screen);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @SuppressWarnings("unchecked")
    private static List<LXAlertsActive> activeAlerts() {
        // The active alert list of ZONED, the only system read here for alerts.
        return (List<LXAlertsActive>) LXModelManager.getInstance().getNodeWithSysId(ZONED, "/alerts/active/active");
    }

    /** A system's filter reminder in the model. */
    @SuppressWarnings("unchecked")
    private static LXReminders reminder(String systemId) {
        for (LXReminders each : (List<LXReminders>) LXModelManager.getInstance().getNodeWithSysId(systemId, "/reminders/reminders")) {
            // Only the first reminder of kind KINDFILTER1 is returned; a system with none fails
            // the test.
            if (each.getConfig().getKind() == LXRemindersConfig.LXKind.KINDFILTER1) {
                return each;
            }
        }
        throw new AssertionError("no filter reminder");
    }

    /** The popup's title, equipment, message and buttons as shown. */
    private static String popup(Dialog popup) {
        assertTrue(popup.isShowing());
        List<String> buttons = new ArrayList<>();
        ViewGroup row = popup.findViewById(R.id.buttons_container);
        for (int i = 0; i < row.getChildCount(); i++) {
            // A spinner in the buttons row is reported as "remind later", since it has no text of
            // its own.
            buttons.add(row.getChildAt(i) instanceof Spinner ? "remind later" : text(row.getChildAt(i)));
        }
        View equipment = popup.findViewById(R.id.equipment_name);
        // The equipment name is included only when visible, giving for example "warning zoning
        // Communication Problem [clear, close]".
        return text(popup.findViewById(R.id.dialog_title)) + (equipment.getVisibility() == View.VISIBLE ? " " + text(equipment) : "")
                + " " + text(popup.findViewById(R.id.message_title)) + " " + buttons;
    }
}
