package com.brinoren.lx_ic3_mobile.schedules.scheduleiq;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMApplication;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.cynebex.ic3.mobile.model.LXSchedules;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Master fragment for the schedules edition screen:
 *    - highlights the corresponding mode as the user touches it
 *    - Creates the fragment to edit the schedule for the selected mode
 */
public class SchedulesTabletFragment extends Fragment {
    private static final String LOG_TAG = SchedulesTabletFragment.class.getSimpleName();
    /**
     * Created once in setupView and handed to every detail fragment; onModeClicked writes
     * SCHEDULE_ID into this same instance before each new fragment.
     */
    Bundle arguments;
    // Reference to the mode cell that is currently selected (we store it to
    // remove the hightlight when another mode is clicked)
    View selectedView;
    /**
     * Set in setupView; loadSchedules and highlightMode find the mode cells through it.
     */
    View rootView;
    // Textface to highlight the mode (when it is selected)
    Typeface regularFont, boldFont;
    int strokeColor, offWhiteColor;
    // Whether the click listeners of the mode cells have been set or not
    boolean modesLoaded = false;

    /**
     * One listener instance is shared by every mode cell; it forwards each click to highlightMode
     * and then onModeClicked.
     */
    private View.OnClickListener modeClickListener = new ModeClickListener(this);

    /**
     * Loads the schedules from the framework
     */
    private void loadSchedules() {
        List<LXSchedules> schedulesList = LXFrameworkApplication.getInstance().getScheduleApi().getAllSchedules(AppSession.getInstance().getSystemId());
        // Cells are filled in list order, not by schedule id: the first schedule with an id below
        // 5 goes to the Schedule IQ cell, the second to mode 1, and so on.
        int[] modeIds = new int[] { R.id.schedules_mode_scheduleiq, R.id.schedules_mode_1, R.id.schedules_mode_2, R.id.schedules_mode_3, R.id.schedules_mode_4 };

        if (schedulesList != null) {
            int i = 0;
            for (LXSchedules schedules: schedulesList) {
                LXSchedule schedule = schedules.getSchedule();
                // The loop stops at the first schedule with an id of 5 or more, so later entries
                // are not bound even if their ids are lower.
                if (schedules.getId() < 5) {
                    View modeView = (View) rootView.findViewById(modeIds[i++]);
                    // loadSchedules runs again on every RETRIEVE_SCHEDULES event; this flag keeps
                    // the listeners from being attached again while labels and icons are rebound.
                    if (!modesLoaded)
                        modeView.setOnClickListener(modeClickListener);
                    bindScheduleCell(schedule, modeView);
                }
                else
                    break;
            }

            // Set only once the framework has returned a list.
            modesLoaded = true;
        }
    }

    /**
     * Removes whatever fragment this fragment manager holds in the given container; an empty
     * container does nothing.
     */
    private void removeFragment(int id) {
        FragmentManager fragmentManager = getFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(id);
        if (fragment != null)
            fragmentManager.beginTransaction().remove(fragment).commit();
    }

    /**
     * Setups the screen upon loads the first time
     *
     * @param view
     */
    private void setupView(View view) {
        // Add the Program My Schedule IQ Fragment
        FragmentManager fragmentManager = this.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Setup the fragment arguments bundle
        arguments = new Bundle();

        // Schedule IQ is the first detail panel shown, matching the cell highlighted below.
        Fragment fragment = new ScheduleIqFragment();
        fragment.setArguments(arguments);

        if (fragmentManager.findFragmentById(R.id.schedules_tablet_detail_container) == null) {
            fragmentTransaction.add(R.id.schedules_tablet_detail_container, fragment, null);
            fragmentTransaction.commit();
        }

        // Must be set before highlightMode and loadSchedules, which both look up cells through
        // rootView.
        rootView = view;
        // Fonts must be loaded before highlightMode, which applies boldFont to the initial cell.
        regularFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Regular.ttf");
        boldFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/OpenSans-Bold.ttf");
        strokeColor = getResources().getColor(R.color.stroke);
        offWhiteColor = getResources().getColor(R.color.off_white);

        highlightMode(this.rootView.findViewById(R.id.schedules_mode_scheduleiq));
        loadSchedules();

        // Set automation labels
        if (DeviceProfile.isNotificationsEnabled) {
            // The label is "schedule" followed by the numeric id of the root view.
            AutomationUtil.setAutomationLabels(view, "schedule" + String.valueOf(view.getId()));
        }
    }

