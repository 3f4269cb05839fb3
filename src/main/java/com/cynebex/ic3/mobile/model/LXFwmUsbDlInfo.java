/*
 * Holds one nullable integer, percentagedownload, and converts it to and from Gson JSON. fromJson
 * reads it from an object, either bare or nested under "fwmUsbDlInfo", and prints parse errors
 * rather than throwing them. toJson writes the value only when it is set, and toJsonStr nests the
 * result under that same key.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXFwmUsbDlInfo {
    //Properties
    protected Integer percentagedownload;

    //Methods
    //Constructors
    public LXFwmUsbDlInfo() {
    }

    public LXFwmUsbDlInfo(JsonObject json) {
        fromJson(json);
    }

    /**
     * A non-numeric string value makes getAsInt throw; the exception is caught and the field keeps
     * its previous value.
     */
    public void fromJson(JsonObject json) {
        try {
            if (json.has("fwmUsbDlInfo") && json.get("fwmUsbDlInfo").isJsonObject()) {
                json = json.getAsJsonObject("fwmUsbDlInfo");
            }

            if (json.has("percentagedownload")) {
                JsonElement child = json.get("percentagedownload");
                if (child.isJsonPrimitive()) {
                    this.percentagedownload = child.getAsJsonPrimitive().getAsInt();
                }
            }

        } catch (Exception e) {
            System.out.println("fwmUsbDlInfo: exception in JSON parsing" + e);
        }
    }

    //Getters
    public Integer getPercentagedownload() {
        return this.percentagedownload;
    }

    /**
     * A null value in object leaves the current value unchanged.
     */
    public void initWithObject(LXFwmUsbDlInfo object) {
        if (object.percentagedownload != null) {
            this.percentagedownload = object.percentagedownload;
        }
    }

    /**
     * True when the field is null here, or when it is set here and equal in object. For example,
     * 40 against 40 gives true, and 40 against null gives false.
     */
    public boolean isSubset(LXFwmUsbDlInfo object) {
        boolean ret = true;

        if (object.percentagedownload != null && ret && this.percentagedownload != null) {
            ret = object.percentagedownload.equals(this.percentagedownload);
        } else if (this.percentagedownload != null) {
            ret = false;
        }

        return ret;
    }

    //Setters
    public void setPercentagedownload(Integer percentagedownload) {
        this.percentagedownload = percentagedownload;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();

        if (this.percentagedownload != null) {
            json.addProperty("percentagedownload", this.percentagedownload);
        }

        return json;
    }

    public String toJsonStr() {
        JsonObject json = new JsonObject();
        json.add("fwmUsbDlInfo", toJson());
        return json.toString();
    }
}
