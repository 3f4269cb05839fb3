package com.brinoren.lx_ic3_mobile.system_settings.temperature;

/**
 * Cell types for use in initialization of the menu cell, saved as meta for later identification.
 */
enum TemperatureOption {
    FAHRENHEIT,
    CELSIUS,
    /**
     * HEADER is never put in indexByOption, and applyUnit ignores it.
     */
    HEADER
}
