package com.brinoren.lx_ic3_mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.home.LMHomeActivity;
import com.brinoren.lx_ic3_mobile.home.LMHorseShoe;
import com.brinoren.lx_ic3_mobile.home.LMPureAirSPerformanceActivity;
import com.brinoren.lx_ic3_mobile.home.LMZonePager;
import com.brinoren.lx_ic3_mobile.home.ZoneFragment;
import com.brinoren.lx_ic3_mobile.home.ZonePagerAdapter;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXOccupancy;
import com.cynebex.ic3.mobile.model.LXScheduleException;
import com.cynebex.ic3.mobile.model.LXZones;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's jobs, each from the app's start (sign-in screen, demo button): a set point
 * changed and held, away on and off, a hold cancelled from the status panel, and the PureAir
 * performance screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static LMHomeActivity home() {
        AppHost.giveDeviceId();
        Activity login = AppHost.launch();
        login.findViewById(R.id.demo_button).performClick();
        Activity next = AppHost.next(login);
        assertTrue(String.valueOf(next), next instanceof LMHomeActivity);
        return (LMHomeActivity) next;
    }

    private static LXZones currentZone() {
        return (LXZones) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(),
                "/zones/zones?id_" + AppSession.getInstance().getZoneId());
    }

    private static ZoneFragment currentZonePage(Activity home) {
        LMZonePager pager = home.findViewById(R.id.zone_pager);
        return ((ZonePagerAdapter) pager.getAdapter()).getCachedFragment(pager.getCurrentItem());
    }

    /** Waits out the horse shoe's idle timer (a java.util.Timer, so real time), then runs what it posted. */
    private static void waitForIdleTimer(LMHorseShoe horseShoe) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (horseShoe.isEditing() && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            AppHost.idle();
        }
        AppHost.idle();
    }

    /**
     * Touches the demo zone's dial (a 60..90 scale on a ring 3/4 of a turn, starting at the lower
     * left) at the place of a value, in the view's own coordinates.
     */
    private static void touch(LMHorseShoe dial, int action, double value) {
        float h = dial.getHeight();
        int padding = (int) (h / 8.0f);
        float radius = (dial.getHeight() / 2) - ((h - padding * 2) / 14f / 2) - padding;
        double angle = 3 * Math.PI / 4 + (3 * Math.PI / 2) / (90 - 60) * (value - 60);
        float x = (float) (dial.getWidth() / 2 + radius * Math.cos(angle));
        float y = (float) (dial.getHeight() / 2 + radius * Math.sin(angle));
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        dial.dispatchTouchEvent(event);
        event.recycle();
    }

    @Before
    public void newProcess() throws Exception {
        AppHost.newSession();
    }

    @After
    public void endTheProcess() throws Exception {
        AppHost.endProcess();
    }

    @Test
    public void setPointChangeAsksForAHoldAndTheHoldKeepsTheNewSetPoint() throws Exception {
        LMHomeActivity home = home();
        View heat = home.findViewById(R.id.left_set_point_container);
        TextView heatValue = heat.findViewById(R.id.set_point);
        // the period in force, and so its set point, follows the time of day
        double start = currentZone().getStatus().getPeriod().getHsp();
        assertEquals(String.valueOf((int) start), heatValue.getText().toString());

        // The dial is drawn before a person can touch it; the heat knob is then dragged 2 degrees down.
        LMHorseShoe horseShoe = currentZonePage(home).getHorseShoe();
        home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        // A press in the middle of the dial, off its ring, is refused (so its release never comes);
        // the drag that follows must still move the knob.
        MotionEvent offTheRing = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, horseShoe.getWidth() / 2f, horseShoe.getHeight() / 2f, 0);
        assertFalse(horseShoe.dispatchTouchEvent(offTheRing));
        offTheRing.recycle();
        touch(horseShoe, MotionEvent.ACTION_DOWN, start);
        assertTrue(horseShoe.isEditing());
        touch(horseShoe, MotionEvent.ACTION_MOVE, start - 0.8);
        touch(horseShoe, MotionEvent.ACTION_UP, start - 1.9);
        AppHost.idle();
        assertEquals(start - 2, horseShoe.getLeftProgress(), 1e-9);
        assertEquals(String.valueOf((int) start - 2), ((TextView) currentZonePage(home).getView().findViewById(R.id.current_temp_value)).getText().toString());
        // Then + + - on the edit buttons.
        View editButtons = home.findViewById(R.id.edit_buttons_view);
        assertEquals(View.VISIBLE, editButtons.getVisibility());
        editButtons.findViewById(R.id.plus_button).performClick();
        editButtons.findViewById(R.id.plus_button).performClick();
        editButtons.findViewById(R.id.minus_button).performClick();
        AppHost.idle();
        assertEquals(start - 1, horseShoe.getLeftProgress(), 1e-9);
        assertNull(ShadowDialog.getLatestDialog());

        // After the pause the scheduled zone asks how long to hold; "confirm" holds until the next period.
        waitForIdleTimer(horseShoe);
        Dialog hold = ShadowDialog.getLatestDialog();
        assertTrue(hold.isShowing());
        assertEquals("hold until next period", ((TextView) hold.findViewById(R.id.schedule_hold_text)).getText().toString());
        hold.findViewById(R.id.confirm_button).performClick();
        AppHost.idle();

        LXZones zone = currentZone();
        assertEquals(start - 1, zone.getStatus().getPeriod().getHsp(), 1e-9);
        assertTrue(zone.getConfig().getScheduleHold().getEnabled());
        assertEquals(LXScheduleException.LXExpirationMode.EXPIRATIONMODENEXTPERIOD, zone.getConfig().getScheduleHold().getExpirationMode());
        assertEquals(String.valueOf((int) start - 1), heatValue.getText().toString());
        assertEquals(View.INVISIBLE, editButtons.getVisibility());
    }

    @Test
    public void awayGoesOnAndOffFromTheHomeScreen() {
        LMHomeActivity home = home();
        TextView awayText = home.findViewById(R.id.away_button_text);
        assertEquals("away", awayText.getText().toString());
        assertEquals("modes & schedules", ((TextView) home.findViewById(R.id.mode_schedules_button)).getText().toString());

        AppHost.tap(home.findViewById(R.id.away_button));
        assertTrue(occupancy().getManualAway());
        // the demo's reply ends the pending state: cancel is offered
        assertFalse(home.findViewById(R.id.pending_text).isShown());
        assertEquals("cancel", awayText.getText().toString());
        assertEquals("AWAY", modeLabel(home));

        AppHost.tap(home.findViewById(R.id.away_button));
        assertFalse(occupancy().getManualAway());
        assertEquals("away", awayText.getText().toString());
        assertEquals("Spring/Fall", modeLabel(home));
    }

    @Test
    public void aHoldIsCancelledFromTheStatusPanel() {
        LMHomeActivity home = home();
        ListView rightStatus = home.findViewById(R.id.right_status_list);
        assertEquals(0, rightStatus.getChildCount());
        double start = currentZone().getStatus().getPeriod().getHsp();

        // Outside edit mode a + asks for the hold at once; a one-hour hold is picked.
        home.findViewById(R.id.left_set_point_container).findViewById(R.id.plus_button).performClick();
        AppHost.idle();
        Dialog hold = ShadowDialog.getLatestDialog();
        assertTrue(hold.isShowing());
        hold.findViewById(R.id.duration_button).performClick();
        ((Spinner) hold.findViewById(R.id.duration_spinner)).setSelection(0);
        AppHost.idle();
        assertFalse(hold.isShowing());
        assertEquals(start + 1, currentZone().getStatus().getPeriod().getHsp(), 1e-9);
        assertTrue(currentZone().getConfig().getScheduleHold().getEnabled());
        assertEquals(LXScheduleException.LXExpirationMode.EXPIRATIONMODETIMED, currentZone().getConfig().getScheduleHold().getExpirationMode());

        assertEquals(1, rightStatus.getChildCount());
        View row = rightStatus.getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.status_label)).getText().toString().startsWith("hold until "));
        row.findViewById(R.id.x_button).performClick();
        AppHost.idle();

        assertFalse(currentZone().getConfig().getScheduleHold().getEnabled());
        assertEquals(start, currentZone().getStatus().getPeriod().getHsp(), 1e-9);
        assertEquals(0, rightStatus.getChildCount());
        assertEquals(String.valueOf((int) start), ((TextView) home.findViewById(R.id.left_set_point_container).findViewById(R.id.set_point)).getText().toString());
    }

    @Test
    public void theHoldDialogOfADemoStartedAgainShowsOnItsHomeScreen() {
        LMHomeActivity first = home();
        AppHost.tap(first.findViewById(R.id.left_set_point_container).findViewById(R.id.plus_button));
        AppHost.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));

        // exit demo, then demo again
        AppHost.tap(first.findViewById(R.id.title_label));
        Activity login = AppHost.next(first);
        assertTrue(first.isDestroyed());
        AppHost.tap(login.findViewById(R.id.demo_button));
        LMHomeActivity second = (LMHomeActivity) AppHost.next(login);
        double start = currentZone().getStatus().getPeriod().getHsp();
        AppHost.tap(second.findViewById(R.id.left_set_point_container).findViewById(R.id.plus_button));
        Dialog hold = ShadowDialog.getLatestDialog();
        assertTrue(hold.isShowing());
        // the dialog shows in the window of the screen that it was made with
        Context made = hold.getContext();
        while (!(made instanceof Activity)) {
            made = ((ContextWrapper) made).getBaseContext();
        }
        assertSame(second, made);
        AppHost.tap(hold.findViewById(R.id.confirm_button));
        assertEquals(String.valueOf((int) start + 1), ((TextView) second.findViewById(R.id.left_set_point_container).findViewById(R.id.set_point)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void thePureAirRowOpensItsPerformanceScreenOnAPhone() {
        pureAirRowOpensItsPerformanceScreen(home());
    }

    @Test
    @Config(qualifiers = "sw720dp-w1280dp-h800dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured in its font, as a screen shows it
    public void thePureAirRowOpensItsPerformanceScreenOnATablet() {
        LMHomeActivity home = home();
        // a tablet shows the status lists open from the first, before any swipe
        View row = ((ListView) home.findViewById(R.id.left_status_list)).getChildAt(0);
        assertEquals(1, ((TextView) row.findViewById(R.id.filter_label)).getLineCount());
        pureAirRowOpensItsPerformanceScreen(home);
    }

    private static void pureAirRowOpensItsPerformanceScreen(LMHomeActivity home) {
        ListView leftStatus = home.findViewById(R.id.left_status_list);
        View row = leftStatus.getChildAt(0);
        assertEquals(1, ((TextView) row.findViewById(R.id.status_label)).getLineCount());
        AppHost.tap(row); // the middle of the row as the list shows it
        Activity performance = AppHost.next(home);
        assertTrue(String.valueOf(performance), performance instanceof LMPureAirSPerformanceActivity);

        assertEquals("air purifier performance", ((TextView) performance.findViewById(R.id.title)).getText().toString());
        assertTrue(drawnTexts(performance.findViewById(R.id.filter_life_progress)).contains("45%"));
        assertTrue(drawnTexts(performance.findViewById(R.id.purifier_life_progress)).contains("80%"));
    }

    private static LXOccupancy occupancy() {
        return (LXOccupancy) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "occupancy");
    }

    /** The zone page's mode label; the pager makes its pages anew when the model changes. */
    private static String modeLabel(Activity home) {
        return ((TextView) currentZonePage(home).getView().findViewById(R.id.mode_label)).getText().toString();
    }

    /** The texts a view draws on the screen. */
    private static List<String> drawnTexts(View view) {
        final List<String> texts = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }
}
