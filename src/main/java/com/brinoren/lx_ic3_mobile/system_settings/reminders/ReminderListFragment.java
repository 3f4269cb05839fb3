/*
 * Shows the system's reminders as a list under a header, with each row giving the reminder's
 * title, current state text and expiry text. onConfirm reads the model root for systemId, checks
 * whether pure-air reminder sensors are available, sorts the reminders by id and builds one
 * ReminderCell per reminder that can be displayed. It runs at view creation, on every onResume and
 * on each successful reminder or reminder-sensor retrieval event. Row taps go to
 * ReminderItemClickListener, which reads pureAirSensorsPresent to pick the detail screen.
 */
package com.brinoren.lx_ic3_mobile.system_settings.reminders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXReminderSensors.LXReminderSensorsWrapper;
import com.cynebex.ic3.mobile.model.LXReminders;
import com.cynebex.ic3.mobile.model.LXRemindersConfig;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXRsbusEquipments.LXRsbusEquipmentsWrapper;
import com.daltatix.commoncode.java.deviceparam.PureAirReminderStatus;
import com.daltatix.commoncode.java.reminder.PureAirReminders;
import com.daltatix.commoncode.java.reminder.ReminderDisplayItem;
import com.daltatix.commoncode.java.reminder.ReminderDisplays;
import com.daltatix.commoncode.java.reminder.ReminderSetting;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReminderListFragment extends SettingsBaseFragment {

	public static final String TAG = ReminderListFragment.class.getSimpleName();
    /**
     * Keeps its previous value when the model root is null.
     */
    boolean pureAirSensorsPresent = false;
    private PureAirReminderStatus settingsHelper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		// Inflate the layout for this fragment.
		View view = inflater.inflate(R.layout.system_settings_fragment, parent, false);

		screenTitle = SettingsStrings.remindersTitle;

		menuCells = new ArrayList<MenuCell>();
		// While adapter is still null, this call stops after the header; the onResume call then
		// builds the full list.
		onConfirm();

		setupView(view);
		listView.setOnItemClickListener(new ReminderItemClickListener(this));
		return view;
	}

	private void onConfirm() {
		// The header is always added first, even when no reminder data follows.
		menuCells.clear();
		//Header
		menuCells.add(new ReminderCell(SettingsStrings.remindersHeader));

        LXRoot lxRoot = LXModelManager.getInstance().getLxRoot(systemId);

        if (lxRoot != null) {
            LXRsbusEquipmentsWrapper equipments = lxRoot.getEquipments();
            LXReminderSensorsWrapper sensors = lxRoot.getReminderSensors();
            settingsHelper = new PureAirReminderStatus(lxRoot);
            pureAirSensorsPresent = PureAirReminders.isSensorsAvailable(equipments, sensors);
        }


		// Any missing piece leaves only the header row and skips the adapter refresh.
		if (adapter == null || lxRoot == null || lxRoot.getSystem() == null || lxRoot.getReminders() == null || lxRoot.getReminders().getReminders() == null)
			return;
		ArrayList<LXReminders> remindersList = lxRoot.getReminders().getReminders();
		// Collections.sort reorders whatever list getReminders returns, so rows appear in
		// ascending id order.
		Collections.sort(remindersList, new ReminderIdComparator(this));
		for (LXReminders currentReminder : remindersList) {
			ReminderDisplayItem reminderDisplay = ReminderDisplays.buildReminder(currentReminder, language, lxRoot.getSystem());
			if (reminderDisplay != null) {
				String title = reminderDisplay.getTitle();
				String expire = reminderDisplay.getExpiresText();
				String stateTitle = "";
				// settingsHelper is not null here, because lxRoot passed the null check above. The
				// sensor-based label is used only when all three conditions hold; otherwise the
				// reminder's time option text is shown.
				if (reminderDisplay.getKind() == LXRemindersConfig.LXKind.KINDPUREAIR && pureAirSensorsPresent == true &&
						settingsHelper.getSetting() == ReminderSetting.LX_PUREAIR_REMINDER_SETTING_SENSOR_BASED) {
				    stateTitle = framework.getLocalizedString(systemId, ReminderSetting.LX_PUREAIR_REMINDER_SETTING_SENSOR_BASED.getMessageId());
				}
				else {
                    stateTitle = ReminderDisplays.getReminderTimeText(reminderDisplay.getReminderTime(), this.language);
                }
                ReminderCell cell = new ReminderCell(currentReminder, title, stateTitle, expire, R.drawable.arrow_right);
                menuCells.add(cell);
			}
			else {
				// Reminders with no display item get no row; the loop moves on to the next one.
				AppLog.logError(TAG, "Reminder Info is null");
			}
		}

		adapter.notifyDataSetChanged();
	}


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event) {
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

	@Override
	public void onResume() {
		super.onResume();
		// Rebuilds the list when the screen comes back, for example after a reminder time has been
		// changed on a detail screen.
		onConfirm();
	}

}
