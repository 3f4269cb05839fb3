package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Temperatures in both units and a raw reading are stored independently. Nothing here converts
 * between tempC and tempF or checks that they agree.
 */
public class LXBaseTabletSensor {

        protected Double tempC;
        protected LXStatus status;
        protected Double tempF;
        protected Integer tempRaw;

        /**
         * Basic Constructor
         */
        public LXBaseTabletSensor() {
        }

        /**
         * Constructor that calls fromJson with the JsonObject
         * @param obj - the tabletSensor object as a JsonObject
         */
        public LXBaseTabletSensor(JsonObject obj) {
                fromJson(obj);
        }

        /**
         * Reads in each of the fields of the tabletSensor from a JsonObject
         * @param obj - the JsonObject representation of the tabletSensor
         */
        public void fromJson(JsonObject obj) {
                // A non-numeric string in tempC, tempF or tempRaw throws and ends parsing at that
                // field. Because tempC is read first, {"tempC":"x","tempF":70.0} leaves both
                // unchanged.
                try {

                        // we handle the case of this being a full suite of messages
                        // and just strip out the bit we need
                        if ((obj.has("tabletSensor")) && (obj.get("tabletSensor").isJsonObject())) {
                                // The wrapper key is "tabletSensor". The body's own "status" is a
                                // primitive and is read as a field, not unwrapped.
                                obj = obj.getAsJsonObject("tabletSensor");
                        }

                        if (obj.has("tempC")) {
                                JsonElement p = obj.get("tempC");
                                if (p.isJsonPrimitive()) {
                                        tempC = p.getAsJsonPrimitive().getAsDouble();
                                }
                        }

                        if (obj.has("status") && obj.get("status").isJsonPrimitive()) {
                                // Unknown status text clears status to null, because fromString
                                // returns null for it.
                                status = LXStatus.fromString(obj.get("status").getAsString());
                        }

                        if (obj.has("tempF")) {
                                JsonElement p = obj.get("tempF");
                                if (p.isJsonPrimitive()) {
                                        tempF = p.getAsJsonPrimitive().getAsDouble();
                                }
                        }

                        if (obj.has("tempRaw")) {
                                JsonElement p = obj.get("tempRaw");
                                if (p.isJsonPrimitive()) {
                                        // A JSON number is truncated toward zero, e.g. 512.9
                                        // becomes 512. The string "512.9" throws instead and stops
                                        // parsing.
                                        tempRaw = p.getAsJsonPrimitive().getAsInt();
                                }
                        }

                } catch (Exception e) {
                        System.out.println("baseTabletSensor: exception in JSON parsing" + e);
                }
        }

        /**
         * Gets the status of the tabletSensor
         * @return LXStatus enum
         */
        public LXStatus getStatus() {
                return this.status;
        }

        /**
         * Gets the temperature in Celcius of the tabletSensor
         * @return double
         */
        public Double getTempC() {
                return this.tempC;
        }

        /**
         * Gets the temperature in Farenheit of the tabletSensor
         * @return double
         */
        public Double getTempF() {
                return this.tempF;
        }

        /**
         * Gets the raw temperature of the tabletSensor
         * @return int
         */
        public Integer getTempRaw() {
                return this.tempRaw;
        }

        /**
         * Copies a target tabletSensor and populates itself with it's information if not null
         * @param target - A target tabletSensor
         */
        public void initWithObject(LXBaseTabletSensor target) {

                // Non-null target fields overwrite, nulls are skipped, and a null target throws
                // NullPointerException.
                if (target.tempC != null) {
                        tempC = target.tempC;
                }

                if (target.status != null) {
                        status = target.status;
                }

                if (target.tempF != null) {
                        tempF = target.tempF;
                }

                if (target.tempRaw != null) {
                        tempRaw = target.tempRaw;
                }
        }

