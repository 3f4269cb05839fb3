/*
 * Holds an LED error state, made of an error category and an error flag, and converts it to and
 * from JSON. initWithObject merges it and isSubset compares it in the same way as the other models
 * in this package.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXLedErrorType {

	protected LXErrorType                 errorType ;
	protected Boolean                     isError ;

	public LXLedErrorType() {

	}

	public LXLedErrorType(JsonObject json) {

		fromJson(json);

	}

	public void fromJson(JsonObject json) {

		try {

			if (json.has("ledErrorType") && json.get("ledErrorType").isJsonObject()) {

				json = json.getAsJsonObject("ledErrorType") ;

			}

			// An unrecognized string makes fromString return null, which overwrites any earlier
			// errorType.
			if (json.has("errorType") && json.get("errorType").isJsonPrimitive()) {

					errorType = LXErrorType.fromString(json.get("errorType").getAsString()) ;

			}
			if (json.has("isError")) {

				JsonElement  jsonElement = json.get("isError") ;
				if (jsonElement.isJsonPrimitive()) {
					isError = jsonElement.getAsJsonPrimitive().getAsBoolean() ;
				}

			}

		} catch (Exception e) {

			System.out.println("ledErrorType: exception in JSON parsing" + e) ;

		}

	}

	public LXErrorType getErrorType() {
		return errorType;
	}

	public Boolean getIsError() {
		return isError;
	}

	/**
	 * Copies only obj's non-null values, so obj can carry a partial update.
	 */
	public void initWithObject(LXLedErrorType obj) {

		if (obj.errorType != null) {
			this.errorType = obj.errorType;
		}

		if (obj.isError != null) {
			this.isError = obj.isError;
		}

	}

	/**
	 * True when each non-null field of this equals the same field in subsetObj; fields null in
	 * this are not checked.
	 */
	public boolean isSubset(LXLedErrorType subsetObj) {

		boolean retVal = true ;

		if (subsetObj.errorType != null &&  this.errorType != null) {
			retVal = subsetObj.errorType.equals(this.errorType) ;
		} else if (this.errorType != null) {
			return false ;
		}

		if (retVal && subsetObj.isError != null &&  this.isError != null) {
			retVal = subsetObj.isError.equals(this.isError) ;
		} else if (this.isError != null) {
			return false ;
		}

		return retVal ;

	}

	public void setErrorType(LXErrorType errorType) {
		this.errorType = errorType;
	}

	public void setIsError(Boolean isError) {
		this.isError = isError;
	}

	public JsonObject toJson() {

		JsonObject json = new JsonObject() ;

		if (errorType != null) {
			json.addProperty("errorType", errorType.toString()) ;
		}

		if (isError != null) {
			json.addProperty("isError", isError) ;
		}

		return json ;

	}

	/**
	 * Produces {"ledErrorType": {...}}, the wrapped form that fromJson also accepts.
	 */
	public String toJsonStr() {

		JsonObject json = new JsonObject() ;
		json.add("ledErrorType", toJson()) ;

		return json.toString() ;

	}

	/**
	 * Each constant carries the exact text used in JSON, and toString returns that text, so toJson
	 * writes "HVAC" rather than the constant name.
	 */
	public enum LXErrorType {

		ERRORTYPEHVAC ("HVAC"),
		ERRORTYPEALERT ("ALERT"),
		ERRORTYPETSTAT ("TSTAT"),
		ERRORTYPEWIFI ("WIFI"),
		ERRORTYPENOERROR ("NOERROR"),
		ERRORTYPEERROR("error") ;

		protected String strValue ;

		private LXErrorType(String strValue) {

			this.strValue = strValue ;

		}

		/**
		 * Matches the JSON text exactly and is case-sensitive, so "hvac" or a null argument yields
		 * null.
		 */
		public static LXErrorType fromString(String errString) {

			if (errString != null) {

				for (LXErrorType value : LXErrorType.values()) {

					if (errString.equals(value.strValue)) {
						return value ;
					}

				}

			}

			return null ;

		}

		public static String getString(LXErrorType value) {

			if (value != null) {
				return value.strValue ;
			}

			return null ;

		}

		@Override
		public String toString() {

			return strValue ;

		}

	}

}
