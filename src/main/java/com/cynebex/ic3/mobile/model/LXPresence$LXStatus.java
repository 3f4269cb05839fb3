package com.cynebex.ic3.mobile.model;

/**
 * Presence states, each paired with the exact string used in JSON.
 */
public enum LXPresence$LXStatus {
    STATUSONLINE("online"),
    STATUSOFFLINE("offline"),
    STATUSUNKNOWN("unknown"),
    STATUSERROR("error");

    protected String strValue;

    LXPresence$LXStatus(String newStrValue) {
        this.strValue = newStrValue;
    }

    /**
     * Case-sensitive exact match on the wire string. Null or unmatched input returns null rather
     * than a default.
     */
    public static LXPresence$LXStatus fromString(String newStrValue) {
        LXPresence$LXStatus retVal = null;

        if (newStrValue != null) {
            for (LXPresence$LXStatus obj : LXPresence$LXStatus.values()) {
                if (newStrValue.equals(obj.strValue)) {
                    retVal = obj;
                    break;
                }
            }
        }

        return retVal;
    }

    public static String getString(LXPresence$LXStatus obj) {
        String retVal = null;

        if (obj != null) {
            retVal = obj.strValue;
        }

        return retVal;
    }

    /**
     * Returns the wire string, so string concatenation and logging show "offline", not the
     * constant name.
     */
    @Override
    public String toString() {
        return strValue;
    }
}
