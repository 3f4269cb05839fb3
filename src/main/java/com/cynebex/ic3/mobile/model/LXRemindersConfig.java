/*
 * Holds an optional reminder configuration of five fields and converts it to and from Gson JSON.
 * fromJson reads either a bare object or one wrapped under "config", and toJson writes only the
 * fields that are set. toJsonStr adds the "config" wrapper back, so its output can be parsed and
 * passed straight to fromJson. initWithObject merges another instance's set fields into this one,
 * and isSubset checks whether every field set here matches the other instance.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Every field is boxed so that null can mean "not set": toJson omits it, initWithObject does not
 * copy it, and isSubset does not check it.
 */
public class LXRemindersConfig {

	// Optional Properties
	protected Boolean enabled;
	protected LXKind kind;
	protected Integer reminderTime;
	protected LXReminderExpiryType reminderExpiryType;
	protected Boolean viewed;

	public LXRemindersConfig() {
	}

	public LXRemindersConfig(JsonObject json) {
		fromJson(json);
	}

	/**
	 * Unwraps a "config" object if one is present, otherwise reads the keys from json itself. A
	 * key that is missing or not a primitive, including JSON null, leaves its field unchanged, so
	 * repeated calls merge. Any exception is printed and swallowed, such as a non-numeric
	 * reminderTime string or a null json. Fields read before the failure keep their new values,
	 * and later keys are not read.
	 */
	public void fromJson(JsonObject json) {
		try {
			if (json.has("config") && json.get("config").isJsonObject()) {
				json = json.getAsJsonObject("config");
			}
			if (json.has("kind") && json.get("kind").isJsonPrimitive()) {
				// An unrecognised string makes fromString return null, which clears any kind set
				// earlier.
				kind = LXKind.fromString(json.get("kind").getAsString());
			}
			if (json.has("reminderTime")) {
				JsonElement element = json.get("reminderTime");
				if (element.isJsonPrimitive()) {
					JsonPrimitive jsonPrimitive = element.getAsJsonPrimitive();
					reminderTime = jsonPrimitive.getAsInt();
				}
			}
			if (json.has("enabled")) {
				JsonElement element = json.get("enabled");
				if (element.isJsonPrimitive()) {
					JsonPrimitive jsonPrimitive = element.getAsJsonPrimitive();
					enabled = jsonPrimitive.getAsBoolean();
				}
			}
			if (json.has("reminderExpiryType") && json.get("reminderExpiryType").isJsonPrimitive()) {
				reminderExpiryType = LXReminderExpiryType.fromString(json.get("reminderExpiryType").getAsString());
			}
			if (json.has("viewed")) {
				JsonElement element = json.get("viewed");
				if (element.isJsonPrimitive()) {
					JsonPrimitive jsonPrimitive = element.getAsJsonPrimitive();
					viewed = jsonPrimitive.getAsBoolean();
				}
			}
		} catch (Exception e) {
			System.out.println("remindersConfig: exception in JSON parsing" + e);
		}
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public LXKind getKind() {
		return kind;
	}

	public LXReminderExpiryType getReminderExpiryType() {
		return reminderExpiryType;
	}

	public Integer getReminderTime() {
		return reminderTime;
	}

	public Boolean getViewed() {
		return viewed;
	}

	/**
	 * Copies only non-null fields, so a null in copyFrom never clears a value here; copyFrom
	 * itself must not be null.
	 */
	public void initWithObject(LXRemindersConfig copyFrom) {
		if (copyFrom.kind != null) {
			kind = copyFrom.kind;
		}
		if (copyFrom.reminderTime != null) {
			reminderTime = copyFrom.reminderTime;
		}
		if (copyFrom.enabled != null) {
			enabled = copyFrom.enabled;
		}
		if (copyFrom.reminderExpiryType != null) {
			reminderExpiryType = copyFrom.reminderExpiryType;
		}
		if (copyFrom.viewed != null) {
			viewed = copyFrom.viewed;
		}
	}

	/**
	 * Returns true when each field set here is also set in copyFrom with an equal value. For
	 * example, {kind=filter1} checked against {kind=filter1, reminderTime=30} gives true. Swapping
	 * the two gives false, because reminderTime is set here but null there.
	 */
	public boolean isSubset(LXRemindersConfig copyFrom) {
		boolean isSubset = true;
		if(copyFrom.kind!=null && kind!=null) {
			isSubset = copyFrom.kind.equals(kind);
		}
		else if(kind!=null) {
			isSubset = false;
		}
		// Once isSubset is false this branch is skipped, and the else branch can only set false
		// again, so an earlier mismatch carries through to the return.
		if(isSubset && copyFrom.reminderTime!=null && reminderTime!=null) {
			isSubset = copyFrom.reminderTime.equals(reminderTime);
		}
		else if(reminderTime!=null) {
			isSubset = false;
		}
		if(isSubset && copyFrom.enabled!=null && enabled!=null) {
			isSubset = copyFrom.enabled.equals(enabled);
		}
		else if(enabled!=null) {
			isSubset = false;
		}
		if(isSubset && copyFrom.reminderExpiryType!=null && reminderExpiryType!=null) {
			isSubset = copyFrom.reminderExpiryType.equals(reminderExpiryType);
		}
		else if(reminderExpiryType!=null) {
			isSubset = false;
		}
		if(isSubset && copyFrom.viewed!=null && viewed!=null) {
			isSubset = copyFrom.viewed.equals(viewed);
		}
		else if(viewed!=null) {
			isSubset = false;
		}
		return isSubset;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public void setKind(LXKind kind) {
		this.kind = kind;
	}

	public void setReminderExpiryType(LXReminderExpiryType reminderExpiryType) {
		this.reminderExpiryType = reminderExpiryType;
	}

	public void setReminderTime(Integer reminderTime) {
		this.reminderTime = reminderTime;
	}

	public void setViewed(Boolean viewed) {
		this.viewed = viewed;
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		if (kind != null) {
			// Writes the wire string from toString rather than the constant name, so fromString
			// can read it back.
			json.addProperty("kind", kind.toString());
		}
		if (reminderTime != null) {
			json.addProperty("reminderTime", reminderTime);
		}
		if (enabled != null) {
			json.addProperty("enabled", enabled);
		}
		if (reminderExpiryType != null) {
			json.addProperty("reminderExpiryType", reminderExpiryType.toString());
		}
		if (viewed != null) {
			json.addProperty("viewed", viewed);
		}
		return json;
	}

	/**
	 * Wraps toJson's output under "config", the same key fromJson unwraps.
	 */
	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add("config", toJson());
		return json.toString();
	}

	public static enum LXKind {
		KINDFILTER1("filter1"),
		KINDFILTER2("filter2"),
		KINDUVBULB("uvBulb"),
		KINDHUMIDIFIEDPAD("humidifiedPad"),
		KINDPUREAIR("pureAir"),
		KINDMAINTENANCE("maintenance"),
		KINDERROR("error");

		protected String strValue;

		private LXKind(String strValue) {
			this.strValue = strValue;
		}

		/**
		 * Does a case-sensitive scan over the wire strings and returns null for null or unmatched
		 * input; for example, "Filter1" gives null.
		 */
		public static LXKind fromString(String strValue) {
			if (strValue != null) {
				for (LXKind item : LXKind.values()) {
					if (strValue.equals(item.strValue)) {
						return item;
					}
				}
			}
			return null;
		}

		/**
		 * Null-safe form of toString, returning null for a null instance.
		 */
		public static String getString(LXKind instance) {
			return instance != null ? instance.toString() : null;
		}

		public String toString() {
			return strValue;
		}
	}

	public static enum LXReminderExpiryType {
		REMINDEREXPIRYTYPESYSTEMCALENDARTIME("systemCalendarTime"),
		REMINDEREXPIRYTYPESYSTEMRUNTIME("systemRunTime"),
		REMINDEREXPIRYTYPEERROR("error");

		protected String strValue;

		private LXReminderExpiryType(String strValue) {
			this.strValue = strValue;
		}

		public static LXReminderExpiryType fromString(String strValue) {
			if (strValue != null) {
				for (LXReminderExpiryType item : LXReminderExpiryType.values()) {
					if (strValue.equals(item.strValue)) {
						return item;
					}
				}
			}
			return null;
		}

		public static String getString(LXReminderExpiryType instance) {
			return instance != null ? instance.toString() : null;
		}

		/**
		 * The wire string stored per constant; toJson and fromString both depend on it.
		 */
		public String toString() {
			return strValue;
		}
	}

}
