package com.daltatix.commoncode.java.thermostat;

/**
 * ThermostatUtil.getSystemMode returns NONE when no heating or cooling mode is available.
 */
public enum HeatCoolMode
{
	/**
	 * Neither heat nor cool is available
	 */
	NONE(0),

	/**
	 * Only heat is available
	 */
	HEAT(1),
	
	/**
	 * Only cool is available
	 */
	COOL(2),
	
	/**
	 * Heat and cool are available
	 */
	HEAT_AND_COOL(3);

	
	private Integer value;
	
	private HeatCoolMode(Integer value)
	{
		this.value = value;
	}
	
	
	
}
