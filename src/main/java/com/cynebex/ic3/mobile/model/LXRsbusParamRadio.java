/*
 * Maps the RSBus "radio" parameter between Gson trees and fields, with a nested type for each
 * entry of its texts list. fromJson reads a tree, unwrapping a "radio" member when present, and
 * toJson and toJsonStr write it back. initWithObject merges another instance in place, matching
 * texts by id. isSubset compares field by field, taking texts in list order. Incoming text entries
 * are appended by reference, so after a merge both instances can share them.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Radio parameter of an RSBus equipment: a max value kept as text and a list of texts keyed by id. A null field means
 * "not sent": toJson omits it and initWithObject leaves the target's value unchanged.
 */
public class LXRsbusParamRadio {

    /**
     * A numeric JSON max is read through getAsString, so 5 is held as "5" and written back by
     * toJson as the string "5".
     */
    protected String max;
    /**
     * A null list is left out of toJson, while an empty list is written as [].
     */
    protected ArrayList<LXRsbusParamRadio.LXTextsWrapper> texts;

    public LXRsbusParamRadio() {
    }

    public LXRsbusParamRadio(JsonObject json) {
        fromJson(json);
    }

    public void fromJson(JsonObject json){
        try {
            // Only an object under "radio" is unwrapped; otherwise the given object is read as the
            // bare parameter.
            if (json.has("radio")) {
                JsonElement je = json.get("radio");
                if (je.isJsonObject()) {
                    json = json.getAsJsonObject("radio");
                }
            }



            if (json.has("max")) {
                JsonElement je = json.get("max");
                if (je.isJsonPrimitive()) {
                    this.max = je.getAsJsonPrimitive().getAsString();
                }
            }


            if (json.has("texts")) {
                JsonElement je = json.get("texts");
                if (je.isJsonArray()) {

                    JsonArray jaDevices = je.getAsJsonArray();
                    Iterator<JsonElement> iter = jaDevices.iterator();

                    // A texts array replaces the whole list, unlike initWithObject, which merges
                    // by id.
                    this.texts = new ArrayList<LXRsbusParamRadio.LXTextsWrapper>();
                    while (iter.hasNext()) {
                        JsonElement je1 = iter.next();
                        // A non-object element, JSON null included, fails this cast. The catch
                        // then leaves texts with only the entries before it, and max as already
                        // read.
                        JsonObject jv = (JsonObject) je1;
                            LXRsbusParamRadio.LXTextsWrapper text = new LXRsbusParamRadio.LXTextsWrapper(jv);
                            this.texts.add(text);
                    }
                }
            }
        } catch (Exception e){
            System.out.println("rsbusParamRadio: exception in JSON parsing" + e);
        }
    }

    public String getMax() {
        return max;
    }

    public ArrayList<LXRsbusParamRadio.LXTextsWrapper> getTexts() {
        return texts;
    }

    public void initWithObject (LXRsbusParamRadio that){
        if(null != that.max) {
            this.max = that.max;
        }
        // Incoming texts are merged into the current list; a null list is first created empty.
        if(null != that.texts) {
            if (null == this.texts) {
                this.texts = new ArrayList<LXRsbusParamRadio.LXTextsWrapper>();
            }
            //merge
            LXRsbusParamRadio.LXTextsWrapper dfv2;
            // For example, ids [1,2] here and incoming [2,3] give [1,2,3]: entry 2 is merged
            // through LXTextsWrapper.initWithObject and entry 3 is appended.
            for(Iterator<LXRsbusParamRadio.LXTextsWrapper> iter = that.texts.iterator(); iter.hasNext(); ) {
                dfv2 = iter.next();

                //merge the incoming value into current values
                if (null != this.texts) {
                    boolean bAdd = true;
                    for (Iterator<LXRsbusParamRadio.LXTextsWrapper> iterd = this.texts.iterator(); iterd.hasNext(); ) {
                        LXRsbusParamRadio.LXTextsWrapper dfvd = iterd.next();
                        // An existing entry with a null id never matches, so an incoming text with
                        // an id is appended beside it.
                        if (null != dfvd && null != dfvd.id && null != dfv2 && dfvd.id.equals(dfv2.id)) {
                            dfvd.initWithObject(dfv2);
                            bAdd = false;
                            break;
                        }
                        // an incoming text without id is only added to an empty list
                        if (null == dfv2 || null == dfv2.getId()) {
                            bAdd = false;
                            break;
                        }
                    }

                    // bAdd stays true only when no entry matched. On an empty list the inner loop
                    // never runs, so the entry is appended without any check.
                    if (bAdd) {
                        this.texts.add(dfv2);
                    }
                }
            }
        }

    }

