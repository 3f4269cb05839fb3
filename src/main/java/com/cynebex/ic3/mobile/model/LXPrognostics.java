/*
 * Aggregates prognostics data: a comfort alert, a cooling capacity, a settings object and a
 * history list held in an LXPrognosticsCoolingCapacityHistoryWrapper. Each child is parsed from
 * and written back to its own key. fromJson unwraps an outer "prognostics" object when present and
 * builds a child only when its key holds the right JSON kind. initWithObject and isSubset visit
 * the same four children in the same order and delegate to each child's own method, so the whole
 * tree merges or compares recursively. toJsonStr nests the output under "prognostics".
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXPrognostics {
    protected LXPrognosticsComfortAlert comfortAlert;
    protected LXPrognosticsCoolingCapacity coolingCapacity;
    protected LXPrognosticsCoolingCapacityHistory.LXPrognosticsCoolingCapacityHistoryWrapper history;
    protected LXPrognosticsSettings settings;

    public LXPrognostics() {
    }

    public LXPrognostics(JsonObject json) {
       fromJson(json);
    }

    public LXPrognosticsComfortAlert getComfortAlert() {
        return comfortAlert;
    }
    public LXPrognosticsCoolingCapacity getCoolingCapacity() {
        return coolingCapacity;
    }
    public LXPrognosticsCoolingCapacityHistory.LXPrognosticsCoolingCapacityHistoryWrapper getHistory() {
        return history;
    }
    public LXPrognosticsSettings getSettings() {
        return settings;
    }

    public void setComfortAlert(LXPrognosticsComfortAlert comfortAlert) {
        this.comfortAlert = comfortAlert;
    }
    public void setCoolingCapacity(LXPrognosticsCoolingCapacity coolingCapacity) {
        this.coolingCapacity = coolingCapacity;
    }
    public void setHistory(LXPrognosticsCoolingCapacityHistory.LXPrognosticsCoolingCapacityHistoryWrapper history) {
        this.history = history;
    }
    public void setSettings(LXPrognosticsSettings settings) {
        this.settings = settings;
    }
    /**
     * A child missing here takes otherObj's instance itself, which both owners then share. A child
     * present on both sides is merged through its own initWithObject. A child that is null in
     * otherObj leaves the one here untouched.
     */
    public void initWithObject(LXPrognostics otherObj) {
        if (otherObj.comfortAlert != null) {
            if (this.comfortAlert == null) {
                this.comfortAlert = otherObj.comfortAlert;
            }
            else {
                this.comfortAlert.initWithObject(otherObj.comfortAlert);
            }
        }
        if (otherObj.settings != null) {
            if (this.settings == null) {
                this.settings = otherObj.settings;
            }
            else {
                this.settings.initWithObject(otherObj.settings);
            }
        }
        if (otherObj.coolingCapacity != null) {
            if (this.coolingCapacity == null) {
                this.coolingCapacity = otherObj.coolingCapacity;
            }
            else {
                this.coolingCapacity.initWithObject(otherObj.coolingCapacity);
            }
        }
        if (otherObj.history != null) {
            if (this.history == null) {
                this.history = otherObj.history;
            }
            else {
                this.history.initWithObject(otherObj.history);
            }
        }
    }

    /**
     * Each child set here must also be set in subsetObj and pass its own isSubset, and children
     * null here are skipped. For example, with only settings set here, the result is
     * this.settings.isSubset(subsetObj.settings), or false if subsetObj has no settings. Once the
     * result is false, later children are not compared.
     */
    public boolean isSubset(LXPrognostics subsetObj) {
        boolean retVal = false;

            retVal = true;
            if (subsetObj.comfortAlert != null && this.comfortAlert != null) {
                retVal = this.comfortAlert.isSubset(subsetObj.comfortAlert);
            }
            else if (this.comfortAlert != null) {
                retVal = false;
            }
            if (retVal == true && subsetObj.settings != null && this.settings != null) {
                retVal = this.settings.isSubset(subsetObj.settings);
            }
            else if (this.settings != null) {
                retVal = false;
            }
            if (retVal == true && subsetObj.coolingCapacity != null && this.coolingCapacity != null) {
                retVal = this.coolingCapacity.isSubset(subsetObj.coolingCapacity);
            }
            else if (this.coolingCapacity != null) {
                retVal = false;
            }
            if (retVal == true && subsetObj.history != null && this.history != null) {
                retVal = this.history.isSubset(subsetObj.history);
            }
            else if (this.history != null) {
                retVal = false;
            }

        return retVal;
    }

    /**
     * A child whose key is present is replaced, not merged. Children whose keys are absent keep
     * their current values.
     */
    public void fromJson(JsonObject jsonObj) {
        try {
            if (jsonObj.has("prognostics") && jsonObj.get("prognostics").isJsonObject()) {
                jsonObj = jsonObj.getAsJsonObject("prognostics");
            }
            if (jsonObj.has("comfortAlert") && jsonObj.get("comfortAlert").isJsonObject()) {
                this.comfortAlert = new LXPrognosticsComfortAlert(jsonObj.getAsJsonObject("comfortAlert"));
            }
            if (jsonObj.has("settings") && jsonObj.get("settings").isJsonObject()) {
                this.settings = new LXPrognosticsSettings(jsonObj.getAsJsonObject("settings"));
            }
            if (jsonObj.has("coolingCapacity") && jsonObj.get("coolingCapacity").isJsonObject()) {
                this.coolingCapacity = new LXPrognosticsCoolingCapacity(jsonObj.getAsJsonObject("coolingCapacity"));
            }
            // Unlike the other children, history must be a JSON array, which the wrapper turns
            // into a list.
            if (jsonObj.has("history") && jsonObj.get("history").isJsonArray()) {
                this.history = new LXPrognosticsCoolingCapacityHistory.LXPrognosticsCoolingCapacityHistoryWrapper(jsonObj.getAsJsonArray("history"));
            }
        }
        catch (Exception e) {
            // Any exception reaching this point stops parsing, and children assigned before it
            // stay set.
            System.out.println("prognostics: exception in JSON parsing" + e);
        }
    }

    /**
     * Null children are omitted, and history is written as a JSON array rather than an object.
     */
    public JsonObject toJson() {
        JsonObject retJson = new JsonObject();

        if (this.comfortAlert != null) {
            retJson.add("comfortAlert",this.comfortAlert.toJson());
        }
        if (this.settings != null) {
            retJson.add("settings",this.settings.toJson());
        }
        if (this.coolingCapacity != null) {
            retJson.add("coolingCapacity",this.coolingCapacity.toJson());
        }
        if (this.history != null) {
            retJson.add("history",this.history.toJson());
        }

        return retJson;
    }

    public String toJsonStr() {
        JsonObject retJson = new JsonObject();

        retJson.add("prognostics",this.toJson());

        return retJson.toString();
    }

}
