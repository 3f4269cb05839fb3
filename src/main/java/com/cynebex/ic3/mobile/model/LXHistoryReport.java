/*
 * Models a history report as up to three optional nested reports: installation, manual maintenance
 * and update. Each is read from and written to a Gson JsonObject. fromJson accepts the payload
 * either bare or wrapped under an "entry" key, and toJsonStr writes it back under that same key,
 * so the output can be parsed again. initWithObject merges another report into this one and
 * isSubset compares this report with another, and both hand each nested report to that report's
 * method of the same name.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXHistoryReport {

    /**
     * Each nested report stays null when its key is absent from the input; toJson, initWithObject
     * and isSubset all treat null as not set.
     */
    protected LXHistoryInstallationReport installation;
    protected LXHistoryMaintenanceManualReport manual;
    protected LXHistoryMaintenanceUpdateReport update;

    public LXHistoryReport() {
    }

    public LXHistoryReport(JsonObject jsonObj) {
        // Delegates to fromJson, so malformed input produces an instance holding only what was
        // parsed before the failure rather than an exception.
        fromJson(jsonObj);
    }

    public void fromJson(JsonObject jsonObj) {
        try {
            // Unwraps the "entry" envelope that toJsonStr adds; a bare object without that key is
            // read as it is.
            if (jsonObj.has("entry") && jsonObj.get("entry").isJsonObject())
                jsonObj = jsonObj.getAsJsonObject("entry");

            // A key whose value is not an object, for example JSON null or a string, is skipped
            // and leaves the field as it was rather than clearing it.
            if (jsonObj.has("installation") && jsonObj.get("installation").isJsonObject())
                this.installation = new LXHistoryInstallationReport(jsonObj.getAsJsonObject("installation"));

            if (jsonObj.has("manual") && jsonObj.get("manual").isJsonObject())
                this.manual = new LXHistoryMaintenanceManualReport(jsonObj.getAsJsonObject("manual"));

            if (jsonObj.has("update") && jsonObj.get("update").isJsonObject())
                this.update = new LXHistoryMaintenanceUpdateReport(jsonObj.getAsJsonObject("update"));

        } catch (Exception e) {
            // Any exception from a nested constructor stops parsing here, so fields assigned
            // before it keep their values and later ones are not read.
            System.out.println("historyReport: exception in JSON parsing" + e);
        }
    }

    public LXHistoryInstallationReport getInstallation() {
        return installation;
    }

    public LXHistoryMaintenanceManualReport getManual() {
        return manual;
    }

    public LXHistoryMaintenanceUpdateReport getUpdate() {
        return update;
    }

    /***************************** Additional Methods *****************************/

    //Initialize LXHistoryReport object given another LXHistoryReport
    public void initWithObject(LXHistoryReport obj) {

        // A missing nested report is adopted by reference, so this object and obj then share that
        // instance; an existing one is instead merged through its own initWithObject.
        if (obj.installation != null) {
            if (this.installation == null) {
                this.installation = obj.installation;
            } else {
                this.installation.initWithObject(obj.installation);
            }
        }

        if (obj.manual != null) {
            if (this.manual == null) {
                this.manual = obj.manual;
            } else {
                this.manual.initWithObject(obj.manual);
            }
        }

        if (obj.update != null) {
            if (this.update == null) {
                this.update = obj.update;
            } else {
                this.update.initWithObject(obj.update);
            }
        }

    }

    /*
     * Returns true when every field set in this object is also set in obj
     * and is a subset of it there.
     */
    public boolean isSubset(LXHistoryReport obj) {
        boolean isEqual = true;

        // Once a check yields false, the later blocks are skipped, so the first mismatch decides;
        // a report with no nested reports set counts as a subset of any report.
        if (obj.installation != null && this.installation != null) {
            isEqual = this.installation.isSubset(obj.installation);
        } else {
            if (this.installation != null) {
                isEqual = false;
            }
        }

        if (isEqual == true) {
            if (obj.manual != null && this.manual != null) {
                isEqual = this.manual.isSubset(obj.manual);
            } else {
                if (this.manual != null) {
                    isEqual = false;
                }
            }
        }

        if (isEqual == true) {
            if (obj.update != null && this.update != null) {
                isEqual = this.update.isSubset(obj.update);
            } else {
                if (this.update != null) {
                    isEqual = false;
                }
            }
        }

        return isEqual;
    }

    public void setInstallation(LXHistoryInstallationReport installation) {
        this.installation = installation;
    }

    public void setManual(LXHistoryMaintenanceManualReport manual) {
        this.manual = manual;
    }

    public void setUpdate(LXHistoryMaintenanceUpdateReport update) {
        this.update = update;
    }

    public JsonObject toJson() {

        // Null nested reports are left out, so a report with none set serializes to an empty
        // object {}.
        JsonObject jsonObject = new JsonObject();

        if (this.installation != null)
            jsonObject.add("installation", this.installation.toJson());

        if (this.manual != null)
            jsonObject.add("manual", this.manual.toJson());

        if (this.update != null)
            jsonObject.add("update", this.update.toJson());

        return jsonObject;
    }

    public String toJsonStr() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("entry", toJson());

        return jsonObject.toString();
    }
}
