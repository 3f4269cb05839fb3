package com.daltatix.commoncode.java.thermostat;

import com.cynebex.ic3.mobile.model.LXDevices;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXPeriod.LXSystemMode;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.mobile.model.LXPeriods.LXPeriodsWrapper;
import com.cynebex.ic3.mobile.model.LXRsbusEquipments;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.cynebex.ic3.mobile.model.LXScheduleException;
import com.cynebex.ic3.mobile.model.LXSchedules;
import com.cynebex.ic3.mobile.model.LXSchedules.LXSchedulesWrapper;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;
import com.cynebex.ic3.mobile.model.LXSystemStatus.LXOutdoorTemperatureStatus;
import com.cynebex.ic3.mobile.model.LXZoneConfig;
import com.cynebex.ic3.mobile.model.LXZoneStatus;
import com.cynebex.ic3.mobile.model.LXZones;
import com.cynebex.ic3.mobile.model.LXZones.LXZonesWrapper;
import com.daltatix.commoncode.java.deviceparam.DeviceType;
import com.daltatix.commoncode.java.deviceparam.DeviceData;
import com.daltatix.commoncode.java.deviceparam.DeviceParamInfo;
import com.daltatix.commoncode.java.deviceparam.SystemParameterId;
import com.daltatix.commoncode.java.deviceparam.ParamInfoParser;
import com.daltatix.commoncode.java.deviceparam.ParameterId;
import com.daltatix.commoncode.java.schedule.ZoneHelper;

import java.util.ArrayList;

/**
 * Provides helper functions for getting thermostat values
 */
public class ThermostatUtil {

	/**
	 * Heat or emergency heat counts as heat. A null mode list gives NONE.
	 */
	public static HeatCoolMode getSystemMode(LXZonesWrapper zones, LXSystem system) {
		boolean heat = false;
		boolean cool = false;
		
		// The available modes are requested with 0 as the first argument.
		LXSystemMode[] systemModes = ZoneHelper.getAvailableSystemModes(0, zones, system);
		if (systemModes != null)
		{
			for (int i = 0; i < systemModes.length; i++)
			{
				if (systemModes[i] == LXSystemMode.SYSTEMMODECOOL)
				{
					cool = true;
				}
				// Check for emergency heat as well
				else if ((systemModes[i] == LXSystemMode.SYSTEMMODEEMERGENCYHEAT)
						|| (systemModes[i] == LXSystemMode.SYSTEMMODEHEAT))
				{
					heat = true;
				}
				
				// Once both are found, further modes cannot change the result.
				if (cool && heat)
				{
					break;
				}
			}
		}
		
		HeatCoolMode mode = HeatCoolMode.NONE;
        if (cool && heat)
		{
            mode = HeatCoolMode.HEAT_AND_COOL;
		}
        else if (cool)
		{
            mode = HeatCoolMode.COOL;
		}
        else if (heat)
		{
            mode = HeatCoolMode.HEAT;
		}
        
        return mode;
    }
	
	/**
	 * Returns true if a particular period falls out of range for the presence or absence of a single setpoint mode (for the heat/cool/auto case)
	 * @param period The period in question.
	 * @param singleSetpointMode Determines if this period is in the single setpoint mode state.
	 * @return True if the period is out of range, false otherwise.
	 */
	public static Boolean isPeriodOutOfRange(LXPeriod period, Boolean singleSetpointMode) {
        // In single setpoint mode the setpoint must lie within 60 to 90 inclusive, and a null
        // period or setpoint counts as in range.
        Boolean periodIsOutOfRange = false;
        Boolean heatActive = false;
        Boolean coolActive = false;

		if (singleSetpointMode) {
	        if ((period != null) && (period.getSp() != null)) {
	            Double sp = period.getSp();

	            if (sp < 60 || sp > 90) {
	                // single setpoint is out of the 60 to 90 range
	            	periodIsOutOfRange = true;
	            }
	        }
        } else {
	    	// A null period or mode is never out of range here.
	    	if ((period == null) || (period.getSystemMode() == null))
			{
				return periodIsOutOfRange;
			}
	
			LXSystemMode systemMode = period.getSystemMode();
	        switch (systemMode) {
	            case SYSTEMMODEHEAT:
	            case SYSTEMMODEEMERGENCYHEAT:
	                heatActive = true;
	                coolActive = false;
	                break;
	            case SYSTEMMODECOOL:
	                coolActive = true;
	                heatActive = false;
	                break;
	            case SYSTEMMODEHEATANDCOOL:
	                coolActive = true;
	                heatActive = true;
	                break;
	            default:
	                coolActive = false;
	                heatActive = false;
	                break;
	        }
        	// Heat and emergency heat check hsp below 60, and cool checks csp above 90.
        	// Heat-and-cool checks both. Other modes are never out of range.
        	if ((true == heatActive) && (null != period.getHsp()) && (period.getHsp() < 60)) {
                periodIsOutOfRange = true;
        	} else if ((true == coolActive) && (null != period.getCsp()) && (period.getCsp() > 90)) {
        		periodIsOutOfRange = true;
        	}
        }
        return periodIsOutOfRange;
    }
    
