/*
 * Shows one schedule as a list of header rows followed by one row per day label, and sends taps to
 * the type picker or the periods screen. loadPeriods runs on every resume, builds the rows and
 * sets the static headerCount. onItemSelected, showOptionFragment and openPeriods use that count
 * to tell header rows, the separator and day rows apart. selectedDayMode is filled from the
 * schedule's classification when it is empty, replaced when a type is picked, and reset from fresh
 * data when a schedule retrieval succeeds. A bottom button opens RenameDialog, and onDone or
 * onCancel closes it.
 */
package com.brinoren.lx_ic3_mobile.schedules.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.brinoren.lx_ic3_mobile.schedules.activities.LMPeriodsActivity;
import com.brinoren.lx_ic3_mobile.schedules.adapters.rows.PairTextAdapter;
import com.brinoren.lx_ic3_mobile.schedules.dialogs.RenameDialog;
import com.brinoren.lx_ic3_mobile.schedules.dialogs.RenameListener;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.cynebex.ic3.mobile.model.LXZones;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.schedule.ScheduleDayMode;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;
import com.daltatix.commoncode.java.thermostat.HeatCoolMode;
import com.daltatix.commoncode.java.thermostat.ThermostatUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleDetailFragment extends BaseScheduleFragment
        implements RenameListener, ScheduleTypeListener {

    /*
     * CONSTANTS
     */
    private static final String TAG = ScheduleDetailFragment.class.getSimpleName();
    /**
     * Number of rows before the first day row, the separator included: 3 when the system mode row
     * is shown and 2 when it is not. Because the field is static, all instances share it, and it
     * holds the value set by whichever loadPeriods ran last.
     */
    private static int headerCount = 3;

    /*
     * VARIABLES
     */
    private RenameDialog nameDialog;

    /*
     * SETUP
     */
    private List<Pair<String, String>> buildOptionItems(LXSchedule schedule) {
        // The classification is only a default. A day mode already chosen by the user or set from
        // an event takes its place, so the day rows follow the selected type.
        ScheduleDayMode typeMode = ScheduleUtils.classifySchedule(schedule);

        if (selectedDayMode != null) {
            typeMode = selectedDayMode;
        }

        String[] modes = ScheduleUtils.getDayLabels(typeMode, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));

        // No labels for this type: fall back to a single placeholder entry
        if (modes == null) {
            // A one-element array keeps the list from being empty, so a single day row still
            // appears after the headers.
            modes = new String[]{DisplayText.getText(MessageId.MSG_ID_1139, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()))};
        }

        // Assemble list
        List<Pair<String, String>> optionList = new ArrayList<>(modes.length);
        for (String mode : modes) {
            // Day rows carry only a label, and their second value is left empty.
            optionList.add(new Pair<>(mode, ""));
        }

        return optionList;
    }

    /*
     * OPERATION
     */
    private void showOptionFragment(int position) {
        // Position headerCount - 1 is the blank separator row, so tapping it opens nothing.
        if (position == (headerCount - 1)) {
            return; // Separator was selected
        }

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Bundle bundle = getArguments();

        String optionTag = null;
        BaseScheduleFragment scheduleFragment = null;

        // Header rows above the separator open ScheduleTypeFragment. The tapped row is passed as
        // SELECT_TYPE_KEY, and the current day mode ordinal is passed when one is set. With three
        // headers, rows 0 and 1 both land here.
        if (position < headerCount - 1) {
            // Show schedule type
            scheduleFragment = new ScheduleTypeFragment();
            ((ScheduleTypeFragment) scheduleFragment).setListener(this);
            bundle.putInt("SELECT_TYPE_KEY", position);
            if (selectedDayMode != null) {
                bundle.putInt("SELECT_DAY_VALUE_KEY", selectedDayMode.ordinal());
            }
            optionTag = ScheduleTypeFragment.class.getSimpleName();
        } else if (position >= headerCount) {
            // Call side menu fragment with proper position/type
            int day = position - headerCount;

            // The day index is the row minus the header count: row 4 with three headers gives day
            // 1.
            bundle.putInt("DAY_OF_WEEK", day);
            bundle.putInt("ORIENTATION", 0);
            scheduleFragment = new PeriodEditFragment();
            optionTag = PeriodEditFragment.class.getSimpleName();
        } else {
            return; // Other header was selected
        }

        // Check if fragment exists
        Fragment existingFragment = fragmentManager.findFragmentByTag(optionTag);
        // Looking up by tag stops a second copy of the same option screen from being stacked on
        // repeated taps.
        if (existingFragment != null) {
            // Already exists, do nothing
            return;
        }

        // Fragment doesn't exist, add it
        scheduleFragment.setArguments(bundle);
        beginTransaction.add(R.id.schedules_container_id, scheduleFragment, optionTag);
        // Adding to the back stack lets the back button remove the option screen and return to
        // this list.
        beginTransaction.addToBackStack(null);
        beginTransaction.commit();
    }

    /*
     * EVENT CALLBACKS
     */
    final void showNameDialog() {
        // A new dialog is created on each call and kept in nameDialog, so that onDone and onCancel
        // can dismiss it later.
        nameDialog = new RenameDialog();
        LXSchedule schedule = LXFrameworkApplication.getInstance().getScheduleApi().findSchedule(AppSession.getInstance().getSystemId(), getScheduleId()).getSchedule();
        nameDialog.setScheduleName(schedule.getName());
        nameDialog.setListener(this);
        nameDialog.show(getActivity().getFragmentManager(), RenameDialog.class.getSimpleName());
    }

    private void openPeriods(int position) {
        Bundle bundle = getArguments();
        // Uses the same offset as showOptionFragment: with two headers, row 2 becomes day 0.
        bundle.putInt("DAY_OF_WEEK", position - headerCount);
        bundle.putInt("ORIENTATION", 0);
        // selectedDayMode must be non-null here. loadPeriods fills it before the day rows are
        // built.
        bundle.putInt("SELECT_DAY_VALUE_KEY", selectedDayMode.ordinal());
        launchActivity(LMPeriodsActivity.class, bundle);
    }

    /*
     * CALLBACKS
     */
    @Override
    public void onCancel() {
        nameDialog.dismiss();
    }

    /*
     * ViewSetup
     */
    @Override
    protected void setupViews(View view) {
        super.setupViews(view);

        // A schedule id of -1 means the arguments named no schedule, so the activity is closed and
        // the rest of the view is not built.
        if (getScheduleId() == -1) {
            // Close activity, got no id
            getActivity().finish();
            return;
        }

        final LXSchedule schedule = LXFrameworkApplication.getInstance().getScheduleApi().findSchedule(AppSession.getInstance().getSystemId(), getScheduleId()).getSchedule();
        setTitle(schedule.getName());

        adapter = new PairTextAdapter(this);

        RecyclerView listView = (RecyclerView) view.findViewById(R.id.schedules_list_view);
        ScheduleItemDecoration itemDecoration = new ScheduleItemDecoration(this);
        listView.addItemDecoration(itemDecoration);

        listView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(layoutManager);

        LMTextView button = (LMTextView) view.findViewById(R.id.bottom_action_button);
        button.setVisibility(View.VISIBLE);
        button.setText(DisplayText.getText(MessageId.MSG_ID_1872, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
        // The bottom button is the way into renaming, because its listener calls showNameDialog.
        button.setOnClickListener(new ScheduleNameClickListener(this));
    }

    /*
     * INTERFACE
     */
    @Override
    public void onScheduleTypeSelected(ScheduleDayMode type) {
        // Only the stored mode changes here; this method does not rebuild the list.
        selectedDayMode = type;
    }

    @Override
    public void onDone(String name) {
        nameDialog.dismiss();
        // setName reports success as a boolean. The title changes only on success; otherwise a
        // short toast shows the localized error text.
        final boolean wasRenamed =
                LXFrameworkApplication.getInstance().getScheduleApi().setName(AppSession.getInstance().getSystemId(), getScheduleId(), name);
        final String error =
                DisplayText.getText(MessageId.MSG_ID_1685, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));

        if (wasRenamed) {
            setTitle(name);
        } else {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemSelected(int position) {
        // Rows above the separator go to showOptionFragment, and day rows open LMPeriodsActivity.
        // The separator row at headerCount - 1 is ignored.
        if (position < headerCount - 1) {
            showOptionFragment(position);
        } else if (position >= headerCount) {
            openPeriods(position);
        }
    }

    /*
     * GETTERS & SETTERS
     */
    public void setSelectedType(ScheduleDayMode selectedType) {
        this.selectedDayMode = selectedType;
    }

    /*
     * LOAD DATA
     */
    @Override
    protected void loadPeriods() {
        LXSchedule schedule = LXFrameworkApplication.getInstance().getScheduleApi().findSchedule(AppSession.getInstance().getSystemId(), getScheduleId()).getSchedule();
        setTitle(schedule.getName());

        // Check if schedule is one of the predefined types. If it isn't, then don't show the type
        ScheduleDayMode mode = ScheduleUtils.classifySchedule(schedule);

        // A mode that is already chosen wins. Otherwise the classification is stored, so later
        // taps and openPeriods have a mode to pass on.
        if (selectedDayMode != null) {
            mode = selectedDayMode;
        } else {
            selectedDayMode = mode;
        }

        // Fetch labels for type and system mode
        String[] systemModes;
        systemModes = ScheduleUtils.getSystemModeLabels(DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
        String typeLabel = "";
        // Each known day grouping picks its label by index from the system mode labels. Any other
        // mode leaves the type label empty.
        switch (mode) {
            case INDIVIDUAL_DAYS:
                typeLabel = systemModes[1];
                break;
            case WEEKDAY_WEEKEND:
                typeLabel = systemModes[0];
                break;
            case ALL_SEVEN_DAYS:
                typeLabel = systemModes[2];
                break;
        }

        String systemLabel = ScheduleUtils.getCommonSystemMode(schedule).toString();

        // Assemble data
        List<Pair<String, String>> list = new ArrayList<>();

        String typeHeader = DisplayText.getText(MessageId.MSG_ID_1734, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
        list.add(new Pair<>(typeHeader, typeLabel));

        LXZones.LXZonesWrapper lxZonesWrapper = (LXZones.LXZonesWrapper)LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), "zones");
        HeatCoolMode systemModeType = ThermostatUtil.getSystemMode(lxZonesWrapper, LXFrameworkApplication.getInstance().getSystemApi().getSystem(AppSession.getInstance().getSystemId()));
        // The system mode row appears only when the system runs heat and cool. headerCount is set
        // to match, so the day rows always begin right after the blank separator.
        if (systemModeType == HeatCoolMode.HEAT_AND_COOL) {
            String systemHeader = DisplayText.getText(MessageId.MSG_ID_1560, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
            list.add(new Pair<>(systemHeader, systemLabel));
            headerCount = 3;
        } else {
            headerCount = 2;
        }

        // This empty pair is the separator row at index headerCount - 1.
        list.add(new Pair<>("", ""));

        List<Pair<String, String>> optionList = buildOptionItems(schedule);
        list.addAll(optionList);

        // Set data
        adapter.setItems(list);
    }

    /*
     * OVERRIDES
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.schedules_fragment, container, false);
        setupViews(view);
        return view;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event) {
        AppLog.log(TAG, "EventBus Received " + event.getType() + " with status " + event.getStatus());
        // A failed retrieval is dropped before the day mode is touched and before the base class
        // sees the event.
        if (event.getStatus() != LXResponse.Status.SUCCESS)
            return;

        switch (event.getType()) {
            case RETRIEVE_SCHEDULES:
            case RETRIEVE_SCHEDULE:
                // A fresh schedule replaces any picked type with the schedule's own
                // classification.
                setSelectedType(ScheduleUtils.classifySchedule(LXFrameworkApplication.getInstance().getScheduleApi()
                        .findSchedule(AppSession.getInstance().getSystemId(), getScheduleId()).getSchedule()));
                break;
            default:
                break;
        }
        super.onEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The rows are rebuilt each time the fragment resumes, which also resets headerCount for
        // this schedule's system.
        loadPeriods();
    }
}
