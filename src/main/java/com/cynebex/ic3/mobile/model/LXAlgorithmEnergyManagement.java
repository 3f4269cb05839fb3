/*
 * Keeps three optional integers, status, input and output, and moves them between these fields and
 * Gson JSON trees. fromJson accepts the object wrapped under "algorithmEnergyManagement" or
 * already unwrapped. toJson emits each non-null value inside a group of the same name, and
 * toJsonStr wraps that result so fromJson can read it back. initWithObject overlays another
 * instance's non-null values, and isSubset checks each field, treating a null here as matching
 * anything. Null fields stand for values never received and are omitted on output.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXAlgorithmEnergyManagement {
    protected Integer inputInput;
    protected Integer outputOutput;
    protected Integer statusStatus;

    public LXAlgorithmEnergyManagement() {
    }

    public LXAlgorithmEnergyManagement(JsonObject jo) {
        fromJson(jo);
    }

    public void fromJson(JsonObject jo) {

        try {
            // If the wrapper key holds something other than an object, parsing continues on the
            // outer object as given.
            if  (jo.has("algorithmEnergyManagement") && jo.get("algorithmEnergyManagement").isJsonObject()) {
                jo = jo.getAsJsonObject("algorithmEnergyManagement");
            }
            if (jo.has("status")) {
                // The group may be an object holding the key or a plain value beside it:
                // {"status":{"status":2}} and {"status":2} both give 2, because the flat case
                // leaves subjo equal to jo.
                JsonObject subjo = jo.get("status").isJsonObject() ? jo.getAsJsonObject("status") : jo;
                if (subjo.has("status")) {
                    JsonElement je = subjo.get("status");
                    if (je.isJsonPrimitive()) {
                        // getAsInt also parses numeric strings such as "2"; any other string
                        // throws. The catch then stops the whole parse, so groups after the
                        // failing one stay unread.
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
                // jo is overwritten here, which is fine only while output remains the final group
                // parsed; anything read afterwards would come from the output object.
                jo = jo.get("output").isJsonObject() ? jo.getAsJsonObject("output") : jo;
                if (jo.has("output")) {
                    JsonElement je = jo.get("output");
                    if (je.isJsonPrimitive()) {
                        outputOutput = je.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

        } catch (Exception e) {
            System.out.println("algorithmEnergyManagement: exception in JSON parsing" + e);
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

    public void initWithObject(LXAlgorithmEnergyManagement object) {

        // Copies only the set values, so nulls in the argument leave existing values untouched; a
        // null argument throws.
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

    public boolean isSubset(LXAlgorithmEnergyManagement object) {
        // A field matches when both sides hold equal values, or when this side is null. For
        // example, this input null against 4 matches, but this input 4 against null does not.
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

        // Empty groups are skipped, so only status 1 set gives {"status":{"status":1}}, and an
        // instance with nothing set gives {}.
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
        jo.add("algorithmEnergyManagement", toJson());

        return jo.toString();
    }
}
