/*
 * Answers yes/no questions about a zone or the system from model objects passed in by the caller.
 * Each zone check first finds the zone by id in the given wrapper through ZoneHelper.findZoneById,
 * then reads one status or config field and compares it with a fixed enum value or flag. A missing
 * zone, status or null-checked field leads to a message on standard output and the default result
 * (false, 0 or null) rather than an exception. The methods share no state, so they can be called
 * in any order. The emergency-heat and heat-mode checks instead go through ZoneHelper.isAuxActive
 * and ZoneHelper.getSystemMode.
 */
package com.daltatix.commoncode.java.schedule;

import com.cynebex.ic3.mobile.model.LXDevices;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXReminderSensors;
import com.cynebex.ic3.mobile.model.LXScheduleException;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemStatus;
import com.cynebex.ic3.mobile.model.LXZoneStatus;
import com.cynebex.ic3.mobile.model.LXZones;
import com.daltatix.commoncode.java.help.SwitchState;
import com.daltatix.commoncode.java.deviceparam.DeviceType;
import com.daltatix.commoncode.java.deviceparam.DeviceData;
import com.daltatix.commoncode.java.deviceparam.DeviceParamInfo;
import com.daltatix.commoncode.java.deviceparam.SystemParameterId;
import com.daltatix.commoncode.java.reminder.PureAirReminders;

import java.util.ArrayList;

public class ZoneStatusChecks {
	/**
	 * Returns the fan mode of the status's period, or null when the status or its period is null;
	 * the fan checks below treat that null as "mode unknown".
	 */
	public static LXPeriod.LXFanMode getFanMode(LXZoneStatus lxZoneStatus) {
		LXPeriod.LXFanMode retval = null;
		if(lxZoneStatus != null) {
			if(lxZoneStatus.getPeriod() != null) {
				retval = lxZoneStatus.getPeriod().getFanMode();
			} else {
				//	Do nothing
			}
		}
		else {
			//	Do nothing
		}
		return retval;
	}

	/**
	 * True only when the zone is found, has a status and its temperature operation equals
	 * TEMPOPERATIONHEATING; a null operation prints an error and counts as false.
	 */
	public static final boolean isZoneHeating(int zone_id, LXZones.LXZonesWrapper zonesWrapper) {
		//Returns boolean and null are treated as equivalent
		boolean isHeating = false;
		// A null lookup result shares the "status is null" message with a zone that has no status.
		LXZones zoneLXCC = ZoneHelper.findZoneById(zone_id, zonesWrapper);
		if ((zoneLXCC != null) && (zoneLXCC.getStatus() != null)) {
			if (zoneLXCC.getStatus().getTempOperation() == null) {
				System.out.println("Error - Input zone temperature operation is null");
			} else {
				if (zoneLXCC.getStatus().getTempOperation().equals(LXZoneStatus.LXTempOperation.TEMPOPERATIONHEATING)) {
					isHeating = true;
				}
			}
		}
		else {
			System.out.println("Input zone status is null");
		}
		return isHeating;
	}

	// True -> is fan active
	// False -> is fan not active
	// False -> result distorted by fan in allergenDefender mode
	public static final boolean isZoneFanActive(int zone_id, LXZones.LXZonesWrapper zonesWrapper, LXSystemConfig sysconfig) {
		//Returns boolean and null are treated as equivalent
		boolean isFanActive = false;
		LXZones zoneLXCC = ZoneHelper.findZoneById(zone_id, zonesWrapper);
		if ((zoneLXCC != null) && (zoneLXCC.getStatus() != null)) {
			if (zoneLXCC.getStatus().getFan() == null) {
				System.out.println("Error - Input zone status fan is null");
			} 
			else {
				//	Is Fan On?
				if (zoneLXCC.getStatus().getFan()) {
					//	Is AllergenDefender not an issue
					if (((sysconfig == null) || (sysconfig.getAllergenDefender() == null) || (!sysconfig.getAllergenDefender())) && 
							//	Or is it that I can't check for AllergenDefender Parameter
							((sysconfig == null) || (sysconfig.getAllergenDefender() != null) || (getFanMode(zoneLXCC.getStatus()) == null) || (getFanMode(zoneLXCC.getStatus()) != LXPeriod.LXFanMode.FANMODEAUTOCIRCULATE))) {
						// Reached for a running fan when the two clauses above agree, which works
						// out to three cases: with no config or AllergenDefender false the fan
						// counts as active; with AllergenDefender true it does not; with the flag
						// null the period's fan mode decides, and only FANMODEAUTOCIRCULATE makes
						// it inactive. For example fan on, flag null and mode FANMODEAUTOCIRCULATE
						// give false.
						isFanActive = true;
					} else {
						//	Error - allergenDefender is on, so fan running doesn't tell us much
						isFanActive = false;
					}
				} else {
					// A fan reported off is inactive whatever the allergen settings are.
					isFanActive = false;
				}
			}
		}
		else {
			System.out.println("Input zone status is null");
		}

		return isFanActive;
	}
	/**
	 * True when the system status reports any rsbus mode other than RSBUSMODENORMAL, and that mode
	 * is printed; a null system, status or mode counts as no fault and prints nothing.
	 */
	public static final boolean hasRsbusFault(LXSystem sysLXCC) {
		boolean rsbusFault = false;
		if ((sysLXCC != null) && (sysLXCC.getStatus() != null) && (sysLXCC.getStatus().getRsbusMode() != null)) {
			if (sysLXCC.getStatus().getRsbusMode() != LXSystemStatus.LXRsbusMode.RSBUSMODENORMAL) {
				System.out.println("LXCCSystemStatus LXRsbusMode: " + sysLXCC.getStatus().getRsbusMode().toString());
				rsbusFault = true;
			}
		}
		return rsbusFault;
	}

