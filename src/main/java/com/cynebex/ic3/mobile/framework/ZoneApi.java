package com.cynebex.ic3.mobile.framework;

import android.util.Pair;

import com.cynebex.ic3.mobile.model.LXPeriod.LXFanMode;
import com.cynebex.ic3.mobile.model.LXPeriod.LXSystemMode;
import com.cynebex.ic3.mobile.model.LXScheduleException.LXExpirationMode;
import com.cynebex.ic3.mobile.model.LXZones;

import java.util.List;

public interface ZoneApi
{
	ScheduleApi getScheduleApi();

	/**
	 * Each zone comes back paired with a String, in list order.
	 */
	List<Pair<String, LXZones>> getZones(String systemId);

	/**
	 * zoneId here is a String, while other methods take a system id and an int zoneId.
	 */
	void setZoneOption(String zoneId, int explicitGroup, int ZoneOption);

	void setZoneValue(String systemId, int value);

	void clearZone(String systemId, int zoneNumber);

	void setZoneRange(String systemId, int zoneId, double tempRangeMin,
					  double tempRangeMax, boolean forced);

	void setZoneTemperature(String systemId, int zoneId, double setPoint);

	void setZoneSystemMode(String systemId, int zoneId, LXPeriod.LXSystemMode mode);

	/**
	 * The only method here that reports an outcome, as a boolean.
	 */
	boolean applyZoneHold(String systemId, int zoneId, double coolSetPoint,
						  double heatSetPoint, double humidity, LXScheduleException.LXExpirationMode mode,
						  long id, boolean keepZoneOn);

	void setZoneFanMode(String systemId, int zoneId, LXPeriod.LXFanMode mode);

	void setZoneName(String systemId, int groupId, String name);
}
