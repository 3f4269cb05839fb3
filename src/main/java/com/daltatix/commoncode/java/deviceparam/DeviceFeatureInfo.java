/*
 * Carries one parsed feature for display: its resolved name, its text values and its feature id.
 * DeviceFeatureParser fills all three, and fid stays 0 if never set.
 */
package com.daltatix.commoncode.java.deviceparam;

public class DeviceFeatureInfo {
    private String name;
    private String[] values;
    private int fid;

    public String getName() {
        return name;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValues(String[] values) {
        this.values = values;
    }

    public String[] getValues() {
        return values;
    }

    public int getFid() {
        return fid;
    }
}
