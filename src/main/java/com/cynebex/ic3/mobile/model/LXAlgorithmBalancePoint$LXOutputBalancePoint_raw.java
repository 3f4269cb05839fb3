package com.cynebex.ic3.mobile.model;

/**
 * Same wire strings as LXOutputBalancePoint but a separate type, so a value of one never equals a
 * value of the other.
 */
public enum LXAlgorithmBalancePoint$LXOutputBalancePoint_raw {
	OUTPUTBALANCEPOINT_RAWOFF("off"),
	OUTPUTBALANCEPOINT_RAWHIGH("high"),
	OUTPUTBALANCEPOINT_RAWMID("mid"),
	OUTPUTBALANCEPOINT_RAWLOW("low"),
	OUTPUTBALANCEPOINT_RAWERROR("error");

	protected String strValue;

	private LXAlgorithmBalancePoint$LXOutputBalancePoint_raw(String strVal) {
		strValue = strVal;
	}

	/**
	 * Exact, case-sensitive match on the wire string. Null or unknown text returns null.
	 */
	public static LXAlgorithmBalancePoint$LXOutputBalancePoint_raw fromString(String text) {
		if (text == null) return null;
		for (LXAlgorithmBalancePoint$LXOutputBalancePoint_raw value : LXAlgorithmBalancePoint$LXOutputBalancePoint_raw.values()) {
			if (text.equals(value.strValue)) {
				return value;
			}
		}
		return null;
	}

	public static String getString(LXAlgorithmBalancePoint$LXOutputBalancePoint_raw obj) {
		return obj == null ? null : obj.toString();
	}

	public String toString() {
		return strValue;
	}
}
