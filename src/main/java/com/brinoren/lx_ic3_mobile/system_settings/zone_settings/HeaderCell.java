/*
 * Rows of the zone settings list: spacer headers, the zones-enabled switch row, and one arrow row
 * per zone. Each row keeps its fragment so the switch listener can reach that fragment's zone
 * state.
 */
package com.brinoren.lx_ic3_mobile.system_settings.zone_settings;

import android.view.View;
import android.widget.ImageView;

import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;

class HeaderCell extends MenuCell {
	final ZoneSettingsFragment fragment;

	/**
	 * Uses the header layout with no title or value. ZoneSettingsFragment inserts it as a spacer.
	 */
	public HeaderCell(ZoneSettingsFragment fragment) {
		super(R.layout.system_settings_cell_header, 0, null, null, null, 0, 0);
		this.fragment = fragment;
	}

	/**
	 * Switch row. The given drawable decides whether bindView attaches a SwitchClickListener.
	 */
	public HeaderCell(ZoneSettingsFragment fragment, String title,
			int switchResId) {
		super(0, title, null, null, switchResId, 0);
		this.fragment = fragment;
	}

	/**
	 * Navigation row that shows a value and an arrow, used for each zone.
	 */
	public HeaderCell(ZoneSettingsFragment fragment, String title,
			String valuesView, int arrowResId) {
		super(0, title, valuesView, null, 0, arrowResId);
		this.fragment = fragment;
	}

	@Override
	public void bindView(View view) {
		super.bindView(view);
		// Rows built with a switch resource of 0 stay non-interactive here.
		if (getSwitchResId() != 0) {
			ImageView imageView = (ImageView) view
				.findViewById(R.id.settings_menu_accessory_switch);
			imageView.setOnClickListener(
				new SwitchClickListener(this, imageView));
		}
	}
}
