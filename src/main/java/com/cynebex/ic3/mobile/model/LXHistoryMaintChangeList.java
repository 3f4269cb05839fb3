package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The "changeList" of a manual or update maintenance history entry. No caller reads its members one by one, so they are not modelled: every member
 * received is kept as it came, and a merge or a write-back carries it through unchanged. A
 * member that is absent or JSON null means "not given".
 */
public class LXHistoryMaintChangeList {

    protected JsonObject fields;

    public LXHistoryMaintChangeList() {
    }

    public LXHistoryMaintChangeList(JsonObject json) {
        fromJson(json);
    }

    /**
     * Accepts {"changeList":{...}} as written by toJsonStr, or the bare object. Each member given
     * overwrites the one held here; members not given keep their current values.
     */
    public void fromJson(JsonObject json) {
        try {
            if (json.has("changeList") && json.get("changeList").isJsonObject()) {
                json = json.getAsJsonObject("changeList");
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
            System.out.println("historyMaintChangeList: exception in JSON parsing" + e);
        }
    }

    /**
     * Members set in obj overwrite those here; members obj does not give are kept.
     */
    public void initWithObject(LXHistoryMaintChangeList obj) {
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
    public boolean isSubset(LXHistoryMaintChangeList obj) {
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
     * Wrapped under "changeList" to match the unwrap in fromJson.
     */
    public String toJsonStr() {
        JsonObject json = new JsonObject();

        json.add("changeList", toJson());

        return json.toString();
    }
}
