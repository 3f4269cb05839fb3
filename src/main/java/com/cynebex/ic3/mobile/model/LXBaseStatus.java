package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Holds six optional status fields, where null means the value was never received or set. toJson
 * leaves null fields out, and fromJson leaves a field alone when its key is absent, so instances
 * can be merged piece by piece.
 */
public class LXBaseStatus {

        protected LXBottomSensorStatus bottomSensorStatus;
        protected LXRhSensorStatus rhSensorStatus;
        protected LXSupply12VStatus supply12VStatus;
        protected LXSupply5VStatus supply5VStatus;
        protected LXTopSensorStatus topSensorStatus;
        protected Boolean tstatConnectedStatus;

        /**
         * Basic Constructor
         */
        public LXBaseStatus() {
        }

        /**
         * Constructor that calls fromJson with the JsonObject
         * @param obj - the status object as a JsonObject
         */
        public LXBaseStatus(JsonObject obj) {
            // fromJson catches its own exceptions, so this constructor does not throw on bad
            // input. A null obj leaves every field null.
            fromJson(obj);
        }

        /**
         * Reads in each of the fields of the status from a JsonObject
         * @param obj - the JsonObject representation of the status
         */
        public void fromJson(JsonObject obj) {
                // An exception stops parsing where it happens: fields read before it keep their
                // new values, and later ones keep their old values. Keys that are absent, JSON
                // null, arrays or objects are skipped. So this call merges into the current state
                // instead of replacing it.
                try {

                        // we handle the case of this being a full suite of messages
                        // and just strip out the bit we need
                        if ((obj.has("status")) && (obj.get("status").isJsonObject())) {
                                // Only an object under "status" is unwrapped; otherwise obj itself
                                // is read as the body. This accepts both the toJsonStr form
                                // {"status":{...}} and a bare body.
                                obj = obj.getAsJsonObject("status");
                        }

                        if (obj.has("tstatConnectedStatus")) {
                                JsonElement p = obj.get("tstatConnectedStatus");
                                if (p.isJsonPrimitive()) {
                                        // Gson returns a real JSON boolean as is. Any other
                                        // primitive is read through its text, so "true" in any
                                        // letter case gives true, and anything else, such as 1 or
                                        // "yes", gives false.
                                        tstatConnectedStatus = p.getAsJsonPrimitive().getAsBoolean();
                                }
                        }

                        if (obj.has("topSensorStatus") && obj.get("topSensorStatus").isJsonPrimitive()) {
                                // fromString returns null for unknown or differently cased text,
                                // so a present but unrecognized value clears the previous one
                                // instead of keeping it. Numbers and booleans are matched by their
                                // text, e.g. 1 becomes "1" and maps to null.
                                topSensorStatus = LXTopSensorStatus.fromString(obj.get("topSensorStatus").getAsString());
                        }

                        if (obj.has("rhSensorStatus") && obj.get("rhSensorStatus").isJsonPrimitive()) {
                                // Same rule as above: unrecognized text such as "BadI2C" sets the
                                // field to null.
                                rhSensorStatus = LXRhSensorStatus.fromString(obj.get("rhSensorStatus").getAsString());
                        }

                        if (obj.has("supply12VStatus") && obj.get("supply12VStatus").isJsonPrimitive()) {
                                supply12VStatus = LXSupply12VStatus.fromString(obj.get("supply12VStatus").getAsString());
                        }

                        if (obj.has("bottomSensorStatus") && obj.get("bottomSensorStatus").isJsonPrimitive()) {
                                bottomSensorStatus = LXBottomSensorStatus.fromString(obj.get("bottomSensorStatus").getAsString());
                        }

                        if (obj.has("supply5VStatus") && obj.get("supply5VStatus").isJsonPrimitive()) {
                                supply5VStatus = LXSupply5VStatus.fromString(obj.get("supply5VStatus").getAsString());
                        }

                } catch (Exception e) {
                        // The failure is only printed, so the caller gets no signal and any partly
                        // read fields stay in place.
                        System.out.println("baseStatus: exception in JSON parsing" + e);
                }
        }