    public boolean isSubset(LXRsbusParamRadio that) {
        boolean bIs = true;

        if(null != that.max && null != this.max) {
            bIs = that.max.equals(this.max);
        } else if(null != this.max) {
            bIs = false;
        }

        if(bIs) {
            // The lists match when they are the same length and each text here is a subset of
            // the text at the same position in that.
            if(null != that.texts && null != this.texts) {
                // Order matters: [id1,id2] against [id2,id1] gives false even with equal contents,
                // while two empty lists match.
                bIs = that.texts.size() == this.texts.size();
                for(int i = 0; bIs && i < this.texts.size(); i++) {
                    bIs = this.texts.get(i).isSubset(that.texts.get(i));
                }
            }
            else if(null != this.texts) { bIs = false; }
        }

        return  bIs;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setTexts(ArrayList<LXRsbusParamRadio.LXTextsWrapper> texts) {
        this.texts = texts;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if(null != this.max) {
            json.addProperty("max",this.max);
        }
        if(null != this.texts) {
            JsonArray jaUser = new JsonArray();
            for(Iterator<LXRsbusParamRadio.LXTextsWrapper> iter = this.texts.iterator(); iter.hasNext(); ) {
                jaUser.add( iter.next().toJson());
            }
            json.add("texts", jaUser );
        }
        return json;
    }
    public String toJsonStr() {
        JsonObject json = new JsonObject();
        // Wrapped under "radio" so that fromJson unwraps it again.
        json.add("radio",toJson());
        return json.toString();
    }

 /**
  * This wrapper class supports a array of texts within the 'texts' call
  */
 public static class LXTextsWrapper {

     /**
      * This is the key for matching in LXRsbusParamRadio.initWithObject, where a null id never
      * matches another entry.
      */
     protected Integer id;

     protected String text;



     public LXTextsWrapper() {
     }

     public LXTextsWrapper(JsonObject json) {
         fromJson(json);
     }

     /**
      * No wrapper key is unwrapped here, so the input must be the bare entry as toJson writes it.
      */
     public void fromJson(JsonObject json){
         try {

             if (json.has("text")) {
                 JsonElement je = json.get("text");
                 if (je.isJsonPrimitive()) {
                     this.text = je.getAsJsonPrimitive().getAsString();
                 }
             }

             // Text is read before id. A non-numeric id therefore throws after text is set, and
             // the catch keeps that text while id stays unchanged.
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

     public void initWithObject (LXTextsWrapper that){
         if(null != that.text) {
             this.text = that.text;
         }
         // When called from the list merge the ids are already equal, so only text can change.
         if(null != that.id) {
             this.id = that.id;
         }
     }

     public boolean isSubset(LXTextsWrapper that) {
         boolean bIs = true;

         if(null != that.text && null != this.text) {
             bIs = that.text.equals(this.text);
         } else if(null != this.text) {
             bIs = false;
         }

         // Checked only after text matches. A held id that that lacks, or that differs, makes the
         // result false.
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
      * Wraps a single object under "texts", unlike the array that LXRsbusParamRadio writes under
      * that key.
      */
     public String toJsonStr() {
         JsonObject json = new JsonObject();
         json.add("texts",toJson());
         return json.toString();
     }

 }
}
