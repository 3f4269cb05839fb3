/*
 * Holds the reported status of a sensor-based reminder and converts it to and from Gson JSON under
 * a "status" wrapper. fromJson accepts either the wrapped or the bare object and fills only the
 * keys it finds. toJson emits only the fields that are set, and toJsonStr re-adds the "status"
 * key, so the output round-trips through fromJson. initWithObject merges another status's set
 * fields, and isSubset checks that every field set here is equal in another status. The times and
 * the date are kept as raw strings, with no parsing or format check.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Each field is boxed or a reference, so null means "not reported". toJson leaves those fields
 * out, initWithObject does not copy them, and isSubset does not test them.
 */
public class LXRemindersSensorStatus {

	// Optional Properties
	protected Boolean calibrationStatus;
	protected Boolean isValid;
	protected Integer remainingPct;
	protected Boolean reminderExpired;
	/**
	 * Stored exactly as received; no date parsing, time-zone handling or ordering against
	 * reminderSetTime is done.
	 */
	protected String reminderExpiredTime;
	protected String reminderSetTime;
	protected String replacedDate;
	protected LXSensorStatus sensorStatus;

	public LXRemindersSensorStatus() {
	}

	public LXRemindersSensorStatus(JsonObject json) {
		fromJson(json);
	}

	/**
	 * Unwraps a "status" object when present and reads the remaining keys from it. A missing or
	 * non-primitive key, JSON null included, leaves its field as it was. Any exception is printed
	 * and ends parsing early; fields assigned before it keep their values, and later keys stay
	 * unread.
	 */
	public void fromJson(JsonObject json) {
		try {
			if (json.has("status") && json.get("status").isJsonObject()) {
				json = json.getAsJsonObject("status");
			}
			if (json.has("reminderExpiredTime")) {
				JsonElement element = json.get("reminderExpiredTime");
				if (element.isJsonPrimitive()) {
					JsonPrimitive jsonPrimitive = element.getAsJsonPrimitive();
					// Gson's getAsString also accepts a numeric primitive and returns its text, so
					// a number given here is stored as a string.
					reminderExpiredTime = jsonPrimitive.getAsString();
				}
			}
			if (json.has("reminderExpired")) {
				JsonElement element = json.get("reminderExpired");
				if (element.isJsonPrimitive()) {
					JsonPrimitive jsonPrimitive = element.getAsJsonPrimitive();
					reminderExpired = jsonPrimitive.getAsBoolean();
				}
			}
			if (json.has("isValid")) {
				JsonElement element = json.get("isValid");
				if (element.isJsonPrimitive()) {
					JsonPrimitive jsonPrimitive = element.getAsJsonPrimitive();
					isValid = jsonPrimitive.getAsBoolean();
				}
			}
			if (json.has("sensorStatus") && json.get("sensorStatus").isJsonPrimitive()) {
				// An unknown status string yields null from fromString, which replaces any
				// sensorStatus set before.
				sensorStatus = LXSensorStatus.fromString(json.get("sensorStatus").getAsString());
			}
			if (json.has("remainingPct")) {
				JsonElement element = json.get("remainingPct");
				if (element.isJsonPrimitive()) {
					JsonPrimitive jsonPrimitive = element.getAsJsonPrimitive();
					// A non-numeric string throws and is caught below, leaving this field and all
					// later keys unset for this call. No range check is applied, so values outside
					// 0 to 100 are kept as given.
					remainingPct = jsonPrimitive.getAsInt();
				}
			}
			if (json.has("reminderSetTime")) {
				JsonElement element = json.get("reminderSetTime");
				if (element.isJsonPrimitive()) {
					JsonPrimitive jsonPrimitive = element.getAsJsonPrimitive();
					reminderSetTime = jsonPrimitive.getAsString();
				}
			}
			if (json.has("calibrationStatus")) {
				JsonElement element = json.get("calibrationStatus");
				if (element.isJsonPrimitive()) {
					JsonPrimitive jsonPrimitive = element.getAsJsonPrimitive();
					calibrationStatus = jsonPrimitive.getAsBoolean();
				}
			}
			if (json.has("replacedDate")) {
				JsonElement element = json.get("replacedDate");
				if (element.isJsonPrimitive()) {
					JsonPrimitive jsonPrimitive = element.getAsJsonPrimitive();
					replacedDate = jsonPrimitive.getAsString();
				}
			}
		} catch (Exception e) {
			System.out.println("remindersSensorStatus: exception in JSON parsing" + e);
		}
	}

