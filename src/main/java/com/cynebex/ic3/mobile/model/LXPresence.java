package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Presence record: a status, a numeric id and an endpoint id. A null field means absent.
 */
public class LXPresence {
    protected LXPresence$LXStatus status;
    protected Integer id;
    protected String endpointId;

    public LXPresence() {
    }

    public LXPresence(JsonObject json) {
       fromJson(json);
    }

    public LXPresence$LXStatus getStatus() {
        return status;
    }
    public Integer getId() {
        return id;
    }
    public String getEndpointId() {
        return endpointId;
    }

    public void setStatus(LXPresence$LXStatus status) {
        this.status = status;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }
    /**
     * Only fields that otherObj has set overwrite this; a null in otherObj never clears a value
     * here.
     */
    public void initWithObject(LXPresence otherObj) {
        if (otherObj.status != null) {
            this.status = otherObj.status;
        }
        if (otherObj.id != null) {
            this.id = otherObj.id;
        }
        if (otherObj.endpointId != null) {
            this.endpointId = otherObj.endpointId;
        }
    }

    /**
     * True when every field set on this equals the same field in subsetObj. Fields that are null
     * on this impose no condition.
     */
    public boolean isSubset(LXPresence subsetObj) {
        boolean retVal = false;

            retVal = true;
            if (subsetObj.status != null && this.status != null) {
                retVal = subsetObj.status.equals(this.status);
            }
            else if (this.status != null) {
                retVal = false;
            }
            if (retVal == true && subsetObj.id != null && this.id != null) {
                retVal = subsetObj.id.equals(this.id);
            }
            else if (this.id != null) {
                retVal = false;
            }
            if (retVal == true && subsetObj.endpointId != null && this.endpointId != null) {
                retVal = subsetObj.endpointId.equals(this.endpointId);
            }
            else if (this.endpointId != null) {
                retVal = false;
            }

        return retVal;
    }

    public void fromJson(JsonObject jsonObj) {
        try {
            // Accepts either the bare object or one wrapped under "presence", as toJsonStr
            // produces.
            if (jsonObj.has("presence") && jsonObj.get("presence").isJsonObject()) {
                jsonObj = jsonObj.getAsJsonObject("presence");
            }
            JsonElement jsonEle;
            if (jsonObj.has("status") && jsonObj.get("status").isJsonPrimitive()) {
                // fromString returns null for text it doesn't recognise, so an unknown status
                // clears any status already held.
                this.status = LXPresence$LXStatus.fromString(jsonObj.get("status").getAsString());
            }
            if (jsonObj.has("id")) {
                jsonEle = jsonObj.get("id");
                if (jsonEle.isJsonPrimitive()) {
                    // If id is a non-numeric string, getAsInt throws. The catch below then stops
                    // parsing, so endpointId is not read.
                    this.id = jsonEle.getAsJsonPrimitive().getAsInt();
                }
            }
            if (jsonObj.has("endpointId")) {
                jsonEle = jsonObj.get("endpointId");
                if (jsonEle.isJsonPrimitive()) {
                    this.endpointId = jsonEle.getAsJsonPrimitive().getAsString();
                }
            }
        }
        catch (Exception e) {
            System.out.println("presence: exception in JSON parsing" + e);
        }
    }

    public JsonObject toJson() {
        JsonObject retJson = new JsonObject();

        if (this.status != null) {
            // Written through getString so the output carries the wire text, e.g. "online", not
            // the constant name.
            retJson.addProperty("status",LXPresence$LXStatus.getString(this.status));
        }
        if (this.id != null) {
            retJson.addProperty("id",this.id);
        }
        if (this.endpointId != null) {
            retJson.addProperty("endpointId",this.endpointId);
        }

        return retJson;
    }

    public String toJsonStr() {
        JsonObject retJson = new JsonObject();

        retJson.add("presence",this.toJson());

        return retJson.toString();
    }

}
