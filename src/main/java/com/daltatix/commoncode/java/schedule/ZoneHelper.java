/*
 * Static helpers that pull display values for one thermostat zone out of a zones wrapper, and a
 * few system-level values out of an LXSystem. Most per-zone getters first resolve the zone with
 * findZoneById, then walk into its status or config. When any link is missing they log to standard
 * output and return a marker: -2048.0, null, an error enum, 0, "--" or false. Temperatures and
 * setpoints are read from separate Fahrenheit and Celsius fields and rounded through
 * FahrenheitTemperature in the requested unit. The setpoint-limit getters work on a zone config
 * directly and fall back to fixed bounds for each unit; getZoneNames relies on getZoneCount to
 * know which zone ids to probe.
 */
package com.daltatix.commoncode.java.schedule;

import com.cynebex.ic3.mobile.model.LXOccupancy;
import com.cynebex.ic3.mobile.model.LXPeriod.LXFanMode;
import com.cynebex.ic3.mobile.model.LXPeriod.LXSystemMode;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;
import com.cynebex.ic3.mobile.model.LXSystemStatus.LXZoningMode;
import com.cynebex.ic3.mobile.model.LXZoneConfig;
import com.cynebex.ic3.mobile.model.LXZoneStatus;
import com.cynebex.ic3.mobile.model.LXZones;
import com.cynebex.ic3.mobile.model.LXZones.LXZonesWrapper;
import com.daltatix.commoncode.java.thermostat.FahrenheitTemperature;
import com.daltatix.commoncode.java.help.ThermostatHelper;

import java.util.ArrayList;

public class ZoneHelper {
    /**
     * Returned by getMinCoolSetpoint and getMaxCoolSetpoint when the unit is neither Fahrenheit
     * nor Celsius.
     */
    private static final Double FAHRENHEIT_ZERO = 0.0;
    /**
     * Marker returned by the temperature and setpoint getters when data is missing, for Celsius
     * requests as well as Fahrenheit ones, so callers must compare against this exact value rather
     * than treat it as a reading.
     */
    private static final Double FAHRENHEIT_NO_VALUE = -2048.0;
    
    /**
     * Display band for getHumidityText; readings outside 15..85 are shown as "< 15%" or "> 85%"
     * rather than as a number.
     */
    private static final int MINIMUM_HUMIDITY = 15;
    private static final int MAXIMUM_HUMIDITY = 85;
    /**
     * Default setpoint bounds; a configured limit replaces them only when it lies inside them.
     */
    private static final double MINIMUM_FAHRENHEIT_HEAT_SETPOINT = 60.0;
    private static final double MAXIMUM_FAHRENHEIT_HEAT_SETPOINT = 90.0;
    private static final double MINIMUM_FAHRENHEIT_COOL_SETPOINT = 60.0;
    private static final double MAXIMUM_FAHRENHEIT_COOL_SETPOINT = 90.0;
    /**
     * Clamp range applied to displayed Fahrenheit room temperatures in getZoneTemperature.
     */
    private static final double MINIMUM_FAHRENHEIT = 32.0;
    private static final double MAXIMUM_FAHRENHEIT = 99.0;
    
    /**
     * Celsius counterparts of the Fahrenheit bounds above, chosen whenever the requested unit is
     * Celsius.
     */
    private static final double MINIMUM_CELSIUS_HEAT_SETPOINT = 15.5;
    private static final double MAXIMUM_CELSIUS_HEAT_SETPOINT = 32.0;
    private static final double MINIMUM_CELSIUS_COOL_SETPOINT = 15.5;
    private static final double MAXIMUM_CELSIUS_COOL_SETPOINT = 32.0;
    private static final double MINIMUM_CELSIUS = 0.0;
    private static final double MAXIMUM_CELSIUS = 37.0;
    
    /**
     * Returned by getTemperatureDeadband for either unit whenever the configured deadband is
     * unavailable.
     */
    private static final double FAHRENHEIT_DEFAULT_DEADBAND = 3.0;
    
    /**
     * Finds the zone with the given id in the wrapper's zone list
     * @return the matching zone, or null if there is none
     */
    public static LXZones findZoneById(int id, LXZonesWrapper wrapper) {
        LXZones zone = null;

        if (wrapper == null) {
            System.out.println("Input zones is null");
            return zone;
        }

        // A null or empty list is logged and treated the same as a missing wrapper, giving null.
        ArrayList<LXZones> zones = wrapper.getZones();

        if ((zones == null) || (zones.size() == 0)) {
            System.out.println("Zones ArrayList is null or empty");
            return zone;
        }

        // Linear scan that skips null entries; the first entry whose id matches wins, so a
        // duplicate id always resolves to the earliest one in the list.
        for (int i = 0; i < zones.size(); i++) {
            zone = zones.get(i);

            if (zone == null) {
                continue;
            }

            if (zone.getId () == id) {
                // the zone id matched so use this zone
                return zone;
            }
        }

        // the zone was not found in the array so return null
        zone = null;
        return zone;
    }