	public Boolean getCalibrationStatus() {
		return calibrationStatus;
	}

	public Boolean getIsValid() {
		return isValid;
	}

	public Integer getRemainingPct() {
		return remainingPct;
	}

	public Boolean getReminderExpired() {
		return reminderExpired;
	}

	public String getReminderExpiredTime() {
		return reminderExpiredTime;
	}

	public String getReminderSetTime() {
		return reminderSetTime;
	}

	public String getReplacedDate() {
		return replacedDate;
	}

	public LXSensorStatus getSensorStatus() {
		return sensorStatus;
	}

	/**
	 * Overwrites only from non-null fields of copyFrom, so a partial status can update a fuller
	 * one without erasing it; copyFrom must not be null.
	 */
	public void initWithObject(LXRemindersSensorStatus copyFrom) {
		if (copyFrom.reminderExpiredTime != null) {
			reminderExpiredTime = copyFrom.reminderExpiredTime;
		}
		if (copyFrom.reminderExpired != null) {
			reminderExpired = copyFrom.reminderExpired;
		}
		if (copyFrom.isValid != null) {
			isValid = copyFrom.isValid;
		}
		if (copyFrom.sensorStatus != null) {
			sensorStatus = copyFrom.sensorStatus;
		}
		if (copyFrom.remainingPct != null) {
			remainingPct = copyFrom.remainingPct;
		}
		if (copyFrom.reminderSetTime != null) {
			reminderSetTime = copyFrom.reminderSetTime;
		}
		if (copyFrom.calibrationStatus != null) {
			calibrationStatus = copyFrom.calibrationStatus;
		}
		if (copyFrom.replacedDate != null) {
			replacedDate = copyFrom.replacedDate;
		}
	}

	/**
	 * Checks the eight fields in turn, and a field set here must be set and equal in copyFrom. For
	 * example, {isValid=true, remainingPct=40} against {isValid=true, remainingPct=40,
	 * replacedDate="x"} gives true. If copyFrom's remainingPct is 35, the result is false, and the
	 * later checks cannot turn it back to true.
	 */
	public boolean isSubset(LXRemindersSensorStatus copyFrom) {
		boolean isSubset = true;
		// The first check needs no isSubset guard because isSubset still holds its initial true.
		if(copyFrom.reminderExpiredTime!=null && reminderExpiredTime!=null) {
			isSubset = copyFrom.reminderExpiredTime.equals(reminderExpiredTime);
		}
		else if(reminderExpiredTime!=null) {
			isSubset = false;
		}
		if(isSubset && copyFrom.reminderExpired!=null && reminderExpired!=null) {
			isSubset = copyFrom.reminderExpired.equals(reminderExpired);
		}
		else if(reminderExpired!=null) {
			isSubset = false;
		}
		if(isSubset && copyFrom.isValid!=null && isValid!=null) {
			isSubset = copyFrom.isValid.equals(isValid);
		}
		else if(isValid!=null) {
			isSubset = false;
		}
		// Enum equality here is identity, so the same wire string always maps to the same constant
		// and compares equal.
		if(isSubset && copyFrom.sensorStatus!=null && sensorStatus!=null) {
			isSubset = copyFrom.sensorStatus.equals(sensorStatus);
		}
		else if(sensorStatus!=null) {
			isSubset = false;
		}
		if(isSubset && copyFrom.remainingPct!=null && remainingPct!=null) {
			isSubset = copyFrom.remainingPct.equals(remainingPct);
		}
		else if(remainingPct!=null) {
			isSubset = false;
		}
		if(isSubset && copyFrom.reminderSetTime!=null && reminderSetTime!=null) {
			isSubset = copyFrom.reminderSetTime.equals(reminderSetTime);
		}
		else if(reminderSetTime!=null) {
			isSubset = false;
		}
		if(isSubset && copyFrom.calibrationStatus!=null && calibrationStatus!=null) {
			isSubset = copyFrom.calibrationStatus.equals(calibrationStatus);
		}
		else if(calibrationStatus!=null) {
			isSubset = false;
		}
		if(isSubset && copyFrom.replacedDate!=null && replacedDate!=null) {
			isSubset = copyFrom.replacedDate.equals(replacedDate);
		}
		else if(replacedDate!=null) {
			isSubset = false;
		}
		return isSubset;
	}

