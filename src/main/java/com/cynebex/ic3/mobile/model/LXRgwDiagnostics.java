/*
 * Models connection diagnostics reported for a remote gateway as a set of nullable fields, parsed
 * from and written back to Gson JSON. fromJson fills only the keys present, toJson emits only
 * non-null fields, and toJsonStr wraps the result under a "diagnostics" key that fromJson unwraps
 * again, so the two round-trip. initWithObject merges another instance's non-null fields into this
 * one, and isSubset tests whether every field set here is set to an equal value there. The nested
 * wrapper applies the same parse, merge, compare and serialise steps to a list of entries,
 * matching entries by id when merging.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXRgwDiagnostics {
    protected Integer remotePort;
    /**
     * Serialised through its lowercase string form, not the enum constant name; see LXAddressType.
     */
    protected LXAddressType addressType;
    protected Integer localPort;
    protected String connName;
    protected String remoteAddress;
    protected String localAddress;
    protected Integer activeOpens;
    protected Integer id;
    protected Integer attemptFails;

    public LXRgwDiagnostics()
    {}

    public LXRgwDiagnostics(JsonObject jsonDiagnostics)
    {
        fromJson(jsonDiagnostics);
    }

    /**
     * Updates only the fields whose keys are present with a primitive value. Absent keys and JSON
     * nulls, which are not primitives, leave the current value, so repeated calls layer data. Any
     * exception is caught and printed, including one from a null argument or from a non-numeric
     * string such as "remotePort":"abc" failing getAsInt, and the fields after the failing one are
     * not read.
     */
    public void fromJson(JsonObject jsonDiagnostics) {
        try {
            // Accepts either the wrapped form {"diagnostics":{...}} produced by toJsonStr or the
            // bare inner object.
            if (jsonDiagnostics.has("diagnostics") && jsonDiagnostics.get("diagnostics").isJsonObject()) {
                jsonDiagnostics = jsonDiagnostics.getAsJsonObject("diagnostics");
            }
            if (jsonDiagnostics.has("remotePort")) {
                JsonElement jsonRemotePort = jsonDiagnostics.get("remotePort");
                if (jsonRemotePort.isJsonPrimitive()) {
                    remotePort = jsonRemotePort.getAsJsonPrimitive().getAsInt();
                }
            }
            if (jsonDiagnostics.has("addressType")) {
                JsonElement jsonAddressType = jsonDiagnostics.get("addressType");
                if (jsonAddressType.isJsonPrimitive()) {
                    // An address type string that matches no constant yields null here, which
                    // replaces any previously held value.
                    addressType = LXRgwDiagnostics.LXAddressType.fromString(jsonDiagnostics.get("addressType").getAsString());
                }
            }
            if (jsonDiagnostics.has("localPort")) {
                JsonElement jsonLocalPort = jsonDiagnostics.get("localPort");
                if (jsonLocalPort.isJsonPrimitive()) {
                    localPort = jsonLocalPort.getAsJsonPrimitive().getAsInt();
                }
            }
            if (jsonDiagnostics.has("connName")) {
                JsonElement jsonConnName = jsonDiagnostics.get("connName");
                if (jsonConnName.isJsonPrimitive()) {
                    connName = jsonConnName.getAsJsonPrimitive().getAsString();
                }
            }
            if (jsonDiagnostics.has("remoteAddress")) {
                JsonElement jsonRemoteAddress = jsonDiagnostics.get("remoteAddress");
                if (jsonRemoteAddress.isJsonPrimitive()) {
                    remoteAddress = jsonRemoteAddress.getAsJsonPrimitive().getAsString();
                }
            }
            if (jsonDiagnostics.has("localAddress")) {
                JsonElement jsonLocalAddress = jsonDiagnostics.get("localAddress");
                if (jsonLocalAddress.isJsonPrimitive()) {
                    localAddress = jsonLocalAddress.getAsJsonPrimitive().getAsString();
                }
            }
            if (jsonDiagnostics.has("activeOpens")) {
                JsonElement jsonActiveOpens = jsonDiagnostics.get("activeOpens");
                if (jsonActiveOpens.isJsonPrimitive()) {
                    activeOpens = jsonActiveOpens.getAsJsonPrimitive().getAsInt();
                }
            }
            if (jsonDiagnostics.has("id")) {
                JsonElement jsonId = jsonDiagnostics.get("id");
                if (jsonId.isJsonPrimitive()) {
                    id = jsonId.getAsJsonPrimitive().getAsInt();
                }
            }
            if (jsonDiagnostics.has("attemptFails")) {
                JsonElement jsonAttemptFails = jsonDiagnostics.get("attemptFails");
                if (jsonAttemptFails.isJsonPrimitive()) {
                    attemptFails = jsonAttemptFails.getAsJsonPrimitive().getAsInt();
                }
            }
        } catch (Exception e) {
            // Fields assigned before the failure keep their new values, so the object may be left
            // partly updated.
            System.out.println("rgwDiagnostics: exception in JSON parsing"+e);
        }
    }

    public Integer getActiveOpens() {
        return activeOpens;
    }

    public LXAddressType getAddressType() {
        return addressType;
    }

    public Integer getAttemptFails() {
        return attemptFails;
    }

    public String getConnName() {
        return connName;
    }

    public Integer getId() {
        return id;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public Integer getLocalPort() {
        return localPort;
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public Integer getRemotePort() {
        return remotePort;
    }


    /**
     * Copies each non-null field of the argument into this instance; null fields in the argument
     * never clear values here. The argument must not be null. Example: this {id=1, localPort=80}
     * merged with {localPort=81, connName=null} becomes {id=1, localPort=81}.
     */
    public void initWithObject(LXRgwDiagnostics object) {
        if (object.remotePort != null) {
            remotePort = object.remotePort;
        }
        if (object.addressType != null) {
            addressType = object.addressType;
        }
        if (object.localPort != null) {
            localPort = object.localPort;
        }
        if (object.connName != null) {
            connName = object.connName;
        }
        if (object.remoteAddress != null) {
            remoteAddress = object.remoteAddress;
        }
        if (object.localAddress != null) {
            localAddress = object.localAddress;
        }
        if (object.activeOpens != null) {
            activeOpens = object.activeOpens;
        }
        if (object.id != null) {
            id = object.id;
        }
        if (object.attemptFails != null) {
            attemptFails = object.attemptFails;
        }
    }

    /**
     * Returns true when every field set on this instance is also set, to an equal value, on the
     * argument; fields that are null here impose no condition. Example: {id=3} is a subset of
     * {id=3, localPort=80}, but the reverse is false because localPort is set on the receiver and
     * null on the argument. Two instances with all fields null give true.
     */
    public boolean isSubset(LXRgwDiagnostics object) {
        boolean result = true;
        if (object.remotePort != null && remotePort != null) {
            result = object.remotePort.equals(remotePort);
        } else {
            if (remotePort != null) {
                result = false;
            }
        }
        // Each later check runs only while result is still true, so the first mismatch decides the
        // outcome.
        if (result) {
            if (object.addressType != null && addressType != null) {
                result = object.addressType.equals(addressType);
            } else {
                if (addressType != null) {
                    result = false;
                }
            }
        }
        if (result) {
            if (object.localPort != null && localPort != null) {
                result = object.localPort.equals(localPort);
            } else {
                if (localPort != null) {
                    result = false;
                }
            }
        }
        if (result) {
            if (object.connName != null && connName != null) {
                result = object.connName.equals(connName);
            } else {
                if (connName != null) {
                    result = false;
                }
            }
        }
        if (result) {
            if (object.remoteAddress != null && remoteAddress != null) {
                result = object.remoteAddress.equals(remoteAddress);
            } else {
                if (remoteAddress != null) {
                    result = false;
                }
            }
        }
        if (result) {
            if (object.localAddress != null && localAddress != null) {
                result = object.localAddress.equals(localAddress);
            } else {
                if (localAddress != null) {
                    result = false;
                }
            }
        }
        if (result) {
            if (object.activeOpens != null && activeOpens != null) {
                result = object.activeOpens.equals(activeOpens);
            } else {
                if (activeOpens != null) {
                    result = false;
                }
            }
        }
        if (result) {
            if (object.id != null && id != null) {
                result = object.id.equals(id);
            } else {
                if (id != null) {
                    result = false;
                }
            }
        }
        if (result) {
            if (object.attemptFails != null && attemptFails != null) {
                result = object.attemptFails.equals(attemptFails);
            } else {
                if (attemptFails != null) {
                    result = false;
                }
            }
        }

        return result;
    }


    public void setActiveOpens(Integer activeOpens) {
        this.activeOpens = activeOpens;
    }

    public void setAddressType(LXAddressType addressType) {
        this.addressType = addressType;
    }

    public void setAttemptFails(Integer attemptFails) {
        this.attemptFails = attemptFails;
    }

    public void setConnName(String connName) {
        this.connName = connName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public void setLocalPort(Integer localPort) {
        this.localPort = localPort;
    }

    public void setRemoteAddress(String remoteAddress) {
        this.remoteAddress = remoteAddress;
    }

    public void setRemotePort(Integer remotePort) {
        this.remotePort = remotePort;
    }

    /**
     * Omits null fields entirely, so an instance with nothing set produces {}.
     */
    public JsonObject toJson() {
        JsonObject jsonDiagnostics = new JsonObject();

        if (remotePort != null) {
            jsonDiagnostics.addProperty("remotePort", remotePort);
        }
        if (addressType != null) {
            // Writes the lowercase string such as "ipv4" via toString, the same form fromString
            // expects when reading it back.
            jsonDiagnostics.addProperty("addressType", addressType.toString());
        }
        if (localPort != null) {
            jsonDiagnostics.addProperty("localPort", localPort);
        }
        if (connName != null) {
            jsonDiagnostics.addProperty("connName", connName);
        }
        if (remoteAddress != null) {
            jsonDiagnostics.addProperty("remoteAddress", remoteAddress);
        }
        if (localAddress != null) {
            jsonDiagnostics.addProperty("localAddress", localAddress);
        }
        if (activeOpens != null) {
            jsonDiagnostics.addProperty("activeOpens", activeOpens);
        }
        if (id != null) {
            jsonDiagnostics.addProperty("id", id);
        }
        if (attemptFails != null) {
            jsonDiagnostics.addProperty("attemptFails", attemptFails);
        }

        return jsonDiagnostics;
    }

    public String toJsonStr() {
        JsonObject jsonRgwRspObj = new JsonObject();
        JsonObject jsonDiagnostics = toJson();
        jsonRgwRspObj.add("diagnostics", jsonDiagnostics);
        return jsonRgwRspObj.toString();
    }


    /**
     * Maps each constant to the lowercase string used in JSON; toString returns that string rather
     * than the constant name.
     */
    public enum LXAddressType {

        ADDRESSTYPEIPV4("ipv4"),
        ADDRESSTYPEIPV6("ipv6"),
        ADDRESSTYPEERROR("error");

        protected String strValue;

        LXAddressType(String strValue) {
            this.strValue = strValue;
        }

        /**
         * Exact, case-sensitive lookup against strValue: "ipv4" gives ADDRESSTYPEIPV4, while
         * "IPV4", an unknown string or null give null.
         */
        public static LXAddressType fromString(String value) {
            LXAddressType result = null;
            if (value != null) {
                LXAddressType[] values = LXAddressType.values();
                for (LXAddressType addrType : values) {
                    if (value.equals(addrType.strValue)) {
                        result = addrType;
                        break;
                    }
                }
            }
            return result;
        }

        /**
         * Null-safe counterpart of toString: returns null for a null argument instead of throwing.
         */
        public static String getString(LXAddressType value) {
            String result = null;
            if (value != null) {
                result = value.strValue;
            }
            return result;
        }

        @Override
        public String toString() {
            return strValue;
        }
    }

    public static class LXRgwDiagnosticsWrapper {
        /**
         * Stays null until fromJson receives a non-null array or setDiagnostics is called; toJson
         * treats null as an empty list.
         */
        protected ArrayList<LXRgwDiagnostics> diagnostics;

        public LXRgwDiagnosticsWrapper()
        {}
        public LXRgwDiagnosticsWrapper(JsonArray jsonDiagnostics)
        {
            fromJson(jsonDiagnostics);
        }

        /**
         * A null array leaves the list untouched; otherwise the list is replaced by a new one, so
         * an empty array yields an empty list. The argument is the array itself, not the object
         * built by toJsonStr, so a caller reading that string must first extract the "diagnostics"
         * array.
         */
        public void fromJson(JsonArray jsonDiagnostics) {
            if (jsonDiagnostics != null) {
                try {
                    Iterator<JsonElement> jsonIt = jsonDiagnostics.iterator();
                    // The list is assigned before the loop, so if an element fails, the entries
                    // parsed before it are kept.
                    diagnostics = new ArrayList<>();
                    while (jsonIt.hasNext()) {
                        // A non-object element throws ClassCastException here, which ends parsing
                        // through the catch below. Each object goes to the entry constructor,
                        // which also unwraps an inner "diagnostics" key.
                        JsonObject jsonDiagnosticsObj = (JsonObject) jsonIt.next();
                        LXRgwDiagnostics entry = new LXRgwDiagnostics(jsonDiagnosticsObj);
                        diagnostics.add(entry);
                    }
                } catch (Exception e) {
                    System.out.println("diagnostics: exception in JSON parsing"+e);
                }
            }
        }

        public ArrayList<LXRgwDiagnostics> getDiagnostics() {
            return diagnostics;
        }

        // Merges entries by id (missing ids count as 0); unmatched entries are appended.
        public void initWithObject(LXRgwDiagnosticsWrapper object) {
            // This wrapper's own list must already exist whenever the source list holds a non-null
            // entry, since the inner loop iterates it directly.
            ArrayList<LXRgwDiagnostics> srcDiagnostics = object.diagnostics;
            if (srcDiagnostics != null) {
                for (LXRgwDiagnostics srcEntry : srcDiagnostics) {
                    if (srcEntry != null) {
                        // Sets the id on the source entry itself, so the argument is modified as a
                        // side effect.
                        if (srcEntry.getId() == null) {
                            srcEntry.setId(0);
                        }
                        boolean newEntry = true;
                        for (LXRgwDiagnostics dstEntry : diagnostics) {
                            if (dstEntry == null) {
                                continue;
                            }
                            if (dstEntry.getId() == null) {
                                dstEntry.setId(0);
                            }
                            // A match merges the source's non-null fields into the existing entry,
                            // and the search stops at the first entry with that id.
                            if (dstEntry.getId().equals(srcEntry.getId())) {
                                dstEntry.initWithObject(srcEntry);
                                newEntry = false;
                                break;
                            }
                        }
                        if (newEntry) {
                            // The source entry object is appended by reference, so both wrappers
                            // share it afterwards. Because it joins the list being searched, a
                            // later source entry with the same id merges into it: two source
                            // entries with id 5 and no existing match produce one list entry.
                            diagnostics.add(srcEntry);
                        }
                    }
                }
            }
        }

        /**
         * Returns true as soon as any entry here is a subset of any entry in the argument, not
         * only when all are; both loops stop at the first match. Example: this [{id=7},{id=1}]
         * against [{id=1, localPort=80}] is false for {id=7} and true for {id=1}, giving true.
         * Either list null, or this list empty, gives false.
         */
        public boolean isSubset(LXRgwDiagnosticsWrapper object) {
            boolean result = false;
            if (diagnostics != null && object.diagnostics != null) {
                for (LXRgwDiagnostics diagnosticsEntry : this.diagnostics) {
                    for (LXRgwDiagnostics objDiagnosticsEntry : object.diagnostics) {
                        result = diagnosticsEntry.isSubset(objDiagnosticsEntry);
                        if (result) {
                            break;
                        }
                    }
                    if (result) {
                        break;
                    }
                }
            }
            return result;
        }

        public void setDiagnostics(ArrayList<LXRgwDiagnostics> diagnostics) {
            this.diagnostics = diagnostics;
        }

        public JsonArray toJson() {
            JsonArray jsonDiagnostics = new JsonArray();
            if (diagnostics != null) {
                for (LXRgwDiagnostics diagnosticsEntry : diagnostics) {
                    jsonDiagnostics.add(diagnosticsEntry.toJson());
                }
            }
            return jsonDiagnostics;
        }

        /**
         * Wraps the array under "diagnostics", the same key the single-entry toJsonStr uses, but
         * holding an array instead of an object.
         */
        public String toJsonStr() {
            JsonObject jsonRgwRspObj = new JsonObject();
            JsonArray diagnostics = toJson();
            jsonRgwRspObj.add("diagnostics", diagnostics);
            return jsonRgwRspObj.toString();
        }
    }
}