    /**
     * Sets the label and icon for a mode cell
     *
     * @param schedule
     * @param modeView
     */
    private void bindScheduleCell(LXSchedule schedule, View modeView) {
        TextView label = (TextView)modeView.findViewById(R.id.schedules_mode_label);
        ImageView icon = (ImageView)modeView.findViewById(R.id.schedules_mode_icon);

        label.setText(schedule.getName());

        // A common mode other than these three leaves the icon unchanged, so a rebind never clears
        // an icon set earlier.
        switch (ScheduleUtils.getCommonSystemMode(schedule)) {
            case SYSTEMMODEHEATANDCOOL:
                icon.setImageResource(R.drawable.home_current_mode_heatcool); break;
            case SYSTEMMODEHEAT:
                icon.setImageResource(R.drawable.home_current_mode_heat); break;
            case SYSTEMMODECOOL:
                icon.setImageResource(R.drawable.home_current_mode_cool); break;
        }
    }

    /**
     * Made visible so it can be called by the ModeClickListener. Highlights the
     * selected mode view and un-highlights the previous one.
     */
    final void highlightMode(View modeView) {
        // On the first call nothing is selected yet, so there is no previous label to reset.
        if (selectedView != null) {
            TextView label = (TextView)selectedView.findViewById(R.id.schedules_mode_label);
            label.setTypeface(regularFont);
            label.setTextColor(getResources().getColor(R.color.stroke));
        }

        selectedView = modeView;
        TextView label = (TextView)selectedView.findViewById(R.id.schedules_mode_label);
        label.setTypeface(boldFont);
        label.setTextColor(getResources().getColor(R.color.off_white));
    }

    /**
     * Removes the fragments that handle the program schedule panel and the options panel
     */
    private void clearDetailContainers() {
        removeFragment(R.id.schedules_tablet_detail_container);
        removeFragment(R.id.schedules_tablet_period_container);
    }

    /**
     * Made visible so it can be called by the ModeClickListener. Loads the
     * corresponding fragment for the selected mode
     */
    final void onModeClicked(View modeView) {
        // clearDetailContainers commits its removals in separate transactions before this one is
        // committed, so the removals are applied first and the new fragment ends up alone in the
        // detail container.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Clear previous containers
        clearDetailContainers();

        // Set the fragment to load
        Fragment fragment;

        // Store the selected schedule id in the fragment arguments
        switch (modeView.getId()) {
            // Mode cells 1 to 4 map to ScheduleId values 1 to 4 and each opens the options
            // fragment for that schedule.
            case R.id.schedules_mode_1:
                arguments.putInt("SCHEDULE_ID", ScheduleId.SCHEDULE_1.getValue());
                fragment = new ScheduleOptionsFragment();
                break;
            case R.id.schedules_mode_2:
                arguments.putInt("SCHEDULE_ID", ScheduleId.SCHEDULE_2.getValue());
                fragment = new ScheduleOptionsFragment();
                break;
            case R.id.schedules_mode_3:
                arguments.putInt("SCHEDULE_ID", ScheduleId.SCHEDULE_3.getValue());
                fragment = new ScheduleOptionsFragment();
                break;
            case R.id.schedules_mode_4:
                arguments.putInt("SCHEDULE_ID", ScheduleId.SCHEDULE_4.getValue());
                fragment = new ScheduleOptionsFragment();
                break;
            // Any view id not listed above falls back to the Schedule IQ fragment.
            case R.id.schedules_mode_scheduleiq:
            default:
                fragment = new ScheduleIqFragment();
                break;
        }

        fragment.setArguments(arguments);
        fragmentTransaction.add(R.id.schedules_tablet_detail_container, fragment, null).commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.schedules_tablet_title_fragment, container, false);
        setupView(rootView);
        return rootView;
    }

    /**
     * Runs on the main thread because loadSchedules updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event) {
        LXEventType type = event.getType();
        AppLog.info(LOG_TAG, "EventBus Received " + type + " with status " + event.getStatus());
        switch (type) {
            case RETRIEVE_SCHEDULES:
                loadSchedules();
                break;
            default:
                break;
        }
    }
    
    /**
     * Events arrive only between onResume and onPause; a retrieval that completes while paused
     * does not rebind the cells.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        LMApplication.getInstance().trackScreen(getString(R.string.edit_schedules_screen));
    }
}