    /**
     * @return the zone's current temperature, clamped to the displayable range,
     *  or the no-value marker if it is unavailable
     */
    public static final Double getZoneTemperature(int zoneIndex, LXZonesWrapper wrapper, LXTemperatureUnit uiUnits) {
        // zoneIndex is matched against zone ids, not list positions, so a list ordered differently
        // from the ids still resolves correctly.
        LXZones zone = findZoneById(zoneIndex, wrapper);

        if ((zone == null) || (zone.getStatus () == null)) {
            System.out.println("Input zone status is null");
            return FAHRENHEIT_NO_VALUE;
        }

        LXZoneStatus status = zone.getStatus();
        // Only a GOOD temperature status yields a number; a null or any other status gives the
        // no-value marker.
        if ((status.getTemperatureStatus () == null)
                || !status.getTemperatureStatus ().equals(LXZoneStatus.LXTemperatureStatus.TEMPERATURESTATUSGOOD)) {
            return FAHRENHEIT_NO_VALUE;
        }

        // A null unit returns null, not the marker, so callers see a different result here than
        // for missing zone data.
        if (uiUnits == null) {
            return null;
        }

        FahrenheitTemperature fTemp = null;
        switch(uiUnits) {
        case TEMPERATUREUNITF:
            // The clamp applies to the returned value only; the zone's status keeps the reading.
            // For example, a reading of 105 is shown as 99 and a reading of 20 as 32.
            double temperature = (double) status.getTemperature ();
            if ((double) status.getTemperature () > MAXIMUM_FAHRENHEIT) {
                temperature = MAXIMUM_FAHRENHEIT;
            }
            if ((double) status.getTemperature () < MINIMUM_FAHRENHEIT) {
                temperature = MINIMUM_FAHRENHEIT;
            }
            // Rounding is delegated to FahrenheitTemperature in the same unit the value was set
            // in, so no conversion happens.
            fTemp = new FahrenheitTemperature();
            fTemp.setTemperature(temperature, LXTemperatureUnit.TEMPERATUREUNITF);
            return fTemp.getRounded(LXTemperatureUnit.TEMPERATUREUNITF);
        // Celsius reads the separate getTemperatureC field; if it is null the case breaks out and
        // the method ends with the no-value marker.
        case TEMPERATUREUNITC:
            fTemp = new FahrenheitTemperature();
            if (status.getTemperatureC () != null) {
                double temperatureC = (double) status.getTemperatureC ();
                if ((double) status.getTemperatureC () > MAXIMUM_CELSIUS) {
                    // As in Fahrenheit, the clamp to 0..37 applies to the returned value only.
                    temperatureC = MAXIMUM_CELSIUS;
                }
                if ((double) status.getTemperatureC () < MINIMUM_CELSIUS) {
                    temperatureC = MINIMUM_CELSIUS;
                }
                fTemp.setTemperature(temperatureC, LXTemperatureUnit.TEMPERATUREUNITC);
                return fTemp.getRounded(LXTemperatureUnit.TEMPERATUREUNITC);
            }
            break;
        default:
            break;
        }
        return FAHRENHEIT_NO_VALUE;
    }
    
    /**
     * Returns the config's name as stored; null when the zone or its config is missing, and the
     * name itself may also be null.
     */
    public static final String getZoneName(int zoneIndex, LXZonesWrapper wrapper) {
        LXZones zone = findZoneById(zoneIndex, wrapper);
        String zoneName = null;
        
        if ((zone == null) || (zone.getConfig () == null)) {
            System.out.println("Input zone config is null");
            return zoneName;
        }
        
        zoneName = zone.getConfig ().getName();
        return zoneName;
    }

    /**
     * Probes ids 0 to getZoneCount(system)-1 and adds "" for each id that has no usable name, so
     * index i of the result always holds zone id i. For example, four zones with id 2 missing give
     * ["A", "B", "", "D"]. Under central zoning, or when the count is unavailable, only zone 0 is
     * probed. A wrapper with a non-null but empty list still yields a list of blanks.
     */
    public static final ArrayList<String> getZoneNames(LXZonesWrapper wrapper, LXSystem system) {
        if ((wrapper == null) || (wrapper.getZones () == null)) {
            System.out.println("Input zones is null");
            return null;
        }
        
        ArrayList<String> names = new ArrayList<String>();
        
        for (int i = 0; i < getZoneCount (system); i++) {
            LXZones zone = findZoneById(i, wrapper);
            
            if ((zone != null) && (zone.getConfig () != null) && (zone.getConfig ().getName () != null)) {
                // add the zone's name
               names.add(zone.getConfig().getName());
            } else {
                // the zone was invalid so add a blank zone name.
                names.add("");
            }
        }
        
        return names;
    }

