/*
 * Converts a dehumidification block of three integers (status, input, output) between Gson JSON
 * and nullable Integer fields. fromJson accepts each value nested ({"output":{"output":1}}) or
 * flat ({"output":1}). toJson writes only the nested form and skips null fields, and toJsonStr
 * adds the outer key that fromJson removes. initWithObject and isSubset treat a null field as
 * unset, for merging and for matching respectively.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXAlgorithmDehumidification {

    protected Integer inputInput;
    protected Integer outputOutput;
    protected Integer statusStatus;

    public LXAlgorithmDehumidification() {
    }

    public LXAlgorithmDehumidification(JsonObject algorithmDehumidificationJSON) {
        fromJson(algorithmDehumidificationJSON);
    }

    public void fromJson(JsonObject algorithmDehumidificationJSON) {
        try {
            // Traverse JSON to find and initialize fields
            JsonObject algorithmDehumidification = algorithmDehumidificationJSON;
            // A non-object value under this key is not unwrapped, and the fields are then searched
            // in the outer object.
            if (algorithmDehumidification.has("algorithmDehumidification") &&
                    algorithmDehumidification.get("algorithmDehumidification").isJsonObject()) {
                algorithmDehumidification = algorithmDehumidification.getAsJsonObject("algorithmDehumidification");
            }

            // If "status" holds an object, the inner key is read. If it holds a number, status
            // remains the outer object and the same key yields that number. Arrays and JSON null
            // fail the primitive check and leave the field as it was.
            if (algorithmDehumidification.has("status")) {
                JsonObject status = algorithmDehumidification;
                if (algorithmDehumidification.get("status").isJsonObject()) {
                    status = algorithmDehumidification.getAsJsonObject("status");
                }
                if (status.has("status")) {
                    JsonElement statusElem = status.get("status");
                    if (statusElem.isJsonPrimitive()) {
                        // Parsing runs in the order status, input, output. A getAsInt failure
                        // here, e.g. on "abc", jumps to the catch and leaves input and output
                        // unread.
                        statusStatus = statusElem.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

            if (algorithmDehumidification.has("input")) {
                JsonObject input = algorithmDehumidification;
                if (algorithmDehumidification.get("input").isJsonObject()) {
                    input = algorithmDehumidification.getAsJsonObject("input");
                }
                if (input.has("input")) {
                    JsonElement inputElem = input.get("input");
                    if (inputElem.isJsonPrimitive()) {
                        inputInput = inputElem.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

            if (algorithmDehumidification.has("output")) {
                JsonObject output = algorithmDehumidification;
                if (algorithmDehumidification.get("output").isJsonObject()) {
                    output = algorithmDehumidification.getAsJsonObject("output");
                }
                if (output.has("output")) {
                    JsonElement outputElem = output.get("output");
                    if (outputElem.isJsonPrimitive()) {
                        outputOutput = outputElem.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

        } catch (Exception exc) {
            // Partial results stay assigned, and a null argument is reported here with no field
            // touched.
            System.out.println("algorithmDehumidification: exception in JSON parsing" + exc);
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
     * Only non-null values of other are copied, and a null other throws.
     */
    public void initWithObject(LXAlgorithmDehumidification other) {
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
     * Asks whether every value set here appears unchanged in other. Example: this {output 0}
     * against other {status 1, output 0} gives true, and this {status 1} against other {status 2}
     * gives false. An empty instance is a subset of anything.
     */
    public boolean isSubset(LXAlgorithmDehumidification other) {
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
        JsonObject jsonAlgorithmDehumidification = new JsonObject();
        JsonObject status = new JsonObject();
        if (statusStatus != null) {
            status.addProperty("status", statusStatus);
        }
        // Skipping empty wrappers keeps unset values out of the output. With nothing set, toJson
        // returns {} and toJsonStr returns {"algorithmDehumidification":{}}.
        if (status.entrySet().size() > 0) {
            jsonAlgorithmDehumidification.add("status", status);
        }
        JsonObject input = new JsonObject();
        if (inputInput != null) {
            input.addProperty("input", inputInput);
        }
        if (input.entrySet().size() > 0) {
            jsonAlgorithmDehumidification.add("input", input);
        }
        JsonObject output = new JsonObject();
        if (outputOutput != null) {
            output.addProperty("output", outputOutput);
        }
        if (output.entrySet().size() > 0) {
            jsonAlgorithmDehumidification.add("output", output);
        }

        return jsonAlgorithmDehumidification;
    }

    /**
     * Wraps the result under "algorithmDehumidification".
     */
    public String toJsonStr() {
        // Feeding this method's output back through fromJson yields the same values, since
        // fromJson strips this key.
        JsonObject jsonAlgorithmDehumidification = new JsonObject();
        jsonAlgorithmDehumidification.add("algorithmDehumidification", toJson());
        return jsonAlgorithmDehumidification.toString();
    }
}
