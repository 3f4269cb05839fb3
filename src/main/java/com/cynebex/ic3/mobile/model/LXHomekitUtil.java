/*
 * Holds one optional string, setUpCode, which is read from JSON, merged, compared and written back
 * using the same nullable-field scheme as the status model. fromJson accepts the bare object or
 * one wrapped under "utils", which is the envelope toJsonStr writes.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXHomekitUtil {

    protected String setUpCode;

    public LXHomekitUtil() {
    }

    public LXHomekitUtil(JsonObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Only a primitive setUpCode value is taken; a missing key or a non-primitive value keeps the
     * current code, and any exception, such as from a null argument, is printed and swallowed.
     */
    public void fromJson(JsonObject jsonObject) {

        try {

            if (jsonObject.has("utils") && jsonObject.get("utils").isJsonObject()) {
                jsonObject = jsonObject.getAsJsonObject("utils");
            }

            if (jsonObject.has("setUpCode")) {

                JsonElement propValue = jsonObject.get("setUpCode");
                if (propValue.isJsonPrimitive()) {
                    this.setUpCode = propValue.getAsJsonPrimitive().getAsString();
                }
            }

        } catch (Exception e) {
            System.out.println("homekitUtil: exception in JSON parsing" + e);
        }
    }

    public String getSetUpCode() {
        return setUpCode;
    }

    public void initWithObject(LXHomekitUtil object) {

        if (object.setUpCode != null) {
            this.setUpCode = object.setUpCode;
        }
    }

    /**
     * True when this code is null, or when both are set and equal; a set code compared against
     * object's null gives false.
     */
    public boolean isSubset(LXHomekitUtil object) {

        boolean ret = true;

        if (object.setUpCode != null && setUpCode != null) {
            ret = object.setUpCode.equals(setUpCode);
        } else if (setUpCode != null) {
            ret = false;
        }

        return ret;
    }

    public void setSetUpCode(String setUpCode) {
        this.setUpCode = setUpCode;
    }

    public JsonObject toJson() {

        JsonObject ret = new JsonObject();

        if (setUpCode != null) {
            ret.addProperty("setUpCode", setUpCode);
        }

        return ret;
    }

    public String toJsonStr() {

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("utils", toJson());

        return jsonObject.toString();
    }
}
