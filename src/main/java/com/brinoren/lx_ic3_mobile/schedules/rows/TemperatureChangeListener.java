/*
 * Callbacks from temperature sliders, carrying either one setpoint or a heat/cool pair, with the
 * row position and period id.
 */
package com.brinoren.lx_ic3_mobile.schedules.rows;

public interface TemperatureChangeListener {
	public void onTemperatureChanged(int position, int periodId, double temperaturePos);
	public void onTemperatureRangeChanged(int position, int periodId, double lPos, double rPos);
}
