/*
 * Wraps three optional integers, status, input and output, and converts them to and from Gson
 * JSON. fromJson reads an object that may sit under "algorithmSmartAway" and accepts each value
 * flat or nested one level. toJson writes the nested form and toJsonStr adds the outer key, so the
 * two directions match. initWithObject copies set values from another instance, and isSubset
 * reports whether all of this instance's set values equal another's.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXAlgorithmSmartAway {
    /**
     * A null here means the value was never supplied.
     */
    protected Integer statusStatus;
    protected Integer outputOutput;
    protected Integer inputInput;

    public LXAlgorithmSmartAway() {
    }

    public LXAlgorithmSmartAway(JsonObject json)
    {
        this.fromJson(json);
    }

    /**
     * Keys missing from the JSON leave their fields untouched; a null argument throws inside the
     * try, is printed, and changes nothing.
     */
    public void fromJson(JsonObject jsonObj) {
        try{
            JsonObject objAlgorithmSmartAway = jsonObj;
            // If "algorithmSmartAway" is missing or not an object, jsonObj is read as the inner
            // object.
            if (jsonObj.has("algorithmSmartAway") && jsonObj.get("algorithmSmartAway").isJsonObject()) objAlgorithmSmartAway = jsonObj.getAsJsonObject("algorithmSmartAway");
            JsonElement jel1;
            if (objAlgorithmSmartAway.has("status")) {
                JsonObject objStatus = objAlgorithmSmartAway;
                // A nested value is looked up inside its own object; a flat value such as
                // {"status":8} is read from the outer object, which already has the key.
                if (objAlgorithmSmartAway.get("status").isJsonObject()) objStatus = objAlgorithmSmartAway.getAsJsonObject("status");
                if (objStatus.has("status")) {
                    jel1 = objStatus.get("status");
                    // Null and array values are not primitives and are skipped.
                    if (jel1.isJsonPrimitive()) {
                        statusStatus = jel1.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
            if (objAlgorithmSmartAway.has("input")) {
                JsonObject objStatus = objAlgorithmSmartAway;
                if (objAlgorithmSmartAway.get("input").isJsonObject()) objStatus = objAlgorithmSmartAway.getAsJsonObject("input");
                if (objStatus.has("input")) {
                    jel1 = objStatus.get("input");
                    if (jel1.isJsonPrimitive()) {
                        // A non-integer such as "x" throws; the catch then skips output, while
                        // status keeps any value already read.
                        inputInput = jel1.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
            if (objAlgorithmSmartAway.has("output")) {
                JsonObject objStatus = objAlgorithmSmartAway;
                if (objAlgorithmSmartAway.get("output").isJsonObject()) objStatus = objAlgorithmSmartAway.getAsJsonObject("output");
                if (objStatus.has("output")) {
                    jel1 = objStatus.get("output");
                    if (jel1.isJsonPrimitive()) {
                        outputOutput = jel1.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
        }catch (Exception ex){
            System.out.println("algorithmSmartAway: exception in JSON parsing" + ex);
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
     * Fields set here stay set when obj holds null for them.
     */
    public void initWithObject(LXAlgorithmSmartAway obj) {
        if (obj.statusStatus != null) this.statusStatus= obj.statusStatus;
        if (obj.outputOutput != null) this.outputOutput= obj.outputOutput;
        if (obj.inputInput != null) this.inputInput= obj.inputInput;
    }

    /**
     * Returns true when each non-null field here matches obj. For example, this {input 4} against
     * obj {input 4, output 0} gives true, and this {input 4} against obj {} gives false.
     */
    public boolean isSubset(LXAlgorithmSmartAway obj) {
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
        JsonObject jsonLXAlgorithmSmartAway = new JsonObject();
        JsonObject jsonLXAlgorithmSmartAway_field = null;
        // Each set field is written as a nested one-key object, for example "status":{"status":1};
        // unset fields produce no key.
        if (statusStatus != null){
            jsonLXAlgorithmSmartAway_field= new JsonObject();
            jsonLXAlgorithmSmartAway_field.addProperty("status", statusStatus);
        }
        if (jsonLXAlgorithmSmartAway_field != null && jsonLXAlgorithmSmartAway_field.entrySet().size() > 0){
            jsonLXAlgorithmSmartAway.add("status", jsonLXAlgorithmSmartAway_field);
        }
        // The holder must be cleared, otherwise an unset input would reuse the status object.
        jsonLXAlgorithmSmartAway_field = null;
        if (inputInput != null){
            jsonLXAlgorithmSmartAway_field= new JsonObject();
            jsonLXAlgorithmSmartAway_field.addProperty("input", inputInput);
        }
        if (jsonLXAlgorithmSmartAway_field != null && jsonLXAlgorithmSmartAway_field.entrySet().size() > 0){
            jsonLXAlgorithmSmartAway.add("input", jsonLXAlgorithmSmartAway_field);
        }
        jsonLXAlgorithmSmartAway_field = null;
        if (outputOutput != null){
            jsonLXAlgorithmSmartAway_field= new JsonObject();
            jsonLXAlgorithmSmartAway_field.addProperty("output", outputOutput);
        }
        if (jsonLXAlgorithmSmartAway_field != null && jsonLXAlgorithmSmartAway_field.entrySet().size() > 0){
            jsonLXAlgorithmSmartAway.add("output", jsonLXAlgorithmSmartAway_field);
        }
        return jsonLXAlgorithmSmartAway;
    }

    /**
     * Wraps under "algorithmSmartAway", which fromJson unwraps.
     */
    public String toJsonStr() {
        JsonObject jsonObjLevel1 = new JsonObject();
        // Status 0 and input 2 give
        // {"algorithmSmartAway":{"status":{"status":0},"input":{"input":2}}}.
        jsonObjLevel1.add("algorithmSmartAway", this.toJson());
        return jsonObjLevel1.toString();
    }
}
