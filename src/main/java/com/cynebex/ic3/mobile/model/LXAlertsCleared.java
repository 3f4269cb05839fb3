/*
 * Models one cleared entry, an optional integer id with an optional alert, and a nested wrapper
 * holding a list of them. It follows the same rules as the active entries: the wrapper reads a
 * JSON array element by element, merges incoming entries into its list by id, and answers isSubset
 * with true when any local entry matches any incoming one.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Class that implements the ic3 LXAlertsCleared model.
 */
public class LXAlertsCleared {
    protected Integer id;
    protected LXAlert alert;

    public LXAlertsCleared() {
    }

    public LXAlertsCleared(JsonObject jsonObject) {
        fromJson(jsonObject);
    }

    public void fromJson(JsonObject jsonObject) {
        try {
            // Unwraps the "cleared" object that toJsonStr produces; a bare entry is read as it is.
            if (jsonObject.has("cleared") && jsonObject.get("cleared").isJsonObject()) {
                jsonObject = jsonObject.getAsJsonObject("cleared");
            }

            if (jsonObject.has("id")) {
                JsonElement jsonElement = jsonObject.get("id");
                // JSON null, objects and arrays fail this test and leave id as it was; a primitive
                // that cannot be read as an int throws, so the alert key is then not read.
                if (jsonElement.isJsonPrimitive()) {
                    this.id = jsonElement.getAsJsonPrimitive().getAsInt();
                }
            }
            if (jsonObject.has("alert") && jsonObject.get("alert").isJsonObject()) {
                this.alert = new LXAlert(jsonObject.getAsJsonObject("alert"));
            }
        } catch (Exception e) {
            System.out.println("alertsCleared: exception in JSON parsing"+e);
        }
    }