        /**
         * Gets the bottomSensorStatus of the status
         * @return LXBottomSensorStatus enum
         */
        public LXBottomSensorStatus getBottomSensorStatus() {
                return this.bottomSensorStatus;
        }

        /**
         * Gets the rhSensorStatus of the status
         * @return LXRhSensorStatus enum
         */
        public LXRhSensorStatus getRhSensorStatus() {
                return this.rhSensorStatus;
        }

        /**
         * Gets the supply12VStatus of the status
         * @return LXSupply12VStatus enum
         */
        public LXSupply12VStatus getSupply12VStatus() {
                return this.supply12VStatus;
        }

        /**
         * Gets the supply5VStatus of the status
         * @return LXSupply5VStatus enum
         */
        public LXSupply5VStatus getSupply5VStatus() {
                return this.supply5VStatus;
        }

        /**
         * Gets the topSensorStatus of the status
         * @return LXTopSensorStatus enum
         */
        public LXTopSensorStatus getTopSensorStatus() {
                return this.topSensorStatus;
        }

        /**
         * Gets the tstatConnectedStatus of the status
         * @return boolean
         */
        public Boolean getTstatConnectedStatus() {
                return this.tstatConnectedStatus;
        }

        /**
         * Copies a target status and populates itself with it's information if not null
         * @param target - A target status
         */
        public void initWithObject(LXBaseStatus target) {

                // Only non-null fields of target are copied, so a null in target never clears a
                // value already here. Target itself must be non-null, or this throws
                // NullPointerException.
                if (target.tstatConnectedStatus != null) {
                        tstatConnectedStatus = target.tstatConnectedStatus;
                }

                if (target.topSensorStatus != null) {
                        topSensorStatus = target.topSensorStatus;
                }

                if (target.rhSensorStatus != null) {
                        rhSensorStatus = target.rhSensorStatus;
                }

                if (target.supply12VStatus != null) {
                        supply12VStatus = target.supply12VStatus;
                }

                if (target.bottomSensorStatus != null) {
                        bottomSensorStatus = target.bottomSensorStatus;
                }

                if (target.supply5VStatus != null) {
                        supply5VStatus = target.supply5VStatus;
                }
        }

        /**
         * Checks that every field set on this status has the same value in another status
         * @param subset - The status to compare against
         * @return boolean
         */
        public boolean isSubset(LXBaseStatus subset) {
                // Here this object is the subset. Each non-null field here must be non-null and
                // equal in the argument. Null fields here are ignored, and extra fields in the
                // argument are allowed. Example: this {topSensorStatus=good} against
                // {topSensorStatus=good, rhSensorStatus=none} gives true. Swapped, it gives false,
                // because rhSensorStatus is set on this side but null on the other.
                boolean ret = true;

                // Boolean.equals compares by value, so two separate Boolean objects both holding
                // true match.
                if (subset.tstatConnectedStatus != null && this.tstatConnectedStatus != null)
                        ret = subset.tstatConnectedStatus.equals(this.tstatConnectedStatus);
                else if (this.tstatConnectedStatus != null)
                        ret = false;

                // Once ret is false, the else branch can only set it to false again, so a later
                // field never undoes an earlier mismatch.
                if (ret && subset.topSensorStatus != null && this.topSensorStatus != null)
                        ret = subset.topSensorStatus.equals(this.topSensorStatus);
                else if (this.topSensorStatus != null)
                        ret = false;

                if (ret && subset.rhSensorStatus != null && this.rhSensorStatus != null)
                        ret = subset.rhSensorStatus.equals(this.rhSensorStatus);
                else if (this.rhSensorStatus != null)
                        ret = false;

                if (ret && subset.supply12VStatus != null && this.supply12VStatus != null)
                        ret = subset.supply12VStatus.equals(this.supply12VStatus);
                else if (this.supply12VStatus != null)
                        ret = false;

                if (ret && subset.bottomSensorStatus != null && this.bottomSensorStatus != null)
                        ret = subset.bottomSensorStatus.equals(this.bottomSensorStatus);
                else if (this.bottomSensorStatus != null)
                        ret = false;

                if (ret && subset.supply5VStatus != null && this.supply5VStatus != null)
                        ret = subset.supply5VStatus.equals(this.supply5VStatus);
                else if (this.supply5VStatus != null)
                        ret = false;

                return ret;
        }

