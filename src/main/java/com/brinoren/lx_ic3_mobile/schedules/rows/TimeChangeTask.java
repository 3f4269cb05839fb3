/*
 * Timer task that captures the owner row's current period id and a start value at construction.
 * When it runs, it posts delivery to the UI thread through the Activity that is the row view's
 * context.
 */
package com.brinoren.lx_ic3_mobile.schedules.rows;

import android.app.Activity;

import java.util.TimerTask;

class TimeChangeTask extends TimerTask {

	final TimeRow owner;
	final int minute;
	final int periodId;
	
	TimeChangeTask(TimeRow owner, int minute) {
	        this.owner = owner;
	        this.minute = minute;
	        this.periodId = owner.getItem().getId();
	}
	
	@Override
	public void run() {
		Activity activity = (Activity) owner.view.getContext();
		activity.runOnUiThread(new TimeChangeRunnable(this));
	}
}