    /**
     * SYSTEMMODEERROR marks a missing zone, status or period; otherwise the current period's mode
     * is returned as stored.
     */
    public static final LXSystemMode getSystemMode(int zoneIndex, LXZonesWrapper wrapper) {
        LXZones zone = findZoneById(zoneIndex, wrapper);
        LXSystemMode mode = LXSystemMode.SYSTEMMODEERROR;
        if ((zone == null) || (zone.getStatus() == null)) {
            System.out.println("Input zone status is null");
            return mode;
        }

        LXZoneStatus status = zone.getStatus();
        if (status.getPeriod () == null) {
            System.out.println("Input zone status/period is null");
            return mode;
        }

        return status.getPeriod ().getSystemMode();
    }

    /**
     * Builds the array in two passes, first counting and then filling, so the counting conditions
     * must match the filling conditions exactly or the array is over- or under-filled. A null
     * option counts as false. For example, cool true, heat true and emergency heat true on zone 0
     * give 2+1+1+1=5: OFF, COOL, HEAT, HEATANDCOOL, EMERGENCYHEAT. Cool null with heat true gives
     * 2-1+1=2: OFF, HEAT. A missing zone or config returns null, not an empty array.
     */
    public static final LXSystemMode[] getAvailableSystemModes(int zoneIndex, LXZonesWrapper wrapper, LXSystem system) {
        LXZones zone = findZoneById(zoneIndex, wrapper);
        LXSystemMode[] availableModes = null;
        int count = 0;

        if ((zone == null) || (zone.getConfig () == null)) {
            System.out.println("Input zone config is null");
            return availableModes;
        }
        
        // start with off & cool; cool is dropped if the zone cannot cool
        int numAvailableModes = 2;

        if ((zone.getConfig().getCoolingOption () == null) || !zone.getConfig().getCoolingOption ()) {
                numAvailableModes--;
        }
        if ((zone.getConfig().getHeatingOption () != null) && zone.getConfig().getHeatingOption ()) {
                numAvailableModes++;
        }
        if ((zone.getConfig().getHeatingOption () != null) && (zone.getConfig().getCoolingOption () != null)) {
                if (zone.getConfig().getCoolingOption () && zone.getConfig().getHeatingOption ()) {
                        numAvailableModes++;
                }
        }
                
        // possible additional mode for Zone 0 Emergency Heat
        if (zone.getConfig().getEmergencyHeatingOption () != null) {
                if (zone.getConfig().getEmergencyHeatingOption () && (zone.getId () == 0)) {
                        numAvailableModes++;
                }
        }
        
        // Create the available mode array
        availableModes = new LXSystemMode[numAvailableModes];

        // OFF is always first and is always present; the remaining modes follow in a fixed order.
        availableModes[count++] = LXSystemMode.SYSTEMMODEOFF;
        
        if (zone.getConfig().getCoolingOption () != null) {
                if (zone.getConfig().getCoolingOption ()) {
                        availableModes[count++] = LXSystemMode.SYSTEMMODECOOL;
                }
        }
        if (zone.getConfig().getHeatingOption () != null) {
                if (zone.getConfig().getHeatingOption ()) {
                        availableModes[count++] = LXSystemMode.SYSTEMMODEHEAT;
                }
        }
        if (zone.getConfig().getHeatingOption () != null) {
                if (zone.getConfig().getCoolingOption () != null) {
                        if (zone.getConfig().getHeatingOption () && zone.getConfig().getCoolingOption ()) {
                                availableModes[count++] = LXSystemMode.SYSTEMMODEHEATANDCOOL;
                        }
                }
        }
        
        // this option is only available on zone 0
        if (zone.getConfig().getEmergencyHeatingOption () != null) {
                if (zone.getConfig().getEmergencyHeatingOption () && (zone.getId () == 0)) {
                        availableModes[count++] = LXSystemMode.SYSTEMMODEEMERGENCYHEAT;
                }
        }

        return availableModes;
    }
    
    /**
     * Any missing link in system, status or zoning mode is reported as not central.
     */
    public static boolean isCentralZoning(LXSystem system) {
        if ((system == null) || (system.getStatus () == null) || (system.getStatus ().getZoningMode () == null)) {
            return false;
        }
        
        return (system.getStatus ().getZoningMode () == LXZoningMode.ZONINGMODECENTRAL);
    }

    /**
     * @return LX Zone Count based on the min zone count
     *  needed in the zones array
     */
    public static final int getZoneCount(LXSystem system) {
        // Every unavailable case returns 1, so loops driven by this count always cover at least
        // zone 0.
        if (system == null) {
            return 1;
        }

        if ((system.getStatus () == null) || (system.getStatus ().getZoningMode () == null)) {
            System.out.println("Input system config is null");
            return 1;
        }
        
        // Central zoning reports a single zone whatever numberOfZones holds.
        if (system.getStatus ().getZoningMode () == LXZoningMode.ZONINGMODECENTRAL) {
            return 1;
        }

        if ((system == null) || (system.getStatus ().getNumberOfZones () == null)) {
            System.out.println("Input system status is null");
            return 1;
        } else {
            return system.getStatus ().getNumberOfZones ();
        }
    }