        /**
         * Sets the bottomSensorStatus of the status
         * @param bottomSensorStatus - an LXBottomSensorStatus enum
         */
        public void setBottomSensorStatus(LXBottomSensorStatus bottomSensorStatus) {
                this.bottomSensorStatus = bottomSensorStatus;
        }

        /**
         * Sets the rhSensorStatus of the status
         * @param rhSensorStatus - an LXRhSensorStatus enum
         */
        public void setRhSensorStatus(LXRhSensorStatus rhSensorStatus) {
                this.rhSensorStatus = rhSensorStatus;
        }

        /**
         * Sets the supply12VStatus of the status
         * @param supply12VStatus - an LXSupply12VStatus enum
         */
        public void setSupply12VStatus(LXSupply12VStatus supply12VStatus) {
                this.supply12VStatus = supply12VStatus;
        }

        /**
         * Sets the supply5VStatus of the status
         * @param supply5VStatus - an LXSupply5VStatus enum
         */
        public void setSupply5VStatus(LXSupply5VStatus supply5VStatus) {
                this.supply5VStatus = supply5VStatus;
        }

        /**
         * Sets the topSensorStatus of the status
         * @param topSensorStatus - an LXTopSensorStatus enum
         */
        public void setTopSensorStatus(LXTopSensorStatus topSensorStatus) {
                this.topSensorStatus = topSensorStatus;
        }

        /**
         * Sets the tstatConnectedStatus of the status
         * @param tstatConnectedStatus - a Boolean
         */
        public void setTstatConnectedStatus(Boolean tstatConnectedStatus) {
                this.tstatConnectedStatus = tstatConnectedStatus;
        }

        /**
         * Converts the status to a JsonObject
         * @return JsonObject representation of the status
         */
        public JsonObject toJson() {
                JsonObject obj = new JsonObject();

                // Keys are added in this order, which sets the key order of the JSON text because
                // Gson keeps insertion order.
                if (this.tstatConnectedStatus != null)
                        obj.addProperty("tstatConnectedStatus", this.tstatConnectedStatus);

                // toString writes strValue, the exact text fromString accepts, so values survive a
                // round trip. Writing the constant name, e.g. "TOPSENSORSTATUSGOOD", would read
                // back as null.
                if (this.topSensorStatus != null)
                        obj.addProperty("topSensorStatus", this.topSensorStatus.toString());

                if (this.rhSensorStatus != null)
                        obj.addProperty("rhSensorStatus", this.rhSensorStatus.toString());

                if (this.supply12VStatus != null)
                        obj.addProperty("supply12VStatus", this.supply12VStatus.toString());

                if (this.bottomSensorStatus != null)
                        obj.addProperty("bottomSensorStatus", this.bottomSensorStatus.toString());

                if (this.supply5VStatus != null)
                        obj.addProperty("supply5VStatus", this.supply5VStatus.toString());

                return obj;
        }

        /**
         * Convert the status to a String
         * @return String representation of the status
         */
        public String toJsonStr() {
                // Wraps the body under "status", the key fromJson unwraps, e.g.
                // {"status":{"tstatConnectedStatus":true,"topSensorStatus":"good"}}. A status with
                // every field null gives {"status":{}}.
                JsonObject obj = new JsonObject();
                obj.add("status", this.toJson());
                return obj.toString();
        }

        /**
         * Each constant carries its wire text. That text must stay unique within the enum, because
         * fromString returns the first match in declaration order. Other enums reuse texts such as
         * "good", but each enum resolves only its own.
         */
        public enum LXBottomSensorStatus {
                BOTTOMSENSORSTATUSGOOD ("good"),
                BOTTOMSENSORSTATUSBADOPEN ("badOpen"),
                BOTTOMSENSORSTATUSBADSHORT ("badShort"),
                BOTTOMSENSORSTATUSNONE ("none"),
                BOTTOMSENSORSTATUSERROR ("error");

