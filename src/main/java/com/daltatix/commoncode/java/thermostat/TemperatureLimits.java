package com.daltatix.commoncode.java.thermostat;

/**
 * Static class for thermostat temperature limits.
 */
public class TemperatureLimits
{
    public static double FREEZING_F = 32;

    public static double FREEZING_C = 0;

    /**
     * Inclusive bounds on the Fahrenheit equivalent, as checked by Temperature.isInRange.
     */
    public static double MIN_TEMP = -150.0;

    public static double MAX_TEMP = 250.0;
}