    /**
     * @return Setpoint of the zone's current period
     */
    public static final Double getSetpoint(int zoneIndex, LXZonesWrapper wrapper, LXTemperatureUnit uiUnits) {
        // Zone, status and period are checked in that order; a gap at any level gives the no-value
        // marker.
        LXZones zone = findZoneById(zoneIndex, wrapper);

        if ((zone == null) || (zone.getStatus () == null)) {
            System.out.println("Input zone status is null");
            return FAHRENHEIT_NO_VALUE;
        }

        LXZoneStatus status = zone.getStatus();
        if (status.getPeriod () == null) {
            System.out.println("Input zone status/period is null");
            return FAHRENHEIT_NO_VALUE;
        }

        // uiUnits must not be null here, because a switch on a null enum throws
        // NullPointerException, unlike getZoneTemperature, which checks for it.
        switch(uiUnits) {
        case TEMPERATUREUNITF:
            FahrenheitTemperature fTemp = new FahrenheitTemperature();
            // Fahrenheit and Celsius setpoints are separate stored fields (getSp and getSpC);
            // neither is converted from the other here.
            fTemp.setTemperature((double) status.getPeriod ().getSp (), LXTemperatureUnit.TEMPERATUREUNITF);
            return fTemp.getRounded(LXTemperatureUnit.TEMPERATUREUNITF);
        case TEMPERATUREUNITC:
            fTemp = new FahrenheitTemperature();
            fTemp.setTemperature((double) status.getPeriod ().getSpC (), LXTemperatureUnit.TEMPERATUREUNITC);
            return fTemp.getRounded(LXTemperatureUnit.TEMPERATUREUNITC);
        default:
            break;
        }
        return FAHRENHEIT_NO_VALUE;
    }


    /**
     * @return Heat setpoint of the zone's current period
     */
    public static final Double getHeatSetpoint(int zoneIndex, LXZonesWrapper wrapper, LXTemperatureUnit uiUnits) {
        // Same lookup chain as getSetpoint, but reads the heat setpoint fields getHsp and getHspC
        // of the current period.
        LXZones zone = findZoneById(zoneIndex, wrapper);

        if ((zone == null) || (zone.getStatus () == null)) {
            System.out.println("Input zone status is null");
            return FAHRENHEIT_NO_VALUE;
        }

        LXZoneStatus status = zone.getStatus();
        if (status.getPeriod () == null) {
            System.out.println("Input zone status/period is null");
            return FAHRENHEIT_NO_VALUE;
        }

        FahrenheitTemperature fTemp = null;
        // A null unit throws here; an unmatched unit falls through to the no-value marker.
        switch(uiUnits) {
        case TEMPERATUREUNITF:
            fTemp = new FahrenheitTemperature();
            fTemp.setTemperature((double) status.getPeriod ().getHsp (), LXTemperatureUnit.TEMPERATUREUNITF);
            return fTemp.getRounded(LXTemperatureUnit.TEMPERATUREUNITF);
        case TEMPERATUREUNITC:
            fTemp = new FahrenheitTemperature();
            fTemp.setTemperature((double) status.getPeriod ().getHspC (), LXTemperatureUnit.TEMPERATUREUNITC);
            return fTemp.getRounded(LXTemperatureUnit.TEMPERATUREUNITC);
        default:
            break;
        }
        return FAHRENHEIT_NO_VALUE;
    }

    /**
     * @return Cool setpoint of the zone's current period
     */
    public static final Double getCoolSetpoint(int zoneIndex, LXZonesWrapper wrapper, LXTemperatureUnit uiUnits) {
        // Same lookup chain as getSetpoint, but reads the cool setpoint fields getCsp and getCspC
        // of the current period.
        LXZones zone = findZoneById(zoneIndex, wrapper);

        if ((zone == null) || (zone.getStatus () == null)) {
            System.out.println("Input zone status is null");
            return FAHRENHEIT_NO_VALUE;
        }

        LXZoneStatus status = zone.getStatus();
        if (status.getPeriod () == null) {
            System.out.println("Input zone status/period is null");
            return FAHRENHEIT_NO_VALUE;
        }

        FahrenheitTemperature fTemp = null;
        // A null unit throws here; an unmatched unit falls through to the no-value marker.
        switch(uiUnits) {
        case TEMPERATUREUNITF:
            fTemp = new FahrenheitTemperature();
            fTemp.setTemperature((double) status.getPeriod ().getCsp (), LXTemperatureUnit.TEMPERATUREUNITF);
            return fTemp.getRounded(LXTemperatureUnit.TEMPERATUREUNITF);
        case TEMPERATUREUNITC:
            fTemp = new FahrenheitTemperature();
            fTemp.setTemperature ((double) status.getPeriod ().getCspC(), LXTemperatureUnit.TEMPERATUREUNITC);
            return fTemp.getRounded(LXTemperatureUnit.TEMPERATUREUNITC);
        default:
            break;
        }

        return FAHRENHEIT_NO_VALUE;
    }

