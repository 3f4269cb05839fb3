/*
 * Holds ten optional fields (command, mode and state as enums, an Integer port number and six
 * strings) and converts them to and from Gson JSON. The three nested enums tie each constant to
 * the string used on the wire. fromJson accepts the record bare or wrapped under "nmlccwifi";
 * toJson writes it bare and toJsonStr writes it wrapped, so the output round-trips. Null marks an
 * unset field everywhere: it is omitted on output, skipped by initWithObject and treated as a
 * wildcard on this side by isSubset.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXNmlccwifi {
    protected LXCommand command;
    protected String localHostName;
    protected LXMode mode;
    protected String p2pClientIp;
    protected String p2pGroupOwnerIp;
    protected Integer portNumber;
    protected String serialNumber;
    protected String serviceType;
    protected LXState state;
    protected String subnetMask;

    /**
     * Each constant holds its JSON string; toString returns it, toJson writes it, and fromString
     * maps it back.
     */
    public enum LXCommand {
        COMMANDUNKNOWN("unknown"),
        COMMANDSTATUS("status"),
        COMMANDCLOSECONNECTION("closeConnection"),
        COMMANDENDSESSION("endSession"),
        COMMANDRESTARTAVAHI("restartAvahi"),
        COMMANDDONETWORKRECOVERY("doNetworkRecovery"),
        COMMANDERROR("error");

        protected String strValue;

        LXCommand(String s) {
            this.strValue = s;
        }

        /**
         * Case-sensitive linear scan. A null input or a string matching no constant returns null,
         * not COMMANDUNKNOWN, so null and the unknown member are separate outcomes.
         */
        public static LXCommand fromString(String state) {
            LXCommand result = null;
            if (state != null) {
                for (LXCommand item : LXCommand.values()) {
                    if (state.equals(item.strValue)) {
                        result = item;
                        break;
                    }
                }
            }
            return (result);
        }

        /**
         * Null-safe alternative to toString: a null argument returns null instead of throwing.
         */
        public static String getString(LXCommand state) {
            String result = null;

            if (state != null) {
                result = state.strValue;
            }

            return (result);
        }

        public String toString() {
            return (this.strValue);
        }

    }

    /**
     * Follows the same lookup and string rules as LXCommand, so fromString gives null, not
     * MODEUNKNOWN, for an unmatched string.
     */
    public enum LXMode {
        MODEUNKNOWN("unknown"),
        MODEP2PGROUPOWNER("p2pGroupOwner"),
        MODEP2PCLIENT("p2pClient"),
        MODEERROR("error");

        protected String strValue;

        LXMode(String s) {
            this.strValue = s;
        }

        public static LXMode fromString(String state) {
            LXMode result = null;
            if (state != null) {
                for (LXMode item : LXMode.values()) {
                    if (state.equals(item.strValue)) {
                        result = item;
                        break;
                    }
                }
            }
            return (result);
        }

        public static String getString(LXMode state) {
            String result = null;

            if (state != null) {
                result = state.strValue;
            }

            return (result);
        }

        public String toString() {
            return (this.strValue);
        }

    }

    /**
     * Unlike the other two enums, LXState has no unknown member, so a state string matching no
     * constant can only come back from fromString as null.
     */
    public enum LXState {
        STATEIDLE("idle"),
        STATEGROUPSTARTED("groupStarted"),
        STATECONNECTED("connected"),
        STATEDISCONNECTED("disconnected"),
        STATEERROR("error");

        protected String strValue;

        LXState(String s) {
            this.strValue = s;
        }

        public static LXState fromString(String state) {
            LXState result = null;
            if (state != null) {
                for (LXState item : LXState.values()) {
                    if (state.equals(item.strValue)) {
                        result = item;
                        break;
                    }
                }
            }
            return (result);
        }

        public static String getString(LXState state) {
            String result = null;

            if (state != null) {
                result = state.strValue;
            }

            return (result);
        }

        public String toString() {
            return (this.strValue);
        }

    }

    public LXNmlccwifi() {
    }

    public LXNmlccwifi(JsonObject input) {
        this.fromJson(input);
    }

    /**
     * Each key is read only when it is present with a primitive value; any other key leaves its
     * field unchanged, so repeated calls merge. Fields are read in a fixed order and the first
     * exception stops the rest: fields read before it keep their new values, and later ones keep
     * their old values.
     */
    public void fromJson(JsonObject jsonobj) {
        try {
            JsonObject obj = jsonobj;
            if ((obj.has("nmlccwifi")) &&
                    (obj.get("nmlccwifi").isJsonObject())) {
                obj = obj.getAsJsonObject("nmlccwifi");
            }
            if (obj.has("serviceType")) {
                JsonElement elem = obj.get("serviceType");
                if (elem.isJsonPrimitive()) {
                    this.serviceType = elem.getAsJsonPrimitive().getAsString();
                }
            }
            if (obj.has("p2pClientIp")) {
                JsonElement elem = obj.get("p2pClientIp");
                if (elem.isJsonPrimitive()) {
                    this.p2pClientIp = elem.getAsJsonPrimitive().getAsString();
                }
            }
            if (obj.has("serialNumber")) {
                JsonElement elem = obj.get("serialNumber");
                if (elem.isJsonPrimitive()) {
                    this.serialNumber = elem.getAsJsonPrimitive().getAsString();
                }
            }
            if (obj.has("localHostName")) {
                JsonElement elem = obj.get("localHostName");
                if (elem.isJsonPrimitive()) {
                    this.localHostName = elem.getAsJsonPrimitive().getAsString();
                }
            }
            // state, command and mode become null when their string matches no constant, replacing
            // any prior value.
            if ((obj.has("state")) &&
                    (obj.get("state").isJsonPrimitive())) {
                this.state = LXState.fromString(obj.get("state").getAsString());
            }
            if ((obj.has("command")) &&
                    (obj.get("command").isJsonPrimitive())) {
                this.command = LXCommand.fromString(obj.get("command").getAsString());
            }
            if ((obj.has("mode")) &&
                    (obj.get("mode").isJsonPrimitive())) {
                this.mode = LXMode.fromString(obj.get("mode").getAsString());
            }
            if (obj.has("portNumber")) {
                JsonElement elem = obj.get("portNumber");
                if (elem.isJsonPrimitive()) {
                    // getAsInt parses a string primitive such as "8080" to 8080 and truncates a
                    // fractional number such as 8080.5 to 8080. A non-numeric string throws
                    // NumberFormatException, so p2pGroupOwnerIp and subnetMask below are then not
                    // read.
                    this.portNumber = Integer.valueOf(elem.getAsJsonPrimitive().getAsInt());
                }
            }
            if (obj.has("p2pGroupOwnerIp")) {
                JsonElement elem = obj.get("p2pGroupOwnerIp");
                if (elem.isJsonPrimitive()) {
                    this.p2pGroupOwnerIp = elem.getAsJsonPrimitive().getAsString();
                }
            }
            if (obj.has("subnetMask")) {
                JsonElement elem = obj.get("subnetMask");
                if (elem.isJsonPrimitive()) {
                    this.subnetMask = elem.getAsJsonPrimitive().getAsString();
                }
            }
        } catch (Exception e) {
            // The failure is only printed; the object stays partly filled and is not reset.
            System.out.println("nmlccwifi: exception in JSON parsing" + e);
        }
    }

    public LXCommand getCommand() {
        return (this.command);
    }

    public String getLocalHostName() {
        return (this.localHostName);
    }

    public LXMode getMode() {
        return (this.mode);
    }

    public String getP2pClientIp() {
        return (this.p2pClientIp);
    }

    public String getP2pGroupOwnerIp() {
        return (this.p2pGroupOwnerIp);
    }

    public Integer getPortNumber() {
        return (this.portNumber);
    }

    public String getSerialNumber() {
        return (this.serialNumber);
    }

    public String getServiceType() {
        return (this.serviceType);
    }

    public LXState getState() {
        return (this.state);
    }

    public String getSubnetMask() {
        return (this.subnetMask);
    }

    /**
     * Copies each non-null field of input and leaves the rest untouched. For example, merging
     * {state=connected} into {state=idle, portNumber=5000} gives {state=connected,
     * portNumber=5000}. A null input throws NullPointerException.
     */
    public void initWithObject(LXNmlccwifi input) {
        if (input.serviceType != null) {
            this.serviceType = input.serviceType;
        }
        if (input.p2pClientIp != null) {
            this.p2pClientIp = input.p2pClientIp;
        }
        if (input.serialNumber != null) {
            this.serialNumber = input.serialNumber;
        }
        if (input.localHostName != null) {
            this.localHostName = input.localHostName;
        }
        if (input.state != null) {
            this.state = input.state;
        }
        if (input.command != null) {
            this.command = input.command;
        }
        if (input.mode != null) {
            this.mode = input.mode;
        }
        if (input.portNumber != null) {
            this.portNumber = input.portNumber;
        }
        if (input.p2pGroupOwnerIp != null) {
            this.p2pGroupOwnerIp = input.p2pGroupOwnerIp;
        }
        if (input.subnetMask != null) {
            this.subnetMask = input.subnetMask;
        }
    }

    /**
     * True when every field set here holds an equal value on obj. Null fields here match anything,
     * and fields set only on obj are ignored. Example: {mode=p2pClient} is a subset of
     * {mode=p2pClient, portNumber=5000}, but not the other way round, because portNumber is set on
     * that side and null on the other.
     */
    public boolean isSubset(LXNmlccwifi obj) {
        boolean success = true;
        if ((obj.serviceType != null) && (this.serviceType != null)) {
            success = obj.serviceType.equals(this.serviceType);
        }
        else if (this.serviceType != null) {
            success = false;
        }
        // The success guard skips comparisons once a mismatch is found; the else branch then only
        // keeps or sets false, so a false result is never undone.
        if ((success) && (obj.p2pClientIp != null) && (this.p2pClientIp != null)) {
            success = obj.p2pClientIp.equals(this.p2pClientIp);
        }
        else if (this.p2pClientIp != null) {
            success = false;
        }
        if ((success) && (obj.serialNumber != null) && (this.serialNumber != null)) {
            success = obj.serialNumber.equals(this.serialNumber);
        }
        else if (this.serialNumber != null) {
            success = false;
        }
        if ((success) && (obj.localHostName != null) && (this.localHostName != null)) {
            success = obj.localHostName.equals(this.localHostName);
        }
        else if (this.localHostName != null) {
            success = false;
        }
        if ((success) && (obj.state != null) && (this.state != null)) {
            success = obj.state.equals(this.state);
        }
        else if (this.state != null) {
            success = false;
        }
        if ((success) && (obj.command != null) && (this.command != null)) {
            success = obj.command.equals(this.command);
        }
        else if (this.command != null) {
            success = false;
        }
        if ((success) && (obj.mode != null) && (this.mode != null)) {
            success = obj.mode.equals(this.mode);
        }
        else if (this.mode != null) {
            success = false;
        }
        if ((success) && (obj.portNumber != null) && (this.portNumber != null)) {
            // Integer values are compared with equals, so two boxed 5000 values match even when
            // they are different instances.
            success = obj.portNumber.equals(this.portNumber);
        }
        else if (this.portNumber != null) {
            success = false;
        }
        if ((success) && (obj.p2pGroupOwnerIp != null) && (this.p2pGroupOwnerIp != null)) {
            success = obj.p2pGroupOwnerIp.equals(this.p2pGroupOwnerIp);
        }
        else if (this.p2pGroupOwnerIp != null) {
            success = false;
        }
        if ((success) && (obj.subnetMask != null) && (this.subnetMask != null)) {
            success = obj.subnetMask.equals(this.subnetMask);
        }
        else if (this.subnetMask != null) {
            success = false;
        }
        return (success);
    }

    public void setCommand(LXCommand obj) {
        this.command = obj;
    }

    public void setLocalHostName(String hostnm) {
        this.localHostName = hostnm;
    }

    public void setMode(LXMode obj) {
        this.mode = obj;
    }

    public void setP2pClientIp(String ipaddr) {
        this.p2pClientIp = ipaddr;
    }

    public void setP2pGroupOwnerIp(String ipaddr) {
        this.p2pGroupOwnerIp = ipaddr;
    }

    public void setPortNumber(Integer obj) {
        this.portNumber = obj;
    }

    public void setSerialNumber(String sernum) {
        this.serialNumber = sernum;
    }

    public void setServiceType(String svctype) {
        this.serviceType = svctype;
    }

    public void setState(LXState sval) {
        this.state = sval;
    }

    public void setSubnetMask(String subnetmask) {
        this.subnetMask = subnetmask;
    }

    /**
     * Only non-null fields are written. Enums are written as their wire strings and portNumber as
     * a JSON number, which fromJson reads back with getAsInt.
     */
    public JsonObject toJson() {
        JsonObject wifi = new JsonObject();
        if (this.serviceType != null) {
            wifi.addProperty("serviceType", this.serviceType);
        }
        if (this.p2pClientIp != null) {
            wifi.addProperty("p2pClientIp", this.p2pClientIp);
        }
        if (this.serialNumber != null) {
            wifi.addProperty("serialNumber", this.serialNumber);
        }
        if (this.localHostName != null) {
            wifi.addProperty("localHostName", this.localHostName);
        }
        if (this.state != null) {
            wifi.addProperty("state", this.state.toString());
        }
        if (this.command != null) {
            wifi.addProperty("command", this.command.toString());
        }
        if (this.mode != null) {
            wifi.addProperty("mode", this.mode.toString());
        }
        if (this.portNumber != null) {
            wifi.addProperty("portNumber", this.portNumber);
        }
        if (this.p2pGroupOwnerIp != null) {
            wifi.addProperty("p2pGroupOwnerIp", this.p2pGroupOwnerIp);
        }
        if (this.subnetMask != null) {
            wifi.addProperty("subnetMask", this.subnetMask);
        }
        return (wifi);
    }

    /**
     * Wraps the output of toJson under "nmlccwifi", the form that fromJson unwraps.
     */
    public String toJsonStr() {
        JsonObject wifi = new JsonObject();
        wifi.add("nmlccwifi", this.toJson());
        return (wifi.toString());
    }
}
