/*
 * Applies the custom date chosen in a reminder time cell's date picker when its Set button is
 * clicked. It writes an "expires on" label into the cell's body text, moves the list selection to
 * the custom-date row through MenuListHelper.selectItem, and hides the picker panel. Finally it
 * sends the reminder controller an expiry offset in seconds from the controller's current time.
 * The cell, its fragment and the row view are given at bind time by ReminderTimeCell.
 */
package com.brinoren.lx_ic3_mobile.system_settings.reminders;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.MenuListHelper;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.utilities.LccTimeUtils;
import com.daltatix.commoncode.java.help.DateTimeUtils;

class DatePickerSetListener implements View.OnClickListener {
	final ReminderTimeCell cell;
	final View view;
	final TextView text;
	
	DatePickerSetListener(ReminderTimeCell cell, View view, TextView text)
	{
		this.cell = cell;
		this.view = view;
		this.text = text;
	}
	
	@Override
	public void onClick(View view2) {
	    long selected;
		DatePicker picker = (DatePicker) view.findViewById(R.id.settings_date_picker_id);
        // The calendar view's date is in epoch milliseconds; it is read first and used for the
        // offset at the end.
        selected = picker.getCalendarView().getDate();
		// Android's DatePicker.getMonth is zero-based, and the value goes to formatDate exactly as
		// read.
		String expires = DateTimeUtils.formatDate(picker.getMonth(), picker.getDayOfMonth(), picker.getYear(), ReminderTimeFragment.language);
		String text = "expires on " + expires;
		this.text.setText(text);
		AppLog.logInfo(ReminderTimeFragment.TAG, "User selected custom date " + expires + " for reminder type " + String.valueOf(cell.fragment.reminderKind));

        boolean isTablet = DeviceProfile.isTablet();
        // The tablet list starts with an extra blank header cell, so the custom-date row sits one
        // position lower there (6 rather than 5).
        if(isTablet) {
            cell.fragment.selectedIndex = MenuListHelper.selectItem(cell.fragment.listView, view, 6,
                    cell.fragment.menuCells, cell.fragment.selectedIndex);
        }
        else {
            cell.fragment.selectedIndex = MenuListHelper.selectItem(cell.fragment.listView, view, 5,
                    cell.fragment.menuCells, cell.fragment.selectedIndex);
        }
        View panel = view.findViewById(R.id.settings_date_picker_panel);
		panel.setVisibility(View.GONE);

		// Offset = (selected millis − controller "now" millis) / 1000, cast to int; for example, a
		// date 30 days ahead gives 2,592,000,000 / 1000 = 2,592,000 seconds.
		int expiresInSeconds =  (int) ((selected - LccTimeUtils.getLccCalendar(LXModelManager.getInstance().getLxRoot(ReminderTimeFragment.systemId)).getTimeInMillis()) / 1000L);
		// The preset options in ReminderTimeItemClickListener pass their durations in the same
		// seconds unit.
		cell.fragment.reminderController.setReminderTime(cell.fragment.reminderKind, expiresInSeconds, ReminderTimeFragment.systemId);
	}
}
