/*
 * Turns a tap on a settings menu row into navigation. It reads the row's title text and compares
 * it with the localized labels in SettingsStrings or the fragment's current heat/cool title, then
 * asks the fragment to open the matching screen by name. On tablets it also moves the highlight
 * from the fragment's previously selected row to the tapped one. It reads and writes the
 * fragment's selectedIndex, menuCells and listView.
 */
package com.brinoren.lx_ic3_mobile.system_settings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.cynebex.ic3.mobile.droid.R;

class MenuItemClickListener implements AdapterView.OnItemClickListener
{
	final SystemSettingsFragment fragment;
	
    MenuItemClickListener(SystemSettingsFragment sSFragment)
    {
        fragment = sSFragment;
    }
    
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		TextView itemTextView = ((TextView)view.findViewById(R.id.settings_menu_title));
		

		// The highlight is kept in two places that must stay in step. The visible row view gets a
		// new background now, and the SettingsMenuItem flag makes bindView repaint the same state
		// when a row is recycled. The old row is cleared before the new one is marked, so when the
		// same row is tapped twice it still ends up highlighted.
		if (DeviceProfile.isTablet() && !"".equals(itemTextView.getText())) {
				
		/**
		 * Highlights the selected list item on tablets.
		 */
	
			SettingsBaseFragment.getRowView(fragment.selectedIndex, fragment.listView).setBackgroundResource(R.drawable.system_settings_divider_cell);
			
			((SettingsMenuItem) fragment.menuCells.get(fragment.selectedIndex)).setHighlighted(false);

			view.setBackgroundColor(fragment.getResources().getColor(R.color.stroke));
			((SettingsMenuItem) fragment.menuCells.get(position))
					.setHighlighted(true);

			fragment.selectedIndex = position;
		}

		// Rows are matched only by title text. A row whose text matches none of these labels, such
		// as an empty spacer row, opens nothing.
		if(itemTextView.getText().equals(SettingsStrings.renameSystem)){//rename system
			fragment.openScreen("SettingsRenamingSystem");
        }else if(itemTextView.getText().equals(SettingsStrings.away)){//away
        	fragment.openScreen("SettingsAway");
        }else if(itemTextView.getText().equals(SettingsStrings.feelsLike)){//feels like
        	fragment.openScreen("SettingsFeelsLike");
        }else if(itemTextView.getText().equals(SettingsStrings.fan)){//fan
        	fragment.openScreen("SettingsFan");
        }else if(itemTextView.getText().equals(fragment.heatCoolTitle)){//heat cool
        	// The heat/cool title changes with the system mode (cool, heat or both), so it is put
        	// into the navigation extras for the next screen to show.
        	SettingsStrings.navigationExtras.put("NAVI_TITLE", fragment.heatCoolTitle);
        	fragment.openScreen("SettingsHeatCool");
        }else if(itemTextView.getText().equals(SettingsStrings.humidity)){//humidity
        	fragment.openScreen("SettingsHumidity");
        }else if(itemTextView.getText().equals(SettingsStrings.iHarmony)){//i-harmony
        	fragment.openScreen("SettingsiHarmony");
        }else if(itemTextView.getText().equals(SettingsStrings.notifications)){//notifications
        	fragment.openScreen("SettingsNotifications");
        }else if(itemTextView.getText().equals(SettingsStrings.general)){//general
        	fragment.openScreen("SettingsGeneral");
        }else if(itemTextView.getText().equals(SettingsStrings.display)){//display
        	fragment.openScreen("SettingsDisplay");
        }else if(itemTextView.getText().equals(SettingsStrings.homeInfo)){//home info
        	fragment.openScreen("SettingsHomeInfo");
        }
	}
}
