/*
 * Hides the date picker panel inside the bound cell view when Cancel is clicked; it changes no
 * reminder and no expiry text.
 */
package com.brinoren.lx_ic3_mobile.system_settings.reminders;

import android.view.View;

import com.cynebex.ic3.mobile.droid.R;

class DatePickerCancelListener implements View.OnClickListener {

	final ReminderTimeCell cell;
	final View view;
	DatePickerCancelListener(ReminderTimeCell cell, View view)
	{
		this.cell = cell;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		View panel = view.findViewById(R.id.settings_date_picker_panel);
		panel.setVisibility(View.GONE);
	}
}
