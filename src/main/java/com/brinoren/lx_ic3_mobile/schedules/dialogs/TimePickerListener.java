/*
 * Callbacks for the time picker's Done and delete buttons; the hour passed is in 24-hour form.
 */
package com.brinoren.lx_ic3_mobile.schedules.dialogs;

public interface TimePickerListener {
	public void onTimeSet(int hour, int minute);
	
	public void onDelete();
}
