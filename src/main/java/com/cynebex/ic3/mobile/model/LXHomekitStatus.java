/*
 * Holds a device's HomeKit and WAC status as nullable fields, each filled from a JSON object,
 * merged from another instance, compared, or written back to JSON. fromJson accepts either the
 * bare field object or one wrapped under "homekitStatus", and toJsonStr always produces the
 * wrapped form, so its output can be fed back in. Enum-typed fields travel as their wire strings
 * through the nested enums' fromString and toString. Null throughout means "not known":
 * initWithObject copies only non-null values, isSubset checks only this instance's non-null
 * values, and toJson omits null ones.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXHomekitStatus {

    /**
     * None of the fields has a default; each stays null until fromJson, initWithObject or a setter
     * assigns it.
     */
    protected Boolean autoWACModeStatus;
    protected Boolean homekitPairedStatus;
    protected LXHomekitWACStatus homekitWACStatus;
    protected String wacSSIDName;
    protected LXHkServerStatus hkServerStatus;
    protected LXWacModeStatus wacModeStatus;
    protected LXHomekitPairedDisplay homekitPairedDisplay;
    protected Boolean wacActive;
    protected LXAvahiStatus avahiStatus;

    public LXHomekitStatus() {}

    /**
     * Equivalent to the no-arg constructor followed by fromJson, so keys missing from the input
     * leave their fields null, and a parse failure is only printed, never thrown.
     */
    public LXHomekitStatus(JsonObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Overwrites only the fields whose keys are present with a JSON primitive value; absent keys,
     * or object and array values, leave the current field untouched, so repeated calls layer
     * partial updates onto the same instance.
     */
    public void fromJson(JsonObject jsonObject) {

        try {

            // Unwraps the envelope written by toJsonStr; if "homekitStatus" is missing or is not
            // an object, the keys are read from the top level instead.
            if (jsonObject.has("homekitStatus") && jsonObject.get("homekitStatus").isJsonObject()) {
                jsonObject = jsonObject.getAsJsonObject("homekitStatus");
            }

            if (jsonObject.has("autoWACModeStatus")) {

                JsonElement propValue = jsonObject.get("autoWACModeStatus");
                // Gson's getAsBoolean parses a non-boolean primitive by its string form, so the
                // string "true" yields true and a number such as 1 yields false rather than
                // failing.
                if (propValue.isJsonPrimitive()) {
                    this.autoWACModeStatus = propValue.getAsJsonPrimitive().getAsBoolean();
                }
            }

            if (jsonObject.has("homekitPairedStatus")) {

                JsonElement propValue = jsonObject.get("homekitPairedStatus");
                if (propValue.isJsonPrimitive()) {
                    this.homekitPairedStatus = propValue.getAsJsonPrimitive().getAsBoolean();
                }
            }

            // Enum keys go through fromString, which returns null for text it does not know, so an
            // unrecognised value such as "Exit" clears a previously stored status, whereas an
            // absent key keeps it.
            if (jsonObject.has("homekitWACStatus") && jsonObject.get("homekitWACStatus").isJsonPrimitive()) {

                this.homekitWACStatus = LXHomekitWACStatus
                        .fromString(jsonObject.get("homekitWACStatus").getAsString());
            }

            if (jsonObject.has("wacSSIDName")) {

                JsonElement propValue = jsonObject.get("wacSSIDName");
                if (propValue.isJsonPrimitive()) {
                    this.wacSSIDName = propValue.getAsJsonPrimitive().getAsString();
                }
            }

            if (jsonObject.has("hkServerStatus") && jsonObject.get("hkServerStatus").isJsonPrimitive()) {

                this.hkServerStatus = LXHkServerStatus.fromString(jsonObject.get("hkServerStatus").getAsString());
            }

            if (jsonObject.has("wacModeStatus") && jsonObject.get("wacModeStatus").isJsonPrimitive()) {

                this.wacModeStatus = LXWacModeStatus.fromString(jsonObject.get("wacModeStatus").getAsString());
            }

            if (jsonObject.has("homekitPairedDisplay") && jsonObject.get("homekitPairedDisplay").isJsonPrimitive()) {

                this.homekitPairedDisplay = LXHomekitPairedDisplay
                        .fromString(jsonObject.get("homekitPairedDisplay").getAsString());
            }

            if (jsonObject.has("wacActive")) {

                JsonElement propValue = jsonObject.get("wacActive");
                if (propValue.isJsonPrimitive()) {
                    this.wacActive = propValue.getAsJsonPrimitive().getAsBoolean();
                }
            }

            if (jsonObject.has("avahiStatus") && jsonObject.get("avahiStatus").isJsonPrimitive()) {

                this.avahiStatus = LXAvahiStatus.fromString(jsonObject.get("avahiStatus").getAsString());
            }

        } catch (Exception e) {
            // Reached, for instance, when jsonObject is null; fields assigned before the failure
            // keep their new values, later keys are not read, and the caller gets no signal beyond
            // this printed line.
            System.out.println("homekitStatus: exception in JSON parsing" + e);
        }
    }

    public Boolean getAutoWACModeStatus() {
        return autoWACModeStatus;
    }

    public LXAvahiStatus getAvahiStatus() {
        return avahiStatus;
    }

    public LXHkServerStatus getHkServerStatus() {
        return hkServerStatus;
    }

    public LXHomekitPairedDisplay getHomekitPairedDisplay() {
        return homekitPairedDisplay;
    }

    public Boolean getHomekitPairedStatus() {
        return homekitPairedStatus;
    }

    public LXHomekitWACStatus getHomekitWACStatus() {
        return homekitWACStatus;
    }

    public Boolean getWacActive() {
        return wacActive;
    }

    public LXWacModeStatus getWacModeStatus() {
        return wacModeStatus;
    }

    public String getWacSSIDName() {
        return wacSSIDName;
    }

    /**
     * Merges another snapshot into this one: each non-null field of object replaces the local
     * value, while its null fields never clear anything here. object itself must not be null,
     * since its fields are read without a check.
     */
    public void initWithObject(LXHomekitStatus object) {

        if (object.autoWACModeStatus != null) {
            this.autoWACModeStatus = object.autoWACModeStatus;
        }
        if (object.homekitPairedStatus != null) {
            this.homekitPairedStatus = object.homekitPairedStatus;
        }
        if (object.homekitWACStatus != null) {
            this.homekitWACStatus = object.homekitWACStatus;
        }
        if (object.wacSSIDName != null) {
            this.wacSSIDName = object.wacSSIDName;
        }
        if (object.hkServerStatus != null) {
            this.hkServerStatus = object.hkServerStatus;
        }
        if (object.wacModeStatus != null) {
            this.wacModeStatus = object.wacModeStatus;
        }
        if (object.homekitPairedDisplay != null) {
            this.homekitPairedDisplay = object.homekitPairedDisplay;
        }
        if (object.wacActive != null) {
            this.wacActive = object.wacActive;
        }
        if (object.avahiStatus != null) {
            this.avahiStatus = object.avahiStatus;
        }
    }

    /**
     * Returns true when every non-null field of this instance equals the same field of object;
     * fields that are null here are ignored. For example, an instance holding only wacActive =
     * true is a subset of any object whose wacActive is true, whatever its other fields, but not
     * of one whose wacActive is null; an instance with all fields null is a subset of everything.
     */
    public boolean isSubset(LXHomekitStatus object) {

        boolean ret = true;

        // Each block either compares both values or, when this value is set but object's is null,
        // fails; the ret guard in later blocks means a false result can never turn back to true,
        // because their else branch can only assign false.
        if (object.autoWACModeStatus != null && autoWACModeStatus != null) {
            ret = object.autoWACModeStatus.equals(autoWACModeStatus);
        } else if (autoWACModeStatus != null) {
            ret = false;
        }
        if (ret && object.homekitPairedStatus != null && homekitPairedStatus != null) {
            ret = object.homekitPairedStatus.equals(homekitPairedStatus);
        } else if (homekitPairedStatus != null) {
            ret = false;
        }
        if (ret && object.homekitWACStatus != null && homekitWACStatus != null) {
            ret = object.homekitWACStatus.equals(homekitWACStatus);
        } else if (homekitWACStatus != null) {
            ret = false;
        }
        if (ret && object.wacSSIDName != null && wacSSIDName != null) {
            ret = object.wacSSIDName.equals(wacSSIDName);
        } else if (wacSSIDName != null) {
            ret = false;
        }
        if (ret && object.hkServerStatus != null && hkServerStatus != null) {
            ret = object.hkServerStatus.equals(hkServerStatus);
        } else if (hkServerStatus != null) {
            ret = false;
        }
        if (ret && object.wacModeStatus != null && wacModeStatus != null) {
            ret = object.wacModeStatus.equals(wacModeStatus);
        } else if (wacModeStatus != null) {
            ret = false;
        }
        if (ret && object.homekitPairedDisplay != null && homekitPairedDisplay != null) {
            ret = object.homekitPairedDisplay.equals(homekitPairedDisplay);
        } else if (homekitPairedDisplay != null) {
            ret = false;
        }
        if (ret && object.wacActive != null && wacActive != null) {
            ret = object.wacActive.equals(wacActive);
        } else if (wacActive != null) {
            ret = false;
        }
        if (ret && object.avahiStatus != null && avahiStatus != null) {
            ret = object.avahiStatus.equals(avahiStatus);
        } else if (avahiStatus != null) {
            ret = false;
        }

        return ret;
    }

    /**
     * Setters accept null, which drops that field from toJson output and from the isSubset checks,
     * and stops initWithObject from copying it out of this instance.
     */
    public void setAutoWACModeStatus(Boolean autoWACModeStatus) {
        this.autoWACModeStatus = autoWACModeStatus;
    }

    public void setAvahiStatus(LXAvahiStatus avahiStatus) {
        this.avahiStatus = avahiStatus;
    }

    public void setHkServerStatus(LXHkServerStatus hkServerStatus) {
        this.hkServerStatus = hkServerStatus;
    }

    public void setHomekitPairedDisplay(LXHomekitPairedDisplay homekitPairedDisplay) {
        this.homekitPairedDisplay = homekitPairedDisplay;
    }

    public void setHomekitPairedStatus(Boolean homekitPairedStatus) {
        this.homekitPairedStatus = homekitPairedStatus;
    }

    public void setHomekitWACStatus(LXHomekitWACStatus homekitWACStatus) {
        this.homekitWACStatus = homekitWACStatus;
    }

    public void setWacActive(Boolean wacActive) {
        this.wacActive = wacActive;
    }

    public void setWacModeStatus(LXWacModeStatus wacModeStatus) {
        this.wacModeStatus = wacModeStatus;
    }

    public void setWacSSIDName(String wacSSIDName) {
        this.wacSSIDName = wacSSIDName;
    }

    /**
     * Builds the unwrapped field object: booleans and the SSID as native JSON values, enums as
     * their wire strings, and only for non-null fields, so an empty instance yields {}.
     */
    public JsonObject toJson() {

        JsonObject ret = new JsonObject();

        if (autoWACModeStatus != null) {
            ret.addProperty("autoWACModeStatus", autoWACModeStatus);
        }
        if (homekitPairedStatus != null) {
            ret.addProperty("homekitPairedStatus", homekitPairedStatus);
        }
        if (homekitWACStatus != null) {
            // toString returns the wire text, for example "EXIT" rather than the constant name,
            // which is what fromString expects on the way back in.
            ret.addProperty("homekitWACStatus", homekitWACStatus.toString());
        }
        if (wacSSIDName != null) {
            ret.addProperty("wacSSIDName", wacSSIDName);
        }
        if (hkServerStatus != null) {
            ret.addProperty("hkServerStatus", hkServerStatus.toString());
        }
        if (wacModeStatus != null) {
            ret.addProperty("wacModeStatus", wacModeStatus.toString());
        }
        if (homekitPairedDisplay != null) {
            ret.addProperty("homekitPairedDisplay", homekitPairedDisplay.toString());
        }
        if (wacActive != null) {
            ret.addProperty("wacActive", wacActive);
        }
        if (avahiStatus != null) {
            ret.addProperty("avahiStatus", avahiStatus.toString());
        }

        return ret;
    }

    /**
     * Wraps toJson under "homekitStatus", the envelope fromJson strips, and serialises it; an
     * empty instance gives {"homekitStatus":{}}.
     */
    public String toJsonStr() {

        JsonObject jsonObject = new JsonObject();
        jsonObject.add("homekitStatus", toJson());

        return jsonObject.toString();
    }

    /**
     * Each nested enum pairs a constant with the exact text used in JSON, and the same fromString,
     * getString and toString trio converts in both directions.
     */
    public enum LXAvahiStatus {

        AVAHISTATUSRESTART("restart"),
        AVAHISTATUSNONE("none"),
        AVAHISTATUSERROR("error");

        protected String strValue;

        LXAvahiStatus(String strValue) {
            this.strValue = strValue;
        }

        /**
         * Linear scan over values(); matching is exact and case-sensitive, and both null and
         * unknown text return null rather than throwing, unlike valueOf.
         */
        public static LXAvahiStatus fromString(String text) {
            if (text != null) {
                for (LXAvahiStatus val : LXAvahiStatus.values()) {
                    if (text.equals(val.strValue)) {
                        return val;
                    }
                }
            }
            return null;
        }

        /**
         * Null-safe counterpart of toString: returns null for a null constant instead of failing.
         */
        public static String getString(LXAvahiStatus val) {
            return (val != null) ? val.strValue : null;
        }

        /**
         * Returns the wire text instead of the constant name, so toJson can write a constant with
         * toString directly.
         */
        @Override
        public String toString() {
            return strValue;
        }
    }

    public enum LXHkServerStatus {

        HKSERVERSTATUSENABLE("enable"),
        HKSERVERSTATUSDISABLE("disable"),
        HKSERVERSTATUSERROR("error");

        protected String strValue;

        LXHkServerStatus(String strValue) {
            this.strValue = strValue;
        }

        public static LXHkServerStatus fromString(String text) {
            if (text != null) {
                for (LXHkServerStatus val : LXHkServerStatus.values()) {
                    if (text.equals(val.strValue)) {
                        return val;
                    }
                }
            }
            return null;
        }

        public static String getString(LXHkServerStatus val) {
            return (val != null) ? val.strValue : null;
        }

        @Override
        public String toString() {
            return strValue;
        }
    }

    /**
     * Wire text mixes case: "ENABLE", "DISABLE" and "NONE" are upper case but "error" is lower
     * case, and because fromString compares exactly, "enable" or "ERROR" parse to null.
     */
    public enum LXHomekitPairedDisplay {

        HOMEKITPAIREDDISPLAYENABLE("ENABLE"),
        HOMEKITPAIREDDISPLAYDISABLE("DISABLE"),
        HOMEKITPAIREDDISPLAYNONE("NONE"),
        HOMEKITPAIREDDISPLAYERROR("error");

        protected String strValue;

        LXHomekitPairedDisplay(String strValue) {
            this.strValue = strValue;
        }

        public static LXHomekitPairedDisplay fromString(String text) {
            if (text != null) {
                for (LXHomekitPairedDisplay val : LXHomekitPairedDisplay.values()) {
                    if (text.equals(val.strValue)) {
                        return val;
                    }
                }
            }
            return null;
        }

        public static String getString(LXHomekitPairedDisplay val) {
            return (val != null) ? val.strValue : null;
        }

        @Override
        public String toString() {
            return strValue;
        }
    }

    /**
     * Same mixed casing as above: "EXIT" and "ENTER" are upper case while "none" and "error" are
     * lower case.
     */
    public enum LXHomekitWACStatus {

        HOMEKITWACSTATUSEXIT("EXIT"),
        HOMEKITWACSTATUSENTER("ENTER"),
        HOMEKITWACSTATUSNONE("none"),
        HOMEKITWACSTATUSERROR("error");

        protected String strValue;

        LXHomekitWACStatus(String strValue) {
            this.strValue = strValue;
        }

        public static LXHomekitWACStatus fromString(String text) {
            if (text != null) {
                for (LXHomekitWACStatus val : LXHomekitWACStatus.values()) {
                    if (text.equals(val.strValue)) {
                        return val;
                    }
                }
            }
            return null;
        }

        public static String getString(LXHomekitWACStatus val) {
            return (val != null) ? val.strValue : null;
        }

        @Override
        public String toString() {
            return strValue;
        }
    }

    /**
     * Wire values here are camelCase, such as "networkConfigured" or "applyingReceivedNetwork",
     * and must match exactly to parse.
     */
    public enum LXWacModeStatus {

        WACMODESTATUSSTARTED("started"),
        WACMODESTATUSNONE("none"),
        WACMODESTATUSFAILED("failed"),
        WACMODESTATUSNETWORKCONFIGURED("networkConfigured"),
        WACMODESTATUSNETWORKNOTCONFIGURED("networkNotConfigured"),
        WACMODESTATUSINTERNETCONNECTED("internetConnected"),
        WACMODESTATUSINTERNETNOTCONNECTED("internetNotConnected"),
        WACMODESTATUSAPPLYINGRECEIVEDNETWORK("applyingReceivedNetwork"),
        WACMODESTATUSERROR("error");

        protected String strValue;

        LXWacModeStatus(String strValue) {
            this.strValue = strValue;
        }

        public static LXWacModeStatus fromString(String text) {
            if (text != null) {
                for (LXWacModeStatus val : LXWacModeStatus.values()) {
                    if (text.equals(val.strValue)) {
                        return val;
                    }
                }
            }
            return null;
        }

        public static String getString(LXWacModeStatus val) {
            return (val != null) ? val.strValue : null;
        }

        @Override
        public String toString() {
            return strValue;
        }
    }
}
