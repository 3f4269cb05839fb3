/*
 * Opens a reminder's detail screen when its row in ReminderListFragment is tapped. The chosen
 * reminder is put into the shared settings map first, so the next screen can read it.
 */
package com.brinoren.lx_ic3_mobile.system_settings.reminders;

import android.view.View;
import android.widget.AdapterView;

import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.model.LXReminders;
import com.cynebex.ic3.mobile.model.LXRemindersConfig;

class ReminderItemClickListener implements AdapterView.OnItemClickListener {

	final ReminderListFragment fragment;
	ReminderItemClickListener(ReminderListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> list, View view, int position, long id) {
		ReminderCell cell = (ReminderCell) fragment.menuCells.get(position);
		// Header rows do not have the flag and are ignored.
		if (cell.getExtraFlags() > 0) {
			LXReminders reminder = cell.getReminder();
			// ReminderTimeFragment.onConfirm reads this "REMINDER_INFO" entry; the entry is
			// written before any screen opens, even when the reminder is null.
			SettingsStrings.sharedValues.put("REMINDER_INFO", reminder);
            // A reminder with missing data falls back to the general reminder screen.
            if (cell.getReminder() == null || cell.getReminder().getConfig() == null || cell.getReminder().getConfig().getKind() == null) {
                fragment.openScreen("SettingsNotificationsReminder");
            }
			else if (cell.getReminder().getConfig().getKind() == LXRemindersConfig.LXKind.KINDPUREAIR && fragment.pureAirSensorsPresent == true) {
                fragment.openScreen("SettingsNotificationsReminderSensor");
            }
			else {
                fragment.openScreen("SettingsNotificationsReminder");
            }
		}
	}
}
