/*
 * Keeps an optional status, input and output integer and maps them to and from Gson JSON objects.
 * fromJson accepts input with or without an outer "algorithmProximitySensorControl" object and
 * takes each key in either flat or nested form. toJson emits the nested form only, and toJsonStr
 * wraps it in the outer key, so writing and then reading restores the values. initWithObject and
 * isSubset both treat a null field as "not set".
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXAlgorithmProximitySensorControl {
    /**
     * A field stays null until JSON or a setter supplies a value.
     */
    protected Integer statusStatus;
    protected Integer outputOutput;
    protected Integer inputInput;

    public LXAlgorithmProximitySensorControl() {
    }

    public LXAlgorithmProximitySensorControl(JsonObject json)
    {
        this.fromJson(json);
    }

    /**
     * Fields whose keys are absent keep their current values, which lets this method overlay one
     * JSON object onto another. Any exception, including one from a null jsonObj, is printed and
     * swallowed.
     */
    public void fromJson(JsonObject jsonObj) {
        try{
            JsonObject objAlgorithmProximitySensorControl = jsonObj;
            // When the wrapper key is absent or not an object, the keys are read from jsonObj
            // directly.
            if (jsonObj.has("algorithmProximitySensorControl") && jsonObj.get("algorithmProximitySensorControl").isJsonObject()) objAlgorithmProximitySensorControl = jsonObj.getAsJsonObject("algorithmProximitySensorControl");
            JsonElement jel1;
            if (objAlgorithmProximitySensorControl.has("status")) {
                JsonObject objStatus = objAlgorithmProximitySensorControl;
                // For {"status":{"status":5}} the inner object is searched. For {"status":5}
                // objStatus stays the outer object, whose own "status" key holds 5.
                if (objAlgorithmProximitySensorControl.get("status").isJsonObject()) objStatus = objAlgorithmProximitySensorControl.getAsJsonObject("status");
                if (objStatus.has("status")) {
                    jel1 = objStatus.get("status");
                    // A JSON null or array under the key is not a primitive, so statusStatus is
                    // left unchanged.
                    if (jel1.isJsonPrimitive()) {
                        statusStatus = jel1.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
            if (objAlgorithmProximitySensorControl.has("input")) {
                JsonObject objStatus = objAlgorithmProximitySensorControl;
                if (objAlgorithmProximitySensorControl.get("input").isJsonObject()) objStatus = objAlgorithmProximitySensorControl.getAsJsonObject("input");
                if (objStatus.has("input")) {
                    jel1 = objStatus.get("input");
                    if (jel1.isJsonPrimitive()) {
                        // A non-integer input primitive throws, and the catch skips output; the
                        // status value read just before is kept.
                        inputInput = jel1.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
            if (objAlgorithmProximitySensorControl.has("output")) {
                JsonObject objStatus = objAlgorithmProximitySensorControl;
                if (objAlgorithmProximitySensorControl.get("output").isJsonObject()) objStatus = objAlgorithmProximitySensorControl.getAsJsonObject("output");
                if (objStatus.has("output")) {
                    jel1 = objStatus.get("output");
                    if (jel1.isJsonPrimitive()) {
                        outputOutput = jel1.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
        }catch (Exception ex){
            System.out.println("algorithmProximitySensorControl: exception in JSON parsing" + ex);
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
     * Only values obj actually holds are copied; nulls there leave this object's fields as they
     * were. A null obj throws NullPointerException, which is not caught.
     */
    public void initWithObject(LXAlgorithmProximitySensorControl obj) {
        if (obj.statusStatus != null) this.statusStatus= obj.statusStatus;
        if (obj.outputOutput != null) this.outputOutput= obj.outputOutput;
        if (obj.inputInput != null) this.inputInput= obj.inputInput;
    }

    /**
     * Checks that each field set here is also set in obj with an equal value. For example, this
     * {output 3} against obj {status 1, output 3} is true, while this {output 3} against obj
     * {output 4} is false.
     */
    public boolean isSubset(LXAlgorithmProximitySensorControl obj) {
        boolean isEqual = true;
        boolean isEqualPrevious;
        // When this.statusStatus is null the status check is skipped and isEqual stays true,
        // whatever obj holds.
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
        JsonObject jsonLXAlgorithmProximitySensorControl = new JsonObject();
        JsonObject jsonLXAlgorithmProximitySensorControl_field = null;
        // Null fields are left out, so an instance with nothing set serializes to {}; a set status
        // becomes "status":{"status":value}.
        if (statusStatus != null){
            jsonLXAlgorithmProximitySensorControl_field= new JsonObject();
            jsonLXAlgorithmProximitySensorControl_field.addProperty("status", statusStatus);
        }
        if (jsonLXAlgorithmProximitySensorControl_field != null && jsonLXAlgorithmProximitySensorControl_field.entrySet().size() > 0){
            jsonLXAlgorithmProximitySensorControl.add("status", jsonLXAlgorithmProximitySensorControl_field);
        }
        // Clearing the holder keeps a status object from being re-added under "input" when
        // inputInput is null.
        jsonLXAlgorithmProximitySensorControl_field = null;
        if (inputInput != null){
            jsonLXAlgorithmProximitySensorControl_field= new JsonObject();
            jsonLXAlgorithmProximitySensorControl_field.addProperty("input", inputInput);
        }
        if (jsonLXAlgorithmProximitySensorControl_field != null && jsonLXAlgorithmProximitySensorControl_field.entrySet().size() > 0){
            jsonLXAlgorithmProximitySensorControl.add("input", jsonLXAlgorithmProximitySensorControl_field);
        }
        jsonLXAlgorithmProximitySensorControl_field = null;
        if (outputOutput != null){
            jsonLXAlgorithmProximitySensorControl_field= new JsonObject();
            jsonLXAlgorithmProximitySensorControl_field.addProperty("output", outputOutput);
        }
        if (jsonLXAlgorithmProximitySensorControl_field != null && jsonLXAlgorithmProximitySensorControl_field.entrySet().size() > 0){
            jsonLXAlgorithmProximitySensorControl.add("output", jsonLXAlgorithmProximitySensorControl_field);
        }
        return jsonLXAlgorithmProximitySensorControl;
    }

    /**
     * The outer key is "algorithmProximitySensorControl", which fromJson unwraps.
     */
    public String toJsonStr() {
        JsonObject jsonObjLevel1 = new JsonObject();
        // For input 9 alone the string is
        // {"algorithmProximitySensorControl":{"input":{"input":9}}}.
        jsonObjLevel1.add("algorithmProximitySensorControl", this.toJson());
        return jsonObjLevel1.toString();
    }
}
