/*
 * Holds one alarm record as nullable fields and converts it to and from Gson JSON objects, with
 * four nested enums that map each allowed wire string to a constant. fromJson fills fields from an
 * object that may be bare or wrapped under an "rsbusAlarm" key. toJson writes back only the
 * non-null fields using the same keys and enum strings, and toJsonStr adds the wrapper key so that
 * fromJson can read its output again. initWithObject merges another instance into this one field
 * by field, and isSubset tests whether every field set here is set to an equal value in another
 * instance. In the merge, comparison and serialisation methods, a null field means "not provided".
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * LXRsbusAlarm.java
 */
public class LXRsbusAlarm
{
    /**
     * Each enum below follows one pattern: a constant per wire string, a string lookup, a
     * null-safe reverse lookup, and a toString returning the wire string that toJson writes.
     */
    public enum LXPriority
    {
        /**
         * The wire text is lowercase and matched exactly, so "Critical" from the JSON would not
         * match "critical".
         */
        PRIORITYNORMAL ("normal"), PRIORITYMINOR ("minor"), PRIORITYMODERATE ("moderate"), PRIORITYCRITICAL ("critical"), PRIORITYERROR ("error");

        private LXPriority (String str)
        {
            strValue = str;
        }

        /**
         * Scans values() in declaration order with case-sensitive equals. A null or unmatched
         * string returns null, not PRIORITYERROR, so callers must handle null as well as the error
         * constant.
         */
        public static LXPriority fromString (String str)
        {
            if (str != null)
            {
                for (LXPriority enumInst : LXPriority.values ())
                {
                    if (str.equals (enumInst.strValue))
                    {
                        return enumInst;
                    }
                }
            }

            return null;
        }

        /**
         * Inverse of fromString: null gives null, and PRIORITYMINOR gives "minor".
         */
        public static String getString (LXPriority enumVal)
        {
            return ((enumVal != null) ? enumVal.strValue : null);
        }

        /**
         * toJson relies on this returning the wire text rather than the constant name, so written
         * JSON parses back through fromString.
         */
        @Override
        public String toString ()
        {
            return strValue;
        }

        /**
         * Set only by the constructor, and the only value fromString compares against.
         */
        protected String strValue;
    }

    public enum LXOptionalFieldEncoding
    {
        /**
         * There are 17 constants: nine named encodings, seven rfu_N entries and one error entry,
         * each matched only by its exact lowercase text.
         */
        OPTIONALFIELDENCODINGNO_DATA ("no_data"), OPTIONALFIELDENCODINGTARGET_ET ("target_et"), OPTIONALFIELDENCODINGV_U16Q4 ("v_u16q4"), OPTIONALFIELDENCODINGV_U16Q8 ("v_u16q8"), OPTIONALFIELDENCODINGF_U16Q4 ("f_u16q4"), OPTIONALFIELDENCODINGF_U16Q8 ("f_u16q8"), OPTIONALFIELDENCODINGF_16Q4 ("f_16q4"), OPTIONALFIELDENCODINGF_16Q8 ("f_16q8"), OPTIONALFIELDENCODINGH_RH8Q1 ("h_rh8q1"), OPTIONALFIELDENCODINGRFU_9 ("rfu_9"), OPTIONALFIELDENCODINGRFU_10 ("rfu_10"), OPTIONALFIELDENCODINGRFU_11 ("rfu_11"), OPTIONALFIELDENCODINGRFU_12 ("rfu_12"), OPTIONALFIELDENCODINGRFU_13 ("rfu_13"), OPTIONALFIELDENCODINGRFU_14 ("rfu_14"), OPTIONALFIELDENCODINGRFU_15 ("rfu_15"), OPTIONALFIELDENCODINGERROR ("error");

        private LXOptionalFieldEncoding (String str)
        {
            strValue = str;
        }

