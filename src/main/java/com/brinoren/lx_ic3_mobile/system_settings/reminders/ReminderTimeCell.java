/*
 * List row for the reminder time screen: a blank header, a plain time option, or the custom-date
 * option with an inline date picker. Selected rows show the accessory arrow as their check mark.
 * For the custom-date row, bindView shows the expiry text and connects the picker's Cancel and Set
 * buttons to DatePickerCancelListener and DatePickerSetListener. Both listeners receive this cell
 * and the bound row view.
 */
package com.brinoren.lx_ic3_mobile.system_settings.reminders;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;
import com.daltatix.commoncode.java.reminder.ReminderTime;

class ReminderTimeCell extends MenuCell {

	final ReminderTimeFragment fragment;
	/**
	 * Stays null on header cells.
	 */
	ReminderTime timeOption;
	public ReminderTimeCell(ReminderTimeFragment fragment) {
		// blank header
		super(R.layout.system_settings_cell_header, 0, null, null, null, 0, 0);
		this.fragment = fragment;
	}

	public ReminderTimeCell(ReminderTimeFragment fragment, ReminderTime timeOption, int layoutId, String title, boolean selected) {
			// custom date picker cell
			super(layoutId, 0, title, "", null, 0, R.drawable.checkmark);
			setSelected(selected);
			// Marks the row as a selectable option for ReminderTimeItemClickListener.
			this.extraFlags = 1;
			this.timeOption = timeOption;
			this.fragment = fragment;
	}

	public ReminderTimeCell(ReminderTimeFragment fragment, ReminderTime timeOption, String title, boolean selected) {
		super(0, title, null, null, 0, R.drawable.checkmark);
		setSelected(selected);
		this.extraFlags = 1;
		this.timeOption = timeOption;
		this.fragment = fragment;
	}

	@Override
	public void bindView(View view) {
		super.bindView(view);
		if (getLayoutId() == R.layout.system_settings_date_picker_cell) { // use custom date
			// bind date picker buttons
			// check if custom option is selected
			final TextView body = (TextView) view.findViewById(R.id.settings_menu_content);
			// The expiry text from the fragment's reminderInfo is shown only while the custom
			// option is the selected one.
			String expiresOn = isSelected() ? fragment.reminderInfo.getExpiresText() : "";
			body.setText(expiresOn);
			DatePicker picker = (DatePicker) view.findViewById(R.id.settings_date_picker_id);
			// Runs on every bind, so the picker is reset to tomorrow whenever the row is bound
			// again.
			ReminderTimeFragment.setupDatePicker(picker);
			Button cancelButton = (Button) view.findViewById(R.id.settings_date_picker_cancel);
			// The listeners receive the whole row view so they can find the panel, the picker and
			// the body text inside it.
			cancelButton.setOnClickListener(new DatePickerCancelListener(this, view));
			Button setButton = (Button) view.findViewById(R.id.settings_date_picker_set);
			setButton.setOnClickListener(new DatePickerSetListener(this, view, body));
		}

		// Header rows have no accessory arrow to update.
		if (getLayoutId() != R.layout.system_settings_cell_header) {
			View arrow = view.findViewById(R.id.settings_menu_accessory_arrow);
			if (isSelected()) {
				arrow.setVisibility(View.VISIBLE);
				// The content description is rewritten only when this device flag is set. Text
				// from "fwd_arr" onward becomes "chkbox#on", so "row fwd_arr" turns into "row
				// chkbox#on"; if "fwd_arr" is absent, the description stays as it was.
				if (DeviceProfile.isNotificationsEnabled) {
					String accessibilityString = "";
					if (arrow.getContentDescription() != null) accessibilityString = arrow.getContentDescription().toString();
					int checkPoint = accessibilityString.indexOf("fwd_arr");
					if (checkPoint >= 0) arrow.setContentDescription(accessibilityString.substring(0, checkPoint) + "chkbox#on");
				}
			} else {
				// INVISIBLE rather than GONE, so rows keep the same layout whether selected or
				// not.
				arrow.setVisibility(View.INVISIBLE);
			}
		}
	}

    ReminderTime getTimeOption(){
        return this.timeOption;
    }
}