    /**
     * Get Max Heat Setpoint
     * Returns the zone's max heat setpoint, optionally capped by the max cool setpoint,
     * or the default max otherwise
     * @return - Max Setpoint
     */
    public static Double getMaxHeatSetpoint(LXZoneConfig zClimate, LXTemperatureUnit uiUnits, Boolean hasMaxHeatSetpoint, Boolean isConstrain) {
        double maxHeatSetpoint = 0.0;

        // The ternary checks the Celsius field only for Celsius and the Fahrenheit field for any
        // other unit. hasMaxHeatSetpoint is unboxed only once the first two checks pass, and
        // isConstrain is unboxed inside the branch, so both must be non-null when reached.
        if ((zClimate != null) && ((uiUnits == LXTemperatureUnit.TEMPERATUREUNITC ? zClimate.getMaxHspC() : zClimate.getMaxHsp()) != null) && hasMaxHeatSetpoint) {
            switch(uiUnits) {
            case TEMPERATUREUNITF:
                maxHeatSetpoint = (double) zClimate.getMaxHsp();
                // With isConstrain, the heat max may not exceed the cool max. For example, maxHsp
                // 90 and maxCsp 88 give 88. Entry to this branch needs the max set in the
                // requested unit.
                if (isConstrain && (zClimate.getMaxCsp() != null) && (maxHeatSetpoint > (double) zClimate.getMaxCsp())) {
                    maxHeatSetpoint = (double) zClimate.getMaxCsp();
                }
                return maxHeatSetpoint;
            case TEMPERATUREUNITC:
                maxHeatSetpoint =  (double) zClimate.getMaxHspC ();
                // Celsius applies the same cap using the Celsius maxima, so the two units are
                // constrained independently.
                if (isConstrain && (zClimate.getMaxCspC() != null) && (maxHeatSetpoint > (double) zClimate.getMaxCspC())) {
                    maxHeatSetpoint = (double) zClimate.getMaxCspC();
                }
                return maxHeatSetpoint;
            default:
                break;
            }
        }

        // Fallback: the configured max is kept only when below the default. For example, maxHsp 85
        // gives 85, while 95 or null gives 90; an unmatched unit leaves 0.0.
        switch(uiUnits) {
        case TEMPERATUREUNITF:
            if ((zClimate != null) && (zClimate.getMaxHsp() != null) && ((double) zClimate.getMaxHsp() < MAXIMUM_FAHRENHEIT_HEAT_SETPOINT)) {
                maxHeatSetpoint = (double) zClimate.getMaxHsp();
            } else {
                maxHeatSetpoint = MAXIMUM_FAHRENHEIT_HEAT_SETPOINT;
            }
            break;
        case TEMPERATUREUNITC:
            if ((zClimate != null) && (zClimate.getMaxHspC() != null) && ((double) zClimate.getMaxHspC() < MAXIMUM_CELSIUS_HEAT_SETPOINT)) {
                maxHeatSetpoint = (double) zClimate.getMaxHspC ();
            } else {
                maxHeatSetpoint = MAXIMUM_CELSIUS_HEAT_SETPOINT;
            }
            break;
        default:
            break;
        }
        return maxHeatSetpoint;
    }
    
