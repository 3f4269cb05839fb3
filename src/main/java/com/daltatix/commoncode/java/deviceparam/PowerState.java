package com.daltatix.commoncode.java.deviceparam;

/**
 * Enumerations for the tstat's power state
 */
public enum PowerState
{
    /**
     * Codes double as option list indexes in ParameterRegistry, so keep them 0-based.
     */
    AWAKE(0), ASLEEP(1);

    private int code;

    PowerState(int code)
    {
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }
}