	public void setCalibrationStatus(Boolean calibrationStatus) {
		this.calibrationStatus = calibrationStatus;
	}

	public void setIsValid(Boolean isValid) {
		this.isValid = isValid;
	}

	public void setRemainingPct(Integer remainingPct) {
		this.remainingPct = remainingPct;
	}

	public void setReminderExpired(Boolean reminderExpired) {
		this.reminderExpired = reminderExpired;
	}

	public void setReminderExpiredTime(String reminderExpiredTime) {
		this.reminderExpiredTime = reminderExpiredTime;
	}

	public void setReminderSetTime(String reminderSetTime) {
		this.reminderSetTime = reminderSetTime;
	}

	public void setReplacedDate(String replacedDate) {
		this.replacedDate = replacedDate;
	}

	public void setSensorStatus(LXSensorStatus sensorStatus) {
		this.sensorStatus = sensorStatus;
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		if (reminderExpiredTime != null) {
			json.addProperty("reminderExpiredTime", reminderExpiredTime);
		}
		if (reminderExpired != null) {
			json.addProperty("reminderExpired", reminderExpired);
		}
		if (isValid != null) {
			json.addProperty("isValid", isValid);
		}
		if (sensorStatus != null) {
			// Writes the wire string from toString, such as "badI2C", not the Java constant name.
			json.addProperty("sensorStatus", sensorStatus.toString());
		}
		if (remainingPct != null) {
			json.addProperty("remainingPct", remainingPct);
		}
		if (reminderSetTime != null) {
			json.addProperty("reminderSetTime", reminderSetTime);
		}
		if (calibrationStatus != null) {
			json.addProperty("calibrationStatus", calibrationStatus);
		}
		if (replacedDate != null) {
			json.addProperty("replacedDate", replacedDate);
		}
		return json;
	}

	/**
	 * Wraps toJson's output under "status", the key fromJson unwraps.
	 */
	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add("status", toJson());
		return json.toString();
	}

	/**
	 * Maps each status to its wire string; anything outside these six strings parses to null.
	 */
	public static enum LXSensorStatus {
		SENSORSTATUSGOOD("good"),
		SENSORSTATUSBADI2C("badI2C"),
		SENSORSTATUSBADLIMITS("badLimits"),
		SENSORSTATUSDEALERDISABLED("dealerDisabled"),
		SENSORSTATUSNONE("none"),
		SENSORSTATUSERROR("error");

		protected String strValue;

		private LXSensorStatus(String strValue) {
			this.strValue = strValue;
		}

		/**
		 * Does an exact, case-sensitive scan, so "Good" or "GOOD" both return null, as does null
		 * input.
		 */
		public static LXSensorStatus fromString(String strValue) {
			if (strValue != null) {
				for (LXSensorStatus item : LXSensorStatus.values()) {
					if (strValue.equals(item.strValue)) {
						return item;
					}
				}
			}
			return null;
		}

		/**
		 * Returns null for a null instance instead of throwing, unlike calling toString directly.
		 */
		public static String getString(LXSensorStatus instance) {
			return instance != null ? instance.toString() : null;
		}

		public String toString() {
			return strValue;
		}
	}

}
