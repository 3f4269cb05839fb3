package com.cynebex.ic3.mobile.model;

/**
 * Maps each constant to its JSON wire string.
 */
public enum LXScheduleException$LXExceptionType {
	EXCEPTIONTYPEHOLD("hold"),
	EXCEPTIONTYPEERROR("error");

	protected String strValue;
	
	private LXScheduleException$LXExceptionType(String theValue) {
		strValue = theValue;
	}
	/**
	 * Exact, case-sensitive match on the wire string. Returns null for null or unknown input.
	 */
	public static LXScheduleException$LXExceptionType fromString(String theValue) {
        if (theValue != null) {
            for (LXScheduleException$LXExceptionType aValue : LXScheduleException$LXExceptionType.values()) {
                if (theValue.equals(aValue.strValue)) {
                    return aValue;
                }
            }
        }
        return null;
    }
	public static String getString(LXScheduleException$LXExceptionType theValue) {
		String strRet = null;

		if (theValue != null) {
			strRet = theValue.strValue;
		}
		return strRet;
	}
	/**
	 * Returns the wire value, not the constant name. toJson depends on this.
	 */
	@Override
	public String toString() {
		return strValue;
	}
}
