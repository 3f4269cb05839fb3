package com.daltatix.commoncode.java.deviceparam;

/**
 * Enumerations for the values of Outdoor Temperature Source, used by
 * ParameterRegistry
 */
public enum OutdoorTempSource
{
    OFF(0), INTERNET(1), SENSOR(2);

    private int code;

    OutdoorTempSource(int code)
    {
        this.code = code;
    }

    /**
     * Returns a boxed Integer, unlike the int getters of the sibling enums.
     */
    public Integer getCode()
    {
        return code;
    }
}
