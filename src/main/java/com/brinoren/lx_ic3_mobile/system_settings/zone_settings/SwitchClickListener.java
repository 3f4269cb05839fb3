/*
 * Toggles zoning for a ZoneSettingsFragment: it flips the switch row, records the new mode on the
 * fragment, saves it in the background and rebuilds the list.
 */
package com.brinoren.lx_ic3_mobile.system_settings.zone_settings;

import android.view.View;
import android.widget.ImageView;

import com.cynebex.ic3.mobile.droid.R;

class SwitchClickListener implements View.OnClickListener {
	final HeaderCell cell;
	final ImageView switchView;

	SwitchClickListener(HeaderCell cell, ImageView switchView) {
		this.cell = cell;
		this.switchView = switchView;
	}

	@Override
	public void onClick(View v) {
		if (cell.getSwitchResId() == R.drawable.settings_switch_on) {
			cell.setSwitchResId(R.drawable.settings_switch_off);
			switchView.setImageResource(R.drawable.settings_switch_off);
			// zonesEnabled is set before the save starts because the background task reads the
			// field when it runs. The rebuild then adds or removes the zone rows to match. The
			// else branch repeats these steps with the opposite value.
			cell.fragment.zonesEnabled = false;
			cell.fragment.saveZoneModeAsync();
			cell.fragment.rebuildItems();
		} else {
			cell.setSwitchResId(R.drawable.settings_switch_on);
			switchView.setImageResource(R.drawable.settings_switch_on);
			cell.fragment.zonesEnabled = true;
			cell.fragment.saveZoneModeAsync();
			cell.fragment.rebuildItems();
		}
	}

}
