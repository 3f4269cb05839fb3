package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One entry of a features list: an id paired with a single feature.
 */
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
            // Accepts {"features":{...}} as written by toJsonStr, or the bare object. A "features"
            // key that holds an array is not unwrapped.
            if (json.has("features")) {
                JsonElement je = json.get("features");
                if (je.isJsonObject()) {
                    json = json.getAsJsonObject("features");
                }
            }


            if (json.has("id")) {
                JsonElement je1 = json.get("id");
                if (je1.isJsonPrimitive()) {
                    this.id = je1.getAsJsonPrimitive().getAsInt();
                }
            }

            if (json.has("feature")) {
                JsonElement je1 = json.get("feature");
                if(je1.isJsonObject()) {
                    // The nested object may itself be wrapped in "feature" again; LXDeviceFeature
                    // unwraps that one extra level.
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
     * If this has no feature, the feature object of that is taken over by reference, so later
     * changes to it show in both. Otherwise it is merged field by field.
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
     * The id and the feature set on this must match those in that; the feature check delegates to
     * LXDeviceFeature.isSubset.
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

}
