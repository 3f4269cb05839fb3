/*
 * Models three optional integer values, status, input and output, and serializes them with Gson.
 * fromJson takes an object optionally wrapped under "algorithmSmartFanControl", with each value
 * flat or nested; toJson writes nested values and toJsonStr adds the wrapper, so output
 * round-trips through fromJson. initWithObject copies non-null values from another instance, and
 * isSubset compares this instance's non-null values with another's.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXAlgorithmSmartFanControl {
    /**
     * Each field is null until set; null is skipped by toJson, initWithObject and isSubset.
     */
    protected Integer statusStatus;
    protected Integer outputOutput;
    protected Integer inputInput;

    public LXAlgorithmSmartFanControl() {
    }

    public LXAlgorithmSmartFanControl(JsonObject json)
    {
        this.fromJson(json);
    }

    /**
     * Values for absent keys are kept, so repeated calls accumulate. Exceptions, including from a
     * null argument, are printed and swallowed.
     */
    public void fromJson(JsonObject jsonObj) {
        try{
            JsonObject objAlgorithmSmartFanControl = jsonObj;
            // Without an object under the wrapper key, the method treats jsonObj itself as the
            // data.
            if (jsonObj.has("algorithmSmartFanControl") && jsonObj.get("algorithmSmartFanControl").isJsonObject()) objAlgorithmSmartFanControl = jsonObj.getAsJsonObject("algorithmSmartFanControl");
            JsonElement jel1;
            if (objAlgorithmSmartFanControl.has("status")) {
                JsonObject objStatus = objAlgorithmSmartFanControl;
                if (objAlgorithmSmartFanControl.get("status").isJsonObject()) objStatus = objAlgorithmSmartFanControl.getAsJsonObject("status");
                if (objStatus.has("status")) {
                    jel1 = objStatus.get("status");
                    if (jel1.isJsonPrimitive()) {
                        // A non-integer status, such as "on", throws; the catch then skips both
                        // input and output.
                        statusStatus = jel1.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
            if (objAlgorithmSmartFanControl.has("input")) {
                JsonObject objStatus = objAlgorithmSmartFanControl;
                // For {"input":{"input":3}} the nested object is searched; for {"input":3} the
                // outer object is, giving 3 either way.
                if (objAlgorithmSmartFanControl.get("input").isJsonObject()) objStatus = objAlgorithmSmartFanControl.getAsJsonObject("input");
                if (objStatus.has("input")) {
                    jel1 = objStatus.get("input");
                    // Null or array values fail this check and leave the field unchanged.
                    if (jel1.isJsonPrimitive()) {
                        inputInput = jel1.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
            if (objAlgorithmSmartFanControl.has("output")) {
                JsonObject objStatus = objAlgorithmSmartFanControl;
                if (objAlgorithmSmartFanControl.get("output").isJsonObject()) objStatus = objAlgorithmSmartFanControl.getAsJsonObject("output");
                if (objStatus.has("output")) {
                    jel1 = objStatus.get("output");
                    if (jel1.isJsonPrimitive()) {
                        outputOutput = jel1.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
        }catch (Exception ex){
            System.out.println("algorithmSmartFanControl: exception in JSON parsing" + ex);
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
     * A null obj throws NullPointerException, which is not caught; a null field in obj leaves the
     * field here unchanged.
     */
    public void initWithObject(LXAlgorithmSmartFanControl obj) {
        if (obj.statusStatus != null) this.statusStatus= obj.statusStatus;
        if (obj.outputOutput != null) this.outputOutput= obj.outputOutput;
        if (obj.inputInput != null) this.inputInput= obj.inputInput;
    }

    /**
     * Holds only if all values set here are set to equal values in obj. For example, this {status
     * 1, output 2} against obj {status 1, output 2, input 7} gives true, but against obj {status
     * 1} it gives false.
     */
    public boolean isSubset(LXAlgorithmSmartFanControl obj) {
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
        JsonObject jsonLXAlgorithmSmartFanControl = new JsonObject();
        JsonObject jsonLXAlgorithmSmartFanControl_field = null;
        // Nothing is added for a null field, so an empty instance yields {}.
        if (statusStatus != null){
            jsonLXAlgorithmSmartFanControl_field= new JsonObject();
            jsonLXAlgorithmSmartFanControl_field.addProperty("status", statusStatus);
        }
        if (jsonLXAlgorithmSmartFanControl_field != null && jsonLXAlgorithmSmartFanControl_field.entrySet().size() > 0){
            jsonLXAlgorithmSmartFanControl.add("status", jsonLXAlgorithmSmartFanControl_field);
        }
        // Reset so the status object is not written under "input" when inputInput is null.
        jsonLXAlgorithmSmartFanControl_field = null;
        if (inputInput != null){
            jsonLXAlgorithmSmartFanControl_field= new JsonObject();
            jsonLXAlgorithmSmartFanControl_field.addProperty("input", inputInput);
        }
        if (jsonLXAlgorithmSmartFanControl_field != null && jsonLXAlgorithmSmartFanControl_field.entrySet().size() > 0){
            jsonLXAlgorithmSmartFanControl.add("input", jsonLXAlgorithmSmartFanControl_field);
        }
        jsonLXAlgorithmSmartFanControl_field = null;
        if (outputOutput != null){
            jsonLXAlgorithmSmartFanControl_field= new JsonObject();
            jsonLXAlgorithmSmartFanControl_field.addProperty("output", outputOutput);
        }
        // The size check succeeds whenever the field was set, since the holder then has one entry.
        if (jsonLXAlgorithmSmartFanControl_field != null && jsonLXAlgorithmSmartFanControl_field.entrySet().size() > 0){
            jsonLXAlgorithmSmartFanControl.add("output", jsonLXAlgorithmSmartFanControl_field);
        }
        return jsonLXAlgorithmSmartFanControl;
    }

    /**
     * The wrapper key is "algorithmSmartFanControl", as in fromJson.
     */
    public String toJsonStr() {
        JsonObject jsonObjLevel1 = new JsonObject();
        // Output 5 alone yields {"algorithmSmartFanControl":{"output":{"output":5}}}.
        jsonObjLevel1.add("algorithmSmartFanControl", this.toJson());
        return jsonObjLevel1.toString();
    }
}
