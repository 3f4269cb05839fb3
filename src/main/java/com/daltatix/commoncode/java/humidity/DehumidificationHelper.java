/*
 * Reads humidity settings from period, zone and system configuration objects, falling back to
 * fixed values when an object or field is null. It also moves a period's low and high humidity
 * setpoints so the zone deadband stays between them, and decides from the system options whether
 * enhanced dehumidification is offered and active. The clamp methods use the null-safe getters for
 * their starting setpoints, deadband and bounds, so a missing zone config gives a deadband and
 * bounds of 0.0. Overcooling is stored once per temperature unit, and the setter writes both units
 * together so either getter finds a value afterwards.
 */
package com.daltatix.commoncode.java.humidity;

import com.cynebex.ic3.mobile.model.LXPeriod;
import com.cynebex.ic3.mobile.model.LXSysParamRange;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemOptions;
import com.cynebex.ic3.mobile.model.LXSystemStatus;
import com.cynebex.ic3.mobile.model.LXZoneConfig;
import com.daltatix.commoncode.java.help.DehumidifierSupport;
import com.daltatix.commoncode.java.help.Feature;
import com.daltatix.commoncode.java.help.FeatureAvailability;
import com.daltatix.commoncode.java.deviceparam.EquipmentMapper;
import com.daltatix.commoncode.java.thermostat.CelsiusTemperature;
import com.daltatix.commoncode.java.thermostat.ThermostatUtil;

public class DehumidificationHelper {

    /**
     * Falls back to HUMIDITYMODEOFF when the period or its mode is missing, so callers never get
     * null; the getters down to getDehumidificationOption use the same null check with 0.0 or
     * false as the fallback.
     */
    public static LXPeriod.LXHumidityMode getPeriodHumidityMode(LXPeriod period) {
        LXPeriod.LXHumidityMode defaultValue = LXPeriod.LXHumidityMode.HUMIDITYMODEOFF;
        if (period == null || period.getHumidityMode() == null) {
            return defaultValue;
        }
        return period.getHumidityMode();
    }

    /**
     * A missing deadband yields 0.0, which lets the clamp methods below set the low and high
     * setpoints equal to each other.
     */
    public static Double getHumidityDeadband(LXZoneConfig zoneConfig) {
        Double defaultValue = 0.0;
        if (zoneConfig == null || zoneConfig.getHumidityDeadband() == null) {
            return defaultValue;
        }
        return zoneConfig.getHumidityDeadband();
    }

    /**
     * The low (humidification) setpoint is the period's husp value and the high (dehumidification)
     * one below is its desp value; clampHumidityPeriodDown and clampHumidityPeriodUp write back
     * these same two fields.
     */
    public static Double getHumiditySetpointLow(LXPeriod period) {
        Double defaultValue = 0.0;
        if (period == null || period.getHusp() == null) {
            return defaultValue;
        }
        return period.getHusp();
    }

    public static Double getHumiditySetpointHigh(LXPeriod period) {
        Double defaultValue = 0.0;
        if (period == null || period.getDesp() == null) {
            return defaultValue;
        }
        return period.getDesp();
    }

    /**
     * Of the four zone bounds that follow, the clamp methods in this class read only the minimum
     * humidification setpoint, as the floor, and the maximum dehumidification setpoint, as the
     * ceiling.
     */
    public static Double getMinHumiditySetpoint(LXZoneConfig zoneConfig) {
        Double defaultValue = 0.0;
        if (zoneConfig == null || zoneConfig.getMinHumSp() == null) {
            return defaultValue;
        }
        return zoneConfig.getMinHumSp();
    }

    public static Double getMaxHumiditySetpoint(LXZoneConfig zoneConfig) {
        Double defaultValue = 0.0;
        if (zoneConfig == null || zoneConfig.getMaxHumSp() == null) {
            return defaultValue;
        }
        return zoneConfig.getMaxHumSp();
    }

    public static Double getMaxDehumiditySetpoint(LXZoneConfig zoneConfig) {
        Double defaultValue = 0.0;
        if (zoneConfig == null || zoneConfig.getMaxDehumSp() == null) {
            return defaultValue;
        }
        return zoneConfig.getMaxDehumSp();
    }