    public LXAlert getAlert() {
        return alert;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Only non-null fields of newObj are applied; when this has no alert, newObj's alert instance
     * is shared rather than merged.
     */
    public void initWithObject(LXAlertsCleared newObj) {
        if (newObj.id != null) {
            this.id = newObj.id;
        }
        if (newObj.alert != null) {
            if (this.alert == null) {
                this.alert = newObj.alert;
            } else {
                this.alert.initWithObject(newObj.alert);
            }
        }
    }

    /**
     * Requires each field set here to be set on newObj with an equal value, comparing ids with
     * Integer.equals and the alert through its isSubset; unset fields here are not checked.
     * Example: {id 2, alert A} against {id 2} is false, because newObj lacks the alert.
     */
    public boolean isSubset(LXAlertsCleared newObj) {
        boolean bRet = true;
        if ((newObj.id != null) && (this.id != null)) {
            bRet = newObj.id.equals(this.id);
        } else if (this.id != null) {
            bRet = false;
        }
        if (bRet && (newObj.alert != null) && (this.alert != null)) {
            bRet = this.alert.isSubset(newObj.alert);
        } else if (this.alert != null) {
            bRet = false;
        }
        return bRet;
    }

    public void setAlert(LXAlert alert) {
        this.alert = alert;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public JsonObject toJson() {
        JsonObject jsonObject = new JsonObject();

        if (this.id != null) { 
            jsonObject.addProperty("id", this.id);
        }
        if (this.alert != null) {
            jsonObject.add("alert", this.alert.toJson());
        }
        return jsonObject;
    }

    public String toJsonStr() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("cleared", this.toJson());
        return jsonObject.toString();
    }

 /**
  * Class which implements the model for an ic3 LXAlertsClearedWrapper object
  *
  */
 public static class LXAlertsClearedWrapper {
     protected ArrayList<LXAlertsCleared> cleared;

     public LXAlertsClearedWrapper() {
     }

     public LXAlertsClearedWrapper(JsonArray jsonArray) {
         fromJson(jsonArray);
     }

     public void fromJson(JsonArray jsonArray) {
         try {
             // Returns early on null without creating a list, so an earlier list survives; any
             // other array replaces the list.
             if (jsonArray == null)
                 return;

             Iterator<JsonElement> iterator = jsonArray.iterator();
             this.cleared = new ArrayList<>();
             while (iterator.hasNext()) {
                 // The cast requires every element to be a JSON object; otherwise the cast throws,
                 // the catch logs it, and only the entries before it remain.
                 JsonObject lxAlertsCleared = (JsonObject) iterator.next();
                 this.cleared.add(new LXAlertsCleared(lxAlertsCleared));
             }
         } catch (Exception e) {
             System.out.println("cleared: exception in JSON parsing"+e);
         }
     }

     public ArrayList<LXAlertsCleared> getCleared() {
         return cleared;
     }

     /**
      * Entries are matched by id against the local list in order, merged into the first match, or
      * appended as the incoming object itself. Example: local [{id 1}] with incoming [{no id}, {id
      * 1}] appends the first entry as id 0 and merges the second into the local id 1.
      */
     public void initWithObject(LXAlertsClearedWrapper newObj) {
         if (newObj.cleared != null) {
             if (this.cleared == null) {
                 this.cleared = new ArrayList<>();
             }
             Iterator<LXAlertsCleared> iterator = newObj.cleared.iterator();
             while (iterator.hasNext()) {
                 LXAlertsCleared newAlert = iterator.next();
                 if (newAlert != null) {
                     // Setting absent ids to 0, on both incoming and local entries, lets equals
                     // run without a null and makes every id-less entry match any other.
                     if (newAlert.getId() == null) {
                         newAlert.setId(0);
                     }
                     boolean bFound = false;
                     Iterator<LXAlertsCleared> localAlarmIterator = this.cleared.iterator();
                     while (localAlarmIterator.hasNext()) {
                         LXAlertsCleared localAlert = localAlarmIterator.next();
                         if (localAlert != null) {
                             if (localAlert.getId() == null) {
                                 localAlert.setId(0);
                             }
                             if (localAlert.getId().equals(newAlert.getId())) {
                                 localAlert.initWithObject(newAlert);
                                 bFound = true;
                                 break;
                             }
                         }
                     }
                     if (!bFound) {
                         // Because this appended entry is also scanned by the remaining incoming
                         // entries, duplicate new ids collapse into one entry.
                         this.cleared.add(newAlert);
                     }
                 }
             }
         }
     }

     /**
      * Starts false and becomes true at the first local and incoming pair that the entry's
      * isSubset accepts, at which point both loops end. Example: local ids [5] against incoming
      * [6, 5] fails on 6, then succeeds on 5. A null or empty list on either side returns false.
      */
     public boolean isSubset(LXAlertsClearedWrapper newObj) {
         boolean bRet = false;
         if ((this.cleared != null) && (newObj.cleared != null)) {
             Iterator<LXAlertsCleared> localAlarmIterator = this.cleared.iterator();
             while (localAlarmIterator.hasNext()) {
                 LXAlertsCleared localAlert = localAlarmIterator.next();
                 Iterator<LXAlertsCleared> iterator = newObj.cleared.iterator();
                 while (iterator.hasNext()) {
                     LXAlertsCleared newAlert = iterator.next();
                     bRet = localAlert.isSubset(newAlert);
                     if (bRet) {
                         break;
                     }
                 }
                 if (bRet) {
                     break;
                 }
             }
         }
         return bRet;
     }

     public void setCleared(ArrayList<LXAlertsCleared> cleared) {
         this.cleared = cleared;
     }

     public JsonArray toJson() {
         // Keeps list order; with no list, the result is an empty array.
         JsonArray jsonArray = new JsonArray();

         if (this.cleared != null) {
             Iterator<LXAlertsCleared> iterator = this.cleared.iterator();
             while (iterator.hasNext()) {
                 LXAlertsCleared alert = iterator.next();
                 jsonArray.add(alert.toJson());
             }
         }
         return jsonArray;
     }

     public String toJsonStr() {
         JsonObject jsonObject = new JsonObject();
         // Places the array under "cleared", the key and array form that LXAlerts.fromJson reads.
         jsonObject.add("cleared", this.toJson());
         return jsonObject.toString();
     }

 }
}
