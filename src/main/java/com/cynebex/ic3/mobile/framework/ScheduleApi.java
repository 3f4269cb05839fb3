package com.cynebex.ic3.mobile.framework;

import com.cynebex.ic3.mobile.model.LXPeriod.LXSystemMode;
import com.cynebex.ic3.mobile.model.LXSchedules;
import com.daltatix.commoncode.java.schedule.ScheduleDayMode;

import java.util.ArrayList;

public interface ScheduleApi
{
	ArrayList<LXSchedules> getSchedules(String systemId);

	LXSchedules getSchedule(String systemId, int scheduleNumber);

	void setScheduleDayMode(String systemId, int scheduleNumber,
							ScheduleDayMode mode);

	boolean renameSchedule(String systemId, int scheduleNumber, String newName);

	void setScheduleSystemMode(String systemId, int scheduleNumber,
			LXPeriod.LXSystemMode mode);

	/**
	 * LXFrameworkApplication.getPeriodApi reaches PeriodApi only through this link.
	 */
	PeriodApi getPeriodApi();
}
