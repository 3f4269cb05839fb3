/*
 * Base for schedule screens. It reads the target schedule id and day mode from the fragment
 * arguments or, failing that, from the activity's intent extras. On phones it slides itself in and
 * out horizontally, and it tags its title, back arrow and bottom button with automation labels.
 * Subclasses call setupViews while creating their view and implement loadPeriods, which onEvent
 * calls on the main thread whenever a schedule, period or occupancy retrieve event arrives. The
 * EventBus subscription lasts from onResume to onPause, and onBackStackChanged calls onResume
 * again when this fragment becomes visible after a pop.
 */
package com.brinoren.lx_ic3_mobile.schedules.fragments;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.brinoren.lx_ic3_mobile.schedules.adapters.ItemListAdapter;
import com.brinoren.lx_ic3_mobile.schedules.callbacks.ScheduleChangeListener;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.daltatix.commoncode.java.schedule.ScheduleDayMode;
import com.daltatix.commoncode.java.schedule.ScheduleIdOffset;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * T is the adapter type that subclasses keep in adapter. The fragment registers itself as a back
 * stack listener in setupViews and removes itself in onDestroy.
 */
public abstract class BaseScheduleFragment<T extends ItemListAdapter> extends Fragment implements FragmentManager.OnBackStackChangedListener, ScheduleChangeListener {

    protected static final String KEY_DAY_OF_WEEK = "DAY_OF_WEEK";
    protected static final String KEY_SCHEDULE_ID = "SCHEDULE_ID";
    /**
     * Holds the ordinal of a ScheduleDayMode; when the key is absent it reads as -1, which means
     * no mode was chosen.
     */
    public static final String SELECT_DAY_VALUE_KEY = "SELECT_DAY_VALUE_KEY";

    private static final String TAG = BaseScheduleFragment.class.getSimpleName();
    private LMTextView bottomButton;
    private ImageView backArrowView;

    /**
     * Load periods into the view.
     */
    protected abstract void loadPeriods();

    /**
     * Sets the schedule identifier. Sub-classes can use this to access to identify the target
     * schedule. The schedule ID can be obtained using the getScheduleId() method.
     */
    protected void setupViews(View view) {
        titleView = (LMTextView) view.findViewById(R.id.navigation_title);
        if (DeviceProfile.isNotificationsEnabled) {
            backArrowView = (ImageView) view.findViewById(R.id.system_settings_navigation_back_arrow);
            bottomButton = (LMTextView) view.findViewById(R.id.bottom_action_button);
        }

        // Cleared first so that a mode from an earlier setup does not survive when the new
        // arguments carry none; loadPeriods later classifies the schedule if the mode is still
        // null.
        this.selectedDayMode = null;
        Bundle args = getArguments();
        if (args == null) {
            // Used only when the fragment has no arguments; if the extras are null too, scheduleId
            // keeps its previous value, which is 0 on a new instance.
            args = getActivity().getIntent().getExtras();
        }

        if (args != null) {
            // Becomes -1 when the key is absent, which puts the fragment outside applyTitle's
            // range of 0 to 4.
            scheduleId = args.getInt(KEY_SCHEDULE_ID, -1);
            int newDayModelVal = args.getInt(SELECT_DAY_VALUE_KEY, -1);
            if (newDayModelVal > -1) {
                // The stored int indexes ScheduleDayMode.values(), so it must be the ordinal of an
                // existing constant.
                selectedDayMode = ScheduleDayMode.values()[newDayModelVal];
            } else if (scheduleId == ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_SMART.getOffset()) {
                // With no explicit mode, the schedule whose id equals the smart schedule offset is
                // edited as all seven days.
                selectedDayMode = ScheduleDayMode.ALL_SEVEN_DAYS;
            }
        }

        // Removing the listener before adding it keeps the fragment registered once, even when
        // setupViews runs again.
        getFragmentManager().removeOnBackStackChangedListener(this);
        getFragmentManager().addOnBackStackChangedListener(this);
    }

    public void launchActivity(Class activity, Bundle extras ){
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtras(extras);

        startActivity(intent);
        // Gives the activity just started a slide-in-from-right and slide-out-to-left transition.
        getActivity().overridePendingTransition(R.anim.activity_transition_slide_in_right, R.anim.activity_transition_slide_out_left);
    }

    public void setTitle( String title ){
        if (titleView != null){
            titleView.setText( title );
        }
    }

