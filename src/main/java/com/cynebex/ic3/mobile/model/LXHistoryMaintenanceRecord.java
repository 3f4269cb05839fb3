/*
 * Models one maintenance-history record, with a numeric id, a time string, a system id, a type and
 * a nested history report, plus a list wrapper for many records; both convert to and from Gson
 * JSON. A record reads itself bare or under "maintenanceRecord" and hands its entry to
 * LXHistoryReport. The wrapper parses a JSON array into records, merges another list into its own
 * by matching ids, and writes an array back. The id ties the merge together, and the wrapper
 * treats a missing id as 0.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import java.util.Iterator;

public class LXHistoryMaintenanceRecord {

    /**
     * Key for the wrapper's merge; the wrapper replaces null with 0 before comparing.
     */
    protected Integer id;
    /**
     * Kept as the raw JSON string; no date parsing is done.
     */
    protected String time;
    protected LXHistoryReport entry;
    protected LXHistoryMaintenanceRecord.LXTypeOf typeOf;
    protected String sysId;

    public LXHistoryMaintenanceRecord() {
        super();
    }

    public LXHistoryMaintenanceRecord(JsonObject jsonObject) {
        super();
        this.fromJson(jsonObject);
    }

    /**
     * Fields are read in the order sysId, entry, typeOf, id, time, and an exception skips the
     * rest. Example: "id":"abc" makes getAsInt throw NumberFormatException, which is caught and
     * printed. sysId, entry and typeOf stay set, but time is never read. Keys that are absent or
     * of the wrong kind keep the current values.
     */
    public void fromJson(JsonObject jsonObject) {
        JsonElement jsonElement;

        try {
            if (jsonObject.has("maintenanceRecord") && jsonObject.get("maintenanceRecord").isJsonObject())
                jsonObject = jsonObject.getAsJsonObject("maintenanceRecord");

            if (jsonObject.has("sysId")) {
                jsonElement = jsonObject.get("sysId");
                if (jsonElement.isJsonPrimitive())
                    sysId = jsonElement.getAsJsonPrimitive().getAsString();
            }

            if (jsonObject.has("entry") && jsonObject.get("entry").isJsonObject())
                entry = new LXHistoryReport(jsonObject.getAsJsonObject("entry"));

            // A type string matching no constant sets typeOf to null, replacing any earlier value.
            if (jsonObject.has("typeOf") && jsonObject.get("typeOf").isJsonPrimitive()) {
                typeOf = LXHistoryMaintenanceRecord.LXTypeOf.fromString(jsonObject.get("typeOf").getAsString());
            }

            if (jsonObject.has("id")) {
                jsonElement = jsonObject.get("id");
                // A numeric string such as "7" is also accepted, because Gson parses a string
                // primitive when asked for an int.
                if (jsonElement.isJsonPrimitive())
                    this.id = jsonElement.getAsJsonPrimitive().getAsInt();
            }

            if (jsonObject.has("time")) {
                jsonElement = jsonObject.get("time");
                if (jsonElement.isJsonPrimitive())
                    time = jsonElement.getAsJsonPrimitive().getAsString();
            }
        } catch (Exception e) {
            System.out.println("historyMaintenanceRecord: exception in JSON parsing" + e);
        }
    }

    public LXHistoryReport getEntry() {
        return entry;
    }

    public Integer getId() {
        return id;
    }

    public String getSysId() {
        return sysId;
    }

    public String getTime() {
        return time;
    }

    public LXHistoryMaintenanceRecord.LXTypeOf getTypeOf() {
        return typeOf;
    }

    /**
     * Non-null fields of the argument overwrite this record's. The entry merges into an existing
     * report, or, when there is none, the argument's report is stored and shared. The wrapper
     * calls this when two records have the same id.
     */
    public void initWithObject(LXHistoryMaintenanceRecord initalObject) {
        if (initalObject.sysId != null)
            this.sysId = initalObject.sysId;

        if (initalObject.entry != null) {
            if (this.entry == null)
                this.entry = initalObject.entry;
            else
                this.entry.initWithObject(initalObject.entry);
        }

        if (initalObject.typeOf != null)
            this.typeOf = initalObject.typeOf;

        if (initalObject.id != null)
            this.id = initalObject.id;

        if (initalObject.time != null)
            this.time = initalObject.time;
    }

    /**
     * Compares field by field in the order sysId, entry, typeOf, id, time. A null field here
     * accepts anything, a set field needs an equal value in the argument, and the first mismatch
     * ends the check. Example: this has only id 5, so any argument with id 5 matches, whatever its
     * time. The argument must not be null.
     */
    public boolean isSubset(LXHistoryMaintenanceRecord subsetObject) {
        boolean result = false;

        if (subsetObject.sysId != null && this.sysId != null) {
            result = subsetObject.sysId.equals(this.sysId);
        } else if (this.sysId != null) {
            result = false;
        } else {
            result = true;
        }

        if (result) {
            if (subsetObject.entry != null && this.entry != null) {
                result = this.entry.isSubset(subsetObject.entry);
            } else if (this.entry != null) {
                result = false;
            } else {
                result = true;
            }
        }

        if (result) {
            if (subsetObject.typeOf != null && this.typeOf != null) {
                result = subsetObject.typeOf.equals(this.typeOf);
            } else if (this.typeOf != null) {
                result = false;
            } else {
                result = true;
            }
        }

        if (result) {
            if (subsetObject.id != null && this.id != null) {
                result = subsetObject.id.equals(this.id);
            } else if (this.id != null) {
                result = false;
            } else {
                result = true;
            }
        }

        if (result) {
            if (subsetObject.time != null && this.time != null) {
                result = subsetObject.time.equals(this.time);
            } else if (this.time != null) {
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    public void setEntry(LXHistoryReport entry) {
        this.entry = entry;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTypeOf(LXHistoryMaintenanceRecord.LXTypeOf typeOf) {
        this.typeOf = typeOf;
    }

    public JsonObject toJson() {
        JsonObject result = new JsonObject();

        if (this.sysId != null)
            result.addProperty("sysId", this.sysId);

        if (this.entry != null)
            result.add("entry", this.entry.toJson());

        if (this.typeOf != null)
            result.addProperty("typeOf", this.typeOf.toString());

        // The Integer is written as a JSON number, which fromJson reads back with getAsInt.
        if (this.id != null)
            result.addProperty("id", this.id);

        if (this.time != null)
            result.addProperty("time", this.time);

        return result;
    }

    public String toJsonStr() {
        JsonObject json = new JsonObject();
        json.add("maintenanceRecord", this.toJson());
        return json.toString();
    }

 public enum LXTypeOf {
     TYPEOFUPDATE("update"),
     TYPEOFINSTALLATION("installation"),
     TYPEOFMANUAL("manual"),
     TYPEOFERROR("error");

     protected String strValue;

     @Override
     public String toString() {
         return this.strValue;
     }

     /**
      * Case-sensitive; returns null for null or unmatched input such as "Update".
      */
     public static LXTypeOf fromString(String value) {
         if (value != null) {
             LXTypeOf[] allValues = LXTypeOf.values();
             int count = allValues.length;
             int index = 0;
             while (index < count) {
                 LXTypeOf enumValue = allValues[index];
                 if (value.equals(enumValue.strValue)) {
                     return enumValue;
                 }
                 ++index;
             }
         }
         return null;
     }

     /**
      * Null-safe string lookup: a null constant gives null.
      */
     public static String getString(LXTypeOf enumValue) {
         return enumValue != null ? enumValue.strValue : null;
     }

     private LXTypeOf(String value) {
         this.strValue = value;
     }
 }

 /**
  * Holds a list of records backed by a bare JSON array. Only toJsonStr adds a key, placing the
  * array under "maintenanceRecord".
  */
 public static class LXHistoryMaintenanceRecordWrapper {
     /**
      * Null until fromJson or setMaintenanceRecord assigns it; while it is null, toJson returns an
      * empty array.
      */
     protected java.util.ArrayList<com.cynebex.ic3.mobile.model.LXHistoryMaintenanceRecord> maintenanceRecord;

     public LXHistoryMaintenanceRecordWrapper() {
         super();
     }

     public LXHistoryMaintenanceRecordWrapper(JsonArray jsonArray) {
         super();
         this.fromJson(jsonArray);
     }

     /**
      * A null array leaves the list as it was. Otherwise the list is replaced before the loop and
      * each element is cast to JsonObject. A non-object element throws ClassCastException, which
      * is caught, so the list keeps only the records that came before it.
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
      * Merges by id. Each non-null incoming record whose id matches a record already in this list
      * is merged into that record; otherwise the incoming instance itself is appended. Null ids on
      * both sides are set to 0 in place, so all records without ids share key 0. Example: existing
      * ids [1, 2] and incoming [2, null] merge the first incoming record into id 2 and append the
      * other as id 0, giving [1, 2, 0]. This list must already exist whenever the incoming list is
      * non-null, because it is iterated directly.
      */
     public void initWithObject(LXHistoryMaintenanceRecordWrapper initalObject) {
         if (initalObject.maintenanceRecord != null) {
             Iterator<LXHistoryMaintenanceRecord> iterator = initalObject.maintenanceRecord.iterator();
             while (iterator.hasNext()) {
                 LXHistoryMaintenanceRecord addedRecordEntry = iterator.next();
                 if (addedRecordEntry == null) continue;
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
                     // Only the first record with the same id is updated; later records with that
                     // id are left alone.
                     if (!currentRecordEntry.getId().equals(addedRecordEntry.getId())) continue;
                     currentRecordEntry.initWithObject(addedRecordEntry);
                     bShouldAddEntry = false;
                     break;
                 }
                 // An appended record joins this list at once, so a later incoming record with the
                 // same id merges into it instead of being added a second time.
                 if (!bShouldAddEntry) continue;
                 this.maintenanceRecord.add(addedRecordEntry);
             }
         }
     }

     /**
      * Returns true as soon as any record in this list matches, through its own isSubset, any
      * record in the argument's list. Returns false when either list is null, when this list is
      * empty, or when no pair matches.
      */
     public boolean isSubset(LXHistoryMaintenanceRecordWrapper subsetObject) {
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

     /**
      * Writes records in list order. Each element must be non-null, because toJson is called on it
      * directly.
      */
     public JsonArray toJson() {
         JsonArray result = new JsonArray();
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
}
