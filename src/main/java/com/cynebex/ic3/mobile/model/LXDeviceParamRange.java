/*
 * Holds a parameter's range as three optional strings, max, min and inc, read from and written to
 * JSON with Gson. fromJson accepts either {"range":{...}} or the bare object, toJson writes the
 * bare object and toJsonStr wraps it under "range", so the two round-trip. initWithObject merges
 * another range into this one and isSubset compares against one; for both, a null field means "not
 * given".
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXDeviceParamRange {
    protected String max;
    protected String min;
    protected String inc;

    public LXDeviceParamRange() {
    }

    public LXDeviceParamRange(JsonObject json) {
        fromJson(json);
    }

    /**
     * Fields absent or non-primitive in the input keep their current values. Numbers are stored as
     * text, so {"max":10} gives max "10". An exception is printed and swallowed, and fields read
     * before it stay set.
     */
    public void fromJson(JsonObject json) {
        try {
            if (json.has(PROPERTY_RANGE)
                    && (json.get(PROPERTY_RANGE)).isJsonObject()) {

                json = json.getAsJsonObject(PROPERTY_RANGE);
            }

            if (json.has(PROPERTY_MAX)) {
                JsonElement tmp = json.get(PROPERTY_MAX);
                if (tmp.isJsonPrimitive()) {
                    this.max = tmp.getAsJsonPrimitive().getAsString();
                }
            }

            if (json.has(PROPERTY_MIN)) {
                JsonElement tmp = json.get(PROPERTY_MIN);
                if (tmp.isJsonPrimitive()) {
                    this.min = tmp.getAsJsonPrimitive().getAsString();
                }
            }

            if (json.has(PROPERTY_INC)) {
                JsonElement tmp = json.get(PROPERTY_INC);
                if (tmp.isJsonPrimitive()) {
                    this.inc = tmp.getAsJsonPrimitive().getAsString();
                }
            }
        }

        catch (Exception e) {
            System.out.println("deviceParamRange: exception in JSON parsing" + e);
        }
    }

    public String getInc() {
        return inc;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    /**
     * Copies only the non-null fields of obj, so a partial range such as {min:"0"} updates min and
     * leaves max and inc as they were.
     */
    public void initWithObject(LXDeviceParamRange obj) {
        if(obj.max != null) {
            this.max = obj.max;
        }

        if(obj.min != null) {
            this.min = obj.min;
        }

        if(obj.inc != null) {
            this.inc = obj.inc;
        }
    }

    /**
     * True when each field set here is also set in obj with an equal string; fields null here are
     * not checked. Example: this {max:"10"} against obj {max:"10",min:"0"} gives true, and against
     * obj {min:"0"} gives false because obj lacks max. The comparison is textual, so "10" and
     * "10.0" differ.
     */
    public boolean isSubset(LXDeviceParamRange obj) {
        boolean result = true;

        if(obj.max != null && this.max != null) {
            result = obj.max.equals(this.max);
        } else if(this.max != null) {
            result = false;
        }

        if(result == true && obj.min != null && this.min != null) {
            result = obj.min.equals(this.min);
        } else if(this.min != null) {
            result = false;
        }

        if(result == true && obj.inc != null && this.inc != null) {
            result = obj.inc.equals(this.inc);
        } else if(this.inc != null) {
            result = false;
        }

        return result;
    }

    public void setInc(String inc) {
        this.inc = inc;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();

        if(max != null) {
            json.addProperty(PROPERTY_MAX, max);
        }
        if(min != null) {
            json.addProperty(PROPERTY_MIN, min);
        }
        if(inc != null) {
            json.addProperty(PROPERTY_INC, inc);
        }

        return json;
    }

    public String toJsonStr() {
        JsonObject json = new JsonObject();

        json.add(PROPERTY_RANGE, toJson());

        return json.toString();
    }

    private static final String PROPERTY_RANGE = "range";
    private static final String PROPERTY_MAX = "max";
    private static final String PROPERTY_MIN = "min";
    private static final String PROPERTY_INC = "inc";
}
