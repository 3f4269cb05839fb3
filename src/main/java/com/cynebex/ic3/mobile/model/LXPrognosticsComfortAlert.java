package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * This is a wrapper class used to serialize and deserialize
 * prognostics comfort alert data from a device.
 */
public class LXPrognosticsComfortAlert {

    /**
     * Each field stays null until parsed or set. Null means "absent" to toJson, initWithObject and
     * isSubset.
     */
    protected Integer statusStatus;
    protected LXOutputState outputState;
    protected Double inputIrh;

    /**
     * The strings are the wire values. fromString reads them and toJson writes them through
     * toString, so changing one changes the JSON format.
     */
    public enum LXOutputState {
        OUTPUTSTATEUNKNOWN("unknown"),
        OUTPUTSTATEGOOD("good"),
        OUTPUTSTATEPROBLEM("problem"),
        OUTPUTSTATEERROR("error");

        protected String strValue;

        LXOutputState(String strValue) {
            this.strValue = strValue;
        }

        /**
         * Convert a string to an enum
         * @param str String to convert to enum
         * @return  Enum
         */
        public static LXOutputState fromString(String str) {
            if (str != null) {
                for (LXOutputState a : LXOutputState.values()) {
                    if (str.equals(a.strValue)) {
                        return a;
                    }
                }
            }
            // A null or unrecognised string gives null, and matching is case-sensitive. For an
            // unknown "state", fromJson therefore overwrites outputState with null.
            return null;
        }

        /**
         * Convert Enum to String
         * @param v Enum to convert to String
         * @return String equivalent
         */
        public static String getString(LXOutputState v) {
            if (v != null) {
                return v.strValue;
            }

            return null;
        }

        @Override
        public String toString() {
            return strValue;
        }
    }

    /**
     * Constructor for LXPrognosticsComfortAlert.
     */
    public LXPrognosticsComfortAlert() {
    }

    /**
     * Constructor for LXPrognosticsComfortAlert
     * @param object JsonObject used to instantiate class.
     */
    public LXPrognosticsComfortAlert(JsonObject object) {
        fromJson(object);
    }

