/*
 * Declares zone controls, where every per-zone call takes a system id and an int zone id:
 * setpoints, supply setpoint, system and fan modes, selected schedule, holds, coast cancel and
 * name. It also lists a home's zones and hands out the ScheduleApi.
 */
package com.cynebex.ic3.mobile.framework;

import android.util.Pair;

import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXPeriod.LXFanMode;
import com.cynebex.ic3.mobile.model.LXPeriod.LXSystemMode;
import com.cynebex.ic3.mobile.model.LXScheduleException;
import com.cynebex.ic3.mobile.model.LXScheduleException.LXExpirationMode;
import com.cynebex.ic3.mobile.model.LXZones;

import java.util.List;

public interface ZoneApi
{
	/**
	 * LXFrameworkApplication.getScheduleApi reaches the ScheduleApi through this getter.
	 */
	ScheduleApi getScheduleController();

	/**
	 * Each zone comes back paired with its system id, sorted by ZoneComparator.
	 */
	List<Pair<String, LXZones>> getHomeZones(String homeId);

	void setSelectedSchedule(String sysId, int zoneId, int scheduleId);

	void cancelCoastToPerfectTemp(String sysId, int zoneId);

	void cancelScheduleHold(String sysId, int zoneId);

	/**
	 * makeHoldRequest travels with the setpoint pair. enableScheduleHold is the separate call that
	 * takes an expiration.
	 */
	void setHeatCoolSetpoints(String sysId, int zoneId, double hsp,
					  double csp, boolean makeHoldRequest);

	void setSupplySetpoint(String sysId, int zoneId, double ssp);

	void setSystemMode(String sysId, int zoneId, LXPeriod.LXSystemMode systemMode);

	/**
	 * Takes heat, cool and supply setpoints together with an expiration mode and timestamp, and
	 * returns a boolean, unlike the void zone setters.
	 */
	boolean enableScheduleHold(String sysId, int zoneId, double hsp,
						  double csp, double ssp, LXScheduleException.LXExpirationMode expirationMode,
						  long expirationTs, boolean skipTimeOffset);

	void setFanMode(String sysId, int zoneId, LXPeriod.LXFanMode fanMode);

	void setZoneName(String sysId, int zoneId, String zoneName);
}
