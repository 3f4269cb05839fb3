package com.daltatix.commoncode.java.deviceparam;

/**
 * Enumerations for the values of the screen lock state, used by
 * lx_parameter_id_screen_locked in ParameterRegistry
 */
public enum ScreenLockState
{
    /**
     * Codes double as option list indexes in ParameterRegistry, so keep them 0-based and
     * contiguous.
     */
    UNLOCKED(0), PARTIALLY(1), LOCKED(2);

    private int code;

    ScreenLockState(int code)
    {
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }
}
