/*
 * Callback a host implements to learn which zone cell was tapped.
 */
package com.brinoren.lx_ic3_mobile.my_homes;

public interface ZoneSelectionCallback {
    void onZoneSelected(String homeId, int zoneIndex, String systemId);
}
