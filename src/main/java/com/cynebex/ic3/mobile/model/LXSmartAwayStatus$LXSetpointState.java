package com.cynebex.ic3.mobile.model;

/**
 * Maps wire strings to constants. toString returns the wire string, such as "home", not the
 * constant name.
 */
public enum LXSmartAwayStatus$LXSetpointState {
    SETPOINTSTATEHOME("home"),
    SETPOINTSTATETRANSITION("transition"),
    SETPOINTSTATEAWAY("away"),
    SETPOINTSTATEERROR("error");

    protected String strValue;

    private LXSmartAwayStatus$LXSetpointState(String str) {
        this.strValue = str;
    }

    /**
     * The match is exact and case-sensitive; null or an unknown value such as "Home" returns null.
     */
    public static LXSmartAwayStatus$LXSetpointState fromString(String str) {
        if (str != null) {
            for (LXSmartAwayStatus$LXSetpointState state : LXSmartAwayStatus$LXSetpointState.values()) {
                if (str.equals(state.strValue))
                    return state;
            }
        }

        return null;
    }

    public static String getString(LXSmartAwayStatus$LXSetpointState state) {
        return (state != null) ? state.strValue : null;
    }

    @Override
    public String toString() {
        return this.strValue;
    }

}
