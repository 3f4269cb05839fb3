package com.daltatix.commoncode.java.thermostat;

public enum SetpointMode
{
	/**
	 * Normal Setpoint Mode
	 */
	NORMAL(0),

	/**
	 * Comfort Setpoint Mode
	 */
	COMFORT(1),
	
	/**
	 * Unavailable
	 */
	UNAVAILABLE(2);
	
	private Integer value;
	
	private SetpointMode(Integer value)
	{
		this.value = value;
	}
	
	/**
	 * getHeatPumpHeatingLevel compares the parsed parameter against NORMAL's value, 0.
	 */
	public Integer getValue()
	{
		return this.value;
	}
	
}
