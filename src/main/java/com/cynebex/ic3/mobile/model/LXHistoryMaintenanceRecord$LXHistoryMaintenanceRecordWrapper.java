package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * List of maintenance records, matched and merged by id.
 */
public class LXHistoryMaintenanceRecord$LXHistoryMaintenanceRecordWrapper {
    protected java.util.ArrayList<com.cynebex.ic3.mobile.model.LXHistoryMaintenanceRecord> maintenanceRecord;

    public LXHistoryMaintenanceRecord$LXHistoryMaintenanceRecordWrapper() {
        super();
    }

    public LXHistoryMaintenanceRecord$LXHistoryMaintenanceRecordWrapper(JsonArray jsonArray) {
        super();
        this.fromJson(jsonArray);
    }

    /**
     * Each call replaces the list. Every element must be a JSON object. Any other element,
     * including JSON null, fails the cast and stops parsing, keeping the records read so far.
     */
    public void fromJson(JsonArray jsonArray) {
        try {
            if (jsonArray != null) {
                Iterator<JsonElement> iterator = jsonArray.iterator();
                
                this.maintenanceRecord = new java.util.ArrayList<com.cynebex.ic3.mobile.model.LXHistoryMaintenanceRecord>();
                
                while (iterator.hasNext()) {
                    JsonObject jsonObject = (JsonObject) iterator.next();
                    this.maintenanceRecord.add(new LXHistoryMaintenanceRecord(jsonObject));
                }
                
            }
        } catch (Exception e) {
            System.out.println("maintenanceRecord: exception in JSON parsing" + e);
        }
    }

    public java.util.ArrayList<com.cynebex.ic3.mobile.model.LXHistoryMaintenanceRecord> getMaintenanceRecord() {
        return this.maintenanceRecord;
    }

    /**
     * Requires this list to be non-null whenever initalObject has records.
     */
    public void initWithObject(LXHistoryMaintenanceRecord$LXHistoryMaintenanceRecordWrapper initalObject) {
        if (initalObject.maintenanceRecord != null) {
            Iterator<LXHistoryMaintenanceRecord> iterator = initalObject.maintenanceRecord.iterator();
            while (iterator.hasNext()) {
                LXHistoryMaintenanceRecord addedRecordEntry = iterator.next();
                if (addedRecordEntry == null) continue;
                // Records without an id get id 0 on both sides, which changes the records
                // themselves. As a result, all id-less records merge into one.
                if (addedRecordEntry.getId() == null) {
                    addedRecordEntry.setId(0);
                }
                boolean bShouldAddEntry = true;
                // update an entry with the same id, or add the new one
                Iterator<LXHistoryMaintenanceRecord> currentIterator = this.maintenanceRecord.iterator();
                while (currentIterator.hasNext()) {
                    LXHistoryMaintenanceRecord currentRecordEntry = currentIterator.next();
                    if (currentRecordEntry == null) continue;
                    if (currentRecordEntry.getId() == null) {
                        currentRecordEntry.setId(0);
                    }
                    // The first record with an equal id absorbs the incoming one; otherwise the
                    // incoming record is appended by reference. A repeated id in initalObject
                    // merges into the copy appended earlier.
                    if (!currentRecordEntry.getId().equals(addedRecordEntry.getId())) continue;
                    currentRecordEntry.initWithObject(addedRecordEntry);
                    bShouldAddEntry = false;
                    break;
                }
                if (!bShouldAddEntry) continue;
                this.maintenanceRecord.add(addedRecordEntry);
            }
        }
    }

    /**
     * Returns true as soon as any record here passes isSubset against any record in subsetObject.
     * Returns false when either list is null or this list is empty.
     */
    public boolean isSubset(LXHistoryMaintenanceRecord$LXHistoryMaintenanceRecordWrapper subsetObject) {
        boolean result = false;
        if (this.maintenanceRecord != null && subsetObject.maintenanceRecord != null) {
            for (LXHistoryMaintenanceRecord currSubSetRec : this.maintenanceRecord) {
                for (LXHistoryMaintenanceRecord myRec : subsetObject.maintenanceRecord) {
                    result = currSubSetRec.isSubset(myRec);
                    if (!result) continue;
                    break;
                }
                if (!result) continue;
                return result;
            }
        }
        return result;
    }

    public void setMaintenanceRecord(java.util.ArrayList<com.cynebex.ic3.mobile.model.LXHistoryMaintenanceRecord> maintenanceRecord) {
        this.maintenanceRecord = maintenanceRecord;
    }

    public JsonArray toJson() {
        JsonArray result = new JsonArray();
        // A null list serializes as an empty array.
        if (this.maintenanceRecord != null) {
            Iterator<LXHistoryMaintenanceRecord> iterator = this.maintenanceRecord.iterator();
            while (iterator.hasNext()) {
                LXHistoryMaintenanceRecord subSetRec = iterator.next();
                result.add(subSetRec.toJson());
            }
        }
        return result;
    }

    public String toJsonStr() {
        JsonObject json = new JsonObject();
        json.add("maintenanceRecord", this.toJson());
        return json.toString();
    }
}