	public static boolean hasPureAirDisplay(ArrayList<LXDevices> lxdevValue, LXReminderSensors.LXReminderSensorsWrapper lxSensoreValue) {
		boolean hasDisplay = false;
		// Device parameters are only consulted when the sensors wrapper is non-null and
		// PureAirReminders.areSensorsValid accepts it; otherwise the result stays false.
		if ((lxSensoreValue != null) && (PureAirReminders.areSensorsValid(lxSensoreValue))) {
			// Looks up the display-pure-air parameter for a THERMOSTAT device in the given device
			// list, always passing English as the language whatever the system is configured to.
			DeviceData displayPureAirDevice = DeviceParamInfo.getDeviceParamInfo(lxdevValue, SystemParameterId.lx_parameter_id_display_pure_air.getValue(), DeviceType.THERMOSTAT, LXSystemConfig.LXLanguage.LANGUAGEENGLISH);
			if ((displayPureAirDevice == null) || (displayPureAirDevice.getInfo() == null)) {
				hasDisplay = false;
			} else {
				// True when the parameter's on state matches that of SwitchState.LX_ON; a missing
				// parameter or info gives false.
				hasDisplay = (displayPureAirDevice.getInfo().isOn() == SwitchState.LX_ON.isOn());
			}
		}
		return hasDisplay;
	}

	/**
	 * Same lookup as isZoneHeating but tests for TEMPOPERATIONCOOLING; both read the same field,
	 * so at most one of them is true for a zone.
	 */
	public static final boolean isZoneCooling(int zone_id, LXZones.LXZonesWrapper zonesWrapper) {
		//Returns boolean and null are treated as equivalent
		boolean isCooling = false;
		LXZones zoneLXCC = ZoneHelper.findZoneById(zone_id, zonesWrapper);
		if ((zoneLXCC != null) && (zoneLXCC.getStatus() != null)) {
			if (zoneLXCC.getStatus().getTempOperation() == null) {
				System.out.println("Error - Input zone temperature operation is null");
			} else {
				if (zoneLXCC.getStatus().getTempOperation().equals(LXZoneStatus.LXTempOperation.TEMPOPERATIONCOOLING)) {
					isCooling = true;
				}
			}
		}
		else {
			System.out.println("Input zone status is null");
		}
		return isCooling;
	}

	/**
	 * Counterpart of isZoneFanActive for a running fan: true when AllergenDefender is true, or
	 * when the flag is null and the period fan mode is FANMODEAUTOCIRCULATE. Tracing both methods,
	 * for any running fan exactly one of the two is true (a null config makes the other one true
	 * and this one false), and with the fan off or missing both are false.
	 */
	public static final boolean isZoneAllergenFanActive(int zone_id, LXZones.LXZonesWrapper zonesWrapper, LXSystemConfig sysconfig) {
		//Returns boolean and null are treated as equivalent
		boolean isFanAllergenActive = false;
		LXZones zoneLXCC = ZoneHelper.findZoneById(zone_id, zonesWrapper);
		if ((zoneLXCC != null) && (zoneLXCC.getStatus() != null)) {
			if (zoneLXCC.getStatus().getFan() == null) {
				System.out.println("Error - Input zone status fan is null");
			} else {
				if (zoneLXCC.getStatus().getFan()) {
					if ((sysconfig != null) && (sysconfig.getAllergenDefender() != null) && (sysconfig.getAllergenDefender())) {
						isFanAllergenActive = true;
					} else if ((sysconfig != null) && (sysconfig.getAllergenDefender() == null) && (getFanMode(zoneLXCC.getStatus()) != null) && (getFanMode(zoneLXCC.getStatus()) == LXPeriod.LXFanMode.FANMODEAUTOCIRCULATE)) {
						isFanAllergenActive = true;
					}
				}
			}
		}
		else {
			System.out.println("Input zone status is null");
		}
		return isFanAllergenActive;
	}

