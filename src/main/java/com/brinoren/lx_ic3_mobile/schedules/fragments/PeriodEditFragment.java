/*
 * Edits the periods of one schedule for a single day or a day group. onCreateView inflates the
 * tablet or phone layout and calls setupViews. setupViews lets the base class read the schedule id
 * and day mode, picks a title from the mode and the day argument, attaches a PeriodEditAdapter to
 * the RecyclerView and loads the periods. loadPeriods fetches the schedule from the framework
 * schedule API, keeps at most four periods that start on the chosen weekday and hands them to the
 * adapter; the base class calls it again on retrieve events. The ScheduleEditor callbacks log each
 * change and forward it to the framework period API; all but setPeriodTemperature also pass
 * selectedDayMode.
 */
package com.brinoren.lx_ic3_mobile.schedules.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.schedules.adapters.period.PeriodEditAdapter;
import com.brinoren.lx_ic3_mobile.schedules.callbacks.ScheduleEditor;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.schedule.ScheduleDayMode;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;
import com.daltatix.commoncode.java.schedule.Weekday;

import java.util.ArrayList;
import java.util.List;

public class PeriodEditFragment extends BaseScheduleFragment<PeriodEditAdapter> implements ScheduleEditor {

    public final static String TAG = PeriodEditFragment.class.getSimpleName();

    @Override
    protected void setupViews(View view) {
        super.setupViews(view);

        // The title starts as the localized message text for the system's language and keeps it
        // when no day-mode branch below matches, such as when the mode is still null.
        Bundle args = getArguments();

        // API CALL - Java Common Code
        String title = DisplayText.getText(MessageId.MSG_ID_1872, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));

        // Get the title for the selected day. If the modified schedule is custom, use the day of the
        // week to get the title,
        if (selectedDayMode == ScheduleDayMode.INDIVIDUAL_DAYS) {
            // A day index of 0 to 5 selects Weekday.values()[index + 1], so 2 selects index 3; day
            // 6 is changed to -1, which selects index 0.
            int dayOfWeek = args.getInt(KEY_DAY_OF_WEEK);
            if (dayOfWeek == 6) {
                dayOfWeek = -1; // The last page wraps around to the first weekday
            }
            Weekday weekday = Weekday.values()[dayOfWeek + 1];
            // The constant's text picks the title, and each title picked here is a key in
            // TITLE_OVERRIDES, so applyTitle can turn it into an automation label.
            switch (weekday.toString()) {
                case "S":
                    title = "sun";
                    break;
                case "M":
                    title = "mon";
                    break;
                case "T":
                    title = "tue";
                    break;
                case "W":
                    title = "wed";
                    break;
                case "Th":
                    title = "thu";
                    break;
                case "F":
                    title = "fri";
                    break;
                case "Sa":
                    title = "sat";
                    break;
                default:
                    title = "err";
                    break;
            }
        } else if (selectedDayMode == ScheduleDayMode.ALL_SEVEN_DAYS) {
            title = "all days";
        } else if (selectedDayMode == ScheduleDayMode.WEEKDAY_WEEKEND) {
            // In this mode the day argument is a page number: 0 is the weekdays page and any other
            // value the weekend page.
            int day = args.getInt(KEY_DAY_OF_WEEK);
            // If only focusing on two days, day will 0 or 1. 0 or Weekday, 1 for weekend.
            if (day == 0) {
                title = "mon-fri";
            } else {
                title = "sat-sun";
            }
        }

        setTitle(title);

        // Setup the periods view
        adapter = new PeriodEditAdapter(this);
        adapter.setListener(this);

        RecyclerView periodsRV = (RecyclerView) view.findViewById(R.id.periods_recycler_view);

        periodsRV.setAdapter(adapter);

        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        periodsRV.setLayoutManager(lm);

