/*
 * Holds one notification record with three optional fields (an object path string, a signal kind
 * and a Boolean status) and converts it to and from Gson JSON. fromJson accepts the record bare or
 * wrapped under "nmDbusNotifications"; toJson writes it bare and toJsonStr writes it wrapped, so
 * either output can be read back. Throughout, null means "not set": toJson omits it,
 * initWithObject skips it, and isSubset treats it on this side as a wildcard.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXNmDbusNotifications {
    protected String objPath;
    protected LXSignalType signalType;
    protected Boolean status;

    /**
     * Each constant carries its exact JSON string; toString returns it, toJson writes it, and
     * fromString maps it back.
     */
    public enum LXSignalType {
        SIGNALTYPEUNKNOWN("unknown"),
        SIGNALTYPESCANDONE("scanDone"),
        SIGNALTYPENETWORKADDED("networkAdded"),
        SIGNALTYPENETWORKREMOVED("networkRemoved"),
        SIGNALTYPEP2PDEVICEFOUND("p2pDeviceFound"),
        SIGNALTYPEP2PDEVICELOST("p2pDeviceLost"),
        SIGNALTYPEP2PGROUPSTARTED("p2pGroupStarted"),
        SIGNALTYPEP2PGROUPREMOVED("p2pGroupRemoved"),
        SIGNALTYPEP2PPEERJOINED("p2pPeerJoined"),
        SIGNALTYPEP2PPEERDISCONNECTED("p2pPeerDisconnected"),
        SIGNALTYPEREADRSSI("readRssi"),
        SIGNALTYPEAUTOCONNECT("autoConnect"),
        SIGNALTYPEERROR("error");

        protected String strValue;

        LXSignalType(String arg) {
            this.strValue = arg;
        }

        /**
         * Case-sensitive linear scan over values(). A null input or any string with no exact match
         * returns null rather than SIGNALTYPEUNKNOWN, so "ScanDone" gives null.
         */
        public static LXSignalType fromString(String obj) {
            LXSignalType result = null;
            if (obj != null) {
                for (LXSignalType item : LXSignalType.values()) {
                    if (obj.equals(item.strValue)) {
                        result = item;
                        break;
                    }
                }
            }
            return (result);
        }

        public static String getString(LXSignalType obj) {
            String retval = null;
            if (obj != null) {
                retval = obj.strValue;
            }
            return (retval);
        }

        public String toString() {
            return (this.strValue);
        }

    }

    public LXNmDbusNotifications() {
    }

    public LXNmDbusNotifications(JsonObject input) {
        this.fromJson(input);
    }

    /**
     * Only keys that are present with a primitive value are read, so absent keys leave the current
     * fields untouched and a second call merges. A null jsonobj or any parse failure is caught and
     * printed, and fields set before it keep their new values.
     */
    public void fromJson(JsonObject jsonobj) {
        try {
            JsonObject obj = jsonobj;
            // Unwrapping here is what lets the output of both toJson and toJsonStr be fed back in.
            if ((obj.has("nmDbusNotifications")) &&
                    (obj.get("nmDbusNotifications").isJsonObject())) {
                obj = obj.getAsJsonObject("nmDbusNotifications");
            }
            if (obj.has("status")) {
                JsonElement elem = obj.get("status");
                if (elem.isJsonPrimitive()) {
                    // Gson reads a non-boolean primitive through Boolean.parseBoolean, so "yes" or
                    // 1 become false instead of failing.
                    this.status = elem.getAsJsonPrimitive().getAsBoolean();
                }
            }
            if (obj.has("objPath")) {
                JsonElement elem = obj.get("objPath");
                if (elem.isJsonPrimitive()) {
                    this.objPath = elem.getAsJsonPrimitive().getAsString();
                }
            }
            if ((obj.has("signalType")) &&
                    (obj.get("signalType").isJsonPrimitive())) {
                // An unrecognised string yields null and overwrites any earlier signalType.
                this.signalType = LXSignalType.fromString(obj.get("signalType").getAsString());
            }
        } catch (Exception e) {
            System.out.println("nmDbusNotifications: exception in JSON parsing" + e);
        }
    }

    public String getObjPath() {
        return (this.objPath);
    }

    public LXSignalType getSignalType() {
        return (this.signalType);
    }

    public Boolean getStatus() {
        return (this.status);
    }

    /**
     * Each non-null field of input replaces the current value, and null fields are skipped. A null
     * input throws NullPointerException.
     */
    public void initWithObject(LXNmDbusNotifications input) {
        if (input.status != null) {
            this.status = input.status;
        }
        if (input.objPath != null) {
            this.objPath = input.objPath;
        }
        if (input.signalType != null) {
            this.signalType = input.signalType;
        }
    }

    /**
     * True when every field set here holds an equal value on obj. Fields that are null here match
     * anything, and fields set only on obj are ignored. Example: {status=true} against
     * {status=true, objPath="/a"} is true, but the reverse is false because objPath is set on this
     * side and missing on obj.
     */
    public boolean isSubset(LXNmDbusNotifications obj) {
        boolean success = true;
        if ((obj.status != null) && (this.status != null)) {
            success = obj.status.equals(this.status);
        }
        else if (this.status != null) {
            success = false;
        }
        // Because of the success guard, a mismatch found earlier can't be reset to true: the else
        // branch only keeps or sets false.
        if ((success) && (obj.objPath != null) && (this.objPath != null)) {
            success = obj.objPath.equals(this.objPath);
        }
        else if (this.objPath != null) {
            success = false;
        }
        if ((success) && (obj.signalType != null) && (this.signalType != null)) {
            success = obj.signalType.equals(this.signalType);
        }
        else if (this.signalType != null) {
            success = false;
        }
        return (success);
    }

    public void setObjPath(String obj) {
        this.objPath = obj;
    }

    public void setSignalType(LXSignalType sigtype) {
        this.signalType = sigtype;
    }

    public void setStatus(Boolean bval) {
        this.status = bval;
    }

    public JsonObject toJson() {
        JsonObject notifyobj = new JsonObject();
        if (this.status != null) {
            notifyobj.addProperty("status", this.status);
        }
        if (this.objPath != null) {
            notifyobj.addProperty("objPath", this.objPath);
        }
        if (this.signalType != null) {
            notifyobj.addProperty("signalType", this.signalType.toString());
        }
        return (notifyobj);
    }

    public String toJsonStr() {
        JsonObject dn = new JsonObject();
        dn.add("nmDbusNotifications", this.toJson());
        return (dn.toString());
    }
}