    /**
     * Get Min Heat Setpoint
     * Returns the zone's min heat setpoint, optionally raised to the min cool setpoint,
     * or the default min otherwise
     * @return - Min Setpoint
     */
    public static Double getMinHeatSetpoint(LXZoneConfig zClimate, LXTemperatureUnit uiUnits, Boolean hasMinHeatSetpoint, Boolean isConstrain) {
        double minHeatSetpoint = 0.0;

        // Same entry rule as getMaxHeatSetpoint: config present, min set in the requested unit,
        // and hasMinHeatSetpoint true.
        if ((zClimate != null) && ((uiUnits == LXTemperatureUnit.TEMPERATUREUNITC ? zClimate.getMinHspC() : zClimate.getMinHsp()) != null) && hasMinHeatSetpoint) {
            switch(uiUnits) {
            case TEMPERATUREUNITF:
                minHeatSetpoint = (double) zClimate.getMinHsp();
                // With isConstrain, the heat min is raised to at least the cool min. For example,
                // minHsp 55 and minCsp 62 give 62.
                if (isConstrain && (zClimate.getMinCsp() != null) && (minHeatSetpoint < (double) zClimate.getMinCsp())) {
                    minHeatSetpoint = (double) zClimate.getMinCsp();
                }
                return minHeatSetpoint;
            case TEMPERATUREUNITC:
                minHeatSetpoint =  (double) zClimate.getMinHspC ();
                if (isConstrain && (zClimate.getMinCspC() != null) && (minHeatSetpoint < (double) zClimate.getMinCspC())) {
                    minHeatSetpoint = (double) zClimate.getMinCspC();
                }
                return minHeatSetpoint;
            default:
                break;
            }
        }

        // Fallback: the configured min is kept only when above the default. For example, minHsp 65
        // gives 65, while 55 or null gives 60 (15.5 in Celsius); an unmatched unit leaves 0.0.
        switch(uiUnits) {
        case TEMPERATUREUNITF:
            if ((zClimate != null) && (zClimate.getMinHsp() != null) && ((double) zClimate.getMinHsp() > MINIMUM_FAHRENHEIT_HEAT_SETPOINT)) {
                minHeatSetpoint = (double) zClimate.getMinHsp();
            } else {
                minHeatSetpoint = MINIMUM_FAHRENHEIT_HEAT_SETPOINT;
            }
            break;
        case TEMPERATUREUNITC:
            if ((zClimate != null) && (zClimate.getMinHspC() != null) && ((double) zClimate.getMinHspC() > MINIMUM_CELSIUS_HEAT_SETPOINT)) {
                minHeatSetpoint = (double) zClimate.getMinHspC ();
            } else {
                minHeatSetpoint = MINIMUM_CELSIUS_HEAT_SETPOINT;
            }
            break;
        default:
            break;
        }

        return minHeatSetpoint;
    }
    
    
    /**
     * Get Min Cool Setpoint
     * Returns the zone's min cool setpoint, optionally raised to the min heat setpoint,
     * or the default min otherwise
     * @return - Min Setpoint
     */
    public static Double getMinCoolSetpoint(LXZoneConfig zClimate, LXTemperatureUnit uiUnits, Boolean hasMinCoolSetpoint, Boolean isConstrain) {

        // Entry needs the config, the min cool setpoint in the requested unit, and
        // hasMinCoolSetpoint true; otherwise the fallback below applies.
        if ((zClimate != null) && ((uiUnits == LXTemperatureUnit.TEMPERATUREUNITC ? zClimate.getMinCspC() : zClimate.getMinCsp()) != null) && hasMinCoolSetpoint) {
            switch(uiUnits) {
            case TEMPERATUREUNITF:
                double minCoolSetpoint = (double) zClimate.getMinCsp();
                // With isConstrain, the cool min is raised to at least the heat min. For example,
                // minCsp 60 and minHsp 64 give 64.
                if (isConstrain && (zClimate.getMinHsp() != null) && (minCoolSetpoint < (double) zClimate.getMinHsp())) {
                    minCoolSetpoint = (double) zClimate.getMinHsp();
                }
                return minCoolSetpoint;
            case TEMPERATUREUNITC:
                minCoolSetpoint =  (double) zClimate.getMinCspC ();
                if (isConstrain && (zClimate.getMinHspC() != null) && (minCoolSetpoint < (double) zClimate.getMinHspC())) {
                    minCoolSetpoint = (double) zClimate.getMinHspC();
                }
                return minCoolSetpoint;
            default:
                break;
            }
        }

        // Fallback keeps a configured min only when above the default, 60 in Fahrenheit or 15.5 in
        // Celsius. For example, minCsp 58 gives 60.
        switch(uiUnits) {
        case TEMPERATUREUNITF:
            return ((zClimate != null) && (zClimate.getMinCsp() != null) && ((double) zClimate.getMinCsp() > MINIMUM_FAHRENHEIT_COOL_SETPOINT)) 
                            ? (double) zClimate.getMinCsp() : MINIMUM_FAHRENHEIT_COOL_SETPOINT;
        case TEMPERATUREUNITC:
            return ((zClimate != null) && (zClimate.getMinCspC() != null) && ((double) zClimate.getMinCspC() > MINIMUM_CELSIUS_COOL_SETPOINT)) 
                            ? (double) zClimate.getMinCspC () : MINIMUM_CELSIUS_COOL_SETPOINT;
        default:
            return FAHRENHEIT_ZERO;
        }
    }
    
