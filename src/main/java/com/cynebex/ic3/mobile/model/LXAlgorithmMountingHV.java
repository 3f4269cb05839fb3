/*
 * Holds three optional integers, status, input and output, and moves them between fields and Gson
 * JSON trees. fromJson accepts a wrapped or bare object with nested or flat values; toJson always
 * nests each set value under its own key, and toJsonStr wraps the result under the class key, so
 * fromJson reads it back unchanged. initWithObject copies set values from another instance, and
 * isSubset checks this instance's set values against another. Null represents unset in each
 * method.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 *  algorithm MountingHV model object
 */
public class LXAlgorithmMountingHV {
    /**
     * Null marks a value unset: it is omitted from JSON, skipped when merging, and matches
     * anything in isSubset.
     */
    protected Integer inputInput;
    protected Integer outputOutput;
    protected Integer statusStatus;

    public LXAlgorithmMountingHV() {
        // Do nothing
    }

    /**
     * Exceptions during parsing are caught in fromJson, so this constructor returns even for a
     * null or malformed object.
     */
    public LXAlgorithmMountingHV(JsonObject dataObj_) {
        fromJson(dataObj_);
    }

    /**
     * fill in the fields with input JSON object
     * @param dataObj_ - JSON data object
     */
    public void fromJson(JsonObject dataObj_) {
        try {
            JsonObject algorithmMountingHVObj_;
            // {"algorithmMountingHV":{...}} and the bare inner object are both accepted. A wrapper
            // key holding a non-object value is ignored, and the outer object is read.
            if (dataObj_.has("algorithmMountingHV") && dataObj_.get("algorithmMountingHV").isJsonObject()) {
                algorithmMountingHVObj_ = dataObj_.getAsJsonObject("algorithmMountingHV");
            } else {
                algorithmMountingHVObj_ = dataObj_;
            }

            if (algorithmMountingHVObj_.has("status")) {
                JsonObject objStatus_;
                if (algorithmMountingHVObj_.get("status").isJsonObject()) {
                    objStatus_ = algorithmMountingHVObj_.getAsJsonObject("status");
                } else {
                    objStatus_ = algorithmMountingHVObj_;
                }
                if (objStatus_.has("status")) {
                    JsonElement objStatusElem_ = objStatus_.get("status");
                    if (objStatusElem_.isJsonPrimitive()) {
                        statusStatus = objStatusElem_.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

            // The input value can be nested, {"input":{"input":9}}, or flat, {"input":9}, giving 9
            // either way. Missing keys keep prior values, so this merges into existing state.
            if (algorithmMountingHVObj_.has("input")) {
                JsonObject objInput_;
                if (algorithmMountingHVObj_.get("input").isJsonObject()) {
                    objInput_ = algorithmMountingHVObj_.getAsJsonObject("input");
                } else {
                    objInput_ = algorithmMountingHVObj_;
                }
                if (objInput_.has("input")) {
                    JsonElement objInputElem_ = objInput_.get("input");
                    if (objInputElem_.isJsonPrimitive()) {
                        inputInput = objInputElem_.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

            if (algorithmMountingHVObj_.has("output")) {
                JsonObject objOutput_;
                if (algorithmMountingHVObj_.get("output").isJsonObject()) {
                    objOutput_ = algorithmMountingHVObj_.getAsJsonObject("output");
                } else {
                    objOutput_ = algorithmMountingHVObj_;
                }
                if (objOutput_.has("output")) {
                    JsonElement objOutputElem_ = objOutput_.get("output");
                    // Non-primitive values such as null or arrays are ignored. getAsInt turns 3.5
                    // into 3 and throws for non-numeric text.
                    if (objOutputElem_.isJsonPrimitive()) {
                        outputOutput = objOutputElem_.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

        } catch (Exception e) {
            // After printing, the method returns as if parsing finished. Reading goes status,
            // input, output, so a failure keeps earlier values and skips later keys.
            System.out.println("algorithmMountingHV: exception in JSON parsing" + e);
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
     * fill model fields from another model object
     * @param fromObj_ - source object
     */
    public void initWithObject(LXAlgorithmMountingHV fromObj_) {
        // Null source values do not overwrite, so merging an instance with only status set leaves
        // input and output intact. fromObj_ must not be null.
        if (null != fromObj_.statusStatus) {
            statusStatus = fromObj_.statusStatus;
        }
        if (null != fromObj_.outputOutput) {
            outputOutput = fromObj_.outputOutput;
        }
        if (null != fromObj_.inputInput) {
            inputInput = fromObj_.inputInput;
        }
    }

    /**
     * check if this model object is Subset of another one.
     */
    public boolean isSubset(LXAlgorithmMountingHV thatObj_) {

        // A null field here always passes, and a set field passes only if thatObj_ holds an equal
        // value. {status=0} against {status=0, output=2} gives true, and {status=0, input=1}
        // against the same gives false.
        boolean isSubset = true;

        if (null != thatObj_.statusStatus && null != statusStatus) {
            isSubset = thatObj_.statusStatus.equals(statusStatus);
        } else if (null != statusStatus) {
            isSubset = false;
        }

        if (isSubset && null != thatObj_.outputOutput && null != outputOutput) {
            isSubset = thatObj_.outputOutput.equals(outputOutput);
        } else if (null != outputOutput) {
            isSubset = false;
        }

        // The isSubset guard stops comparisons after the first mismatch, and the else branch never
        // turns false back into true.
        if (isSubset && null != thatObj_.inputInput && null != inputInput) {
            isSubset = thatObj_.inputInput.equals(inputInput);
        } else if (null != inputInput) {
            isSubset = false;
        }

        return isSubset;
    }

    public void setInputInput(Integer inputInput) {
        this.inputInput = inputInput;
    }

    /**
     * Setting null clears output from toJson output and from isSubset checks.
     */
    public void setOutputOutput(Integer outputOutput) {
        this.outputOutput = outputOutput;
    }

    public void setStatusStatus(Integer statusStatus) {
        this.statusStatus = statusStatus;
    }

    /**
     * convert this Model object to JsonObject
     * @return - result JSON object
     */
    public JsonObject toJson() {

        JsonObject obj_ = new JsonObject();

        JsonObject statusObj_ = new JsonObject();
        if (null != statusStatus) {
            statusObj_.addProperty("status", statusStatus);
        }
        // A wrapper is added only when its inner object holds a value. status=2 alone yields
        // {"status":{"status":2}}, and all-null yields {}.
        if (statusObj_.entrySet().size() > 0) {
            obj_.add("status", statusObj_);
        }

        JsonObject inputObj_ = new JsonObject();
        if (null != inputInput) {
            inputObj_.addProperty("input", inputInput);
        }
        if (inputObj_.entrySet().size() > 0) {
            obj_.add("input", inputObj_);
        }

        JsonObject outputObj_ = new JsonObject();
        if (null != outputOutput) {
            outputObj_.addProperty("output", outputOutput);
        }
        if (outputObj_.entrySet().size() > 0) {
            obj_.add("output", outputObj_);
        }

        return obj_;
    }

    /**
     * convert this Model object to string representation
     * @return - resulting string
     */
    public String toJsonStr() {

        JsonObject jsonObj_ = new JsonObject();
        JsonObject thisObj_ = toJson();
        // Yields compact text like {"algorithmMountingHV":{"input":{"input":9}}}, which fromJson
        // reads back as input=9 after parsing.
        jsonObj_.add("algorithmMountingHV", thisObj_);
        return jsonObj_.toString();
    }

}
