/*
 * Closes the options dialog on click without notifying its listener.
 */
package com.brinoren.lx_ic3_mobile.schedules.dialogs;

import android.view.View;

class DismissClickListener implements View.OnClickListener{
	final ScheduleOptionsDialog dialog;
	
	DismissClickListener(ScheduleOptionsDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
