/*
 * Carries two process-control settings, a terminate string and a piStatusMessage flag, and maps
 * them to and from Gson trees. toJsonStr nests the object under a "processControl" key, and
 * fromJson unwraps that key when present. initWithObject overlays non-null fields from another
 * instance. isSubset is true only when each field set here is also set and equal in the other.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXProcessControl {
    protected String terminate;
    protected Boolean piStatusMessage;

    public LXProcessControl() {
    }

    public LXProcessControl(JsonObject json) {
       fromJson(json);
    }

    public String getTerminate() {
        return terminate;
    }
    public Boolean getPiStatusMessage() {
        return piStatusMessage;
    }

    public void setTerminate(String terminate) {
        this.terminate = terminate;
    }
    public void setPiStatusMessage(Boolean piStatusMessage) {
        this.piStatusMessage = piStatusMessage;
    }
    /**
     * Null fields in otherObj never clear values here.
     */
    public void initWithObject(LXProcessControl otherObj) {
        if (otherObj.terminate != null) {
            this.terminate = otherObj.terminate;
        }
        if (otherObj.piStatusMessage != null) {
            this.piStatusMessage = otherObj.piStatusMessage;
        }
    }

    /**
     * Fields null here are ignored, so an instance with both fields null matches anything. For
     * example, this {terminate="x"} against {piStatusMessage=true} gives false, because subsetObj
     * lacks terminate.
     */
    public boolean isSubset(LXProcessControl subsetObj) {
        boolean retVal = false;

            retVal = true;
            if (subsetObj.terminate != null && this.terminate != null) {
                retVal = subsetObj.terminate.equals(this.terminate);
            }
            else if (this.terminate != null) {
                retVal = false;
            }
            if (retVal == true && subsetObj.piStatusMessage != null && this.piStatusMessage != null) {
                retVal = subsetObj.piStatusMessage.equals(this.piStatusMessage);
            }
            else if (this.piStatusMessage != null) {
                retVal = false;
            }

        return retVal;
    }

    public void fromJson(JsonObject jsonObj) {
        try {
            if (jsonObj.has("processControl") && jsonObj.get("processControl").isJsonObject()) {
                jsonObj = jsonObj.getAsJsonObject("processControl");
            }
            JsonElement jsonEle;
            if (jsonObj.has("terminate")) {
                jsonEle = jsonObj.get("terminate");
                if (jsonEle.isJsonPrimitive()) {
                    this.terminate = jsonEle.getAsJsonPrimitive().getAsString();
                }
            }
            if (jsonObj.has("piStatusMessage")) {
                jsonEle = jsonObj.get("piStatusMessage");
                if (jsonEle.isJsonPrimitive()) {
                    // Gson parses a string primitive as text, so "true" gives true, and any other
                    // text gives false instead of an error.
                    this.piStatusMessage = jsonEle.getAsJsonPrimitive().getAsBoolean();
                }
            }
        }
        catch (Exception e) {
            System.out.println("processControl: exception in JSON parsing" + e);
        }
    }

    /**
     * Null fields are omitted, so an instance with both fields null produces {}.
     */
    public JsonObject toJson() {
        JsonObject retJson = new JsonObject();

        if (this.terminate != null) {
            retJson.addProperty("terminate",this.terminate);
        }
        if (this.piStatusMessage != null) {
            retJson.addProperty("piStatusMessage",this.piStatusMessage);
        }

        return retJson;
    }

    public String toJsonStr() {
        JsonObject retJson = new JsonObject();

        retJson.add("processControl",this.toJson());

        return retJson.toString();
    }

}
