/*
 * Converts two alert settings between Gson JSON and nullable enum fields, each enum mapping to a
 * lowercase wire string. fromJson reads those strings and toJson writes them back. toJsonStr wraps
 * the output under the same key that fromJson strips, so the two round-trip. A null field means
 * unset: toJson omits it, initWithObject does not copy it, and isSubset does not check it on the
 * receiving side.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXAlgorithmCLPSettings {

    public enum LXCapacityAlert {
        CAPACITYALERTOFF("off"),
        CAPACITYALERTLOW("low"),
        CAPACITYALERTMEDIUM("medium"),
        CAPACITYALERTHIGH("high"),
        CAPACITYALERTERROR("error");

        protected String strValue;

        private LXCapacityAlert(String strVal) {
            strValue = strVal;
        }

        /**
         * Matches case-sensitively against each constant's wire string. A null or unknown text
         * such as "Low" or "medium " returns null instead of throwing.
         */
        public static LXCapacityAlert fromString(String str) {
            if (str == null) {
                return null;
            }
            for (LXCapacityAlert item : LXCapacityAlert.values()) {
                if (str.equals(item.strValue)) {
                    return item;
                }
            }
            return null;
        }

        public static String getString(LXCapacityAlert val) {
            if (val == null) {
                return null;
            }
            return val.strValue;
        }

        @Override
        public String toString() {
            return strValue;
        }

    }


    public enum LXCapacityAlertRev2 {
        CAPACITYALERTREV2OFF("off"),
        CAPACITYALERTREV2ON("on"),
        CAPACITYALERTREV2ERROR("error");

        protected String strValue;

        private LXCapacityAlertRev2(String strVal) {
            strValue = strVal;
        }

        /**
         * Uses the same lookup over only "off", "on" and "error", so a five-level value like "low"
         * maps to null here.
         */
        public static LXCapacityAlertRev2 fromString(String str) {
            if (str == null) {
                return null;
            }
            for (LXCapacityAlertRev2 item : LXCapacityAlertRev2.values()) {
                if (str.equals(item.strValue)) {
                    return item;
                }
            }
            return null;
        }

        public static String getString(LXCapacityAlertRev2 val) {
            if (val == null) {
                return null;
            }
            return val.strValue;
        }

        @Override
        public String toString() {
            return strValue;
        }

    }


    protected LXCapacityAlert capacityAlert;
    protected LXCapacityAlertRev2 capacityAlertRev2;

    public LXAlgorithmCLPSettings() {
    }

    /**
     * fromJson swallows any parse failure, so construction always succeeds, possibly with both
     * fields still null.
     */
    public LXAlgorithmCLPSettings(JsonObject algorithmCLPSettingsJSON) {
        fromJson(algorithmCLPSettingsJSON);
    }

    public void fromJson(JsonObject algorithmCLPSettingsJSON) {
        try {
            // Traverse JSON to find and initialize fields
            JsonObject algorithmCLPSettings = algorithmCLPSettingsJSON;
            // Unwraps one level when given the envelope from toJsonStr and reads a bare settings
            // object as is. If the key holds a non-object, the outer object is searched instead.
            if (algorithmCLPSettings.has("algorithmCLPSettings") &&
                    algorithmCLPSettings.get("algorithmCLPSettings").isJsonObject()) {
                algorithmCLPSettings = algorithmCLPSettings.getAsJsonObject("algorithmCLPSettings");
            }

            // Only primitives are read, so a JSON null or nested value leaves the field unchanged.
            // A primitive that matches no constant, e.g. "maybe", sets the field to null and so
            // clears an earlier value.
            if (algorithmCLPSettings.has("capacityAlertRev2") &&
                    algorithmCLPSettings.get("capacityAlertRev2").isJsonPrimitive()) {
                capacityAlertRev2 = LXCapacityAlertRev2.fromString(
                        algorithmCLPSettings.get("capacityAlertRev2").getAsString()
                );
            }

            if (algorithmCLPSettings.has("capacityAlert") &&
                    algorithmCLPSettings.get("capacityAlert").isJsonPrimitive()) {
                capacityAlert = LXCapacityAlert.fromString(
                        algorithmCLPSettings.get("capacityAlert").getAsString()
                );
            }

        } catch (Exception exc) {
            // A null argument throws at the first has call and lands here. Fields assigned before
            // an exception keep their new values, and nothing is rethrown.
            System.out.println("algorithmCLPSettings: exception in JSON parsing" + exc);
        }
    }

    public LXCapacityAlert getCapacityAlert() {
        return capacityAlert;
    }

    public LXCapacityAlertRev2 getCapacityAlertRev2() {
        return capacityAlertRev2;
    }

    /**
     * Merges: each non-null field of other overwrites this one, and nulls in other leave the
     * current value. A null other throws uncaught.
     */
    public void initWithObject(LXAlgorithmCLPSettings other) {
        if (other.capacityAlertRev2 != null) {
            capacityAlertRev2 = other.capacityAlertRev2;
        }
        if (other.capacityAlert != null) {
            capacityAlert = other.capacityAlert;
        }
    }

    /**
     * True when every field set on this object has the same value in other; fields null here are
     * skipped. Example: this {rev2 ON} against other {rev2 ON, alert HIGH} gives true. Swapped,
     * the receiver's HIGH meets null in other and gives false.
     */
    public boolean isSubset(LXAlgorithmCLPSettings other) {
        boolean areEqual = true;
        if ((other.capacityAlertRev2 != null) && (capacityAlertRev2 != null)) {
            areEqual = other.capacityAlertRev2.equals(capacityAlertRev2);
        } else if (capacityAlertRev2 != null) {
            areEqual = false;
        }
        if ((areEqual) && (other.capacityAlert != null) && (capacityAlert != null)) {
            areEqual = other.capacityAlert.equals(capacityAlert);
        } else if (capacityAlert != null) {
            areEqual = false;
        }

        return areEqual;
    }

    public void setCapacityAlert(LXCapacityAlert val) {
        capacityAlert = val;
    }

    public void setCapacityAlertRev2(LXCapacityAlertRev2 val) {
        capacityAlertRev2 = val;
    }

    /**
     * With both fields null this returns an empty object, not null.
     */
    public JsonObject toJson() {
        JsonObject jsonAlgorithmCLPSettings = new JsonObject();
        if (capacityAlertRev2 != null) {
            jsonAlgorithmCLPSettings.addProperty("capacityAlertRev2", capacityAlertRev2.toString());
        }
        if (capacityAlert != null) {
            jsonAlgorithmCLPSettings.addProperty("capacityAlert", capacityAlert.toString());
        }

        return jsonAlgorithmCLPSettings;
    }

    public String toJsonStr() {
        JsonObject jsonAlgorithmCLPSettings = new JsonObject();
        jsonAlgorithmCLPSettings.add("algorithmCLPSettings", toJson());
        return jsonAlgorithmCLPSettings.toString();
    }

}
