/*
 * Carries three nullable integers, status, input and output, and moves them between Java fields
 * and Gson JSON. fromJson unwraps an optional "algorithmSingleSetpoint" object and reads each key
 * either flat or nested one level. toJson and toJsonStr produce the nested, wrapped form that
 * fromJson reads back. initWithObject overlays set values from another instance, and isSubset
 * checks that this instance's set values appear in another.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXAlgorithmSingleSetpoint {
    /**
     * Null means no value: toJson leaves such a field out and isSubset ignores it.
     */
    protected Integer statusStatus;
    protected Integer outputOutput;
    protected Integer inputInput;

    public LXAlgorithmSingleSetpoint() {
    }

    public LXAlgorithmSingleSetpoint(JsonObject json)
    {
        this.fromJson(json);
    }

    /**
     * Only keys present in the JSON change fields, so values set earlier survive a partial object.
     * Parse errors, and a null argument, are caught and printed rather than thrown.
     */
    public void fromJson(JsonObject jsonObj) {
        try{
            JsonObject objAlgorithmSingleSetpoint = jsonObj;
            // Both {"algorithmSingleSetpoint":{...}} and the inner object alone are accepted; a
            // non-object wrapper value is treated as if the wrapper were absent.
            if (jsonObj.has("algorithmSingleSetpoint") && jsonObj.get("algorithmSingleSetpoint").isJsonObject()) objAlgorithmSingleSetpoint = jsonObj.getAsJsonObject("algorithmSingleSetpoint");
            JsonElement jel1;
            if (objAlgorithmSingleSetpoint.has("status")) {
                JsonObject objStatus = objAlgorithmSingleSetpoint;
                if (objAlgorithmSingleSetpoint.get("status").isJsonObject()) objStatus = objAlgorithmSingleSetpoint.getAsJsonObject("status");
                if (objStatus.has("status")) {
                    jel1 = objStatus.get("status");
                    if (jel1.isJsonPrimitive()) {
                        statusStatus = jel1.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
            if (objAlgorithmSingleSetpoint.has("input")) {
                JsonObject objStatus = objAlgorithmSingleSetpoint;
                // {"input":{"input":6}} and {"input":6} both set inputInput to 6; in the flat case
                // objStatus is the outer object that already holds the key.
                if (objAlgorithmSingleSetpoint.get("input").isJsonObject()) objStatus = objAlgorithmSingleSetpoint.getAsJsonObject("input");
                if (objStatus.has("input")) {
                    jel1 = objStatus.get("input");
                    // A null or array value is not a primitive and is passed over without error.
                    if (jel1.isJsonPrimitive()) {
                        inputInput = jel1.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
            if (objAlgorithmSingleSetpoint.has("output")) {
                JsonObject objStatus = objAlgorithmSingleSetpoint;
                if (objAlgorithmSingleSetpoint.get("output").isJsonObject()) objStatus = objAlgorithmSingleSetpoint.getAsJsonObject("output");
                if (objStatus.has("output")) {
                    jel1 = objStatus.get("output");
                    if (jel1.isJsonPrimitive()) {
                        // A non-integer output value throws after status and input were assigned,
                        // so those keep their new values.
                        outputOutput = jel1.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
        }catch (Exception ex){
            System.out.println("algorithmSingleSetpoint: exception in JSON parsing" + ex);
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
     * Merges rather than replaces: a null in obj leaves the matching field here as it was.
     */
    public void initWithObject(LXAlgorithmSingleSetpoint obj) {
        if (obj.statusStatus != null) this.statusStatus= obj.statusStatus;
        if (obj.outputOutput != null) this.outputOutput= obj.outputOutput;
        if (obj.inputInput != null) this.inputInput= obj.inputInput;
    }

    /**
     * Every non-null field of this must match obj. For example, this {} is a subset of any
     * instance, and this {status 2} against obj {status 3} is false.
     */
    public boolean isSubset(LXAlgorithmSingleSetpoint obj) {
        boolean isEqual = true;
        boolean isEqualPrevious;
        // A null in obj against a set value here also yields false, through the else branch.
        if (obj.statusStatus != null && this.statusStatus != null) isEqual = obj.statusStatus.equals(this.statusStatus);
        else if (this.statusStatus != null) isEqual = false;
        isEqualPrevious = isEqual;
        // update previous
        if (isEqualPrevious && obj.outputOutput != null && this.outputOutput != null) isEqual = obj.outputOutput.equals(this.outputOutput);
        else if (this.outputOutput != null) isEqual = false;
        isEqualPrevious = isEqual;
        // update previous
        if (isEqualPrevious && obj.inputInput != null && this.inputInput != null) isEqual = obj.inputInput.equals(this.inputInput);
        else if (this.inputInput != null) isEqual = false;
        return isEqual;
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
        JsonObject jsonLXAlgorithmSingleSetpoint = new JsonObject();
        JsonObject jsonLXAlgorithmSingleSetpoint_field = null;
        // The field holder stays null when statusStatus is null, so the check below skips adding
        // "status".
        if (statusStatus != null){
            jsonLXAlgorithmSingleSetpoint_field= new JsonObject();
            jsonLXAlgorithmSingleSetpoint_field.addProperty("status", statusStatus);
        }
        if (jsonLXAlgorithmSingleSetpoint_field != null && jsonLXAlgorithmSingleSetpoint_field.entrySet().size() > 0){
            jsonLXAlgorithmSingleSetpoint.add("status", jsonLXAlgorithmSingleSetpoint_field);
        }
        // Reset between fields, or a status holder would be written again under "input" when input
        // is unset.
        jsonLXAlgorithmSingleSetpoint_field = null;
        if (inputInput != null){
            jsonLXAlgorithmSingleSetpoint_field= new JsonObject();
            jsonLXAlgorithmSingleSetpoint_field.addProperty("input", inputInput);
        }
        if (jsonLXAlgorithmSingleSetpoint_field != null && jsonLXAlgorithmSingleSetpoint_field.entrySet().size() > 0){
            jsonLXAlgorithmSingleSetpoint.add("input", jsonLXAlgorithmSingleSetpoint_field);
        }
        jsonLXAlgorithmSingleSetpoint_field = null;
        if (outputOutput != null){
            jsonLXAlgorithmSingleSetpoint_field= new JsonObject();
            jsonLXAlgorithmSingleSetpoint_field.addProperty("output", outputOutput);
        }
        if (jsonLXAlgorithmSingleSetpoint_field != null && jsonLXAlgorithmSingleSetpoint_field.entrySet().size() > 0){
            jsonLXAlgorithmSingleSetpoint.add("output", jsonLXAlgorithmSingleSetpoint_field);
        }
        return jsonLXAlgorithmSingleSetpoint;
    }

    /**
     * Top-level key here is "algorithmSingleSetpoint", the key fromJson looks for.
     */
    public String toJsonStr() {
        JsonObject jsonObjLevel1 = new JsonObject();
        // With only output 1 set, the result is
        // {"algorithmSingleSetpoint":{"output":{"output":1}}}.
        jsonObjLevel1.add("algorithmSingleSetpoint", this.toJson());
        return jsonObjLevel1.toString();
    }
}
