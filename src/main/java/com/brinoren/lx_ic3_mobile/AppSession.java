package com.brinoren.lx_ic3_mobile;

/**
 * Process-wide holder of the current user, system and selected index, created eagerly. The ids
 * stay null and the index 0 until set, and access is not synchronized.
 */
public class AppSession {

    private static AppSession instance = new AppSession();
    private String userId;
    private String systemId;
    private int selectedIndex;

    private AppSession() {
    }

    public static AppSession getInstance() {
        return instance;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getSystemId() {
        return systemId;
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }
}
