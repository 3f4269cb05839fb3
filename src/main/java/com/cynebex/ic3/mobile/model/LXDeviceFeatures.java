/*
 * Pairs one LXDeviceFeature with an integer id, and LXDeviceFeaturesWrapper keeps a list of such
 * pairs built from a JSON array. Reading goes from the wrapper's array to each object, which may
 * be wrapped as {"features": {...}}, then to its id and its inner "feature" object, which
 * LXDeviceFeature parses. initWithObject merges an update into existing state; list entries are
 * matched by id, and a missing id counts as 0. toJson rebuilds the same shape with only non-null
 * fields, and parse errors are caught and printed, keeping whatever was read before.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.Iterator;

public class LXDeviceFeatures {

    protected Integer id;
    protected LXDeviceFeature feature;


    public LXDeviceFeatures() {
    }

    public LXDeviceFeatures(JsonObject json) {
        fromJson(json);
    }

    public void fromJson(JsonObject json){
        try {
            // Accepts the bare object or one wrapped under "features", the shape toJsonStr writes;
            // missing or mistyped keys leave their fields unchanged.
            if (json.has("features")) {
                JsonElement je = json.get("features");
                if (je.isJsonObject()) {
                    json = json.getAsJsonObject("features");
                }
            }


            if (json.has("id")) {
                JsonElement je1 = json.get("id");
                if (je1.isJsonPrimitive()) {
                    // A non-numeric id throws here, and the catch then skips the feature.
                    this.id = je1.getAsJsonPrimitive().getAsInt();
                }
            }

            if (json.has("feature")) {
                JsonElement je1 = json.get("feature");
                if(je1.isJsonObject()) {
                    this.feature = new LXDeviceFeature(json.getAsJsonObject("feature"));
                }
            }
        } catch (Exception e){
            System.out.println("deviceFeatures: exception in JSON parsing" + e);
        }
    }

    public LXDeviceFeature getFeature() {
        return feature;
    }

    public Integer getId() {
        return id;
    }

    /**
     * When this has no feature, it takes over that's feature object itself, so later merges into
     * this also change that; otherwise the two are merged field by field.
     */
    public void initWithObject (LXDeviceFeatures that){
        if(null != that.id) {
            this.id = that.id;
        }
        if(null != that.feature) {
            if(null == this.feature) {
                this.feature = that.feature;
            } else {
                this.feature.initWithObject(that.feature);
            }
        }
    }

    /**
     * This is a subset when its id, if set, equals that's id and its feature, if set, is a subset
     * of that's feature; a null id or feature here matches anything.
     */
    public boolean isSubset(LXDeviceFeatures that) {
        boolean bIs = true;

        if(null != that.id && null != this.id) { bIs = that.id.equals(this.id); }
        else if(null != this.id) { bIs = false; }

        if(bIs) {
            if(null != that.feature && null != this.feature) { bIs = this.feature.isSubset(that.feature); }
            else if(null != this.feature) { bIs = false; }
        }

        return  bIs;
    }

    public void setFeature(LXDeviceFeature feature) {
        this.feature = feature;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if(null != this.id) {
            json.addProperty("id",this.id);
        }
        if(null != this.feature) {
            json.add("feature", feature.toJson());
        }
        return json;
    }
    public String toJsonStr() {
        JsonObject json = new JsonObject();
        json.add("features",toJson());
        return json.toString();
    }

 public static class LXDeviceFeaturesWrapper {

     protected ArrayList<LXDeviceFeatures> features;

     public LXDeviceFeaturesWrapper() {
     }

     public LXDeviceFeaturesWrapper(JsonArray jaNotify) {
         fromJson(jaNotify);
     }

     /**
      * A null array leaves features unchanged, and any other array replaces the list; each element
      * is cast to JsonObject, so a non-object element ends parsing with only the entries before
      * it.
      */
     public void fromJson(JsonArray jaNotify){
         try {
             if (null != jaNotify) {

                 JsonObject jt;
                 Iterator<JsonElement> iterd = jaNotify.iterator();

                 features = new ArrayList<LXDeviceFeatures>();
                 while (iterd.hasNext()) {
                     jt = (JsonObject) iterd.next();
                     LXDeviceFeatures deviceFeatures = new LXDeviceFeatures(jt);
                     features.add(deviceFeatures);
                 }
             }

         } catch (Exception e){
             System.out.println("features: exception in JSON parsing" + e);
         }
     }

     public ArrayList<LXDeviceFeatures> getFeatures() {
         return features;
     }

     /**
      * Precondition: when that has features, this.features must be non-null, because it is
      * iterated without a check. Null ids are set to 0 in place on both sides, so an id-less entry
      * merges with another id-less entry or with id 0. Example: ids here [1, null] and incoming
      * [null, 5] end as [1, 0 merged with the incoming entry, 5], with 5 appended as the same
      * object as in that.
      */
     public void initWithObject (LXDeviceFeaturesWrapper that){
         if(null != that.features) {
             //merge it in
             for(Iterator<LXDeviceFeatures> iter = that.features.iterator(); iter.hasNext(); ) {
                 LXDeviceFeatures deviceFeatures2 = iter.next();




                 //merge the incoming valuesList into current valuesList
                 if(null != deviceFeatures2) {

                     if (null == deviceFeatures2.getId()) {
                         deviceFeatures2.setId(0);
                     }

                     boolean bAdd = true;

                     for (Iterator<LXDeviceFeatures> iterd = this.features.iterator(); iterd.hasNext(); ) {
                         LXDeviceFeatures deviceFeatures1 = iterd.next();


                         // Null entries in this list are skipped and never matched.
                         if (null == deviceFeatures1)
                             continue;

                         if(null == deviceFeatures1.getId()) {
                             deviceFeatures1.setId(0);
                         }

                         if(!deviceFeatures1.getId().equals(deviceFeatures2.getId())) {
                             continue;
                         }
                         deviceFeatures1.initWithObject(deviceFeatures2);
                         bAdd = false;
                         break;
                     }
                     if ( bAdd) {
                         this.features.add(deviceFeatures2);
                     }
                 }
             }
         }
     }

     /**
      * Returns true as soon as one entry of this is a subset of some entry of that, and false when
      * either list is null or empty.
      */
     public boolean isSubset(LXDeviceFeaturesWrapper that) {
         boolean bIs = false;

         if(null != that.features && null != this.features) {
             for(Iterator<LXDeviceFeatures> iterd = this.features.iterator(); iterd.hasNext(); ) {
                 LXDeviceFeatures deviceFeatures1 = iterd.next();

                 bIs = false;

                 //try and find the incoming
                 for(Iterator<LXDeviceFeatures> iter = that.features.iterator(); iter.hasNext(); ) {
                     LXDeviceFeatures deviceFeatures2 = iter.next();


                     bIs = deviceFeatures1.isSubset(deviceFeatures2);
                     if(bIs) {
                         break;
                     }
                 }
                 if(bIs) {
                     break;
                 }
             }
         }
         return  bIs;
     }

     public void setFeatures(ArrayList<LXDeviceFeatures> features) {
         this.features = features;
     }

     /**
      * A null list gives an empty array, and toJsonStr places that array under "features".
      */
     public JsonArray toJson() {
         JsonArray jaUser = new JsonArray();
         if(null != this.features) {
             for(Iterator<LXDeviceFeatures> iter = this.features.iterator(); iter.hasNext(); ) {
                 LXDeviceFeatures deviceFeatures = iter.next();
                 jaUser.add(deviceFeatures.toJson());
             }
         }
         return jaUser;
     }
     public String toJsonStr() {
         JsonObject json = new JsonObject();
         json.add("features",toJson());
         return json.toString();
     }
 }
}
