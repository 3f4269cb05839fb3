/*
 * Holds an id with one nested alarm, plus a wrapper that keeps a list of these records keyed by
 * id, all converted to and from Gson JSON. The record parses and writes its own id and passes the
 * nested "rsbusAlarm" object to LXRsbusAlarm, reusing that class's merge and subset rules. The
 * wrapper parses a JSON array into a new list and merges another wrapper's list into its own by
 * matching ids, treating a missing id as 0. It also reports whether any of its entries is a subset
 * of any entry in another wrapper.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * LXRsbusAlarms.java
 */
public class LXRsbusAlarms
{
    /**
     * Leaves id and the nested alarm null, so toJson gives {}.
     */
    public LXRsbusAlarms ()
    {
    }

    public LXRsbusAlarms (JsonObject json)
    {
        fromJson(json);
    }

    /**
     * fromJson
     *
     * @param json
     */
    public void fromJson (JsonObject json)
    {
        // Accepts both {"rsbusAlarms":{...}} and the bare object. id changes only when present,
        // but a nested "rsbusAlarm" object always replaces the existing nested instance instead of
        // merging into it. A non-numeric id string throws, is caught and printed, and the nested
        // alarm is then not read.
        try
        {
            if (json.has("rsbusAlarms") &&
                    json.get("rsbusAlarms").isJsonObject())
            {
                json = json.getAsJsonObject("rsbusAlarms");
            }

            if (json.has("id"))
            {
                JsonElement jsonEl = json.get("id");

                if (jsonEl.isJsonPrimitive())
                {
                    id = jsonEl.getAsJsonPrimitive().getAsInt();
                }
            }

            if (json.has("rsbusAlarm") &&
                    json.get("rsbusAlarm").isJsonObject())
            {
                JsonObject jsonObject = json.getAsJsonObject("rsbusAlarm");

                // LXRsbusAlarm catches its own parsing errors, so a malformed nested alarm never
                // reaches the catch below. It also unwraps one further "rsbusAlarm" key if the
                // inner object has one.
                rsbusAlarm = new LXRsbusAlarm(jsonObject);
            }
        }
        catch (Exception e)
        {
            System.out.println("rsbusAlarms: exception in JSON parsing" + e);
        }
    }

    /**
     * getId
     *
     * @return id
     */
    public Integer getId ()
    {
        return id;
    }

    /**
     * getRsbusAlarm
     *
     * @return LXRsbusAlarm
     */
    public LXRsbusAlarm getRsbusAlarm ()
    {
        return rsbusAlarm;
    }

    /**
     * initWithObject: copies every non-null field of obj into this instance
     *
     * @param obj
     */
    public void initWithObject (LXRsbusAlarms obj)
    {
        // obj's id overwrites this id only when it is non-null; obj must not be null.
        if (obj.id != null)
        {
            id = obj.id;
        }

        if (obj.rsbusAlarm != null)
        {
            // With no nested alarm yet, obj's instance is taken by reference, so later changes
            // made through either record are seen by both. Otherwise only obj's non-null alarm
            // fields are merged into the existing instance.
            if (rsbusAlarm == null)
            {
                rsbusAlarm = obj.rsbusAlarm;
            }
            else
            {
                rsbusAlarm.initWithObject(obj.rsbusAlarm);
            }
        }
    }

    /**
     * isSubset
     *
     * @param obj
     * @return boolean
     */
    public boolean isSubset (LXRsbusAlarms obj)
    {
        // True when this record's id, if set, equals obj's id, and this nested alarm, if set, is a
        // field subset of obj's nested alarm. Parts unset here are ignored.
        boolean isSubset = true;

        if (obj.id != null && id != null)
        {
            isSubset = obj.id.equals(id);
        }
        else if (id != null)
        {
            isSubset = false;
        }

        if (isSubset && obj.rsbusAlarm != null && rsbusAlarm != null)
        {
            // The direction matters: the receiver's alarm is tested against obj's, matching the
            // receiver-side meaning used for id.
            isSubset = rsbusAlarm.isSubset(obj.rsbusAlarm);
        }
        else if (rsbusAlarm != null)
        {
            isSubset = false;
        }

        return (isSubset);
    }

    /**
     * setId
     *
     * @param id
     */
    public void setId (Integer id)
    {
        this.id = id;
    }

    /**
     * setRsbusAlarm
     *
     * @param rsbusAlarm
     */
    public void setRsbusAlarm (LXRsbusAlarm rsbusAlarm)
    {
        this.rsbusAlarm = rsbusAlarm;
    }

    /**
     * toJson
     *
     * @return JsonObject
     */
    public JsonObject toJson ()
    {
        // The nested alarm is added through toJson, not toJsonStr, so it appears once under
        // "rsbusAlarm", as in {"id":2,"rsbusAlarm":{"count":1}}, which fromJson reads back.
        JsonObject json = new JsonObject();

        if (id != null)
        {
            json.addProperty("id", id);
        }

        if (rsbusAlarm != null)
        {
            json.add("rsbusAlarm", rsbusAlarm.toJson());
        }

        return (json);
    }

    /**
     * toJsonStr
     *
     * @return String
     */
    public String toJsonStr ()
    {
        JsonObject json = new JsonObject();
        // Produces {"rsbusAlarms":{...}}, the wrapped form that fromJson unwraps.
        json.add("rsbusAlarms", toJson());

        return (json.toString());
    }

