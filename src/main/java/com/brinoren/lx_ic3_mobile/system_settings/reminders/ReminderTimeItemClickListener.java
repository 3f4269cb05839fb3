/*
 * Handles taps on the reminder time list. A tap on the custom-date row only opens its inline
 * picker; the date is saved later by DatePickerSetListener. A tap on another selectable row closes
 * any open picker, moves the selection, and clears the reminder or sets it to a fixed period in
 * seconds.
 */
package com.brinoren.lx_ic3_mobile.system_settings.reminders;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.system_settings.MenuListHelper;
import com.cynebex.ic3.mobile.droid.R;

class ReminderTimeItemClickListener implements AdapterView.OnItemClickListener {

	final ReminderTimeFragment fragment;
	ReminderTimeItemClickListener(ReminderTimeFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> list, View view, int position, long id) {
		ReminderTimeCell cell = (ReminderTimeCell) fragment.menuCells.get(position);

		// Only the panel is shown here; no reminder time is sent until Set is pressed.
		if (cell.getLayoutId() == R.layout.system_settings_date_picker_cell) { // use custom date
			View panel = view.findViewById(R.id.settings_date_picker_panel);
			panel.setVisibility(View.VISIBLE);
		}
		else if (cell.getExtraFlags() > 0) {
			// hide date picker menu cell in case visible
			View panel = list.findViewById(R.id.settings_date_picker_panel);
			if (panel != null) 
				panel.setVisibility(View.GONE);

			AppLog.logInfo(ReminderTimeFragment.TAG, "User clicked on " + cell.getTimeOption() + " for reminder type " + String.valueOf(fragment.reminderKind));
			// selectItem returns the new selected position, and the fragment stores it for the
			// next change.
			fragment.selectedIndex = MenuListHelper.selectItem((ListView) list, view, position, fragment.menuCells, fragment.selectedIndex);

			// Durations are whole days of 86,400 seconds: 91 days = 7,862,400, 182 = 15,724,800,
			// 365 = 31,536,000 and 730 = 63,072,000. Other time values, including custom, send
			// nothing.
			switch (cell.getTimeOption()) {
				case LX_REMINDER_TIME_DISABLED:
					fragment.reminderController.clearReminder(fragment.reminderKind, ReminderTimeFragment.systemId);
					break;
				case LX_REMINDER_TIME_3MONTHS:
					fragment.reminderController.setReminderTime(fragment.reminderKind, 7862400, ReminderTimeFragment.systemId);
					break;
				case LX_REMINDER_TIME_6MONTHS:
					fragment.reminderController.setReminderTime(fragment.reminderKind, 15724800, ReminderTimeFragment.systemId);
					break;
				case LX_REMINDER_TIME_12MONTHS:
					fragment.reminderController.setReminderTime(fragment.reminderKind, 31536000, ReminderTimeFragment.systemId);
					break;
				case LX_REMINDER_TIME_24MONTHS:
					fragment.reminderController.setReminderTime(fragment.reminderKind, 63072000, ReminderTimeFragment.systemId);
					break;
                default:
                    break;
			}

		}
	}
}
