package com.cynebex.ic3.mobile.framework;

import com.cynebex.ic3.mobile.model.LXPeriod.LXFanMode;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.daltatix.commoncode.java.schedule.ScheduleDayMode;

import java.util.List;

public interface PeriodApi
{
	List<LXPeriods> getPeriods(String id);

	/**
	 * Each period is addressed by schedule id, period number and day together, as in every method
	 * here.
	 */
	void setPeriodValue(String scheduleId, int periodNumber, int day,
			int setPoint, ScheduleDayMode mode);

	void setPeriodFanMode(String zoneScheduleId, int periodNumber, int day,
			LXPeriod.LXFanMode mode, ScheduleDayMode scheduleMode);

	void deletePeriod(String zoneScheduleId, int periodNumber, int day);

	boolean isPeriodActive(String zoneScheduleId, int periodNumber, int day,
			ScheduleDayMode currentScheduleMode);

	void setPeriodTime(String zoneScheduleId, int periodNumber, int day,
			int value);

	void setPeriodTemperature(String zoneScheduleId, int periodNumber, int day,
			double value, ScheduleDayMode mode);

	/**
	 * Sets cool and heat in one call, where setPeriodTemperature takes a single value.
	 */
	void setPeriodTemperatures(String zoneScheduleId, int periodNumber, int day,
			double cool, double heat, ScheduleDayMode mode);

}
