package com.daltatix.commoncode.java.thermostat;

import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;

/**
 * A temperature that uses the Celsius freezing point as its offset.
 */
public class CelsiusTemperature extends Temperature
{
    public CelsiusTemperature()
    {
        // With offset 0, Celsius input is stored scaled only, e.g. 20 C is stored as 36 and read
        // back as 20.
        super(TemperatureLimits.FREEZING_C);
    }

    public CelsiusTemperature(double inTemperature, LXTemperatureUnit unit)
    {
        super(inTemperature, TemperatureLimits.FREEZING_C, unit);
    }
}
