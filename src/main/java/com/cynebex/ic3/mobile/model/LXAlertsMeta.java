/*
 * Holds six optional integer values, each a nullable Integer so that an unreported value differs
 * from 0. fromJson reads whichever keys are present, optionally under a "meta" wrapper, and
 * initWithObject overwrites only the values newObj carries. isSubset checks that every value set
 * here equals the one in another instance. toJson omits null values, and toJsonStr adds the "meta"
 * wrapper back.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Class which implements the model for an ic3 LXAlertsMeta object
 *
 */
public class LXAlertsMeta {
    /**
     * Each field stays null until its key is read or set; toJson leaves a null field out, and
     * initWithObject never copies one.
     */
    protected Integer numClearedAlerts;
    protected Integer numActiveAlerts;
    protected Integer lastClearedAlertId;
    protected Integer szClearedAlerts;
    protected Integer firstClearedAlertId;
    protected Integer numAlertsInActiveArray;

    public LXAlertsMeta() {
    }

    public LXAlertsMeta(JsonObject jsonObject) {
        fromJson(jsonObject);
    }

    public void fromJson(JsonObject jsonObject) {
        try {
            // Accepts both the bare object from toJson and the wrapped form that toJsonStr writes.
            if (jsonObject.has("meta") && jsonObject.get("meta").isJsonObject()) {
                jsonObject = jsonObject.getAsJsonObject("meta");
            }

            // All six keys share one try and are read in this order, so a value that getAsInt
            // cannot parse stops the rest. Example: if lastClearedAlertId is a word,
            // numClearedAlerts and numActiveAlerts are set, and the last three keys are never
            // read.
            if (jsonObject.has("numClearedAlerts")) {
                JsonElement jsonElement = jsonObject.get("numClearedAlerts");
                // JSON null, objects and arrays are not primitives, so they are skipped and the
                // field keeps its previous value.
                if (jsonElement.isJsonPrimitive()) {
                    this.numClearedAlerts = jsonElement.getAsJsonPrimitive().getAsInt();
                }
            }
            if (jsonObject.has("numActiveAlerts")) {
                JsonElement jsonElement = jsonObject.get("numActiveAlerts");
                if (jsonElement.isJsonPrimitive()) {
                    this.numActiveAlerts = jsonElement.getAsJsonPrimitive().getAsInt();
                }
            }
            if (jsonObject.has("lastClearedAlertId")) {
                JsonElement jsonElement = jsonObject.get("lastClearedAlertId");
                if (jsonElement.isJsonPrimitive()) {
                    this.lastClearedAlertId = jsonElement.getAsJsonPrimitive().getAsInt();
                }
            }
            if (jsonObject.has("szClearedAlerts")) {
                JsonElement jsonElement = jsonObject.get("szClearedAlerts");
                if (jsonElement.isJsonPrimitive()) {
                    this.szClearedAlerts = jsonElement.getAsJsonPrimitive().getAsInt();
                }
            }
            if (jsonObject.has("firstClearedAlertId")) {
                JsonElement jsonElement = jsonObject.get("firstClearedAlertId");
                if (jsonElement.isJsonPrimitive()) {
                    this.firstClearedAlertId = jsonElement.getAsJsonPrimitive().getAsInt();
                }
            }
            if (jsonObject.has("numAlertsInActiveArray")) {
                JsonElement jsonElement = jsonObject.get("numAlertsInActiveArray");
                if (jsonElement.isJsonPrimitive()) {
                    this.numAlertsInActiveArray = jsonElement.getAsJsonPrimitive().getAsInt();
                }
            }
        } catch (Exception e) {
            System.out.println("alertsMeta: exception in JSON parsing"+e);
        }
    }

    public Integer getFirstClearedAlertId() {
        return firstClearedAlertId;
    }

    public Integer getLastClearedAlertId() {
        return lastClearedAlertId;
    }

    public Integer getNumActiveAlerts() {
        return numActiveAlerts;
    }

    public Integer getNumAlertsInActiveArray() {
        return numAlertsInActiveArray;
    }

    public Integer getNumClearedAlerts() {
        return numClearedAlerts;
    }

    public Integer getSzClearedAlerts() {
        return szClearedAlerts;
    }

    /**
     * A field is overwritten only when newObj's value is non-null, so a merge can never clear a
     * value; clearing one takes the matching setter with null.
     */
    public void initWithObject(LXAlertsMeta newObj) {
        if (newObj.numClearedAlerts != null) {
            this.numClearedAlerts = newObj.numClearedAlerts;
        }
        if (newObj.numActiveAlerts != null) {
            this.numActiveAlerts = newObj.numActiveAlerts;
        }
        if (newObj.lastClearedAlertId != null) {
            this.lastClearedAlertId = newObj.lastClearedAlertId;
        }
        if (newObj.szClearedAlerts != null) {
            this.szClearedAlerts = newObj.szClearedAlerts;
        }
        if (newObj.firstClearedAlertId != null) {
            this.firstClearedAlertId = newObj.firstClearedAlertId;
        }
        if (newObj.numAlertsInActiveArray != null) {
            this.numAlertsInActiveArray = newObj.numAlertsInActiveArray;
        }
    }

