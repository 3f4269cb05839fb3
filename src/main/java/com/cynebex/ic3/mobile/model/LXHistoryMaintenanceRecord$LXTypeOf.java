package com.cynebex.ic3.mobile.model;

/**
 * Record kinds keyed by their JSON strings. toString returns the JSON string, which toJson writes.
 */
public enum LXHistoryMaintenanceRecord$LXTypeOf {
    TYPEOFUPDATE("update"),
    TYPEOFINSTALLATION("installation"),
    TYPEOFMANUAL("manual"),
    TYPEOFERROR("error");

    protected String strValue;

    @Override
    public String toString() {
        return this.strValue;
    }

    /**
     * Exact, case-sensitive match. Returns null for null or unknown input, never TYPEOFERROR.
     */
    public static LXHistoryMaintenanceRecord$LXTypeOf fromString(String value) {
        if (value != null) {
            LXHistoryMaintenanceRecord$LXTypeOf[] allValues = LXHistoryMaintenanceRecord$LXTypeOf.values();
            int count = allValues.length;
            int index = 0;
            while (index < count) {
                LXHistoryMaintenanceRecord$LXTypeOf enumValue = allValues[index];
                if (value.equals(enumValue.strValue)) {
                    return enumValue;
                }
                ++index;
            }
        }
        return null;
    }

    public static String getString(LXHistoryMaintenanceRecord$LXTypeOf enumValue) {
        return enumValue != null ? enumValue.strValue : null;
    }

    private LXHistoryMaintenanceRecord$LXTypeOf(String value) {
        this.strValue = value;
    }
}