	/**
	 * Check if single setpoint mode is active.
	 * @param system The system in question.
	 * @return Returns true if single setpoint mode is active.
	 */
	public static Boolean isSingleSetpointMode(LXSystem system)
	{
        Boolean singleSetpoint = false;
        
        // A null at any level counts as single setpoint mode being off.
        if ((null != system) && (null != system.getStatus()) && (null != system.getStatus().getSingleSetpointMode()) && (true == system.getStatus().getSingleSetpointMode()))
        {
        	singleSetpoint = true;
        }
        
        return singleSetpoint;
	}
	
	/**
	 * Parse the zones, schedules and check for single setpoint constraints
	 * @param system The active system.
	 * @param zones The zones
	 * @param schedulesWrapper The active schedules
	 * @return True if no zone or schedule has a wide range, false otherwise.
	 */
    public static Boolean isWithinSetpointLimits(LXSystem system, LXZonesWrapper zones, LXSchedulesWrapper schedulesWrapper) {
        Boolean locked = false;

        Boolean singleSetpointMode = isSingleSetpointMode(system);
        // Gives true only when no current zone period is out of range and, if schedules are given,
        // no enabled schedule has an out-of-range period.
        if (!(hasWideRangeInZones(zones, singleSetpointMode))
                && ((schedulesWrapper == null || !hasWideRangeInSchedules(zones, schedulesWrapper, singleSetpointMode)))) {
            locked = true;
        }

        return locked;
    }
	
    /**
     * Checks if the schedule with scheduleId is enabled.
     * 
     * @param zones
     *            The zones to check
     * @param scheduleId
     *            The target schedule id
     * @return True if the schedule is enabled, false otherwise.
     */
    public static Boolean isScheduleEnabled(LXZonesWrapper zones, int scheduleId) {
        // Starts true, so an empty or null zone list leaves the schedule enabled.
        Boolean enabled = true;
        if (zones == null) {
            return enabled;
        }

        for (LXZones lxThermostat : zones.getZones()) {
            if (lxThermostat == null) {
                continue;
            }

            LXZoneConfig thermostatConfig = lxThermostat.getConfig();
            if (thermostatConfig == null) {
                continue;
            }

            LXScheduleException scheduleHold = thermostatConfig.getScheduleHold();
            // A hold with no schedule id applies to every schedule. A matching hold whose enabled
            // flag is null or false marks the schedule disabled.
            if ((scheduleHold != null) && ((scheduleHold.getScheduleId() == null) || (scheduleHold.getScheduleId() == scheduleId))) {
                if ((null == scheduleHold.getEnabled() || !(true == scheduleHold.getEnabled()))) {
                    enabled = false;
                    break;
                }
            }
        }

        if (!enabled) {
            System.out.printf("LXCC_isScheduleEnabled: Found disabled schedule with id " + scheduleId + "\n");
        }

        return enabled;
    }
    
