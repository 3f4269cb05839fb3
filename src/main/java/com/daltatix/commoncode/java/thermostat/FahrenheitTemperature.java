package com.daltatix.commoncode.java.thermostat;

import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;

/**
 * Instances of this class represent temperatures that are stored internally as
 * Fahrenheit. If instantiated with Celsius temperatures, it converts them to
 * Fahrenheit immediately upon instantiation.
 */
public class FahrenheitTemperature extends Temperature
{
    public FahrenheitTemperature()
    {
        // With offset 32, 20 C is stored as 68.
        super(TemperatureLimits.FREEZING_F);
    }

    public FahrenheitTemperature(double inTemperature, LXTemperatureUnit unit)
    {
        super(inTemperature, TemperatureLimits.FREEZING_F, unit);
    }
    
    /**
     * Throws IllegalStateException if the no-argument constructor was used and no temperature was
     * set afterwards.
     */
    public double getFahrenheit()
    {
    	return this.getTemperature(LXTemperatureUnit.TEMPERATUREUNITF);
    }
}
