package com.daltatix.commoncode.java.help;

/**
 * Each state carries a string code, "1" or "0", and a boolean. DisplayText.toOnOff maps booleans
 * back through isOn.
 */
public enum SwitchState {
	LX_ON("1", true),
	LX_OFF("0", false);
	
	private String value;
	private boolean on;

	/** Constructor.
	* @param _value Value
	* @param _on boolean
	*/
	private SwitchState(final String _value, final boolean _on) {
		this.value = _value;
		this.on = _on;
	}

	/**
	* @return the value.
	*/
	public String getValue() {
		return this.value;
	}

	/**
	* @return the on.
	*/
	public boolean isOn() {
		return this.on;
	}
}