    public static Double getMinDehumiditySetpoint(LXZoneConfig zoneConfig) {
        Double defaultValue = 0.0;
        if (zoneConfig == null || zoneConfig.getMinDehumSp() == null) {
            return defaultValue;
        }
        return zoneConfig.getMinDehumSp();
    }

    public static Boolean getHumidificationOption(LXZoneConfig zoneConfig) {
        Boolean defaultValue = false;
        if (zoneConfig == null || zoneConfig.getHumidificationOption() == null) {
            return defaultValue;
        }
        return zoneConfig.getHumidificationOption();
    }

    public static Boolean getDehumidificationOption(LXZoneConfig zoneConfig) {
        Boolean defaultValue = false;
        if (zoneConfig == null || zoneConfig.getDehumidificationOption() == null) {
            return defaultValue;
        }
        return zoneConfig.getDehumidificationOption();
    }

    /**
     * The period getter falls back to an off mode, but this getter and the dehumidification one
     * below fall back to their ERROR constant when the config or mode is missing.
     */
    public static LXSystemConfig.LXHumidificationMode getHumidificationModeOrDefault(LXSystemConfig systemConfig) {
        LXSystemConfig.LXHumidificationMode defaultValue = LXSystemConfig.LXHumidificationMode.HUMIDIFICATIONMODEERROR;
        if (systemConfig == null || systemConfig.getHumidificationMode() == null) {
            return defaultValue;
        }
        return systemConfig.getHumidificationMode();
    }

    public static LXSystemConfig.LXDehumidificationMode getDehumidificationModeOrDefault(LXSystemConfig systemConfig) {
        LXSystemConfig.LXDehumidificationMode defaultValue = LXSystemConfig.LXDehumidificationMode.DEHUMIDIFICATIONMODEERROR;
        if (systemConfig == null || systemConfig.getDehumidificationMode() == null) {
            return defaultValue;
        }
        return systemConfig.getDehumidificationMode();
    }

    /**
     * Sets the high (dehumidification) setpoint to the given target and moves the low
     * (humidification) setpoint down when needed to keep the deadband, not going below
     * the zone's minimum humidification setpoint.
     * @param period
     * @param zoneConfig
     * @param lowerTarget
     * @return
     */
    public static LXPeriod clampHumidityPeriodDown(LXPeriod period, LXZoneConfig zoneConfig, Double lowerTarget) {
        // The period must be non-null: the getters tolerate null, but the setters at the end are
        // called on it directly. lowerTarget must be non-null too, since it is unboxed in the
        // comparisons.
        Double startingLow = getHumiditySetpointLow(period);
        Double deadband = getHumidityDeadband(zoneConfig);
        Double lowerBound = getMinHumiditySetpoint(zoneConfig);
        Double newLowBound = startingLow;
        Double newTopTarget = lowerTarget;
        // With low 40, deadband 5 and minimum 20: a target of 50 keeps low at 40 (50 ≥ 45); 42
        // moves low to 37; 22 would need 17, below 20, so low becomes 20 and high 25.
        if(lowerTarget >= (startingLow + deadband)) {
            // Previous low setpoint still leaves room for the deadband.
            // NO CHANGE.
        } else if(lowerTarget - deadband >= lowerBound) {
            // Move the low setpoint down to keep the deadband.
            newLowBound = lowerTarget - deadband;
            newTopTarget = lowerTarget;
        } else {
            // Out of range, set to minimum values
            newTopTarget = lowerBound + deadband;
            newLowBound = lowerBound;
        }

        // Both fields are written in every branch, so a period with no low setpoint has the 0.0
        // fallback written back to husp whenever the first branch is taken.
        period.setHusp(newLowBound);
        period.setDesp(newTopTarget);

        return period;
    }

