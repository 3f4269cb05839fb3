/*
 * Holds an optional manual-away flag and an optional nested LXSmartAway record, and converts them
 * to and from Gson JSON. Work on the nested part is handed to LXSmartAway's JsonObject
 * constructor, toJson, initWithObject and isSubset. Input may be bare or wrapped under
 * "occupancy", and toJsonStr writes the wrapped form.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXOccupancy {
    protected Boolean manualAway;
    protected LXSmartAway smartAway;

    public LXOccupancy() {
    }

    public LXOccupancy(JsonObject input) {
        this.fromJson(input);
    }

    public void fromJson(JsonObject jsonobj) {
        try {
            JsonObject obj = jsonobj;
            if ((obj.has("occupancy")) &&
                    (obj.get("occupancy").isJsonObject())) {
                obj = obj.getAsJsonObject("occupancy");
            }
            if ((obj.has("smartAway")) &&
                    (obj.get("smartAway").isJsonObject())) {
                // A non-object smartAway value is ignored. Otherwise a new LXSmartAway replaces
                // the old one instead of merging into it.
                this.smartAway = new LXSmartAway(obj.getAsJsonObject("smartAway"));
            }
            if (obj.has("manualAway")) {
                JsonElement elem = obj.get("manualAway");
                if (elem.isJsonPrimitive()) {
                    this.manualAway = elem.getAsJsonPrimitive().getAsBoolean();
                }
            }
        } catch (Exception e) {
            System.out.println("occupancy: exception in JSON parsing" + e);
        }
    }

    public Boolean getManualAway() {
        return (this.manualAway);
    }

    public LXSmartAway getSmartAway() {
        return (this.smartAway);
    }

    /**
     * When this has no smartAway yet, input's instance is stored by reference, so later changes
     * made through either object affect both. Otherwise input's record is merged through
     * LXSmartAway.initWithObject.
     */
    public void initWithObject(LXOccupancy input) {
        if (input.smartAway != null) {
            if (this.smartAway == null) {
                this.smartAway = input.smartAway;
            }
            else {
                this.smartAway.initWithObject(input.smartAway);
            }
        }
        if (input.manualAway != null) {
            this.manualAway = input.manualAway;
        }
    }

    /**
     * Uses the same wildcard rule as for manualAway, but compares the nested record through
     * this.smartAway.isSubset(obj.smartAway), so the values set on this side must appear on obj.
     */
    public boolean isSubset(LXOccupancy obj) {
        boolean success = true;
        if ((obj.smartAway != null) && (this.smartAway != null)) {
            success = this.smartAway.isSubset(obj.smartAway);
        }
        else if (this.smartAway != null) {
            success = false;
        }
        if ((success) && (obj.manualAway != null) && (this.manualAway != null)) {
            success = obj.manualAway.equals(this.manualAway);
        }
        else if (this.manualAway != null) {
            success = false;
        }
        return (success);
    }

    public void setManualAway(Boolean obj) {
        this.manualAway = obj;
    }

    public void setSmartAway(LXSmartAway obj) {
        this.smartAway = obj;
    }

    public JsonObject toJson() {
        JsonObject occupancy = new JsonObject();
        if (this.smartAway != null) {
            occupancy.add("smartAway", this.smartAway.toJson());
        }
        if (this.manualAway != null) {
            occupancy.addProperty("manualAway", this.manualAway);
        }
        return (occupancy);
    }

    public String toJsonStr() {
        JsonObject o = new JsonObject();
        o.add("occupancy", this.toJson());
        return (o.toString());
    }
}
