/*
 * Static lookups that read one system's data from LXModelManager and the framework system API.
 * They return the central zone's config, the system status, config or options, or the schedule
 * period currently being followed. Every lookup returns null as soon as any link in its chain is
 * missing. getSchedulePeriod calls getZoneConfig first, so a system with no central zone, or whose
 * central zone has no schedule id, never yields a period.
 */
package com.brinoren.lx_ic3_mobile.system_settings.lookup;

import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.cynebex.ic3.mobile.model.LXSchedules;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemOptions;
import com.cynebex.ic3.mobile.model.LXSystemStatus;
import com.cynebex.ic3.mobile.model.LXZoneConfig;
import com.cynebex.ic3.mobile.model.LXZones;
import com.cynebex.ic3.utilities.LccTimeUtils;
import com.daltatix.commoncode.java.schedule.ScheduleIdOffset;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;
import com.daltatix.commoncode.java.schedule.ZoneHelper;

import java.util.ArrayList;

public class SystemLookup {

	/**
	 * Finds zone 0 in the system's "zones" node. The zone's own id is checked again, so only a
	 * zone whose id is really 0 and that has a config is returned.
	 */
	public static LXZoneConfig getZoneConfig(String systemId) {
		LXZones.LXZonesWrapper zones =
			(LXZones.LXZonesWrapper) LXModelManager.getInstance()
				.getNodeWithSysId(systemId, "zones");
		if (zones != null) {
			LXZones centralZone = ZoneHelper.findZoneById(0, zones);
			if (centralZone != null && centralZone.getConfig() != null
					&& centralZone.getId() != null
					&& centralZone.getId().intValue() == 0) {
				return centralZone.getConfig();
			}
		}
		return null;
	}

	public static LXSystemStatus getSystemStatus(String systemId) {
		LXSystem system = LXFrameworkApplication.getInstance()
			.getSystemApi().getSystem(systemId);
		return system != null ? system.getStatus() : null;
	}

	public static LXSystemConfig getSystemConfig(String systemId) {
		LXSystem system = LXFrameworkApplication.getInstance()
			.getSystemApi().getSystem(systemId);
		return system != null ? system.getConfig() : null;
	}

	/**
	 * Goes through getSystemConfig, so an unknown system and a system without config both give
	 * null.
	 */
	public static LXSystemOptions getSystemOptions(String systemId) {
		LXSystemConfig config = getSystemConfig(systemId);
		return config != null ? config.getOptions() : null;
	}

	public static LXPeriod getSchedulePeriod(String systemId) {
		LXSchedules.LXSchedulesWrapper wrapper =
			(LXSchedules.LXSchedulesWrapper) LXModelManager.getInstance()
				.getNodeWithSysId(systemId,
					"schedules");
		if (wrapper != null) {
			ArrayList<LXSchedules> schedules = wrapper.getSchedules();
			if (schedules != null && !schedules.isEmpty()) {
				LXZoneConfig zoneConfig = getZoneConfig(systemId);
				if (zoneConfig != null && zoneConfig.getScheduleId() !=
					null) {
					// The schedule is fetched by the manual schedule id offset. The central zone's
					// schedule id is only required to be non-null and is not used for the lookup.
					LXSchedules liveSchedule = ScheduleUtils.findScheduleById(
						ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_MANUAL.getOffset(),
						wrapper);
					if (liveSchedule != null) {
						LXSchedule schedule = liveSchedule.getSchedule();
						if (schedule != null && schedule.getPeriods() != null) {
							ArrayList<LXPeriods> periods = schedule.getPeriods().getPeriods();
							if (periods != null && periods.size() > 0) {
								// A single period is returned as is. With several periods,
								// determinePeriodToFollow picks an index from the LCC time built
								// from the system's root node, and a null index gives null. For
								// example, with three periods and a chosen index of 2, the result
								// is periods.get(2).getPeriod().
								if (periods.size() > 1) {
									Integer periodToFollow =
										ScheduleUtils.determinePeriodToFollow(periods,
											LccTimeUtils.buildLccTime(
												LXModelManager.getInstance()
													.getLxRoot(systemId)));
									return periodToFollow != null &&
										periods.get(periodToFollow.intValue()) != null
											? periods
											.get(periodToFollow.intValue()).getPeriod() : null;
								} else {
									return periods.get(0).getPeriod();
								}
							}
						}
					}
				}
			}
		}
		return null;
	}
}