                /**
                 * strValue is the String representation of the enum
                 */
                protected String strValue;

                /**
                 * Constructor to initialize the String representation of the enum
                 * @param strValue the String representation of the enum
                 */
                private LXBottomSensorStatus(String strValue) {
                        this.strValue = strValue;
                }

                /**
                 * Convert a String to an enum
                 * @param str String representation of the enum
                 * @return LXBottomSensorStatus corresponding to the String value
                 */
                public static LXBottomSensorStatus fromString(String str) {
                        // Matching is exact and case-sensitive. null, "Good" or " good" all return
                        // null instead of throwing.
                        if (str != null) {
                                for (LXBottomSensorStatus b : LXBottomSensorStatus.values()) {
                                        if (str.equals(b.strValue)) {
                                                return b;
                                        }
                                }
                        }
                        return null;
                }

                /**
                 * Get the String representation of LXBottomSensorStatus
                 * @param status - an LXBottomSensorStatus enum
                 * @return String representation of the enum
                 */
                public static String getString(LXBottomSensorStatus status) {
                        // Null-safe counterpart of toString: gives null for a null status instead
                        // of throwing.
                        return status != null ? status.strValue : null;
                }

                /**
                 * Returns the String representation of the enum
                 * @return - String representation of enum
                 */
                @Override
                public String toString() {
                        // Returns the wire text rather than the constant name, which toJson and
                        // log output rely on.
                        return this.strValue;
                }

        }

        /**
         * Same mapping rules as LXBottomSensorStatus. "badI2C" is mixed case and must arrive
         * exactly so.
         */
        public enum LXRhSensorStatus {
                RHSENSORSTATUSGOOD ("good"),
                RHSENSORSTATUSBADI2C ("badI2C"),
                RHSENSORSTATUSBADLIMITS ("badLimits"),
                RHSENSORSTATUSNONE ("none"),
                RHSENSORSTATUSERROR ("error");

                /**
                 * strValue is the String representation of the enum
                 */
                protected String strValue;

                /**
                 * Constructor to initialize the String representation of the enum
                 * @param strValue the String representation of the enum
                 */
                private LXRhSensorStatus(String strValue) {
                        this.strValue = strValue;
                }

                /**
                 * Convert a String to an enum
                 * @param str String representation of the enum
                 * @return LXRhSensorStatus corresponding to the String value
                 */
                public static LXRhSensorStatus fromString(String str) {
                        if (str != null) {
                                for (LXRhSensorStatus b : LXRhSensorStatus.values()) {
                                        if (str.equals(b.strValue)) {
                                                return b;
                                        }
                                }
                        }
                        return null;
                }

                /**
                 * Get the String representation of LXRhSensorStatus
                 * @param status - an LXRhSensorStatus enum
                 * @return String representation of the enum
                 */
                public static String getString(LXRhSensorStatus status) {
                        return status != null ? status.strValue : null;
                }

                /**
                 * Returns the String representation of the enum
                 * @return - String representation of enum
                 */
                @Override
                public String toString() {
                        return this.strValue;
                }

        }

        /**
         * Has a single "bad" value, so the "badOpen" and "badShort" texts of the sensor enums map
         * to null here.
         */
        public enum LXSupply12VStatus {
                SUPPLY12VSTATUSGOOD ("good"),
                SUPPLY12VSTATUSBAD ("bad"),
                SUPPLY12VSTATUSNONE ("none"),
                SUPPLY12VSTATUSERROR ("error");

                /**
                 * strValue is the String representation of the enum
                 */
                protected String strValue;

                /**
                 * Constructor to initialize the String representation of the enum
                 * @param strValue the String representation of the enum
                 */
                private LXSupply12VStatus(String strValue) {
                        this.strValue = strValue;
                }