        /**
         * Same rule as LXPriority.fromString: an exact match, otherwise null.
         */
        public static LXOptionalFieldEncoding fromString (String str)
        {
            if (str != null)
            {
                for (LXOptionalFieldEncoding enumInst : LXOptionalFieldEncoding.values ())
                {
                    if (str.equals (enumInst.strValue))
                    {
                        return enumInst;
                    }
                }
            }

            return null;
        }

        public static String getString (LXOptionalFieldEncoding enumVal)
        {
            return ((enumVal != null) ? enumVal.strValue : null);
        }

        /**
         * Returns the wire text used by toJson, not the constant name.
         */
        @Override
        public String toString ()
        {
            return strValue;
        }

        protected String strValue;
    }

    public enum LXClearedBy
    {
        /**
         * Some constant names differ from their wire text, so match on the strings in parentheses
         * and not on the names.
         */
        CLEAREDBYSTILL_ACTIVE ("still_active"), CLEAREDBYHARD_RESET ("hard_reset"), CLEAREDBYSOFT_RESET ("soft_reset"), CLEAREDBYUSER ("user"), CLEAREDBYINSTALLER ("installer"), CLEAREDBYLENNOX ("cynebex"), CLEAREDBYSPECIAL ("special"), CLEAREDBYDEVICE ("device"), CLEAREDBYERROR ("error");

        private LXClearedBy (String str)
        {
            strValue = str;
        }

        /**
         * An exact case-sensitive match, otherwise null; a null input also gives null.
         */
        public static LXClearedBy fromString (String str)
        {
            if (str != null)
            {
                for (LXClearedBy enumInst : LXClearedBy.values ())
                {
                    if (str.equals (enumInst.strValue))
                    {
                        return enumInst;
                    }
                }
            }

            return null;
        }

        public static String getString (LXClearedBy enumVal)
        {
            return ((enumVal != null) ? enumVal.strValue : null);
        }

        @Override
        public String toString ()
        {
            return strValue;
        }

        protected String strValue;
    }

    public enum LXClearableBy
    {
        /**
         * "unknown" is an ordinary wire value here. An unrecognised string still yields null from
         * fromString, not CLEARABLEBYUNKNOWN.
         */
        CLEARABLEBYUNKNOWN ("unknown"), CLEARABLEBYNO ("no"), CLEARABLEBYUSER ("user"), CLEARABLEBYDEALER ("dealer"), CLEARABLEBYBOTH ("both"), CLEARABLEBYERROR ("error");

        private LXClearableBy (String str)
        {
            strValue = str;
        }

        /**
         * Same lookup rule as the other enums: an exact match, otherwise null.
         */
        public static LXClearableBy fromString (String str)
        {
            if (str != null)
            {
                for (LXClearableBy enumInst : LXClearableBy.values ())
                {
                    if (str.equals (enumInst.strValue))
                    {
                        return enumInst;
                    }
                }
            }

            return null;
        }

        public static String getString (LXClearableBy enumVal)
        {
            return ((enumVal != null) ? enumVal.strValue : null);
        }

        @Override
        public String toString ()
        {
            return strValue;
        }

        protected String strValue;
    }


    /**
     * Leaves every field null, so toJson gives {} and isSubset returns true against any instance.
     */
    public LXRsbusAlarm ()
    {
    }

