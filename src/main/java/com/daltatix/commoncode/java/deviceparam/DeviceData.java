/*
 * Holds descriptive data for one device: identity strings, a numeric type, features, values, an
 * address, an info state and an index. Callers build it through setters. Only deviceType, model,
 * version, address and info can be read back through getters here.
 */
package com.daltatix.commoncode.java.deviceparam;

import com.daltatix.commoncode.java.help.SwitchState;

public class DeviceData {

    private String name;
    /**
     * A boxed Integer, so it stays null until set. DeviceType values carry codes of the same
     * Integer kind.
     */
    private Integer deviceType;
    private String version;
    private String model;
    private String serial;
    private String label;
    private String revision;
    private ControlType features;
    private ValueArray values;
    private AddressInfo address;
    private SwitchState info;
    /**
     * A primitive int, so it defaults to 0 when never set, unlike the boxed and object fields,
     * which default to null.
     */
    private int index;

    public Integer getDeviceType() {
        return deviceType;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setInfo(SwitchState info) {
        this.info = info;
    }

    public void setValues(ValueArray values) {
        this.values = values;
    }

    public void setAddress(AddressInfo address) {
        this.address = address;
    }

    public void setFeatures(ControlType features) {
        this.features = features;
    }

    public void setDeviceType(Integer deviceType) {
        this.deviceType = deviceType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public AddressInfo getAddress() {
        return address;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public SwitchState getInfo() {
        return info;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