    /**
     * Sets automation labels from the displayed title. For schedule ids 0 to 4, the label comes
     * from TITLE_OVERRIDES when itemName is a key, so "mon" gives "Mon"; otherwise the id is
     * appended, so id 3 gives "schedule3". Any other id uses itemName unchanged. Nothing happens
     * unless notifications are enabled and the title view was found.
     */
    public void applyTitle(String itemName) {
        if (DeviceProfile.isNotificationsEnabled && titleView != null) {
            // Schedule name Automation label overrides
            if (scheduleId >= 0 && scheduleId < 5 ) {
                if (TITLE_OVERRIDES.containsKey(itemName)) {
                    AutomationUtil.setAutomationLabels(titleView, TITLE_OVERRIDES.get(itemName));
                    AutomationUtil.setAutomationLabels(backArrowView, TITLE_OVERRIDES.get(itemName));
                } else {
                    // Just add the number to schedule.
                    AutomationUtil.setAutomationLabels(titleView, "schedule" + String.valueOf(scheduleId));
                    AutomationUtil.setAutomationLabels(backArrowView, "schedule" + String.valueOf(scheduleId));
                    AutomationUtil.setAutomationLabels(bottomButton, "schedule" + String.valueOf(scheduleId));
                }
            } else {
                AutomationUtil.setAutomationLabels(titleView, itemName);
                AutomationUtil.setAutomationLabels(backArrowView, itemName);
            }
        }
    }

    /**
     * Shared by every instance. Its keys are title texts and its values are automation labels.
     */
    public static HashMap<String, String> TITLE_OVERRIDES = new TitleOverrides();

    protected ScheduleDayMode selectedDayMode;
    protected T adapter;
    private int scheduleId;
    private LMTextView titleView;
    private boolean slideAnimation = true;

    public int getScheduleId() {
        return scheduleId;
    }

    public void disableSlideAnimation() {
        slideAnimation = false;
    }

    /**
     * FragmentManager.OnBackStackChangedListener method. When first fragment is popped and this
     * fragment is current, call onResume().
     */
    @Override
    public void onBackStackChanged() {
        // Null once the fragment is detached, and then there is nothing to resume.
        if (getFragmentManager() != null) {

            Fragment fragment = getFragmentManager().findFragmentByTag(getTag());
            if (fragment == this && fragment.isVisible()) {
                // Re-runs onResume when this fragment is the visible one again; the isRegistered
                // check in onResume stops the bus from registering it twice.
                this.onResume();
            }
        }
    }

    /**
     * Apply animation to this fragment. Animates a horizontal sliding effect.
     */
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim)
    {
        Animator anim;

        // Tablets, and fragments that called disableSlideAnimation, get the default animator.
        if (slideAnimation && !DeviceProfile.isTablet()) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            if (enter) {
                // On enter, translationX goes from one screen width to 0, for example from 1080 to
                // 0 on a display 1080 px wide; on exit it goes from 0 back out to the width.
                anim = ObjectAnimator.ofFloat(this, "translationX", size.x, 0);
            } else {
                anim = ObjectAnimator.ofFloat(this, "translationX", 0, size.x);
            }

            anim.setDuration(300);
        } else {
            anim = super.onCreateAnimator(transit, enter, nextAnim);
        }

        return anim;
    }

    /**
     * Unregister the fragment
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentManager fm = getFragmentManager();
        // Null if the fragment is already detached.
        if (fm != null) {
            fm.removeOnBackStackChangedListener(this);
        }
    }

    /**
     * De-activates the Event Bus subscriber on screen / activity
     */
    @Override
    public void onPause() {
        super.onPause();

        // Unregisters only when registered, which matches the guarded register in onResume.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Activates the Event Bus subscriber on screen / activity
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (DeviceProfile.isNotificationsEnabled) {
            if (titleView != null && titleView.getText() != null) {
                // The text that setTitle put on the view is the key applyTitle looks up in
                // TITLE_OVERRIDES.
                applyTitle(titleView.getText().toString());
            } else {
                // Fall back to general button label.
                AutomationUtil.setAutomationLabels(getView(), "schedule IQ");
            }
        }
    }

    /**
     * Save the instance and save data
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(getArguments());
    }

    /**
     * Notifies on the different events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event) {

        LXEventType eventType = event.getType();
        AppLog.info(TAG, "EventBus Received " + eventType + " with status " + event.getStatus());

        switch(eventType) {
            // if there is a change in the value of a schedule refresh the schedules
            case RETRIEVE_OCCUPANCY:
            // Any of these three retrieve events reloads the periods, whatever its status; the
            // status is only logged, and other event types are ignored.
            case RETRIEVE_SCHEDULES:
            case RETRIEVE_PERIOD:
                // Refresh UI View
                loadPeriods();
                break;
            default:
                break;
        }
    }
}