        /**
         * Checks that every field set on this tabletSensor has the same value in another tabletSensor
         * @param subset - The tabletSensor to compare against
         * @return boolean
         */
        public boolean isSubset(LXBaseTabletSensor subset) {
                // Here this object is the subset. Double.equals compares exact values: 21.5 and
                // 21.50 match, but 21.5 and 21.499999 do not, and 0.0 does not equal -0.0.
                boolean ret = true;

                if (subset.tempC != null && this.tempC != null)
                        ret = subset.tempC.equals(this.tempC);
                else if (this.tempC != null)
                        ret = false;

                if (ret && subset.status != null && this.status != null)
                        ret = subset.status.equals(this.status);
                else if (this.status != null)
                        ret = false;

                if (ret && subset.tempF != null && this.tempF != null)
                        ret = subset.tempF.equals(this.tempF);
                else if (this.tempF != null)
                        ret = false;

                if (ret && subset.tempRaw != null && this.tempRaw != null)
                        ret = subset.tempRaw.equals(this.tempRaw);
                else if (this.tempRaw != null)
                        ret = false;

                return ret;
        }

        /**
         * Sets the status of the tabletSensor
         * @param status - an LXStatus enum
         */
        public void setStatus(LXStatus status) {
                this.status = status;
        }

        /**
         * Sets the temperature in Celcius of the tabletSensor
         * @param tempC - a Double
         */
        public void setTempC(Double tempC) {
                this.tempC = tempC;
        }

        /**
         * Sets the temperature in Farenheit of the tabletSensor
         * @param tempF - a double
         */
        public void setTempF(Double tempF) {
                this.tempF = tempF;
        }

        /**
         * Sets the raw temperature of the tabletSensor
         * @param tempRaw - a int
         */
        public void setTempRaw(Integer tempRaw) {
                this.tempRaw = tempRaw;
        }

        /**
         * Converts the tabletSensor to a JsonObject
         * @return JsonObject representation of the tabletSensor
         */
        public JsonObject toJson() {
                JsonObject obj = new JsonObject();

                if (this.tempC != null)
                        obj.addProperty("tempC", this.tempC);

                if (this.status != null)
                        obj.addProperty("status", this.status.toString());

                if (this.tempF != null)
                        obj.addProperty("tempF", this.tempF);

                if (this.tempRaw != null)
                        obj.addProperty("tempRaw", this.tempRaw);

                return obj;
        }

        /**
         * Convert the tabletSensor to a String
         * @return String representation of the tabletSensor
         */
        public String toJsonStr() {
                JsonObject obj = new JsonObject();
                // Uses the same wrapper key fromJson unwraps, e.g.
                // {"tabletSensor":{"tempC":21.5,"status":"good"}}.
                obj.add("tabletSensor", this.toJson());
                return obj.toString();
        }

        /**
         * fromString matches this text exactly and returns null for anything unlisted, including
         * differently cased forms such as "badi2c".
         */
        public enum LXStatus {
                STATUSGOOD ("good"),
                STATUSBADOPEN ("badOpen"),
                STATUSBADSHORT ("badShort"),
                STATUSBADACCESS ("badAccess"),
                STATUSBADRANGE ("badRange"),
                STATUSBADI2C ("badI2C"),
                STATUSNONE ("none"),
                STATUSERROR ("error");

                /**
                 * strValue is the String representation of the enum
                 */
                protected String strValue;

                /**
                 * Constructor to initialize the String representation of the enum
                 * @param strValue the String representation of the enum
                 */
                private LXStatus(String strValue) {
                        this.strValue = strValue;
                }

                /**
                 * Convert a String to an enum
                 * @param str String representation of the enum
                 * @return LXStatus corresponding to the String value
                 */
                public static LXStatus fromString(String str) {
                        if (str != null) {
                                for (LXStatus b : LXStatus.values()) {
                                        if (str.equals(b.strValue)) {
                                                return b;
                                        }
                                }
                        }
                        return null;
                }

                /**
                 * Get the String representation of LXStatus
                 * @param status - an LXStatus enum
                 * @return String representation of the enum
                 */
                public static String getString(LXStatus status) {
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
