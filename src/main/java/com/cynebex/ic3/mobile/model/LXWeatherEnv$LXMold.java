package com.cynebex.ic3.mobile.model;

/**
 * Mold level as carried in JSON. The constructor string is the wire value.
 */
public enum LXWeatherEnv$LXMold {
    MOLDLOW("low"),
    MOLDMODERATE("moderate"),
    MOLDHIGH("high"),
    MOLDVERYHIGH("very high"),
    MOLDEXTREME("extreme"),
    MOLDERROR("error");

    protected String strValue;

    private LXWeatherEnv$LXMold(String strValue) {
        this.strValue = strValue;
    }

    /**
     * Case-sensitive match on the wire string. Null or unrecognised input returns null, so "High"
     * yields null.
     */
    public static LXWeatherEnv$LXMold fromString(String value) {
        LXWeatherEnv$LXMold type = null;
        if (value != null) {
            for (LXWeatherEnv$LXMold t : LXWeatherEnv$LXMold.values()) {
                if (value.equals(t.strValue)) {
                    type = t;
                    break;
                }
            }
        }
        return type;
    }

    public static String getString(LXWeatherEnv$LXMold type) {
        return (type != null ? type.strValue : null);
    }

    /**
     * Gives the wire string, not the constant name; pair it with fromString rather than valueOf.
     */
    @Override
    public String toString() {
        return strValue;
    }
}
