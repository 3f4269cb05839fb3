/*
 * Derives the thermostat's current occupancy mode from an occupancy model, and its cool and heat
 * setpoints from the first period of a schedule. A null occupancy gives home, and a null schedule,
 * period container, period list or first period, or an empty list, gives 0.0. The setpoint methods
 * choose the Celsius field when the given unit is Celsius and the other field otherwise.
 */
package com.daltatix.commoncode.java.help;

import com.cynebex.ic3.mobile.model.LXOccupancy;
import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.cynebex.ic3.mobile.model.LXSmartAwayStatus;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;

import java.util.ArrayList;

/**
 * Helper class for Thermostat specific controls.
 * 
 */
public class ThermostatHelper {
 
    /**
     * Manual away takes precedence: when its flag is true the smart-away status is not examined.
     * Smart away is used only when its state is enabled-active and a setpoint state is present;
     * otherwise the home default stands.
     */
    public static OccupancyMode getOccupancyMode(LXOccupancy occupancy) {
        
        OccupancyMode currentMode = OccupancyMode.LX_HOME;
        // The null check before comparing with true avoids unboxing a null Boolean.
        if (occupancy != null && occupancy.getManualAway()!=null && occupancy.getManualAway()==true)
        {
            currentMode = OccupancyMode.LX_MANUAL_AWAY;
        } else if (occupancy != null && occupancy.getSmartAway()!=null && occupancy.getSmartAway().getStatus() != null
                   && occupancy.getSmartAway().getStatus().getState() != null
                   && occupancy.getSmartAway().getStatus().getState() == LXSmartAwayStatus.LXState.STATEENABLEDACTIVE 
                   && occupancy.getSmartAway().getStatus().getSetpointState() != null) {
            
            LXSmartAwayStatus.LXSetpointState state = occupancy.getSmartAway().getStatus().getSetpointState();
            
            // Example: enabled-active with setpoint state AWAY gives LX_SMART_AWAY, while HOME
            // still gives LX_HOME; any other setpoint state reaches the default branch and keeps
            // home.
            switch (state) {
                case SETPOINTSTATEHOME:
                    currentMode = OccupancyMode.LX_HOME;
                    break;
                
                case SETPOINTSTATETRANSITION:
                    currentMode = OccupancyMode.LX_TRANSITION;
                    break;
                
                case SETPOINTSTATEAWAY:
                    currentMode = OccupancyMode.LX_SMART_AWAY;
                    break;
                
                case SETPOINTSTATEERROR:
                    currentMode = OccupancyMode.LX_ERROR;
                    break;
                    
                default:
                    break;
            }
        } 
        
        return currentMode;
    }
    
    /**
     * Only the first entry of the periods list is read; later periods never affect the result.
     */
    public static Double getCoolSetpoint(LXSchedule schedule, LXTemperatureUnit currentTemperatureUnit) {
        // 0.0 stays the result when the schedule, its periods, the list or the first period is
        // null, or the list is empty.
        Double coolSetpointValue = 0.0D;
        
        if (schedule != null && schedule.getPeriods() != null) {
            ArrayList<LXPeriods> lxPeriodsArray = schedule.getPeriods()
                    .getPeriods();
            if (lxPeriodsArray != null && !lxPeriodsArray.isEmpty()) {
                LXPeriod lxPeriod = null;
                lxPeriod = lxPeriodsArray.get(0).getPeriod();
                if(lxPeriod != null) {
                    // A Celsius unit selects the Celsius field; any other unit, including null,
                    // selects the other field.
                    coolSetpointValue = (currentTemperatureUnit == LXTemperatureUnit.TEMPERATUREUNITC) ? lxPeriod.getCspC() : lxPeriod.getCsp(); 
                }
            }
        }
        return coolSetpointValue;
    }
 
    /**
     * Follows the same path as getCoolSetpoint but reads the heat fields, so a change to how the
     * period is chosen belongs in both methods.
     */
    public static Double getHeatSetpoint(LXSchedule schedule, LXTemperatureUnit currentTemperatureUnit) {
        Double heatSetpointValue = 0.0D;          
         
        if (schedule != null && schedule.getPeriods() != null) {
            ArrayList<LXPeriods> lxPeriodsArray = schedule.getPeriods()
                    .getPeriods();
            
            if (lxPeriodsArray != null && !lxPeriodsArray.isEmpty()) {
                LXPeriod lxPeriod = null;
                lxPeriod = lxPeriodsArray.get(0).getPeriod();
                if(lxPeriod != null) {
                    // For example, with the Celsius unit the result is the first period's getHspC
                    // value, and with a null unit it is getHsp.
                    heatSetpointValue = (currentTemperatureUnit == LXTemperatureUnit.TEMPERATUREUNITC) ? lxPeriod.getHspC() : lxPeriod.getHsp(); 
                }
            }
        }
        return heatSetpointValue;
    }  
}
