package com.cynebex.ic3.mobile.model;

/**
 * Grass level as carried in JSON. The constructor string, not the constant name, is the wire
 * value.
 */
public enum LXWeatherEnv$LXGrass {
    GRASSLOW("low"),
    GRASSMODERATE("moderate"),
    GRASSHIGH("high"),
    GRASSVERYHIGH("very high"),
    GRASSEXTREME("extreme"),
    GRASSERROR("error");

    protected String strValue;

    private LXWeatherEnv$LXGrass(String strValue) {
        this.strValue = strValue;
    }

    /**
     * Case-sensitive match on the wire string. Null or unrecognised input returns null, so "Very
     * High" yields null.
     */
    public static LXWeatherEnv$LXGrass fromString(String value) {
        LXWeatherEnv$LXGrass type = null;
        if (value != null) {
            for (LXWeatherEnv$LXGrass t : LXWeatherEnv$LXGrass.values()) {
                if (value.equals(t.strValue)) {
                    type = t;
                    break;
                }
            }
        }
        return type;
    }

    public static String getString(LXWeatherEnv$LXGrass type) {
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
