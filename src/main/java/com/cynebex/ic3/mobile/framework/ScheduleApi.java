/*
 * Declares schedule lookup and editing per system, with each schedule addressed by a system id and
 * an int schedule id, and hands out the PeriodApi.
 */
package com.cynebex.ic3.mobile.framework;

import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXPeriod.LXSystemMode;
import com.cynebex.ic3.mobile.model.LXSchedules;
import com.daltatix.commoncode.java.schedule.ScheduleDayMode;

import java.util.ArrayList;

public interface ScheduleApi
{
	ArrayList<LXSchedules> getAllSchedules(String systemId);

	LXSchedules findSchedule(String systemId, int scheduleId);

	void setSelectedDays(String systemId, int scheduleId,
							ScheduleDayMode days);

	/**
	 * Returns a boolean, while the other schedule setters return nothing.
	 */
	boolean setName(String systemId, int scheduleId, String name);

	void setSystemMode(String systemId, int scheduleId,
			LXPeriod.LXSystemMode mode);

	/**
	 * LXFrameworkApplication.getPeriodApi reaches the PeriodApi through this getter.
	 */
	PeriodApi getPeriodController();
}
