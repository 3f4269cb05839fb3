/*
 * Holds the reminder status values as nullable fields that are filled from JSON, merged from
 * another instance, compared, and written back to JSON. fromJson accepts either the bare field
 * object or one wrapped under a "status" key. toJsonStr emits the wrapped form, so its output
 * parses back into the same values. A null field means the value was never received or set: toJson
 * skips it, initWithObject never copies it, and isSubset ignores it when it is null on this side.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * LXRemindersStatus.java
 * 
 * LXRemindersStatus is a data class for reminders status.
 * 
 */
public class LXRemindersStatus {

    /**
     * All five fields stay null until a matching primitive key is parsed or a setter runs; the
     * times are kept as the raw strings received, with no date parsing.
     */
    protected String reminderExpiredTime;
    protected String reminderSetTime;
    protected Integer reminderRemainingPct;
    protected Boolean reminderExpired;
    protected String reminderExpiryTime;
    
	// Default constructor.
    public LXRemindersStatus() {
	}

    // Constructor from received data.
    public LXRemindersStatus(JsonObject jobj) { fromJson(jobj); }

    // Parse JSON and copy to object.
    public void fromJson(JsonObject jobj) {
        // An exception stops parsing at the field that failed, e.g. "reminderRemainingPct":"abc"
        // makes getAsInt throw, so the fields after it keep their old values; a null jobj also
        // lands in the catch and is only printed.
        try {
            // Unwrapping lets the same method read both {"status":{...}} and the bare object.
            if (jobj.has("status") && jobj.get("status").isJsonObject()) {
                jobj = jobj.getAsJsonObject("status");
            }
            // A key that is absent, JSON null, an array or an object leaves its field untouched,
            // so a partial update keeps values from earlier calls.
            if (jobj.has("reminderExpiredTime")) {
                JsonElement el = jobj.get("reminderExpiredTime");
                if (el.isJsonPrimitive()) { reminderExpiredTime = el.getAsJsonPrimitive().getAsString(); }
            }
            if (jobj.has("reminderSetTime")) {
                JsonElement el = jobj.get("reminderSetTime");
                if (el.isJsonPrimitive()) { reminderSetTime = el.getAsJsonPrimitive().getAsString(); }
            }
            if (jobj.has("reminderRemainingPct")) {
                JsonElement el = jobj.get("reminderRemainingPct");
                if (el.isJsonPrimitive()) { reminderRemainingPct = el.getAsJsonPrimitive().getAsInt(); }
            }
            if (jobj.has("reminderExpired")) {
                JsonElement el = jobj.get("reminderExpired");
                // For a string primitive, Gson's getAsBoolean is true only for "true" in any case,
                // so "yes" becomes false rather than an error.
                if (el.isJsonPrimitive()) { reminderExpired = el.getAsJsonPrimitive().getAsBoolean(); }
            }
            if (jobj.has("reminderExpiryTime")) {
                JsonElement el = jobj.get("reminderExpiryTime");
                if (el.isJsonPrimitive()) { reminderExpiryTime = el.getAsJsonPrimitive().getAsString(); }
            }
        } catch(Exception e) { System.out.println("remindersStatus: exception in JSON parsing" + e); }
    }

    // Get methods.
    public Boolean getReminderExpired() {
        return reminderExpired;
    }
    public String getReminderExpiredTime() {
        return reminderExpiredTime;
    }
    public String getReminderExpiryTime() {
        return reminderExpiryTime;
    }
    public Integer getReminderRemainingPct() {
        return reminderRemainingPct;
    }
    public String getReminderSetTime() {
        return reminderSetTime;
    }

