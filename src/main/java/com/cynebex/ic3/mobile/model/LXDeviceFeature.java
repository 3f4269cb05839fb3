/*
 * Models a device feature that is read from and written to Gson JSON: a name, a format from the
 * LXFormat enum, a size, a fid, a unit and a list of id/value entries held as LXValuesWrapper
 * objects. fromJson and toJson mirror each other, and toJson writes only non-null fields.
 * toJsonStr wraps the result under a "feature" key, which fromJson strips again. initWithObject
 * overlays another instance field by field and merges value entries by id, while isSubset checks
 * that every field set here matches in the other instance. Parse errors are caught and printed,
 * and the fields read before the error are kept.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXDeviceFeature {

    protected String name;
    protected Integer fid;
    /**
     * Null when the JSON format string is missing or is not one of LXFormat's strings, because
     * fromString returns null for those.
     */
    protected LXDeviceFeature.LXFormat format;
    protected Integer szValues;
    protected ArrayList<LXDeviceFeature.LXValuesWrapper> values;
    protected String unit;

    public LXDeviceFeature() {

    }

    public LXDeviceFeature(JsonObject json) {
        fromJson(json);
    }

    public void fromJson(JsonObject json){
        try {
            JsonObject jv;
            // Accepts both the bare object and one wrapped as {"feature": {...}}, the shape
            // toJsonStr produces; if "feature" is not an object it is ignored and the keys are
            // read from the outer object.
            if (json.has("feature")) {
                JsonElement jeCheck = json.get("feature");
                if(jeCheck.isJsonObject()) {
                    json = json.getAsJsonObject("feature");
                }
            }

            // Each key is read only when it is present with the expected JSON type, so a missing
            // or mistyped key leaves its field unchanged; a second fromJson call overlays the
            // earlier values rather than resetting them.
            if (json.has("name")) {
                JsonElement je = json.get("name");
                if (je.isJsonPrimitive()) {
                    this.name = je.getAsJsonPrimitive().getAsString();
                }
            }

            if (json.has("format")) {
                JsonElement je = json.get("format");
                if (je.isJsonPrimitive()) {
                    this.format = LXDeviceFeature.LXFormat.fromString(je.getAsJsonPrimitive().getAsString());
                }
            }


            if (json.has("szValues")) {
                JsonElement je = json.get("szValues");
                if (je.isJsonPrimitive()) {
                    // getAsInt throws on a non-numeric string such as "abc"; the catch below then
                    // ends parsing, so values, fid and unit are not read.
                    this.szValues = je.getAsJsonPrimitive().getAsInt();
                }
            }


            if (json.has("values")) {
                JsonElement je = json.get("values");
                if (je.isJsonArray()) {

                    JsonArray jaDevices = je.getAsJsonArray();
                    Iterator<JsonElement> iter = jaDevices.iterator();

                    // A present array replaces the whole list, even when the array is empty; an
                    // element that is not a JSON object fails the cast, which leaves only the
                    // entries before it and leaves fid and unit unread.
                    this.values = new ArrayList<LXDeviceFeature.LXValuesWrapper>();
                    while (iter.hasNext()) {
                        JsonElement je1 = iter.next();
                        jv = (JsonObject) je1;
                        LXDeviceFeature.LXValuesWrapper LXDeviceFeatureValue = new LXDeviceFeature.LXValuesWrapper(jv);
                        this.values.add(LXDeviceFeatureValue);
                    }
                }
            }

            if (json.has("fid")) {
                JsonElement je = json.get("fid");
                if (je.isJsonPrimitive()) {
                    this.fid = je.getAsJsonPrimitive().getAsInt();
                }
            }


            if (json.has("unit")) {
                JsonElement je = json.get("unit");
                if (je.isJsonPrimitive()) {
                    this.unit = je.getAsJsonPrimitive().getAsString();
                }
            }
        } catch (Exception e){
            System.out.println("deviceFeature: exception in JSON parsing" + e);
        }
    }

    public Integer getFid() {
        return fid;
    }

    public LXDeviceFeature.LXFormat getFormat() {
        return format;
    }

    public String getName() {
        return name;
    }

    public Integer getSzValues() {
        return szValues;
    }

    public String getUnit() {
        return unit;
    }

    public ArrayList<LXDeviceFeature.LXValuesWrapper> getValues() {
        return values;
    }

    /**
     * Each non-null field of that is copied over this, and null fields in that leave this
     * unchanged, so that can carry a partial update. Example for values: ids here [1, 2] and
     * incoming [2, 3, an entry without id] end as [1, 2 updated in place, 3], and the id-less
     * entry is dropped.
     */
    public void initWithObject (LXDeviceFeature that){
        if(null != that.name) {
            this.name = that.name;
        }
        if(null != that.format) {
            this.format = that.format;
        }
        if(null != that.szValues) {
            this.szValues = that.szValues;
        }
        // Incoming values are merged into the current list; with a null list a new one is started.
        // Appended entries are the same objects as in that, not copies.
        if(null != that.values) {
            if (null == this.values) {
                this.values = new ArrayList<LXDeviceFeature.LXValuesWrapper>();
            }
            //merge
            LXDeviceFeature.LXValuesWrapper dfv2;
            for(Iterator<LXDeviceFeature.LXValuesWrapper> iter = that.values.iterator(); iter.hasNext(); ) {
                dfv2 = iter.next();

                //merge the incoming value into current values
                if (null != this.values) {
                    boolean bAdd = true;
                    // With an empty list this loop does not run, so the first incoming entry is
                    // appended even when it is null or has no id.
                    for (Iterator<LXDeviceFeature.LXValuesWrapper> iterd = this.values.iterator(); iterd.hasNext(); ) {
                        LXDeviceFeature.LXValuesWrapper dfvd = iterd.next();
                        if (null != dfvd && null != dfvd.id && null != dfv2 && dfvd.id.equals(dfv2.id)) {
                            dfvd.initWithObject(dfv2);
                            bAdd = false;
                            break;
                        }
                        // an incoming value without id is only added to an empty list
                        if (null == dfv2 || null == dfv2.getId()) {
                            bAdd = false;
                            break;
                        }
                    }

                    if (bAdd) {
                        this.values.add(dfv2);
                    }
                }
            }
        }
        if(null != that.fid) {
            this.fid = that.fid;
        }
        if(null != that.unit) {
            this.unit = that.unit;
        }

    }

    /**
     * Tests whether this is contained in that: a field that is null here matches anything, a field
     * set here must be set and equal in that, and checking stops at the first mismatch. Example: a
     * feature with only name "a" is a subset of any feature named "a", but not of one with no
     * name.
     */
    public boolean isSubset(LXDeviceFeature that) {
        boolean bIs = true;

        if(null != that.name && null != this.name) { bIs = that.name.equals(this.name); }
        else if(null != this.name) { bIs = false; }

        if(bIs) {
            if(null != that.format && null != this.format) { bIs = that.format.equals(this.format); }
            else if(null != this.format) { bIs = false; }
        }

        if(bIs) {
            if(null != that.szValues && null != this.szValues) { bIs = that.szValues.equals(this.szValues); }
            else if(null != this.szValues) { bIs = false; }
        }

        if(bIs) {
            // The lists match when they hold entries with equal id and value in the same order.
            if(null != that.values && null != this.values) { bIs = sameValues(that.values, this.values); }
            else if(null != this.values) { bIs = false; }
        }

        if(bIs) {
            if(null != that.fid && null != this.fid) { bIs = that.fid.equals(this.fid); }
            else if(null != this.fid) { bIs = false; }
        }

        if(bIs) {
            if(null != that.unit && null != this.unit) { bIs = that.unit.equals(this.unit); }
            else if(null != this.unit) { bIs = false; }
        }

        return  bIs;
    }

    /**
     * After the size check, entries are compared by position; two entries match when they are the
     * same object or each is a subset of the other, which holds only when id and value are each
     * equal or null on both sides. Example: {id 1, value "x"} against {id 1} fails, because the
     * second lacks "x".
     */
    private static boolean sameValues(ArrayList<LXDeviceFeature.LXValuesWrapper> a, ArrayList<LXDeviceFeature.LXValuesWrapper> b) {
        if (a.size() != b.size()) {
            return false;
        }
        for (int i = 0; i < a.size(); i++) {
            LXDeviceFeature.LXValuesWrapper x = a.get(i);
            LXDeviceFeature.LXValuesWrapper y = b.get(i);
            if (x == y) {
                continue;
            }
            if (null == x || null == y || !x.isSubset(y) || !y.isSubset(x)) {
                return false;
            }
        }
        return true;
    }

    public void setFid(Integer fid) {
        this.fid = fid;
    }

    public void setFormat(LXDeviceFeature.LXFormat format) {
        this.format = format;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSzValues(Integer szValues) {
        this.szValues = szValues;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValues(ArrayList<LXDeviceFeature.LXValuesWrapper> values) {
        this.values = values;
    }

    /**
     * Writes only non-null fields, with format written as its JSON string through
     * LXFormat.toString, so fromJson reads back every field that parsed.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if(null != this.name) {
            json.addProperty("name",this.name);
        }
        if(null != this.format) {
            json.addProperty("format", this.format.toString());
        }
        if(null != this.szValues) {
            json.addProperty("szValues", this.szValues );
        }
        if(null != this.values) {
            JsonArray jaUser = new JsonArray();
            for(Iterator<LXDeviceFeature.LXValuesWrapper> iter = this.values.iterator(); iter.hasNext(); ) {
                jaUser.add( iter.next().toJson());
            }
            json.add("values", jaUser );
        }
        if(null != this.fid) {
            json.addProperty("fid", this.fid);
        }
        if(null != this.unit) {
            json.addProperty("unit",this.unit);
        }
        return json;
    }
    /**
     * Wraps toJson under "feature", the wrapper that fromJson strips.
     */
    public String toJsonStr() {
        JsonObject json = new JsonObject();
        json.add("feature",toJson());
        return json.toString();
    }

 /**
  * This wrapper class supports a array of values within the 'values' call
  */
 public static class LXValuesWrapper {

     /**
      * Key that LXDeviceFeature.initWithObject uses to match entries; an entry without it is never
      * matched.
      */
     protected Integer id;

     protected String value;



     public LXValuesWrapper() {
     }

     public LXValuesWrapper(JsonObject json) {
         fromJson(json);
     }

     /**
      * id is read before value, so a non-numeric id throws in getAsInt and the catch leaves value
      * unread.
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
      * Only non-null fields are copied, so merging {id 2} into {id 2, value "on"} keeps "on".
      */
     public void initWithObject (LXValuesWrapper that){
         if(null != that.id) {
             this.id = that.id;
         }
         if(null != that.value) {
             this.value = that.value;
         }
     }

     /**
      * Uses the same containment rule as the outer isSubset: a null field here matches anything,
      * and a set field must be equal in that.
      */
     public boolean isSubset(LXValuesWrapper that) {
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
      * Wraps this single entry under a "values" key, not inside an array.
      */
     public String toJsonStr() {
         JsonObject json = new JsonObject();
         json.add("values",toJson());
         return json.toString();
     }

 }

 // value format of a device feature, mapped to its JSON string
 public enum LXFormat {
     FORMATENUM("enum"),
     FORMATBOOL8("bool8"),
     FORMATBOOL16("bool16"),
     FORMATUINT4("uint4"),
     FORMATUINT8("uint8"),
     FORMATINT8("int8"),
     FORMATUINT16("uint16"),
     FORMATINT16("int16"),
     FORMATUINT32("uint32"),
     FORMATINT32("int32"),
     FORMATNTS("nts"),
     FORMAT16Q4("16q4"),
     FORMAT16Q8("16q8"),
     FORMATU16Q4("u16q4"),
     FORMATU16Q8("u16q8"),
     FORMAT32Q4("32q4"),
     FORMAT32Q8("32q8"),
     FORMAT32Q16("32q16"),
     FORMATU32Q4("u32q4"),
     FORMATU32Q8("u32q8"),
     FORMATU32Q16("u32q16"),
     FORMAT0P5("0p5"),
     FORMAT0_5("0_5"),
     FORMATTIME("time"),
     FORMATDATE("date"),
     FORMATTZONE("tzone"),
     FORMATTSTAMP("tstamp"),
     FORMATARRAY("array"),
     FORMATSTR_ARRAY("str_array"),
     FORMATLANGUAGE("language"),
     FORMAT6BCHAR("6bchar"),
     FORMAT12H_TS("12h_ts"),
     FORMATTID("tid"),
     FORMATBOOL("bool"),
     FORMATUINT2("uint2"),
     FORMATUINT3("uint3"),
     FORMATPWD("pwd"),
     FORMATERROR("error");





     /**
      * Exact spelling used in JSON; fromString matches it case-sensitively and toString returns
      * it, so name() and toString() differ.
      */
     protected String strValue;

     private LXFormat(String strValue) {
         this.strValue = strValue;
     }

     /**
      * Scans all constants in turn and returns null for a null string or for one with no exact
      * match, such as one in different letter case.
      */
     static public LXFormat fromString(String strValue) {
         if(strValue != null) {
             for(LXFormat value : LXFormat.values()) {
                 if(strValue.equals(value.strValue)) {
                     return value;
                 }
             }
         }
         return null;
     }

     /**
      * Null-tolerant counterpart of toString: a null format gives null instead of throwing.
      */
     static public String getString(LXFormat format) {
         return (null != format) ? format.strValue : null;
     }

     @Override
     public String toString() {
         return strValue;
     }
 }
}
