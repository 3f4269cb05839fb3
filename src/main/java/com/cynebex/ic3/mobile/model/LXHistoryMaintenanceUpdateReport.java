/*
 * Wraps the single change list of an update maintenance report and converts it to and from Gson
 * JSON. Input may be bare or under an "update" key, and toJsonStr writes that key back. Merging
 * and comparison are passed on to LXHistoryMaintChangeList.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXHistoryMaintenanceUpdateReport {

    protected LXHistoryMaintChangeList changeList;

    public LXHistoryMaintenanceUpdateReport() {
        super();
    }

    public LXHistoryMaintenanceUpdateReport(JsonObject jsonObject) {
        super();
        this.fromJson(jsonObject);
    }

    /**
     * A missing or non-object changeList keeps the current value. An exception is printed and
     * swallowed.
     */
    public void fromJson(JsonObject jsonObject) {
        try {
            if (jsonObject.has("update") && jsonObject.get("update").isJsonObject())
                jsonObject = jsonObject.getAsJsonObject("update");

            if (jsonObject.has("changeList") && jsonObject.get("changeList").isJsonObject())
                this.changeList = new LXHistoryMaintChangeList(jsonObject.getAsJsonObject("changeList"));
        } catch (Exception e) {
            System.out.println("historyMaintenanceUpdateReport: exception in JSON parsing" + e);
        }
    }

    public LXHistoryMaintChangeList getChangeList() {
        return changeList;
    }

    /**
     * If this object has no change list, it stores the argument's instance, which both objects
     * then share. Otherwise the two lists are merged. The argument must not be null.
     */
    public void initWithObject(LXHistoryMaintenanceUpdateReport initalObject) {
        if (initalObject.changeList != null) {
            if (this.changeList == null)
                this.changeList = initalObject.changeList;
            else
                this.changeList.initWithObject(initalObject.changeList);
        }
    }

    /**
     * True when this object has no change list and false when only this object has one. When both
     * have one, the change list's own comparison decides.
     */
    public boolean isSubset(LXHistoryMaintenanceUpdateReport subsetObject) {
        boolean result = false;

        if (subsetObject.changeList != null && this.changeList != null) {
            result = this.changeList.isSubset(subsetObject.changeList);
        } else if (this.changeList != null) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    public void setChangeList(LXHistoryMaintChangeList changeList) {
        this.changeList = changeList;
    }

    public JsonObject toJson() {
        JsonObject result = new JsonObject();

        if (this.changeList != null)
            result.add("changeList", this.changeList.toJson());

        return result;
    }

    public String toJsonStr() {
        JsonObject json = new JsonObject();
        json.add("update", this.toJson());
        return json.toString();
    }
}
