/*
 * Models a schedule exception (enabled flag, exception type, expiration mode, expiry text and
 * schedule id) and maps it to and from Gson JSON, with two nested enums translating the type and
 * mode to the JSON strings they carry. fromJson accepts the object bare or under a
 * "scheduleException" key, and toJsonStr emits the wrapped form, so its output parses back.
 * initWithObject overwrites fields with the other instance's non-null values, and isSubset
 * requires every non-null field here to equal the other's.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXScheduleException {
	
	protected Boolean enabled;
	protected LXScheduleException.LXExceptionType exceptionType;
	protected LXScheduleException.LXExpirationMode expirationMode;
	/**
	 * Kept as the raw JSON string; no date parsing is done here, so any format passes through
	 * unchanged.
	 */
	protected String expiresOn;
	protected Integer scheduleId;
	
	public LXScheduleException() {		
	}

	public LXScheduleException(JsonObject jsonObj) {
		fromJson(jsonObj);
	}
	
	public void fromJson(JsonObject jsonObj) {
		
		try {
			if (jsonObj.has("scheduleException") && jsonObj.get("scheduleException").isJsonObject()) {
				// Case that JSON fragment includes scheduleException wrapper.
				jsonObj = jsonObj.getAsJsonObject("scheduleException");
			}
			// An unrecognised mode string makes fromString return null, which overwrites any
			// previous mode rather than keeping it; the same holds for exceptionType below.
			if (jsonObj.has("expirationMode") && jsonObj.get("expirationMode").isJsonPrimitive()) {
				expirationMode = LXScheduleException.LXExpirationMode.fromString(jsonObj.get("expirationMode").getAsString());
			}
			
			if (jsonObj.has("scheduleId")) {
				JsonElement jsonElem = jsonObj.get("scheduleId");
				if (jsonElem.isJsonPrimitive()) {
					// A numeric string such as "12" parses to 12, while non-numeric text throws;
					// the catch prints it, and the fields read after this one are left unread.
					scheduleId = jsonElem.getAsJsonPrimitive().getAsInt();
				}
			}
			
			if (jsonObj.has("enabled")) {
				JsonElement jsonElem2 = jsonObj.get("enabled");
				if (jsonElem2.isJsonPrimitive()) {
					// For a string primitive, getAsBoolean parses the text, so only "true" in any
					// letter case gives true, and other text such as "yes" gives false rather than
					// an error.
					enabled = jsonElem2.getAsJsonPrimitive().getAsBoolean();
				}
			}
			
			if (jsonObj.has("exceptionType") && jsonObj.get("exceptionType").isJsonPrimitive()) {
				exceptionType = LXScheduleException.LXExceptionType.fromString(jsonObj.get("exceptionType").getAsString());
			}
			
			if (jsonObj.has("expiresOn")) {
				JsonElement jsonElem3 = jsonObj.get("expiresOn");
				if (jsonElem3.isJsonPrimitive()) {
					expiresOn = jsonElem3.getAsJsonPrimitive().getAsString();
				}
			}
		}
		catch (Exception e) {
			System.out.println("scheduleException: exception in JSON parsing" + e);
		}
	}
	
	public Boolean getEnabled() {
		return enabled;
	}
	
	public LXScheduleException.LXExceptionType getExceptionType() {
		return exceptionType;
	}
	
	public LXScheduleException.LXExpirationMode getExpirationMode() {
		return expirationMode;
	}
	
	public String getExpiresOn() {
		return expiresOn;
	}
	
	public Integer getScheduleId() {
		return scheduleId;
	}

	/**
	 * Only assigns, never clears: a null in theObj leaves the current value, so a merge cannot
	 * unset a field.
	 */
	public void initWithObject(LXScheduleException theObj) {
		
		if (theObj.expirationMode != null) {
			expirationMode = theObj.expirationMode;
		}
		if (theObj.scheduleId != null) {
			scheduleId = theObj.scheduleId;
		}
		if (theObj.enabled != null) {
			enabled = theObj.enabled;
		}
		if (theObj.exceptionType != null) {
			exceptionType = theObj.exceptionType;
		}
		if (theObj.expiresOn != null) {
			expiresOn = theObj.expiresOn;
		}
	}

	/**
	 * Fields are checked in the order mode, id, enabled, type, expiry, stopping at the first
	 * mismatch. For example, an instance with only scheduleId 7 set is a subset of any instance
	 * whose scheduleId is 7, whatever its other fields hold.
	 */
	public boolean isSubset(LXScheduleException theObj) {
		
		boolean boolRes = false;
		boolRes = true;
		
		if (theObj.expirationMode != null && expirationMode != null) {
			boolRes = theObj.expirationMode.equals(expirationMode);
		}
		else if (expirationMode != null) {
			boolRes = false;
		}
		
		if (boolRes == false) {
			return boolRes;
		}
		
		if (theObj.scheduleId != null && scheduleId != null) {
			boolRes = theObj.scheduleId.equals(scheduleId);
		}
		else if (scheduleId != null) {
			boolRes = false;
		}
		
		if (boolRes == false) {
			return boolRes;
		}
		
		if (theObj.enabled != null && enabled != null) {
			boolRes = theObj.enabled.equals(enabled);
		}
		else if (enabled != null) {
			boolRes = false;
		}
		
		if (boolRes == false) {
			return boolRes;
		}
		
		if (theObj.exceptionType != null && exceptionType != null) {
			boolRes = theObj.exceptionType.equals(exceptionType);
		}
		else if (exceptionType != null) {
			boolRes = false;
		}
		
		if (boolRes == false) {
			return boolRes;
		}
		
		if (theObj.expiresOn != null && expiresOn != null) {
			boolRes = theObj.expiresOn.equals(expiresOn);
		}
		else if (expiresOn != null) {
			boolRes = false;
		}
		
		return boolRes;
	}

	public void setEnabled(Boolean theValue) {
		enabled = theValue;
	}
	
	public void setExceptionType(LXScheduleException.LXExceptionType theValue) {
		exceptionType = theValue;
	}
	
	public void setExpirationMode(LXScheduleException.LXExpirationMode theValue) {
		expirationMode = theValue;
	}

	public void setExpiresOn(String theValue) {
	 	expiresOn = theValue;
	}
	
	public void setScheduleId(Integer theValue) {
		scheduleId = theValue;
	}

	
	public JsonObject toJson() {
		
		JsonObject jsonObj = null;
		
		jsonObj = new JsonObject();
		// Enums are written through toString, which yields the JSON string (for example "timed"),
		// matching what fromString accepts.
		if (expirationMode != null) {
			jsonObj.addProperty("expirationMode", expirationMode.toString());
		}
		if (scheduleId != null) {
			jsonObj.addProperty("scheduleId", scheduleId);
		}
		if (enabled != null) {
			jsonObj.addProperty("enabled", enabled);
		}
		if (exceptionType != null) {
			jsonObj.addProperty("exceptionType", exceptionType.toString());
		}
		if (expiresOn != null) {
			jsonObj.addProperty("expiresOn", expiresOn);
		}
		
		return jsonObj;
	}
	
	public String toJsonStr() {
		
		JsonObject jsonObj = null;
		
		jsonObj = new JsonObject();
		jsonObj.add("scheduleException", toJson());
		
		return jsonObj.toString();
	}
	
	

	/**
	 * Maps each mode to its JSON string; fromString and toString convert in both directions.
	 */
	public enum LXExpirationMode {
		EXPIRATIONMODENEXTPERIOD("nextPeriod"),
		EXPIRATIONMODETIMED("timed"),
		EXPIRATIONMODEERROR("error");

		protected String strValue;

		private LXExpirationMode(String theValue) {
			strValue = theValue;
		}
	    /**
	     * Matching is exact and case-sensitive; null or unknown text yields null instead of
	     * throwing.
	     */
	    public static LXExpirationMode fromString(String theValue) {
	        if (theValue != null) {
	            for (LXExpirationMode aValue : LXExpirationMode.values()) {
	                if (theValue.equals(aValue.strValue)) {
	                    return aValue;
	                }
	            }
	        }
	        return null;
	    }
		/**
		 * Null-tolerant counterpart of toString: a null constant yields null rather than an
		 * exception.
		 */
		public static String getString(LXExpirationMode theValue) {
			String strRet = null;

			if (theValue != null) {
				strRet = theValue.strValue;
			}
			return strRet;
		}
		@Override
		public String toString() {
			return strValue;
		}
	}

	/**
	 * Uses the same string mapping scheme as LXExpirationMode, for the exception type.
	 */
	public enum LXExceptionType {
		EXCEPTIONTYPEHOLD("hold"),
		EXCEPTIONTYPEERROR("error");

		protected String strValue;

		private LXExceptionType(String theValue) {
			strValue = theValue;
		}
		public static LXExceptionType fromString(String theValue) {
	        if (theValue != null) {
	            for (LXExceptionType aValue : LXExceptionType.values()) {
	                if (theValue.equals(aValue.strValue)) {
	                    return aValue;
	                }
	            }
	        }
	        return null;
	    }
		public static String getString(LXExceptionType theValue) {
			String strRet = null;

			if (theValue != null) {
				strRet = theValue.strValue;
			}
			return strRet;
		}
		@Override
		public String toString() {
			return strValue;
		}
	}
}