	/**
	 * Tests the same temperature operation field for TEMPOPERATIONWAITING, so waiting, heating and
	 * cooling exclude one another.
	 */
	public static final boolean isZoneWaiting(int zone_id, LXZones.LXZonesWrapper zonesWrapper) {
		//Returns boolean and null are treated as equivalent
		boolean isWaiting = false;
		LXZones zoneLXCC = ZoneHelper.findZoneById(zone_id, zonesWrapper);
		if ((zoneLXCC != null) && (zoneLXCC.getStatus() != null)) {
			if (zoneLXCC.getStatus().getTempOperation() == null) {
				System.out.println("Error - Input zone temperature operation is null");
			} else {
				if (zoneLXCC.getStatus().getTempOperation().equals(LXZoneStatus.LXTempOperation.TEMPOPERATIONWAITING)) {
					isWaiting = true;
				}
			}
		}
		else {
			System.out.println("Input zone status is null");
		}
		return isWaiting;
	}

	/**
	 * Needs humidity status HUMIDITYSTATUSGOOD together with hum operation
	 * HUMOPERATIONHUMIDIFYING; any other status gives false even while humidifying, and a null in
	 * either field prints one shared message.
	 */
	public static final boolean isZoneHumidifying(int zone_id, LXZones.LXZonesWrapper zonesWrapper) {
		//Returns boolean and null are treated as equivalent
		boolean isHumidifying = false;
		LXZones zoneLXCC = ZoneHelper.findZoneById(zone_id, zonesWrapper);
		if ((zoneLXCC != null) && (zoneLXCC.getStatus() != null)) {
			if ((zoneLXCC.getStatus().getHumidityStatus() == null) || (zoneLXCC.getStatus().getHumOperation() == null)) {
				System.out.println("Error - Input zone hum status/operation is null");
			} else {
				if ((zoneLXCC.getStatus().getHumidityStatus().equals(LXZoneStatus.LXHumidityStatus.HUMIDITYSTATUSGOOD)) && (zoneLXCC.getStatus().getHumOperation().equals(LXZoneStatus.LXHumOperation.HUMOPERATIONHUMIDIFYING))) {
					isHumidifying = true;
				}
			}
		}
		else {
			System.out.println("Input zone status is null");
		}
		return isHumidifying;
	}

	/**
	 * Same rule as isZoneHumidifying with HUMOPERATIONDEHUMIDIFYING; both read the same operation
	 * field, so they are never both true.
	 */
	public static final boolean isZoneDehumidifying(int zone_id, LXZones.LXZonesWrapper zonesWrapper) {
		//Returns boolean and null are treated as equivalent
		boolean isDehumidifying = false;
		LXZones zoneLXCC = ZoneHelper.findZoneById(zone_id, zonesWrapper);
		if ((zoneLXCC != null) && (zoneLXCC.getStatus() != null)) {
			if ((zoneLXCC.getStatus().getHumidityStatus() == null) || (zoneLXCC.getStatus().getHumOperation() == null)) {
				System.out.println("Error - Input zone hum status/operation is null");
			} else {
				if ((zoneLXCC.getStatus().getHumidityStatus().equals(LXZoneStatus.LXHumidityStatus.HUMIDITYSTATUSGOOD)) && (zoneLXCC.getStatus().getHumOperation().equals(LXZoneStatus.LXHumOperation.HUMOPERATIONDEHUMIDIFYING))) {
					isDehumidifying = true;
				}
			}
		}
		else {
			System.out.println("Input zone status is null");
		}
		return isDehumidifying;
	}

