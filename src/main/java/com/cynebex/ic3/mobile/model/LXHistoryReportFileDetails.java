/*
 * Holds the metadata of one history report file (fileName, hashValue, numeric id, size and time,
 * all optional) and converts it to and from Gson JSON. It can also merge another instance into
 * itself and test whether it is a subset of one. The nested LXHistoryReportFileDetailsWrapper
 * holds a list of these entries and builds it from a JsonArray. It merges lists by matching the id
 * field and calls the per-entry initWithObject on each match. Absent values are kept as null
 * throughout, and the per-entry toJson writes only the non-null ones.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.Iterator;

public class LXHistoryReportFileDetails {

    protected String fileName;
    protected String hashValue;
    /**
     * Boxed so that null can mean "not set", which initWithObject and isSubset rely on; the
     * wrapper's merge replaces a null id with 0.
     */
    protected Integer id;
    protected String size;
    protected String time;

    public LXHistoryReportFileDetails() {
    }

    public LXHistoryReportFileDetails(JsonObject jsonObj) {
        fromJson(jsonObj);
    }

    public void fromJson(JsonObject jsonObj) {
        try {
            // Accepts the object either bare or wrapped under the key that toJsonStr writes.
            if (jsonObj.has("historyReportFileDetails") && jsonObj.get("historyReportFileDetails").isJsonObject())
                jsonObj = jsonObj.getAsJsonObject("historyReportFileDetails");

            if (jsonObj.has("time")) {
                JsonElement JSONTime = jsonObj.get("time");
                // A non-primitive value such as a nested object or an array is ignored and leaves
                // the field unchanged.
                if (JSONTime.isJsonPrimitive()) {
                    this.time = JSONTime.getAsJsonPrimitive().getAsString();
                }
            }

            if (jsonObj.has("hashValue")) {
                JsonElement JSONHashValue = jsonObj.get("hashValue");
                if (JSONHashValue.isJsonPrimitive()) {
                    this.hashValue = JSONHashValue.getAsJsonPrimitive().getAsString();
                }
            }

            if (jsonObj.has("fileName")) {
                JsonElement JSONFileName = jsonObj.get("fileName");
                if (JSONFileName.isJsonPrimitive()) {
                    this.fileName = JSONFileName.getAsJsonPrimitive().getAsString();
                }
            }

            if (jsonObj.has("id")) {
                JsonElement JSONId = jsonObj.get("id");
                if (JSONId.isJsonPrimitive()) {
                    // getAsInt throws for a non-numeric string such as "abc"; the catch below then
                    // logs it, and size, which is read after id, is not parsed.
                    this.id = JSONId.getAsJsonPrimitive().getAsInt();
                }
            }

            if (jsonObj.has("size")) {
                JsonElement JSONSize = jsonObj.get("size");
                if (JSONSize.isJsonPrimitive()) {
                    this.size = JSONSize.getAsJsonPrimitive().getAsString();
                }
            }

        } catch (Exception e) {
            System.out.println("historyReportFileDetails: exception in JSON parsing" + e);
        }
    }

    public String getFileName() {
        return fileName;
    }

    public String getHashValue() {
        return hashValue;
    }

    public Integer getId() {
        return id;
    }

    public String getSize() {
        return size;
    }

    public String getTime() {
        return time;
    }

    /***************************** Additional Methods *****************************/
    //Initialize LXHistoryReportFileDetails object given another LXHistoryReportFileDetails
    public void initWithObject(LXHistoryReportFileDetails obj) {

        // Only non-null values of obj overwrite this object's values, so merging an instance that
        // has only time set changes only time.
        if (obj.time != null) {
            this.time = obj.time;
        }
        if (obj.hashValue != null) {
            this.hashValue = obj.hashValue;
        }

        if (obj.fileName != null) {
            this.fileName = obj.fileName;
        }

        if (obj.id != null) {
            this.id = obj.id;
        }

        if (obj.size != null) {
            this.size = obj.size;
        }
    }

    /*
     * Returns true when every field set in this object is also set in obj
     * with an equal value.
     */
    public boolean isSubset(LXHistoryReportFileDetails obj) {
        boolean isEqual = true;

        // The comparison is an exact equals, so sizes "10" and "010" differ; a field that is null
        // in this object is not checked at all.
        if (obj.time != null && this.time != null) {
            isEqual = obj.time.equals(this.time);
        } else {
            if (this.time != null) {
                isEqual = false;
            }
        }

        if (isEqual == true) {
            if (obj.hashValue != null && this.hashValue != null) {
                isEqual = obj.hashValue.equals(this.hashValue);
            } else {
                if (this.hashValue != null) {
                    isEqual = false;
                }
            }
        }

        if (isEqual == true) {
            if (obj.fileName != null && this.fileName != null) {
                isEqual = obj.fileName.equals(this.fileName);
            } else {
                if (this.fileName != null) {
                    isEqual = false;
                }
            }
        }

        if (isEqual == true) {
            if (obj.id != null && this.id != null) {
                isEqual = obj.id.equals(this.id);
            } else {
                if (this.id != null) {
                    isEqual = false;
                }
            }
        }

        if (isEqual == true) {
            if (obj.size != null && this.size != null) {
                isEqual = obj.size.equals(this.size);
            } else {
                if (this.size != null) {
                    isEqual = false;
                }
            }
        }

        return isEqual;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public JsonObject toJson() {

        JsonObject jsonObject = new JsonObject();

        // Keys are written in the same order fromJson reads them, and absent fields are omitted
        // rather than written as JSON null.
        if (this.time != null)
            jsonObject.addProperty("time", this.time);

        if (this.hashValue != null)
            jsonObject.addProperty("hashValue", this.hashValue);

        if (this.fileName != null)
            jsonObject.addProperty("fileName", this.fileName);

        if (this.id != null)
            jsonObject.addProperty("id", this.id);

        if (this.size != null)
            jsonObject.addProperty("size", this.size);

        return jsonObject;
    }

    public String toJsonStr() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("historyReportFileDetails", toJson());

        return jsonObject.toString();
    }

 public static class LXHistoryReportFileDetailsWrapper {

     /**
      * Stays null until fromJson receives a non-null array or initWithObject receives a list to
      * merge, so getHistoryReportFileDetails can return null.
      */
     protected ArrayList<LXHistoryReportFileDetails> historyReportFileDetails;

     public LXHistoryReportFileDetailsWrapper() {
     }

     public LXHistoryReportFileDetailsWrapper(JsonArray jsonArray) {
         fromJson(jsonArray);
     }

     public void fromJson(JsonArray jsonArray) {
         // A null array leaves the current list untouched; otherwise the list is replaced with a
         // new one, even when the array is empty.
         if (jsonArray != null) {
             try {
                 Iterator<JsonElement> iterator = jsonArray.iterator();
                 this.historyReportFileDetails = new ArrayList<LXHistoryReportFileDetails>();

                 while (iterator.hasNext()) {
                     // Each element must be a JSON object; any other element throws
                     // ClassCastException, which is logged, and the entries read before it stay in
                     // the list.
                     JsonObject elem = (JsonObject) iterator.next();
                     LXHistoryReportFileDetails jsonEntry = new LXHistoryReportFileDetails(elem);
                     this.historyReportFileDetails.add(jsonEntry);
                 }
             } catch (Exception e) {
                 System.out.println("historyReportFileDetails: exception in JSON parsing" + e);
             }
         }
     }

     public ArrayList<LXHistoryReportFileDetails> getHistoryReportFileDetails() {
         return historyReportFileDetails;
     }

     /***************************** Additional Methods *****************************/
     //Merge entries by id; entries without a match are appended
     public void initWithObject(LXHistoryReportFileDetailsWrapper obj) {

         if (obj.historyReportFileDetails != null) {
             if (this.historyReportFileDetails == null) {
                 this.historyReportFileDetails = new ArrayList<LXHistoryReportFileDetails>();
             }
             for (LXHistoryReportFileDetails obj_program : obj.historyReportFileDetails) {
                 if (obj_program != null) {

                     // Null ids on both sides are set to 0 in place, so entries without ids all
                     // match each other. Example: this list holds ids 1 and null, and obj holds
                     // null and 2. Obj's null becomes 0 and merges into this list's second entry,
                     // which is now also 0. Id 2 finds no match and is appended.
                     if (obj_program.getId() == null) {
                         obj_program.setId(0);
                     }
                     boolean isNewRstat = true;
                     for (LXHistoryReportFileDetails this_program : this.historyReportFileDetails) {
                         if (this_program != null) {
                             if (this_program.getId() == null) {
                                 this_program.setId(0);
                             }
                             // Only the first entry with an equal id is merged into; later entries
                             // with the same id in this list are left unchanged.
                             if (this_program.getId().equals(obj_program.getId())) {
                                 this_program.initWithObject(obj_program);
                                 isNewRstat = false;
                                 break;
                             }
                         }
                     }

                     if (isNewRstat == true) {
                         // The unmatched entry is added by reference, so later changes to it made
                         // through obj also show here.
                         this.historyReportFileDetails.add(obj_program);
                     }
                 }
             }
         }
     }

     /*
      * Returns true as soon as one entry of this list is a subset of some entry of obj.
      */
     public boolean isSubset(LXHistoryReportFileDetailsWrapper obj) {
         // Starts false, so a null or empty list on either side gives false.
         boolean isEqual = false;

         if (obj.historyReportFileDetails != null && this.historyReportFileDetails != null) {
             for (LXHistoryReportFileDetails this_program : this.historyReportFileDetails) {
                 for (LXHistoryReportFileDetails obj_program : obj.historyReportFileDetails) {
                     isEqual = this_program.isSubset(obj_program);
                     if (isEqual == true) {
                         break;
                     }
                 }
                 if (isEqual == true) {
                     return isEqual;
                 }
             }
         }

         return isEqual;
     }

     public void setHistoryReportFileDetails(ArrayList<LXHistoryReportFileDetails> historyReportFileDetails) {
         this.historyReportFileDetails = historyReportFileDetails;
     }

     public JsonArray toJson() {
         JsonArray jsonArray = new JsonArray();

         if (this.historyReportFileDetails != null) {
             for (LXHistoryReportFileDetails obj : this.historyReportFileDetails) {
                 // Each entry is written with its own toJson, and the list order is kept.
                 jsonArray.add(obj.toJson());
             }
         }

         return jsonArray;
     }

     public String toJsonStr() {
         JsonObject jsonObject = new JsonObject();
         // Wraps the array under a key, whereas fromJson takes the bare array, so a caller must
         // take the array out of that object before parsing it back.
         jsonObject.add("historyReportFileDetails", toJson());

         return jsonObject.toString();
     }
 }
}
