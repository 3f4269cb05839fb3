package com.brinoren.lx_ic3_mobile.system_settings.temperature;

/**
 * Cell type for use in initialization of the menu cell, saved as meta for later identification.
 */
enum CellType {
    INTERNET,
    SENSOR,
    /**
     * HEADER cells never enter the owner's positions map; only selectable cells are recorded
     * there.
     */
    HEADER
}
