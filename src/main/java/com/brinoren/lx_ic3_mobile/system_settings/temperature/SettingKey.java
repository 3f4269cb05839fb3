/*
 * Row identifiers for the outdoor settings list, used as keys for positions and for click
 * handling.
 */
package com.brinoren.lx_ic3_mobile.system_settings.temperature;

enum SettingKey {
    OUTDOOR_WEATHER,
    OUTDOOR_TEMP_DISPLAY,
    OUTDOOR_AIR_QUALITY,
    INDOOR_HUMIDITY,
    PURE_AIR,
    TEMPERATURE_SCALE,
    HEADER;
}
