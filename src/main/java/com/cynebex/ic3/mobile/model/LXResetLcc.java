package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

/**
 * LXResetLcc.java
 * 
 * LXResetLcc is a data class for resetLcc.
 * 
 */
public class LXResetLcc {

    protected LXState state;

    public enum LXState {
        // Values.
        STATERUN("run"),
        STATERESET("reset"),
        STATEFACTORYRESET("factoryreset"),
        STATEHKLCCFACTORYRESET("HKLCCfactoryreset"),
        STATEERROR("error");

        protected String strValue;

        // Constructor.
        LXState(String str) {
            strValue = str;
        }

        // Convert string value to enum.
        public static LXState fromString(String str) {
            if (str != null) {
                for (LXState value : LXState.values()) {
                    // Matching is exact and case-sensitive, so "HKLCCfactoryreset" must keep its
                    // mixed case. Unknown text gives null.
                    if (str.equals(value.strValue)) {
                        return value;
                    }
                }
            }
            return null;
        }

        // Convert enum value to string value.
        public static String getString(LXState value) {
            return (value != null) ? value.strValue : null;
        }

        // Get string value.
        @Override
        public String toString() {
            // This returns the wire text, not the constant name, and toJson relies on that.
            return strValue;
        }
    }

    // Default constructor.
    public LXResetLcc() {
    }

    // Constructor from received data.
    public LXResetLcc(JsonObject jobj) { fromJson(jobj); }

    // Parse JSON and copy to object.
    public void fromJson(JsonObject jobj) {
        try {
            if (jobj.has("resetLcc") && jobj.get("resetLcc").isJsonObject()) {
                jobj = jobj.getAsJsonObject("resetLcc");
            }
            if (jobj.has("state") && jobj.get("state").isJsonPrimitive()) {
                // An unrecognised state string yields null here and overwrites any earlier state.
                // A missing key leaves the state alone.
                state = LXResetLcc.LXState.fromString(jobj.get("state").getAsString());
            }
        } catch(Exception e) { System.out.println("resetLcc: exception in JSON parsing" + e); }
    }

    // Get methods.
    public LXResetLcc.LXState getState() {
        return state;
    }

    // Initialize with data from a given object, such as one received in JSON data.
    public void initWithObject(LXResetLcc resetLcc) {
        if (resetLcc.state != null) { this.state = resetLcc.state; }
    }

    // Check if given resetLcc has all the same data as this object.
    public boolean isSubset(LXResetLcc resetLcc) {
        boolean ret = true;
        // The result is true when this state is null, or when it equals the argument's state.
        if (resetLcc.state != null && this.state != null) { ret = resetLcc.state.equals(this.state); } else if (this.state != null) { ret = false; }
        return ret;
    }

    // Set methods.
    public void setState(LXResetLcc.LXState state) { this.state = state; }

    // Create and return JsonObject from resetLcc data.
    public JsonObject toJson() {
        JsonObject resetLccObj = new JsonObject();

        if (state != null) { resetLccObj.addProperty("state", state.toString()); }
        return resetLccObj;
    }

    // Create and return JSON string from resetLcc data.
    public String toJsonStr() {
        JsonObject jobj = new JsonObject();
        // The "resetLcc" wrapper is the one fromJson strips.
        jobj.add("resetLcc", toJson());
        return jobj.toString();
    }

/* end of class LXResetLcc */
}
