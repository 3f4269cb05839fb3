/*
 * Menu row for the system settings list. On tablets it adds a divider background and a highlight
 * flag, which the click listener sets and the fragment restores after each rebuild.
 */
package com.brinoren.lx_ic3_mobile.system_settings;

import android.view.View;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.cynebex.ic3.mobile.droid.R;

class SettingsMenuItem extends MenuCell {

	private boolean highlighted;
	final SystemSettingsFragment fragment;
	
	public SettingsMenuItem(SystemSettingsFragment sSFragment, int _rawId, String _title, String _value, int _arrowResrawId) {
		
		super(_rawId, _title, _value, null, 0, _arrowResrawId);
		fragment = sSFragment;
	}
	
	@Override
	public void bindView(View view) {
		
		super.bindView(view);
		  if (DeviceProfile.isTablet()) {
	
			// On tablets a row that has an arrow resource has its arrow hidden. Rows with and
			// without an arrow both get the divider background.
			if (getArrowResId() != 0) {
	
				
				View accesoryImage = view.findViewById(R.id.settings_menu_accessory_arrow);
				accesoryImage.setVisibility(View.GONE);
				
				view.setBackgroundResource(R.drawable.system_settings_divider_cell);
	
			} else {
	
				view.setBackgroundResource(R.drawable.system_settings_divider_cell);
			}
	
			// This runs after the divider background is set, so a highlighted row ends up with the
			// stroke colour.
			if (highlighted) {
				view.setBackgroundColor(fragment.getResources().getColor(R.color.stroke));
				
			}
			
		}
		
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}
}
