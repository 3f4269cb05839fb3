package com.cynebex.ic3.mobile.model;

/**
 * Output levels with their wire strings. toString returns the wire string, so use name() for the
 * constant name.
 */
public enum LXAlgorithmBalancePoint$LXOutputBalancePoint {
	OUTPUTBALANCEPOINTOFF("off"),
	OUTPUTBALANCEPOINTHIGH("high"),
	OUTPUTBALANCEPOINTMID("mid"),
	OUTPUTBALANCEPOINTLOW("low"),
	OUTPUTBALANCEPOINTERROR("error");

	protected String strValue;

	private LXAlgorithmBalancePoint$LXOutputBalancePoint(String strVal) {
		strValue = strVal;
	}

	/**
	 * Exact, case-sensitive match. Null or unknown text gives null rather than an exception.
	 */
	public static LXAlgorithmBalancePoint$LXOutputBalancePoint fromString(String text) {
		if (text == null) return null;
		for (LXAlgorithmBalancePoint$LXOutputBalancePoint value : LXAlgorithmBalancePoint$LXOutputBalancePoint.values()) {
			if (text.equals(value.strValue)) {
				return value;
			}
		}
		return null;
	}

	public static String getString(LXAlgorithmBalancePoint$LXOutputBalancePoint obj) {
		return obj == null ? null : obj.toString();
	}

	public String toString() {
		return strValue;
	}
}
