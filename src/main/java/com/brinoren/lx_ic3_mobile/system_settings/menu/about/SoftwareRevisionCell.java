/*
 * A system info row that can carry a revision type and a version string, so that tapping it opens
 * the revision detail screen. When automation labels are on, binding tags rows that fall in the
 * thermostat or smart hub ranges, using the static counters SystemInfoFragment sets while it
 * builds its list.
 */
package com.brinoren.lx_ic3_mobile.system_settings.menu.about;

import android.view.View;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;

class SoftwareRevisionCell extends MenuCell {

	/**
	 * Null for header and plain rows; only the five-argument constructor sets it, and
	 * SystemInfoItemClickListener reads it.
	 */
	SoftwareRevisionType type;
	String value;
	final SystemInfoFragment fragment;

	public SoftwareRevisionCell(SystemInfoFragment fragment, String title) {
		super(R.layout.system_settings_cell_header, 0, title, null, null, 0, 0);
		this.fragment = fragment;
	}

	public SoftwareRevisionCell(SystemInfoFragment fragment, String title, String content) {
		super(R.layout.system_settings_cell, 0, title, content, null, 0, 0);
		this.fragment = fragment;
	}

	public SoftwareRevisionCell(SystemInfoFragment fragment, SoftwareRevisionType type, String title, String content, int drawableId) {
		super(R.layout.system_settings_cell, 0, title, content, null, 0, drawableId);
		this.fragment = fragment;
		this.type = type;
		this.value = content;
	}

	public SoftwareRevisionType getType() {
		return type;
	}

	@Override
	public void bindView(View view) {
		super.bindView(view);

		// automation labels
		if (DeviceProfile.isNotificationsEnabled) {

			TextView titleTv = (TextView) view.findViewById(R.id.settings_menu_title);
			// Ranges are half-open, so thermostatStart 5 with thermostatCount 3 covers positions 5
			// to 7; a start of 0 disables the range.
			int position = fragment.adapter.getPosition(this);
			String text = "", label = "";
			if (SystemInfoFragment.thermostatStart > 0 && position >= SystemInfoFragment.thermostatStart
					&& position < SystemInfoFragment.thermostatStart + SystemInfoFragment.thermostatCount) {
				if (titleTv.getContentDescription() != null)
					text = titleTv.getContentDescription().toString();
				// Keeps the text before the first colon, so a description of "Model: X" gives
				// "thermostat Model", and no description gives "thermostat ".
				label = "thermostat " + text.split(":")[0];
				AutomationUtil.setAutomationLabels(view, label);
			} else if (SystemInfoFragment.smartHubStart > 0 && position >= SystemInfoFragment.smartHubStart
							&& position < SystemInfoFragment.smartHubStart + SystemInfoFragment.smartHubCount) {
				if (titleTv.getContentDescription() != null)
					text = titleTv.getContentDescription().toString();

				label = "Smart Hub " + text.split(":")[0];
				AutomationUtil.setAutomationLabels(view, label);
			}
		}
	}
}
