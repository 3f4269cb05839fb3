package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * This is a wrapper class used to serialize and deserialize
 * prognostics cooling capacity data from a device.
 */
public class LXPrognosticsCoolingCapacity {

    /**
     * All three fields start null. A null field is skipped by toJson and initWithObject and
     * matches anything in isSubset.
     */
    protected Integer statusStatus;
    protected LXOutputState outputState;
    protected Double inputIrh;

    /**
     * These lowercase strings are what is sent and received. toString returns them, and toJson
     * relies on that.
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
            // Unknown, differently cased or null strings give null. fromJson assigns that result,
            // so an unrecognised state clears outputState.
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
     * Constructor for LXPrognosticsCoolingCapacity.
     */
    public LXPrognosticsCoolingCapacity() {
    }

    /**
     * Constructor for LXPrognosticsCoolingCapacity
     * @param object JsonObject used to instantiate class.
     */
    public LXPrognosticsCoolingCapacity(JsonObject object) {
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
            // Input may arrive bare or nested under "prognosticsCoolingCapacity".
            if (object.has("prognosticsCoolingCapacity") && object.get("prognosticsCoolingCapacity").isJsonObject()) {
                target = object.getAsJsonObject("prognosticsCoolingCapacity");
            }
            // A group can be an object or a plain value at the top level. {"status":{"status":5}}
            // and {"status":5} both set 5, because retval stays target when "status" is not an
            // object. Keys that are absent leave their field as it was.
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
            // A top-level "irh" is picked up only if some "input" key exists. For example,
            // {"input":"x","irh":18.0} sets 18.0.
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
            // Groups are parsed in the order status, input, output. The first exception, such as a
            // non-numeric status or a null argument, ends parsing. Earlier assignments stay and
            // later groups are not read.
            System.out.println("prognosticsCoolingCapacity: exception in JSON parsing" + e);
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
     *  Initialize LXPrognosticsCoolingCapacity with another LXPrognosticsCoolingCapacity
     *
     * @param value LXPrognosticsCoolingCapacity to initialize with
     */
    public void initWithObject(LXPrognosticsCoolingCapacity value) {

        // Non-null fields of value overwrite this one and null fields are ignored, so nothing is
        // reset to null. A null value throws.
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
     * @param value LXPrognosticsCoolingCapacity to match with
     */
    public boolean isSubset(LXPrognosticsCoolingCapacity value) {
        boolean retVal = true;

        // Each field set here must be set and equal in value, while unset fields impose no
        // condition. This {irh 30.0} is a subset of {irh 30.0, status 2}, but not the other way
        // round.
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
            // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0.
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
            // A group appears only when it has a value. With all fields null the result is {}.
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
        object.add("prognosticsCoolingCapacity", this.toJson());
        return (object.toString());
    }
}
