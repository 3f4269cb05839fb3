/*
 * Kinds of setpoint cells; NULL marks header and spacer rows with no action.
 */
package com.brinoren.lx_ic3_mobile.system_settings.listeners;

enum SetPointType {
    PERFECT_TEMP,
    WIDER_SET_POINT_RANGE,
    HEAT_PUMP_MODE_NORMAL,
    HEAT_PUMP_MODE_COMFORT,
    AUXILIARY_HEAT,
    SAFETY_PROTECTION,
    NULL
}
