/*
 * List row for the reminder screen: either a tappable reminder with title, state text, expiry text
 * and icon, or a plain section header.
 */
package com.brinoren.lx_ic3_mobile.system_settings.reminders;

import android.view.View;

import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXReminders;

class ReminderCell extends MenuCell {
	private LXReminders reminder;

	public ReminderCell(LXReminders reminder, String title, String body, String expires, int iconResId) {
		super(R.layout.system_settings_notifications_cell, 0, title, body, expires, 0, iconResId);
		this.reminder = reminder;
		// Only this constructor sets extraFlags to 1, and ReminderItemClickListener acts only on
		// rows whose flag is above 0.
		this.extraFlags = 1;
	}

	public ReminderCell(String header) {
		super(R.layout.system_settings_cell_header, 0, header, null, null, 0, 0);
}

	public LXReminders getReminder() {
		return reminder;
	}

	@Override
	public void bindView(View view) {

		super.bindView(view);
	}

}
