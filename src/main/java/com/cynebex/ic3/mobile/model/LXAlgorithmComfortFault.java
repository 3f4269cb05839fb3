/*
 * Converts a block of three integers (status, input, output) between Gson JSON and nullable
 * Integer fields. fromJson accepts each value nested as {"status":{"status":n}} or flat as
 * {"status":n}. toJson always writes the nested form and omits unset fields, and toJsonStr adds
 * the outer key that fromJson strips. initWithObject merges non-null values from another instance,
 * and isSubset checks that every value set here matches the other.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXAlgorithmComfortFault {

    protected Integer inputInput;
    protected Integer outputOutput;
    protected Integer statusStatus;

    public LXAlgorithmComfortFault() {
    }

    public LXAlgorithmComfortFault(JsonObject algorithmComfortFaultJSON) {
        fromJson(algorithmComfortFaultJSON);
    }

    public void fromJson(JsonObject algorithmComfortFaultJSON) {
        try {
            // Traverse JSON to find and initialize fields
            JsonObject algorithmComfortFault = algorithmComfortFaultJSON;
            // Strips the optional outer key, so both toJsonStr output and a bare block parse.
            if (algorithmComfortFault.has("algorithmComfortFault") &&
                    algorithmComfortFault.get("algorithmComfortFault").isJsonObject()) {
                algorithmComfortFault = algorithmComfortFault.getAsJsonObject("algorithmComfortFault");
            }

            // When "status" holds an object, the inner "status" key is read from it. Otherwise
            // status stays the outer object, so a plain {"status":4} is read directly through the
            // same key. An array or JSON null under the key fails the primitive check and leaves
            // the field unchanged.
            if (algorithmComfortFault.has("status")) {
                JsonObject status = algorithmComfortFault;
                if (algorithmComfortFault.get("status").isJsonObject()) {
                    status = algorithmComfortFault.getAsJsonObject("status");
                }
                if (status.has("status")) {
                    JsonElement statusElem = status.get("status");
                    if (statusElem.isJsonPrimitive()) {
                        // A non-numeric string such as "x" makes getAsInt throw. The catch then
                        // also skips input and output, which are read after status.
                        statusStatus = statusElem.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

            if (algorithmComfortFault.has("input")) {
                JsonObject input = algorithmComfortFault;
                if (algorithmComfortFault.get("input").isJsonObject()) {
                    input = algorithmComfortFault.getAsJsonObject("input");
                }
                if (input.has("input")) {
                    JsonElement inputElem = input.get("input");
                    if (inputElem.isJsonPrimitive()) {
                        inputInput = inputElem.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

            if (algorithmComfortFault.has("output")) {
                JsonObject output = algorithmComfortFault;
                if (algorithmComfortFault.get("output").isJsonObject()) {
                    output = algorithmComfortFault.getAsJsonObject("output");
                }
                if (output.has("output")) {
                    JsonElement outputElem = output.get("output");
                    if (outputElem.isJsonPrimitive()) {
                        outputOutput = outputElem.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

        } catch (Exception exc) {
            // Fields read before a failure keep their new values. A null argument also ends here,
            // with nothing assigned.
            System.out.println("algorithmComfortFault: exception in JSON parsing" + exc);
        }
    }

    public Integer getInputInput() {
        return inputInput;
    }

    public Integer getOutputOutput() {
        return outputOutput;
    }

    public Integer getStatusStatus() {
        return statusStatus;
    }

    /**
     * Copies only the non-null values of other, so a partial update cannot clear existing data.
     */
    public void initWithObject(LXAlgorithmComfortFault other) {
        if (other.statusStatus != null) {
            statusStatus = other.statusStatus;
        }
        if (other.outputOutput != null) {
            outputOutput = other.outputOutput;
        }
        if (other.inputInput != null) {
            inputInput = other.inputInput;
        }
    }

    /**
     * Example: this {status 2} against other {status 2, input 5} is true. This {status 2, input 5}
     * against other {status 2} is false, because input is set here but missing there. Integer
     * equals compares values, not references.
     */
    public boolean isSubset(LXAlgorithmComfortFault other) {
        boolean areEqual = true;
        if ((other.statusStatus != null) && (statusStatus != null)) {
            areEqual = other.statusStatus.equals(statusStatus);
        } else if (statusStatus != null) {
            areEqual = false;
        }
        if ((areEqual) && (other.outputOutput != null) && (outputOutput != null)) {
            areEqual = other.outputOutput.equals(outputOutput);
        } else if (outputOutput != null) {
            areEqual = false;
        }
        if ((areEqual) && (other.inputInput != null) && (inputInput != null)) {
            areEqual = other.inputInput.equals(inputInput);
        } else if (inputInput != null) {
            areEqual = false;
        }

        return areEqual;
    }

    public void setInputInput(Integer val) {
        inputInput = val;
    }

    public void setOutputOutput(Integer val) {
        outputOutput = val;
    }

    public void setStatusStatus(Integer val) {
        statusStatus = val;
    }

    public JsonObject toJson() {
        JsonObject jsonAlgorithmComfortFault = new JsonObject();
        JsonObject status = new JsonObject();
        if (statusStatus != null) {
            status.addProperty("status", statusStatus);
        }
        // Each nested object is added only when it received a key, so an unset value leaves no
        // empty {} behind and an all-null instance yields {}.
        if (status.entrySet().size() > 0) {
            jsonAlgorithmComfortFault.add("status", status);
        }
        JsonObject input = new JsonObject();
        if (inputInput != null) {
            input.addProperty("input", inputInput);
        }
        if (input.entrySet().size() > 0) {
            jsonAlgorithmComfortFault.add("input", input);
        }
        JsonObject output = new JsonObject();
        if (outputOutput != null) {
            output.addProperty("output", outputOutput);
        }
        if (output.entrySet().size() > 0) {
            jsonAlgorithmComfortFault.add("output", output);
        }

        return jsonAlgorithmComfortFault;
    }

    /**
     * Wraps the result under "algorithmComfortFault".
     */
    public String toJsonStr() {
        // Parsing this string and passing the object to fromJson restores the same values, because
        // fromJson unwraps exactly this key.
        JsonObject jsonAlgorithmComfortFault = new JsonObject();
        jsonAlgorithmComfortFault.add("algorithmComfortFault", toJson());
        return jsonAlgorithmComfortFault.toString();
    }
}
