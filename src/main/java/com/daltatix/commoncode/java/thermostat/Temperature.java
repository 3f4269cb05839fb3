package com.daltatix.commoncode.java.thermostat;

import com.cynebex.ic3.mobile.model.LXSystemConfig.LXTemperatureUnit;

/**
 * Instances of this class represent temperatures that are stored internally as
 * Fahrenheit. If instantiated with Celsius temperatures, it converts them to
 * Fahrenheit immediately upon instantiation.
 */
public class Temperature
{
    /**
     * If set to false, client will not be able to extract the temperature until
     * one of the 'set' functions are successfully called
     */
    private boolean valid = false;

    /** Offset from 0 Celsius in Fahrenheit */
    private double offset;

    /** Amount of degrees in Fahrenheit */
    private double value;

    /**
     * Starts invalid: getTemperature and getRounded throw, and format returns "--", until setTemperature
     * is called.
     */
    public Temperature(double offset)
    {
        valid = false;
        this.offset = offset;
    }

    public Temperature(double inTemperature, double offset, LXTemperatureUnit unit)
    {
        // Throws if the Fahrenheit equivalent lies outside the limits.
        if (!isInRange(inTemperature, offset, unit))
        {
            throw new IllegalArgumentException("Supplied temperature out of range");
        }

        valid = true;
        this.offset = offset;

        switch (unit)
        {
        case TEMPERATUREUNITF:
            this.value = inTemperature;
            break;
        case TEMPERATUREUNITC:
            // Scaled first, then offset added, e.g. 20 C with offset 32 is 20 * 9 / 5 + 32 = 68.
            this.value = inTemperature * 9 / 5 + this.offset;
        }
    }

    /**
     * Celsius input is checked after conversion with the given offset. Both limits are inclusive.
     */
    private boolean isInRange(double inTemperature, double offset, LXTemperatureUnit unit)
    {
        switch (unit)
        {
        case TEMPERATUREUNITF:
            if (inTemperature >= TemperatureLimits.MIN_TEMP && inTemperature <= TemperatureLimits.MAX_TEMP)
            {
                return true;
            }
            break;
        case TEMPERATUREUNITC:
            double value = inTemperature * 9 / 5 + offset;
            if (value >= TemperatureLimits.MIN_TEMP && value <= TemperatureLimits.MAX_TEMP)
            {
                return true;
            }
            break;
        }

        return false;
    }

    public String format(LXTemperatureUnit unit)
    {
        String tempValue = null;

        if (!valid)
        {
            tempValue = "--";
        }
        else
        {
            switch (unit)
            {
            case TEMPERATUREUNITF:
                tempValue = String.format("%.2f", value);
                break;
            case TEMPERATUREUNITC:
                // Inverse of the stored conversion, e.g. (68 - 32) * 5 / 9 = 20.
                tempValue = String.format("%.2f", (value - this.offset) * 5 / 9);
                break;
            }
        }

        return tempValue;
    }

    public void setTemperature(double inTemperature, LXTemperatureUnit unit)
    {
        // An out-of-range value is only logged. It is still stored and marked valid.
        if (!isInRange(inTemperature, this.offset, unit))
        {
            System.out.println("LXBaseTemperature: Supplied temperature out of acceptable range");
        }

        this.valid = true;

        switch (unit)
        {
        case TEMPERATUREUNITF:
            this.value = inTemperature;
            break;
        case TEMPERATUREUNITC:
            this.value = inTemperature * 9 / 5 + this.offset;
            break;
        }
    }

    public double getTemperature(LXTemperatureUnit unit)
    {
        if (!valid)
            throw new IllegalStateException("Temperature is invalid");

        double tempValue = 0.0;

        switch (unit)
        {
        case TEMPERATUREUNITF:
            tempValue = this.value;
            break;
        case TEMPERATUREUNITC:
            tempValue = (value - this.offset) * 5 / 9;
            break;
        }

        return tempValue;
    }

    public double getRounded(LXTemperatureUnit unit)
    {
        if (!valid)
            throw new IllegalStateException("Temperature is invalid");

        double tempValue = 0.0;

        switch (unit)
        {
        case TEMPERATUREUNITF:
            tempValue = Math.round(value);
            break;
        case TEMPERATUREUNITC:
            // Converts into Celsius with 0.5 degree precision
            tempValue = Math.round((value - this.offset) * 5 / 9 * 2) / 2.0;
            break;
        }

        return tempValue;
    }
}
