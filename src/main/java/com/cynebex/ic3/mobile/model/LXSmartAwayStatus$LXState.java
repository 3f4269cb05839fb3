package com.cynebex.ic3.mobile.model;

/**
 * The wire strings contain spaces, such as "enabled active". toString returns them, not the
 * constant name.
 */
public enum LXSmartAwayStatus$LXState {
    STATEDISABLED("disabled"),
    STATEENABLEDINACTIVE("enabled inactive"),
    STATEENABLEDACTIVE("enabled active"),
    STATEENABLEDCANCELLED("enabled cancelled"),
    STATEENABLEDSUSPENDED("enabled suspended"),
    STATEERROR("error");

    protected String strValue;

    private LXSmartAwayStatus$LXState(String str) {
        this.strValue = str;
    }

    /**
     * The match is exact and case-sensitive; null, an unknown value or a different spacing returns
     * null.
     */
    public static LXSmartAwayStatus$LXState fromString(String str) {
        if (str != null) {
            for (LXSmartAwayStatus$LXState state : LXSmartAwayStatus$LXState.values()) {
                if (str.equals(state.strValue))
                    return state;
            }
        }

        return null;
    }

    public static String getString(LXSmartAwayStatus$LXState state) {
        return (state != null) ? state.strValue : null;
    }

    @Override
    public String toString() {
        return this.strValue;
    }

}