    /**
     * Parses at once. A malformed object leaves set only the fields read before the failure, and
     * no exception reaches the caller.
     */
    public LXRsbusAlarm (JsonObject json)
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
        // Each key is read only when present and primitive, so missing keys and object, array or
        // JSON-null values leave the current field untouched. Calling this on a filled instance
        // therefore updates only the keys present. All parsing runs inside one try: a null json,
        // or a non-numeric string under an integer key, stops reading of the remaining keys.
        try
        {
            // Accepts both the wrapped form from toJsonStr, {"rsbusAlarm":{...}}, and the bare
            // object from toJson.
            if (json.has("rsbusAlarm") &&
                    json.get("rsbusAlarm").isJsonObject())
            {
                json = json.getAsJsonObject("rsbusAlarm");
            }

            // Keys are read in this fixed order. An exception at one key leaves every earlier key
            // applied and every later key unread; for example, "count":"abc" stops parsing before
            // timeClear.
            if (json.has("count"))
            {
                JsonElement jsonEl = json.get("count");

                if (jsonEl.isJsonPrimitive())
                {
                    // getAsInt parses a numeric string such as "5" to 5. A string like "abc" or a
                    // boolean throws NumberFormatException, which the catch below absorbs.
                    count = jsonEl.getAsJsonPrimitive().getAsInt();
                }
            }

            if (json.has("timeClear"))
            {
                JsonElement jsonEl = json.get("timeClear");

                if (jsonEl.isJsonPrimitive())
                {
                    // getAsString also accepts a numeric primitive and stores its text, so a time
                    // sent as a number is kept as its digits.
                    timeClear = jsonEl.getAsJsonPrimitive().getAsString();
                }
            }

            if (json.has("affectedServices"))
            {
                JsonElement jsonEl = json.get("affectedServices");

                if (jsonEl.isJsonPrimitive())
                {
                    affectedServices = jsonEl.getAsJsonPrimitive().getAsInt();
                }
            }

            if (json.has("timeLast"))
            {
                JsonElement jsonEl = json.get("timeLast");

                if (jsonEl.isJsonPrimitive())
                {
                    timeLast = jsonEl.getAsJsonPrimitive().getAsString();
                }
            }

            // Unlike the other keys, an unrecognised string here still assigns: fromString returns
            // null and overwrites any earlier value with null.
            if (json.has("optionalFieldEncoding") &&
                    json.get("optionalFieldEncoding").isJsonPrimitive())
            {
                optionalFieldEncoding = LXOptionalFieldEncoding.fromString(json.get("optionalFieldEncoding").getAsString());
            }

            if (json.has("equipmentType"))
            {
                JsonElement jsonEl = json.get("equipmentType");

                if (jsonEl.isJsonPrimitive())
                {
                    equipmentType = jsonEl.getAsJsonPrimitive().getAsInt();
                }
            }

            // Same null-on-unknown rule as optionalFieldEncoding: for example,
            // "clearableBy":"admin" sets clearableBy to null.
            if (json.has("clearableBy") &&
                    json.get("clearableBy").isJsonPrimitive())
            {
                clearableBy = LXClearableBy.fromString(json.get("clearableBy").getAsString());
            }

            if (json.has("priority") &&
                    json.get("priority").isJsonPrimitive())
            {
                priority = LXPriority.fromString(json.get("priority").getAsString());
            }

            // An unrecognised clearedBy string likewise replaces the current value with null
            // rather than being skipped.
            if (json.has("clearedBy") &&
                    json.get("clearedBy").isJsonPrimitive())
            {
                clearedBy = LXClearedBy.fromString(json.get("clearedBy").getAsString());
            }

            if (json.has("timeFirst"))
            {
                JsonElement jsonEl = json.get("timeFirst");

                if (jsonEl.isJsonPrimitive())
                {
                    timeFirst = jsonEl.getAsJsonPrimitive().getAsString();
                }
            }

            if (json.has("umid"))
            {
                JsonElement jsonEl = json.get("umid");

                if (jsonEl.isJsonPrimitive())
                {
                    umid = jsonEl.getAsJsonPrimitive().getAsInt();
                }
            }

            if (json.has("aid"))
            {
                JsonElement jsonEl = json.get("aid");

                if (jsonEl.isJsonPrimitive())
                {
                    aid = jsonEl.getAsJsonPrimitive().getAsInt();
                }
            }

            if (json.has("optionalAlarmData"))
            {
                JsonElement jsonEl = json.get("optionalAlarmData");

                if (jsonEl.isJsonPrimitive())
                {
                    optionalAlarmData = jsonEl.getAsJsonPrimitive().getAsInt();
                }
            }
        }
        catch (Exception e)
        {
            // The exception is only printed to standard output. The caller gets no signal and
            // keeps a partially filled instance.
            System.out.println("rsbusAlarm: exception in JSON parsing" + e);
        }
    }

    /**
     * getAffectedServices
     *
     * @return affectedServices
     */
    public Integer getAffectedServices ()
    {
        // Getters return the stored reference directly; null means the key was absent, not
        // primitive or not parsed.
        return affectedServices;
    }

    /**
     * getAid
     *
     * @return aid
     */
    public Integer getAid ()
    {
        return aid;
    }

    /**
     * getClearableBy
     *
     * @return clearableBy
     */
    public LXClearableBy getClearableBy ()
    {
        return clearableBy;
    }

    /**
     * getClearedBy
     *
     * @return clearedBy
     */
    public LXClearedBy getClearedBy ()
    {
        return clearedBy;
    }

    /**
     * getCount
     *
     * @return count
     */
    public Integer getCount ()
    {
        return count;
    }

    /**
     * getEquipmentType
     *
     * @return equipmentType
     */
    public Integer getEquipmentType ()
    {
        return equipmentType;
    }

    /**
     * getOptionalAlarmData
     *
     * @return optionalAlarmData
     */
    public Integer getOptionalAlarmData ()
    {
        return optionalAlarmData;
    }

    /**
     * getOptionalFieldEncoding
     *
     * @return optionalFieldEncoding
     */
    public LXOptionalFieldEncoding getOptionalFieldEncoding ()
    {
        return optionalFieldEncoding;
    }

    /**
     * getPriority
     *
     * @return priority
     */
    public LXPriority getPriority ()
    {
        return priority;
    }

    /**
     * getTimeClear
     *
     * @return timeClear
     */
    public String getTimeClear ()
    {
        return timeClear;
    }

    /**
     * getTimeFirst
     *
     * @return timeFirst
     */
    public String getTimeFirst ()
    {
        return timeFirst;
    }

    /**
     * getTimeLast
     *
     * @return timeLast
     */
    public String getTimeLast ()
    {
        return timeLast;
    }

    /**
     * getUmid
     *
     * @return umid
     */
    public Integer getUmid ()
    {
        return umid;
    }

    /**
     * initWithObject: copies every non-null field of obj into this instance
     *
     * @param obj
     */
    public void initWithObject (LXRsbusAlarm obj)
    {
        // Because null fields of obj are skipped, obj can never clear a value here; only a setter
        // with null does that. For example, this {count=1, aid=4} merged with obj {count=2}
        // becomes {count=2, aid=4}. obj must not be null, or the first field access throws
        // NullPointerException.
        if (obj.count != null)
        {
            count = obj.count;
        }

        if (obj.timeClear != null)
        {
            timeClear = obj.timeClear;
        }

        if (obj.affectedServices != null)
        {
            affectedServices = obj.affectedServices;
        }

        if (obj.timeLast != null)
        {
            timeLast = obj.timeLast;
        }

        if (obj.optionalFieldEncoding != null)
        {
            optionalFieldEncoding = obj.optionalFieldEncoding;
        }

        if (obj.equipmentType != null)
        {
            equipmentType = obj.equipmentType;
        }

        if (obj.clearableBy != null)
        {
            clearableBy = obj.clearableBy;
        }

        if (obj.priority != null)
        {
            priority = obj.priority;
        }

        if (obj.clearedBy != null)
        {
            clearedBy = obj.clearedBy;
        }

        if (obj.timeFirst != null)
        {
            timeFirst = obj.timeFirst;
        }

        if (obj.umid != null)
        {
            umid = obj.umid;
        }

        if (obj.aid != null)
        {
            aid = obj.aid;
        }

        if (obj.optionalAlarmData != null)
        {
            optionalAlarmData = obj.optionalAlarmData;
        }
    }

    /**
     * isSubset
     *
     * @param obj
     * @return boolean
     */
    public boolean isSubset (LXRsbusAlarm obj)
    {
        // Returns true when every field that is non-null in this instance is also non-null and
        // equal in obj. Fields that are null here are ignored, and obj may have extra fields. For
        // example, this {count=2} against obj {count=2, aid=7} gives true, but swapping them gives
        // false because aid=7 meets null.
        boolean isSubset = true;

        // The first test needs no isSubset guard because the flag is still true. Each later test
        // checks the flag first, and its else branch only ever sets false, so once false the
        // result stays false.
        if (obj.count != null && count != null)
        {
            isSubset = obj.count.equals(count);
        }
        else if (count != null)
        {
            isSubset = false;
        }

        if (isSubset && obj.timeClear != null && timeClear != null)
        {
            isSubset = obj.timeClear.equals(timeClear);
        }
        else if (timeClear != null)
        {
            isSubset = false;
        }

        if (isSubset && obj.affectedServices != null && affectedServices != null)
        {
            isSubset = obj.affectedServices.equals(affectedServices);
        }
        else if (affectedServices != null)
        {
            isSubset = false;
        }

        if (isSubset && obj.timeLast != null && timeLast != null)
        {
            isSubset = obj.timeLast.equals(timeLast);
        }
        else if (timeLast != null)
        {
            isSubset = false;
        }

        if (isSubset && obj.optionalFieldEncoding != null && optionalFieldEncoding != null)
        {
            // Enum constants and the boxed Integer and String values are compared with equals, so
            // two distinct Integer objects holding 300 still match.
            isSubset = obj.optionalFieldEncoding.equals(optionalFieldEncoding);
        }
        else if (optionalFieldEncoding != null)
        {
            isSubset = false;
        }

        if (isSubset && obj.equipmentType != null && equipmentType != null)
        {
            isSubset = obj.equipmentType.equals(equipmentType);
        }
        else if (equipmentType != null)
        {
            isSubset = false;
        }

        if (isSubset && obj.clearableBy != null && clearableBy != null)
        {
            isSubset = obj.clearableBy.equals(clearableBy);
        }
        else if (clearableBy != null)
        {
            isSubset = false;
        }

        if (isSubset && obj.priority != null && priority != null)
        {
            isSubset = obj.priority.equals(priority);
        }
        else if (priority != null)
        {
            isSubset = false;
        }

        if (isSubset && obj.clearedBy != null && clearedBy != null)
        {
            isSubset = obj.clearedBy.equals(clearedBy);
        }
        else if (clearedBy != null)
        {
            isSubset = false;
        }

        if (isSubset && obj.timeFirst != null && timeFirst != null)
        {
            isSubset = obj.timeFirst.equals(timeFirst);
        }
        else if (timeFirst != null)
        {
            isSubset = false;
        }

        if (isSubset && obj.umid != null && umid != null)
        {
            isSubset = obj.umid.equals(umid);
        }
        else if (umid != null)
        {
            isSubset = false;
        }

        if (isSubset && obj.aid != null && aid != null)
        {
            isSubset = obj.aid.equals(aid);
        }
        else if (aid != null)
        {
            isSubset = false;
        }

        if (isSubset && obj.optionalAlarmData != null && optionalAlarmData != null)
        {
            isSubset = obj.optionalAlarmData.equals(optionalAlarmData);
        }
        else if (optionalAlarmData != null)
        {
            isSubset = false;
        }

        return (isSubset);
    }

    /**
     * setAffectedServices
     *
     * @param affectedServices
     */
    public void setAffectedServices (Integer affectedServices)
    {
        // Setters assign exactly what they are given, including null. initWithObject never writes
        // null, and fromJson writes null only for unrecognised enum strings.
        this.affectedServices = affectedServices;
    }

    /**
     * setAid
     *
     * @param aid
     */
    public void setAid (Integer aid)
    {
        this.aid = aid;
    }

    /**
     * setClearableBy
     *
     * @param clearableBy
     */
    public void setClearableBy (LXClearableBy clearableBy)
    {
        this.clearableBy = clearableBy;
    }

    /**
     * setClearedBy
     *
     * @param clearedBy
     */
    public void setClearedBy (LXClearedBy clearedBy)
    {
        this.clearedBy = clearedBy;
    }

    /**
     * setCount
     *
     * @param count
     */
    public void setCount (Integer count)
    {
        this.count = count;
    }

    /**
     * setEquipmentType
     *
     * @param equipmentType
     */
    public void setEquipmentType (Integer equipmentType)
    {
        this.equipmentType = equipmentType;
    }

    /**
     * setOptionalAlarmData
     *
     * @param optionalAlarmData
     */
    public void setOptionalAlarmData (Integer optionalAlarmData)
    {
        this.optionalAlarmData = optionalAlarmData;
    }

    /**
     * setOptionalFieldEncoding
     *
     * @param optionalFieldEncoding
     */
    public void setOptionalFieldEncoding (LXOptionalFieldEncoding optionalFieldEncoding)
    {
        this.optionalFieldEncoding = optionalFieldEncoding;
    }

    /**
     * setPriority
     *
     * @param priority
     */
    public void setPriority (LXPriority priority)
    {
        this.priority = priority;
    }

    /**
     * setTimeClear
     *
     * @param timeClear
     */
    public void setTimeClear (String timeClear)
    {
        this.timeClear = timeClear;
    }

    /**
     * setTimeFirst
     *
     * @param timeFirst
     */
    public void setTimeFirst (String timeFirst)
    {
        this.timeFirst = timeFirst;
    }

    /**
     * setTimeLast
     *
     * @param timeLast
     */
    public void setTimeLast (String timeLast)
    {
        this.timeLast = timeLast;
    }

    /**
     * setUmid
     *
     * @param umid
     */
    public void setUmid (Integer umid)
    {
        this.umid = umid;
    }

    /**
     * toJson
     *
     * @return JsonObject
     */
    public JsonObject toJson ()
    {
        // Null fields are omitted rather than written as JSON null, and enums are written as their
        // wire text, so fromJson on the result restores the same non-null values.
        JsonObject json = new JsonObject();

        if (count != null)
        {
            json.addProperty("count", count);
        }

        if (timeClear != null)
        {
            json.addProperty("timeClear", timeClear);
        }

        if (affectedServices != null)
        {
            json.addProperty("affectedServices", affectedServices);
        }

        if (timeLast != null)
        {
            json.addProperty("timeLast", timeLast);
        }

        if (optionalFieldEncoding != null)
        {
            // toString gives the lowercase wire text, for example "v_u16q4", not the constant
            // name.
            json.addProperty("optionalFieldEncoding", optionalFieldEncoding.toString());
        }

        if (equipmentType != null)
        {
            json.addProperty("equipmentType", equipmentType);
        }

        if (clearableBy != null)
        {
            json.addProperty("clearableBy", clearableBy.toString());
        }

        if (priority != null)
        {
            json.addProperty("priority", priority.toString());
        }

        if (clearedBy != null)
        {
            json.addProperty("clearedBy", clearedBy.toString());
        }

        if (timeFirst != null)
        {
            json.addProperty("timeFirst", timeFirst);
        }

        if (umid != null)
        {
            json.addProperty("umid", umid);
        }

        if (aid != null)
        {
            json.addProperty("aid", aid);
        }

        if (optionalAlarmData != null)
        {
            json.addProperty("optionalAlarmData", optionalAlarmData);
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
        // Wraps the object so that count=3 serialises as {"rsbusAlarm":{"count":3}}, the form
        // fromJson unwraps.
        JsonObject json = new JsonObject();
        json.add("rsbusAlarm", toJson());

        return (json.toString());
    }


    /**
     * Every field starts null, and null means absent: toJson omits it, initWithObject skips it,
     * and isSubset ignores it on the receiver.
     */
    protected Integer affectedServices;
    protected Integer aid;
    protected LXClearableBy clearableBy;
    protected LXClearedBy clearedBy;
    protected Integer count;
    protected Integer equipmentType;
    protected Integer optionalAlarmData;
    protected LXOptionalFieldEncoding optionalFieldEncoding;
    protected LXPriority priority;
    protected String timeClear;
    protected String timeFirst;
    protected String timeLast;
    protected Integer umid;
}
