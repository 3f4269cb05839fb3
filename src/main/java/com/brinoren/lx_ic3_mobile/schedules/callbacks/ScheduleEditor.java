/*
 * Operations a schedule editor accepts: choosing a zone, setting a period's cool setpoint, heat
 * and cool range, fan mode or temperature, and setting a period time.
 */
package com.brinoren.lx_ic3_mobile.schedules.callbacks;

import com.cynebex.ic3.mobile.model.LXPeriod;

public interface ScheduleEditor {
    void setZone(int zoneId);
    void setCoolSetpoint(int periodId, double setpoint);
    void setSetpointRange(int periodId, double heatSetpoint, double coolSetpoint);
    void setPeriodTime(int time, int extraBits);
    void setFanMode(int period, LXPeriod.LXFanMode mode);
    void setPeriodTemperature(int period, int temperature);
}
