package com.brinoren.lx_ic3_mobile.system_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.AppHost;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.CloudHost;
import com.brinoren.lx_ic3_mobile.add_iComfort.LMAddiComfortActivity;
import com.brinoren.lx_ic3_mobile.home.LMHomeActivity;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.framework.model.LXRootResponse;
import com.cynebex.ic3.mobile.model.LXAddress;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXRemindersConfig;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemStatus;
import com.cynebex.ic3.standin.CloudStandIn;
import com.daltatix.commoncode.java.deviceparam.DeviceParamInfo;
import com.daltatix.commoncode.java.deviceparam.DeviceType;
import com.daltatix.commoncode.java.deviceparam.ScreenLockState;
import com.daltatix.commoncode.java.deviceparam.SystemParameterId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * The settings jobs of zoning, notifications, general, display and home info, each from the app's
 * start through the settings menu: in demo mode where the demo answers, else signed in to the cloud
 * stand-in. The screens are kept as Android keeps them: the one below pauses while the next is
 * shown and resumes when that one goes back.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MoreSettingsJobsTest {
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    private CloudStandIn standIn;

    /** The app's screens close, and the stand-in stops. */
    @After
    public void close() throws Exception {
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop().destroy();
        }
        if (standIn != null) {
            CloudHost.restore(); // the signed-in session ends before its server goes
            standIn.stop();
        }
        AppHost.endProcess();
    }

    @Test
    public void zoningGoesOffAndOnAndAZoneIsRenamed() throws Exception {
        Activity home = demoHome();
        ((ViewPager) home.findViewById(R.id.zone_pager)).setCurrentItem(1); // a page of the zoned system
        AppHost.idle();
        Activity zoning = open(settings(home), "zoning");
        assertEquals("[zoning [on], , zone 1 (main): Main Floor, zone 2: Upstairs, zone 3: Basement]", rows(zoning).toString());

        row(zoning, "zoning").findViewById(R.id.settings_menu_accessory_switch).performClick();
        await(() -> rows(zoning).size() == 1 && centralZoning());
        assertEquals("[zoning [off]]", rows(zoning).toString());
        row(zoning, "zoning").findViewById(R.id.settings_menu_accessory_switch).performClick();
        await(() -> rows(zoning).size() == 5 && !centralZoning());

        Activity zone = open(zoning, "zone 2");
        assertEquals("zone 2", title(zone));
        TextView name = row(zone, "zone name").findViewById(R.id.settings_menu_edittext);
        assertEquals("Upstairs", name.getText().toString());
        type(name, "Bonus Room");
        await(() -> "Bonus Room".equals(zoneName(1)));
        back();
        Activity settings = back(); // opened again, the zone list shows the new name
        assertEquals("zone 2: Bonus Room", rows(open(settings, "zoning")).get(3));
    }

    @Test
    public void remindersAreListedAndTheirTimesSetPickedOrDisabled() throws Exception {
        Activity reminders = open(settings(demoHome()), "notifications");
        assertEquals("reminders", title(reminders));
        assertEquals("[reminders, replace filter 1: 3 months, replace filter 2: disabled, replace UV bulb: 12 months, "
                + "replace humidifier pad: 12 months, PureAir maintenance: sensor based, maintenance reminder: 6 months]",
                rows(reminders).toString().replaceAll(" \\([^)]*\\)", ""));

        Activity filter2 = open(reminders, "replace filter 2");
        assertEquals("[disabled *, 3 months, 6 months, 12 months, 24 months, custom]", rows(filter2).toString());
        tap(filter2, "12 months");
        await(() -> reminder(LXRemindersConfig.LXKind.KINDFILTER2).getReminderTime() == 365 * 86400);
        back();
        assertTrue(rows(reminders).get(2), rows(reminders).get(2).startsWith("replace filter 2: 12 months (due on "));

        // A date two years ahead is picked on the custom row's calendar; then the reminder is disabled.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 2;
        Activity filter1 = open(reminders, "replace filter 1");
        pickDate(filter1, "custom", year);
        back();
        assertEquals("replace filter 1: custom (due on January 15, " + year + ")", rows(reminders).get(1));
        tap(filter1 = open(reminders, "replace filter 1"), "disabled");
        assertEquals("disabled *", rows(filter1).get(0));
        await(() -> Boolean.FALSE.equals(reminder(LXRemindersConfig.LXKind.KINDFILTER1).getEnabled()));
        back();
        assertEquals("replace filter 1: disabled", rows(reminders).get(1));

        // PureAir: from the sensors to the calendar, its period, a picked date and the calendar again.
        Activity pureAir = open(reminders, "PureAir maintenance");
        assertEquals("[sensor based *, calendar, run time, disabled]", rows(pureAir).toString());
        tap(pureAir, "calendar");
        assertEquals("[sensor based, calendar *, run time, disabled, , 3 months *, 6 months, 12 months, 24 months, custom]",
                rows(pureAir).toString());
        await(() -> reminder(LXRemindersConfig.LXKind.KINDPUREAIR).getReminderTime() == 91 * 86400);
        assertFalse(sensorsOn());
        pickDate(pureAir, "custom", year);
        await(() -> reminder(LXRemindersConfig.LXKind.KINDPUREAIR).getReminderTime() > 365 * 86400);
        int picked = reminder(LXRemindersConfig.LXKind.KINDPUREAIR).getReminderTime();
        tap(pureAir, "calendar"); // again: the picked date stays
        assertEquals("custom: due on January 15, " + year + " *", rows(pureAir).get(9));
        assertEquals(picked, (int) reminder(LXRemindersConfig.LXKind.KINDPUREAIR).getReminderTime());
        tap(pureAir, "sensor based");
        await(() -> sensorsOn() && !reminder(LXRemindersConfig.LXKind.KINDPUREAIR).getEnabled());
        assertEquals("[sensor based *, calendar, run time, disabled]", rows(pureAir).toString());
    }

    @Test
    public void displaySwitchesTheOutdoorSourceAndTheScaleThatTheHomeShows() throws Exception {
        Activity home = demoHome();
        LXPeriod period = system().getZones().getZones().get(0).getStatus().getPeriod(); // the schedule's, at this time of day
        assertEquals(period.getHsp(), Double.parseDouble(heat(home)), 0);
        Activity display = open(settings(home), "display");
        assertEquals("[display, weather [on], outdoor temperature: internet (default), indoor humidity [on], air purifier [on], , "
                + "temperature scale: fahrenheit °F]", rows(display).toString());

        // Without the outdoor weather there is no outdoor temperature to take from a source.
        row(display, "weather").findViewById(R.id.settings_menu_accessory_switch).performClick();
        await(() -> rows(display).size() == 6);
        assertEquals("weather [off]", rows(display).get(1));
        row(display, "weather").findViewById(R.id.settings_menu_accessory_switch).performClick();
        row(display, "indoor humidity").findViewById(R.id.settings_menu_accessory_switch).performClick();
        row(display, "air purifier").findViewById(R.id.settings_menu_accessory_switch).performClick();
        await(() -> rows(display).size() == 7);
        assertEquals("[display, weather [on], outdoor temperature: internet (default), indoor humidity [off], air purifier [off], , "
                + "temperature scale: fahrenheit °F]", rows(display).toString());

        Activity source = open(display, "outdoor temperature");
        assertEquals("[internet (default) *, outdoor sensor]", rows(source).toString());
        tap(source, "outdoor sensor");
        back();
        assertEquals("outdoor temperature: outdoor sensor", rows(display).get(2));
        Activity scale = open(display, "temperature scale");
        assertEquals("[fahrenheit °F *, celsius °C]", rows(scale).toString());
        tap(scale, "celsius");
        back();
        assertEquals("temperature scale: celsius °C", rows(display).get(6));
        back();
        back();
        assertEquals(period.getHspC(), Double.parseDouble(heat(home)), 0);
    }

    @Test
    public void generalShowsAboutTheLockAndTheDealerAndFindsADealer() throws Exception {
        Activity general = open(settings(cloudHome()), "general");
        assertEquals("[about, dealer info, screen lock: unlocked]", rows(general).toString());
        Activity about = open(general, "about");
        assertEquals("[thermostat, model: iComfort S30, control serial number: 6217T00006, control, Control Model Number: 104329-05, "
                + "Control Serial Number: 6217T00006, Control Hardware Revision: 3, Control Software Revision: 03.45.0218, "
                + "Serial Protocol Version: (4.4.2)3.1/AppMan: 3.45.218, system, Control Model Number: 105081-02, "
                + "Control Serial Number: 5117D00001, Control Hardware Revision: 2, Control Software Revision: 3.45.218]",
                rows(about).toString());
        assertEquals("[firmware version: 03.45.0218, last updated]", rows(open(about, "Control Software Revision")).toString());
        back();
        back();

        Activity lock = open(general, "screen lock");
        assertEquals("[unlocked *, partially locked, locked]", rows(lock).toString().replaceAll(" \\([^)]*\\)", ""));
        tap(lock, "locked");
        assertEquals("locked *", rows(lock).get(2).replaceAll(" \\([^)]*\\)", ""));
        await(() -> String.valueOf(ScreenLockState.LOCKED.getCode()).equals(DeviceParamInfo.getDeviceParamInfo(
                system().getDevices().getDevices(), SystemParameterId.lx_parameter_id_screen_locked.getValue(),
                DeviceType.THERMOSTAT, LXSystemConfig.LXLanguage.LANGUAGEENGLISH).getVersion()));
        back();
        // the cloud's answer comes back with a retrieve (the host counts each stopped screen as the
        // app leaving the foreground, where the app shows the cloud's copy again)
        await(CloudHost.retrieving(() -> "screen lock: locked".equals(rows(general).get(2))));

        Activity dealer = open(general, "dealer info");
        assertEquals("[name: Demo Heating & Cooling, country/region: US, address 1: 200 Service Road, address 2: Suite 5, city: Dallas, "
                + "state: TX, zip code: 75207, phone: (555) 010-0200, email: service@dealer.example, website: www.dealer.example, , "
                + "find a dealer, , dealer access]", rows(dealer).toString());
        Activity finder = open(dealer, "find a dealer");
        type(row(finder, "search").findViewById(R.id.settings_menu_edittext), "75201");
        await(() -> rows(finder).size() == 5);
        assertEquals("[search, radius: 5 mi, dealers: Select your dealer from the list., no dealer, "
                + "Demo Heating & Cooling\n200 Service Road Suite 5 Dallas, TX 75207: (555) 010-0200 *]", rows(finder).toString());
        Activity radius = open(finder, "radius");
        assertEquals("[5 mi *, 10 mi, 25 mi]", rows(radius).toString());
        tap(radius, "25 mi");
        back(); // the search is made again
        await(() -> rows(finder).size() == 5 && rows(finder).get(1).equals("radius: 25 mi"));
        // "no dealer" leaves the system without one; the dealer found again is its dealer again
        tap(finder, "no dealer");
        Thread.sleep(500); // a person sees the choice before going back; the app sends it meanwhile
        back();
        await(CloudHost.retrieving(() -> "[find a dealer, , dealer access]".equals(rows(dealer).toString())));
        Activity again = open(dealer, "find a dealer");
        type(row(again, "search").findViewById(R.id.settings_menu_edittext), "75201");
        await(() -> rows(again).size() == 5);
        tap(again, "Demo Heating & Cooling");
        Thread.sleep(500);
        back();
        await(CloudHost.retrieving(() -> "name: Demo Heating & Cooling".equals(rows(dealer).get(0))));

        Activity access = open(dealer, "dealer access");
        assertEquals("[remote view [off], remote control, off *, on, , alerts & reminders [off]]",
                rows(access).toString().replaceAll(" \\([^)]*\\)", ""));
        LXHomes home = myHome();
        row(access, "remote view").findViewById(R.id.settings_menu_accessory_switch).performClick();
        home = awaitHome(home, each -> each.getDealerPermissionToView());
        tap(access, "on");
        home = awaitHome(home, each -> each.getDealerPermissionToUpdate() == LXHomes.LXDealerPermissionToUpdate.DEALERPERMISSIONTOUPDATEALWAYS);
        row(access, "alerts").findViewById(R.id.settings_menu_accessory_switch).performClick();
        awaitHome(home, each -> each.getNotifyAlertsToDealer() && each.getNotifyRemindersToDealer());
        back();
        assertEquals("[remote view [on], remote control, off, on *, , alerts & reminders [on]]",
                rows(open(dealer, "dealer access")).toString().replaceAll(" \\([^)]*\\)", ""));
    }

    @Test
    public void homeInfoFieldsAreSavedAndTheHomeRemoved() throws Exception {
        Activity info = open(settings(cloudHome()), "home info");
        assertEquals("[home name: My Home, country: united states, address 1: 100 Demo Street, address 2: , city: Dallas, "
                + "state: TX, zip code: 75201]", homeInfo(info).toString());
        String[] typed = {"Lake House", "1 Shore Road", "Unit 2", "Toronto", "M5V 2T6"};
        int[] cells = {R.id.home_name_cell, R.id.address_1_cell, R.id.address_2_cell, R.id.city_cell, R.id.zip_cell};
        LXHomes home = myHome();
        for (int i = 0; i < cells.length; i++) {
            type(info.findViewById(cells[i]).findViewById(R.id.value), typed[i]);
            int field = i;
            home = awaitHome(home, each -> typed[field].equals(new String[] {each.getName(), each.getAddress().getStreetAddress1(),
                    each.getAddress().getStreetAddress2(), each.getAddress().getCity(), each.getAddress().getZip()}[field]));
        }

        // The country list opened and left as it was changes nothing; then Canada and one of its provinces.
        info.findViewById(R.id.country_cell).performClick();
        assertEquals("[united states *, canada, australia]", rows(next()).toString());
        back();
        assertEquals("state: TX", homeInfo(info).get(5));
        info.findViewById(R.id.country_cell).performClick();
        tap(next(), "canada");
        back();
        home = awaitHome(home, each -> each.getAddress().getCountry() == LXAddress.LXCountry.COUNTRYCA);
        info.findViewById(R.id.state_cell).performClick();
        tap(next(), "Ontario");
        back();
        awaitHome(home, each -> "Ontario".equals(each.getAddress().getState()));
        assertEquals("[home name: Lake House, country: canada, address 1: 1 Shore Road, address 2: Unit 2, city: Toronto, "
                + "state: Ontario, zip code: M5V 2T6]", homeInfo(info).toString());

        // Removed, the only home with systems leaves the app with none: on to adding a thermostat.
        info.findViewById(R.id.remove_home_button).performClick();
        AppHost.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        await(() -> LXFrameworkApplication.getInstance().getHomeApi().getHomes().isEmpty());
        Activity add = next();
        assertTrue(String.valueOf(add), add instanceof LMAddiComfortActivity);
    }

    /** The home info fields, each "label: value". */
    private static List<String> homeInfo(Activity info) {
        List<String> fields = new ArrayList<>();
        for (int id : new int[] {R.id.home_name_cell, R.id.country_cell, R.id.address_1_cell, R.id.address_2_cell,
                R.id.city_cell, R.id.state_cell, R.id.zip_cell}) {
            fields.add(shown(info.findViewById(id), R.id.label) + ": " + shown(info.findViewById(id), R.id.value));
        }
        return fields;
    }

    /** The heat set point that the home screen shows: its whole degrees and its decimal. */
    private static String heat(Activity home) {
        View setPoint = home.findViewById(R.id.left_set_point_container);
        return shown(setPoint, R.id.set_point) + shown(setPoint, R.id.set_point_decimal);
    }

    /** A field edited as a person does: it takes the focus, the text is typed and "done" pressed (or the focus left). */
    private static void type(TextView field, String text) {
        field.requestFocus();
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        field.clearFocus();
        AppHost.idle();
    }

    /** January 15 of the given year picked on the date row's calendar and set. */
    private static void pickDate(Activity screen, String title, int year) {
        View row = row(screen, title);
        list(screen).performItemClick(row, (Integer) row.getTag(), 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.settings_date_picker_panel).getVisibility());
        ((DatePicker) row.findViewById(R.id.settings_date_picker_id)).updateDate(year, Calendar.JANUARY, 15);
        row.findViewById(R.id.settings_date_picker_set).performClick();
        AppHost.idle();
    }

    /**
     * Waits for the home that the app fetches from the cloud after each change (a new one, not the
     * copy it edits as it sends) to hold the change, and for the screens to hear of it; a person
     * takes longer than that between fields.
     */
    private static LXHomes awaitHome(LXHomes before, Predicate<LXHomes> changed) throws InterruptedException {
        await(() -> myHome() != before && changed.test(myHome()));
        Thread.sleep(200);
        AppHost.idle();
        return myHome();
    }

    // ---- the screens -------------------------------------------------------------------------

    /** The app started from its launcher icon on a device with no session yet: the sign-in screen. */
    private Activity launch() throws Exception {
        AppHost.newSession();
        AppHost.giveDeviceId();
        return start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    private Activity demoHome() throws Exception {
        launch().findViewById(R.id.demo_button).performClick();
        Activity home = next();
        assertTrue(String.valueOf(home), home instanceof LMHomeActivity);
        return home;
    }

    /** Signed in to the cloud stand-in (a new one, from the demo assets' data) as the demo user. */
    private Activity cloudHome() throws Exception {
        standIn = new CloudStandIn(new File("src/main/assets"));
        CloudHost.pointTheAppAt(standIn.start(0));
        Activity login = launch();
        ((TextView) login.findViewById(R.id.email_field)).setText("demo.user@mail.example");
        ((TextView) login.findViewById(R.id.password_field)).setText(CloudStandIn.DEMO_PASSWORD);
        login.findViewById(R.id.sign_in_button).performClick();
        Intent[] started = new Intent[1];
        await(CloudHost.retrieving(() -> (started[0] = started(login)) != null));
        Activity home = start(started[0]);
        assertTrue(String.valueOf(home), home instanceof LMHomeActivity);
        return home;
    }

    /** The side menu's "settings". */
    private Activity settings(Activity home) throws Exception {
        home.findViewById(R.id.menu_button).performClick();
        AppHost.idle();
        return open(home, "settings");
    }

    /** The screen that an intent names, started as Android does: the one below pauses, and stops once it is hidden. */
    private Activity start(Intent intent) throws Exception {
        ActivityController<? extends Activity> below = screens.peek();
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        if (below != null) {
            below.stop();
        }
        screens.push(controller);
        AppHost.idle();
        return controller.get();
    }

    /** The screen that the top one started. */
    private Activity next() throws Exception {
        AppHost.idle();
        Intent intent = started(screens.peek().get());
        assertNotNull("no screen was started", intent);
        return start(intent);
    }

    /** The next screen of the app that the given one started (a system screen names no class of the app). */
    private static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The back button: the top screen closes and the one below comes back. */
    private Activity back() {
        ActivityController<? extends Activity> top = screens.pop();
        top.get().onBackPressed();
        top.pause();
        ActivityController<? extends Activity> below = screens.peek();
        below.restart().resume();
        top.stop().destroy();
        AppHost.idle();
        return below.get();
    }

    private static ListView list(Activity screen) {
        return screen.findViewById(R.id.system_settings_menu_list_view);
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.system_settings_navigation_title)).getText().toString();
    }

    /**
     * Each row as the list shows it: its title, ": " and its value, its detail in brackets, its
     * switch as [on] or [off], and " *" where it is checked.
     */
    private static List<String> rows(Activity screen) {
        ListView list = list(screen);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            String value = shown(row, R.id.settings_menu_content), detail = shown(row, R.id.settings_menu_detail_description);
            rows.add(shown(row, R.id.settings_menu_title) + (value.isEmpty() ? "" : ": " + value)
                    + (detail.isEmpty() ? "" : " (" + detail + ")")
                    + (image(row, R.id.settings_menu_accessory_switch) == 0 ? "" : image(row, R.id.settings_menu_accessory_switch)
                            == R.drawable.settings_switch_on ? " [on]" : " [off]")
                    + (image(row, R.id.settings_menu_accessory_arrow) == R.drawable.checkmark ? " *" : ""));
        }
        return rows;
    }

    /** The drawable that a shown image view shows, or 0. */
    private static int image(View row, int id) {
        ImageView view = row.findViewById(id);
        return view == null || view.getVisibility() != View.VISIBLE ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String shown(View row, int id) {
        TextView text = row.findViewById(id);
        return text == null || text.getVisibility() != View.VISIBLE ? "" : text.getText().toString();
    }

    /** The row whose title starts with the given text, bound as the list shows it. */
    private static View row(Activity screen, String title) {
        ListView list = list(screen);
        for (int i = 0; i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (shown(row, R.id.settings_menu_title).startsWith(title)) {
                row.setTag(i);
                return row;
            }
        }
        throw new AssertionError("no row " + title + " in " + rows(screen));
    }

    private static void tap(Activity screen, String title) {
        View row = row(screen, title);
        int position = (Integer) row.getTag();
        list(screen).performItemClick(row, position, list(screen).getItemIdAtPosition(position));
        AppHost.idle();
    }

    private Activity open(Activity screen, String title) throws Exception {
        tap(screen, title);
        return next();
    }

    // ---- the model ---------------------------------------------------------------------------

    private static LXRootResponse system() {
        return LXModelManager.getInstance().getLxRoot(AppSession.getInstance().getSystemId());
    }

    private static boolean centralZoning() {
        return system().getSystem().getStatus().getZoningMode() == LXSystemStatus.LXZoningMode.ZONINGMODECENTRAL;
    }

    private static String zoneName(int id) {
        return system().getZones().getZones().stream().filter(each -> each.getId() == id).findFirst().get().getConfig().getName();
    }

    private static LXRemindersConfig reminder(LXRemindersConfig.LXKind kind) {
        return system().getReminders().getReminders().stream().filter(each -> each.getConfig().getKind() == kind)
                .findFirst().get().getConfig();
    }

    /** Each PureAir sensor reminds. */
    private static boolean sensorsOn() {
        return system().getReminderSensors().getReminderSensors().stream().allMatch(each -> each.getConfig().getEnabled());
    }

    private static LXHomes myHome() {
        return LXFrameworkApplication.getInstance().getHomeApi().findHomeById(AppSession.getInstance().getHomeId());
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppHost.idle();
            Thread.sleep(20);
        }
    }
}
