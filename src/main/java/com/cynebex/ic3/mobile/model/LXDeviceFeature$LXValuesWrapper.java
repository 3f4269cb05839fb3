package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * This wrapper class supports a array of values within the 'values' call
 */
public class LXDeviceFeature$LXValuesWrapper {

    protected Integer id;

    protected String value;



    public LXDeviceFeature$LXValuesWrapper() {
    }

    public LXDeviceFeature$LXValuesWrapper(JsonObject json) {
        fromJson(json);
    }

    /**
     * Sets only keys that are present and primitive. id is read first, so a non-numeric id throws,
     * is logged, and leaves value unparsed.
     */
    public void fromJson(JsonObject json){
        try {

            if (json.has("id")) {
                JsonElement je = json.get("id");
                if (je.isJsonPrimitive()) {
                    this.id = je.getAsJsonPrimitive().getAsInt();
                }
            }

            if (json.has("value")) {
                JsonElement je = json.get("value");
                if (je.isJsonPrimitive()) {
                    // Any primitive is kept as text: the JSON number 5 becomes "5", and toJson
                    // writes it back as the string "5".
                    this.value = je.getAsJsonPrimitive().getAsString();
                }
            }

        } catch (Exception e){
            System.out.println("LXValuesWrapper: exception in JSON parsing" + e);
        }
    }

    public Integer getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    /**
     * Copies only the non-null fields of that, so a null can never clear a value.
     */
    public void initWithObject (LXDeviceFeature$LXValuesWrapper that){
        if(null != that.id) {
            this.id = that.id;
        }
        if(null != that.value) {
            this.value = that.value;
        }
    }

    /**
     * True when each field set on this equals the same field in that; fields null on this are
     * ignored.
     */
    public boolean isSubset(LXDeviceFeature$LXValuesWrapper that) {
        boolean bIs = true;

        if(null != that.id && null != this.id) { bIs = that.id.equals(this.id); }
        else if(null != this.id) { bIs = false; }

        if(bIs) {
            if(null != that.value && null != this.value) { bIs = that.value.equals(this.value); }
            else if(null != this.value) { bIs = false; }
        }

        return  bIs;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if(null != this.id) {
            json.addProperty("id",this.id);
        }
        if(null != this.value) {
            json.addProperty("value", this.value);
        }
        return json;
    }
    /**
     * Wraps a single object under "values", unlike the array that LXDeviceFeature writes under
     * that key.
     */
    public String toJsonStr() {
        JsonObject json = new JsonObject();
        json.add("values",toJson());
        return json.toString();
    }

}