                /**
                 * Convert a String to an enum
                 * @param str String representation of the enum
                 * @return LXSupply12VStatus corresponding to the String value
                 */
                public static LXSupply12VStatus fromString(String str) {
                        if (str != null) {
                                for (LXSupply12VStatus b : LXSupply12VStatus.values()) {
                                        if (str.equals(b.strValue)) {
                                                return b;
                                        }
                                }
                        }
                        return null;
                }

                /**
                 * Get the String representation of LXSupply12VStatus
                 * @param status - an LXSupply12VStatus enum
                 * @return String representation of the enum
                 */
                public static String getString(LXSupply12VStatus status) {
                        return status != null ? status.strValue : null;
                }

                /**
                 * Returns the String representation of the enum
                 * @return - String representation of enum
                 */
                @Override
                public String toString() {
                        return this.strValue;
                }

        }

        /**
         * "off" exists only in this enum, so "off" sent for any other field of this status maps to
         * null.
         */
        public enum LXSupply5VStatus {
                SUPPLY5VSTATUSGOOD ("good"),
                SUPPLY5VSTATUSBAD ("bad"),
                SUPPLY5VSTATUSOFF ("off"),
                SUPPLY5VSTATUSNONE ("none"),
                SUPPLY5VSTATUSERROR ("error");

                /**
                 * strValue is the String representation of the enum
                 */
                protected String strValue;

                /**
                 * Constructor to initialize the String representation of the enum
                 * @param strValue the String representation of the enum
                 */
                private LXSupply5VStatus(String strValue) {
                        this.strValue = strValue;
                }

                /**
                 * Convert a String to an enum
                 * @param str String representation of the enum
                 * @return LXSupply5VStatus corresponding to the String value
                 */
                public static LXSupply5VStatus fromString(String str) {
                        if (str != null) {
                                for (LXSupply5VStatus b : LXSupply5VStatus.values()) {
                                        if (str.equals(b.strValue)) {
                                                return b;
                                        }
                                }
                        }
                        return null;
                }

                /**
                 * Get the String representation of LXSupply5VStatus
                 * @param status - an LXSupply5VStatus enum
                 * @return String representation of the enum
                 */
                public static String getString(LXSupply5VStatus status) {
                        return status != null ? status.strValue : null;
                }

                /**
                 * Returns the String representation of the enum
                 * @return - String representation of enum
                 */
                @Override
                public String toString() {
                        return this.strValue;
                }

        }

        /**
         * Same texts as LXBottomSensorStatus but a separate type, so values of the two never
         * compare equal.
         */
        public enum LXTopSensorStatus {
                TOPSENSORSTATUSGOOD ("good"),
                TOPSENSORSTATUSBADOPEN ("badOpen"),
                TOPSENSORSTATUSBADSHORT ("badShort"),
                TOPSENSORSTATUSNONE ("none"),
                TOPSENSORSTATUSERROR ("error");

                /**
                 * strValue is the String representation of the enum
                 */
                protected String strValue;

                /**
                 * Constructor to initialize the String representation of the enum
                 * @param strValue the String representation of the enum
                 */
                private LXTopSensorStatus(String strValue) {
                        this.strValue = strValue;
                }

                /**
                 * Convert a String to an enum
                 * @param str String representation of the enum
                 * @return LXTopSensorStatus corresponding to the String value
                 */
                public static LXTopSensorStatus fromString(String str) {
                        if (str != null) {
                                for (LXTopSensorStatus b : LXTopSensorStatus.values()) {
                                        if (str.equals(b.strValue)) {
                                                return b;
                                        }
                                }
                        }
                        return null;
                }

                /**
                 * Get the String representation of LXTopSensorStatus
                 * @param status - an LXTopSensorStatus enum
                 * @return String representation of the enum
                 */
                public static String getString(LXTopSensorStatus status) {
                        return status != null ? status.strValue : null;
                }

                /**
                 * Returns the String representation of the enum
                 * @return - String representation of enum
                 */
                @Override
                public String toString() {
                        return this.strValue;
                }

        }

}
