/*
 * Models the rgw record: an aapState enum kept in its JSON string form, a dealer-published flag,
 * and four nested parts (status, a diagnostics array wrapper, command, configSec). Each nested
 * part parses, merges, compares and serializes itself. fromJson reads an object that may be
 * wrapped under "rgw" and hands each nested part to that part's own constructor. initWithObject,
 * isSubset and toJson walk the same six members and delegate to the nested parts' methods of the
 * same names. toJsonStr wraps the result under "rgw", so fromJson can read it back.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * LXRgw.java
 * 
 * LXRgw is a data class for rgw.
 * 
 */
public class LXRgw {

    /**
     * Maps each aap state to the exact lowercase string used in JSON; toString and getString
     * return that string, not the constant name.
     */
    public enum LXAapState {
        // Values.
        AAPSTATEUNREGISTERED("unregistered"),
        AAPSTATEREGISTERING("registering"),
        AAPSTATEREGISTERED("registered"),
        AAPSTATEBINDING("binding"),
        AAPSTATEBOUND("bound"),
        AAPSTATEERROR("error");

        protected String strValue;

        // Constructor.
        LXAapState(String str) {
            strValue = str;
        }

        // Convert string value to enum.
        public static LXAapState fromString(String str) {
            // Matching is exact and case-sensitive, so "Bound" or any unknown value gives null
            // instead of throwing.
            if (str != null) {
                for (LXAapState value : LXAapState.values()) {
                    if (str.equals(value.strValue)) {
                        return value;
                    }
                }
            }
            return null;
        }

        // Convert enum value to string value.
        public static String getString(LXAapState value) {
            return (value != null) ? value.strValue : null;
        }

        // Get string value.
        @Override
        public String toString() {
            return strValue;
        }
    }

    /**
     * Each member stays null until it is received or set; toJson and initWithObject skip a null
     * member, and isSubset ignores a member that is null on this side.
     */
    protected LXRgwStatus status;
    protected LXAapState aapState;
    protected Boolean IsDealerPublished;
    /**
     * Unlike the other nested parts, diagnostics is read from a JSON array, through the wrapper
     * type nested in LXRgwDiagnostics.
     */
    protected LXRgwDiagnostics.LXRgwDiagnosticsWrapper diagnostics;
    protected LXRgwCommand command;
    protected LXRgwConfigSec configSec;
    
	// Default constructor.
    public LXRgw() {
	}

    // Constructor from received data.
    public LXRgw(JsonObject jobj) { fromJson(jobj); }

    // Parse JSON and copy to object.
    public void fromJson(JsonObject jobj) {
        // An exception from any field stops parsing there and is only printed, so the members
        // after it keep their previous values.
        try {
            if (jobj.has("rgw") && jobj.get("rgw").isJsonObject()) {
                jobj = jobj.getAsJsonObject("rgw");
            }
            if (jobj.has("status") && jobj.get("status").isJsonObject()) {
                status = new LXRgwStatus(jobj.getAsJsonObject("status"));
            }
            // fromString returns null for an unrecognised string, so such a value clears any
            // aapState set earlier instead of leaving it.
            if (jobj.has("aapState") && jobj.get("aapState").isJsonPrimitive()) {
                aapState = LXAapState.fromString(jobj.get("aapState").getAsString());
            }
            if (jobj.has("IsDealerPublished")) {
                JsonElement el = jobj.get("IsDealerPublished");
                if (el.isJsonPrimitive()) { IsDealerPublished = el.getAsJsonPrimitive().getAsBoolean(); }
            }
            // A diagnostics value that is an object rather than an array is ignored.
            if (jobj.has("diagnostics") && jobj.get("diagnostics").isJsonArray()) {
                diagnostics = new LXRgwDiagnostics.LXRgwDiagnosticsWrapper(jobj.getAsJsonArray("diagnostics"));
            }
            if (jobj.has("command") && jobj.get("command").isJsonObject()) {
                command = new LXRgwCommand(jobj.getAsJsonObject("command"));
            }
            if (jobj.has("configSec") && jobj.get("configSec").isJsonObject()) {
                configSec = new LXRgwConfigSec(jobj.getAsJsonObject("configSec"));
            }
        } catch(Exception e) { System.out.println("rgw: exception in JSON parsing" + e); }
    }

    // Get methods.
    public LXAapState getAapState() {
        return aapState;
    }
    public LXRgwCommand getCommand() {
        return command;
    }
    public LXRgwConfigSec getConfigSec() {
        return configSec;
    }
    public LXRgwDiagnostics.LXRgwDiagnosticsWrapper getDiagnostics() {
        return diagnostics;
    }
    public Boolean getIsDealerPublished() {
        return IsDealerPublished;
    }
    public LXRgwStatus getStatus() {
        return status;
    }

