package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * This wrapper class supports a array of texts within the 'texts' call
 */
public class LXDeviceParamRadio$LXTextsWrapper {

    protected Integer id;

    protected String text;



    public LXDeviceParamRadio$LXTextsWrapper() {
    }

    public LXDeviceParamRadio$LXTextsWrapper(JsonObject json) {
        fromJson(json);
    }

    /**
     * Sets only keys that are present and primitive. Any primitive text becomes a string (3
     * becomes "3"). text is read before id, so a non-numeric id throws and is logged after text is
     * already set.
     */
    public void fromJson(JsonObject json){
        try {

            if (json.has("text")) {
                JsonElement je = json.get("text");
                if (je.isJsonPrimitive()) {
                    this.text = je.getAsJsonPrimitive().getAsString();
                }
            }

            if (json.has("id")) {
                JsonElement je = json.get("id");
                if (je.isJsonPrimitive()) {
                    this.id = je.getAsJsonPrimitive().getAsInt();
                }
            }
        } catch (Exception e){
            System.out.println("LXTextsWrapper: exception in JSON parsing" + e);
        }
    }

    public Integer getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    /**
     * Copies only the non-null fields of that, so a null can never clear text or id.
     */
    public void initWithObject (LXDeviceParamRadio$LXTextsWrapper that){
        if(null != that.text) {
            this.text = that.text;
        }
        if(null != that.id) {
            this.id = that.id;
        }
    }

    /**
     * True when each field set on this equals the same field in that. A wrapper with both fields
     * null is a subset of any other wrapper.
     */
    public boolean isSubset(LXDeviceParamRadio$LXTextsWrapper that) {
        boolean bIs = true;

        if(null != that.text && null != this.text) {
            bIs = that.text.equals(this.text);
        } else if(null != this.text) {
            bIs = false;
        }

        if(bIs) {
            if(null != that.id && null != this.id) { bIs = that.id.equals(this.id); }
            else if(null != this.id) { bIs = false; }
        }

        return  bIs;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if(null != this.text) {
            json.addProperty("text",this.text);
        }
        if(null != this.id) {
            json.addProperty("id", this.id);
        }
        return json;
    }
    /**
     * Wraps a single object under "texts", unlike the array that LXDeviceParamRadio writes under
     * that key.
     */
    public String toJsonStr() {
        JsonObject json = new JsonObject();
        json.add("texts",toJson());
        return json.toString();
    }

}
