/*
 * Stores three optional integers, status, input and output, and converts them to and from Gson
 * JSON. fromJson reads either a bare object or one wrapped under "algorithmProgramSchedule".
 * toJson writes each set value as a one-key nested object, and toJsonStr adds the wrapper, so its
 * output parses back to the same values. initWithObject merges another instance's set values into
 * this one, and isSubset compares the set values against another instance.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXAlgorithmProgramSchedule {
    /**
     * Null marks a value as absent: toJson omits it and isSubset skips it.
     */
    protected Integer statusStatus;
    protected Integer outputOutput;
    protected Integer inputInput;

    public LXAlgorithmProgramSchedule() {
    }

    public LXAlgorithmProgramSchedule(JsonObject json)
    {
        this.fromJson(json);
    }

    /**
     * Missing keys leave their fields unchanged, so a second call overlays new values on old ones.
     * A null jsonObj throws inside the try and is only printed.
     */
    public void fromJson(JsonObject jsonObj) {
        try{
            JsonObject objAlgorithmProgramSchedule = jsonObj;
            // If the wrapper key is missing or holds a non-object, the keys are read from jsonObj
            // itself.
            if (jsonObj.has("algorithmProgramSchedule") && jsonObj.get("algorithmProgramSchedule").isJsonObject()) objAlgorithmProgramSchedule = jsonObj.getAsJsonObject("algorithmProgramSchedule");
            JsonElement jel1;
            if (objAlgorithmProgramSchedule.has("status")) {
                JsonObject objStatus = objAlgorithmProgramSchedule;
                // Both {"status":{"status":4}} and {"status":4} give 4: the nested form is read
                // through its inner key, and the flat form is read from the outer object, which
                // already has the key.
                if (objAlgorithmProgramSchedule.get("status").isJsonObject()) objStatus = objAlgorithmProgramSchedule.getAsJsonObject("status");
                if (objStatus.has("status")) {
                    jel1 = objStatus.get("status");
                    // An array or null value fails this check, and the field is skipped.
                    if (jel1.isJsonPrimitive()) {
                        // A non-integer primitive such as "abc" throws here, and the catch then
                        // skips input and output entirely.
                        statusStatus = jel1.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
            if (objAlgorithmProgramSchedule.has("input")) {
                JsonObject objStatus = objAlgorithmProgramSchedule;
                if (objAlgorithmProgramSchedule.get("input").isJsonObject()) objStatus = objAlgorithmProgramSchedule.getAsJsonObject("input");
                if (objStatus.has("input")) {
                    jel1 = objStatus.get("input");
                    if (jel1.isJsonPrimitive()) {
                        inputInput = jel1.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
            if (objAlgorithmProgramSchedule.has("output")) {
                JsonObject objStatus = objAlgorithmProgramSchedule;
                if (objAlgorithmProgramSchedule.get("output").isJsonObject()) objStatus = objAlgorithmProgramSchedule.getAsJsonObject("output");
                if (objStatus.has("output")) {
                    jel1 = objStatus.get("output");
                    if (jel1.isJsonPrimitive()) {
                        outputOutput = jel1.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
        }catch (Exception ex){
            System.out.println("algorithmProgramSchedule: exception in JSON parsing" + ex);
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
     * Only non-null values are copied, so a null in obj never clears a value here.
     */
    public void initWithObject(LXAlgorithmProgramSchedule obj) {
        if (obj.statusStatus != null) this.statusStatus= obj.statusStatus;
        if (obj.outputOutput != null) this.outputOutput= obj.outputOutput;
        if (obj.inputInput != null) this.inputInput= obj.inputInput;
    }

    /**
     * Returns true when every non-null field here equals the same field of obj. This {status 1}
     * against obj {status 1, input 5} gives true; the reverse gives false because obj lacks input.
     * Once a check fails, the later checks keep the result false.
     */
    public boolean isSubset(LXAlgorithmProgramSchedule obj) {
        boolean isEqual = true;
        boolean isEqualPrevious;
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
        JsonObject jsonLXAlgorithmProgramSchedule = new JsonObject();
        JsonObject jsonLXAlgorithmProgramSchedule_field = null;
        // Each set value becomes a nested object such as "status":{"status":2}, matching the
        // object branch in fromJson; with all fields null the result is {}.
        if (statusStatus != null){
            jsonLXAlgorithmProgramSchedule_field= new JsonObject();
            jsonLXAlgorithmProgramSchedule_field.addProperty("status", statusStatus);
        }
        if (jsonLXAlgorithmProgramSchedule_field != null && jsonLXAlgorithmProgramSchedule_field.entrySet().size() > 0){
            jsonLXAlgorithmProgramSchedule.add("status", jsonLXAlgorithmProgramSchedule_field);
        }
        // Without this reset, the status object built above would be added again under "input"
        // when inputInput is null.
        jsonLXAlgorithmProgramSchedule_field = null;
        if (inputInput != null){
            jsonLXAlgorithmProgramSchedule_field= new JsonObject();
            jsonLXAlgorithmProgramSchedule_field.addProperty("input", inputInput);
        }
        if (jsonLXAlgorithmProgramSchedule_field != null && jsonLXAlgorithmProgramSchedule_field.entrySet().size() > 0){
            jsonLXAlgorithmProgramSchedule.add("input", jsonLXAlgorithmProgramSchedule_field);
        }
        jsonLXAlgorithmProgramSchedule_field = null;
        if (outputOutput != null){
            jsonLXAlgorithmProgramSchedule_field= new JsonObject();
            jsonLXAlgorithmProgramSchedule_field.addProperty("output", outputOutput);
        }
        if (jsonLXAlgorithmProgramSchedule_field != null && jsonLXAlgorithmProgramSchedule_field.entrySet().size() > 0){
            jsonLXAlgorithmProgramSchedule.add("output", jsonLXAlgorithmProgramSchedule_field);
        }
        return jsonLXAlgorithmProgramSchedule;
    }

    /**
     * Wraps under "algorithmProgramSchedule", the key that fromJson unwraps.
     */
    public String toJsonStr() {
        JsonObject jsonObjLevel1 = new JsonObject();
        // With status 2 and output 7 this yields
        // {"algorithmProgramSchedule":{"status":{"status":2},"output":{"output":7}}}.
        jsonObjLevel1.add("algorithmProgramSchedule", this.toJson());
        return jsonObjLevel1.toString();
    }
}