    /**
     * Get Max Cool Setpoint
     * Returns the zone's max cool setpoint, optionally capped by the max heat setpoint,
     * or the default max otherwise
     * @return - Max Setpoint
     */
    public static Double getMaxCoolSetpoint(LXZoneConfig zClimate, LXTemperatureUnit uiUnits, Boolean hasMaxCoolSetpoint, Boolean isConstrain) {
        
        // Entry needs the config, the max cool setpoint in the requested unit, and
        // hasMaxCoolSetpoint true; otherwise the fallback below applies.
        if ((zClimate != null) && ((uiUnits == LXTemperatureUnit.TEMPERATUREUNITC ? zClimate.getMaxCspC() : zClimate.getMaxCsp()) != null) && hasMaxCoolSetpoint) {
            switch(uiUnits) {
            case TEMPERATUREUNITF:
                double maxCoolSetpoint = (double) zClimate.getMaxCsp();
                // With isConstrain, the cool max is capped at the heat max. For example, maxCsp 92
                // and maxHsp 90 give 90.
                if (isConstrain && (zClimate.getMaxHsp() != null) && (maxCoolSetpoint > (double) zClimate.getMaxHsp())) {
                    maxCoolSetpoint = (double) zClimate.getMaxHsp();
                }
                return maxCoolSetpoint;
            case TEMPERATUREUNITC:
                maxCoolSetpoint = (double) zClimate.getMaxCspC ();
                if (isConstrain && (zClimate.getMaxHspC() != null) && (maxCoolSetpoint > (double) zClimate.getMaxHspC())) {
                    maxCoolSetpoint = (double) zClimate.getMaxHspC();
                }
                return maxCoolSetpoint;
            default:
                break;
            }
        }

        // Fallback keeps a configured max only when below the default, 90 in Fahrenheit or 32 in
        // Celsius. For example, maxCsp 94 gives 90.
        switch(uiUnits) {
        case TEMPERATUREUNITF:
            return ((zClimate != null) && (zClimate.getMaxCsp() != null) && ((double) zClimate.getMaxCsp() < MAXIMUM_FAHRENHEIT_COOL_SETPOINT)) 
                            ? (double) zClimate.getMaxCsp() : MAXIMUM_FAHRENHEIT_COOL_SETPOINT;
        case TEMPERATUREUNITC:
            return ((zClimate != null) && (zClimate.getMaxCspC() != null) && ((double) zClimate.getMaxCspC() < MAXIMUM_CELSIUS_COOL_SETPOINT)) 
                            ? (double) zClimate.getMaxCspC() : MAXIMUM_CELSIUS_COOL_SETPOINT;
        default:
            return FAHRENHEIT_ZERO;
        }
    }

    /**
     * @return LX Zone indoor humidity
     */
    public static final Integer getHumidity(int zoneIndex, LXZonesWrapper wrapper) {
        // Returns 0 for every unavailable case, which callers cannot tell apart from a real 0%
        // reading; getHumidityText shows "--" instead.
        LXZones zone = findZoneById(zoneIndex, wrapper);
        int currZoneIndoorHumidity = 0;

        if ((zone == null) || (zone.getStatus () == null)) {
            System.out.println("Input zone status is null");
            return currZoneIndoorHumidity;
        }

        LXZoneStatus status = zone.getStatus();
        // Only a GOOD humidity status is read; any other status returns 0.
        if ((status != null) && (status.getHumidityStatus () != null) 
                        && (status.getHumidityStatus ().equals(LXZoneStatus.LXHumidityStatus.HUMIDITYSTATUSGOOD))) {	
            // Any exception thrown while reading or converting the value is logged, and the method
            // falls through to return 0.
            try {
                currZoneIndoorHumidity = zone.getStatus ().getHumidity ().intValue();
                return currZoneIndoorHumidity;
            } catch (Exception e) {
                System.out.println("currZoneIndoorHumidity " + e);
            }
        }

        return  currZoneIndoorHumidity;
    }

    /**
     * @return LX Zone indoor humidity as display text
     */
    public static final String getHumidityText(int zoneIndex, LXZonesWrapper wrapper) {
        LXZones zone = findZoneById(zoneIndex, wrapper);
        int currZoneIndoorHumidity;

        if ((zone == null) || (zone.getStatus () == null)) {
            System.out.println("Input zone status is null");
            return "--";
        }

        LXZoneStatus status = zone.getStatus();
        if ((status != null) && (status.getHumidityStatus () != null) 
                        && (status.getHumidityStatus ().equals(LXZoneStatus.LXHumidityStatus.HUMIDITYSTATUSGOOD))) {	
            try {
                currZoneIndoorHumidity = zone.getStatus ().getHumidity ().intValue();
                String humidityString = null;
                // Values at exactly 15 or 85 are shown as numbers; only values strictly outside
                // the band become "< 15%" or "> 85%". For example, 12 gives "< 15%" and 42 gives
                // "42%".
                if (currZoneIndoorHumidity < MINIMUM_HUMIDITY) {
                    humidityString = new String("< ") + Integer.toString(MINIMUM_HUMIDITY);
                    return humidityString + "%";
                } else if (currZoneIndoorHumidity > MAXIMUM_HUMIDITY) {
                    humidityString = new String("> ") + Integer.toString(MAXIMUM_HUMIDITY);
                    return humidityString + "%";
                } else {
                    humidityString = Integer.toString(currZoneIndoorHumidity);
                    return humidityString + "%";    			
                }
                
            } catch (Exception e) {
                // An exception while reading is logged and the text falls back to "--", the same
                // as missing data.
                System.out.println("currZoneIndoorHumidity " + e);
            }
        }

        return "--";
    }

