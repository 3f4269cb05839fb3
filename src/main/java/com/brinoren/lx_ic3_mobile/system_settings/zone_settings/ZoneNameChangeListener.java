/*
 * Saves edited zone names for the zone held by a ZoneNameSettingsFragment.
 */
package com.brinoren.lx_ic3_mobile.system_settings.zone_settings;

import com.brinoren.lx_ic3_mobile.reusable_ui.TextCallback;

class ZoneNameChangeListener implements TextCallback {
	final ZoneNameSettingsFragment fragment;

	ZoneNameChangeListener(ZoneNameSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onText(String newName) {

		// With no zone passed in, edits are dropped. Otherwise the name is stored under the system
		// id and the zone's numeric id.
		if (fragment.zone == null) {
			return;
		}
		ZoneNameSettingsFragment.settingsStore.setZoneName(
			ZoneNameSettingsFragment.systemId, fragment.zone.getId().intValue(), newName);

	}
}
