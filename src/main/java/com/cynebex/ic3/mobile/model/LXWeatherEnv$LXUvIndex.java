package com.cynebex.ic3.mobile.model;

/**
 * UV index level as carried in JSON. The constructor string, not the constant name, is the wire
 * value.
 */
public enum LXWeatherEnv$LXUvIndex {
    UVINDEXLOW("low"),
    UVINDEXMODERATE("moderate"),
    UVINDEXHIGH("high"),
    UVINDEXVERYHIGH("very high"),
    UVINDEXEXTREME("extreme"),
    UVINDEXERROR("error");

    protected String strValue;

    private LXWeatherEnv$LXUvIndex(String strValue) {
        this.strValue = strValue;
    }

    /**
     * Case-sensitive match on the wire string. Null or unrecognised input returns null, so
     * "Extreme" yields null.
     */
    public static LXWeatherEnv$LXUvIndex fromString(String value) {
        LXWeatherEnv$LXUvIndex type = null;
        if (value != null) {
            for (LXWeatherEnv$LXUvIndex t : LXWeatherEnv$LXUvIndex.values()) {
                if (value.equals(t.strValue)) {
                    type = t;
                    break;
                }
            }
        }
        return type;
    }

    public static String getString(LXWeatherEnv$LXUvIndex type) {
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
