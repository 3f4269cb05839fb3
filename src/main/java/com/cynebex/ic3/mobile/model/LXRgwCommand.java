package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * LXRgwCommand.java
 * 
 * LXRgwCommand is a data class for rgw.command.
 * 
 */
public class LXRgwCommand {

    public enum LXCode {
        // Values.
        CODEWEATHER("weather"),
        CODESUBSCRIBE("subscribe"),
        CODEPINGREFRESH("pingRefresh"),
        CODEGETPIN("getPIN"),
        CODECREATEUSER("createUser"),
        CODELOGIN("login"),
        CODELOGOUT("logout"),
        CODEFORGOTPWD("forgotPwd"),
        CODEGETUSER("getUser"),
        CODECHANGEPWD("changePwd"),
        CODEEDITUSER("editUser"),
        CODEREMOVEUSER("removeUser"),
        CODEBINDHVAC("bindHVAC"),
        CODEGETTIME("getTime"),
        CODEGETFIRMWARELIST("getFirmwareList"),
        CODEGETURLS("getUrls"),
        CODEGETANALYTICSPARAM("getAnalyticsParam"),
        CODEGETUSERHOMES("getUserHomes"),
        CODEGETUSERHOME("getUserHome"),
        CODECREATEHOME("createHome"),
        CODEEDITHOME("editHome"),
        CODEAUTHERR("authErr"),
        CODENOCMD("noCmd"),
        CODEERROR("error");

        protected String strValue;

        // Constructor.
        LXCode(String str) {
            strValue = str;
        }

        // Convert string value to enum.
        public static LXCode fromString(String str) {
            if (str != null) {
                for (LXCode value : LXCode.values()) {
                    // Matching is exact and case-sensitive. For example, "pingrefresh" does not
                    // match "pingRefresh" and gives null.
                    if (str.equals(value.strValue)) {
                        return value;
                    }
                }
            }
            return null;
        }

        // Convert enum value to string value.
        public static String getString(LXCode value) {
            return (value != null) ? value.strValue : null;
        }

        // Get string value.
        @Override
        public String toString() {
            return strValue;
        }
    }

    protected LXCode code;
    protected String payload;

    // Default constructor.
    public LXRgwCommand() {
    }

    // Constructor from received data.
    public LXRgwCommand(JsonObject jobj) { fromJson(jobj); }

    // Parse JSON and copy to object.
    public void fromJson(JsonObject jobj) {
        try {
            // LXRgw passes the inner object directly, while toJsonStr output carries the "command"
            // wrapper, so both shapes are handled.
            if (jobj.has("command") && jobj.get("command").isJsonObject()) {
                jobj = jobj.getAsJsonObject("command");
            }
            if (jobj.has("code") && jobj.get("code").isJsonPrimitive()) {
                // An unrecognised code stores null and overwrites any earlier code. A missing key
                // leaves it unchanged.
                code = LXRgwCommand.LXCode.fromString(jobj.get("code").getAsString());
            }
            if (jobj.has("payload")) {
                JsonElement el = jobj.get("payload");
                // A payload sent as an object or array is ignored. A number is stored as its text,
                // so 5 becomes "5".
                if (el.isJsonPrimitive()) { payload = el.getAsJsonPrimitive().getAsString(); }
            }
        } catch(Exception e) { System.out.println("rgwCommand: exception in JSON parsing" + e); }
    }

    // Get methods.
    public LXRgwCommand.LXCode getCode() {
        return code;
    }
    public String getPayload() {
        return payload;
    }

    // Initialize with data from a given object, such as one received in JSON data.
    public void initWithObject(LXRgwCommand rgwCommand) {
        // Only non-null source fields are copied, so nulls never clear values here.
        if (rgwCommand.code != null) { this.code = rgwCommand.code; }
        if (rgwCommand.payload != null) { this.payload = rgwCommand.payload; }
    }

    // Check if given rgwCommand has all the same data as this object.
    public boolean isSubset(LXRgwCommand rgwCommand) {
        boolean ret = true;
        // The result is true when each non-null field here is set and equal in the argument.
        // Example: this {code=login} against {code=login, payload="x"} gives true.
        if (rgwCommand.code != null && this.code != null) { ret = rgwCommand.code.equals(this.code); } else if (this.code != null) { ret = false; }
        if (ret && rgwCommand.payload != null && this.payload != null) { ret = rgwCommand.payload.equals(this.payload); } else if (this.payload != null) { ret = false; }
        return ret;
    }

    // Set methods.
    public void setCode(LXRgwCommand.LXCode code) { this.code = code; }
    public void setPayload(String payload) { this.payload = payload; }


    // Create and return JsonObject from rgwCommand data.
    public JsonObject toJson() {
        JsonObject rgwCommandObj = new JsonObject();

        // The wire text from toString is written, not the constant name.
        if (code != null) { rgwCommandObj.addProperty("code", code.toString()); }
        if (payload != null) { rgwCommandObj.addProperty("payload", payload); }
        return rgwCommandObj;
    }

    // Create and return JSON string from rgwCommand data.
    public String toJsonStr() {
        JsonObject jobj = new JsonObject();
        // The "command" wrapper is the one fromJson strips.
        jobj.add("command", toJson());
        return jobj.toString();
    }

/* end of class LXRgwCommand */
}
