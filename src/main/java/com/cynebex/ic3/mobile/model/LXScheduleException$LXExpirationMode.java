package com.cynebex.ic3.mobile.model;

/**
 * Maps each constant to its JSON wire string, e.g. "nextPeriod".
 */
public enum LXScheduleException$LXExpirationMode {
	EXPIRATIONMODENEXTPERIOD("nextPeriod"),
	EXPIRATIONMODETIMED("timed"),
	EXPIRATIONMODEERROR("error");

	protected String strValue;

	private LXScheduleException$LXExpirationMode(String theValue) {
		strValue = theValue;
	}
    /**
     * Exact, case-sensitive match. Returns null for null or unknown input, so "NextPeriod" yields
     * null.
     */
    public static LXScheduleException$LXExpirationMode fromString(String theValue) {
        if (theValue != null) {
            for (LXScheduleException$LXExpirationMode aValue : LXScheduleException$LXExpirationMode.values()) {
                if (theValue.equals(aValue.strValue)) {
                    return aValue;
                }
            }
        }
        return null;
    }
	public static String getString(LXScheduleException$LXExpirationMode theValue) {
		String strRet = null;

		if (theValue != null) {
			strRet = theValue.strValue;
		}
		return strRet;
	}
	/**
	 * Returns the wire value rather than the constant name. Serialisation depends on this.
	 */
	@Override
	public String toString() {
		return strValue;
	}
}
