/*
 * Shows the schedule IQ screen: day and night home cells and an away cell, each with a temperature
 * range bar, plus the smart-away radius with minus and plus buttons. onCreateView inflates the
 * layout and calls setupFragment, which loads the session's system id, the API handles and
 * schedule 0, then binds views, wires listeners, fills labels and configures bars. The listener
 * classes in this package keep a reference to the fragment, read its package-private fields and
 * call changePeriodTime or changeAwayRadius, which send the changes to the framework APIs. While
 * resumed, the fragment rebuilds the bars and the radius label on each schedules retrieve event.
 */
package com.brinoren.lx_ic3_mobile.schedules.scheduleiq;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMApplication;
import com.brinoren.lx_ic3_mobile.reusable_ui.ArrowVisibility;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMSeekBar;
import com.brinoren.lx_ic3_mobile.schedules.dialogs.TimePickerDialog;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.ScheduleApi;
import com.cynebex.ic3.mobile.framework.SystemApi;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXRetrieveEvent;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXOccupancy;
import com.cynebex.ic3.mobile.model.LXPeriod.LXSystemMode;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.cynebex.ic3.mobile.model.LXSchedules;
import com.cynebex.ic3.mobile.model.LXSchedules.LXSchedulesWrapper;
import com.cynebex.ic3.mobile.model.LXSmartAway;
import com.cynebex.ic3.mobile.model.LXSmartAwayParticipants;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;
import com.cynebex.ic3.mobile.model.LXZoneConfig;
import com.cynebex.ic3.mobile.model.LXZones.LXZonesWrapper;
import com.cynebex.ic3.utilities.DeviceUtils;
import com.cynebex.ic3.utilities.LccTimeUtils;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.schedule.HomePeriod;
import com.daltatix.commoncode.java.schedule.ScheduleIdOffset;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;
import com.daltatix.commoncode.java.schedule.SmartAwayUtils;
import com.daltatix.commoncode.java.schedule.ZoneHelper;
import com.daltatix.commoncode.java.thermostat.HeatCoolMode;
import com.daltatix.commoncode.java.thermostat.ThermostatUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleIqFragment extends Fragment {
    private static final String LOG_TAG = ScheduleIqFragment.class.getSimpleName();
    /**
     * The fields without private are read directly by the listener classes in this package, so
     * they need package access.
     */
    String systemId;
    SystemApi thermostatManager;
    private ScheduleApi awayManager;
    /**
     * This is the schedule with id 0, reloaded on each schedules retrieve event. The home periods
     * are taken from fixed slot indexes of its period list.
     */
    LXSchedule schedule;
    private int scheduleId;
    private boolean isSmartAway;
    /**
     * This is the radius the minus and plus buttons step from. It is overwritten by loadSmartAway
     * and again by every updateMilesLabel call.
     */
    double awayRadius;
    /**
     * This boxed flag is written by configureSeekBar from the model and falls back to false when
     * the node is missing. PeriodRangeChangeListener reads it to choose which API call to make.
     */
    Boolean singleSetpointMode;
    private LinearLayout homeDayCell, homeNightCell, awayCell;
    private TextView homeDayTimeLabel, homeNightTimeLabel;
    private Button iqMinusButton, iqAddButton;
    private TextView milesLabel;
    /**
     * One dialog is created in setupListeners and shared by both home time labels. Each tap
     * replaces the dialog's listener.
     */
    TimePickerDialog timePickerDialog;

    /**
     * Builds a UTC calendar for a period start: the start time in seconds plus the fixed 345600,
     * times 1000 for milliseconds. For example, a start time of 0 gives 345600000 ms.
     * setPeriodTimeText uses the same arithmetic and UTC zone, so the picker and the label show
     * the same wall time.
     */
    Calendar startCalendar(final LXPeriods period) {
        Calendar startCal = Calendar.getInstance();
        long look = (period.getPeriod().getStartTime() + 345600);
        long lookTimeInMillisRepresentedInUTC = look * 1000;
        startCal.setTimeZone(TimeZone.getTimeZone("UTC"));
        startCal.setTimeInMillis(lookTimeInMillisRepresentedInUTC);

        return startCal;
    }

    /**
     * Reads the system's away radius first. When smart away is enabled, it replaces that radius
     * with the R1 value of the participant whose device id matches this device. If no participant
     * matches or the list node is missing, isSmartAway ends up false.
     */
    private void loadSmartAway() {
        awayRadius = LMApplication.getInstance().getSystemApi().getSmartAwayRadius(systemId);

        isSmartAway = SmartAwayUtils.isSmartAwayEnabled((LXSmartAway) LXModelManager.getInstance().getNodeWithSysId(systemId, "occupancy/smartAway"));

        if (isSmartAway) {
            boolean haveData = false;
            String deviceId = DeviceUtils.getDeviceId();
            ArrayList<LXSmartAwayParticipants> list = (ArrayList) LXModelManager.getInstance().getNodeWithSysId(systemId, "occupancy/smartAway/participants/participants");
            if (list != null) {
                for (int z = 0; z < list.size(); z++) {
                    if (list.get(z).getDeviceId().equals(deviceId)) {
                        haveData = true;
                        awayRadius = list.get(z).getR1();
                        break;
                    }
                }
            }
            isSmartAway &= haveData;
        }
    }

    /**
     * The order of steps matters. The system id and thermostatManager must be set before
     * bindViews, because bindViews calls loadSmartAway and updateMilesLabel. The views must be
     * bound before the listeners, labels and bars use them.
     */
    private void setupFragment(View view) {
        systemId = AppSession.getInstance().getSystemId();
        scheduleId = 0;
        thermostatManager = LXFrameworkApplication.getInstance().getSystemApi();
        awayManager = LXFrameworkApplication.getInstance().getScheduleApi();
        // Schedule id 0 is chosen through the id_0 query in the model path, and onEvent uses the
        // same path to reload it.
        schedule = (LXSchedule) LXModelManager.getInstance().getNodeWithSysId(systemId, "schedules/schedules?id_" + scheduleId + "/schedule");

        bindViews(view);

        setupListeners();
        setupLabels(view);
        setupSeekBars();
    }

    /**
     * Configures a home period bar in non-away mode, then attaches a PeriodRangeChangeListener for
     * that period. Because configuring comes first, singleSetpointMode is already set when the
     * knobs move.
     */
    private void setupSeekBar(final LMSeekBar bar, final LXPeriods period) {
        bar.setEnabled(true);
        configureSeekBar(period, bar, false);

        bar.setValueChangeListener(new PeriodRangeChangeListener(this, period));
        // Setting GONE and then VISIBLE makes the bar go through a new layout pass with its new
        // limits and values.
        bar.setVisibility(View.GONE);
        bar.setVisibility(View.VISIBLE);
    }

    /**
     * Formats a period start as lower-case 12-hour time, so 7:05 PM becomes 7:05 pm. It uses the
     * same offset and UTC arithmetic as startCalendar.
     */
    private void setPeriodTimeText(LXPeriods period, TextView label) {
        Calendar c = LccTimeUtils.getLccCalendar(LXModelManager.getInstance().getLxRoot(this.systemId));
        c.setTimeZone(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis((period.getPeriod().getStartTime() + 345600) * 1000);
        SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");
        // The formatter must use the calendar's UTC zone. Otherwise the text would shift by the
        // device's zone offset.
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String newTimeValue = timeFormat.format(c.getTime()).toLowerCase();
        label.setText(newTimeValue);
    }

    /**
     * Sets a bar's limits, deadband, knob count and knob values for one period. As a side effect
     * it stores singleSetpointMode on the fragment, which PeriodRangeChangeListener depends on.
     */
    private void configureSeekBar(LXPeriods period, LMSeekBar bar, boolean awayMode) {
        LXTemperatureUnit temperatureUnit = DeviceUtils.getTemperatureUnit(systemId);
        LXZonesWrapper zones = (LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(systemId, "zones");
        LXZoneConfig zone = ZoneHelper.getZoneConfig(0, zones);
        singleSetpointMode = (Boolean) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "/system/status/singleSetpointMode");
        if (singleSetpointMode == null) singleSetpointMode = false;
        Boolean wideSetpointRange = (Boolean) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "/system/status/wideSetpointRange");
        if (wideSetpointRange == null) wideSetpointRange = false;

        double minHeat = ZoneHelper.getMinHeatSetpoint(zone, temperatureUnit, wideSetpointRange, singleSetpointMode);
        double maxHeat = ZoneHelper.getMaxHeatSetpoint(zone, temperatureUnit, wideSetpointRange, singleSetpointMode);
        double minCool = ZoneHelper.getMinCoolSetpoint(zone, temperatureUnit, wideSetpointRange, singleSetpointMode);
        double maxCool = ZoneHelper.getMaxCoolSetpoint(zone, temperatureUnit, wideSetpointRange, singleSetpointMode);
        double deadBand = ZoneHelper.getTemperatureDeadband(zone, temperatureUnit);
        bar.setDeadBand((float) deadBand);
        // The heat and cool ranges are kept at least a deadband apart. With minHeat 40, minCool 42
        // and deadband 3, minCool becomes 43. With maxCool 90 and maxHeat 90, maxHeat becomes 87.
        if (minCool < (minHeat + deadBand))
            minCool = minHeat + deadBand;
        if (maxHeat > (maxCool - deadBand))
            maxHeat = maxCool - deadBand;
        bar.setLeftMin((float) minHeat);
        bar.setLeftMax((float) maxHeat);
        bar.setRightMin((float) minCool);
        bar.setRightMax((float) maxCool);
        bar.setAppendUnit("°");
        bar.switchToTemperatureKnobs();

        // All three setpoints are read in the system's temperature unit. The branches below decide
        // which value ends up on each knob.
        double containerHsp = ScheduleUtils.getHspForUnit(period, temperatureUnit);
        double containerCsp = ScheduleUtils.getCspForUnit(period, temperatureUnit);
        double containerSsp = ScheduleUtils.getSpForUnit(period, temperatureUnit);
        LXSystemMode mode = ScheduleUtils.getCommonSystemMode(schedule);
        HeatCoolMode system = ThermostatUtil.getSystemMode(zones, LXFrameworkApplication.getInstance().getSystemApi().getSystem(AppSession.getInstance().getSystemId()));
        // The thermostat's heat-only or cool-only mode takes priority over away mode, and away
        // mode takes priority over single-setpoint mode. Only when none of these apply does the
        // schedule's common mode pick the knobs.
        if (system == HeatCoolMode.HEAT) {
            bar.setKnobNum(ArrowVisibility.LEFT_ONLY);
            containerSsp = containerHsp;
        } else if (system == HeatCoolMode.COOL) {
            bar.setKnobNum(ArrowVisibility.RIGHT_ONLY);
            containerSsp = containerHsp;
        } else if (awayMode) {
            bar.setKnobNum(ArrowVisibility.BOTH);
            containerSsp = containerHsp;
        } else if (singleSetpointMode) {
            bar.setKnobNum(ArrowVisibility.LEFT_ONLY);
            // One knob now covers both heat and cool, so its upper limit is widened to the cool
            // maximum and the right value is set equal to the single setpoint.
            bar.setLeftMax((float) maxCool);
            bar.setSingleSetMode(mode);
            containerCsp = containerSsp;
        } else {
            switch (mode) {
                case SYSTEMMODEHEAT:
                    bar.setKnobNum(ArrowVisibility.LEFT_ONLY);
                    containerSsp = containerHsp;
                    break;
                case SYSTEMMODECOOL:
                    bar.setKnobNum(ArrowVisibility.RIGHT_ONLY);
                    containerSsp = containerHsp;
                    break;
                case SYSTEMMODEHEATANDCOOL:
                    bar.setKnobNum(ArrowVisibility.BOTH);
                    containerSsp = containerHsp;
                    break;
                // Any other mode leaves the knob count as the bar already had it.
                default:
                    containerSsp = containerHsp;
                    break;
            }
        }

        // The left knob shows the single setpoint in single-setpoint mode, otherwise the heat setpoint
        bar.setLeftValue((float) containerSsp);
        bar.setRightValue((float) containerCsp);
    }

    private void setupListeners() {
        // The dialog is created only once, so later calls keep the existing instance.
        if (timePickerDialog == null) {
            timePickerDialog = new TimePickerDialog();
            timePickerDialog.initialize();
        }

        homeDayTimeLabel.setOnClickListener(new HomeDayClickListener(this));
        homeNightTimeLabel.setOnClickListener(new HomeNightClickListener(this));

        // The flag given to both radius buttons is the system's isMetric result. It is fixed when
        // the listeners are created.
        boolean userInSmartAway = thermostatManager.isMetric(systemId);

        iqMinusButton.setOnClickListener(new TempDownClickListener(this, userInSmartAway));

        iqAddButton.setOnClickListener(new TempUpClickListener(this, userInSmartAway));
    }

    /**
     * Besides finding the views, this loads smart-away data and fills the miles label, so
     * thermostatManager must already be set.
     */
    private void bindViews(View view) {
        homeDayCell = (LinearLayout) view.findViewById(R.id.home_day_cell);
        homeNightCell = (LinearLayout) view.findViewById(R.id.home_night_cell);
        awayCell = (LinearLayout) view.findViewById(R.id.away_cell);
        homeDayTimeLabel = (TextView) homeDayCell.findViewById(R.id.period_time_label);
        homeNightTimeLabel = (TextView) homeNightCell.findViewById(R.id.period_time_label);
        iqMinusButton = (Button) view.findViewById(R.id.schedules_iq_minus_button);
        iqAddButton = (Button) view.findViewById(R.id.schedules_iq_add_button);

        loadSmartAway();
        milesLabel = (TextView) view.findViewById(R.id.schedules_iq_miles_label);
        updateMilesLabel();

        // Automation labels are added only when the device profile's notifications flag is on.
        if (DeviceProfile.isNotificationsEnabled) {
            AutomationUtil.setAutomationLabels(view, "schedule IQ");
        }
    }

    /**
     * Fills the day and night bars and time labels from fixed slots of the schedule, then sets up
     * the away bar. A null slot leaves that bar unconfigured and keeps the placeholder time
     * written by setupLabels.
     */
    private void setupSeekBars() {
        LMSeekBar bar = (LMSeekBar) homeDayCell.findViewById(R.id.temperature_seekbar);
        final LXPeriods homeDayPeriod = schedule.getPeriods().getPeriods().get(HomePeriod.HOME_DAY.getSlotIndex());
        if (homeDayPeriod != null) {
            setupSeekBar(bar, homeDayPeriod);
            setPeriodTimeText(homeDayPeriod, (TextView) homeDayCell.findViewById(R.id.period_time_label));
        }

        bar = (LMSeekBar) homeNightCell.findViewById(R.id.temperature_seekbar);
        final LXPeriods homeNightPeriod = schedule.getPeriods().getPeriods().get(HomePeriod.HOME_NIGHT.getSlotIndex());
        if (homeNightPeriod != null) {
            setupSeekBar(bar, homeNightPeriod);
            setPeriodTimeText(homeNightPeriod, (TextView) homeNightCell.findViewById(R.id.period_time_label));
        }

        setupAwaySeekBar();
    }

    @SuppressLint("SetTextI18n")
	private void setupLabels(View view) {
        // Writes localized titles and placeholder times for the three cells, then builds the
        // smart-away message from the occupancy node.
        LXLanguage language = DeviceProfile.getSystemLanguage(systemId);
        ((TextView) homeDayCell.findViewById(R.id.period_label)).setText(DisplayText.getText(MessageId.MSG_ID_1706, language));
        ((TextView) homeDayCell.findViewById(R.id.period_time_description_label)).setText(DisplayText.getText(MessageId.MSG_ID_1708, language));
        ((TextView) homeDayCell.findViewById(R.id.period_time_label)).setText("7:00am");

        ((TextView) homeNightCell.findViewById(R.id.period_label)).setText(DisplayText.getText(MessageId.MSG_ID_1707, language));
        ((TextView) homeNightCell.findViewById(R.id.period_time_description_label)).setText("sleep");
        ((TextView) homeNightCell.findViewById(R.id.period_time_label)).setText("11:00pm");

        ((TextView) awayCell.findViewById(R.id.period_label)).setText(DisplayText.getText(MessageId.MSG_ID_1061, language));
        ((TextView) awayCell.findViewById(R.id.period_time_description_label)).setText("");
        ((TextView) awayCell.findViewById(R.id.period_time_label)).setText("");

        TextView iqMessage = (TextView) view.findViewById(R.id.schedule_iq_message);
        LXOccupancy occupancy = LXModelManager.getInstance().getLxRoot(systemId).getOccupancy();
        LXSmartAway smartAway = null;
        if (occupancy != null)
            smartAway = occupancy.getSmartAway();

        boolean isSmartAwayOn = SmartAwayUtils.isSmartAwayEnabled(smartAway);

        // countParticipants may return null, and in that case the count stays 0.
        int count = 0;
        if (SmartAwayUtils.countParticipants(smartAway) != null)
            count = SmartAwayUtils.countParticipants(smartAway);

        // With smart away on and 2 participants, the text reads message 1839, message 1807, a line
        // break, message 1840, 2 and message 1794. With smart away off, it reads message 1839,
        // then message 1115 and a period.
        String messageText = "";
        if (isSmartAwayOn)
            messageText = DisplayText.getText(MessageId.MSG_ID_1807, language) + "\n " + DisplayText.getText(MessageId.MSG_ID_1840, language) + " " + count + " " + DisplayText.getText(MessageId.MSG_ID_1794, language);
        else
            messageText = DisplayText.getText(MessageId.MSG_ID_1115, language) + ".";

        iqMessage.setText(DisplayText.getText(MessageId.MSG_ID_1839, language) + " " + messageText);
    }

    /**
     * Re-reads the radius from the system and converts it with adjustSmartAwayRadius. It then
     * shows the value with two decimals and the distance unit, such as 1.50 followed by the unit.
     * String.format uses the default locale, so the decimal separator may be a comma.
     */
    final void updateMilesLabel()
    {
        awayRadius = thermostatManager.getSmartAwayRadius(systemId);
        float converted_awayRadius = thermostatManager.adjustSmartAwayRadius(systemId, (float) awayRadius);
        String prefixLabel = thermostatManager.getDistanceUnit(systemId);
        @SuppressLint("DefaultLocale") String label = String.format("%.2f", converted_awayRadius) + " " + prefixLabel;
        milesLabel.setText(label);
        milesLabel.invalidate();
    }

    private void setupAwaySeekBar() {
        LMSeekBar bar = (LMSeekBar) awayCell.findViewById(R.id.temperature_seekbar);
        // The away listener is attached even when no away period exists; in that case its updates
        // use period id 0.
        if (getAwayPeriod() != null) {
            configureSeekBar(getAwayPeriod(), bar, true);
        }
        else {
            AppLog.e(LOG_TAG, "In setupAwayTempSeek(), getAwayPeriod() is null");
        }

        bar.setValueChangeListener(new AwayRangeChangeListener(this));
        bar.setVisibility(View.GONE);
        bar.setVisibility(View.VISIBLE);
    }

    /**
     * Finds the schedule whose id equals the away offset and returns the first entry of its period
     * list. It returns null when the schedules node, that schedule or its period list is missing.
     */
    final LXPeriods getAwayPeriod() {
        LXPeriods period = null;
        LXSchedulesWrapper wrapper = (LXSchedulesWrapper) LXModelManager.getInstance().getNodeWithSysId(systemId, "schedules");
        LXSchedules schedules = ScheduleUtils.findScheduleById(ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_AWAY.getOffset(), wrapper);
        if (schedules != null) {
            LXSchedule schedule = schedules.getSchedule();
            if (schedule != null) {
                ArrayList<LXPeriods> periodList = schedule.getPeriods().getPeriods();
                if (periodList != null) {
                    period = periodList.get(0);
                }
            }
        }
        return period;
    }

    /**
     * Handles the changing of awayRadius
     *
     * @param newRadius the new awayRadius that was set by the clicked button
     */
    public void changeAwayRadius(double newRadius) {
        // This only sends the value and leaves awayRadius as it was. Callers refresh through
        // updateMilesLabel, which re-reads the radius.
        AppLog.i(LOG_TAG, String.format("awayRadiusChanged() called for schedule IQ with radius %f", newRadius));
        LXFrameworkApplication.getInstance().getSystemApi().setSmartAwayRadius(AppSession.getInstance().getSystemId(), (float) newRadius);
    }

    /**
     * Handles the changing of time
     *
     * @param periodId the period for which the time was changed
     */
    public void changePeriodTime(int periodId, int newTime) {
        AppLog.i(LOG_TAG, String.format("timeChanged() called for schedule IQ period %d start time %d", periodId, newTime));
        // newTime is the start time in seconds that the time listeners build with
        // LccTimeUtils.hoursMinutesToSeconds.
        LXFrameworkApplication.getInstance().getPeriodApi().setIqStartTime(AppSession.getInstance().getSystemId(), periodId, newTime);
    }

    /**
     * Inflate the Schedules Tablet IQ Fragment Layout.
     */
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.schedules_tablet_iq_fragment, container, false);
        // Setup runs on every view creation, so a recreated view gets fresh listeners, labels and
        // bars.
        setupFragment(view);
        return view;
    }

    /**
     * Events are delivered on the main thread because the handler updates views. They arrive only
     * between onResume and onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXRetrieveEvent event) {
        LXEventType type = event.getType();
        AppLog.i(LOG_TAG, "EventBus Received " + type + " with status " + event.getStatus());
        // Only RETRIEVE_SCHEDULES is handled. It reloads the schedule, then rebuilds the bars and
        // the radius label, which also attaches new range listeners.
        switch (type) {
            case RETRIEVE_SCHEDULES:
                schedule = (LXSchedule) LXModelManager.getInstance().getNodeWithSysId(systemId, "schedules/schedules?id_" + scheduleId + "/schedule");
                setupSeekBars();
                updateMilesLabel();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the registration in onResume, so events that arrive while the fragment
        // is paused are not delivered.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // The hosting activity's layout must contain the rename button, which stays hidden while
        // this screen is resumed.
        getActivity().findViewById(R.id.schedules_rename_button).setVisibility(View.GONE);
    }
}
