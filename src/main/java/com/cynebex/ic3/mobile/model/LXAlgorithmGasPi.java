/*
 * Keeps three optional integers, status, input and output, and maps them between Java fields and
 * Gson JSON. fromJson accepts several input shapes, while toJson emits each set value nested under
 * its own key and toJsonStr wraps that under the class key, so the text round-trips through
 * fromJson. initWithObject overlays another instance's set values, and isSubset tests whether this
 * instance's set values all appear in another. Null stands for unset everywhere.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 *  algorithm GasPi model object
 */
public class LXAlgorithmGasPi {
    /**
     * A null field is absent from JSON output, is not copied by initWithObject, and matches
     * anything in isSubset.
     */
    protected Integer inputInput;
    protected Integer outputOutput;
    protected Integer statusStatus;

    public LXAlgorithmGasPi() {
        // Do nothing
    }

    /**
     * Parsing errors are caught inside fromJson, so construction completes even for a null
     * argument, leaving the fields that were not read null.
     */
    public LXAlgorithmGasPi(JsonObject dataObj_) {
        fromJson(dataObj_);
    }

    /**
     * fill in the fields with input JSON object
     * @param dataObj_ - JSON data object
     */
    public void fromJson(JsonObject dataObj_) {
        try {
            JsonObject algorithmGasPiObj_;
            // Uses the object under the wrapper key when present, otherwise treats dataObj_ as the
            // inner object. Both {"algorithmGasPi":{...}} and {...} are read the same way.
            if (dataObj_.has("algorithmGasPi") && dataObj_.get("algorithmGasPi").isJsonObject()) {
                algorithmGasPiObj_ = dataObj_.getAsJsonObject("algorithmGasPi");
            } else {
                algorithmGasPiObj_ = dataObj_;
            }

            if (algorithmGasPiObj_.has("status")) {
                JsonObject objStatus_;
                if (algorithmGasPiObj_.get("status").isJsonObject()) {
                    objStatus_ = algorithmGasPiObj_.getAsJsonObject("status");
                } else {
                    objStatus_ = algorithmGasPiObj_;
                }
                if (objStatus_.has("status")) {
                    JsonElement objStatusElem_ = objStatus_.get("status");
                    if (objStatusElem_.isJsonPrimitive()) {
                        statusStatus = objStatusElem_.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

            // Input may be nested, {"input":{"input":5}}, or flat, {"input":5}; each gives 5.
            // Without an input key the field keeps its previous value.
            if (algorithmGasPiObj_.has("input")) {
                JsonObject objInput_;
                if (algorithmGasPiObj_.get("input").isJsonObject()) {
                    objInput_ = algorithmGasPiObj_.getAsJsonObject("input");
                } else {
                    objInput_ = algorithmGasPiObj_;
                }
                if (objInput_.has("input")) {
                    JsonElement objInputElem_ = objInput_.get("input");
                    if (objInputElem_.isJsonPrimitive()) {
                        inputInput = objInputElem_.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

            if (algorithmGasPiObj_.has("output")) {
                JsonObject objOutput_;
                if (algorithmGasPiObj_.get("output").isJsonObject()) {
                    objOutput_ = algorithmGasPiObj_.getAsJsonObject("output");
                } else {
                    objOutput_ = algorithmGasPiObj_;
                }
                if (objOutput_.has("output")) {
                    JsonElement objOutputElem_ = objOutput_.get("output");
                    // A primitive holding 4.9 is stored as 4 because getAsInt truncates, and text
                    // such as "x" throws into the catch below.
                    if (objOutputElem_.isJsonPrimitive()) {
                        outputOutput = objOutputElem_.getAsJsonPrimitive().getAsInt();
                    }
                }
            }

        } catch (Exception e) {
            // The exception is swallowed after printing. Since status, input and output are read
            // in that order, a failure on output keeps the status and input values already stored.
            System.out.println("algorithmGasPi: exception in JSON parsing" + e);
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
    public void initWithObject(LXAlgorithmGasPi fromObj_) {
        // A null source field leaves the matching field here untouched, so only set values are
        // overlaid. A null fromObj_ throws.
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
    public boolean isSubset(LXAlgorithmGasPi thatObj_) {

        // Each null field here is a wildcard and each set one must be equal in thatObj_. An empty
        // instance is a subset of any other, while {input=2} against {input=3} gives false.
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

        // Checking isSubset first skips later comparisons after a mismatch, and the else branch
        // can only reassign false.
        if (isSubset && null != thatObj_.inputInput && null != inputInput) {
            isSubset = thatObj_.inputInput.equals(inputInput);
        } else if (null != inputInput) {
            isSubset = false;
        }

        return isSubset;
    }

    /**
     * Null is allowed and marks input as unset again.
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
        // An inner object is added only if it received a value, so with only output=1 set the
        // result is {"output":{"output":1}}.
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
        // Produces compact text such as {"algorithmGasPi":{"status":{"status":2}}}, which parses
        // back through fromJson to status=2.
        jsonObj_.add("algorithmGasPi", thisObj_);
        return jsonObj_.toString();
    }

}
