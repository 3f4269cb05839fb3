/*
 * Carries an optional Boolean under "control"/"enable", three optional Doubles under the "input"
 * keys "odt", "idt" and "irh", an optional Double under "output"/"flt" and an optional Integer
 * status. fromJson reads these from the object wrapped under "algorithmFeelslike" or from the bare
 * inner object, and toJson writes each non-null value back into its group. toJsonStr adds the
 * wrapper so the result parses again through fromJson. initWithObject merges another instance's
 * non-null values into this one, and isSubset compares all six fields, with a null on this side
 * matching anything. A null field is one that was never read or set, and it is omitted from
 * output.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXAlgorithmFeelslike {
    protected Boolean controlEnable;
    protected Double inputIdt;
    protected Double inputIrh;
    protected Double inputOdt;
    protected Double outputFlt;
    protected Integer statusStatus;

    public LXAlgorithmFeelslike() {
    }

    public LXAlgorithmFeelslike(JsonObject jo) {
        fromJson(jo);
    }

    public void fromJson(JsonObject jo) {

        try {
            // The wrapper is unwrapped only when it holds an object; otherwise the given object is
            // searched directly.
            if  (jo.has("algorithmFeelslike") && jo.get("algorithmFeelslike").isJsonObject()) {
                jo = jo.getAsJsonObject("algorithmFeelslike");
            }
            if (jo.has("control")) {
                // {"control":{"enable":true}} reads the nested object. If "control" holds a plain
                // value, "enable" is looked for beside it in jo.
                JsonObject subjo = jo.get("control").isJsonObject() ? jo.getAsJsonObject("control") : jo;
                if (subjo.has("enable")) {
                    JsonElement je = subjo.get("enable");
                    if (je.isJsonPrimitive()) {
                        // Gson's getAsBoolean does not throw on a string primitive: "true" in any
                        // case gives true and any other text gives false.
                        controlEnable = je.getAsJsonPrimitive().getAsBoolean();
                    }
                }
            }
            if (jo.has("input")) {
                // All three input keys are read from the same object, and each one is optional.
                // They are looked for only when an "input" key exists; if its value is not an
                // object, they are read from the level where "input" sits.
                JsonObject subjo = jo.get("input").isJsonObject() ? jo.getAsJsonObject("input") : jo;
                if (subjo.has("odt")) {
                    JsonElement je = subjo.get("odt");
                    if (je.isJsonPrimitive()) {
                        // getAsDouble also parses numeric strings such as "21.5". Any other string
                        // throws, and the catch below ends parsing with earlier fields kept and
                        // the later groups unread.
                        inputOdt = je.getAsJsonPrimitive().getAsDouble();
                    }
                }
                if (subjo.has("idt")) {
                    JsonElement je = subjo.get("idt");
                    if (je.isJsonPrimitive()) {
                        inputIdt = je.getAsJsonPrimitive().getAsDouble();
                    }
                }
                if (subjo.has("irh")) {
                    JsonElement je = subjo.get("irh");
                    if (je.isJsonPrimitive()) {
                        inputIrh = je.getAsJsonPrimitive().getAsDouble();
                    }
                }
            }
            if (jo.has("status")) {
                JsonObject subjo = jo.get("status").isJsonObject() ? jo.getAsJsonObject("status") : jo;
                if (subjo.has("status")) {
                    JsonElement je = subjo.get("status");
                    if (je.isJsonPrimitive()) {
                        statusStatus = je.getAsJsonPrimitive().getAsInt();
                    }
                }
            }
            if (jo.has("output")) {
                // Overwriting jo works only because output is the last group parsed; a group read
                // after this would be looked up inside the output object.
                jo = jo.get("output").isJsonObject() ? jo.getAsJsonObject("output") : jo;
                if (jo.has("flt")) {
                    JsonElement je = jo.get("flt");
                    if (je.isJsonPrimitive()) {
                        outputFlt = je.getAsJsonPrimitive().getAsDouble();
                    }
                }
            }

        } catch (Exception e) {
            System.out.println("algorithmFeelslike: exception in JSON parsing" + e);
        }
    }

    public Boolean getControlEnable() {
        return controlEnable;
    }

    public Double getInputIdt() {
        return inputIdt;
    }

    public Double getInputIrh() {
        return inputIrh;
    }

    public Double getInputOdt() {
        return inputOdt;
    }

    public Double getOutputFlt() {
        return outputFlt;
    }

    public Integer getStatusStatus() {
        return statusStatus;
    }

    public void initWithObject(LXAlgorithmFeelslike object) {

        // Each non-null value in the argument replaces this one's, and nulls leave the current
        // value in place; a null argument throws.
        if (object.inputOdt != null) {
            this.inputOdt = object.inputOdt;
        }
        if (object.inputIdt != null) {
            this.inputIdt = object.inputIdt;
        }
        if (object.statusStatus != null) {
            this.statusStatus = object.statusStatus;
        }
        if (object.outputFlt != null) {
            this.outputFlt = object.outputFlt;
        }
        if (object.inputIrh != null) {
            this.inputIrh = object.inputIrh;
        }
        if (object.controlEnable != null) {
            this.controlEnable = object.controlEnable;
        }
    }

    public boolean isSubset(LXAlgorithmFeelslike object) {
        // Double.equals compares bit patterns, so 0.0 and -0.0 count as different and NaN matches
        // NaN, unlike the == operator.
        boolean binputOdt = (object.inputOdt != null && this.inputOdt != null) ? object.inputOdt.equals(this.inputOdt) : (this.inputOdt == null);
        boolean binputIdt = (object.inputIdt != null && this.inputIdt != null) ? object.inputIdt.equals(this.inputIdt) : (this.inputIdt == null);
        boolean bstatusStatus = (object.statusStatus != null && this.statusStatus != null) ? object.statusStatus.equals(this.statusStatus) : (this.statusStatus == null);
        boolean boutputFlt = (object.outputFlt != null && this.outputFlt != null) ? object.outputFlt.equals(this.outputFlt) : (this.outputFlt == null);
        boolean binputIrh = (object.inputIrh != null && this.inputIrh != null) ? object.inputIrh.equals(this.inputIrh) : (this.inputIrh == null);
        boolean bcontrolEnable = (object.controlEnable != null && this.controlEnable != null) ? object.controlEnable.equals(this.controlEnable) : (this.controlEnable == null);
        // All six checks must pass. This instance with only odt 20.0 set is a subset of one
        // holding odt 20.0 plus other values. With odt 21.0, or with odt 20.0 against an instance
        // whose odt is null, it is not.
        return binputOdt && binputIdt && bstatusStatus && boutputFlt && binputIrh && bcontrolEnable;
    }

    public void setControlEnable(Boolean controlEnable) {
        this.controlEnable = controlEnable;
    }

    public void setInputIdt(Double inputIdt) {
        this.inputIdt = inputIdt;
    }

    public void setInputIrh(Double inputIrh) {
        this.inputIrh = inputIrh;
    }

    public void setInputOdt(Double inputOdt) {
        this.inputOdt = inputOdt;
    }

    public void setOutputFlt(Double outputFlt) {
        this.outputFlt = outputFlt;
    }

    public void setStatusStatus(Integer statusStatus) {
        this.statusStatus = statusStatus;
    }


    public JsonObject toJson() {
        JsonObject jo = new JsonObject();


        JsonObject LjoControl = new JsonObject();
        if (controlEnable != null) {
            LjoControl.addProperty("enable", controlEnable);
        }

        // Each group object is built fresh and attached only if it received a property, so a null
        // value never yields an empty group.
        if (LjoControl.entrySet().size() > 0) {
            jo.add("control", LjoControl);
        }
        JsonObject LjoInput = new JsonObject();
        if (inputOdt != null) {
            LjoInput.addProperty("odt", inputOdt);
        }
        if (inputIdt != null) {
            LjoInput.addProperty("idt", inputIdt);
        }
        if (inputIrh != null) {
            LjoInput.addProperty("irh", inputIrh);
        }

        // Groups fill in key order, so odt 20.0 and irh 45.0 with other fields null yield
        // {"input":{"odt":20.0,"irh":45.0}}. If nothing is set, the result is {}.
        if (LjoInput.entrySet().size() > 0) {
            jo.add("input", LjoInput);
        }
        JsonObject LjoStatus = new JsonObject();
        if (statusStatus != null) {
            LjoStatus.addProperty("status", statusStatus);
        }

        if (LjoStatus.entrySet().size() > 0) {
            jo.add("status", LjoStatus);
        }
        JsonObject LjoOutput = new JsonObject();
        if (outputFlt != null) {
            LjoOutput.addProperty("flt", outputFlt);
        }

        if (LjoOutput.entrySet().size() > 0) {
            jo.add("output", LjoOutput);
        }

        return jo;
    }

    public String toJsonStr() {
        JsonObject jo = new JsonObject();
        // The wrapper key matches the one fromJson unwraps, so this string can be parsed back into
        // an equal set of fields.
        jo.add("algorithmFeelslike", toJson());

        return jo.toString();
    }
}
