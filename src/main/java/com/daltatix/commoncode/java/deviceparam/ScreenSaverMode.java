package com.daltatix.commoncode.java.deviceparam;

/**
 * Enumerations for the values for the screen saver modes, used by
 * lx_parameter_id_screen_saver in ParameterRegistry
 */
public enum ScreenSaverMode
{
    /**
     * Codes index the option list and key the mode lookup in ParameterRegistry.
     */
    OFF(0), WEATHER(1), POWER_SAVE(2), PICTURE(3);

    private int code;

    ScreenSaverMode(int code)
    {
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }
}
