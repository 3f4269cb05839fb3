/*
 * Single-row screen for renaming a zone. It reads the title and zone from the shared navigation
 * arguments and shows the current name in an EditableCell. When that cell binds, the cell calls
 * bindEditText, which attaches a ZoneNameChangeListener that stores every new name.
 */
package com.brinoren.lx_ic3_mobile.system_settings.zone_settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.lx_ic3_mobile.reusable_ui.LMCellEditText;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXZones;

import java.util.ArrayList;

public class ZoneNameSettingsFragment extends SettingsBaseFragment {

	/**
	 * Set in onCreateView from navArgs. It may be null, in which case name edits are ignored.
	 */
	LXZones zone;

	/**
	 * Called from EditableCell.bindView with the row's inflated view.
	 */
	final void bindEditText(View view) {
		LMCellEditText editText = (LMCellEditText) view
			.findViewById(R.id.settings_menu_edittext);
		editText.setListener(new ZoneNameChangeListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater
			.inflate(R.layout.system_settings_fragment, container, false);

		screenTitle = "zone";
		// This assignment always replaces the "zone" default set just above.
		screenTitle = (String) SettingsStrings.navArgs
			.get("NAVI_TITLE");
		zone = (LXZones) SettingsStrings.navArgs
			.get("ZONE_INFO");

		showBack = true;
		menuCells = new ArrayList<>();
		// Without a zone, the row shows "zone" as its value.
		String zoneName = zone != null ? zone.getConfig().getName()
			: "zone";
		menuCells.add(new EditableCell(this,
			SettingsStrings.zoneNameLabel, zoneName));
		setupView(root);
		return root;
	}
}