    /**
     * Returns true if at least one period in any schedule falls out of range
     * for a particular state of the single setpoint mode.
     * 
     * @param zones The zones as obtained from the server
     * @param schedulesWrapper The schedules wrapper as obtained from the server.
     * @param singleSetpointMode Determines if this period is in the single setpoint mode state.
     * @return True if an enabled schedule has a period out of range, false otherwise.
     */
    public static Boolean hasWideRangeInSchedules(LXZonesWrapper zones, LXSchedulesWrapper schedulesWrapper, Boolean singleSetpointMode)
    {
        // check for wide range in schedule
        Boolean hasWideRangeInSchedules = false;
        // The wrapper must not be null. isWithinSetpointLimits checks it before calling.
        for (LXSchedules sched : schedulesWrapper.getSchedules()) {
            if (sched == null) {
                continue;
            }

            LXSchedule theSchedule = sched.getSchedule();
            if (theSchedule == null) {
                continue;
            }

            LXPeriodsWrapper schedulePeriodsWrapper = theSchedule.getPeriods();
            if (schedulePeriodsWrapper == null) {
                continue;
            }

            for (LXPeriods temperaturePeriod : schedulePeriodsWrapper.getPeriods()) {
                if (temperaturePeriod == null) {
                    continue;
                }

                // Only periods whose enabled flag is true are checked. A null flag is skipped.
                if (temperaturePeriod.getEnabled() != null && temperaturePeriod.getEnabled()) {
                    hasWideRangeInSchedules = isPeriodOutOfRange(temperaturePeriod.getPeriod(), singleSetpointMode);
                    if (hasWideRangeInSchedules) {
                        if (isScheduleEnabled(zones, sched.getId())) {
                            System.out.printf("wide range found in schedule " + sched.getId() + "\n");
                            // This only leaves the inner loop. The check below stops the outer
                            // one.
                            break;
                        }
                        // An out-of-range period in a disabled schedule is ignored, and the result
                        // is reset so it does not end the outer loop.
                        hasWideRangeInSchedules = false;
                    }
                }
            }
            if (hasWideRangeInSchedules) {
                break;
            }
        }
        return hasWideRangeInSchedules;
    }
    
    /**
     * Returns true if at least one period in any zones falls out of range.
     * 
     * @param zones The zones to check
     * @param singleSetpointMode Determines if this period is in the single setpoint mode state.
     * @return True when the current period of a zone is out of range, false otherwise.
     */
    public static Boolean hasWideRangeInZones(LXZonesWrapper zones, Boolean singleSetpointMode) {
        // check for wide range in current zone period
        Boolean hasWideRangeInZones = false;
        // Null zones give false. Stops at the first zone whose current period is out of range.
        if (zones != null) {
            for (LXZones zone : zones.getZones()) {
                LXZoneStatus zoneStatus = zone.getStatus();
                if (zoneStatus != null) {
                    LXPeriod currentPeriod = zoneStatus.getPeriod();
                    if (currentPeriod != null) {
                    	hasWideRangeInZones = isPeriodOutOfRange(currentPeriod, singleSetpointMode);
                        if (hasWideRangeInZones) {
                            System.out.printf("wide range found in zone " + zone.getId() + "\n");
                            break;
                        }
                    }
                }
            }
        }
        return hasWideRangeInZones;
    }
	
    /**
     * Get the cool coast value from the thermostat. Note: these Coast Values are only returned when the thermostat is in single setpoint mode
     * @param zone The zone
     * @param equipments The equipment list
     * @param unit The current system unit
     * @return True if coast is activated, false otherwise
     */
	public static Boolean getCoolCoast(LXZones zone,  ArrayList<LXRsbusEquipments> equipments, LXTemperatureUnit unit) {
		if ((zone == null) || (zone.getStatus() == null)) {
			return false;
		}
		
		// Coast counts only when the single setpoint parameter reads nonzero. The language is
		// fixed to English, and only the version field of the result is read.
		if (getSingleSetpointMode(equipments, LXLanguage.LANGUAGEENGLISH, unit) != true)
		{
			return false;
		}
	
		if (zone.getStatus().getCoolCoast() == null){
			return false;
		}
		
		return zone.getStatus().getCoolCoast();
	}
	
	/*
	 *  helper that returns false if the passed in deviceData is null or its version is null or 0
	 */
	private static Boolean parseBoolean(DeviceData deviceData){
		// The version must be a decimal integer string, or Integer.parseInt throws. For example,
		// "0" gives false and "1" gives true.
		if (deviceData == null)
		{
			return false;
		}

		String status = deviceData.getVersion();
		if (status == null)
		{
			return false;
		}
		
		int version = Integer.parseInt(status);
    	if (0 == version)
		{
    		return false;
		}
		
		return true;
	}
	