        // Runs last because it fills the adapter created above.
        loadPeriods();
    }

    /**
     * Whether more than one period is enabled in the list
     */
    public boolean hasMultiplePeriods() {
        // Works only after setupViews has created the adapter.
        return adapter.countEnabled() > 1;
    }

    /**
     * Public way to reload, since loadPeriods itself is protected.
     */
    public void refreshPeriods() {
        loadPeriods();
    }

    /**
     * Rebuilds the adapter's items from the schedule the API returns each time it runs, so every
     * retrieve event shows the stored periods again.
     */
    @Override
    protected void loadPeriods() {
        Bundle args = getArguments();
        int scheduleId = getScheduleId();

        // API CALL - Cynebex Framework
        LXSchedule schedule = LXFrameworkApplication.getInstance().getScheduleApi().findSchedule(AppSession
                .getInstance().getSystemId(), scheduleId).getSchedule();
        List<LXPeriods> theDevicePeriods = schedule.getPeriods().getPeriods();
        List<LXPeriods> selectedPeriodList = new ArrayList<LXPeriods>();

        // The same day argument setupViews reads: 0 to 6 for individual days, or the page number 0
        // or 1 for weekday and weekend.
        int dayOfWeek = args.getInt(KEY_DAY_OF_WEEK);
        // Add only the periods for the selected day.
        if (selectedDayMode == null) {
            // With no mode from the arguments, ScheduleUtils.classifySchedule derives one from the
            // fetched schedule.
            selectedDayMode = ScheduleUtils.classifySchedule(schedule);
        } else if (args != null) {
            // An explicit mode in the arguments replaces the current one on every reload.
            int newDayModelVal = args.getInt(SELECT_DAY_VALUE_KEY, -1);
            if (newDayModelVal > -1) {
                selectedDayMode = ScheduleDayMode.values()[newDayModelVal];
            }
        }

        if (selectedDayMode == ScheduleDayMode.WEEKDAY_WEEKEND) {
            // Shift the weekend page to its day index
            if (dayOfWeek == 1) {
                // Weekend page 1 becomes day 5, so the lookup below uses Weekday.values()[6]; page
                // 0 stays 0 and uses index 1.
                dayOfWeek = dayOfWeek+4;
            }
        }

        Weekday weekDay = Weekday.values()[dayOfWeek + 1];


         // A weekday equal to the last Weekday constant is replaced by the first constant.
         if (weekDay == Weekday.values()[Weekday.values().length-1]) {
             // The last index wraps around to the first weekday
             weekDay = Weekday.values()[0];
         }

         // Periods are kept in list order when ScheduleUtils.dayOfSeconds maps their start time to
         // the chosen weekday; the loop stops at the fourth match, so any later matches are
         // dropped.
         for (LXPeriods periods: theDevicePeriods) {
            // Only add 4 period times for each displayed.
            // API CALL - Java Common Code
            Weekday periodTimesDay = ScheduleUtils.dayOfSeconds(periods.getPeriod().getStartTime().intValue());
            if (weekDay == periodTimesDay) {
                selectedPeriodList.add(periods);
            }

            if (selectedPeriodList.size() == 4) {
                break;
            }
        }
        // If no period matches, the adapter gets an empty list.
        adapter.setItems(selectedPeriodList);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View rootView;

        if(DeviceProfile.isTablet()) {
            rootView = inflater.inflate(R.layout.schedules_period_edit_tablet_fragment, container, false);
        }
        else {
            rootView = inflater.inflate(R.layout.schedules_period_edit_fragment, container, false);
        }

        // setupViews needs the inflated root to find the title view and the RecyclerView, and it
        // loads the periods before the view is returned.
        setupViews(rootView);

        return rootView;
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void setPeriodTemperature(int period, int temperature) {
        int scheduleId = getScheduleId();
        AppLog.info(TAG, String.format("periodTimeChanged() called for schedule %d period %d start time %d",scheduleId, period, temperature));

        // The list is redrawn before the API call, so it shows the items it already holds and not
        // the result of this change.
        adapter.notifyDataSetChanged();

        // API CALL - Cynebex Framework
        LXFrameworkApplication.getInstance().getPeriodApi().addPeriod(AppSession.getInstance().getSystemId(),scheduleId, period, temperature);
    }
    @Override
    public void setCoolSetpoint(int period, double singleSetPointTemp) {
        // No adapter refresh here; the single setpoint goes to the period API along with the
        // current day mode.
        int scheduleId = getScheduleId();
        AppLog.info(TAG, String.format("periodSingleSetPointTempChanged() called for schedule %d period %d and single set point %f",scheduleId, period, singleSetPointTemp));

       // API CALL - Cynebex Framework
        LXFrameworkApplication.getInstance().getPeriodApi().setSingleSetPoint(AppSession.getInstance().getSystemId(),scheduleId, period, singleSetPointTemp, selectedDayMode);
    }
    /**
     * Sends the heat and cool setpoints for one period together, with the current day mode, and
     * does not redraw the list.
     */
    @Override
    public void setSetpointRange(int period, double heatTemp, double coolTemp) {
        int scheduleId = getScheduleId();
        AppLog.info(TAG, String.format("periodTempChanged() called for schedule %d period %d and heat %f and cool %f", scheduleId, period, heatTemp, coolTemp));

         // API CALL - Cynebex Framework
        LXFrameworkApplication.getInstance().getPeriodApi().setCoolAndHeatSetPoints(AppSession.getInstance().getSystemId(),scheduleId,period, heatTemp, coolTemp, selectedDayMode);
    }

    @Override
    public void setPeriodTime(int period, int startTime) {
        int scheduleId = getScheduleId();
        AppLog.info(TAG, String.format("periodTimeChanged() called for schedule %d period %d start time %d",scheduleId, period, startTime));

        adapter.notifyDataSetChanged();

         // API CALL - Cynebex Framework
        LXFrameworkApplication.getInstance().getPeriodApi().setStartTime(AppSession.getInstance().getSystemId(),scheduleId, period, startTime, selectedDayMode);
    }

    @Override
    public void setFanMode(int period, LXPeriod.LXFanMode fanMode) {
        int scheduleId = getScheduleId();
        AppLog.info(TAG, String.format("periodFanModeChange() called for schedule %d period %d and fan mode %s",scheduleId, period, fanMode));

        adapter.notifyDataSetChanged();

        // API CALL - Cynebex Framework
        LXFrameworkApplication.getInstance().getPeriodApi().setFanMode(AppSession.getInstance().getSystemId(),scheduleId, period, fanMode, selectedDayMode);
    }

    /**
     * The zone argument is passed to deletePeriod as the period index. A false result is only
     * logged, and the list is reloaded only when a retrieve event reaches onEvent in the base
     * class.
     */
    @Override
    public void setZone(int zone) {
        int scheduleId = getScheduleId();
        AppLog.info(TAG, String.format("periodDeleted() called for schedule %d period %d",scheduleId, zone));

        adapter.notifyDataSetChanged();

        // API CALL - Cynebex Framework
        if (!LXFrameworkApplication.getInstance().getPeriodApi().deletePeriod(AppSession.getInstance().getSystemId(), scheduleId, zone, selectedDayMode)) {
            AppLog.error(TAG, String.format("Could not delete period for schedule %d period %d",scheduleId, zone));
        }
    }
}
