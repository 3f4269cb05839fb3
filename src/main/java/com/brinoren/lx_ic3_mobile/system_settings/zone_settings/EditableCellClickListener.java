/*
 * Click handler that flips an EditableCell's switch between the on and off drawables.
 */
package com.brinoren.lx_ic3_mobile.system_settings.zone_settings;

import android.view.View;
import android.widget.ImageView;

import com.cynebex.ic3.mobile.droid.R;

class EditableCellClickListener implements View.OnClickListener {
	final EditableCell cell;
	final ImageView switchView;

	EditableCellClickListener(EditableCell cell, ImageView switchView) {
		this.cell = cell;
		this.switchView = switchView;
	}

	@Override
	public void onClick(View v) {
		// Any value other than the on drawable, including 0, counts as off and turns on. The cell
		// and the image are updated together, so a later rebind shows the same state.
		if (cell.getSwitchResId() == R.drawable.settings_switch_on) {
			cell.setSwitchResId(R.drawable.settings_switch_off);
			switchView.setImageResource(R.drawable.settings_switch_off);
		} else {
			cell.setSwitchResId(R.drawable.settings_switch_on);
			switchView.setImageResource(R.drawable.settings_switch_on);
		}
	}

}
