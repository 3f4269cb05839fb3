/*
 * Builds the tablet schedule options panel. It reads the schedule named by the SCHEDULE_ID
 * argument, classifies it into a day mode and a common system mode, and places a
 * PeriodEditFragment in the period container. The package's listener classes share its
 * package-private fields: they change selectedDay, dayMode or systemMode, then call updateLabels
 * before selectDay, which stores the day index and mode in the argument Bundle and refreshes the
 * editor. Between onResume and onPause it listens on the default EventBus and reruns loadSchedule
 * after each successful schedule retrieval.
 */
package com.brinoren.lx_ic3_mobile.schedules.scheduleiq;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.schedules.fragments.PeriodEditFragment;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.ScheduleApi;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXZones;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.schedule.ScheduleDayMode;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;
import com.daltatix.commoncode.java.schedule.Weekday;
import com.daltatix.commoncode.java.thermostat.HeatCoolMode;
import com.daltatix.commoncode.java.thermostat.ThermostatUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleOptionsFragment extends Fragment {

    public static final String TAG = ScheduleOptionsFragment.class.getSimpleName();

    private TextView dayOfWeekLabel;
    private TextView dayOptionsLabel;

    ImageView leftArrow;
    ImageView rightArrow;

    /**
     * Holds the Bundle from getArguments. loadSchedule also passes this same object to the
     * PeriodEditFragment it creates, and selectDay writes its keys into it.
     */
    private Bundle arguments;
    ScheduleApi scheduleManager;
    String systemId;
    int scheduleId;
    private LXSchedule schedule;
    private LXSystemConfig.LXLanguage language;

    //default select monday
    Weekday selectedDay = Weekday.M;
    /**
     * Set by ScheduleUtils.classifySchedule. updateLabels switches on it, so it must be set before
     * bindViews runs, and one of its handled values is ERROR.
     */
    ScheduleDayMode dayMode;
    /**
     * Computed from the schedule by ScheduleUtils.getCommonSystemMode. It preloads the select-mode
     * dialog and is overwritten by SelectModeDialogListener after a choice.
     */
    LXPeriod.LXSystemMode systemMode;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.schedules_tablet_options_fragment, container, false);
        loadSchedule(view);
        return view;
    }

    /**
     * Picks a day label from selectedDay, then lets dayMode override it. All-seven-days replaces
     * it with the same text as the mode label, and weekday/weekend uses MSG_ID_1811 for S or Sa
     * and MSG_ID_1810 otherwise. It needs the views from bindViews and a non-null dayMode, because
     * switching on a null enum throws NullPointerException.
     */
    void updateLabels() {
        String dayText = "";
        String dayOptions = "";
        switch (selectedDay) {
            case S:
                dayText = DisplayText.getText(MessageId.MSG_ID_1063, language);
                break;
            case M:
                dayText = DisplayText.getText(MessageId.MSG_ID_1064, language);
                if (dayMode == ScheduleDayMode.WEEKDAY_WEEKEND) {
                    dayText = DisplayText.getText(MessageId.MSG_ID_1810, language);
                }

                break;
            case T:
                dayText = DisplayText.getText(MessageId.MSG_ID_1065, language);
                break;
            case W:
                dayText = DisplayText.getText(MessageId.MSG_ID_1066, language);
                break;
            case Th:
                dayText = DisplayText.getText(MessageId.MSG_ID_1067, language);
                break;
            case F:
                dayText = DisplayText.getText(MessageId.MSG_ID_1068, language);
                break;
            case Sa:
                dayText = DisplayText.getText(MessageId.MSG_ID_1069, language);
                if (dayMode == ScheduleDayMode.WEEKDAY_WEEKEND) {
                    dayText = DisplayText.getText(MessageId.MSG_ID_1811, language);
                }

                break;
        }
        switch (dayMode) {
            case ALL_SEVEN_DAYS:
                dayOptionsLabel.setVisibility(View.VISIBLE);
                // INVISIBLE, unlike GONE, keeps the arrows' space in the layout.
                leftArrow.setVisibility(View.INVISIBLE);
                rightArrow.setVisibility(View.INVISIBLE);

                dayOptions = DisplayText.getText(MessageId.MSG_ID_1133, language);
                dayText = DisplayText.getText(MessageId.MSG_ID_1133, language);
                break;
            case INDIVIDUAL_DAYS:
                leftArrow.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.VISIBLE);
                dayOptionsLabel.setVisibility(View.VISIBLE);

                dayOptions = DisplayText.getText(MessageId.MSG_ID_1132, language);
                break;
            case WEEKDAY_WEEKEND:
                leftArrow.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.VISIBLE);
                dayOptionsLabel.setVisibility(View.VISIBLE);

                dayOptions = DisplayText.getText(MessageId.MSG_ID_1131, language);

                boolean endOfWeek = selectedDay.equals(Weekday.S) || selectedDay.equals(Weekday.Sa);
                if (endOfWeek) {
                    dayText = DisplayText.getText(MessageId.MSG_ID_1811, language);
                } else {
                    dayText = DisplayText.getText(MessageId.MSG_ID_1810, language);
                }
                break;
            // ERROR leaves dayText from the first switch, dayOptions empty and the arrow
            // visibility unchanged.
            case ERROR:
                AppLog.error(TAG, "day mode was ERROR");
                break;
        }
        dayOfWeekLabel.setText(dayText);
        dayOptionsLabel.setText(dayOptions);
    }

    /**
     * Stores the day index under DAY_OF_WEEK and dayMode's ordinal under SELECT_DAY_VALUE_KEY,
     * then asks the editor in the period container to refresh. The cast expects that container to
     * hold a PeriodEditFragment. Callers pass 0 to 6 in individual mode and 0 or 1 otherwise.
     */
    void selectDay(int dayId) {
        arguments.putInt("DAY_OF_WEEK", dayId);

        arguments.putInt("SELECT_DAY_VALUE_KEY", dayMode.ordinal());
        FragmentManager fm = getFragmentManager();
        PeriodEditFragment editFragment = (PeriodEditFragment) fm.findFragmentById(R.id.schedules_tablet_period_container);
        editFragment.refreshPeriods();

    }


    /**
     * Runs on creation and again after each successful retrieval event, rebuilding state from
     * scratch. language and dayMode must be ready before bindViews calls updateLabels, and every
     * button receives a new listener on each run.
     */
    private void loadSchedule(final View view) {
        systemId = AppSession.getInstance().getSystemId();
        language = DeviceProfile.getSystemLanguage(systemId);


        scheduleManager = LXFrameworkApplication.getInstance().getScheduleApi();
        arguments = getArguments();
        scheduleId = arguments.getInt("SCHEDULE_ID");
        schedule = scheduleManager.findSchedule(systemId, scheduleId).getSchedule();

        systemMode = ScheduleUtils.getCommonSystemMode(schedule);
        dayMode = ScheduleUtils.classifySchedule(schedule);
        // Day index 0 below is Monday (or weekday), so the labels start there too.
        selectedDay = Weekday.M;

        bindViews(view);

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        Fragment periodEditFragment = new PeriodEditFragment();
        // A new PeriodEditFragment always starts at day index 0, matching selectedDay set above.
        arguments.putInt("DAY_OF_WEEK", 0);
        periodEditFragment.setArguments(arguments);
        // On a reload the container already holds an editor, so it is replaced rather than having
        // a second one added.
        if (fragmentManager.findFragmentById(R.id.schedules_tablet_period_container) == null) {
            transaction.add(R.id.schedules_tablet_period_container, periodEditFragment, PeriodEditFragment.TAG);
        } else {
            transaction.replace(R.id.schedules_tablet_period_container, periodEditFragment, PeriodEditFragment.TAG);
        }
        // commit schedules the transaction rather than running it at once, so selectDay can find
        // the new editor only after the transaction has executed.
        transaction.commit();
        setupArrowListeners(view);
        setupDayOptionsButton(view);
        setupSelectModeButton(view);
        setupRenameButton();
        if (DeviceProfile.isNotificationsEnabled) {
            AutomationUtil.setAutomationLabels(view, "schedule options");
        }
    }

    /**
     * The rename button is looked up on the activity, not on this fragment's view. If the lookup
     * returns null, the setVisibility call throws.
     */
    private void setupRenameButton() {
        Button renameButton = (Button) getActivity().findViewById(R.id.schedules_rename_button);
        renameButton.setVisibility(View.VISIBLE);
        renameButton.setOnClickListener(new RenameClickListener(this));
    }

    private void bindViews(View view) {
        leftArrow = (ImageView) view.findViewById(R.id.schedules_arrow_left);
        rightArrow = (ImageView) view.findViewById(R.id.schedules_arrow_right);
        dayOfWeekLabel = (TextView) view.findViewById(R.id.schedules_day_of_week_label);
        dayOptionsLabel = (TextView) view.findViewById(R.id.schedules_day_options_label);
        // Labels are drawn right after binding, because updateLabels dereferences all four views.
        updateLabels();
    }

    private void setupArrowListeners(View view) {
        leftArrow.setOnClickListener(new PreviousDayListener(this));
        rightArrow.setOnClickListener(new NextDayListener(this));
    }

    private void setupDayOptionsButton(final View view) {
        ((Button) view.findViewById(R.id.schedules_day_options)).setOnClickListener(new DayOptionsClickListener(this));
    }

    /**
     * The button is hidden, with no listener set, when the HeatCoolMode derived from the zones
     * node and the system record is HEAT or COOL. In any other mode it is shown and opens the
     * select-mode dialog.
     */
    private void setupSelectModeButton(final View view) {
        Button selectModeButton = (Button) view.findViewById(R.id.schedules_select_mode);
        HeatCoolMode scheduleSystemMode = ThermostatUtil.getSystemMode((LXZones.LXZonesWrapper) LXModelManager.getInstance().getNodeWithSysId(systemId, "zones"), LXFrameworkApplication.getInstance().getSystemApi().getSystem(systemId));

        switch (scheduleSystemMode) {
            case HEAT:
            case COOL:
                selectModeButton.setVisibility(View.INVISIBLE);
                break;
            default:
                selectModeButton.setVisibility(View.VISIBLE);
                selectModeButton.setOnClickListener(new SelectModeClickListener(this));
                break;
        }
    }


    /**
     * Registration is paired with onPause, so events arrive only while the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);

    }

    /**
     * MAIN delivery keeps loadSchedule's view and transaction work on the UI thread. Failed events
     * are only logged, and successful types other than the two schedule retrievals are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event) {
        AppLog.info(TAG, "EventBus Received " + event.getType() + " with status " + event.getStatus());
        if (event.getStatus() != LXResponse.Status.SUCCESS) {
            return;
        }
        switch (event.getType()) {
            case RETRIEVE_SCHEDULES:
            case RETRIEVE_SCHEDULE:
                // A reload resets selectedDay to M and the editor to day index 0, whatever day was
                // showing.
                loadSchedule(getView());
                break;
        }
    }
}
