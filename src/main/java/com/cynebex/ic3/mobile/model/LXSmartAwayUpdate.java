/*
 * Represents a smart-away update message (enable and participate flags, band numbers, a band-1
 * radius, a device id and a timestamp) and converts it to and from Gson JSON. fromJson reads a
 * bare object or one nested under "update", the form toJsonStr writes. Fields whose keys are
 * absent or non-primitive are left untouched. initWithObject overlays another update's non-null
 * fields, and isSubset checks that the other update matches each non-null field of this one.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXSmartAwayUpdate {
    protected Double band1Radius;
    protected Integer currentBand;
    protected String deviceId;
    /**
     * Booleans are boxed so that null can mean unset, which is distinct from false. toJson omits
     * null values and initWithObject never copies them.
     */
    protected Boolean enable;
    protected Boolean participate;
    protected Integer previousBand;
    protected String timestamp;

    public LXSmartAwayUpdate() {
        super();
    }

    public LXSmartAwayUpdate(JsonObject src) {
        super();

        fromJson(src);
    }

    /**
     * Fields are read in a fixed order starting with enable, and a conversion error stops the
     * rest. For example, band1Radius "wide" throws and the catch logs it: enable and timestamp
     * stay set, but deviceId and the fields after it are not read. A null src is also only logged.
     */
    public void fromJson(JsonObject src) {
        try {
            if (src.has("update") && src.get("update").isJsonObject())
                src = src.getAsJsonObject("update");

            if (src.has("enable")) {
                JsonElement elem = (JsonElement) src.get("enable");

                // getAsBoolean parses the text of a non-boolean primitive, so "TRUE" reads as
                // true, while "yes" or 1 read as false without throwing.
                if (elem.isJsonPrimitive())
                    this.enable = elem.getAsJsonPrimitive().getAsBoolean();
            }

            if (src.has("timestamp")) {
                JsonElement elem = (JsonElement) src.get("timestamp");

                if (elem.isJsonPrimitive())
                    this.timestamp = elem.getAsJsonPrimitive().getAsString();
            }

            if (src.has("band1Radius")) {
                JsonElement elem = (JsonElement) src.get("band1Radius");

                if (elem.isJsonPrimitive())
                    this.band1Radius = elem.getAsJsonPrimitive().getAsDouble();
            }

            if (src.has("deviceId")) {
                JsonElement elem = (JsonElement) src.get("deviceId");

                if (elem.isJsonPrimitive())
                    this.deviceId = elem.getAsJsonPrimitive().getAsString();
            }

            if (src.has("participate")) {
                JsonElement elem = (JsonElement) src.get("participate");

                if (elem.isJsonPrimitive())
                    this.participate = elem.getAsJsonPrimitive().getAsBoolean();
            }

            if (src.has("currentBand")) {
                JsonElement elem = (JsonElement) src.get("currentBand");

                // getAsInt truncates a fractional number, so 3.7 becomes 3.
                if (elem.isJsonPrimitive())
                    this.currentBand = elem.getAsJsonPrimitive().getAsInt();
            }

            if (src.has("previousBand")) {
                JsonElement elem = (JsonElement) src.get("previousBand");

                if (elem.isJsonPrimitive())
                    this.previousBand = elem.getAsJsonPrimitive().getAsInt();
            }
        } catch (Exception e) {
            System.out.println("smartAwayUpdate: exception in JSON parsing" + e);
        }
    }

    public Double getBand1Radius() {
        return this.band1Radius;
    }

    public Integer getCurrentBand() {
        return this.currentBand;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public Boolean getEnable() {
        return this.enable;
    }

    public Boolean getParticipate() {
        return this.participate;
    }

    public Integer getPreviousBand() {
        return this.previousBand;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    /**
     * Each non-null field of instanceObj replaces this one's, and null fields are skipped. A false
     * Boolean is therefore still copied. For example, {enable=true, currentBand=1} merged with
     * {currentBand=2, participate=false} gives {enable=true, currentBand=2, participate=false}.
     */
    public void initWithObject(LXSmartAwayUpdate instanceObj) {
        if (instanceObj.enable != null)
            this.enable = instanceObj.enable;

        if (instanceObj.timestamp != null)
            this.timestamp = instanceObj.timestamp;

        if (instanceObj.band1Radius != null)
            this.band1Radius = instanceObj.band1Radius;

        if (instanceObj.deviceId != null)
            this.deviceId = instanceObj.deviceId;

        if (instanceObj.participate != null)
            this.participate = instanceObj.participate;

        if (instanceObj.currentBand != null)
            this.currentBand = instanceObj.currentBand;

        if (instanceObj.previousBand != null)
            this.previousBand = instanceObj.previousBand;
    }

    /**
     * True when each non-null field of this equals the same field of instanceObj. A null here
     * matches anything, and a value here against a null there fails. For example, {enable=true}
     * against {enable=true, deviceId="d"} is true, but {deviceId="d"} against {enable=true} is
     * false.
     */
    public boolean isSubset(LXSmartAwayUpdate instanceObj) {
        boolean result = true;

        if (instanceObj.enable != null && this.enable != null) {
            result = instanceObj.enable.equals(this.enable);
        } else if (this.enable != null)
            result = false;

        if (result && instanceObj.timestamp != null && this.timestamp != null) {
            result = instanceObj.timestamp.equals(this.timestamp);
        } else if (this.timestamp != null)
            result = false;

        if (result && instanceObj.band1Radius != null && this.band1Radius != null) {
            // Double.equals compares bit patterns, so 1.0 read from "1.00" matches 1.0, but 0.0
            // and -0.0 do not match, and NaN matches NaN.
            result = instanceObj.band1Radius.equals(this.band1Radius);
        } else if (this.band1Radius != null)
            result = false;

        if (result && instanceObj.deviceId != null && this.deviceId != null) {
            result = instanceObj.deviceId.equals(this.deviceId);
        } else if (this.deviceId != null)
            result = false;

        if (result && instanceObj.participate != null && this.participate != null) {
            result = instanceObj.participate.equals(this.participate);
        } else if (this.participate != null)
            result = false;

        if (result && instanceObj.currentBand != null && this.currentBand != null) {
            result = instanceObj.currentBand.equals(this.currentBand);
        } else if (this.currentBand != null)
            result = false;

        if (result && instanceObj.previousBand != null && this.previousBand != null) {
            result = instanceObj.previousBand.equals(this.previousBand);
        } else if (this.previousBand != null)
            result = false;

        return result;
    }

    public void setBand1Radius(Double band1Radius) {
        this.band1Radius = band1Radius;
    }

    public void setCurrentBand(Integer currentBand) {
        this.currentBand = currentBand;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setParticipate(Boolean participate) {
        this.participate = participate;
    }

    public void setPreviousBand(Integer previousBand) {
        this.previousBand = previousBand;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Writes only non-null fields, as a bare object in which Booleans and numbers keep their JSON
     * types.
     */
    public JsonObject toJson() {
        JsonObject result = new JsonObject();

        if (this.enable != null)
            result.addProperty("enable", this.enable);

        if (this.timestamp != null)
            result.addProperty("timestamp", this.timestamp);

        if (this.band1Radius != null)
            result.addProperty("band1Radius", this.band1Radius);

        if (this.deviceId != null)
            result.addProperty("deviceId", this.deviceId);

        if (this.participate != null)
            result.addProperty("participate", this.participate);

        if (this.currentBand != null)
            result.addProperty("currentBand", this.currentBand);

        if (this.previousBand != null)
            result.addProperty("previousBand", this.previousBand);

        return result;
    }

    /**
     * Nests toJson under "update", the form that fromJson unwraps.
     */
    public String toJsonStr() {
        JsonObject result = new JsonObject();

        result.add("update", this.toJson());

        return result.toString();
    }

}