    public static final boolean hasSchedule(int zoneIndex, LXZonesWrapper wrapper) {
        boolean validSchedule = false;
        LXZones zone = findZoneById(zoneIndex, wrapper);
        
        if ((zone == null) || (zone.getConfig () == null)) {
            System.out.println("Input zone config is null");
            return validSchedule;
        }
        
        // Any non-null schedule id up to 15 counts as a schedule, including negative values; a
        // larger id or a missing one gives false.
        if ((zone.getConfig ().getScheduleId () != null) && (zone.getConfig ().getScheduleId () <= 15)) {
            validSchedule = true;
        }
        
        return validSchedule;
    }

    /**
     * Returns the raw id without the range check that hasSchedule applies; null means no zone, no
     * config or no id.
     */
    public static final Integer getScheduleId(int zoneIndex, LXZonesWrapper wrapper) {
        LXZones zone = findZoneById(zoneIndex, wrapper);
        
        if ((zone == null) || (zone.getConfig () == null)) {
            System.out.println("Input zone config is null");
            return null;
        }
        
        return zone.getConfig ().getScheduleId ();
    }

    /**
     * @return true if the occupancy is manual away, smart away or in transition
     */
    public static final boolean isAwayOccupancy(LXOccupancy occupancy) {
        // A null occupancy counts as not away.
        if (occupancy == null) {
                return false;
        }
        // The occupancy mode is taken from ThermostatHelper.getOccupancyMode; every mode other
        // than the three listed counts as not away.
        switch (ThermostatHelper.getOccupancyMode(occupancy)) {
        case LX_MANUAL_AWAY:
        case LX_TRANSITION:
        case LX_SMART_AWAY:
            return true;
        default:
            return false;
        }
    }

    /**
     * @return the aux flag of the zone's status, or false if it is unavailable
     */
    public static final boolean isAuxActive(int zoneIndex, LXZonesWrapper wrapper) {
        LXZones zone = findZoneById(zoneIndex, wrapper);
        boolean callForHeat = false;
        
        if ((zone == null) || (zone.getStatus () == null)) {
            System.out.println("Input zone status is null");
            return callForHeat;
        }
        
        // An unset aux flag is reported as false, so callers cannot distinguish an unknown state
        // from an inactive one.
        if (zone.getStatus ().getAux () == null) {
            System.out.println("Error - Input zone status aux is null");
            return callForHeat;
        }
        
        return zone.getStatus ().getAux ();
    }

    /**
     * FANMODEERROR marks a missing zone, status or period; otherwise the current period's fan mode
     * is returned as stored.
     */
    public static final LXFanMode getFanMode(int zoneIndex, LXZonesWrapper wrapper) {
        LXZones zone = findZoneById(zoneIndex, wrapper);

        if ((zone == null) || (zone.getStatus () == null)) {
            System.out.println("Input zone status is null");
            return LXFanMode.FANMODEERROR;
        }

        LXZoneStatus status = zone.getStatus();
        if (status.getPeriod () == null) {
            System.out.println("Input zone status/period is null");
            return LXFanMode.FANMODEERROR;
        }

        return status.getPeriod ().getFanMode ();
    }
    
    /**
     * Returns null when no zone has this id; a zone that exists may still return a null config.
     */
    public static final LXZoneConfig getZoneConfig(int zoneId, LXZonesWrapper wrapper) {
        LXZones zone = findZoneById(zoneId, wrapper);
        if (zone == null) {
            System.out.println("zone with id " + zoneId + " is null");
            return null;
        } else {
            return zone.getConfig();
        }
    }

    /**
     * Returns the zone's temperature deadband in the given unit,
     * or the default deadband if it is not set
     */
    public static Double getTemperatureDeadband(LXZoneConfig zClimate, LXTemperatureUnit uiUnits) {
        
        // Fahrenheit reads getTemperatureDeadband and Celsius reads getTemperatureDeadbandC. A
        // null config, an unmatched unit or an unset field gives 3.0 whatever the unit. For
        // example, a Celsius request with only the Fahrenheit deadband set returns 3.0.
        if (zClimate != null) {
            if (uiUnits == LXTemperatureUnit.TEMPERATUREUNITF) {
                if (zClimate.getTemperatureDeadband() != null) {
                    return zClimate.getTemperatureDeadband();
                }
            } else if (uiUnits == LXTemperatureUnit.TEMPERATUREUNITC) {
                if (zClimate.getTemperatureDeadbandC() != null) {
                    return zClimate.getTemperatureDeadbandC();
                }
            }
        }
        
        System.out.println("LXCCZoning: DeadBand was null, passing default value");
        return FAHRENHEIT_DEFAULT_DEADBAND;
    }
}
