/*
 * Holds four optional values (a configured flag, a reason, a reminder type and a timestamp string)
 * and moves them to and from Gson JSON. fromJson fills the fields from a bare object or from its
 * nested "pacInternal" member. toJson writes only the non-null fields, and toJsonStr wraps them
 * under "pacInternal", so that output parses back through fromJson. A null field means "not
 * present": initWithObject copies only non-null fields, and isSubset checks only the fields set
 * here.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXPacInternal {

	protected Boolean isConfigured;
    protected LXPacInternal.LXReason reason;
    protected LXPacInternal.LXReminderType reminderType;
    protected String timestamp;

	public LXPacInternal()
	{
		
	}

	public LXPacInternal(JsonObject object)
    {
        fromJson(object);
    }

	public void fromJson(JsonObject object)
	{
		try {
            JsonObject jsonObj = object;
            // Accepts either the wrapped form {"pacInternal":{...}} or the bare field object; if
            // "pacInternal" exists but is not an object, the outer object's own keys are read.
            if (jsonObj.has("pacInternal") && jsonObj.get("pacInternal").isJsonObject())
            {
                jsonObj = jsonObj.getAsJsonObject("pacInternal");
            }

            // A key that is missing or not a primitive, including JSON null, leaves the field as
            // it was, so calling fromJson again merges into earlier values.
            if (jsonObj.has("timestamp")) {
                JsonElement el = jsonObj.get("timestamp");
                if (el.isJsonPrimitive()) {
                    timestamp = (el.getAsJsonPrimitive()).getAsString();
                }
            }
        if (jsonObj.has("reason")) {
            JsonElement el = jsonObj.get("reason");
            if (el.isJsonPrimitive()) {
                // An unknown reason string makes fromString return null, which clears any reason
                // set earlier.
                reason = LXPacInternal.LXReason.fromString((el.getAsJsonPrimitive()).getAsString());
            }//assume this is a string
        }
        if (jsonObj.has("isConfigured")) {
            JsonElement el = jsonObj.get("isConfigured");
            if (el.isJsonPrimitive()) {
                isConfigured = (el.getAsJsonPrimitive()).getAsBoolean();
            }
        }
        if (jsonObj.has("reminderType")) {
            JsonElement el = jsonObj.get("reminderType");
            if (el.isJsonPrimitive()) {
                reminderType = LXPacInternal.LXReminderType.fromString((el.getAsJsonPrimitive()).getAsString());
            }//assume this is a string
        }
    }
    catch(Exception e) {
        // Any exception is only printed, including the NullPointerException from a null argument,
        // and fields parsed before the failure keep their new values.
        System.out.println("pacInternal: exception in JSON parsing" + e);
    }
}

	public Boolean getIsConfigured()
	{
		return isConfigured;
	}

	public LXPacInternal.LXReason getReason()
	{
		return reason;
	}

	public LXPacInternal.LXReminderType getReminderType()
	{
		return reminderType;
	}

	public String getTimestamp()
	{
		return timestamp;
	}

	public void initWithObject(LXPacInternal other)
	{
		// Only non-null fields of other overwrite this one, so a sparse update such as
		// {reason=none} changes reason and leaves timestamp alone; other itself must not be null.
		if (other.timestamp != null)
			timestamp = other.timestamp;
		if (other.reason != null)
			reason = other.reason;
		if (other.isConfigured != null)
			isConfigured = other.isConfigured;
		if (other.reminderType != null)
			reminderType = other.reminderType;
	}

	public boolean isSubset(LXPacInternal other)
	{
        // True when each field set here is also set in other with an equal value; fields null here
        // are ignored. Example: this {reason=none} against other {reason=none, timestamp="t"}
        // gives true, while the reverse gives false because timestamp is set here but null in
        // other. Once ret is false, the else branches keep it false.
        boolean ret = true;
		if ((other.timestamp != null) && (timestamp != null))
		{
			ret = other.timestamp.equals(timestamp);
		} else if (timestamp != null) {
            ret = false;
        }
		if (ret && (other.reason != null) && (reason != null))
		{
			ret = other.reason.equals(reason);
		} else if (reason != null) {
            ret = false;
        }
		if (ret && (other.isConfigured != null) && (isConfigured != null))
		{
			ret = other.isConfigured.equals(isConfigured);
		} else if (isConfigured != null) {
            ret = false;
        }
		if (ret && (other.reminderType != null) && (reminderType != null))
		{
			ret = other.reminderType.equals(reminderType);
		} else if (reminderType != null) {
            ret = false;
        }
		return ret;
	}

	public void setIsConfigured(Boolean value)
	{
		isConfigured = value;
	}

	public void setReason(LXPacInternal.LXReason value)
	{
		reason = value;
	}

	public void setReminderType(LXPacInternal.LXReminderType value)
	{
		reminderType = value;
	}

	public void setTimestamp(String value)
	{
		timestamp = value;
	}

	public JsonObject toJson()
	{
		JsonObject json = new JsonObject();
		if (null != timestamp)
			json.addProperty("timestamp", timestamp);

		// Enums are written through toString, which gives their wire string, and fromString maps
		// that string back.
		if (null != reason)
			json.addProperty("reason", reason.toString());
		if (isConfigured != null) {
            json.addProperty("isConfigured", isConfigured);
        }
		if (null != reminderType)
			json.addProperty("reminderType", reminderType.toString());

		return json;
	}

	public String toJsonStr()
	{
		JsonObject json = new JsonObject();
		json.add("pacInternal", this.toJson());
		return json.toString();
	}

	public enum LXReason {
	   REASONFILTERRESET("filterReset"), REASONPURIFIERRESET("purifierReset"),
	   REASONPUREAIRRESET("pureAirReset"), REASONPACIDENTIFIED("pacIdentified"),
	   REASONNONE("none"), REASONERROR("error");

	   protected String strValue;

	   private LXReason(String str) {
	      this.strValue = str;
	   }

	   /**
	    * Matching is exact and case-sensitive against the wire strings; null or unmatched text
	    * returns null, not REASONERROR.
	    */
	   public static LXReason fromString(String str) {
	      if(str != null) {
	         LXReason[] reasons;
	         int count = (reasons = values()).length;

	         for(int i = 0; i < count; ++i) {
	            LXReason reason = reasons[i];
	            if(str.equals(reason.strValue)) {
	               return reason;
	            }
	         }
	      }

	      return null;
	   }

	   public static String getString(LXReason reason) {
	      return reason != null?reason.strValue:null;
	   }

	   public String toString() {
	      return this.strValue;
	   }
	}

	public enum LXReminderType {
	   REMINDERTYPECALENDARTIME("calendartime"), REMINDERTYPERUNTIME("runtime"),
	   REMINDERTYPESENSORBASED("sensor-based"), REMINDERTYPEDISABLED("disabled"),
	   REMINDERTYPEERROR("error");

	   protected String strValue;

	   private LXReminderType(String str) {
	      this.strValue = str;
	   }

	   /**
	    * Uses the same exact lookup, so "sensor-based" gives REMINDERTYPESENSORBASED while
	    * "Sensor-based" gives null.
	    */
	   public static LXReminderType fromString(String str) {
	      if(str != null) {
	         LXReminderType[] types;
	         int count = (types = values()).length;

	         for(int i = 0; i < count; ++i) {
	            LXReminderType type = types[i];
	            if(str.equals(type.strValue)) {
	               return type;
	            }
	         }
	      }

	      return null;
	   }

	   public static String getString(LXReminderType type) {
	      return type != null?type.strValue:null;
	   }

	   public String toString() {
	      return this.strValue;
	   }
	}
}
