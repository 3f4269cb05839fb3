/*
 * Toggles dew point control when its switch is tapped: the framework is told the new state first,
 * and then the cell's stored switch drawable, the switch image and the slider's visibility are
 * updated to match.
 */
package com.brinoren.lx_ic3_mobile.system_settings.humidity;

import android.view.View;
import android.widget.ImageView;

import com.cynebex.ic3.mobile.droid.R;

class SwitchClickListener
  implements View.OnClickListener
{
  final View cellView;
  final HumidityCell cell;
  final ImageView switchImage;
  
  SwitchClickListener(HumidityCell humidityCell, ImageView imageView, View view)
  {
	cell = humidityCell;
    switchImage = imageView;
    cellView = view;
  }
  
  @Override
  public void onClick(View view)
  {
    // The current state comes from the cell's stored drawable id, not from the image, and it must
    // match what bindView uses to decide the slider's visibility.
    if (cell.getSwitchResId() == R.drawable.settings_switch_on)
    {
  		cell.settingsScreen.framework.setDewPointEnabled(this.cell.settingsScreen.systemId, Boolean.valueOf(false));
  	this.cell.setSwitchResId(R.drawable.settings_switch_off);
  	switchImage.setImageResource(R.drawable.settings_switch_off);
  	// The slider is looked up in the row view captured at bind time.
  	cellView.findViewById(R.id.settings_menu_slider_id).setVisibility(View.GONE);
    }

    else
    {
  		cell.settingsScreen.framework.setDewPointEnabled(this.cell.settingsScreen.systemId, Boolean.valueOf(true));
     	this.cell.setSwitchResId(R.drawable.settings_switch_on);
     	switchImage.setImageResource(R.drawable.settings_switch_on);
     	cellView.findViewById(R.id.settings_menu_slider_id).setVisibility(View.VISIBLE);
    }
  }
}