    /**
     * Sets the low (humidification) setpoint to the given target and moves the high
     * (dehumidification) setpoint up when needed to keep the deadband, not going above
     * the zone's maximum dehumidification setpoint.
     * @param period
     * @param zoneConfig
     * @param upperTarget
     * @return
     */
    public static LXPeriod clampHumidityPeriodUp(LXPeriod period, LXZoneConfig zoneConfig, Double upperTarget) {
        // Mirrors clampHumidityPeriodDown: the low setpoint takes the target and the high one
        // moves up, capped by the zone's maximum dehumidification setpoint. The same non-null
        // preconditions on period and the target apply.
        Double startingHigh = getHumiditySetpointHigh(period);
        Double deadband = getHumidityDeadband(zoneConfig);
        Double upperBound = getMaxDehumiditySetpoint(zoneConfig);
        Double newLowTarget = upperTarget;
        Double newUpperBound = startingHigh;
        // With high 60, deadband 5 and maximum 80: a target of 50 leaves high at 60 (50 ≤ 55); 58
        // raises high to 63; 78 would need 83, above 80, so high becomes 80 and low 75.
        if(upperTarget <= startingHigh - deadband) {
            // Previous high setpoint still leaves room for the deadband.
            // NO CHANGE.
        } else if(upperTarget + deadband <= upperBound) {
            // Move the high setpoint up to keep the deadband.
            newUpperBound = upperTarget + deadband;
        } else {
            // Out of range, set to maximum values
            newLowTarget = upperBound - deadband;
            newUpperBound = upperBound;
        }
        period.setHusp(newLowTarget);
        period.setDesp(newUpperBound);

        return period;
    }

