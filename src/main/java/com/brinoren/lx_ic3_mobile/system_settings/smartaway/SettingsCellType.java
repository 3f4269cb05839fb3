/*
 * Row kinds that tag the Smart Away settings cells built by SmartAwayFragment.
 */
package com.brinoren.lx_ic3_mobile.system_settings.smartaway;

enum SettingsCellType
{
    HEADER_TEXT,
    SMART_AWAY,
    PARTICIPATE,
    AWAY_FENCE,
    AWAY_SET_POINTS,
    NULL,
}
