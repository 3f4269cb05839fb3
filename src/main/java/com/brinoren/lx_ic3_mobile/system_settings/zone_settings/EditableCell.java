/*
 * Settings row with an editable value that hands its inflated view to ZoneNameSettingsFragment, so
 * the fragment can hook the name field up to its change listener.
 */
package com.brinoren.lx_ic3_mobile.system_settings.zone_settings;

import android.view.View;
import android.widget.ImageView;

import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;

class EditableCell extends MenuCell {
	final ZoneNameSettingsFragment fragment;

	public EditableCell(ZoneNameSettingsFragment fragment, String title,
			String valuesView) {
		super(R.layout.system_settings_editable_cell, 0, title, valuesView,
			null, 0, 0);
		this.fragment = fragment;
	}

	@Override
	public void bindView(View view) {
		super.bindView(view);
		// Only a cell whose switch resource is non-zero gets a toggle listener on its accessory
		// image.
		if (getSwitchResId() != 0) {
			ImageView imageView = (ImageView) view
				.findViewById(R.id.settings_menu_accessory_switch);
			imageView.setOnClickListener(
				new EditableCellClickListener(this, imageView));
		}

		// Runs on every bind, so a recycled view gets a fresh name listener each time.
		fragment.bindEditText(view);
	}
}