    /**
     * Populate this class from a Json object.
     *
     * @param object JsonObject to read from
     */
    public void fromJson(JsonObject object) {
        try {
            JsonObject target = object;
            // The payload is accepted either bare or wrapped under "prognosticsComfortAlert".
            if (object.has("prognosticsComfortAlert") && object.get("prognosticsComfortAlert").isJsonObject()) {
                target = object.getAsJsonObject("prognosticsComfortAlert");
            }
            // Each group may be a nested object or a flat value. {"status":2} and
            // {"status":{"status":2}} both give 2, because retval falls back to target, which
            // itself has "status". A missing key leaves its field unchanged, so repeated calls
            // merge.
            if (target.has("status")) {
                JsonObject retval = target;
                if (target.get("status").isJsonObject()) {
                    retval = target.getAsJsonObject("status");
                }
                if (retval.has("status")) {
                    JsonElement retObj = retval.get("status");
                    if (retObj.isJsonPrimitive()) {
                        statusStatus = retObj.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
            // A flat "irh" is read only when an "input" key is also present. For example,
            // {"input":1,"irh":20.5} gives 20.5.
            if (target.has("input")) {
                JsonObject retval = target;
                if (target.get("input").isJsonObject()) {
                    retval = target.getAsJsonObject("input");
                }
                if (retval.has("irh")) {
                    JsonElement retObj = retval.get("irh");
                    if (retObj.isJsonPrimitive()) {
                        inputIrh = retObj.getAsJsonPrimitive().getAsDouble();
                    }
                }
            }
            if (target.has("output")) {
                JsonObject retval = target;
                if (target.get("output").isJsonObject()) {
                    retval = target.getAsJsonObject("output");
                }
                if (retval.has("state")) {
                    if (retval.get("state").isJsonPrimitive()) {
                        outputState = LXOutputState.fromString(retval.get("state").getAsString());
                    }
                }
            }
        } catch (Exception e) {
            // Parsing runs in the order status, input, output. A throw, such as getAsInt on "abc"
            // or a null object, stops parsing at that point. Fields already assigned keep their
            // new values and later groups are skipped.
            System.out.println("prognosticsComfortAlert: exception in JSON parsing" + e);
        }
    }

    /**
     * Get inputIrh (Double).
     * @return Irh as Double
     */
    public Double getInputIrh() {
        return inputIrh;
    }


    /**
     * Get outputState (LXOutputState).
     * @return outputState as LXOutputState
     */
    public LXOutputState getOutputState() {
        return outputState;
    }


    /**
     * Get statusStatus (Integer).
     * @return statusStatus as Integer
     */
    public Integer getStatusStatus() {
        return statusStatus;
    }


    /**
     *  Initialize LXPrognosticsComfortAlert with another LXPrognosticsComfortAlert
     *
     * @param value LXPrognosticsComfortAlert to initialize with
     */
    public void initWithObject(LXPrognosticsComfortAlert value) {

        // This is a merge: only non-null fields of value are copied, so a null never clears a
        // field here. value must not be null.
        if (value.statusStatus != null) {
            this.statusStatus = value.statusStatus;
        }

        if (value.outputState != null) {
            this.outputState = value.outputState;
        }

        if (value.inputIrh != null) {
            this.inputIrh = value.inputIrh;
        }
    }


    /**
     *  Check if this object is a subset of other object
     *
     * @param value LXPrognosticsComfortAlert to match with
     */
    public boolean isSubset(LXPrognosticsComfortAlert value) {
        boolean retVal = true;

        // A null field here matches anything. A non-null field needs an equal non-null field in
        // value. For example, this {status 1} against value {status 1, irh 40.0} gives true, and
        // the reverse gives false.
        if ((value.statusStatus != null) && (statusStatus != null)) {
            retVal = value.statusStatus.equals(statusStatus);
        } else if (statusStatus != null) {
            retVal = false;
        }
        if (retVal && ((value.outputState != null) && (outputState != null))) {
            retVal = value.outputState.equals(outputState);
        } else if (outputState != null) {
            retVal = false;
        }
        if (retVal && ((value.inputIrh != null) && (inputIrh != null))) {
            // Double.equals compares bit patterns, so NaN matches NaN but 0.0 does not match -0.0.
            retVal = value.inputIrh.equals(inputIrh);
        } else if (inputIrh != null) {
            retVal = false;
        }
        return retVal;
    }

    /**
     * Set inputIrh (Double).
     * @param inputIrh Double to set
     */
    public void setInputIrh(Double inputIrh) {
        this.inputIrh = inputIrh;
    }


    /**
     * Set outputState (LXOutputState)
     * @param outputState LXOutputState to set
     */
    public void setOutputState(LXOutputState outputState) {
        this.outputState = outputState;
    }


    /**
     * Set statusStatus (Integer).
     * @param statusStatus Integer to set
     */
    public void setStatusStatus(Integer statusStatus) {
        this.statusStatus = statusStatus;
    }


    /**
     * Populate JsonObject with values from this class.
     *
     * @return  JsonObject
     */
    public JsonObject toJson() {
        JsonObject object = new JsonObject();
        {
            JsonObject o = new JsonObject();
            if (statusStatus != null) {
                o.addProperty("status", statusStatus);
            }
            // Empty groups are omitted, so an object with all fields null serializes as {}.
            if (o.entrySet().size() > 0) {
                object.add("status", o);
            }
        }
        {
            JsonObject o = new JsonObject();
            if (inputIrh != null) {
                o.addProperty("irh", inputIrh);
            }
            if (o.entrySet().size() > 0) {
                object.add("input", o);
            }
        }
        {
            JsonObject o = new JsonObject();
            if (outputState != null) {
                o.addProperty("state", outputState.toString());
            }
            if (o.entrySet().size() > 0) {
                object.add("output", o);
            }
        }
        return object;
    }


    /**
     * Populate JSON string with values from this class.
     * @return  JSON formatted String
     */
    public String toJsonStr() {
        JsonObject object = new JsonObject();
        object.add("prognosticsComfortAlert", this.toJson());
        return (object.toString());
    }
}
