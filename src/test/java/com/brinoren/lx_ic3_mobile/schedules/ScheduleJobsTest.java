/*
 * Tests the schedule screens end to end from a demo-mode start. Each test reaches the schedule
 * list through sign-in, the demo button and the home's side menu. It then taps rows, dialogs and
 * sliders, and checks both the screens and the schedule model read back from the framework
 * application's schedule API. Each action is followed by AppHost.idle, so posted work runs before
 * the next lookup. Rows come from a RecyclerView given a tall layout pass, and screens and dialogs
 * are found by tags equal to their simple class names.
 */
package com.brinoren.lx_ic3_mobile.schedules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.brinoren.lx_ic3_mobile.AppHost;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMSeekBar;
import com.brinoren.lx_ic3_mobile.schedules.activities.LMLandscapeSchedulesActivity;
import com.brinoren.lx_ic3_mobile.schedules.activities.LMSchedulesActivity;
import com.brinoren.lx_ic3_mobile.schedules.dialogs.FanModeDialog;
import com.brinoren.lx_ic3_mobile.schedules.dialogs.RenameDialog;
import com.brinoren.lx_ic3_mobile.schedules.dialogs.TimePickerDialog;
import com.brinoren.lx_ic3_mobile.schedules.fragments.IqScheduleEditFragment;
import com.brinoren.lx_ic3_mobile.schedules.fragments.ScheduleDetailFragment;
import com.brinoren.lx_ic3_mobile.schedules.fragments.ScheduleTypeFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.daltatix.commoncode.java.schedule.ScheduleDayMode;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The schedule jobs, each from the app's start in demo mode: the demo button, the home screen's
 * side menu, "edit schedule", then the schedule screens as a person taps through them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleJobsTest {

    /**
     * Seconds in a day. Start times are read as day * DAY plus seconds past midnight, so 9:15 am
     * on day 2 is 2 * 86400 + 9 * 3600 + 15 * 60 = 206100.
     */
    private static final int DAY = 86400;

    /**
     * Robolectric keeps static fields from test to test, where a device starts the app in a new
     * process: the device profile forgets the screen it measured, so each test measures its own.
     */
    @After
    public void endTheProcess() throws Exception {
        AppHost.endProcess();
    }

    /**
     * Runs both before and after each test, so a fresh session is set up on entry and again once
     * the test is done.
     */
    @Before
    @After
    public void newProcess() throws Exception {
        AppHost.newSession();
    }

    private static Activity openSchedules() {
        AppHost.giveDeviceId();
        Activity login = AppHost.launch();
        login.findViewById(R.id.demo_button).performClick();
        Activity home = AppHost.next(login);
        click(home.findViewById(R.id.menu_button));
        ListView menu = home.findViewById(R.id.system_settings_menu_list_view);
        // Each menu cell is built fresh from the adapter with a null convertView, so the entry is
        // found even if the list never laid out its rows. The loop does not stop at a match, so
        // every entry titled SettingsStrings.editSchedule is clicked.
        for (int i = 0; i < menu.getCount(); i++) {
            View cell = menu.getAdapter().getView(i, null, menu);
            if (SettingsStrings.editSchedule.equals(text(cell, R.id.settings_menu_title))) {
                menu.performItemClick(cell, i, i);
            }
        }
        return AppHost.next(home);
    }

    /** The list's row at a position, after a layout pass tall enough to hold every row. */
    private static View row(RecyclerView list, int position) {
        // An exact 1080 by 6000 pixel pass lets the RecyclerView bind every row of these lists. A
        // position left out of the layout has no view holder, and reading its itemView would throw
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(RecyclerView list, int position) {
        click(row(list, position));
    }

    private static void click(View view) {
        // Idling after the click lets the fragment transaction, dialog or redraw it posted run
        // before the test looks again.
        view.performClick();
        AppHost.idle();
    }

    private static View screen(Activity activity, Class<? extends Fragment> screen) {
        // Assumes each screen fragment was added with its simple class name as tag. A screen that
        // is not showing gives null and then a NullPointerException.
        return activity.getFragmentManager().findFragmentByTag(screen.getSimpleName()).getView();
    }

    private static RecyclerView list(Activity activity, Class<? extends Fragment> screen) {
        return screen(activity, screen).findViewById(R.id.schedules_list_view);
    }

    /** Taps the navigation arrow of a screen. */
    private static void back(Activity activity, Class<? extends Fragment> from) {
        click(screen(activity, from).findViewById(R.id.system_settings_navigation_back_arrow));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Dialog dialog(Activity activity, Class<? extends DialogFragment> type) {
        // Idles first so a dialog fragment shown by a plain performClick is committed before the
        // tag lookup.
        AppHost.idle();
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag(type.getSimpleName())).getDialog();
    }

    private static void setTime(Dialog picker, int hour, int minute) {
        TimePicker timePicker = picker.findViewById(R.id.period_time_picker);
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
        click(picker.findViewById(R.id.done_button));
    }

    /** Drags one knob of a set-point slider sideways, as a finger would. */
    private static void drag(LMSeekBar bar, String knob, float dx) throws Exception {
        // The bar is drawn into a throwaway bitmap before the knob point is read, so the point is
        // taken after a draw at the bar's laid-out size. A bar of zero width or height makes
        // createBitmap throw.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        // The knob is the private PointF field named leftPoint or rightPoint, read by reflection
        // so the press lands on it.
        Field field = LMSeekBar.class.getDeclaredField(knob);
        field.setAccessible(true);
        PointF at = (PointF) field.get(bar);
        // A press, one move by dx and a lift at 0, 10 and 20 ms: a negative dx drags left, a
        // positive one right.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, at.x + dx, at.y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, at.x + dx, at.y, 0));
        AppHost.idle();
    }

    private static LXSchedule schedule(int id) {
        // Reads the model back for the session's current system, so the assertions check stored
        // values and not only the screen.
        return LXFrameworkApplication.getInstance().getScheduleApi()
                .findSchedule(AppSession.getInstance().getSystemId(), id).getSchedule();
    }

    private static LXPeriod period(int scheduleId, int periodId) {
        // periodId indexes the schedule's whole period list. The tests read it as four periods per
        // day, so day d's first period is d * 4 and its fourth is d * 4 + 3.
        return schedule(scheduleId).getPeriods().getPeriods().get(periodId).getPeriod();
    }

    @Test
    public void theListShowsTheSchedulesAndAProgramScheduleOpensItsDaysModeAndPeriods() {
        Activity schedules = openSchedules();
        assertEquals(LMSchedulesActivity.class, schedules.getClass());
        RecyclerView list = schedules.findViewById(R.id.schedules_list_view);
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(schedule(i).getName(), text(row(list, i), R.id.title_textview));
        }

        // Row 2 is Winter. Its detail list has five rows: days type at 0, system mode at 1, an
        // untitled row at 2, and one day group each at 3 and 4.
        tap(list, 2);
        assertEquals("Winter", text(screen(schedules, ScheduleDetailFragment.class), R.id.navigation_title));
        RecyclerView detail = list(schedules, ScheduleDetailFragment.class);
        assertEquals(5, detail.getAdapter().getItemCount());
        assertEquals("weekdays/weekend", text(row(detail, 0), R.id.value_textview));
        assertEquals("heat and cool", text(row(detail, 1), R.id.value_textview));
        String[] groups = {"mon-fri", "sat-sun"};
        String[][] times = {{"6:00 am", "8:00 am", "5:00 pm", "10:00 pm"}, {"8:00 am", "11:00 am", "5:00 pm", "11:00 pm"}};
        for (int g = 0; g < groups.length; g++) {
            assertEquals(groups[g], text(row(detail, 3 + g), R.id.title_textview));
            // A day group opens a periods activity of its own, fetched with AppHost.next, and each
            // group lists four period times.
            row(detail, 3 + g).performClick();
            Activity periods = AppHost.next(schedules);
            assertEquals(groups[g], text(periods.getWindow().getDecorView(), R.id.navigation_title));
            RecyclerView rows = periods.findViewById(R.id.periods_recycler_view);
            assertEquals(times[g].length, rows.getAdapter().getItemCount());
            for (int i = 0; i < times[g].length; i++) {
                assertEquals(times[g][i], text(row(rows, i), R.id.time_textview));
            }
        }
    }

    @Test
    public void aPeriodsTimeSetPointsAndFanChangeAndPeriodsAreDeletedAndAdded() throws Exception {
        Activity schedules = openSchedules();
        // Schedule 1's first group, row 3, covers all seven days. Every change below is checked on
        // the matching period of days 0 to 6, and at the end the detail screen reads "all days".
        tap(schedules.findViewById(R.id.schedules_list_view), 1);
        row(list(schedules, ScheduleDetailFragment.class), 3).performClick();
        Activity periods = AppHost.next(schedules);
        RecyclerView rows = periods.findViewById(R.id.periods_recycler_view);

        row(rows, 0).findViewById(R.id.time_textview).performClick();
        setTime(dialog(periods, TimePickerDialog.class), 9, 15);
        assertEquals("9:15 am", text(row(rows, 0), R.id.time_textview));
        for (int day = 0; day < 7; day++) {
            // The 9:15 am start lands on period d * 4 of each day; for day 3 that is 3 * 86400 +
            // 33300 = 292500 seconds.
            assertEquals(day * DAY + 9 * 3600 + 15 * 60, (int) period(1, day * 4).getStartTime());
        }

        LMSeekBar slider = row(rows, 0).findViewById(R.id.period_temp_slider);
        // The left knob goes down and the right knob up, and the checks against 68 and 75 show
        // both moved. The heat set point follows the left value on every day, and the cool set
        // point follows the right value.
        drag(slider, "leftPoint", -100);
        drag(slider, "rightPoint", 100);
        assertNotEquals(68.0, slider.getLeftValue(), 0.01);
        assertNotEquals(75.0, slider.getRightValue(), 0.01);
        for (int day = 0; day < 7; day++) {
            assertEquals(slider.getLeftValue(), period(1, day * 4).getHsp(), 0.01);
            assertEquals(slider.getRightValue(), period(1, day * 4).getCsp(), 0.01);
        }

        row(rows, 0).findViewById(R.id.fan_mode_image_view_button_container).performClick();
        Dialog fan = dialog(periods, FanModeDialog.class);
        ListView modes = fan.findViewById(R.id.fan_modes_list);
        // Position 2 must be "circulate". It is selected through the list's item click and
        // confirmed with OK.
        View circulate = modes.getAdapter().getView(2, null, modes);
        assertEquals("circulate", text(circulate, R.id.fan_mode_text_view));
        modes.performItemClick(circulate, 2, 2);
        click(fan.findViewById(R.id.ok_button));
        for (int day = 0; day < 7; day++) {
            assertEquals(LXPeriod.LXFanMode.FANMODECIRCULATE, period(1, day * 4).getFanMode());
        }

        View second = row(rows, 1).findViewById(R.id.time_textview);
        // The time label's tag holds the period's index in the period list, which finds the same
        // period after it is deleted and added back.
        int id = (Integer) second.getTag();
        second.performClick();
        click(dialog(periods, TimePickerDialog.class).findViewById(R.id.delete_button));
        // Deleting disables the period instead of removing it, and its row turns into an "add
        // period" cell at the same position.
        assertFalse(schedule(1).getPeriods().getPeriods().get(id).getEnabled());
        assertEquals("add\nperiod", text(row(rows, 1), R.id.time_textview));

        row(rows, 1).findViewById(R.id.time_textview).performClick();
        Dialog add = dialog(periods, TimePickerDialog.class);
        // In add mode the picker hides its delete button.
        assertEquals(View.GONE, add.findViewById(R.id.delete_button).getVisibility());
        setTime(add, 12, 0);
        assertEquals("12:00 pm", text(row(rows, 1), R.id.time_textview));
        // added back on every day of the group
        for (int day = 0; day < 7; day++) {
            assertTrue(schedule(1).getPeriods().getPeriods().get(id + day * 4).getEnabled());
            // Each day's copy at id + day * 4 is enabled again with a noon start. If id were 1,
            // day 2 would be index 9 at 2 * 86400 + 43200 = 216000 seconds.
            assertEquals(day * DAY + 12 * 3600, (int) period(1, id + day * 4).getStartTime());
        }
        // The back arrow is clicked directly, not through click, so idle follows by hand.
        periods.findViewById(R.id.system_settings_navigation_back_arrow).performClick();
        AppHost.idle();
        assertEquals("all days", text(row(list(schedules, ScheduleDetailFragment.class), 0), R.id.value_textview));
    }

    /** Picks a row on the days type (row 0) or system mode (row 1) screen and comes back. */
    private static void choose(Activity schedules, int detailRow, int option) {
        tap(list(schedules, ScheduleDetailFragment.class), detailRow);
        tap(list(schedules, ScheduleTypeFragment.class), option);
        back(schedules, ScheduleTypeFragment.class);
    }

    private static String[] titles(RecyclerView list) {
        String[] titles = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = text(row(list, i), R.id.title_textview);
        }
        return titles;
    }

    @Test
    public void aSchedulesDaysTypeAndSystemModeChange() {
        Activity schedules = openSchedules();
        tap(schedules.findViewById(R.id.schedules_list_view), 2);
        RecyclerView detail = list(schedules, ScheduleDetailFragment.class);
        // Row 0 lists the three days types in this order. Backing out first checks that screen
        // alone before choose picks from it.
        tap(detail, 0);
        assertArrayEquals(new String[] {"all days", "individual days", "weekdays/weekend"},
                titles(list(schedules, ScheduleTypeFragment.class)));
        back(schedules, ScheduleTypeFragment.class);

        choose(schedules, 0, 0);
        assertEquals(ScheduleDayMode.ALL_SEVEN_DAYS, ScheduleUtils.classifySchedule(schedule(2)));
        // Period 27, the fourth of day 6, must start 79200 seconds past midnight. That is 10:00
        // pm, the last mon-fri time, where sat-sun's last was 11:00 pm.
        assertEquals(22 * 3600, period(2, 27).getStartTime() % DAY);
        assertEquals("all days", text(row(detail, 0), R.id.value_textview));
        // With every day alike the detail list has four rows: the two settings rows, the untitled
        // row and one "every day" group.
        assertArrayEquals(new String[] {"schedule type", "system mode", "", "every day"}, titles(detail));

        choose(schedules, 0, 1);
        assertEquals("individual days", text(row(detail, 0), R.id.value_textview));
        // Individual days give seven groups at rows 3 to 9; copyOfRange's end index 10 is
        // exclusive.
        assertArrayEquals(new String[] {"mon", "tue", "wed", "thu", "fri", "sat", "sun"},
                Arrays.copyOfRange(titles(detail), 3, 10));

        choose(schedules, 0, 2);
        assertEquals("weekdays/weekend", text(row(detail, 0), R.id.value_textview));
        assertArrayEquals(new String[] {"mon-fri", "sat-sun"}, Arrays.copyOfRange(titles(detail), 3, 5));

        tap(detail, 1);
        assertArrayEquals(new String[] {"heat & cool", "heat", "cool"}, titles(list(schedules, ScheduleTypeFragment.class)));
        back(schedules, ScheduleTypeFragment.class);
        // Option 1 of the system mode screen is heat.
        choose(schedules, 1, 1);
        assertEquals(LXPeriod.LXSystemMode.SYSTEMMODEHEAT, ScheduleUtils.getCommonSystemMode(schedule(2)));
        assertEquals("heat", text(row(detail, 1), R.id.value_textview));
    }

    @Test
    public void aScheduleIsRenamedAndAnEmptyNameIsRefused() {
        Activity schedules = openSchedules();
        tap(schedules.findViewById(R.id.schedules_list_view), 3);
        // The bottom action button opens the rename dialog filled with the schedule's current
        // name.
        screen(schedules, ScheduleDetailFragment.class).findViewById(R.id.bottom_action_button).performClick();
        Dialog dialog = dialog(schedules, RenameDialog.class);
        EditText name = dialog.findViewById(R.id.schedule_name_edittext);
        assertEquals("Spring/Fall", name.getText().toString());
        name.setText("");
        // Done is disabled while the field is empty, so an empty name can't be confirmed. Any text
        // enables it again.
        assertFalse(dialog.findViewById(R.id.done_button).isEnabled());
        name.setText("Autumn");
        assertTrue(dialog.findViewById(R.id.done_button).isEnabled());
        click(dialog.findViewById(R.id.done_button));
        assertEquals("Autumn", schedule(3).getName());
        assertEquals("Autumn", text(screen(schedules, ScheduleDetailFragment.class), R.id.navigation_title));
    }

    /** Sets a time on an iQ time row's picker and waits out the row's one second pause. */
    private static void setIqTime(RecyclerView iq, int position, int hour, int minute) throws InterruptedException {
        // The row is tapped first to open its picker, which is then found inside the row.
        tap(iq, position);
        TimePicker picker = row(iq, position).findViewById(R.id.schedules_time_picker);
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
        // A real 1300 ms sleep outlasts the one second pause by 300 ms, then idle runs the work it
        // posted.
        Thread.sleep(1300);
        AppHost.idle();
    }

    @Test
    public void theIqSchedulesHomeTimesSetPointsAwayRangeAndRadiusChangeDayByDay() throws Exception {
        Activity schedules = openSchedules();
        // Schedule 0 opens the iQ edit screen, and only its first six rows are checked by title.
        tap(schedules.findViewById(R.id.schedules_list_view), 0);
        RecyclerView iq = list(schedules, IqScheduleEditFragment.class);
        assertArrayEquals(new String[] {"wake-up time", "go to bed time", "at home", "at night", "away temperature", "away radius"},
                Arrays.copyOf(titles(iq), 6));

        setIqTime(iq, 0, 6, 30);
        setIqTime(iq, 1, 22, 15);
        // Wake-up must apply to period d * 4 of every day and bedtime to d * 4 + 3. For 6:30 on
        // day 1 that is 86400 + 23400 = 109800 seconds.
        assertEquals("6:30 am", text(row(iq, 0), R.id.value_textview));
        // Rows 2 (at home) and 3 (at night) each open their slider and lower the heat knob by 100
        // px. The new heat set points of periods 0 and 3 are then expected on every day's matching
        // period.
        for (int slot : new int[] {2, 3}) {
            tap(iq, slot);
            LMSeekBar slider = row(iq, slot).findViewById(R.id.schedules_slider);
            drag(slider, "leftPoint", -100);
        }
        LXPeriod home = period(0, 0);
        LXPeriod night = period(0, 3);
        assertNotEquals(68.0, home.getHsp(), 0.01);
        assertNotEquals(64.0, night.getHsp(), 0.01);
        for (int day = 0; day < 7; day++) {
            assertEquals(day * DAY + 6 * 3600 + 30 * 60, (int) period(0, day * 4).getStartTime());
            assertEquals(day * DAY + 22 * 3600 + 15 * 60, (int) period(0, day * 4 + 3).getStartTime());
            assertEquals(home.getHsp(), period(0, day * 4).getHsp(), 0.01);
            assertEquals(night.getHsp(), period(0, day * 4 + 3).getHsp(), 0.01);
        }

        tap(iq, 4);
        LMSeekBar away = row(iq, 4).findViewById(R.id.schedules_slider);
        // The away row raises its cool knob. The assertion reads the away temperature back as the
        // cool set point of period 0 of schedule 24.
        drag(away, "rightPoint", 60);
        assertNotEquals(85.0, away.getRightValue(), 0.01);
        assertEquals(away.getRightValue(), period(24, 0).getCsp(), 0.01);

        tap(iq, 5);
        String systemId = AppSession.getInstance().getSystemId();
        double radius = LXFrameworkApplication.getInstance().getSystemApi().getSmartAwayRadius(systemId);
        // One press of plus adds 0.25 to the stored away radius, and the row shows it to two
        // decimals, so 1.5 becomes "1.75 mi".
        click(row(iq, 5).findViewById(R.id.radius_plus_button));
        assertEquals(radius + 0.25, LXFrameworkApplication.getInstance().getSystemApi().getSmartAwayRadius(systemId), 0.001);
        assertEquals(String.format("%.2f mi", radius + 0.25), text(row(iq, 5), R.id.radius_text_view));
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land")
    public void theTabletShowsTheListWithItsDetailPaneAndTheOptionsDialog() {
        Activity schedules = openSchedules();
        assertEquals(LMLandscapeSchedulesActivity.class, schedules.getClass());
        int[] cells = {R.id.schedules_mode_scheduleiq, R.id.schedules_mode_1, R.id.schedules_mode_2, R.id.schedules_mode_3, R.id.schedules_mode_4};
        for (int i = 0; i < cells.length; i++) {
            assertEquals(schedule(i).getName(), text(schedules.findViewById(cells[i]), R.id.schedules_mode_label));
        }
        assertEquals("7:00 am", text(schedules.findViewById(R.id.home_day_cell), R.id.period_time_label));

        // The Winter cell fills the detail pane. The right arrow steps from weekdays to weekend,
        // and the loop clicks it once more after the weekend check.
        click(schedules.findViewById(R.id.schedules_mode_2));
        assertEquals("weekdays/weekend", text(schedules.findViewById(android.R.id.content), R.id.schedules_day_options_label));
        RecyclerView rows = schedules.findViewById(R.id.periods_recycler_view);
        String[] days = {"weekdays", "weekend"};
        String[] firstTimes = {"6:00 am", "8:00 am"};
        for (int d = 0; d < 2; d++) {
            assertEquals(days[d], text(schedules.findViewById(android.R.id.content), R.id.schedules_day_of_week_label));
            assertEquals(firstTimes[d], text(row(rows, 0), R.id.time_textview));
            click(schedules.findViewById(R.id.schedules_arrow_right));
        }

        schedules.findViewById(R.id.schedules_day_options).performClick();
        // getLatestDialog returns the most recently shown dialog, here the schedule type options.
        Dialog options = ShadowDialog.getLatestDialog();
        assertEquals("schedule type", text(options.getWindow().getDecorView(), R.id.title_label));
        // Option 3 with yes sets all days. With one group left, the right arrow turns invisible.
        options.findViewById(R.id.schedules_options_3).performClick();
        click(options.findViewById(R.id.button_yes));
        assertEquals(ScheduleDayMode.ALL_SEVEN_DAYS, ScheduleUtils.classifySchedule(schedule(2)));
        assertEquals("all days", text(schedules.findViewById(android.R.id.content), R.id.schedules_day_options_label));
        assertEquals(View.INVISIBLE, schedules.findViewById(R.id.schedules_arrow_right).getVisibility());

        schedules.findViewById(R.id.schedules_select_mode).performClick();
        Dialog modes = ShadowDialog.getLatestDialog();
        assertEquals("system mode", text(modes.getWindow().getDecorView(), R.id.title_label));
        // On the system mode dialog, option 3 with yes sets cool.
        modes.findViewById(R.id.schedules_options_3).performClick();
        click(modes.findViewById(R.id.button_yes));
        assertEquals(LXPeriod.LXSystemMode.SYSTEMMODECOOL, ScheduleUtils.getCommonSystemMode(schedule(2)));
    }
}
