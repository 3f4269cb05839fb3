/*
 * Turns the OK tap in the options dialog into a listener call, reading the day mode and system
 * mode stored as tags on whichever option view is selected.
 */
package com.brinoren.lx_ic3_mobile.schedules.dialogs;

import android.view.View;

import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.daltatix.commoncode.java.schedule.ScheduleDayMode;

class ConfirmClickListener implements View.OnClickListener{
	final ScheduleOptionsDialog dialog;

	ConfirmClickListener(ScheduleOptionsDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The dialog is dismissed before the selection is read, so it closes even when no callback
		// follows. Every option gets both tags in setupOptions, so the listener receives a day
		// mode and a system mode whichever kind of choice was shown.
		dialog.dismiss();
		if(dialog.selectedOption != null){
			ScheduleDayMode daysOption = dialog.selectedOption.getTag(R.id.selected_days_object) == null ? null : (ScheduleDayMode)dialog.selectedOption.getTag(R.id.selected_days_object);
			LXPeriod.LXSystemMode systemModeOption = dialog.selectedOption.getTag(R.id.system_mode_object) == null ? null : (LXPeriod.LXSystemMode)dialog.selectedOption.getTag(R.id.system_mode_object);
            
            if(dialog.listener != null && daysOption != null && systemModeOption != null)
                dialog.listener.onOptionsSelected(daysOption, systemModeOption);
        }
	}
}
