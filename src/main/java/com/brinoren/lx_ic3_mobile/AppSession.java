package com.brinoren.lx_ic3_mobile;

/**
 * Process-wide holder of the current home, system, zone and selected index, created eagerly. The
 * ids stay null and the zone and index 0 until set, and access is not synchronized.
 */
public class AppSession {

    private static AppSession instance = new AppSession();
    private String homeId;
    private String systemId;
    private int zoneId;
    private int selectedIndex;

    private AppSession() {
    }

    public static AppSession getInstance() {
        return instance;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public int getZoneId() {
        return zoneId;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }
}
