package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Class that implements the ic3 LXAlertsCleared model.
 */
public class LXAlertsCleared {
    protected Integer id;
    protected LXAlert alert;

    public LXAlertsCleared() {
    }

    public LXAlertsCleared(JsonObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Accepts either {"cleared": {...}} or the inner object. An id given as JSON null is skipped
     * because it is not a primitive.
     */
    public void fromJson(JsonObject jsonObject) {
        try {
            if (jsonObject.has("cleared") && jsonObject.get("cleared").isJsonObject()) {
                jsonObject = jsonObject.getAsJsonObject("cleared");
            }

            if (jsonObject.has("id")) {
                JsonElement jsonElement = jsonObject.get("id");
                if (jsonElement.isJsonPrimitive()) {
                    // Numbers are truncated and numeric strings are parsed, so 3.7 gives 3 and "5"
                    // gives 5. Any other string throws, and since id is read first the alert is
                    // then left unparsed.
                    this.id = jsonElement.getAsJsonPrimitive().getAsInt();
                }
            }
            if (jsonObject.has("alert") && jsonObject.get("alert").isJsonObject()) {
                this.alert = new LXAlert(jsonObject.getAsJsonObject("alert"));
            }
        } catch (Exception e) {
            System.out.println("alertsCleared: exception in JSON parsing"+e);
        }
    }

    public LXAlert getAlert() {
        return alert;
    }

    public Integer getId() {
        return id;
    }

    public void initWithObject(LXAlertsCleared newObj) {
        if (newObj.id != null) {
            this.id = newObj.id;
        }
        if (newObj.alert != null) {
            if (this.alert == null) {
                this.alert = newObj.alert;
            } else {
                this.alert.initWithObject(newObj.alert);
            }
        }
    }

    /**
     * When both ids are set they must be equal, and an id set here but absent in newObj gives
     * false. The alert follows the same rule.
     */
    public boolean isSubset(LXAlertsCleared newObj) {
        boolean bRet = true;
        if ((newObj.id != null) && (this.id != null)) {
            bRet = newObj.id.equals(this.id);
        } else if (this.id != null) {
            bRet = false;
        }
        if (bRet && (newObj.alert != null) && (this.alert != null)) {
            bRet = this.alert.isSubset(newObj.alert);
        } else if (this.alert != null) {
            bRet = false;
        }
        return bRet;
    }

    public void setAlert(LXAlert alert) {
        this.alert = alert;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public JsonObject toJson() {
        JsonObject jsonObject = new JsonObject();

        if (this.id != null) { 
            jsonObject.addProperty("id", this.id);
        }
        if (this.alert != null) {
            jsonObject.add("alert", this.alert.toJson());
        }
        return jsonObject;
    }

    public String toJsonStr() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("cleared", this.toJson());
        return jsonObject.toString();
    }

}
