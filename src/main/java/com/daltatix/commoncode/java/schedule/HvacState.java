/*
 * Enumerates HVAC activity states, from off or waiting to combined temperature and humidity
 * actions.
 */
package com.daltatix.commoncode.java.schedule;

enum HvacState{
    OFF,
    WAITING,
    HEATING,
    COOLING,
    HUMIDIFYING,
    DEHUMIDIFYING,
    HEATING_AND_HUMIDIFYING,
    HEATING_AND_DEHUMIDIFYING,
    COOLING_AND_HUMIDIFYING,
    COOLING_AND_DEHUMIDIFYING;


}
