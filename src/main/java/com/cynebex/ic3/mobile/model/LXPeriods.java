/*
 * Holds one periods entry, made of an enabled flag, an integer id and a nested LXPeriod, and
 * converts it to and from Gson trees. toJsonStr wraps the object under a "periods" key, and
 * fromJson accepts either that wrapped form or the bare object, so the two round-trip.
 * initWithObject overlays another instance's non-null fields, and isSubset checks that every field
 * set here matches another instance. The nested LXPeriodsWrapper applies the same operations to a
 * list whose entries are merged by id.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.Iterator;

public class LXPeriods {
    protected Boolean enabled;
    protected Integer id;
    protected LXPeriod period;

    public LXPeriods() {
    }

    public LXPeriods(JsonObject json) {
       fromJson(json);
    }

    public Boolean getEnabled() {
        return enabled;
    }
    public Integer getId() {
        return id;
    }
    public LXPeriod getPeriod() {
        return period;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }
    public void setId(Integer id) {
        this.id = id;
    }
    public void setPeriod(LXPeriod period) {
        this.period = period;
    }
    /**
     * Each non-null field of otherObj replaces the one here, and null fields in otherObj leave
     * this object untouched. When this object has no period, otherObj's LXPeriod instance itself
     * is stored, so both owners then share it. Otherwise the two periods are merged through
     * LXPeriod.initWithObject.
     */
    public void initWithObject(LXPeriods otherObj) {
        if (otherObj.enabled != null) {
            this.enabled = otherObj.enabled;
        }
        if (otherObj.id != null) {
            this.id = otherObj.id;
        }
        if (otherObj.period != null) {
            if (this.period == null) {
                this.period = otherObj.period;
            }
            else {
                this.period.initWithObject(otherObj.period);
            }
        }
    }

    /**
     * Works as a pattern match: the result is true only when every non-null field here is also
     * non-null and equal in subsetObj, and fields null here are ignored. For example, this
     * {enabled=true} against {enabled=true, id=5} gives true, but this {id=5} against
     * {enabled=true} gives false. Once a check fails, later checks cannot set the result back to
     * true.
     */
    public boolean isSubset(LXPeriods subsetObj) {
        boolean retVal = false;

            retVal = true;
            if (subsetObj.enabled != null && this.enabled != null) {
                retVal = subsetObj.enabled.equals(this.enabled);
            }
            else if (this.enabled != null) {
                retVal = false;
            }
            if (retVal == true && subsetObj.id != null && this.id != null) {
                retVal = subsetObj.id.equals(this.id);
            }
            else if (this.id != null) {
                retVal = false;
            }
            if (retVal == true && subsetObj.period != null && this.period != null) {
                retVal = this.period.isSubset(subsetObj.period);
            }
            else if (this.period != null) {
                retVal = false;
            }

        return retVal;
    }

    /**
     * A field whose key is missing, or whose value is not the expected JSON kind, keeps its
     * current value, so calling this on a populated object merges rather than resets.
     */
    public void fromJson(JsonObject jsonObj) {
        try {
            if (jsonObj.has("periods") && jsonObj.get("periods").isJsonObject()) {
                jsonObj = jsonObj.getAsJsonObject("periods");
            }
            JsonElement jsonEle;
            if (jsonObj.has("enabled")) {
                jsonEle = jsonObj.get("enabled");
                if (jsonEle.isJsonPrimitive()) {
                    this.enabled = jsonEle.getAsJsonPrimitive().getAsBoolean();
                }
            }
            if (jsonObj.has("id")) {
                jsonEle = jsonObj.get("id");
                if (jsonEle.isJsonPrimitive()) {
                    // A non-numeric id throws here. The catch logs it, enabled stays set and
                    // period is not read.
                    this.id = jsonEle.getAsJsonPrimitive().getAsInt();
                }
            }
            if (jsonObj.has("period") && jsonObj.get("period").isJsonObject()) {
                this.period = new LXPeriod(jsonObj.getAsJsonObject("period"));
            }
        }
        catch (Exception e) {
            System.out.println("periods: exception in JSON parsing" + e);
        }
    }

    /**
     * Null fields are left out rather than written as JSON null.
     */
    public JsonObject toJson() {
        JsonObject retJson = new JsonObject();

        if (this.enabled != null) {
            retJson.addProperty("enabled",this.enabled);
        }
        if (this.id != null) {
            retJson.addProperty("id",this.id);
        }
        if (this.period != null) {
            retJson.add("period",this.period.toJson());
        }

        return retJson;
    }

    public String toJsonStr() {
        JsonObject retJson = new JsonObject();

        retJson.add("periods",this.toJson());

        return retJson.toString();
    }

 public static class LXPeriodsWrapper {
     protected ArrayList<LXPeriods> periods;

     public LXPeriodsWrapper() {
     }

     public LXPeriodsWrapper(JsonArray periodsArray) {
         fromJson(periodsArray);
     }

     public ArrayList<LXPeriods> getPeriods() {
         return periods;
     }
     public void setPeriods(ArrayList<LXPeriods> newObj) {
         this.periods = newObj;
     }
     /**
      * Merges by id. A null id on either side is first set to 0, which changes entries in both
      * lists. Each non-null entry of otherObj then merges into the first entry here with an equal
      * id, or is appended as the same instance. For example, self ids [1,2] with other ids [2,7,7]
      * gives [1,2,7]: 2 merges, the first 7 is appended and the second 7 merges into it.
      * this.periods must be non-null whenever otherObj has entries.
      */
     public void initWithObject(LXPeriodsWrapper otherObj) {
         if (otherObj.periods != null) {
             for (LXPeriods otherObjPeriods : otherObj.periods) {
                 if (otherObjPeriods != null) {
                     if (otherObjPeriods.getId() == null) {
                         otherObjPeriods.setId(0);
                     }
                     boolean addToSelf = true;
                     for (LXPeriods selfObjPeriods : this.periods) {
                         if (selfObjPeriods != null) {
                             if (selfObjPeriods.getId() == null) {
                                 selfObjPeriods.setId(0);
                             }
                             if (selfObjPeriods.getId().equals(otherObjPeriods.getId())) {
                                 selfObjPeriods.initWithObject(otherObjPeriods);
                                 addToSelf = false;
                                 break;
                             }
                         }
                     }
                     if (addToSelf) {
                         this.periods.add(otherObjPeriods);
                     }
                 }
             }
         }
     }

     /**
      * True as soon as any entry here matches any entry of subsetObj through LXPeriods.isSubset.
      * Null or empty lists on either side give false.
      */
     public boolean isSubset(LXPeriodsWrapper subsetObj) {
         boolean retVal = false;

         if (this.periods != null && subsetObj.periods != null) {
             for (LXPeriods selfObjPeriods : this.periods) {
                 for (LXPeriods subsetObjPeriods : subsetObj.periods) {
                     retVal = selfObjPeriods.isSubset(subsetObjPeriods);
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
      * A null array leaves the list unchanged. Otherwise the list is replaced before parsing, so
      * an element that is not a JSON object makes the cast throw, and the list keeps only the
      * entries read before it.
      */
     public void fromJson(JsonArray periodsArray) {
         if (periodsArray != null) {
             try {
                 Iterator jsonIterator = periodsArray.iterator();
                 this.periods = new ArrayList<LXPeriods>();
                 while (jsonIterator.hasNext()) {
                     JsonObject jsonObj = (JsonObject)jsonIterator.next();
                     this.periods.add(new LXPeriods(jsonObj));
                 }
             }
             catch (Exception e) {
                 System.out.println("periods: exception in JSON parsing" + e);
             }
         }
     }

     public JsonArray toJson() {
         JsonArray retJsonArray = new JsonArray();

         if (this.periods != null) {
             for (LXPeriods obj : this.periods) {
                 retJsonArray.add(obj.toJson());
             }
         }

         return retJsonArray;
     }

     public String toJsonStr() {
         JsonObject retJson = new JsonObject();

         retJson.add("periods",this.toJson());

         return retJson.toString();
     }

 }
}