    protected LXRsbusAlarm rsbusAlarm;
    protected Integer id;

    public static class LXRsbusAlarmsWrapper
    {
        /**
         * Stays null until fromJson, initWithObject or setRsbusAlarms assigns a list.
         */
        protected ArrayList<LXRsbusAlarms> rsbusAlarms;

        public LXRsbusAlarmsWrapper ()
        {
        }

        public LXRsbusAlarmsWrapper (JsonArray json)
        {
            fromJson(json);
        }

        /**
         * fromJson
         *
         * @param json
         */
        public void fromJson (JsonArray json)
        {

            // A null array leaves the current list unchanged; otherwise the list is replaced, not
            // merged. Each element must be a JSON object. A number, string or JSON-null element
            // makes the cast throw ClassCastException, which is caught, so the list keeps only the
            // entries before it.
            if (json != null)
            {
                try
                {
                    Iterator<JsonElement> iter = json.iterator();
                    JsonObject obj;

                    rsbusAlarms = new ArrayList<>();

                    while (iter.hasNext())
                    {
                        obj = (JsonObject) iter.next();

                        // Each element is parsed by the record constructor, so elements may be
                        // bare or wrapped under "rsbusAlarms".
                        rsbusAlarms.add(new LXRsbusAlarms(obj));
                    }
                }
                catch (Exception e)
                {
                    System.out.println("rsbusAlarms: exception in JSON parsing" + e);
                }
            }
        }

        /**
         * getRsbusAlarms
         *
         * @return ArrayList<LXRsbusAlarms>
         */
        public ArrayList<LXRsbusAlarms> getRsbusAlarms ()
        {
            return rsbusAlarms;
        }

        /**
         * initWithObject: merges entries with matching id, appends the others
         *
         * @param obj
         */
        public void initWithObject (LXRsbusAlarmsWrapper obj)
        {
            // Matches entries by id with a linear search. A match is merged field by field, and an
            // unmatched entry is appended as the same instance, not a copy. For example, this [id
            // 1, count 1] merged with obj [id 1, count 5; id 2] gives [id 1, count 5; id 2].
            if (obj.rsbusAlarms != null)
            {
                if (rsbusAlarms == null)
                {
                    rsbusAlarms = new ArrayList<>();
                }

                for (LXRsbusAlarms objSch : obj.rsbusAlarms)
                {
                    if (objSch != null)
                    {
                        boolean isAdd = true;

                        // Missing ids become 0 on obj's entries and on cached entries alike,
                        // changing both lists, so all entries without an id collapse into one
                        // record with id 0.
                        if (objSch.getId() == null)
                        {
                            objSch.setId(0);
                        }

                        for (LXRsbusAlarms cachedInst : rsbusAlarms)
                        {
                            if (cachedInst != null)
                            {
                                if (cachedInst.getId() == null)
                                {
                                    cachedInst.setId(0);
                                }

                                if (cachedInst.getId().equals(objSch.getId()))
                                {
                                    cachedInst.initWithObject(objSch);
                                    isAdd = false;

                                    break;
                                }
                            }
                        }

                        // Appended entries join the list being searched, so a later entry in obj
                        // with the same id merges into the one just added instead of being added
                        // twice.
                        if (isAdd)
                        {
                            rsbusAlarms.add(objSch);
                        }
                    }
                }
            }
        }

        /**
         * isSubset
         *
         * @param obj
         * @return boolean
         */
        public boolean isSubset (LXRsbusAlarmsWrapper obj)
        {
            // Returns true as soon as any cached entry is a subset of any entry in obj. Returns
            // false when either list is null or empty. Unlike the record-level check, this tests
            // whether at least one pair matches, not whether all entries do.
            boolean isSubset = false;

            // check for contents of rsbusAlarms
            if (rsbusAlarms != null && obj.rsbusAlarms != null)
            {
                for (LXRsbusAlarms cachedInst : rsbusAlarms)
                {
                    for (LXRsbusAlarms objSch : obj.rsbusAlarms)
                    {
                        isSubset = cachedInst.isSubset(objSch);

                        if (isSubset)
                        {
                            break;
                        }
                    }

                    if (isSubset)
                    {
                        break;
                    }
                }
            }

            return (isSubset);
        }

        /**
         * setRsbusAlarms
         *
         * @param rsbusAlarms
         */
        public void setRsbusAlarms (ArrayList<LXRsbusAlarms> rsbusAlarms)
        {
            this.rsbusAlarms = rsbusAlarms;
        }

        /**
         * toJson
         *
         * @return JsonArray
         */
        public JsonArray toJson ()
        {
            // Entries are written without their "rsbusAlarms" key, and a null list gives an empty
            // array.
            JsonArray json = new JsonArray();

            if (rsbusAlarms != null)
            {
                for (LXRsbusAlarms inst : rsbusAlarms)
                {
                    json.add(inst.toJson());
                }
            }

            return (json);
        }

        /**
         * toJsonStr
         *
         * @return String
         */
        public String toJsonStr ()
        {
            JsonObject json = new JsonObject();
            // The output is an object, {"rsbusAlarms":[...]}, while fromJson takes the array
            // itself. To read it back, pass the array stored under that key.
            json.add("rsbusAlarms", toJson());

            return (json.toString());
        }
    }
}
