/*
 * Stores optional integer status, input and output values and translates them to and from Gson
 * JSON. fromJson reads either the object under the "algorithmEvenHeat" key or the inner object
 * directly. toJson writes each non-null value into a nested group named like the field's key, and
 * toJsonStr adds the wrapper so its output round-trips through fromJson. initWithObject copies in
 * another instance's non-null values, and isSubset compares the fields with a null on this side
 * counting as a match. A null field marks a value that was not read or set and is not written.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXAlgorithmEvenHeat {
    protected Integer inputInput;
    protected Integer outputOutput;
    protected Integer statusStatus;

    public LXAlgorithmEvenHeat() {
    }

    public LXAlgorithmEvenHeat(JsonObject jo) {
        fromJson(jo);
    }

    public void fromJson(JsonObject jo) {

        try {
            // Unwrapping happens only for an object value; any other value under the wrapper key
            // is ignored and the outer object is searched.
            if  (jo.has("algorithmEvenHeat") && jo.get("algorithmEvenHeat").isJsonObject()) {
                jo = jo.getAsJsonObject("algorithmEvenHeat");
            }
            if (jo.has("status")) {
                // {"status":{"status":6}} reads from the nested object. {"status":6} is a
                // primitive, so subjo falls back to jo and the same key is read again to give 6.
                JsonObject subjo = jo.get("status").isJsonObject() ? jo.getAsJsonObject("status") : jo;
                if (subjo.has("status")) {
                    JsonElement je = subjo.get("status");
                    if (je.isJsonPrimitive()) {
                        // A numeric string is parsed too. Other strings throw, and the catch
                        // aborts the remaining groups while keeping fields already assigned.
                        statusStatus = je.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
            if (jo.has("input")) {
                JsonObject subjo = jo.get("input").isJsonObject() ? jo.getAsJsonObject("input") : jo;
                if (subjo.has("input")) {
                    JsonElement je = subjo.get("input");
                    if (je.isJsonPrimitive()) {
                        inputInput = je.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
            if (jo.has("output")) {
                // jo is replaced here, which only works because output is parsed last; a later
                // group would be read from the output object.
                jo = jo.get("output").isJsonObject() ? jo.getAsJsonObject("output") : jo;
                if (jo.has("output")) {
                    JsonElement je = jo.get("output");
                    if (je.isJsonPrimitive()) {
                        outputOutput = je.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

        } catch (Exception e) {
            System.out.println("algorithmEvenHeat: exception in JSON parsing" + e);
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

    public void initWithObject(LXAlgorithmEvenHeat object) {

        // Nulls in the argument are skipped rather than copied, so existing values survive; the
        // argument must be non-null.
        if (object.statusStatus != null) {
            this.statusStatus = object.statusStatus;
        }
        if (object.outputOutput != null) {
            this.outputOutput = object.outputOutput;
        }
        if (object.inputInput != null) {
            this.inputInput = object.inputInput;
        }
    }

    public boolean isSubset(LXAlgorithmEvenHeat object) {
        // Equal when both values are set and equal; otherwise true only if this value is null.
        // This output null against 9 is true, and this output 9 against null is false.
        boolean bstatusStatus = (object.statusStatus != null && this.statusStatus != null) ? object.statusStatus.equals(this.statusStatus) : (this.statusStatus == null);
        boolean boutputOutput = (object.outputOutput != null && this.outputOutput != null) ? object.outputOutput.equals(this.outputOutput) : (this.outputOutput == null);
        boolean binputInput = (object.inputInput != null && this.inputInput != null) ? object.inputInput.equals(this.inputInput) : (this.inputInput == null);
        return bstatusStatus && boutputOutput && binputInput;
    }

    public void setInputInput(Integer inputInput) {
        this.inputInput = inputInput;
    }

    public void setOutputOutput(Integer outputOutput) {
        this.outputOutput = outputOutput;
    }

    public void setStatusStatus(Integer statusStatus) {
        this.statusStatus = statusStatus;
    }


    public JsonObject toJson() {
        JsonObject jo = new JsonObject();


        JsonObject LjoStatus = new JsonObject();
        if (statusStatus != null) {
            LjoStatus.addProperty("status", statusStatus);
        }

        // Groups without a value are dropped: input 4 alone gives {"input":{"input":4}}, and no
        // values give {}.
        if (LjoStatus.entrySet().size() > 0) {
            jo.add("status", LjoStatus);
        }
        JsonObject LjoInput = new JsonObject();
        if (inputInput != null) {
            LjoInput.addProperty("input", inputInput);
        }

        if (LjoInput.entrySet().size() > 0) {
            jo.add("input", LjoInput);
        }
        JsonObject LjoOutput = new JsonObject();
        if (outputOutput != null) {
            LjoOutput.addProperty("output", outputOutput);
        }

        if (LjoOutput.entrySet().size() > 0) {
            jo.add("output", LjoOutput);
        }

        return jo;
    }

    public String toJsonStr() {
        JsonObject jo = new JsonObject();
        jo.add("algorithmEvenHeat", toJson());

        return jo.toString();
    }
}
