/*
 * Extends the LXRoot model with a system id that travels with its JSON: fromJson reads it from a
 * "sysId" property and toJson writes it back, so a toJson / JsonObject-constructor round trip
 * keeps the id.
 */
package com.cynebex.ic3.mobile.framework.model;

import com.google.gson.JsonObject;
import com.cynebex.ic3.mobile.model.LXRoot;

public class LXRootResponse extends LXRoot {

    private String obSystemId;

    public LXRootResponse(JsonObject aoJsonObject) {
        super();
        fromJson(aoJsonObject);
    }

    public LXRootResponse(String asSystemId) {
        super();
        obSystemId = asSystemId;
    }

    @Override
    public void fromJson(JsonObject aoJsonObject) {
        super.fromJson(aoJsonObject);

        // When the JSON has no "sysId", the id already held is kept, so reading partial data
        // leaves it unchanged.
        if (aoJsonObject.has("sysId")) {
            obSystemId = aoJsonObject.getAsJsonPrimitive("sysId").getAsString();
        }
    }

    public String getSystemId() {
        return obSystemId;
    }

    public void setSystemId(String asSystemId) {
        obSystemId = asSystemId;
    }

    @Override
    public JsonObject toJson() {
        JsonObject loJsonObject = super.toJson();

        // A null or empty id is left out, so the JSON then has no "sysId" property at all.
        if ((obSystemId != null) && !obSystemId.isEmpty()) {
            loJsonObject.addProperty("sysId", obSystemId);
        }

        return loJsonObject;
    }
}
