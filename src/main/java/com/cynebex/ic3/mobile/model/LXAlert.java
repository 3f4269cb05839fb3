/*
 * Holds one alert record and its JSON form. Every field is a nullable box where null means the
 * value was never given, and four nested enums map fixed wire strings to constants. fromJson reads
 * a JSON object into the fields, and the object may be wrapped under an "alert" key. toJson writes
 * back only the non-null fields, and toJsonStr adds the "alert" wrapper that fromJson strips, so
 * the two round-trip. initWithObject merges another alert's non-null fields into this one,
 * isSubset checks that every field set here appears with an equal value in another alert, and no
 * method resets fields, so values build up across calls.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXAlert
{
		
	/**
	 * Each constant carries the exact string used in JSON, and toString returns that string
	 * instead of the constant name, so PRIORITYCRITICAL prints as critical.
	 */
	public enum LXPriority
	{
		PRIORITYMINOR("minor"),
		PRIORITYMODERATE("moderate"),
		PRIORITYCRITICAL("critical"),
		PRIORITYWARNING("warning"),
		PRIORITYINFO("info"),
		PRIORITYERROR("error");

		protected String strValue;

		private LXPriority(String strValue)
		{
			this.strValue = strValue;
		}

		/**
		 * Searches values() in order using case-sensitive equals. A null input or an unknown
		 * string such as "Critical" returns null rather than throwing, so callers must handle
		 * null.
		 */
		public static LXPriority fromString(String strValue)
		{
			if (strValue != null)
			{
				for (LXPriority enumValue : LXPriority.values())
				{
					if (strValue.equals(enumValue.strValue))
						return enumValue;
				}
			}
			return null;
		}

		/**
		 * Null-safe form of toString: a null constant yields null instead of a
		 * NullPointerException.
		 */
		public static String getString(LXPriority enumValue)
		{
			return (enumValue != null ? enumValue.strValue : null);
		}

		public String toString()
		{
			return strValue;
		}
	}

	/**
	 * Follows the same string mapping and null rules as LXPriority, for the action field.
	 */
	public enum LXAction
	{
		ACTIONSET("set"),
		ACTIONCLEAR("clear"),
		ACTIONERROR("error");

		protected String strValue;

		private LXAction(String strValue)
		{
			this.strValue = strValue;
		}

		public static LXAction fromString(String strValue)
		{
			if (strValue != null)
			{
				for (LXAction enumValue : LXAction.values())
				{
					if (strValue.equals(enumValue.strValue))
						return enumValue;
				}
			}
			return null;
		}

		public static String getString(LXAction enumValue)
		{
			return (enumValue != null ? enumValue.strValue : null);
		}

		public String toString()
		{
			return strValue;
		}
	}

	/**
	 * Follows the same mapping rules. Matching is case-sensitive, so incoming JSON must spell
	 * hardReset and softReset with this exact camel case.
	 */
	public enum LXClearedBy
	{
		CLEAREDBYACTIVE("active"),
		CLEAREDBYHARDRESET("hardReset"),
		CLEAREDBYSOFTRESET("softReset"),
		CLEAREDBYUSER("user"),
		CLEAREDBYINSTALLER("installer"),
		CLEAREDBYLENNOX("cynebex"),
		CLEAREDBYSPECIAL("special"),
		CLEAREDBYDEVICE("device"),
		CLEAREDBYERROR("error");

		protected String strValue;

		private LXClearedBy(String strValue)
		{
			this.strValue = strValue;
		}

		public static LXClearedBy fromString(String strValue)
		{
			if (strValue != null)
			{
				for (LXClearedBy enumValue : LXClearedBy.values())
				{
					if (strValue.equals(enumValue.strValue))
						return enumValue;
				}
			}
			return null;
		}

		public static String getString(LXClearedBy enumValue)
		{
			return (enumValue != null ? enumValue.strValue : null);
		}

		public String toString()
		{
			return strValue;
		}
	}

	/**
	 * Follows the same mapping rules. The constant whose wire string is the text "null" is an
	 * ordinary value, distinct from the Java null that fromString returns for unknown input.
	 */
	public enum LXOptionalfieldType
	{
		OPTIONALFIELDTYPENULL("null"),
		OPTIONALFIELDTYPEEQUIPMENTTYPE("equipmentType"),
		OPTIONALFIELDTYPEVOLTAGE("voltage"),
		OPTIONALFIELDTYPETEMPERATURE("temperature"),
		OPTIONALFIELDTYPEHUMIDITY("humidity"),
		OPTIONALFIELDTYPEERROR("error");

		protected String strValue;

		private LXOptionalfieldType(String strValue)
		{
			this.strValue = strValue;
		}

		public static LXOptionalfieldType fromString(String strValue)
		{
			if (strValue != null)
			{
				for (LXOptionalfieldType enumValue : LXOptionalfieldType.values())
				{
					if (strValue.equals(enumValue.strValue))
						return enumValue;
				}
			}
			return null;
		}

		public static String getString(LXOptionalfieldType enumValue)
		{
			return (enumValue != null ? enumValue.strValue : null);
		}

		public String toString()
		{
			return strValue;
		}
	}

	/**
	 * All fields are boxed so that null can mean absent. toJson omits null fields, and isSubset
	 * does not check fields that are null on this side.
	 */
	protected Integer userMessageID;
	/**
	 * Timestamps are kept as the raw JSON strings and are never parsed here.
	 */
	protected String timestampClear;
	protected Integer code;
	protected Boolean notifyDealer;
	protected String userMessage;
	protected Boolean isStillActive;
	protected String timestampLast;
	protected Boolean clearableByDealer;
	protected Boolean update;
	protected LXPriority priority;
	protected LXAction action;
	protected LXClearedBy clearedBy;
	protected String timestampFirst;
	protected Integer count;
	/**
	 * optionalfieldType and optionalfieldData are stored independently, and nothing here checks
	 * that the data suits the declared type.
	 */
	protected LXOptionalfieldType optionalfieldType;
	protected Boolean notifyUser;
	protected String optionalfieldData;
	protected Boolean clearableByUser;
	protected Integer equipmentType;
		
	public Integer getUserMessageID()
	{
		return userMessageID;
	}

	public String getTimestampClear()
	{
		return timestampClear;
	}

	public Integer getCode()
	{
		return code;
	}

	public Boolean getNotifyDealer()
	{
		return notifyDealer;
	}

	public String getUserMessage()
	{
		return userMessage;
	}

	public Boolean getIsStillActive()
	{
		return isStillActive;
	}

	public String getTimestampLast()
	{
		return timestampLast;
	}

	public Boolean getClearableByDealer()
	{
		return clearableByDealer;
	}

	public Boolean getUpdate()
	{
		return update;
	}

	public LXPriority getPriority()
	{
		return priority;
	}

	public LXAction getAction()
	{
		return action;
	}

	public LXClearedBy getClearedBy()
	{
		return clearedBy;
	}

	public String getTimestampFirst()
	{
		return timestampFirst;
	}

	public Integer getCount()
	{
		return count;
	}

	public LXOptionalfieldType getOptionalfieldType()
	{
		return optionalfieldType;
	}

	public Boolean getNotifyUser()
	{
		return notifyUser;
	}

	public String getOptionalfieldData()
	{
		return optionalfieldData;
	}

	public Boolean getClearableByUser()
	{
		return clearableByUser;
	}

	public Integer getEquipmentType()
	{
		return equipmentType;
	}

	public void setUserMessageID(Integer userMessageID)
	{
		this.userMessageID = userMessageID;
	}
	
	public void setTimestampClear(String timestampClear)
	{
		this.timestampClear = timestampClear;
	}
	
	public void setCode(Integer code)
	{
		this.code = code;
	}
	
	public void setNotifyDealer(Boolean notifyDealer)
	{
		this.notifyDealer = notifyDealer;
	}
	
	public void setUserMessage(String userMessage)
	{
		this.userMessage = userMessage;
	}
	
	public void setIsStillActive(Boolean isStillActive)
	{
		this.isStillActive = isStillActive;
	}
	
	public void setTimestampLast(String timestampLast)
	{
		this.timestampLast = timestampLast;
	}
	
	public void setClearableByDealer(Boolean clearableByDealer)
	{
		this.clearableByDealer = clearableByDealer;
	}
	
	public void setUpdate(Boolean update)
	{
		this.update = update;
	}
	
	public void setPriority(LXPriority priority)
	{
		this.priority = priority;
	}
	
	public void setAction(LXAction action)
	{
		this.action = action;
	}
	
	public void setClearedBy(LXClearedBy clearedBy)
	{
		this.clearedBy = clearedBy;
	}
	
	public void setTimestampFirst(String timestampFirst)
	{
		this.timestampFirst = timestampFirst;
	}
	
	public void setCount(Integer count)
	{
		this.count = count;
	}
	
	public void setOptionalfieldType(LXOptionalfieldType optionalfieldType)
	{
		this.optionalfieldType = optionalfieldType;
	}
	
	public void setNotifyUser(Boolean notifyUser)
	{
		this.notifyUser = notifyUser;
	}
	
	public void setOptionalfieldData(String optionalfieldData)
	{
		this.optionalfieldData = optionalfieldData;
	}
	
	public void setClearableByUser(Boolean clearableByUser)
	{
		this.clearableByUser = clearableByUser;
	}
	
	public void setEquipmentType(Integer equipmentType)
	{
		this.equipmentType = equipmentType;
	}
	
	/**
	 * Leaves every field null, so toJson on a fresh instance gives an empty object.
	 */
	public LXAlert()
	{
	}
		
	/**
	 * Delegates to fromJson. A null jo makes jo.has throw inside fromJson's try, so the result is
	 * an all-null alert plus a printed message, not an exception.
	 */
	public LXAlert(JsonObject jo)
	{
		this.fromJson(jo);
	}
	
	/**
	 * Fills fields from jo and leaves untouched any field whose key is absent or not a primitive.
	 * Calling it on an existing instance therefore merges into it rather than replacing it.
	 */
	public void fromJson(JsonObject jo)
	{
		try
		{
			// Accepts both the wrapped form produced by toJsonStr, {"alert":{...}}, and the bare
			// field object.
			if (jo.has("alert") && jo.get("alert").isJsonObject())
				jo = jo.getAsJsonObject("alert");
		
			if (jo.has("userMessageID"))
			{
				JsonElement jsonElement = jo.get("userMessageID");
				// A JSON null is a JsonNull, not a primitive, so "userMessageID":null keeps the
				// current value instead of clearing it.
				if (jsonElement.isJsonPrimitive())
					userMessageID = jsonElement.getAsJsonPrimitive().getAsInt();
			}
	
			if (jo.has("timestampClear"))
			{
				JsonElement jsonElement = jo.get("timestampClear");
				if (jsonElement.isJsonPrimitive())
					timestampClear = jsonElement.getAsJsonPrimitive().getAsString();
			}
	
			if (jo.has("code"))
			{
				JsonElement jsonElement = jo.get("code");
				// getAsInt on a non-numeric string such as "abc" throws NumberFormatException and
				// the catch ends parsing. Fields earlier in this sequence keep their new values,
				// and later ones are not read.
				if (jsonElement.isJsonPrimitive())
					code = jsonElement.getAsJsonPrimitive().getAsInt();
			}
	
			if (jo.has("notifyDealer"))
			{
				JsonElement jsonElement = jo.get("notifyDealer");
				// Gson parses a string primitive with Boolean.parseBoolean, so "true" gives true
				// and any other text gives false without error.
				if (jsonElement.isJsonPrimitive())
					notifyDealer = jsonElement.getAsJsonPrimitive().getAsBoolean();
			}
	
			if (jo.has("userMessage"))
			{
				JsonElement jsonElement = jo.get("userMessage");
				if (jsonElement.isJsonPrimitive())
					userMessage = jsonElement.getAsJsonPrimitive().getAsString();
			}
	
			if (jo.has("isStillActive"))
			{
				JsonElement jsonElement = jo.get("isStillActive");
				if (jsonElement.isJsonPrimitive())
					isStillActive = jsonElement.getAsJsonPrimitive().getAsBoolean();
			}
	
			if (jo.has("timestampLast"))
			{
				JsonElement jsonElement = jo.get("timestampLast");
				if (jsonElement.isJsonPrimitive())
					timestampLast = jsonElement.getAsJsonPrimitive().getAsString();
			}
	
			if (jo.has("clearableByDealer"))
			{
				JsonElement jsonElement = jo.get("clearableByDealer");
				if (jsonElement.isJsonPrimitive())
					clearableByDealer = jsonElement.getAsJsonPrimitive().getAsBoolean();
			}
	
			if (jo.has("update"))
			{
				JsonElement jsonElement = jo.get("update");
				if (jsonElement.isJsonPrimitive())
					update = jsonElement.getAsJsonPrimitive().getAsBoolean();
			}
	
			// An unrecognised string is not skipped as it is for the plain fields. fromString
			// returns null, which overwrites any existing priority; action, clearedBy and
			// optionalfieldType behave the same way.
			if (jo.has("priority") && jo.get("priority").isJsonPrimitive())
				priority = LXPriority.fromString(jo.get("priority").getAsString());
	
			if (jo.has("action") && jo.get("action").isJsonPrimitive())
				action = LXAction.fromString(jo.get("action").getAsString());
	
			if (jo.has("clearedBy") && jo.get("clearedBy").isJsonPrimitive())
				clearedBy = LXClearedBy.fromString(jo.get("clearedBy").getAsString());
	
			if (jo.has("timestampFirst"))
			{
				JsonElement jsonElement = jo.get("timestampFirst");
				if (jsonElement.isJsonPrimitive())
					timestampFirst = jsonElement.getAsJsonPrimitive().getAsString();
			}
	
			if (jo.has("count"))
			{
				JsonElement jsonElement = jo.get("count");
				if (jsonElement.isJsonPrimitive())
					count = jsonElement.getAsJsonPrimitive().getAsInt();
			}
	
			if (jo.has("optionalfieldType") && jo.get("optionalfieldType").isJsonPrimitive())
				optionalfieldType = LXOptionalfieldType.fromString(jo.get("optionalfieldType").getAsString());
	
			if (jo.has("notifyUser"))
			{
				JsonElement jsonElement = jo.get("notifyUser");
				if (jsonElement.isJsonPrimitive())
					notifyUser = jsonElement.getAsJsonPrimitive().getAsBoolean();
			}
	
			if (jo.has("optionalfieldData"))
			{
				JsonElement jsonElement = jo.get("optionalfieldData");
				if (jsonElement.isJsonPrimitive())
					optionalfieldData = jsonElement.getAsJsonPrimitive().getAsString();
			}
	
			if (jo.has("clearableByUser"))
			{
				JsonElement jsonElement = jo.get("clearableByUser");
				if (jsonElement.isJsonPrimitive())
					clearableByUser = jsonElement.getAsJsonPrimitive().getAsBoolean();
			}
	
			if (jo.has("equipmentType"))
			{
				JsonElement jsonElement = jo.get("equipmentType");
				if (jsonElement.isJsonPrimitive())
					equipmentType = jsonElement.getAsJsonPrimitive().getAsInt();
			}
		}
		catch (Exception ex)
		{
			// Errors are only printed. The caller gets no signal, and the object keeps whatever
			// was assigned before the failure.
			System.out.println("alert: exception in JSON parsing" + ex);
		}
	}
	
	/**
	 * Builds the bare field object without the alert wrapper. A key is added only for a non-null
	 * field, so unset values are left out rather than written as JSON null.
	 */
	public JsonObject toJson()
	{
		JsonObject jo = new JsonObject();
		
		if (userMessageID != null)
			jo.addProperty("userMessageID", userMessageID);
		
		if (timestampClear != null)
			jo.addProperty("timestampClear", timestampClear);
		
		if (code != null)
			jo.addProperty("code", code);
		
		if (notifyDealer != null)
			jo.addProperty("notifyDealer", notifyDealer);
		
		if (userMessage != null)
			jo.addProperty("userMessage", userMessage);
		
		if (isStillActive != null)
			jo.addProperty("isStillActive", isStillActive);
		
		if (timestampLast != null)
			jo.addProperty("timestampLast", timestampLast);
		
		if (clearableByDealer != null)
			jo.addProperty("clearableByDealer", clearableByDealer);
		
		if (update != null)
			jo.addProperty("update", update);
		
		// Enums are written through toString, which gives their wire strings, and fromString reads
		// those back, so an enum value survives a round trip.
		if (priority != null)
			jo.addProperty("priority", priority.toString());
		
		if (action != null)
			jo.addProperty("action", action.toString());
		
		if (clearedBy != null)
			jo.addProperty("clearedBy", clearedBy.toString());
		
		if (timestampFirst != null)
			jo.addProperty("timestampFirst", timestampFirst);
		
		if (count != null)
			jo.addProperty("count", count);
		
		if (optionalfieldType != null)
			jo.addProperty("optionalfieldType", optionalfieldType.toString());
		
		if (notifyUser != null)
			jo.addProperty("notifyUser", notifyUser);
		
		if (optionalfieldData != null)
			jo.addProperty("optionalfieldData", optionalfieldData);
		
		if (clearableByUser != null)
			jo.addProperty("clearableByUser", clearableByUser);
		
		if (equipmentType != null)
			jo.addProperty("equipmentType", equipmentType);
		
		return jo;
	}
	
	/**
	 * Wraps toJson under an alert key and serialises it; an alert with only code 5 set gives
	 * {"alert":{"code":5}}.
	 */
	public String toJsonStr()
	{
		JsonObject jo = new JsonObject();
		jo.add("alert", this.toJson());
		return jo.toString();
	}
	
	/**
	 * Copies each non-null field of alertObj over this one, and nulls in alertObj never clear a
	 * value here. alertObj must be non-null because its fields are read directly. For example,
	 * this {code=1, count=3} merged with {code=2} ends as {code=2, count=3}.
	 */
	public void initWithObject(LXAlert alertObj)
	{
		if (alertObj.userMessageID != null)
			userMessageID = alertObj.userMessageID;
			
		if (alertObj.timestampClear != null)
			timestampClear = alertObj.timestampClear;
			
		if (alertObj.code != null)
			code = alertObj.code;
			
		if (alertObj.notifyDealer != null)
			notifyDealer = alertObj.notifyDealer;
			
		if (alertObj.userMessage != null)
			userMessage = alertObj.userMessage;
			
		if (alertObj.isStillActive != null)
			isStillActive = alertObj.isStillActive;
			
		if (alertObj.timestampLast != null)
			timestampLast = alertObj.timestampLast;
			
		if (alertObj.clearableByDealer != null)
			clearableByDealer = alertObj.clearableByDealer;
			
		if (alertObj.update != null)
			update = alertObj.update;
			
		if (alertObj.priority != null)
			priority = alertObj.priority;
			
		if (alertObj.action != null)
			action = alertObj.action;
			
		if (alertObj.clearedBy != null)
			clearedBy = alertObj.clearedBy;
			
		if (alertObj.timestampFirst != null)
			timestampFirst = alertObj.timestampFirst;
			
		if (alertObj.count != null)
			count = alertObj.count;
			
		if (alertObj.optionalfieldType != null)
			optionalfieldType = alertObj.optionalfieldType;
			
		if (alertObj.notifyUser != null)
			notifyUser = alertObj.notifyUser;
			
		if (alertObj.optionalfieldData != null)
			optionalfieldData = alertObj.optionalfieldData;
			
		if (alertObj.clearableByUser != null)
			clearableByUser = alertObj.clearableByUser;
			
		if (alertObj.equipmentType != null)
			equipmentType = alertObj.equipmentType;
	}
	
	/**
	 * Returns true when every non-null field of this alert is also non-null in alertObj with an
	 * equal value. Fields null here are not checked, so an all-null alert is a subset of any
	 * alert. For example, this {code=5} against {code=5, count=2} gives true, but this {code=5,
	 * count=1} against {code=5} gives false.
	 */
	public boolean isSubset(LXAlert alertObj)
	{
		boolean isSubset = true;
		
		// The first field needs no isSubset guard because the flag starts true.
		if ((alertObj.userMessageID != null) && (userMessageID != null))
			isSubset = alertObj.userMessageID.equals(userMessageID);
		else if (userMessageID != null)
			isSubset = false;
			
		// Once the flag is false it stays false. When the guard fails, the else branch can only
		// set false again or leave the flag unchanged, so a later equal field cannot restore true.
		if (isSubset && (alertObj.timestampClear != null) && (timestampClear != null))
			isSubset = alertObj.timestampClear.equals(timestampClear);
		else if (timestampClear != null)
			isSubset = false;
			
		if (isSubset && (alertObj.code != null) && (code != null))
			isSubset = alertObj.code.equals(code);
		else if (code != null)
			isSubset = false;
			
		if (isSubset && (alertObj.notifyDealer != null) && (notifyDealer != null))
			isSubset = alertObj.notifyDealer.equals(notifyDealer);
		else if (notifyDealer != null)
			isSubset = false;
			
		if (isSubset && (alertObj.userMessage != null) && (userMessage != null))
			isSubset = alertObj.userMessage.equals(userMessage);
		else if (userMessage != null)
			isSubset = false;
			
		if (isSubset && (alertObj.isStillActive != null) && (isStillActive != null))
			isSubset = alertObj.isStillActive.equals(isStillActive);
		else if (isStillActive != null)
			isSubset = false;
			
		if (isSubset && (alertObj.timestampLast != null) && (timestampLast != null))
			isSubset = alertObj.timestampLast.equals(timestampLast);
		else if (timestampLast != null)
			isSubset = false;
			
		if (isSubset && (alertObj.clearableByDealer != null) && (clearableByDealer != null))
			isSubset = alertObj.clearableByDealer.equals(clearableByDealer);
		else if (clearableByDealer != null)
			isSubset = false;
			
		if (isSubset && (alertObj.update != null) && (update != null))
			isSubset = alertObj.update.equals(update);
		else if (update != null)
			isSubset = false;
			
		if (isSubset && (alertObj.priority != null) && (priority != null))
			isSubset = alertObj.priority.equals(priority);
		else if (priority != null)
			isSubset = false;
			
		if (isSubset && (alertObj.action != null) && (action != null))
			isSubset = alertObj.action.equals(action);
		else if (action != null)
			isSubset = false;
			
		if (isSubset && (alertObj.clearedBy != null) && (clearedBy != null))
			isSubset = alertObj.clearedBy.equals(clearedBy);
		else if (clearedBy != null)
			isSubset = false;
			
		if (isSubset && (alertObj.timestampFirst != null) && (timestampFirst != null))
			isSubset = alertObj.timestampFirst.equals(timestampFirst);
		else if (timestampFirst != null)
			isSubset = false;
			
		if (isSubset && (alertObj.count != null) && (count != null))
			isSubset = alertObj.count.equals(count);
		else if (count != null)
			isSubset = false;
			
		if (isSubset && (alertObj.optionalfieldType != null) && (optionalfieldType != null))
			isSubset = alertObj.optionalfieldType.equals(optionalfieldType);
		else if (optionalfieldType != null)
			isSubset = false;
			
		if (isSubset && (alertObj.notifyUser != null) && (notifyUser != null))
			isSubset = alertObj.notifyUser.equals(notifyUser);
		else if (notifyUser != null)
			isSubset = false;
			
		if (isSubset && (alertObj.optionalfieldData != null) && (optionalfieldData != null))
			isSubset = alertObj.optionalfieldData.equals(optionalfieldData);
		else if (optionalfieldData != null)
			isSubset = false;
			
		if (isSubset && (alertObj.clearableByUser != null) && (clearableByUser != null))
			isSubset = alertObj.clearableByUser.equals(clearableByUser);
		else if (clearableByUser != null)
			isSubset = false;
			
		if (isSubset && (alertObj.equipmentType != null) && (equipmentType != null))
			isSubset = alertObj.equipmentType.equals(equipmentType);
		else if (equipmentType != null)
			isSubset = false;
			
		return isSubset;
	}
}
