/*
 * Carries three optional integers, status, input and output, and converts them between Java fields
 * and Gson JSON. fromJson tolerates wrapped or bare objects and nested or flat values; toJson
 * writes each set value nested under a key of the same name, and toJsonStr wraps that under the
 * class key, giving text that fromJson reads back into equal values. initWithObject overlays
 * another instance's set values, and isSubset matches set values against another instance. Null
 * signals unset throughout.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 *  algorithm Prognostics model object
 */
public class LXAlgorithmPrognostics {
    /**
     * A null value is treated as absent: toJson omits it, initWithObject ignores it, and isSubset
     * lets it match any value.
     */
    protected Integer inputInput;
    protected Integer outputOutput;
    protected Integer statusStatus;

    public LXAlgorithmPrognostics() {
        // Do nothing
    }

    /**
     * Since fromJson swallows its exceptions, this constructor completes for any argument, and
     * unread fields stay null.
     */
    public LXAlgorithmPrognostics(JsonObject dataObj_) {
        fromJson(dataObj_);
    }

    /**
     * fill in the fields with input JSON object
     * @param dataObj_ - JSON data object
     */
    public void fromJson(JsonObject dataObj_) {
        try {
            JsonObject algorithmPrognosticsObj_;
            // The inner object is taken from the wrapper key only when that key holds an object;
            // otherwise dataObj_ itself supplies the keys.
            if (dataObj_.has("algorithmPrognostics") && dataObj_.get("algorithmPrognostics").isJsonObject()) {
                algorithmPrognosticsObj_ = dataObj_.getAsJsonObject("algorithmPrognostics");
            } else {
                algorithmPrognosticsObj_ = dataObj_;
            }

            if (algorithmPrognosticsObj_.has("status")) {
                JsonObject objStatus_;
                if (algorithmPrognosticsObj_.get("status").isJsonObject()) {
                    objStatus_ = algorithmPrognosticsObj_.getAsJsonObject("status");
                } else {
                    objStatus_ = algorithmPrognosticsObj_;
                }
                if (objStatus_.has("status")) {
                    JsonElement objStatusElem_ = objStatus_.get("status");
                    // Only primitives are read, so a null or array value is skipped. getAsInt
                    // turns 1.9 into 1 and throws on non-numeric text.
                    if (objStatusElem_.isJsonPrimitive()) {
                        statusStatus = objStatusElem_.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

            if (algorithmPrognosticsObj_.has("input")) {
                JsonObject objInput_;
                if (algorithmPrognosticsObj_.get("input").isJsonObject()) {
                    objInput_ = algorithmPrognosticsObj_.getAsJsonObject("input");
                } else {
                    objInput_ = algorithmPrognosticsObj_;
                }
                if (objInput_.has("input")) {
                    JsonElement objInputElem_ = objInput_.get("input");
                    if (objInputElem_.isJsonPrimitive()) {
                        inputInput = objInputElem_.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

            // Output is read from {"output":{"output":4}} or from flat {"output":4}, both giving
            // 4. With no output key the current value is kept.
            if (algorithmPrognosticsObj_.has("output")) {
                JsonObject objOutput_;
                if (algorithmPrognosticsObj_.get("output").isJsonObject()) {
                    objOutput_ = algorithmPrognosticsObj_.getAsJsonObject("output");
                } else {
                    objOutput_ = algorithmPrognosticsObj_;
                }
                if (objOutput_.has("output")) {
                    JsonElement objOutputElem_ = objOutput_.get("output");
                    if (objOutputElem_.isJsonPrimitive()) {
                        outputOutput = objOutputElem_.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

        } catch (Exception e) {
            // The method returns normally after printing. Because status, input and output are
            // read in that order, a bad status value leaves input and output unread.
            System.out.println("algorithmPrognostics: exception in JSON parsing" + e);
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
    public void initWithObject(LXAlgorithmPrognostics fromObj_) {
        // Only set source fields are copied, so null source values never clear values here. A null
        // fromObj_ causes an exception.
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
    public boolean isSubset(LXAlgorithmPrognostics thatObj_) {

        // Every null field here matches, and every set field must equal the one in thatObj_. {} is
        // a subset of anything, while {output=5} against {output=6} gives false.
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

        // After a mismatch the isSubset guard skips further comparison, and the else branch can
        // only assign false again.
        if (isSubset && null != thatObj_.inputInput && null != inputInput) {
            isSubset = thatObj_.inputInput.equals(inputInput);
        } else if (null != inputInput) {
            isSubset = false;
        }

        return isSubset;
    }

    /**
     * Null unsets input and removes it from toJson output.
     */
    public void setInputInput(Integer inputInput) {
        this.inputInput = inputInput;
    }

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
        // The output key appears only when outputOutput is set, so status=1 with output=4 yields
        // {"status":{"status":1},"output":{"output":4}}.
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
        // Yields compact text such as {"algorithmPrognostics":{"output":{"output":4}}}, which
        // fromJson turns back into output=4 once parsed.
        jsonObj_.add("algorithmPrognostics", thisObj_);
        return jsonObj_.toString();
    }

}
