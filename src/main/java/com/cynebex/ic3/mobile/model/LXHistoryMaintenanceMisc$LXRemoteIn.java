package com.cynebex.ic3.mobile.model;

/**
 * Remote direction values keyed by their JSON strings. toString returns that string for
 * serialization.
 */
public enum LXHistoryMaintenanceMisc$LXRemoteIn {
    REMOTEINOUT("out"),
    REMOTEININ("in"),
    REMOTEINERROR("error");

    protected String strValue;

    @Override
    public String toString() {
        return this.strValue;
    }

    /**
     * Case-sensitive lookup. Null or unmatched input returns null, not REMOTEINERROR.
     */
    public static LXHistoryMaintenanceMisc$LXRemoteIn fromString(String value) {
        if (value != null) {
            LXHistoryMaintenanceMisc$LXRemoteIn[] allValues = LXHistoryMaintenanceMisc$LXRemoteIn.values();
            int count = allValues.length;
            int index = 0;
            while (index < count) {
                LXHistoryMaintenanceMisc$LXRemoteIn enumValue = allValues[index];
                if (value.equals(enumValue.strValue)) {
                    return enumValue;
                }
                ++index;
            }
        }
        return null;
    }

    public static String getString(LXHistoryMaintenanceMisc$LXRemoteIn enumValue) {
        return enumValue != null ? enumValue.strValue : null;
    }

    private LXHistoryMaintenanceMisc$LXRemoteIn(String value) {
        this.strValue = value;
    }
}