    /**
     * Tells if outdoor unit is ready to support enhanced dehumidification mode.
     * @param systemOptions
     * @return
     */
    public static Boolean isOutdoorUnitReady(final LXSystemOptions systemOptions) {
        // Ready only when the outdoor unit reports communicating and its staging value is exactly
        // 0; null options or either null field gives false.
        if (systemOptions != null &&
                systemOptions.getOutdoorUnitCommunicating() != null && systemOptions.getOutdoorUnitCommunicating() &&
                systemOptions.getOutdoorUnitStaging() != null && systemOptions.getOutdoorUnitStaging().intValue() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Null options, or any other case where isOutdoorUnitReady is false, return MAX_SUPPORTED.
     */
    public static DehumidifierSupport getDehumidSupportLevel(LXSystemOptions systemOptions, LXSystemStatus systemStatus) {
        // Enhanced mode is offered when the outdoor unit is ready.
        if (isOutdoorUnitReady(systemOptions)) {
            return DehumidifierSupport.ENHANCED_DEHUM_SUPPORTED;
        }
        return DehumidifierSupport.MAX_SUPPORTED;
    }

    /**
     * Only the two listed dehumidifier types count; null options, a null type or any other type
     * give false.
     */
    public static Boolean hasEnhancedDehumidifier(LXSystemOptions systemOptions) {
        if (systemOptions != null && systemOptions.getDehumidifierType() != null &&
                (systemOptions.getDehumidifierType().equals(LXSystemOptions.LXDehumidifierType.DEHUMIDIFIERTYPEHUMIDITROL) ||
                        systemOptions.getDehumidifierType().equals(LXSystemOptions.LXDehumidifierType.DEHUMIDIFIERTYPEAUXILIARY))) {
            return true;  // support in the hardware
        }
        return false;
    }

    /**
     * Active needs both checks: the product type derived from the options must support the
     * enhanced dehumidification feature, and hasEnhancedDehumidifier must be false, so a system
     * with either listed dehumidifier type is never active.
     */
    public static Boolean isEnhancedDehumidificationActive(LXSystemOptions systemOptions) {
        if (FeatureAvailability.supports(EquipmentMapper.productTypeFromOptions(systemOptions), Feature.ENHANCED_DEHUMIDIFICATION)) {
            return !hasEnhancedDehumidifier(systemOptions);  // active only without a dedicated dehumidifier
        }
        return false;  // feature not supported by the product
    }

    /**
     * Unlike isEnhancedDehumidificationActive, this skips the product feature check and is true
     * whenever neither listed dehumidifier type is present.
     */
    public static Boolean isEnhancedDehumidificationInactive(LXSystemOptions systemOptions) {
        return !hasEnhancedDehumidifier(systemOptions);
    }

    /**
     * Returns the stored value for the requested unit. A null config, a null unit, any other unit
     * constant or an unset value gives null, which hasEnhancedDehumidificationOvercooling reads as
     * absent.
     */
    public static Double getEnhancedDehumidificationOvercooling(LXSystemConfig systemConfig, LXSystemConfig.LXTemperatureUnit unit) {
        if (systemConfig != null && unit != null) {
            switch (unit) {
                case TEMPERATUREUNITC:
                    return systemConfig.getEnhancedDehumidificationOvercoolingC();
                case TEMPERATUREUNITF:
                    return systemConfig.getEnhancedDehumidificationOvercoolingF();
            }
        }
        return null;
    }

    /**
     * The allowed range comes from the options entry for the unit; null when the options, unit or
     * entry is missing, which sends the min and max getters to their fallbacks.
     */
    private static LXSysParamRange getOvercoolingRange(LXSystemOptions systemOptions, LXSystemConfig.LXTemperatureUnit unit) {
        if (systemOptions != null && unit != null) {
            switch (unit) {
                case TEMPERATUREUNITC:
                    if (systemOptions.getEnhancedDehumidificationOvercoolingC() != null) {
                        return systemOptions.getEnhancedDehumidificationOvercoolingC().getRange();
                    }
                    break;
                case TEMPERATUREUNITF:
                    if (systemOptions.getEnhancedDehumidificationOvercoolingF() != null) {
                        return systemOptions.getEnhancedDehumidificationOvercoolingF().getRange();
                    }
                    break;
            }
        }
        return null;
    }

    /**
     * With a range from the options its min is returned; without one the result is 0.0 whatever
     * the unit.
     */
    public static Double getOvercoolingMin(LXSystemOptions systemOptions, LXSystemConfig.LXTemperatureUnit unit) {
        Double result;
        LXSysParamRange overcoolingRange = getOvercoolingRange(systemOptions, unit);
        if (overcoolingRange != null) {
            result = overcoolingRange.getMin();
        } else if (unit != null && unit == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC) {
            result = 0.0;  // Celsius
        } else {
            result = 0.0;  // Fahrenheit
        }
        return result;
    }

    /**
     * Without a range from the options, Celsius falls back to 2.0 and any other or null unit falls
     * back to 4.0.
     */
    public static Double getOvercoolingMax(LXSystemOptions systemOptions, LXSystemConfig.LXTemperatureUnit unit) {
        Double result;
        LXSysParamRange overcoolingRange = getOvercoolingRange(systemOptions, unit);
        if (overcoolingRange != null) {
            result = overcoolingRange.getMax();
        } else if (unit != null && unit == LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC) {
            result = 2.0;  // Celsius
        } else {
            result = 4.0;  // Fahrenheit
        }
        return result;
    }

    public static boolean hasEnhancedDehumidificationOvercooling(LXSystemConfig systemConfig, LXSystemConfig.LXTemperatureUnit unit) {
        /* Having a value in the systemConfig for the given unit is taken as sufficient.
         */
        return getEnhancedDehumidificationOvercooling(systemConfig, unit) != null;
    }

    /**
     * Writes the value under the given unit and a CelsiusTemperature conversion of it under the
     * other unit, so both stored fields describe the same setting. A null unit leaves the config
     * untouched.
     */
    public static void setEnhancedDehumidificationOvercooling(LXSystemConfig systemConfig, Double value, LXSystemConfig.LXTemperatureUnit unit) {
        if (systemConfig == null) {
            systemConfig = new LXSystemConfig();
        }
        if (unit != null) {
            switch(unit) {
                case TEMPERATUREUNITC:
                    systemConfig.setEnhancedDehumidificationOvercoolingC(value);
                    systemConfig.setEnhancedDehumidificationOvercoolingF(new CelsiusTemperature(value, LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC).getTemperature(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITF));
                    break;
                case TEMPERATUREUNITF:
                    systemConfig.setEnhancedDehumidificationOvercoolingF(value);
                    systemConfig.setEnhancedDehumidificationOvercoolingC(new CelsiusTemperature(value, unit).getTemperature(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC));
                    break;
            }
        }
    }

    /**
     * Support depends solely on whether ThermostatUtil finds an outdoor temperature for the
     * system.
     */
    public static boolean isSystemSupported(final LXSystem system) {
        return ThermostatUtil.hasOutdoorTemperature(system);
    }
}
