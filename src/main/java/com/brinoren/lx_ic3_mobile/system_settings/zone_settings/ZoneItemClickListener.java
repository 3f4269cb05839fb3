/*
 * Opens the detail screen for a tapped zone row in ZoneSettingsFragment. It passes the row title
 * and the matching zone through the shared navigation arguments.
 */
package com.brinoren.lx_ic3_mobile.system_settings.zone_settings;

import android.view.View;
import android.widget.AdapterView;

import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXZones;

import java.util.List;

class ZoneItemClickListener implements AdapterView.OnItemClickListener {
	final ZoneSettingsFragment fragment;

	ZoneItemClickListener(ZoneSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The position indexes the fragment's menuCells, which is the list the adapter shows.
		MenuCell cell = (MenuCell) fragment.menuCells.get(position);
		String title = cell.getTitle();
		LXZones.LXZonesWrapper zonesWrapper =
			(LXZones.LXZonesWrapper) LXModelManager.getInstance()
				.getNodeWithSysId(fragment.systemId, "zones");
		List<LXZones> zones = zonesWrapper.getZones();

		// Rows above zoneOffset are headers or the switch row and do nothing when tapped. On a
		// phone, zoneOffset is 2, so position 3 maps to zone index 1. This relies on the zone rows
		// following the order of the zones list.
		if (position >= fragment.zoneOffset) {
			int zoneIndex = position - fragment.zoneOffset;
			LXZones zone = zones.get(zoneIndex);

			/*
			 * Pass the title and zone to the next screen through the
			 * shared navigation arguments.
			 */
			SettingsStrings.navArgs.put("NAVI_TITLE", title);
			// These are the same keys that ZoneNameSettingsFragment reads when it builds its view.
			SettingsStrings.navArgs.put("ZONE_INFO", zone);

			fragment.openScreen("SettingsiHarmonyZoneMaster");
		}
	}

}
