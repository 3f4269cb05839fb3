/*
 * Holds an optional sensor-based reminder configuration and converts it to and from Gson JSON
 * under a "config" wrapper, following the same pattern as LXRemindersConfig. A percentage takes
 * the place of a reminder time. The nested LXKind and LXReminderExpiryType are separate types with
 * their own wire strings, so values from LXRemindersConfig cannot be assigned here and their
 * strings do not parse here. fromJson and toJsonStr pair through the "config" key, initWithObject
 * merges set fields, and isSubset compares only the fields set on this instance.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * All fields are boxed, and null means "not set" in fromJson, toJson, initWithObject and isSubset.
 */
public class LXRemindersSensorConfig {

	// Optional Properties
	protected Boolean enabled;
	protected LXKind kind;
	protected Integer percentage;
	protected LXReminderExpiryType reminderExpiryType;
	protected Boolean viewed;

	public LXRemindersSensorConfig() {
	}

	public LXRemindersSensorConfig(JsonObject json) {
		fromJson(json);
	}

	/**
	 * Reads keys from a nested "config" object if present, otherwise from json itself. Missing
	 * keys, non-primitive values and JSON null leave fields untouched. An exception is printed and
	 * stops parsing: fields already read keep their values, and the remaining keys are skipped.
	 */
	public void fromJson(JsonObject json) {
		try {
			if (json.has("config") && json.get("config").isJsonObject()) {
				json = json.getAsJsonObject("config");
			}
			if (json.has("kind") && json.get("kind").isJsonPrimitive()) {
				// The lookup is against this class's own LXKind, so a value such as "filter1"
				// becomes null here and overwrites any earlier kind.
				kind = LXKind.fromString(json.get("kind").getAsString());
			}
			if (json.has("percentage")) {
				JsonElement element = json.get("percentage");
				if (element.isJsonPrimitive()) {
					JsonPrimitive jsonPrimitive = element.getAsJsonPrimitive();
					// The value is stored as given, with no range check on the percentage.
					percentage = jsonPrimitive.getAsInt();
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
			System.out.println("remindersSensorConfig: exception in JSON parsing" + e);
		}
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public LXKind getKind() {
		return kind;
	}

	public Integer getPercentage() {
		return percentage;
	}

	public LXReminderExpiryType getReminderExpiryType() {
		return reminderExpiryType;
	}

	public Boolean getViewed() {
		return viewed;
	}

	/**
	 * Only non-null fields of copyFrom overwrite this object, so existing values survive a partial
	 * copyFrom.
	 */
	public void initWithObject(LXRemindersSensorConfig copyFrom) {
		if (copyFrom.kind != null) {
			kind = copyFrom.kind;
		}
		if (copyFrom.percentage != null) {
			percentage = copyFrom.percentage;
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
	 * Fails as soon as any field set here is null or different in copyFrom; fields null here are
	 * not checked. For example, {percentage=20} against {percentage=20, enabled=true} gives true,
	 * while {percentage=20} against {percentage=25} gives false.
	 */
	public boolean isSubset(LXRemindersSensorConfig copyFrom) {
		boolean isSubset = true;
		if(copyFrom.kind!=null && kind!=null) {
			isSubset = copyFrom.kind.equals(kind);
		}
		else if(kind!=null) {
			isSubset = false;
		}
		if(isSubset && copyFrom.percentage!=null && percentage!=null) {
			isSubset = copyFrom.percentage.equals(percentage);
		}
		else if(percentage!=null) {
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

	public void setPercentage(Integer percentage) {
		this.percentage = percentage;
	}

	public void setReminderExpiryType(LXReminderExpiryType reminderExpiryType) {
		this.reminderExpiryType = reminderExpiryType;
	}

	public void setViewed(Boolean viewed) {
		this.viewed = viewed;
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		if (kind != null) {
			// Omits null fields entirely rather than writing JSON null, which fromJson would skip
			// anyway.
			json.addProperty("kind", kind.toString());
		}
		if (percentage != null) {
			json.addProperty("percentage", percentage);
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
	 * Wraps the output under "config" so fromJson unwraps it on the way back.
	 */
	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add("config", toJson());
		return json.toString();
	}

	/**
	 * Accepts only three wire strings; matching in fromString is exact and case-sensitive.
	 */
	public static enum LXKind {
		KINDPUREAIRFILTER("pureAirFilter"),
		KINDPUREAIRPURIFIER("pureAirPurifier"),
		KINDERROR("error");

		protected String strValue;

		private LXKind(String strValue) {
			this.strValue = strValue;
		}

		/**
		 * Returns null for null or unmatched input instead of throwing.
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

		public static String getString(LXKind instance) {
			return instance != null ? instance.toString() : null;
		}

		public String toString() {
			return strValue;
		}
	}

	/**
	 * Here the expiry type is limited to "sensor" or "error", unlike the LXReminderExpiryType in
	 * LXRemindersConfig.
	 */
	public static enum LXReminderExpiryType {
		REMINDEREXPIRYTYPESENSOR("sensor"),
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

		public String toString() {
			return strValue;
		}
	}

}
