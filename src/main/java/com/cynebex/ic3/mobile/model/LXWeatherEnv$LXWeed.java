package com.cynebex.ic3.mobile.model;

/**
 * Weed level as carried in JSON. The constructor string is the wire value.
 */
public enum LXWeatherEnv$LXWeed {
    WEEDLOW("low"),
    WEEDMODERATE("moderate"),
    WEEDHIGH("high"),
    WEEDVERYHIGH("very high"),
    WEEDEXTREME("extreme"),
    WEEDERROR("error");

    protected String strValue;

    private LXWeatherEnv$LXWeed(String strValue) {
        this.strValue = strValue;
    }

    /**
     * Case-sensitive match on the wire string. Null or unrecognised input returns null, so
     * "Moderate" yields null.
     */
    public static LXWeatherEnv$LXWeed fromString(String value) {
        LXWeatherEnv$LXWeed type = null;
        if (value != null) {
            for (LXWeatherEnv$LXWeed t : LXWeatherEnv$LXWeed.values()) {
                if (value.equals(t.strValue)) {
                    type = t;
                    break;
                }
            }
        }
        return type;
    }

    public static String getString(LXWeatherEnv$LXWeed type) {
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
