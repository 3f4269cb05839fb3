package com.brinoren.lx_ic3_mobile.system_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.brinoren.lx_ic3_mobile.AppHost;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.CloudHost;
import com.brinoren.lx_ic3_mobile.home.LMHomeActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMSeekBar;
import com.brinoren.lx_ic3_mobile.system_settings.lookup.SystemLookup;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXHomesSystems;
import com.cynebex.ic3.mobile.model.LXParameterUpdate;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXSmartAwayParticipants;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.standin.CloudStandIn;
import com.cynebex.ic3.utilities.DeviceUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The system settings jobs, each from the app's start in demo mode (the demo button, the home
 * screen's side menu, "settings", then the settings screens as a person taps through them), or
 * signed in to the cloud stand-in where the demo does not answer (unregistering).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    private CloudStandIn standIn;

    /**
     * Robolectric keeps static fields from one test to the next, where a device would start the
     * app in a new process: the device profile forgets the screen it measured, the stand-in stops.
     */
    @After
    public void endTheProcess() throws Exception {
        AppHost.endProcess();
    }

    @Before
    @After
    public void newProcess() throws Exception {
        AppHost.newSession();
        if (standIn != null) {
            standIn.stop();
            CloudHost.restore();
            standIn = null;
        }
    }

    /** The demo's home screen; with away, the away button pressed there. */
    private static Activity home(boolean away) {
        // The device id is given before the login screen launches; the Smart Away test later looks
        // up this device's participant node by DeviceUtils.getDeviceId.
        AppHost.giveDeviceId();
        Activity login = AppHost.launch();
        login.findViewById(R.id.demo_button).performClick();
        // AppHost.next returns the activity that the given one started, here the demo's home
        // screen.
        Activity home = AppHost.next(login);
        if (away) {
            click(home.findViewById(R.id.away_button));
        }
        return home;
    }

    /** The side menu's "settings". */
    private static Activity settings(Activity home) {
        click(home.findViewById(R.id.menu_button));
        tap(list(home), SettingsStrings.settings);
        Activity settings = AppHost.next(home);
        // The message is the activity itself, so a failure names the screen that opened instead.
        assertTrue(String.valueOf(settings), settings instanceof LMSystemSettingsActivity);
        return settings;
    }

    /** Taps a row of the settings menu and returns the screen it opens. */
    private static Activity open(Activity settings, String title) {
        tap(list(settings), title);
        Activity detail = AppHost.next(settings);
        assertTrue(String.valueOf(detail), detail instanceof LMSettingsDetailActivity);
        return detail;
    }

    /**
     * The same id names the list on the settings menu and on detail screens such as heat & cool,
     * away, fan, humidity and the country list, so this one helper finds either.
     */
    private static ListView list(Activity activity) {
        return activity.findViewById(R.id.system_settings_menu_list_view);
    }

    /** The list's rows, laid out on a screen large enough to hold them all. */
    private static List<View> rows(ListView list) {
        // Idles first so that adapter changes posted by earlier clicks are applied. Then it
        // measures and lays the list out exactly 1080 by 8000 pixels, so the ListView makes a
        // child view for every row instead of only those a device screen would show, and
        // getChildAt covers the whole list.
        AppHost.idle();
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String title(View row) {
        // Rows without a title view, such as the one ending each menu, give null; separator rows
        // give an empty string, which is why the expected title lists hold both.
        return row.findViewById(R.id.settings_menu_title) == null ? null : text(row, R.id.settings_menu_title);
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        rows(list).forEach(row -> titles.add(title(row)));
        return titles;
    }

    /** The last row with the given title. */
    private static View row(ListView list, String title) {
        // Every row is scanned and each match replaces the previous one, so where a title repeats
        // the lowest row on the screen is used.
        View found = null;
        for (View row : rows(list)) {
            found = title.equals(title(row)) ? row : found;
        }
        if (found == null) {
            // The message lists every title found, to show what the screen held instead.
            throw new AssertionError("no row " + title + " in " + titles(list));
        }
        return found;
    }

    private static void tap(ListView list, String title) {
        View row = row(list, title);
        // The adapter position comes from getPositionForView, so the list's item click listener
        // receives the same position a real tap would give, with an id of 0.
        list.performItemClick(row, list.getPositionForView(row), 0);
        AppHost.idle();
    }

    private static void click(View view) {
        view.performClick();
        AppHost.idle();
    }

    private static void flip(ListView list, String title) {
        // The click goes to the switch view inside the row, not to the row itself.
        click(row(list, title).findViewById(R.id.settings_menu_accessory_switch));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static boolean on(ListView list, String title) {
        ImageView view = row(list, title).findViewById(R.id.settings_menu_accessory_switch);
        // The switch is an ImageView; Robolectric's shadow of its drawable records the resource it
        // was created from, so the switch counts as on only when that resource is
        // settings_switch_on.
        return shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.settings_switch_on;
    }

    private static boolean checked(ListView list, String title) {
        // A chosen option shows its accessory arrow view, so VISIBLE stands for the checkmark of
        // the selected row.
        return row(list, title).findViewById(R.id.settings_menu_accessory_arrow).getVisibility() == View.VISIBLE;
    }

    private static LMSeekBar slider(ListView list, String title) {
        return row(list, title).findViewById(R.id.settings_menu_slider_id);
    }

    /** The slider of the row below the last one with the given title. */
    private static LMSeekBar sliderBelow(ListView list, String title) {
        // Walks from the bottom row up and checks the title of the row above each one, so the
        // slider comes from the row right after the last row with that title. It throws when the
        // title is missing or only on the last row; for example, the humidity set point slider
        // sits in the row under its "humidify" heading.
        List<View> rows = rows(list);
        for (int i = rows.size() - 1; i > 0; i--) {
            if (title.equals(title(rows.get(i - 1)))) {
                return rows.get(i).findViewById(R.id.settings_menu_slider_id);
            }
        }
        throw new AssertionError("no slider below " + title);
    }

    private static Object node(String path) {
        // Paths resolve against the session's current system id; the node comes back as Object for
        // callers to cast or compare with a boxed value.
        return LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), path);
    }

    /** The parameter update that the demo last answered (it echoes the ones it does not apply). */
    private static String echoed() {
        // The result reads as pid=value; for example, choosing comfort on heat & cool gives
        // "197=1".
        LXParameterUpdate update = (LXParameterUpdate) node("systemControl/parameterUpdate");
        return update.getPid() + "=" + update.getValue();
    }

    private static void back(Activity detail) {
        detail.onBackPressed();
        AppHost.idle();
    }

    /** Drags one knob of a slider sideways, as a finger would; returns where the knob stopped. */
    private static float drag(LMSeekBar bar, String knob, float dx) throws Exception {
        // The bar is drawn once into an offscreen bitmap of its own size, and then the knob's
        // position is read by reflection from the private PointF field named by knob, which is
        // "leftPoint" or "rightPoint".
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        Field field = LMSeekBar.class.getDeclaredField(knob);
        field.setAccessible(true);
        PointF at = (PointF) field.get(bar);
        // Down, move and up go out 10 ms apart at the same height, with x moved by dx pixels, so a
        // positive dx moves the knob right; for example, the fan's circulate knob at 35 moved 200
        // pixels stops at 41.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, at.x + dx, at.y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, at.x + dx, at.y, 0));
        // The value is read straight after the up event and before idling, so it is where the bar
        // itself left the knob.
        float stopped = knob.equals("leftPoint") ? bar.getLeftValue() : bar.getRightValue();
        AppHost.idle();
        return stopped;
    }

    @Test
    public void theMenuShowsTheSystemsSettingsWithTheirValues() {
        ListView menu = list(settings(home(false)));
        // Empty strings are separator rows, and the final null is the closing row without a title.
        assertEquals(Arrays.asList("system name", "away", "feels like", "fan", "heat & cool", "humidity", "zoning",
                "notifications", "", "general", "display", "", "home info", null), titles(menu));
        assertEquals("Guest House", text(row(menu, "system name"), R.id.settings_menu_content));
        assertEquals("off", text(row(menu, "feels like"), R.id.settings_menu_content));
    }

    @Test
    public void theSystemIsRenamed() {
        Activity settings = settings(home(false));
        Activity name = open(settings, "system name");
        TextView field = name.findViewById(R.id.ActualNameOfSystem);
        assertEquals("Guest House", field.getText().toString());
        // The text changes while the field has focus, and the model is checked only after
        // clearFocus and an idle, so the test expects the new name to be stored once focus leaves
        // the field.
        field.requestFocus();
        field.setText("Cottage");
        field.clearFocus();
        AppHost.idle();
        assertEquals("Cottage", node("/system/config/name"));
        back(name);
        // After going back, the menu row is read again and shows the new name.
        assertEquals("Cottage", text(row(list(settings), "system name"), R.id.settings_menu_content));
    }

    /** Unregistering needs the cloud: signed in to the stand-in, the system leaves the account. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void theSystemIsUnregisteredAndTheHomeWithTheOtherSystemShows() throws Exception {
        Activity home = cloudHome();
        String systemId = AppSession.getInstance().getSystemId();
        assertEquals(2, systems().size());
        Activity name = open(settings(home), "system name");
        click(name.findViewById(R.id.UnregisterSystemButton));
        // The latest dialog is the confirmation that the unregister button opened; its message is
        // read from the decor view.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Remove this system from your account?", text(confirm.getWindow().getDecorView(), R.id.message_label));
        click(confirm.findViewById(R.id.ok_button));
        // The removal goes over the network on another thread, so nextScreen waits for the home
        // screen instead of expecting it at once.
        Activity next = nextScreen(name);
        assertTrue(String.valueOf(next), next instanceof LMHomeActivity);
        assertEquals(1, systems().size());
        assertNotEquals(systemId, systems().get(0).getSysId());
        assertNotEquals(systemId, AppSession.getInstance().getSystemId());
    }

    /** Signed in to the stand-in, heat & cool's settings reach the thermostat, which answers them. */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void heatPumpComfortAndBalancePointsAreAnsweredByTheThermostat() throws Exception {
        Activity settings = settings(cloudHome());
        Activity screen = open(settings, "heat & cool");
        ListView heatCool = list(screen);
        assertTrue(checked(heatCool, "normal"));
        click(row(heatCool, "comfort"));
        // Each change shows an "In progress..." dialog until the thermostat answers, so every step
        // waits for that dialog to close before going on.
        awaitAnswer();
        assertEquals(25.0, slider(heatCool, "auxiliary heat").getLeftValue(), 1e-9);
        assertEquals(50.0, slider(heatCool, "auxiliary heat").getRightValue(), 1e-9);
        // The knob values the drags stopped at are kept and compared after the screen is opened
        // again, which shows the thermostat kept them.
        float low = drag(slider(heatCool, "auxiliary heat"), "leftPoint", 100);
        awaitAnswer();
        float high = drag(slider(heatCool, "auxiliary heat"), "rightPoint", -100);
        awaitAnswer();

        back(screen);
        // Reopening the screen rebuilds the list from the model, so the checked comfort row and
        // the slider values come from the thermostat's answers.
        heatCool = list(open(settings, "heat & cool"));
        assertTrue(checked(heatCool, "comfort"));
        assertEquals(low, slider(heatCool, "auxiliary heat").getLeftValue(), 1e-9);
        assertEquals(high, slider(heatCool, "auxiliary heat").getRightValue(), 1e-9);
    }

    /** Waits for the thermostat's answer to close the "In progress..." dialog. */
    private static void awaitAnswer() throws InterruptedException {
        // The latest dialog must already be showing straight after the action;
        // CloudHost.awaitAnswer then waits until the supplier reports it closed.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        CloudHost.awaitAnswer(() -> !progress.isShowing());
    }

    private Activity cloudHome() throws Exception {
        standIn = new CloudStandIn(new File("src/main/assets"));
        CloudHost.pointTheAppAt(standIn.start(0));
        AppHost.giveDeviceId();
        Activity login = AppHost.launch();
        ((TextView) login.findViewById(R.id.email_field)).setText("demo.user@mail.example");
        ((TextView) login.findViewById(R.id.password_field)).setText(CloudStandIn.DEMO_PASSWORD);
        // Signing in goes over the network, so the home screen is awaited with nextScreen.
        login.findViewById(R.id.sign_in_button).performClick();
        return nextScreen(login);
    }

    private static List<LXHomesSystems> systems() {
        // Reads the systems of the first home in the framework's home API, which the unregister
        // test counts before and after.
        return LXFrameworkApplication.getInstance().getHomeApi().getHomes().get(0).getSystems().getSystems();
    }

    /**
     * Waits for the screen that the given one starts (requests go over the network on their own
     * threads), with the app's scheduled retrieve run once a second meanwhile.
     */
    private static Activity nextScreen(Activity from) throws InterruptedException {
        // A one-element array holds the activity, because the lambda cannot assign a local
        // variable. The loop checks every 20 ms and fails with "timed out" once 10 seconds have
        // passed without the screen.
        Activity[] next = new Activity[1];
        BooleanSupplier started = CloudHost.retrieving(() -> (next[0] = AppHost.next(from)) != null);
        for (long end = System.currentTimeMillis() + 10000; !started.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
        return next[0];
    }

    @Test
    public void smartAwayIsEnabledJoinedItsFenceSteppedAndItsSetPointsChanged() throws Exception {
        // Location mode is set to high accuracy before the app starts, and the test then expects
        // participation in Smart Away to turn on.
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        Activity home = home(true);
        Activity settings = settings(home);
        Activity awayScreen = open(settings, "away");
        ListView away = list(awayScreen);
        assertEquals(Arrays.asList("Smart Away", "participate", "", "away temperature", null), titles(away));
        flip(away, "Smart Away");
        // Turning Smart Away off removes the participate row and its separator; turning it on
        // again brings the switch back on.
        assertEquals(Arrays.asList("Smart Away", "", "away temperature", null), titles(away));
        assertFalse(on(away, "Smart Away"));
        flip(away, "Smart Away");
        assertTrue(on(away, "Smart Away"));

        flip(away, "participate");
        assertTrue(on(away, "participate"));
        assertTrue(DeviceUtils.isSmartAwayParticipant(AppSession.getInstance().getSystemId()));
        // The radius starts at 2.00 mi, and one press of the add button in the expanded row makes
        // it 2.25 mi. The same 2.25 reaches this device's participant node as r1.
        assertEquals("2.00 mi", text(row(away, "away radius"), R.id.settings_menu_content));
        click(row(away, "away radius").findViewById(R.id.expand_collapse_item));
        click(row(away, "away radius").findViewById(R.id.settings_add_button));
        assertEquals("2.25 mi", text(row(away, "away radius"), R.id.settings_menu_detail_description));
        LXSmartAwayParticipants me = (LXSmartAwayParticipants) node(
                "/occupancy/smartAway/participants/participants?deviceId_" + DeviceUtils.getDeviceId());
        assertEquals(2.25, me.getR1(), 1e-9);

        // While away the demo thermostat runs at the away set points that the slider sets.
        click(row(away, "away temperature").findViewById(R.id.expand_collapse_item));
        float heat = drag(slider(away, "away temperature"), "leftPoint", -100);
        float cool = drag(slider(away, "away temperature"), "rightPoint", -100);
        // Both knobs are dragged 100 pixels left, and the heat set point must end below 62 and the
        // cool set point below 85.
        assertTrue(heat + " " + cool, heat < 62 && cool < 85);
        // home(true) pressed away, so zone 0's running period carries the new away set points.
        LXPeriod running = (LXPeriod) node("/zones/zones?id_0/status/period");
        assertEquals(heat, running.getHsp(), 1e-9);
        assertEquals(cool, running.getCsp(), 1e-9);
        back(awayScreen);
        back(settings);
        // The home screen shows the set points rounded, heat on the left and cool on the right.
        assertEquals(Math.round(heat) + " " + Math.round(cool), text(home.findViewById(R.id.left_set_point_container), R.id.set_point)
                + " " + text(home.findViewById(R.id.right_set_point_container), R.id.set_point));
    }

    @Test
    public void feelsLikeGoesOnAndOff() {
        Activity settings = settings(home(false));
        // Feels like starts off. The first pass expects the toggle unchecked and turns it on, and
        // the second reopens the screen, expects it checked and turns it off, checking the model
        // and the menu row each time.
        for (boolean on : new boolean[] {true, false}) {
            Activity feelsLike = open(settings, "feels like");
            assertEquals(!on, ((ToggleButton) feelsLike.findViewById(R.id.feels_like_toggle)).isChecked());
            click(feelsLike.findViewById(R.id.feels_like_toggle));
            assertEquals(on, node("/system/status/feelsLikeMode"));
            back(feelsLike);
            assertEquals(on ? "on" : "off", text(row(list(settings), "feels like"), R.id.settings_menu_content));
        }
    }

    @Test
    public void theFanRunsAllergenDefenderAndCirculatesForTheChosenTime() throws Exception {
        ListView fan = list(open(settings(home(false)), "fan"));
        // Two flips turn Allergen Defender on and then off, checking the model and the switch
        // after each.
        for (boolean on : new boolean[] {true, false}) {
            flip(fan, "Allergen Defender");
            assertEquals(on, node("/system/config/allergenDefender"));
            assertEquals(on, on(fan, "Allergen Defender"));
        }
        assertEquals(35.0, slider(fan, "circulate").getLeftValue(), 1e-9);
        assertEquals(41.0, drag(slider(fan, "circulate"), "leftPoint", 200), 1e-9);
        // The knob moves from 35 to 41 with a 200-pixel drag, and the same 41 reaches the system
        // config.
        assertEquals(41.0, (Double) node("/system/config/circulateTime"), 1e-9);
    }

    @Test
    public void heatAndCoolSetPointSettingsAreChangedAndTheWiderRangeKeptWhileNeeded() throws Exception {
        Activity settings = settings(home(true));
        Activity screen = open(settings, "heat & cool");
        ListView heatCool = list(screen);
        flip(heatCool, "perfect temperature");
        assertEquals(true, node("/system/status/singleSetpointMode"));
        assertTrue(on(heatCool, "perfect temperature"));
        flip(heatCool, "perfect temperature");
        assertEquals(false, node("/system/status/singleSetpointMode"));

        assertTrue(checked(heatCool, "normal"));
        click(row(heatCool, "comfort"));
        // The choices are exclusive: checking comfort unchecks normal.
        assertTrue(checked(heatCool, "comfort"));
        assertFalse(checked(heatCool, "normal"));
        // The demo echoes this parameter instead of applying it, so only the echoed update shows
        // the change.
        assertEquals("197=1", echoed());

        // The auxiliary heat left knob dragged 100 pixels right stops at 34, and the demo echoes
        // parameter 129 with 34.0.
        assertEquals(34.0, drag(slider(heatCool, "auxiliary heat"), "leftPoint", 100), 1e-9);
        assertEquals("129=34.0", echoed());
        flip(heatCool, "auxiliary heat");
        assertFalse(on(heatCool, "auxiliary heat"));
        // Turning the setting off hides its slider.
        assertEquals(View.GONE, slider(heatCool, "auxiliary heat").getVisibility());

        assertEquals(84.0, drag(slider(heatCool, "safety protection"), "rightPoint", -100), 1e-9);
        flip(heatCool, "safety protection");
        assertFalse(on(heatCool, "safety protection"));
        assertEquals(View.GONE, slider(heatCool, "safety protection").getVisibility());
        flip(heatCool, "safety protection");
        // Turning safety protection back on shows the slider again at the 84 it was dragged to.
        assertEquals(84.0, slider(heatCool, "safety protection").getRightValue(), 1e-9);

        // With the wider range on, the away heat set point goes below the normal range; the wider
        // range then stays on until it is back inside.
        flip(heatCool, "wider set point range");
        assertEquals(true, node("/system/status/wideSetpointRange"));
        back(screen);
        screen = open(settings, "away");
        ListView away = list(screen);
        click(row(away, "away temperature").findViewById(R.id.expand_collapse_item));
        // A 150-pixel drag left sets the away heat set point to 53, which is below the normal
        // range and only allowed with the wider range on.
        assertEquals(53.0, drag(slider(away, "away temperature"), "leftPoint", -150), 1e-9);
        back(screen);
        heatCool = list(open(settings, "heat & cool"));
        flip(heatCool, "wider set point range");
        // While the away set point is outside the normal range, turning the wider range off is
        // refused with a dialog, and both the model and the switch stay on.
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertEquals(SettingsStrings.setpointLimitsMessage, text(refusal.getWindow().getDecorView(), R.id.message_label));
        assertEquals(true, node("/system/status/wideSetpointRange"));
        assertTrue(on(heatCool, "wider set point range"));
    }

    @Test
    public void humidityControlModesDewPointAndSetPoints() throws Exception {
        ListView humidity = list(open(settings(home(false)), "humidity"));
        String systemId = AppSession.getInstance().getSystemId();
        assertTrue(checked(humidity, "humidify & dehumidify"));
        tap(humidity, "humidify");
        // The humidity mode is kept in the schedule period found by SystemLookup, while
        // humidification and dehumidification modes are kept in the system config.
        assertEquals(LXPeriod.LXHumidityMode.HUMIDITYMODEHUMIDIFY, SystemLookup.getSchedulePeriod(systemId).getHumidityMode());
        assertEquals(Arrays.asList("humidity control", "off", "humidify", "dehumidify", "humidify & dehumidify",
                "humidification", "normal", "max", "", "dew point adjustment", "humidify", "", null), titles(humidity));
        tap(humidity, "max");
        assertEquals(LXSystemConfig.LXHumidificationMode.HUMIDIFICATIONMODEPRECISION, node("/system/config/humidificationMode"));
        tap(humidity, "normal");
        assertEquals(LXSystemConfig.LXHumidificationMode.HUMIDIFICATIONMODEBASIC, node("/system/config/humidificationMode"));

        // The humidify set point slider is in the row under the "humidify" heading, and a
        // 100-pixel drag right sets 43, which reaches the schedule period's husp.
        assertEquals(43.0, drag(sliderBelow(humidity, "humidify"), "leftPoint", 100), 1e-9);
        assertEquals(43.0, SystemLookup.getSchedulePeriod(systemId).getHusp(), 1e-9);

        // Turning dew point adjustment on switches humidification to dew point mode, and turning
        // it off brings back the basic mode.
        flip(humidity, "dew point adjustment");
        assertEquals(LXSystemConfig.LXHumidificationMode.HUMIDIFICATIONMODEDEWPOINT, node("/system/config/humidificationMode"));
        assertEquals(3.0, drag(slider(humidity, "dew point adjustment"), "leftPoint", 100), 1e-9);
        // The adjustment of 3 comes back only as the demo's echo of parameter 166.
        assertEquals("166=3", echoed());
        flip(humidity, "dew point adjustment");
        assertEquals(LXSystemConfig.LXHumidificationMode.HUMIDIFICATIONMODEBASIC, node("/system/config/humidificationMode"));

        tap(humidity, "dehumidify");
        assertEquals(LXPeriod.LXHumidityMode.HUMIDITYMODEDEHUMIDIFY, SystemLookup.getSchedulePeriod(systemId).getHumidityMode());
        tap(humidity, "max");
        assertEquals(LXSystemConfig.LXDehumidificationMode.DEHUMIDIFICATIONMODEHIGH, node("/system/config/dehumidificationMode"));
        tap(humidity, "climate IQ");
        assertEquals(LXSystemConfig.LXDehumidificationMode.DEHUMIDIFICATIONMODEAUTO, node("/system/config/dehumidificationMode"));
        // The dehumidify set point is the right knob of the slider under "dehumidify"; a 100-pixel
        // drag left sets 51, which reaches desp.
        assertEquals(51.0, drag(sliderBelow(humidity, "dehumidify"), "rightPoint", -100), 1e-9);
        assertEquals(51.0, SystemLookup.getSchedulePeriod(systemId).getDesp(), 1e-9);
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void theTabletShowsTheMenuAndTheChosenScreenSideBySide() {
        Activity settings = settings(home(false));
        View menu = settings.findViewById(R.id.system_settings_container_id);
        View detail = settings.findViewById(R.id.system_settings_container_detail);
        // The menu pane is narrower than the detail pane, ends at or before it and has the same
        // top. The detail pane first shows the system name screen.
        assertTrue(menu.getWidth() > 0 && detail.getWidth() > menu.getWidth());
        assertTrue(menu.getRight() <= detail.getLeft());
        assertEquals(menu.getTop(), detail.getTop());
        assertEquals("Guest House", text(detail, R.id.ActualNameOfSystem));

        ListView menuList = menu.findViewById(R.id.system_settings_menu_list_view);
        // The row of the screen shown beside the menu is highlighted.
        assertEquals(settings.getResources().getColor(R.color.stroke),
                ((ColorDrawable) row(menuList, "system name").getBackground()).getColor());
        tap(menuList, "fan");
        // On a tablet, tapping a menu row starts no new activity; the detail pane changes instead,
        // and the menu stays in place.
        assertNull(AppHost.next(settings));
        assertEquals("system name", titles(menuList).get(0));
        assertTrue(titles((ListView) detail.findViewById(R.id.system_settings_menu_list_view)).contains("Allergen Defender"));
        tap(menuList, "feels like");
        assertEquals("feels like", text(detail, R.id.feels_like_title));
        assertEquals(settings.getResources().getColor(R.color.stroke),
                ((ColorDrawable) row(menuList, "feels like").getBackground()).getColor());

        // Beside the menu, the country list keeps one checkmark as countries are tapped in turn.
        tap(menuList, "home info");
        // The country cell opens the country list inside the detail pane, which uses the same list
        // id as the menu.
        click(detail.findViewById(R.id.country_cell));
        ListView countries = detail.findViewById(R.id.system_settings_menu_list_view);
        tap(countries, "canada");
        tap(countries, "australia");
        // The three checks are compared as one string, so a failure shows every country's state at
        // once.
        assertEquals("[false, false, true]", String.valueOf(Arrays.asList(checked(countries, "united states"),
                checked(countries, "canada"), checked(countries, "australia"))));
    }
}