	public static Boolean getSingleSetpointMode(ArrayList<LXRsbusEquipments> equipments) {
        // Asks ParamInfoParser.isParamEnabled, unlike the three-argument getSingleSetpointMode,
        // which reads the parameter's version as a number.
        return  ParamInfoParser.isParamEnabled(equipments,ParameterId.lx_parameter_id_Single_Setpoint_Mode.getPid(),DeviceType.SYSTEM);
    }	
	
    public static Boolean getSingleSetpointMode(ArrayList<LXRsbusEquipments> equipments,LXLanguage language, LXTemperatureUnit unit) {
        DeviceData deviceData = ParamInfoParser.getEquipParamInfo( equipments,ParameterId.lx_parameter_id_Single_Setpoint_Mode.getPid(),DeviceType.SYSTEM, language, unit);
        return parseBoolean(deviceData);
    }	

    /**
     * Returns the coast value for the Heat system
     * 
     * @param zone The zone to query.
     * @param equipments The equipment list
     * @param unit The current system unit
     * @return The coast value
     */
    public static Boolean getHeatCoast(LXZones zone,  ArrayList<LXRsbusEquipments> equipments, LXTemperatureUnit unit) {

    	// False unless the zone status exists, single setpoint mode reads nonzero, and heatCoast
    	// is non-null.
    	if ((zone == null) || (zone.getStatus() == null))
        {
            return false;
        }

    	if (getSingleSetpointMode(equipments, LXLanguage.LANGUAGEENGLISH, unit) != true)
		{
			return false;
		}
	
        if (zone.getStatus().getHeatCoast() == null){
            return false;
        }
        
        return zone.getStatus().getHeatCoast();
    }
	
    // set point mode is always supported
    public static Boolean isSetpointModeSupported(ArrayList<LXRsbusEquipments> equipments){
        return true;
    }

    /**
     * Query if the thermostat supports wide setpoints.
     * 
     * @param deviceList A list of devices to query.
     * @param language
     * @param unit
     * @return True if the thermostat supports wide setpoint mode, false otherwise.
     */
    public static Boolean isWideSetpointEnabled(ArrayList<LXDevices> deviceList, LXLanguage language, LXTemperatureUnit unit) {
        DeviceData deviceData = DeviceParamInfo.getDeviceParamInfo(deviceList, SystemParameterId.lx_parameter_id_wide_setpoint.getValue(), DeviceType.THERMOSTAT, language);
        return parseBoolean(deviceData);
    }
    
	public static  boolean hasOutdoorTemperature(LXSystem system) {
		// True only when the whole status chain is present and the status is not NOT_EXIST.
		return !(system == null || system.getStatus() == null || system.getStatus().getOutdoorTemperatureStatus() == null || 
				 system.getStatus().getOutdoorTemperatureStatus() == LXOutdoorTemperatureStatus.OUTDOORTEMPERATURESTATUSNOT_EXIST);
    }

	/**
	 * Returns the current heat pump heating mode
	 * @return SetpointMode.NORMAL or SetpointMode.COMFORT, or SetpointMode.UNAVAILABLE if not available
	 */
    public static SetpointMode getHeatPumpHeatingLevel(ArrayList<LXRsbusEquipments> equipments, LXLanguage language, LXTemperatureUnit unit)
	{
        DeviceData deviceData = ParamInfoParser.getEquipParamInfo(equipments, ParameterId.lx_parameter_id_HP_Heating_Mode.getPid(),DeviceType.SYSTEM, language, unit);
        if(deviceData == null)
        {
            return SetpointMode.UNAVAILABLE;
        }
        // Any value other than NORMAL's 0 maps to COMFORT, e.g. "2" also gives COMFORT.
        // UNAVAILABLE is returned only for null data.
        int hpHeatingMode = Integer.parseInt(deviceData.getVersion());
        return (hpHeatingMode == SetpointMode.NORMAL.getValue() ?  SetpointMode.NORMAL :  SetpointMode.COMFORT );
	}
	
    public static Boolean getHeatPumpHeatingMode(ArrayList<LXRsbusEquipments> equipments)
    {
        return  ParamInfoParser.isParamEnabled(equipments,ParameterId.lx_parameter_id_HP_Heating_Mode.getPid(),DeviceType.SYSTEM);
    }
  