	/**
	 * The system mode is only fetched when ZoneHelper.isAuxActive reports aux active for the zone,
	 * so the result is true only for active aux with SYSTEMMODEEMERGENCYHEAT; this method prints
	 * nothing itself.
	 */
	public static final boolean isEmergencyHeat(int zoneId, LXZones.LXZonesWrapper zonesWrapper) {
		boolean isEmergencyHeat = false;
		if (ZoneHelper.isAuxActive(zoneId, zonesWrapper)) {
			LXPeriod.LXSystemMode systemMode;
			systemMode = ZoneHelper.getSystemMode(zoneId, zonesWrapper);
			if (systemMode == LXPeriod.LXSystemMode.SYSTEMMODEEMERGENCYHEAT) {
				isEmergencyHeat = true;
			}
			else {
			}
		}
		else {
		}
		return isEmergencyHeat;
	}

	/**
	 * Same aux gate as isEmergencyHeat but accepts SYSTEMMODEHEAT or SYSTEMMODEHEATANDCOOL, so
	 * heat mode with aux inactive gives false, and emergency heat mode also gives false here.
	 */
	public static final boolean isHeatMode(int zoneId, LXZones.LXZonesWrapper zonesWrapper) {
		boolean isHeat = false;
		if (ZoneHelper.isAuxActive(zoneId, zonesWrapper)) {
			LXPeriod.LXSystemMode systemMode;
			systemMode = ZoneHelper.getSystemMode(zoneId, zonesWrapper);
			if ((systemMode == LXPeriod.LXSystemMode.SYSTEMMODEHEAT) || (systemMode == LXPeriod.LXSystemMode.SYSTEMMODEHEATANDCOOL)) {
				isHeat = true;
			}
		}
		return isHeat;
	}

	public static final boolean isDefrosting(int zone_id, LXZones.LXZonesWrapper zonesWrapper) {
		//Returns boolean and null are treated as equivalent
		boolean isDefrosting = false;
		LXZones zoneLXCC = ZoneHelper.findZoneById(zone_id, zonesWrapper);
		if ((zoneLXCC != null) &&  (zoneLXCC.getStatus() != null)) {
			if (zoneLXCC.getStatus().getDefrost() == null) {
				System.out.println("Error - Input zone status defrost is null");
			} else {
				// A non-null defrost flag gives true only when it is Boolean true.
				if (Boolean.TRUE.equals(zoneLXCC.getStatus().getDefrost())) {
					isDefrosting = true;
				}
			}
		}
		else {
			System.out.println("Input zone status is null");
		}
		return isDefrosting;
	}

	public static final boolean isSsrActive(int zone_id, LXZones.LXZonesWrapper zonesWrapper) {
		//Returns boolean and null are treated as equivalent
		boolean isSrr = false;
		LXZones zoneLXCC = ZoneHelper.findZoneById(zone_id, zonesWrapper);
		if ((zoneLXCC != null) &&  (zoneLXCC.getStatus() != null)) {
			if (zoneLXCC.getStatus().getSsr() == null) {
				System.out.println("Error - Input zone status ssr is null");
			} else {
				// The flag is unboxed only after the null check above, so a null value prints an
				// error instead of failing here.
				if (zoneLXCC.getStatus().getSsr()) {
					isSrr = true;
				}
			}
		}
		else {
			System.out.println("Input zone status is null");
		}
		return isSrr;
	}

	/**
	 * Needs a balance point of BALANCEPOINTLOW or BALANCEPOINTHIGH together with a heating
	 * temperature operation; any other balance point gives false, and a null operation gives false
	 * without a message, unlike isZoneHeating.
	 */
	public static final boolean isBalancePointHeating(int zone_id, LXZones.LXZonesWrapper zonesWrapper) {
		//Returns boolean and null are treated as equivalent
		boolean isBalancePointHeating = false;
		LXZones zoneLXCC = ZoneHelper.findZoneById(zone_id, zonesWrapper);
		if ((zoneLXCC != null) &&  (zoneLXCC.getStatus() != null)) {
			if (zoneLXCC.getStatus().getBalancePoint() == null) {
				System.out.println("Error - Input zone status balance point is null");
			} else {
				if ((zoneLXCC.getStatus().getBalancePoint().equals(LXZoneStatus.LXBalancePoint.BALANCEPOINTLOW)) || (zoneLXCC.getStatus().getBalancePoint().equals(LXZoneStatus.LXBalancePoint.BALANCEPOINTHIGH))) {
					if ((zoneLXCC.getStatus().getTempOperation() != null) && (zoneLXCC.getStatus().getTempOperation() == LXZoneStatus.LXTempOperation.TEMPOPERATIONHEATING)) {
						isBalancePointHeating = true;
					}
				}
			}
		}
		else {
			System.out.println("Input zone status is null");
		}
		return isBalancePointHeating;
	}


