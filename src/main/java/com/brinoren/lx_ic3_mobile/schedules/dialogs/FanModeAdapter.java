/*
 * Builds one list row per fan mode for the fan-mode dialog. Each row shows the mode's text and
 * icon. The dialog's current selectedMode is read on every bind, so the highlighted row follows
 * the selection whenever the dialog calls notifyDataSetChanged.
 */
package com.brinoren.lx_ic3_mobile.schedules.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXPeriod;

import java.util.List;

class FanModeAdapter extends ArrayAdapter<LXPeriod.LXFanMode>{
	final FanModeDialog dialog;
	
	public FanModeAdapter(FanModeDialog dialog, Context context, List<LXPeriod.LXFanMode> objects) {
		super(context, R.layout.schedules_period_fan_mode_cell, objects);
		this.dialog = dialog;
	}
	
	/**
	 * Maps a mode to its icon; any mode other than circulate or on falls through to the auto icon.
	 */
	private int iconForMode(LXPeriod.LXFanMode mode){
		int res;
		
		switch(mode){
		case FANMODECIRCULATE:
			res = R.drawable.mode_fan_circulate;
			break;
		case FANMODEON:
			res = R.drawable.mode_fan_on;
			break;
		case FANMODEAUTO:
		default:
			res = R.drawable.mode_fan_auto;
			break;
		}
		
		return res;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		
		// Reuses a recycled row when the list supplies one, so every field below must be reset on
		// each call.
		if(convertView == null){			
			convertView = dialog.getActivity().getLayoutInflater().inflate(R.layout.schedules_period_fan_mode_cell, parent, false);
		}
		
		LXPeriod.LXFanMode fanMode = getItem(position);
		
		LMTextView text = (LMTextView) convertView.findViewById(R.id.fan_mode_text_view);
		text.setText(fanMode.toString());
		
		
		int imageId = iconForMode(fanMode);
		ImageView image = (ImageView) convertView.findViewById(R.id.fan_mode_image_view);
		image.setImageResource(imageId);
		
		// The background is set in both branches, so a reused row that was highlighted loses that
		// colour when it now shows an unselected mode.
		int backgroundId = fanMode == dialog.selectedMode ? R.color.status_button : R.color.background_dark;
		convertView.setBackgroundColor(dialog.getResources().getColor(backgroundId));

		// Set automation labels
		if(DeviceProfile.isNotificationsEnabled) {
			AutomationUtil.setAutomationLabels(convertView, fanMode.toString());
			// Set after the automation labels so the selected row's description becomes the mode
			// string followed by ":selected".
			if(fanMode == dialog.selectedMode)
				convertView.setContentDescription(fanMode + ":selected");
		}

		return convertView;
	}

	

}