    /**
     * Each field set here must be set on newObj with the same value; fields null here are skipped,
     * and fields that only newObj has are ignored. Example: {numActiveAlerts 2} against
     * {numActiveAlerts 2, szClearedAlerts 10} is true, and against {} it is false.
     */
    public boolean isSubset(LXAlertsMeta newObj) {
        boolean bRet = true;
        if ((newObj.numClearedAlerts != null) && (this.numClearedAlerts != null)) {
            // equals compares int values, while == on two Integer objects compares references and
            // can fail for equal values outside the small cached range.
            bRet = newObj.numClearedAlerts.equals(this.numClearedAlerts);
        } else if (this.numClearedAlerts != null) {
            bRet = false;
        }
        // Once a check fails, both branches can only leave bRet false, so a later field cannot
        // undo an earlier mismatch.
        if (bRet && (newObj.numActiveAlerts != null) && (this.numActiveAlerts != null)) {
            bRet = newObj.numActiveAlerts.equals(this.numActiveAlerts);
        } else if (this.numActiveAlerts != null) {
            bRet = false;
        }
        if (bRet && (newObj.lastClearedAlertId != null) && (this.lastClearedAlertId != null)) {
            bRet = newObj.lastClearedAlertId.equals(this.lastClearedAlertId);
        } else if (this.lastClearedAlertId != null) {
            bRet = false;
        }
        if (bRet && (newObj.szClearedAlerts != null) && (this.szClearedAlerts != null)) {
            bRet = newObj.szClearedAlerts.equals(this.szClearedAlerts);
        } else if (this.szClearedAlerts != null) {
            bRet = false;
        }
        if (bRet && (newObj.firstClearedAlertId != null) && (this.firstClearedAlertId != null)) {
            bRet = newObj.firstClearedAlertId.equals(this.firstClearedAlertId);
        } else if (this.firstClearedAlertId != null) {
            bRet = false;
        }
        if (bRet && (newObj.numAlertsInActiveArray != null) && (this.numAlertsInActiveArray != null)) {
            bRet = newObj.numAlertsInActiveArray.equals(this.numAlertsInActiveArray);
        } else if (this.numAlertsInActiveArray != null) {
            bRet = false;
        }
        return bRet;
    }

    public void setFirstClearedAlertId(Integer firstClearedAlertId) {
        this.firstClearedAlertId = firstClearedAlertId;
    }

    public void setLastClearedAlertId(Integer lastClearedAlertId) {
        this.lastClearedAlertId = lastClearedAlertId;
    }

    public void setNumActiveAlerts(Integer numActiveAlerts) {
        this.numActiveAlerts = numActiveAlerts;
    }

    public void setNumAlertsInActiveArray(Integer numAlertsInActiveArray) {
        this.numAlertsInActiveArray = numAlertsInActiveArray;
    }

    public void setNumClearedAlerts(Integer numClearedAlerts) {
        this.numClearedAlerts = numClearedAlerts;
    }

    public void setSzClearedAlerts(Integer szClearedAlerts) {
        this.szClearedAlerts = szClearedAlerts;
    }

    public JsonObject toJson() {
        JsonObject jsonObject = new JsonObject();

        // Only non-null fields become properties, so an instance with nothing set yields {}, and a
        // JSON round trip keeps unset fields unset.
        if (this.numClearedAlerts != null) { 
            jsonObject.addProperty("numClearedAlerts", this.numClearedAlerts);
        }
        if (this.numActiveAlerts != null) { 
            jsonObject.addProperty("numActiveAlerts", this.numActiveAlerts);
        }
        if (this.lastClearedAlertId != null) { 
            jsonObject.addProperty("lastClearedAlertId", this.lastClearedAlertId);
        }
        if (this.szClearedAlerts != null) { 
            jsonObject.addProperty("szClearedAlerts", this.szClearedAlerts);
        }
        if (this.firstClearedAlertId != null) { 
            jsonObject.addProperty("firstClearedAlertId", this.firstClearedAlertId);
        }
        if (this.numAlertsInActiveArray != null) { 
            jsonObject.addProperty("numAlertsInActiveArray", this.numAlertsInActiveArray);
        }
        return jsonObject;
    }

    public String toJsonStr() {
        JsonObject jsonObject = new JsonObject();
        // Adds the "meta" wrapper that fromJson accepts and strips.
        jsonObject.add("meta", this.toJson());
        return jsonObject.toString();
    }

}