	/**
	 * Reads the zone's config rather than its status: true when the schedule hold is enabled, its
	 * exception type is EXCEPTIONTYPEHOLD and its expiration mode is EXPIRATIONMODENEXTPERIOD. A
	 * missing zone returns false without a message, while a missing config, hold or enabled flag
	 * prints one first.
	 */
	public static final boolean isHoldNextPeriod(int zone_id, LXZones.LXZonesWrapper zonesWrapper) {
		boolean holdNextPeriod = false;
		LXZones zoneLXCC = ZoneHelper.findZoneById(zone_id, zonesWrapper);
		if (zoneLXCC != null) {
			if (zoneLXCC.getConfig() == null) {
				System.out.println("Input zone config is null");
			} else {
				if ((zoneLXCC.getConfig().getScheduleHold() == null) || (zoneLXCC.getConfig().getScheduleHold().getEnabled() == null)) {
					System.out.println("Error - Input schedule hold is null");
				} else {
					if ((zoneLXCC.getConfig().getScheduleHold().getEnabled()))
					{
						// Exception type and expiration mode are compared without a null check, so
						// an enabled hold is expected to carry both.
						if ((zoneLXCC.getConfig().getScheduleHold().getExceptionType().equals(LXScheduleException.LXExceptionType.EXCEPTIONTYPEHOLD)) && (zoneLXCC.getConfig().getScheduleHold().getExpirationMode().equals(LXScheduleException.LXExpirationMode.EXPIRATIONMODENEXTPERIOD))) {
							holdNextPeriod = true;
						} else {
							//	Default
						}
					} else {
						//	Default
					}
				}
			}
		}

		return holdNextPeriod;
	}

	/**
	 * Same test as isHoldNextPeriod but with EXPIRATIONMODETIMED, so the two are never both true
	 * for one hold. A null enabled flag counts as disabled through Boolean.TRUE.equals, and since
	 * && short-circuits, type and mode are only read for an enabled hold; a missing zone prints
	 * the "config is null" message.
	 */
	public static final boolean isTimedHold(int zone_id, LXZones.LXZonesWrapper zonesWrapper) {
		boolean isTimedHold = false;
		LXZones zoneLXCC = ZoneHelper.findZoneById(zone_id, zonesWrapper);
		if ((zoneLXCC != null) && (zoneLXCC.getConfig() != null)) {
			if (zoneLXCC.getConfig().getScheduleHold() == null) {
				System.out.println("Error - Input schedule hold is null");
			} else {
				if ((Boolean.TRUE.equals(zoneLXCC.getConfig().getScheduleHold().getEnabled())) && ((zoneLXCC.getConfig().getScheduleHold().getExceptionType().equals(LXScheduleException.LXExceptionType.EXCEPTIONTYPEHOLD)) && (zoneLXCC.getConfig().getScheduleHold().getExpirationMode().equals(LXScheduleException.LXExpirationMode.EXPIRATIONMODETIMED)))) {
					isTimedHold = true;
				} else {
					//	Default
				}
			}
		}
		else {
			System.out.println("Input zone config is null");
		}

		return isTimedHold;
	}

	/**
	 * Parses the hold's expiresOn string with Long.parseLong, so "3600" gives 3600L and a
	 * non-numeric string throws NumberFormatException. A missing zone, config, hold or string
	 * returns 0, and the hold's enabled flag and expiration mode are not consulted, so a disabled
	 * hold with a stored value still returns that value.
	 */
	public static final long getHoldExpiresOn(int zone_id, LXZones.LXZonesWrapper zonesWrapper) {
		long expiresOn = 0;
		LXZones zoneLXCC = ZoneHelper.findZoneById(zone_id, zonesWrapper);
		if ((zoneLXCC != null) &&  (zoneLXCC.getConfig() != null)) {
			if (zoneLXCC.getConfig().getScheduleHold() == null) {
				System.out.println("Error - Input schedule hold is null");
			} else {
				if (zoneLXCC.getConfig().getScheduleHold().getExpiresOn() != null) {
					expiresOn = Long.parseLong(zoneLXCC.getConfig().getScheduleHold().getExpiresOn());
				}
			}
		}
		else {
			System.out.println("Input zone config is null");
		}
		return expiresOn;
	}
}
