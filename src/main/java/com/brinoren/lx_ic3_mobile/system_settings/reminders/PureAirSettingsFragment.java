/*
 * Builds the settings list for a pure-air reminder: one section of reminder-setting choices and,
 * only when the setting is calendar or run-time, a second section of reminder-time choices.
 * onCreateView gets the schedule manager and fills menuCells through onConfirm before setupView.
 * It then attaches PureAirOptionClickListener, which receives this fragment. onConfirm rebuilds
 * every cell from the model root for systemId and runs again on each successful reminder or
 * reminder-sensor retrieval event. The package-visible fields keep the current setting, time,
 * expiry text and selection slots between rebuilds.
 */
package com.brinoren.lx_ic3_mobile.system_settings.reminders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.ReminderApi;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.framework.model.LXRootResponse;
import com.cynebex.ic3.utilities.LccTimeUtils;
import com.daltatix.commoncode.java.deviceparam.PureAirReminderStatus;
import com.daltatix.commoncode.java.reminder.ReminderDisplayItem;
import com.daltatix.commoncode.java.reminder.ReminderDisplays;
import com.daltatix.commoncode.java.reminder.ReminderSetting;
import com.daltatix.commoncode.java.reminder.ReminderTime;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PureAirSettingsFragment extends SettingsBaseFragment {

    public static final String TAG = PureAirSettingsFragment.class.getSimpleName();

    /**
     * Schedule manager from the framework; it is set in onCreateView, before any cell is built.
     */
    ReminderApi settingsController;

    private Calendar calendar;
    ReminderSetting settingType;
    private PureAirReminderStatus sensorHelper;
    Long timeoutMillis;
    /**
     * Filled from the model only while null or empty, so once it has a value, rebuilds triggered
     * by events keep it.
     */
    String expiryText;
    ReminderTime selectedTime;
    /**
     * Two slots, both reset to -1 at the start of every rebuild.
     */
    int[] selectedIndexes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        View view = inflater.inflate(R.layout.system_settings_fragment, parent, false);
        settingsController = framework.getScheduleManager();
        showBack = true;
        menuCells = new ArrayList<MenuCell>();
        // Cells exist before setupView runs; onConfirm's final adapter refresh is skipped while
        // adapter is null.
        onConfirm();
        setupView(view);

        // -1 is LayoutParams.MATCH_PARENT, so the list fills its parent's height.
        listView.getLayoutParams().height=-1;
        listView.setOnItemClickListener(new PureAirOptionClickListener(this));
        return view;
    }

    public void onConfirm() {
        // Every rebuild starts from an empty list, so repeated events never duplicate rows.
        menuCells.clear();
        selectedIndexes = new int[2];
        for (int i=0; i<selectedIndexes.length; ++i) {
            selectedIndexes[i] = -1;
        }

        if (DeviceProfile.isTablet())
            menuCells.add(new PureAirOptionCell(this));  // blank header on tablet

        LXRootResponse lxRoot = LXModelManager.getInstance().getLxRoot(systemId);
        sensorHelper = new PureAirReminderStatus(lxRoot);
        settingType = sensorHelper.getSetting();
        // Defaults to disabled when there is no display item or it carries no reminder time.
        selectedTime = ReminderTime.LX_REMINDER_TIME_DISABLED;

        ReminderDisplayItem reminderDisplay = sensorHelper.getReminderDisplay();
        if (reminderDisplay != null) {
            if (reminderDisplay.getReminderTime() != null) {
                selectedTime = reminderDisplay.getReminderTime();
            }
            screenTitle = reminderDisplay.getTitle();
            if (expiryText == null || expiryText.equals("")) {
                expiryText = reminderDisplay.getExpiresText();
            }
        }
        // Created once; later rebuilds keep the first calendar.
        if (calendar == null) calendar = LccTimeUtils.getLccCalendar(lxRoot);

        // set up sensor options section
        for (ReminderSetting value : ReminderSetting.values()) {
            String name = framework.getLocalizedString(systemId, value.getMessageId());
            // Only the setting equal to settingType is checked; if settingType is null, no setting
            // row is checked.
            boolean selected = value == settingType ? true : false;
            ReminderOption temp = ReminderOption.fromPureAirSetting(value);
            // Settings with no ReminderOption mapping get no row.
            if (temp != null) {
                PureAirOptionCell cell = new PureAirOptionCell(this, temp, name, selected, 1);
                menuCells.add(cell);
            }
        }

        // set up time options section
        if (settingType == ReminderSetting.LX_PUREAIR_REMINDER_SETTING_CALENDAR ||
                settingType == ReminderSetting.LX_PUREAIR_REMINDER_SETTING_RUN_TIME) {
            // Blank header cell separating the time choices from the setting choices.
            menuCells.add(new PureAirOptionCell(this));
            for (ReminderTime time : ReminderTime.values()) {
                // The custom date is offered only under the calendar setting; run-time lists every
                // other time value.
                if (time != ReminderTime.LX_REMINDER_TIME_CUSTOM ||
                        settingType == ReminderSetting.LX_PUREAIR_REMINDER_SETTING_CALENDAR) {
                    String name = ReminderDisplays.getReminderTimeText(time, framework.getLanguage(systemId));
                    boolean selected = time == selectedTime;
                    ReminderOption temp = ReminderOption.fromReminderTime(time);
                    // The custom entry uses the date picker layout; all other times use the plain
                    // cell.
                    if (temp != null && time == ReminderTime.LX_REMINDER_TIME_CUSTOM) {
                        PureAirOptionCell cell = new PureAirOptionCell(this, temp, R.layout.system_settings_date_picker_cell, name, selected, 2);
                        menuCells.add(cell);
                    }
                    else if (temp != null) {
                        PureAirOptionCell cell = new PureAirOptionCell(this, temp, name, selected, 2);
                        menuCells.add(cell);
                    }
                }
            }
        }
        // Null before the list view is set up, during the first call from onCreateView.
        if (adapter != null) adapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event) {
        // Failed retrievals and other event types leave the list as it is.
        if (event.getStatus() == LXResponse.Status.SUCCESS) {
            LXEventType eventType = event.getType();
            AppLog.logInfo(TAG, "EventBus Received " + eventType + " with status " + event.getStatus());
            switch (eventType) {
                case RETRIEVE_REMINDERS:
                case RETRIEVE_REMINDER_SENSORS:
                    onConfirm();
                    break;
                default:
                    break;
            }
        }
    }
}