    public static Boolean isHighBalancePointEnabled(ArrayList<LXRsbusEquipments> equipments)
    {
        return ParamInfoParser.isParamEnabled(equipments,ParameterId.lx_parameter_id_High_Balance_Point.getPid(),DeviceType.SYSTEM);
    }
    public static Boolean isBalancePointControlEnabled(ArrayList<LXRsbusEquipments> equipments, LXLanguage language, LXTemperatureUnit unit)
    {
        DeviceData deviceData = ParamInfoParser.getEquipParamInfo(equipments,ParameterId.lx_parameter_id_Balance_Point_Control.getPid(),DeviceType.SYSTEM, language, unit);
        return parseBoolean(deviceData);
    }
  
    public static DeviceData getHighBalancePointValue(ArrayList<LXRsbusEquipments> equipments, LXLanguage language, LXTemperatureUnit unit)
    {
        return ParamInfoParser.getEquipParamInfo(equipments, ParameterId.lx_parameter_id_High_Balance_Point.getPid(),DeviceType.SYSTEM,language, unit);
    }
    
    public static Boolean isLowBalancePointEnabled(ArrayList<LXRsbusEquipments> equipments)
    {
        return ParamInfoParser.isParamEnabled(equipments,ParameterId.lx_parameter_id_Low_Balance_Point.getPid(),DeviceType.SYSTEM);
    }

    public static DeviceData getLowBalancePointValue(ArrayList<LXRsbusEquipments> equipments, LXLanguage language, LXTemperatureUnit unit)
    {
        return ParamInfoParser.getEquipParamInfo(equipments, ParameterId.lx_parameter_id_Low_Balance_Point.getPid(),DeviceType.SYSTEM,language,unit);      
    }
 
    public static Boolean isBalancePointControlOn(ArrayList<LXRsbusEquipments> equipments)
    {
        return  ParamInfoParser.isParamEnabled(equipments,ParameterId.lx_parameter_id_Balance_Point_Control.getPid(),DeviceType.SYSTEM);
    }
    
    //Freezing Alert
    public static Boolean isFreezingAlertEnabled(ArrayList<LXRsbusEquipments> equipments)
    {
        return ParamInfoParser.isParamEnabled(equipments,ParameterId.lx_parameter_id_Freezing_Alert_Temperature.getPid(),DeviceType.SYSTEM);
    }
    
    public static DeviceData getFreezingAlertValue(ArrayList<LXRsbusEquipments> equipments, LXLanguage language, LXTemperatureUnit unit)
    {
        return ParamInfoParser.getEquipParamInfo(equipments, ParameterId.lx_parameter_id_Freezing_Alert_Temperature.getPid(),DeviceType.SYSTEM, language, unit);
    }

    
    //Severe Weather
    public static Boolean isSevereWeatherProtectionEnabled(ArrayList<LXRsbusEquipments> equipments, LXLanguage language, LXTemperatureUnit unit)
    {
        // Reads the parameter's version as a number, while the one-argument overload asks
        // ParamInfoParser.isParamEnabled.
        DeviceData deviceData = ParamInfoParser.getEquipParamInfo(equipments,ParameterId.lx_parameter_id_Severe_Weather_Protection.getPid(),DeviceType.SYSTEM, language, unit);    	
        if(deviceData != null){
            return parseBoolean(deviceData);
        }
        return false;
   }
    
   public static Boolean isSevereWeatherProtectionEnabled(ArrayList<LXRsbusEquipments> equipments)
    {
        return ParamInfoParser.isParamEnabled(equipments,ParameterId.lx_parameter_id_Severe_Weather_Protection.getPid(),DeviceType.SYSTEM);    	
    }

//Heat Alert
   public static Boolean isHeatAlertEnabled(ArrayList<LXRsbusEquipments> equipments)
   {
       return ParamInfoParser.isParamEnabled(equipments,ParameterId.lx_parameter_id_Heat_Alert_Temperature.getPid(),DeviceType.SYSTEM);
   }   
   
   public static DeviceData getHeatAlertValue(ArrayList<LXRsbusEquipments> equipments, LXLanguage language, LXTemperatureUnit unit)
   {
       return ParamInfoParser.getEquipParamInfo(equipments,ParameterId.lx_parameter_id_Heat_Alert_Temperature.getPid(),DeviceType.SYSTEM, language, unit);
   }

	
	
}
