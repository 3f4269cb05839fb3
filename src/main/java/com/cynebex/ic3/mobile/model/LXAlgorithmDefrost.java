/*
 * Converts a defrost block between Gson JSON and nullable fields: a Boolean enable flag plus
 * status, input and output integers. toJson writes each value in a nested wrapper such as
 * {"control":{"enable":true}} and omits it when null. fromJson also accepts each value one level
 * up, and strips the outer key that toJsonStr adds. initWithObject merges set values from another
 * instance, and isSubset tests that all values set here match it.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXAlgorithmDefrost {

    protected Boolean controlEnable;
    protected Integer inputInput;
    protected Integer outputOutput;
    protected Integer statusStatus;

    public LXAlgorithmDefrost() {
    }

    public LXAlgorithmDefrost(JsonObject algorithmDefrostJSON) {
        fromJson(algorithmDefrostJSON);
    }

    public void fromJson(JsonObject algorithmDefrostJSON) {
        try {
            // Traverse JSON to find and initialize fields
            JsonObject algorithmDefrost = algorithmDefrostJSON;
            if (algorithmDefrost.has("algorithmDefrost") &&
                    algorithmDefrost.get("algorithmDefrost").isJsonObject()) {
                algorithmDefrost = algorithmDefrost.getAsJsonObject("algorithmDefrost");
            }

            // The wrapper key must be present. When "control" holds an object, "enable" is read
            // inside it; otherwise "enable" is looked up beside it in the outer object. So
            // {"control":1,"enable":true} sets the flag, but {"enable":true} alone is ignored.
            if (algorithmDefrost.has("control")) {
                JsonObject control = algorithmDefrost;
                if (algorithmDefrost.get("control").isJsonObject()) {
                    control = algorithmDefrost.getAsJsonObject("control");
                }
                if (control.has("enable")) {
                    JsonElement controlEnableElem = control.get("enable");
                    if (controlEnableElem.isJsonPrimitive()) {
                        // Gson parses a non-boolean primitive leniently, so a value like "yes" or
                        // 1 is read as false rather than raising an error.
                        controlEnable = controlEnableElem.getAsJsonPrimitive().getAsBoolean();
                    }
                }
            }

            // Follows the same nesting rule as control, but because the inner key equals the
            // wrapper key, a flat {"input":7} is read too.
            if (algorithmDefrost.has("input")) {
                JsonObject input = algorithmDefrost;
                if (algorithmDefrost.get("input").isJsonObject()) {
                    input = algorithmDefrost.getAsJsonObject("input");
                }
                if (input.has("input")) {
                    JsonElement inputElem = input.get("input");
                    if (inputElem.isJsonPrimitive()) {
                        // A non-numeric string makes getAsInt throw. The catch ends parsing, so
                        // status and output, read later, stay as they were.
                        inputInput = inputElem.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

            if (algorithmDefrost.has("status")) {
                JsonObject status = algorithmDefrost;
                if (algorithmDefrost.get("status").isJsonObject()) {
                    status = algorithmDefrost.getAsJsonObject("status");
                }
                if (status.has("status")) {
                    JsonElement statusElem = status.get("status");
                    if (statusElem.isJsonPrimitive()) {
                        statusStatus = statusElem.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

            if (algorithmDefrost.has("output")) {
                JsonObject output = algorithmDefrost;
                if (algorithmDefrost.get("output").isJsonObject()) {
                    output = algorithmDefrost.getAsJsonObject("output");
                }
                if (output.has("output")) {
                    JsonElement outputElem = output.get("output");
                    if (outputElem.isJsonPrimitive()) {
                        outputOutput = outputElem.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

        } catch (Exception exc) {
            // Values assigned before the failure remain, nothing is rethrown, and a null argument
            // is caught here as well.
            System.out.println("algorithmDefrost: exception in JSON parsing" + exc);
        }
    }

    public Boolean getControlEnable() {
        return controlEnable;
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
     * Copies each non-null field of other; nulls in other never clear values here.
     */
    public void initWithObject(LXAlgorithmDefrost other) {
        if (other.statusStatus != null) {
            statusStatus = other.statusStatus;
        }
        if (other.outputOutput != null) {
            outputOutput = other.outputOutput;
        }
        if (other.inputInput != null) {
            inputInput = other.inputInput;
        }
        if (other.controlEnable != null) {
            controlEnable = other.controlEnable;
        }
    }

    /**
     * Example: this {enable false} against other {enable false, status 1} gives true. This {enable
     * true} against other {enable false} gives false, and so does this {enable true} against an
     * other whose enable is null. Boolean and Integer equals compare values.
     */
    public boolean isSubset(LXAlgorithmDefrost other) {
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
        // After an earlier mismatch this branch is skipped and the else can only set false again,
        // so the result stays false.
        if ((areEqual) && (other.controlEnable != null) && (controlEnable != null)) {
            areEqual = other.controlEnable.equals(controlEnable);
        } else if (controlEnable != null) {
            areEqual = false;
        }

        return areEqual;
    }

    public void setControlEnable(Boolean val) {
        controlEnable = val;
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
        JsonObject jsonAlgorithmDefrost = new JsonObject();
        JsonObject control = new JsonObject();
        if (controlEnable != null) {
            control.addProperty("enable", controlEnable);
        }
        // Wrappers are added only when non-empty, so unset values leave no empty {} and an
        // all-null instance serializes to {}.
        if (control.entrySet().size() > 0) {
            jsonAlgorithmDefrost.add("control", control);
        }
        JsonObject input = new JsonObject();
        if (inputInput != null) {
            input.addProperty("input", inputInput);
        }
        if (input.entrySet().size() > 0) {
            jsonAlgorithmDefrost.add("input", input);
        }
        JsonObject status = new JsonObject();
        if (statusStatus != null) {
            status.addProperty("status", statusStatus);
        }
        if (status.entrySet().size() > 0) {
            jsonAlgorithmDefrost.add("status", status);
        }
        JsonObject output = new JsonObject();
        if (outputOutput != null) {
            output.addProperty("output", outputOutput);
        }
        if (output.entrySet().size() > 0) {
            jsonAlgorithmDefrost.add("output", output);
        }

        return jsonAlgorithmDefrost;
    }

    /**
     * Wraps the result under "algorithmDefrost".
     */
    public String toJsonStr() {
        // The envelope key is the one fromJson unwraps, so feeding the parsed string back through
        // fromJson restores the same values.
        JsonObject jsonAlgorithmDefrost = new JsonObject();
        jsonAlgorithmDefrost.add("algorithmDefrost", toJson());
        return jsonAlgorithmDefrost.toString();
    }

}