    // Initialize with data from a given object, such as one received in JSON data.
    public void initWithObject(LXRemindersStatus remindersStatus) {
        // Merges rather than replaces: only non-null values from the argument overwrite, so a null
        // in the argument never clears a value here. Example: this has pct 40 and set time "a",
        // the argument has only pct 55, and the result has pct 55 and set time "a".
        if (remindersStatus.reminderExpiredTime != null) { this.reminderExpiredTime = remindersStatus.reminderExpiredTime; }
        if (remindersStatus.reminderSetTime != null) { this.reminderSetTime = remindersStatus.reminderSetTime; }
        if (remindersStatus.reminderRemainingPct != null) { this.reminderRemainingPct = remindersStatus.reminderRemainingPct; }
        if (remindersStatus.reminderExpired != null) { this.reminderExpired = remindersStatus.reminderExpired; }
        if (remindersStatus.reminderExpiryTime != null) { this.reminderExpiryTime = remindersStatus.reminderExpiryTime; }
    }

    // Check if given remindersStatus has all the same data as this object.
    public boolean isSubset(LXRemindersStatus remindersStatus) {
        // Returns true when every field that is non-null here is also non-null and equal in the
        // argument; fields null here are ignored. Once ret is false the later checks can only set
        // it false again. Example: this has only reminderSetTime "a" and the argument has "a" plus
        // pct 50, giving true; if this also has pct 50 and the argument's pct is null, the result
        // is false.
        boolean ret = true;
        if (remindersStatus.reminderExpiredTime != null && this.reminderExpiredTime != null) { ret = remindersStatus.reminderExpiredTime.equals(this.reminderExpiredTime); } else if (this.reminderExpiredTime != null) { ret = false; }
        if (ret && remindersStatus.reminderSetTime != null && this.reminderSetTime != null) { ret = remindersStatus.reminderSetTime.equals(this.reminderSetTime); } else if (this.reminderSetTime != null) { ret = false; }
        if (ret && remindersStatus.reminderRemainingPct != null && this.reminderRemainingPct != null) { ret = remindersStatus.reminderRemainingPct.equals(this.reminderRemainingPct); } else if (this.reminderRemainingPct != null) { ret = false; }
        if (ret && remindersStatus.reminderExpired != null && this.reminderExpired != null) { ret = remindersStatus.reminderExpired.equals(this.reminderExpired); } else if (this.reminderExpired != null) { ret = false; }
        if (ret && remindersStatus.reminderExpiryTime != null && this.reminderExpiryTime != null) { ret = remindersStatus.reminderExpiryTime.equals(this.reminderExpiryTime); } else if (this.reminderExpiryTime != null) { ret = false; }
        return ret;
    }

    // Set methods.
    public void setReminderExpired(Boolean expired) { this.reminderExpired = expired; }
    public void setReminderExpiredTime(String expiredTime) { this.reminderExpiredTime = expiredTime; }
    public void setReminderExpiryTime(String expiryTime) { this.reminderExpiryTime = expiryTime; }
    public void setReminderRemainingPct(Integer remainingPct) { this.reminderRemainingPct = remainingPct; }
    public void setReminderSetTime(String setTime) { this.reminderSetTime = setTime; }


    // Create and return JsonObject from remindersStatus data.
    public JsonObject toJson() {
        // Null fields are left out rather than written as JSON null, so nothing set gives an empty
        // object.
        JsonObject remindersStatusObj = new JsonObject();

        if (reminderExpiredTime != null) { remindersStatusObj.addProperty("reminderExpiredTime", reminderExpiredTime); }
        if (reminderSetTime != null) { remindersStatusObj.addProperty("reminderSetTime", reminderSetTime); }
        if (reminderRemainingPct != null) { remindersStatusObj.addProperty("reminderRemainingPct", reminderRemainingPct); }
        if (reminderExpired != null) { remindersStatusObj.addProperty("reminderExpired", reminderExpired); }
        if (reminderExpiryTime != null) { remindersStatusObj.addProperty("reminderExpiryTime", reminderExpiryTime); }
        return remindersStatusObj;
    }

    // Create and return JSON string from remindersStatus data.
    public String toJsonStr() {
        // Wrapping under "status" gives the form fromJson unwraps.
        JsonObject jobj = new JsonObject();
        jobj.add("status", toJson());
        return jobj.toString();
    }

/* end of class LXRemindersStatus */
}
