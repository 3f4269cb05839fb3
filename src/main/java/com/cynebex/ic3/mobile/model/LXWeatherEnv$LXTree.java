package com.cynebex.ic3.mobile.model;

/**
 * Tree level as carried in JSON. The constructor string is the wire value.
 */
public enum LXWeatherEnv$LXTree {
    TREELOW("low"),
    TREEMODERATE("moderate"),
    TREEHIGH("high"),
    TREEVERYHIGH("very high"),
    TREEEXTREME("extreme"),
    TREEERROR("error");

    protected String strValue;

    private LXWeatherEnv$LXTree(String strValue) {
        this.strValue = strValue;
    }

    /**
     * Case-sensitive match on the wire string. Null or unrecognised input returns null, so "LOW"
     * yields null.
     */
    public static LXWeatherEnv$LXTree fromString(String value) {
        LXWeatherEnv$LXTree type = null;
        if (value != null) {
            for (LXWeatherEnv$LXTree t : LXWeatherEnv$LXTree.values()) {
                if (value.equals(t.strValue)) {
                    type = t;
                    break;
                }
            }
        }
        return type;
    }

    public static String getString(LXWeatherEnv$LXTree type) {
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
