package com.brinoren.lx_ic3_mobile.schedules.fragments;

import com.daltatix.commoncode.java.schedule.ScheduleDayMode;

/**
 * Implementations receive the day mode that was just sent to the schedule manager.
 */
public interface ScheduleTypeListener
{
	/**
	 * Event that happens when a new Schedule type is selected: like 
	 * Every day, Individually or Weekday/Weekend.
	 * @param st the selected schedule day mode
	 */
	public void onScheduleTypeSelected(ScheduleDayMode st);
}