    // Initialize with data from a given object, such as one received in JSON data.
    public void initWithObject(LXRgw rgw) {
        // When this side has no status, the argument's own instance is adopted, not copied, so
        // later merges into this.status also change the argument's status; otherwise the nested
        // object merges field by field.
        if (rgw.status != null) {
            if (this.status == null) { this.status = rgw.status; }
            else { this.status.initWithObject(rgw.status); }
        }
        if (rgw.aapState != null) { this.aapState = rgw.aapState; }
        if (rgw.IsDealerPublished != null) { this.IsDealerPublished = rgw.IsDealerPublished; }
        // The same adopt-or-merge rule applies to diagnostics, command and configSec.
        if (rgw.diagnostics != null) {
            if (this.diagnostics == null) { this.diagnostics = rgw.diagnostics; }
            else { this.diagnostics.initWithObject(rgw.diagnostics); }
        }
        if (rgw.command != null) {
            if (this.command == null) { this.command = rgw.command; }
            else { this.command.initWithObject(rgw.command); }
        }
        if (rgw.configSec != null) {
            if (this.configSec == null) { this.configSec = rgw.configSec; }
            else { this.configSec.initWithObject(rgw.configSec); }
        }
    }

    // Check if given rgw has all the same data as this object.
    public boolean isSubset(LXRgw rgw) {
        boolean ret = true;
        // The nested check runs as this part's isSubset with the argument's part, keeping the
        // direction used for the flat fields: every non-null value on this side must be found in
        // the argument. Example: this has only aapState bound and the argument has bound plus a
        // status, giving true; if this also has a status and the argument has none, the result is
        // false.
        if (rgw.status != null && this.status != null) { ret = status.isSubset(rgw.status); } else if (this.status != null) { ret = false; }
        if (ret && rgw.aapState != null && this.aapState != null) { ret = rgw.aapState.equals(this.aapState); } else if (this.aapState != null) { ret = false; }
        if (ret && rgw.IsDealerPublished != null && this.IsDealerPublished != null) { ret = rgw.IsDealerPublished.equals(this.IsDealerPublished); } else if (this.IsDealerPublished != null) { ret = false; }
        if (ret && rgw.diagnostics != null && this.diagnostics != null) { ret = diagnostics.isSubset(rgw.diagnostics); } else if (this.diagnostics != null) { ret = false; }
        if (ret && rgw.command != null && this.command != null) { ret = command.isSubset(rgw.command); } else if (this.command != null) { ret = false; }
        if (ret && rgw.configSec != null && this.configSec != null) { ret = configSec.isSubset(rgw.configSec); } else if (this.configSec != null) { ret = false; }
        return ret;
    }

    // Set methods.
    public void setAapState(LXAapState aapState) { this.aapState = aapState; }
    public void setCommand(LXRgwCommand command) { this.command = command; }
    public void setConfigSec(LXRgwConfigSec configSec) { this.configSec = configSec; }
    public void setDiagnostics(LXRgwDiagnostics.LXRgwDiagnosticsWrapper diagnostics) { this.diagnostics = diagnostics; }
    public void setIsDealerPublished(Boolean IsDealerPublished) { this.IsDealerPublished = IsDealerPublished; }
    public void setStatus(LXRgwStatus status) { this.status = status; }


    // Create and return JsonObject from rgw data.
    public JsonObject toJson() {
        JsonObject rgwObj = new JsonObject();

        // Nested parts are written as whatever their own toJson returns, while aapState is written
        // as its JSON string, e.g. "bound".
        if (status != null) { rgwObj.add("status", status.toJson()); }
        if (aapState != null) { rgwObj.addProperty("aapState", aapState.toString()); }
        if (IsDealerPublished != null) { rgwObj.addProperty("IsDealerPublished", IsDealerPublished); }
        if (diagnostics != null) { rgwObj.add("diagnostics", diagnostics.toJson()); }
        if (command != null) { rgwObj.add("command", command.toJson()); }
        if (configSec != null) { rgwObj.add("configSec", configSec.toJson()); }
        return rgwObj;
    }

    // Create and return JSON string from rgw data.
    public String toJsonStr() {
        JsonObject jobj = new JsonObject();
        jobj.add("rgw", toJson());
        return jobj.toString();
    }

/* end of class LXRgw */
}
