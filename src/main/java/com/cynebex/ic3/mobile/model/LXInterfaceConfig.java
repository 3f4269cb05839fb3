package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The "config" part of an interface (see LXInterfaces). No caller reads its members one by one, so they are not modelled: every member
 * received is kept as it came, and a merge or a write-back carries it through unchanged. A
 * member that is absent or JSON null means "not given".
 */
public class LXInterfaceConfig {

    protected JsonObject fields;

    public LXInterfaceConfig() {
    }

    public LXInterfaceConfig(JsonObject json) {
        fromJson(json);
    }

    /**
     * Accepts {"config":{...}} as written by toJsonStr, or the bare object. Each member given
     * overwrites the one held here; members not given keep their current values.
     */
    public void fromJson(JsonObject json) {
        try {
            if (json.has("config") && json.get("config").isJsonObject()) {
                json = json.getAsJsonObject("config");
            }

            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                if (!entry.getValue().isJsonNull()) {
                    if (this.fields == null) {
                        this.fields = new JsonObject();
                    }
                    this.fields.add(entry.getKey(), entry.getValue().deepCopy());
                }
            }
        } catch (Exception e) {
            System.out.println("interfaceConfig: exception in JSON parsing" + e);
        }
    }

    /**
     * Members set in obj overwrite those here; members obj does not give are kept.
     */
    public void initWithObject(LXInterfaceConfig obj) {
        if (obj.fields != null) {
            for (Map.Entry<String, JsonElement> entry : obj.fields.entrySet()) {
                if (this.fields == null) {
                    this.fields = new JsonObject();
                }
                this.fields.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    /**
     * True when every member held here is also in obj with an equal value. An object holding no
     * members is a subset of any other.
     */
    public boolean isSubset(LXInterfaceConfig obj) {
        boolean result = true;

        if (this.fields != null) {
            for (Map.Entry<String, JsonElement> entry : this.fields.entrySet()) {
                if (obj.fields == null || !entry.getValue().equals(obj.fields.get(entry.getKey()))) {
                    result = false;
                    break;
                }
            }
        }

        return result;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();

        if (this.fields != null) {
            json = this.fields.deepCopy();
        }

        return json;
    }

    /**
     * Wrapped under "config" to match the unwrap in fromJson.
     */
    public String toJsonStr() {
        JsonObject json = new JsonObject();

        json.add("config", toJson());

        return json.toString();
    }
}
