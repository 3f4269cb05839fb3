package com.cynebex.ic3.mobile.framework;

import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXPeriod.LXFanMode;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.daltatix.commoncode.java.schedule.ScheduleDayMode;

import java.util.List;

public interface PeriodApi
{
	List<LXPeriods> getDefaultPeriods(String systemId);

	/**
	 * Each period is addressed by system id, schedule id and period id together, as in most methods
	 * here.
	 */
	void setStartTime(String systemId, int scheduleId, int periodId,
			int startTime, ScheduleDayMode days);

	void setFanMode(String systemId, int scheduleId, int periodId,
			LXPeriod.LXFanMode fanMode, ScheduleDayMode days);

	void setIqStartTime(String systemId, int periodId, int startTime);

	boolean deletePeriod(String systemId, int scheduleId, int periodId,
			ScheduleDayMode days);

	void addPeriod(String systemId, int scheduleId, int periodId,
			int startTime);

	void setSingleSetPoint(String systemId, int scheduleId, int periodId,
			double singleSetPoint, ScheduleDayMode days);

	/**
	 * Sets cool and heat in one call, where setSingleSetPoint takes a single value.
	 */
	void setCoolAndHeatSetPoints(String systemId, int scheduleId, int periodId,
			double heatSetPoint, double coolSetPoint, ScheduleDayMode days);

}
