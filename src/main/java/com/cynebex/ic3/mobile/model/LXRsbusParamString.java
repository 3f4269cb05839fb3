/*
 * Holds the maximum for a string-type parameter and converts it to and from Gson JSON, following
 * the same pattern as the range model with a single field.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXRsbusParamString {
    protected String max;

    public LXRsbusParamString() {
    }

    public LXRsbusParamString(JsonObject json) {
        fromJson(json);
    }

    public void fromJson(JsonObject json) {
        try {
            // Accepts either {"max": ...} or the same object wrapped under "string", which is the
            // form toJsonStr produces.
            if (json.has(PROPERTY_STRING)
                    && (json.get(PROPERTY_STRING)).isJsonObject()) {

                json = json.getAsJsonObject(PROPERTY_STRING);
            }

            if (json.has(PROPERTY_MAX)) {
                JsonElement tmp = json.get(PROPERTY_MAX);
                if (tmp.isJsonPrimitive()) {
                    this.max = tmp.getAsJsonPrimitive().getAsString();
                }
            }
        }

        catch (Exception e) {
            // Errors, including a null json, are printed and swallowed, leaving max as it was.
            System.out.println("rsbusParamString: exception in JSON parsing" + e);
        }
    }

    public String getMax() {
        return max;
    }

    /**
     * Overwrites max only when obj supplies one.
     */
    public void initWithObject(LXRsbusParamString obj) {
        if(obj.max != null) {
            this.max = obj.max;
        }
    }

    /**
     * Returns false only when max is set here and obj's max is missing or different; a null max
     * here matches anything.
     */
    public boolean isSubset(LXRsbusParamString obj) {
        boolean result = true;

        if(obj.max != null && this.max != null) {
            result = obj.max.equals(this.max);
        } else if(this.max != null) {
            result = false;
        }

        return result;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();

        if(max != null) {
            json.addProperty(PROPERTY_MAX, max);
        }

        return json;
    }

    public String toJsonStr() {
        JsonObject json = new JsonObject();

        json.add(PROPERTY_STRING, toJson());

        return json.toString();
    }

    private static final String PROPERTY_STRING = "string";
    private static final String PROPERTY_MAX = "max";
}
