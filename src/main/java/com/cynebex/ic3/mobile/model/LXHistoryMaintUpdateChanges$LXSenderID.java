package com.cynebex.ic3.mobile.model;

/**
 * Sender values paired with their JSON strings. toString returns the JSON string, not the constant
 * name, and toJson depends on that.
 */
public enum LXHistoryMaintUpdateChanges$LXSenderID {
    SENDERIDTSTAT("tstat"),
    SENDERIDDEALERPORTAL("dealerPortal"),
    SENDERIDDEALERCOMMMOBILEAPP("dealerCommMobileApp"),
    SENDERIDERROR("error");

    protected String strValue;

    @Override
    public String toString() {
        return this.strValue;
    }

    /**
     * Exact, case-sensitive match on the JSON string. Null or an unknown value returns null.
     */
    public static LXHistoryMaintUpdateChanges$LXSenderID fromString(String value) {
        if (value != null) {
            LXHistoryMaintUpdateChanges$LXSenderID[] allValues = LXHistoryMaintUpdateChanges$LXSenderID.values();
            int count = allValues.length;
            int index = 0;
            while (index < count) {
                LXHistoryMaintUpdateChanges$LXSenderID enumValue = allValues[index];
                if (value.equals(enumValue.strValue)) {
                    return enumValue;
                }
                ++index;
            }
        }
        return null;
    }

    public static String getString(LXHistoryMaintUpdateChanges$LXSenderID enumValue) {
        return enumValue != null ? enumValue.strValue : null;
    }

    private LXHistoryMaintUpdateChanges$LXSenderID(String value) {
        this.strValue = value;
    }
}
