/*
 * Holds one alerts payload made of four optional parts: a list of active entries, an alert
 * command, counters, and a list of cleared entries. fromJson fills each part from JSON, and toJson
 * writes back only the parts that are set. initWithObject merges a newer payload in part by part,
 * and isSubset asks each set part whether another payload matches it.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

/**
 * Class which implements the model for an ic3 LXAlerts object
 *
 */
public class LXAlerts {
    /**
     * A null part means "not present": toJson leaves it out, isSubset does not check it, and
     * initWithObject fills it from newObj.
     */
    protected LXAlertsActive.LXAlertsActiveWrapper active;
    protected LXAlertCmd alertCmd;
    protected LXAlertsMeta meta;
    protected LXAlertsCleared.LXAlertsClearedWrapper cleared;

    public LXAlerts() {
    }

    public LXAlerts(JsonObject jsonObject) {
        fromJson(jsonObject);
    }

    public void fromJson(JsonObject jsonObject) {
        try {
            // Accepts both the bare object that toJson writes and the form nested under "alerts"
            // that toJsonStr writes.
            if (jsonObject.has("alerts") && jsonObject.get("alerts").isJsonObject()) {
                jsonObject = jsonObject.getAsJsonObject("alerts");
            }

            // A missing or mistyped key is skipped, so a second fromJson on the same object keeps
            // that part's old value instead of clearing it.
            if (jsonObject.has("active") && jsonObject.get("active").isJsonArray()) {
                this.active = new LXAlertsActive.LXAlertsActiveWrapper(jsonObject.getAsJsonArray("active"));
            }
            if (jsonObject.has("alertCmd") && jsonObject.get("alertCmd").isJsonObject()) {
                this.alertCmd = new LXAlertCmd(jsonObject.getAsJsonObject("alertCmd"));
            }
            if (jsonObject.has("meta") && jsonObject.get("meta").isJsonObject()) {
                this.meta = new LXAlertsMeta(jsonObject.getAsJsonObject("meta"));
            }
            if (jsonObject.has("cleared") && jsonObject.get("cleared").isJsonArray()) {
                this.cleared = new LXAlertsCleared.LXAlertsClearedWrapper(jsonObject.getAsJsonArray("cleared"));
            }
        } catch (Exception e) {
            // A null argument or a failing part ends up here; parts read before the failure stay
            // set, and later ones are not read.
            System.out.println("alerts: exception in JSON parsing"+e);
        }
    }

    public LXAlertsActive.LXAlertsActiveWrapper getActive() {
        return active;
    }

    public LXAlertCmd getAlertCmd() {
        return alertCmd;
    }

    public LXAlertsCleared.LXAlertsClearedWrapper getCleared() {
        return cleared;
    }

    public LXAlertsMeta getMeta() {
        return meta;
    }

    /**
     * A part that is null in newObj leaves this part alone; a part that is null here takes
     * newObj's instance itself, so both objects then share it; otherwise the part's own
     * initWithObject merges the values.
     */
    public void initWithObject(LXAlerts newObj) {
        if (newObj.active != null) {
            if (this.active == null) {
                this.active = newObj.active; 
            } else {
                this.active.initWithObject(newObj.active);
            }
        }
        if (newObj.alertCmd != null) {
            if (this.alertCmd == null) {
                this.alertCmd = newObj.alertCmd; 
            } else {
                this.alertCmd.initWithObject(newObj.alertCmd);
            }
        }
        if (newObj.meta != null) {
            if (this.meta == null) {
                this.meta = newObj.meta; 
            } else {
                this.meta.initWithObject(newObj.meta);
            }
        }
        if (newObj.cleared != null) {
            if (this.cleared == null) {
                this.cleared = newObj.cleared; 
            } else {
                this.cleared.initWithObject(newObj.cleared);
            }
        }
    }

    /**
     * True only if every part set here is also set on newObj and accepted by that part's isSubset;
     * parts null here are not checked. Example: with only meta set here, the result is
     * this.meta.isSubset(newObj.meta), or false when newObj.meta is null.
     */
    public boolean isSubset(LXAlerts newObj) {
        boolean bRet = true;
        if ((newObj.active != null) && (this.active != null)) {
                bRet = this.active.isSubset(newObj.active);
        } else if (this.active != null) {
            bRet = false;
        }
        // Once bRet is false, the else branch can only set false again, so an earlier mismatch is
        // never undone.
        if (bRet && (newObj.alertCmd != null) && (this.alertCmd != null)) {
                bRet = this.alertCmd.isSubset(newObj.alertCmd);
        } else if (this.alertCmd != null) {
            bRet = false;
        }
        if (bRet && (newObj.meta != null) && (this.meta != null)) {
                bRet = this.meta.isSubset(newObj.meta);
        } else if (this.meta != null) {
            bRet = false;
        }
        if (bRet && (newObj.cleared != null) && (this.cleared != null)) {
                bRet = this.cleared.isSubset(newObj.cleared);
        } else if (this.cleared != null) {
            bRet = false;
        }
        return bRet;
    }

    public void setActive(LXAlertsActive.LXAlertsActiveWrapper active) {
        this.active = active;
    }

    public void setAlertCmd(LXAlertCmd alertCmd) {
        this.alertCmd = alertCmd;
    }

    public void setCleared(LXAlertsCleared.LXAlertsClearedWrapper cleared) {
        this.cleared = cleared;
    }

    public void setMeta(LXAlertsMeta meta) {
        this.meta = meta;
    }

    public JsonObject toJson() {
        JsonObject jsonObject = new JsonObject();

        if (this.active != null) {
            jsonObject.add("active", this.active.toJson());
        }
        if (this.alertCmd != null) {
            jsonObject.add("alertCmd", this.alertCmd.toJson());
        }
        if (this.meta != null) {
            jsonObject.add("meta", this.meta.toJson());
        }
        if (this.cleared != null) {
            jsonObject.add("cleared", this.cleared.toJson());
        }
        return jsonObject;
    }

    public String toJsonStr() {
        JsonObject jsonObject = new JsonObject();
        // Nests toJson's result under "alerts", the key that fromJson strips.
        jsonObject.add("alerts", this.toJson());
        return jsonObject.toString();
    }

}
