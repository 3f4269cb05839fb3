package com.cynebex.ic3.mobile.model;

/**
 * Air quality level as carried in JSON. The constructor string, not the constant name, is the wire
 * value.
 */
public enum LXWeatherEnv$LXAirQuality {
    AIRQUALITYHAZARDOUS("hazardous"),
    AIRQUALITYVERYUNHEALTHY("very unhealthy"),
    AIRQUALITYUNHEALTHY("unhealthy"),
    AIRQUALITYUNHEALTHYSENSITIVE("unhealthy sensitive"),
    AIRQUALITYMODERATE("moderate"),
    AIRQUALITYGOOD("good"),
    AIRQUALITYERROR("error");

    protected String strValue;

    private LXWeatherEnv$LXAirQuality(String strValue) {
        this.strValue = strValue;
    }

    /**
     * Exact, case-sensitive match on the wire string. Null or unknown input returns null, so
     * "Good" yields null.
     */
    public static LXWeatherEnv$LXAirQuality fromString(String value) {
        LXWeatherEnv$LXAirQuality type = null;
        if (value != null) {
            for (LXWeatherEnv$LXAirQuality t : LXWeatherEnv$LXAirQuality.values()) {
                if (value.equals(t.strValue)) {
                    type = t;
                    break;
                }
            }
        }
        return type;
    }

    public static String getString(LXWeatherEnv$LXAirQuality type) {
        return (type != null ? type.strValue : null);
    }

    /**
     * Returns the wire string, so valueOf(toString()) fails; use fromString instead.
     */
    @Override
    public String toString() {
        return strValue;
    }
}
