/*
 * Models a presence entry, made of a status from the LXStatus enum, an integer id and an endpoint
 * id string, and converts it to and from Gson trees. In JSON the status travels as its text form,
 * which LXStatus.fromString and getString map in each direction. initWithObject overlays another
 * instance's non-null fields, and isSubset checks that every field set here matches another
 * instance. LXPresenceWrapper applies these operations to a list merged by id. toJsonStr nests the
 * object under a "presence" key, which fromJson unwraps.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.Iterator;

public class LXPresence {
    protected LXPresence.LXStatus status;
    protected Integer id;
    protected String endpointId;

    public LXPresence() {
    }

    public LXPresence(JsonObject json) {
       fromJson(json);
    }

    public LXPresence.LXStatus getStatus() {
        return status;
    }
    public Integer getId() {
        return id;
    }
    public String getEndpointId() {
        return endpointId;
    }

    public void setStatus(LXPresence.LXStatus status) {
        this.status = status;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }
    /**
     * Each non-null field of otherObj overwrites the matching field here, and null fields in
     * otherObj leave the current value in place.
     */
    public void initWithObject(LXPresence otherObj) {
        if (otherObj.status != null) {
            this.status = otherObj.status;
        }
        if (otherObj.id != null) {
            this.id = otherObj.id;
        }
        if (otherObj.endpointId != null) {
            this.endpointId = otherObj.endpointId;
        }
    }

    /**
     * True only when every non-null field here is non-null and equal in subsetObj, and fields null
     * here are ignored. For example, this {status=STATUSONLINE} against {status=STATUSONLINE,
     * id=3} gives true, while this {id=3} against {id=4} gives false.
     */
    public boolean isSubset(LXPresence subsetObj) {
        boolean retVal = false;

            retVal = true;
            if (subsetObj.status != null && this.status != null) {
                retVal = subsetObj.status.equals(this.status);
            }
            else if (this.status != null) {
                retVal = false;
            }
            if (retVal == true && subsetObj.id != null && this.id != null) {
                retVal = subsetObj.id.equals(this.id);
            }
            else if (this.id != null) {
                retVal = false;
            }
            if (retVal == true && subsetObj.endpointId != null && this.endpointId != null) {
                retVal = subsetObj.endpointId.equals(this.endpointId);
            }
            else if (this.endpointId != null) {
                retVal = false;
            }

        return retVal;
    }

    /**
     * Only keys present with a usable JSON kind are read, and every other field keeps its current
     * value.
     */
    public void fromJson(JsonObject jsonObj) {
        try {
            if (jsonObj.has("presence") && jsonObj.get("presence").isJsonObject()) {
                jsonObj = jsonObj.getAsJsonObject("presence");
            }
            JsonElement jsonEle;
            if (jsonObj.has("status") && jsonObj.get("status").isJsonPrimitive()) {
                // A status text that matches no LXStatus value, including one that differs only in
                // case, stores null here instead of throwing.
                this.status = LXPresence.LXStatus.fromString(jsonObj.get("status").getAsString());
            }
            if (jsonObj.has("id")) {
                jsonEle = jsonObj.get("id");
                if (jsonEle.isJsonPrimitive()) {
                    // A non-numeric id throws. The catch logs it, and endpointId is then not read.
                    this.id = jsonEle.getAsJsonPrimitive().getAsInt();
                }
            }
            if (jsonObj.has("endpointId")) {
                jsonEle = jsonObj.get("endpointId");
                if (jsonEle.isJsonPrimitive()) {
                    this.endpointId = jsonEle.getAsJsonPrimitive().getAsString();
                }
            }
        }
        catch (Exception e) {
            System.out.println("presence: exception in JSON parsing" + e);
        }
    }

    public JsonObject toJson() {
        JsonObject retJson = new JsonObject();

        if (this.status != null) {
            // Written as the enum's text, the same form that fromString reads back.
            retJson.addProperty("status",LXPresence.LXStatus.getString(this.status));
        }
        if (this.id != null) {
            retJson.addProperty("id",this.id);
        }
        if (this.endpointId != null) {
            retJson.addProperty("endpointId",this.endpointId);
        }

        return retJson;
    }

    public String toJsonStr() {
        JsonObject retJson = new JsonObject();

        retJson.add("presence",this.toJson());

        return retJson.toString();
    }

 public static class LXPresenceWrapper {
     protected ArrayList<LXPresence> presence;

     public LXPresenceWrapper() {
     }

     public LXPresenceWrapper(JsonArray presenceArray) {
         fromJson(presenceArray);
     }

     public ArrayList<LXPresence> getPresence() {
         return presence;
     }
     public void setPresence(ArrayList<LXPresence> newObj) {
         this.presence = newObj;
     }
     /**
      * Entries merge by id. A null id on either side is first set to 0, each non-null entry of
      * otherObj merges into the first entry here with an equal id, and unmatched entries are
      * appended as the same instance. For example, self ids [1] with other ids [1,null,null] gives
      * [1,0]: the first null becomes 0 and is appended, and the second merges into it.
      * this.presence must be non-null whenever otherObj has entries.
      */
     public void initWithObject(LXPresenceWrapper otherObj) {
         if (otherObj.presence != null) {
             for (LXPresence otherObjPresence : otherObj.presence) {
                 if (otherObjPresence != null) {
                     if (otherObjPresence.getId() == null) {
                         otherObjPresence.setId(0);
                     }
                     boolean addToSelf = true;
                     for (LXPresence selfObjPresence : this.presence) {
                         if (selfObjPresence != null) {
                             if (selfObjPresence.getId() == null) {
                                 selfObjPresence.setId(0);
                             }
                             if (selfObjPresence.getId().equals(otherObjPresence.getId())) {
                                 selfObjPresence.initWithObject(otherObjPresence);
                                 addToSelf = false;
                                 break;
                             }
                         }
                     }
                     if (addToSelf) {
                         this.presence.add(otherObjPresence);
                     }
                 }
             }
         }
     }

     /**
      * True when any entry here matches any entry of subsetObj through LXPresence.isSubset. Null
      * or empty lists give false.
      */
     public boolean isSubset(LXPresenceWrapper subsetObj) {
         boolean retVal = false;

         if (this.presence != null && subsetObj.presence != null) {
             for (LXPresence selfObjPresence : this.presence) {
                 for (LXPresence subsetObjPresence : subsetObj.presence) {
                     retVal = selfObjPresence.isSubset(subsetObjPresence);
                     if (retVal) {
                         break;
                     }
                 }
                 if (retVal) {
                     break;
                 }
             }
         }

         return retVal;
     }

     /**
      * A null array changes nothing. Otherwise the list is replaced before parsing, so a
      * non-object element ends parsing with a logged error, and the list keeps only the entries
      * read before it.
      */
     public void fromJson(JsonArray presenceArray) {
         if (presenceArray != null) {
             try {
                 Iterator jsonIterator = presenceArray.iterator();
                 this.presence = new ArrayList<LXPresence>();
                 while (jsonIterator.hasNext()) {
                     JsonObject jsonObj = (JsonObject)jsonIterator.next();
                     this.presence.add(new LXPresence(jsonObj));
                 }
             }
             catch (Exception e) {
                 System.out.println("presence: exception in JSON parsing" + e);
             }
         }
     }

     public JsonArray toJson() {
         JsonArray retJsonArray = new JsonArray();

         if (this.presence != null) {
             for (LXPresence obj : this.presence) {
                 retJsonArray.add(obj.toJson());
             }
         }

         return retJsonArray;
     }

     public String toJsonStr() {
         JsonObject retJson = new JsonObject();

         retJson.add("presence",this.toJson());

         return retJson.toString();
     }

 }

 /**
  * Each status value is paired with its JSON text. fromString and getString convert in each
  * direction, and both return null for null input.
  */
 public enum LXStatus {
     STATUSONLINE("online"),
     STATUSOFFLINE("offline"),
     STATUSUNKNOWN("unknown"),
     STATUSERROR("error");

     protected String strValue;

     LXStatus(String newStrValue) {
         this.strValue = newStrValue;
     }

     /**
      * Compares exactly, so "Online" or any unlisted text yields null.
      */
     public static LXStatus fromString(String newStrValue) {
         LXStatus retVal = null;

         if (newStrValue != null) {
             for (LXStatus obj : LXStatus.values()) {
                 if (newStrValue.equals(obj.strValue)) {
                     retVal = obj;
                     break;
                 }
             }
         }

         return retVal;
     }

     public static String getString(LXStatus obj) {
         String retVal = null;

         if (obj != null) {
             retVal = obj.strValue;
         }

         return retVal;
     }

     /**
      * Returns the JSON text, such as "online" for STATUSONLINE, rather than the constant name.
      */
     @Override
     public String toString() {
         return strValue;
     }
 }
}
