/*
 * Holds three nullable Booleans and a nullable result status, and converts them to and from Gson
 * JSON. fromJson reads an object, either bare or nested under "fwmUI", and sets only the keys that
 * are present with primitive values. It prints errors rather than throwing them. toJson writes
 * only non-null fields, and toJsonStr nests them under that same key. initWithObject copies only
 * non-null fields, and isSubset is true when every field set here is set to an equal value in the
 * other instance.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXFwmUI {
    //Properties
    protected Boolean flashLED;
    protected LXResult result;
    protected Boolean check_fw;
    protected Boolean usb_updatereq;

    //Methods
    //Constructors
    public LXFwmUI() {
    }

    public LXFwmUI(JsonObject json) {
        fromJson(json);
    }

    /**
     * A missing key or a non-primitive value leaves its field as it was. An exception is caught
     * and printed, and the fields already set before it are kept.
     */
    public void fromJson(JsonObject json) {
        try {
            if (json.has("fwmUI") && json.get("fwmUI").isJsonObject()) {
                json = json.getAsJsonObject("fwmUI");
            }

            if (json.has("flashLED")) {
                JsonElement child = json.get("flashLED");
                if (child.isJsonPrimitive()) {
                    this.flashLED = child.getAsJsonPrimitive().getAsBoolean();
                }
            }
            // An unknown result string makes LXResult.fromString return null, which clears any
            // earlier result.
            if (json.has("result") && json.get("result").isJsonPrimitive()) {
                this.result = LXResult.fromString(json.get("result").getAsString());
            }
            if (json.has("check_fw")) {
                JsonElement child = json.get("check_fw");
                if (child.isJsonPrimitive()) {
                    this.check_fw = child.getAsJsonPrimitive().getAsBoolean();
                }
            }
            if (json.has("usb_updatereq")) {
                JsonElement child = json.get("usb_updatereq");
                if (child.isJsonPrimitive()) {
                    this.usb_updatereq = child.getAsJsonPrimitive().getAsBoolean();
                }
            }

        } catch (Exception e) {
            System.out.println("fwmUI: exception in JSON parsing" + e);
        }
    }

    //Getters
    public Boolean getCheck_fw() {
        return this.check_fw;
    }

    public Boolean getFlashLED() {
        return this.flashLED;
    }

    public LXResult getResult() {
        return this.result;
    }

    public Boolean getUsb_updatereq() {
        return this.usb_updatereq;
    }

    /**
     * A null field in object never clears the matching field here; object must be non-null.
     */
    public void initWithObject(LXFwmUI object) {
        if (object.flashLED != null) {
            this.flashLED = object.flashLED;
        }
        if (object.result != null) {
            this.result = object.result;
        }
        if (object.check_fw != null) {
            this.check_fw = object.check_fw;
        }
        if (object.usb_updatereq != null) {
            this.usb_updatereq = object.usb_updatereq;
        }
    }

    /**
     * Example: {flashLED=true} is a subset of {flashLED=true, check_fw=false}. {flashLED=true}
     * checked against {flashLED=false} gives false, and later fields cannot turn it back to true.
     */
    public boolean isSubset(LXFwmUI object) {
        boolean ret = true;

        if (object.flashLED != null && ret && this.flashLED != null) {
            ret = object.flashLED.equals(this.flashLED);
        } else if (this.flashLED != null) {
            ret = false;
        }
        if (object.result != null && ret && this.result != null) {
            ret = object.result.equals(this.result);
        } else if (this.result != null) {
            ret = false;
        }
        if (object.check_fw != null && ret && this.check_fw != null) {
            ret = object.check_fw.equals(this.check_fw);
        } else if (this.check_fw != null) {
            ret = false;
        }
        if (object.usb_updatereq != null && ret && this.usb_updatereq != null) {
            ret = object.usb_updatereq.equals(this.usb_updatereq);
        } else if (this.usb_updatereq != null) {
            ret = false;
        }

        return ret;
    }

    //Setters
    public void setCheck_fw(Boolean check_fw) {
        this.check_fw = check_fw;
    }

    public void setFlashLED(Boolean flashLED) {
        this.flashLED = flashLED;
    }

    public void setResult(LXResult result) {
        this.result = result;
    }

    public void setUsb_updatereq(Boolean usb_updatereq) {
        this.usb_updatereq = usb_updatereq;
    }

    /**
     * The result is written by its wire string, for example "FW_UPTO_DATE", which is the form
     * fromJson reads back.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();

        if (this.flashLED != null) {
            json.addProperty("flashLED", this.flashLED);
        }
        if (this.result != null) {
            json.addProperty("result", this.result.toString());
        }
        if (this.check_fw != null) {
            json.addProperty("check_fw", this.check_fw);
        }
        if (this.usb_updatereq != null) {
            json.addProperty("usb_updatereq", this.usb_updatereq);
        }

        return json;
    }

    public String toJsonStr() {
        JsonObject json = new JsonObject();
        json.add("fwmUI", toJson());
        return json.toString();
    }

    //Enumeration
    public enum LXResult {
        RESULTDOWNLOAD_INITIATED("DOWNLOAD_INITIATED"),
        RESULTFW_UPTO_DATE("FW_UPTO_DATE"),
        RESULTDOWNLOAD_INPROGRESS("DOWNLOAD_INPROGRESS"),
        RESULTLCC_UPDATE_INPROGRESS("LCC_UPDATE_INPROGRESS"),
        RESULTWIFI_DISABLED("WIFI_DISABLED"),
        RESULTDEMAND_ON_HOLD("DEMAND_ON_HOLD"),
        RESULTRESETTING_CONTROL_CENTER("RESETTING_CONTROL_CENTER"),
        RESULTERROR("error");

        /**
         * Holds the exact JSON string. toString returns it, and fromString matches it
         * case-sensitively, so "error" gives RESULTERROR while "ERROR" gives null.
         */
        protected String strValue;

        private LXResult(String value) {
            strValue = value;
        }

        public String toString() {
            return strValue;
        }

        /**
         * Returns null for null or unmatched input instead of throwing.
         */
        public static LXResult fromString(String value) {
            if (value != null) {
                for (LXResult item : LXResult.values()) {
                    if (value.equals(item.strValue)) {
                        return item;
                    }
                }
            }
            return null;
        }

        public static String getString(LXResult value) {
            String strValue = null;
            if (value != null) {
                strValue = value.strValue;
            }
            return strValue;
        }
    }
}
