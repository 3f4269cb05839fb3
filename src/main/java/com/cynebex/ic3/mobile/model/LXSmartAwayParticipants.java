/*
 * Stores one smart-away participant record and converts it to and from Gson JSON. A nested wrapper
 * does the same for a JSON array of such records. fromJson accepts a bare object or one nested
 * under "participants", which is the form toJsonStr writes. initWithObject merges another record
 * by copying only its non-null fields, and isSubset treats null fields as wildcards. The wrapper
 * merges lists by id, treating a null id as 0, and updates matching records in place.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.Iterator;

public class LXSmartAwayParticipants {
    /**
     * Every field is boxed and stays null until set. Null means absent: toJson omits it,
     * initWithObject does not copy it, and isSubset lets it match anything.
     */
    protected Integer bandStatus;
    protected Integer currentBand;
    protected String deviceId;
    protected Integer id;
    protected String lastUpdateTimestamp;
    protected Integer previousBand;
    protected Double r1;

    public LXSmartAwayParticipants() {
        super();
    }

    public LXSmartAwayParticipants(JsonObject src) {
        super();

        fromJson(src);
    }

    /**
     * A key is read only when it is present and holds a JSON primitive. A missing key, a JSON null
     * or a nested value leaves the field unchanged, so a second call overlays new data. A null src
     * throws inside the try and is only logged.
     */
    public void fromJson(JsonObject src) {
        try {
            // If "participants" holds an array instead of an object, src stays the outer object.
            if (src.has("participants") && src.get("participants").isJsonObject())
                src = src.getAsJsonObject("participants");

            if (src.has("r1")) {
                JsonElement elem = (JsonElement) src.get("r1");

                // A non-numeric string such as "abc" throws NumberFormatException, which the catch
                // only logs. Fields read before it stay set, and the fields after it in this
                // sequence keep their old values.
                if (elem.isJsonPrimitive())
                    this.r1 = elem.getAsJsonPrimitive().getAsDouble();
            }

            if (src.has("lastUpdateTimestamp")) {
                JsonElement elem = (JsonElement) src.get("lastUpdateTimestamp");

                if (elem.isJsonPrimitive())
                    this.lastUpdateTimestamp = elem.getAsJsonPrimitive().getAsString();
            }

            if (src.has("deviceId")) {
                JsonElement elem = (JsonElement) src.get("deviceId");

                // getAsString also accepts a number primitive and returns its text, so 42 arrives
                // as "42".
                if (elem.isJsonPrimitive())
                    this.deviceId = elem.getAsJsonPrimitive().getAsString();
            }

            if (src.has("bandStatus")) {
                JsonElement elem = (JsonElement) src.get("bandStatus");

                // getAsInt truncates a fractional number, so 2.9 becomes 2.
                if (elem.isJsonPrimitive())
                    this.bandStatus = elem.getAsJsonPrimitive().getAsInt();
            }

            if (src.has("currentBand")) {
                JsonElement elem = (JsonElement) src.get("currentBand");

                if (elem.isJsonPrimitive())
                    this.currentBand = elem.getAsJsonPrimitive().getAsInt();
            }

            if (src.has("id")) {
                JsonElement elem = (JsonElement) src.get("id");

                if (elem.isJsonPrimitive())
                    this.id = elem.getAsJsonPrimitive().getAsInt();
            }

            if (src.has("previousBand")) {
                JsonElement elem = (JsonElement) src.get("previousBand");

                if (elem.isJsonPrimitive())
                    this.previousBand = elem.getAsJsonPrimitive().getAsInt();
            }
        } catch (Exception e) {
            System.out.println("smartAwayParticipants: exception in JSON parsing" + e);
        }
    }

    public Integer getBandStatus() {
        return this.bandStatus;
    }

    public Integer getCurrentBand() {
        return this.currentBand;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public Integer getId() {
        return this.id;
    }

    public String getLastUpdateTimestamp() {
        return this.lastUpdateTimestamp;
    }

    public Integer getPreviousBand() {
        return this.previousBand;
    }

    public Double getR1() {
        return this.r1;
    }

    /**
     * Copies each non-null field of instanceObj, so this merge can set values but never clear
     * them. For example, {id=1, r1=2.0} merged with {r1=3.5, deviceId="d"} gives {id=1, r1=3.5,
     * deviceId="d"}.
     */
    public void initWithObject(LXSmartAwayParticipants instanceObj) {
        if (instanceObj.r1 != null)
            this.r1 = instanceObj.r1;

        if (instanceObj.lastUpdateTimestamp != null)
            this.lastUpdateTimestamp = instanceObj.lastUpdateTimestamp;

        if (instanceObj.deviceId != null)
            this.deviceId = instanceObj.deviceId;

        if (instanceObj.bandStatus != null)
            this.bandStatus = instanceObj.bandStatus;

        if (instanceObj.currentBand != null)
            this.currentBand = instanceObj.currentBand;

        if (instanceObj.id != null)
            this.id = instanceObj.id;

        if (instanceObj.previousBand != null)
            this.previousBand = instanceObj.previousBand;

    }

    /**
     * Returns true when every non-null field of this equals the same field of instanceObj. A null
     * here matches anything, but a value here against a null there fails. For example, {id=3}
     * against {id=3, r1=1.5} is true, while the reverse is false. Once result is false, each later
     * check keeps it false.
     */
    public boolean isSubset(LXSmartAwayParticipants instanceObj) {
        boolean result = true;

        if (instanceObj.r1 != null && this.r1 != null) {
            result = instanceObj.r1.equals(this.r1);
        } else if (this.r1 != null)
            result = false;

        if (result && instanceObj.lastUpdateTimestamp != null && this.lastUpdateTimestamp != null) {
            result = instanceObj.lastUpdateTimestamp.equals(this.lastUpdateTimestamp);
        } else if (this.lastUpdateTimestamp != null)
            result = false;

        if (result && instanceObj.deviceId != null && this.deviceId != null) {
            result = instanceObj.deviceId.equals(this.deviceId);
        } else if (this.deviceId != null)
            result = false;

        if (result && instanceObj.bandStatus != null && this.bandStatus != null) {
            result = instanceObj.bandStatus.equals(this.bandStatus);
        } else if (this.bandStatus != null)
            result = false;

        if (result && instanceObj.currentBand != null && this.currentBand != null) {
            result = instanceObj.currentBand.equals(this.currentBand);
        } else if (this.currentBand != null)
            result = false;

        if (result && instanceObj.id != null && this.id != null) {
            result = instanceObj.id.equals(this.id);
        } else if (this.id != null)
            result = false;

        if (result && instanceObj.previousBand != null && this.previousBand != null) {
            result = instanceObj.previousBand.equals(this.previousBand);
        } else if (this.previousBand != null)
            result = false;

        return result;
    }

    public void setBandStatus(Integer bandStatus) {
        this.bandStatus = bandStatus;
    }

    public void setCurrentBand(Integer currentBand) {
        this.currentBand = currentBand;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastUpdateTimestamp(String lastUpdateTimestamp) {
        this.lastUpdateTimestamp = lastUpdateTimestamp;
    }

    public void setPreviousBand(Integer previousBand) {
        this.previousBand = previousBand;
    }

    public void setR1(Double r1) {
        this.r1 = r1;
    }

    public JsonObject toJson() {
        JsonObject result = new JsonObject();

        if (this.r1 != null)
            result.addProperty("r1", this.r1);

        if (this.lastUpdateTimestamp != null)
            result.addProperty("lastUpdateTimestamp", this.lastUpdateTimestamp);

        if (this.deviceId != null)
            result.addProperty("deviceId", this.deviceId);

        if (this.bandStatus != null)
            result.addProperty("bandStatus", this.bandStatus);

        if (this.currentBand != null)
            result.addProperty("currentBand", this.currentBand);

        if (this.id != null)
            result.addProperty("id", this.id);

        if (this.previousBand != null)
            result.addProperty("previousBand", this.previousBand);

        return result;
    }

    /**
     * Nests toJson under "participants", the form that fromJson unwraps, so a round trip restores
     * every set field.
     */
    public String toJsonStr() {
        JsonObject result = new JsonObject();

        result.add("participants", this.toJson());

        return result.toString();
    }

 /**
  * The list stays null until fromJson gets a non-null array or setParticipants is called.
  */
 public static class LXSmartAwayParticipantsWrapper {
     protected ArrayList<LXSmartAwayParticipants> participants = null;

     public LXSmartAwayParticipantsWrapper() {
         super();
     }

     public LXSmartAwayParticipantsWrapper(JsonArray src) {
         super();

         fromJson(src);
     }

     /**
      * Each non-null array replaces the list with a new one, discarding earlier entries, while a
      * null array leaves the list unchanged. An element that is not an object fails the JsonObject
      * cast and is logged, and the records added before it are kept.
      */
     public void fromJson(JsonArray src) {
         try {
             if (src != null) {
                 Iterator<JsonElement> it = src.iterator();

                 this.participants = new ArrayList<LXSmartAwayParticipants>();
                 while (it.hasNext()) {
                     JsonObject temp = (JsonObject) it.next();

                     // TODO: Check for malformed JSON so entire list doesn't break on one
                     // error
                     this.participants.add(new LXSmartAwayParticipants(temp));
                 }
             }
         } catch (Exception e) {
             System.out.println("participants: exception in JSON parsing" + e);
         }
     }

     /**
      * Returns the internal list itself, so a caller's changes to it alter this wrapper.
      */
     public ArrayList<LXSmartAwayParticipants> getParticipants() {
         return participants;
     }

     /**
      * Merges records by id. A record whose id matches one here overlays that record's non-null
      * fields; otherwise the incoming object itself is appended, not a copy. A null id on either
      * side is set to 0 in place first. For example, ids [1, 2] here merged with [2 with r1=3.0,
      * 5] gives record 2 with r1=3.0 plus a new record 5. This wrapper's list must already exist.
      */
     public void initWithObject(LXSmartAwayParticipantsWrapper instanceObj) {
         if (instanceObj.participants != null) {
             for (LXSmartAwayParticipants part : instanceObj.participants) {
                 boolean bNew = true;

                 if (part != null) {
                     if (part.getId() == null)
                         part.setId(0);

                     for (LXSmartAwayParticipants currPart : this.participants) {
                         if (currPart == null)
                             continue;

                         if (currPart.getId() == null)
                             currPart.setId(0);

                         // break stops at the first match, so when ids repeat here only the
                         // earliest record is updated.
                         if (currPart.getId().equals(part.getId())) {
                             bNew = false;
                             currPart.initWithObject(part);
                             break;
                         }
                     }

                     if (bNew)
                         this.participants.add(part);
                 }
             }
         }
     }

     /**
      * Returns true as soon as any record here is a subset of any record in instanceObj; not every
      * record has to match. Returns false when either list is null or empty.
      */
     public boolean isSubset(LXSmartAwayParticipantsWrapper instanceObj) {
         boolean result = false;

         if (this.participants != null && instanceObj.participants != null) {
             for (LXSmartAwayParticipants currPart : this.participants) {
                 for (LXSmartAwayParticipants part : instanceObj.participants) {
                     result = currPart.isSubset(part);

                     if (result)
                         break;
                 }

                 if (result)
                     break;
             }
         }

         return result;
     }

     public void setParticipants(ArrayList<LXSmartAwayParticipants> participants) {
         this.participants = participants;
     }

     /**
      * Emits one object per record in list order; a null list gives an empty array.
      */
     public JsonArray toJson() {
         JsonArray result = new JsonArray();

         if (this.participants != null) {
             for (LXSmartAwayParticipants part : this.participants)
                 result.add(part.toJson());
         }

         return result;
     }

     public String toJsonStr() {
         JsonObject result = new JsonObject();

         result.add("participants", this.toJson());

         return result.toString();
     }

 }
}
