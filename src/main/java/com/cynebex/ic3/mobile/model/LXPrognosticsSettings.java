/*
 * Holds six optional numeric prognostics settings and moves them between Gson JSON and fields.
 * fromJson reads either a bare object or one wrapped under "settings". toJson writes only the
 * non-null fields, without the wrapper; toJsonStr adds the "settings" wrapper, so its text can be
 * fed back into fromJson. initWithObject overlays another instance's non-null values, and isSubset
 * compares two instances. A null field means "not set": it is never written out, never copied, and
 * skipped when it is on this side of isSubset.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXPrognosticsSettings {

	// Constructors

	public LXPrognosticsSettings() {
	}

	/**
	 * Parse errors do not escape this constructor, because fromJson catches them; any field it
	 * could not read stays null.
	 */
	public LXPrognosticsSettings(JsonObject obj) {
		fromJson(obj);
	}

	// Properties

	protected Double ccpFilterGain;
	protected Double ccpAcceptableStandardDeviation;
	protected Double ccpPersistemceCountThreshold;
	protected Double coolingDesignTemperature;
	protected Double ccpAlarmThreshold;
	protected Double ccpPersistenceThreshold;

	// Methods

	public void fromJson(JsonObject rs) {
		// parse JSON, populate object with values from JSON
		try {
			// if this object is embedded inside another object, unpack it
			if (rs.has("settings")
					&& rs.get("settings").isJsonObject()) {
				// Unwrapping lets the same method take toJsonStr output, {"settings":{...}}, as
				// well as the bare object from toJson. If "settings" exists but is not an object,
				// the outer object is read as it is.
				rs = rs.getAsJsonObject("settings");
			}

			// pull out each value found in JSON
			JsonElement value;

			// Double ccpFilterGain
			if (rs.has("ccpFilterGain")) {
				// Only keys present in the JSON are assigned, so calling fromJson on a filled
				// object overlays the new values and keeps the rest.
				value = rs.get("ccpFilterGain");
				// A JSON null, array or object fails this test and leaves the field unchanged. A
				// numeric string such as "0.5" becomes 0.5 through getAsDouble, while "abc" or
				// true throws into the catch below.
				if (value.isJsonPrimitive())
					this.ccpFilterGain = value.getAsJsonPrimitive()
							.getAsDouble();
			}
			// Double ccpAcceptableStandardDeviation
			if (rs.has("ccpAcceptableStandardDeviation")) {
				value = rs.get("ccpAcceptableStandardDeviation");
				if (value.isJsonPrimitive())
					this.ccpAcceptableStandardDeviation = value
							.getAsJsonPrimitive().getAsDouble();
			}
			// Double ccpPersistemceCountThreshold
			if (rs.has("ccpPersistemceCountThreshold")) {
				value = rs.get("ccpPersistemceCountThreshold");
				if (value.isJsonPrimitive())
					this.ccpPersistemceCountThreshold = value
							.getAsJsonPrimitive().getAsDouble();
			}
			// Double coolingDesignTemperature
			if (rs.has("coolingDesignTemperature")) {
				value = rs.get("coolingDesignTemperature");
				if (value.isJsonPrimitive())
					this.coolingDesignTemperature = value.getAsJsonPrimitive()
							.getAsDouble();
			}
			// Double ccpAlarmThreshold
			if (rs.has("ccpAlarmThreshold")) {
				value = rs.get("ccpAlarmThreshold");
				if (value.isJsonPrimitive())
					this.ccpAlarmThreshold = value.getAsJsonPrimitive()
							.getAsDouble();
			}
			// Double ccpPersistenceThreshold
			if (rs.has("ccpPersistenceThreshold")) {
				value = rs.get("ccpPersistenceThreshold");
				if (value.isJsonPrimitive())
					this.ccpPersistenceThreshold = value.getAsJsonPrimitive()
							.getAsDouble();
			}

		} catch (Exception ex) {
			// The exception is printed, not rethrown, and it skips all later keys. For example,
			// with ccpFilterGain 0.5 and ccpAcceptableStandardDeviation "x", the gain becomes 0.5
			// and the four later fields keep their old values.
			System.out
					.println("prognosticsSettings: exception in JSON parsing"
							+ ex);
		}
	}

	public Double getCcpAcceptableStandardDeviation() {
		return ccpAcceptableStandardDeviation;
	}

	public Double getCcpAlarmThreshold() {
		return ccpAlarmThreshold;
	}

	public Double getCcpFilterGain() {
		return ccpFilterGain;
	}

	public Double getCcpPersistemceCountThreshold() {
		return ccpPersistemceCountThreshold;
	}

	public Double getCcpPersistenceThreshold() {
		return ccpPersistenceThreshold;
	}

	public Double getCoolingDesignTemperature() {
		return coolingDesignTemperature;
	}

	/**
	 * A null in obj never clears a value here. obj itself must be non-null, because its fields are
	 * read directly.
	 */
	public void initWithObject(LXPrognosticsSettings obj) {
		// initialize object with values from another object
		if (obj.ccpFilterGain != null)
			ccpFilterGain = obj.ccpFilterGain;
		if (obj.ccpAcceptableStandardDeviation != null)
			ccpAcceptableStandardDeviation = obj.ccpAcceptableStandardDeviation;
		if (obj.ccpPersistemceCountThreshold != null)
			ccpPersistemceCountThreshold = obj.ccpPersistemceCountThreshold;
		if (obj.coolingDesignTemperature != null)
			coolingDesignTemperature = obj.coolingDesignTemperature;
		if (obj.ccpAlarmThreshold != null)
			ccpAlarmThreshold = obj.ccpAlarmThreshold;
		if (obj.ccpPersistenceThreshold != null)
			ccpPersistenceThreshold = obj.ccpPersistenceThreshold;
	}

	/**
	 * Returns true only when every field that is non-null here has an equal value in obj; fields
	 * that are null here are skipped. Example: this {ccpFilterGain 0.5} against obj {ccpFilterGain
	 * 0.5, ccpAlarmThreshold 2.0} gives true, but the reverse call gives false, because 2.0 has no
	 * match.
	 */
	public boolean isSubset(LXPrognosticsSettings obj) {
		// is the specified object a subset of this object
		boolean result = true;
		// The first check needs no result test because result starts true. After any mismatch, the
		// later else branches can only set false again, so a false result is final.
		if (obj.ccpFilterGain != null && ccpFilterGain != null)
			result = obj.ccpFilterGain.equals(ccpFilterGain);
		else if (ccpFilterGain != null)
			result = false;
		if (result && obj.ccpAcceptableStandardDeviation != null
				&& ccpAcceptableStandardDeviation != null)
			result = obj.ccpAcceptableStandardDeviation
					.equals(ccpAcceptableStandardDeviation);
		else if (ccpAcceptableStandardDeviation != null)
			result = false;
		if (result && obj.ccpPersistemceCountThreshold != null
				&& ccpPersistemceCountThreshold != null)
			result = obj.ccpPersistemceCountThreshold
					.equals(ccpPersistemceCountThreshold);
		else if (ccpPersistemceCountThreshold != null)
			result = false;
		if (result && obj.coolingDesignTemperature != null
				&& coolingDesignTemperature != null)
			result = obj.coolingDesignTemperature.equals(coolingDesignTemperature);
		else if (coolingDesignTemperature != null)
			result = false;
		if (result && obj.ccpAlarmThreshold != null && ccpAlarmThreshold != null)
			result = obj.ccpAlarmThreshold.equals(ccpAlarmThreshold);
		else if (ccpAlarmThreshold != null)
			result = false;
		if (result && obj.ccpPersistenceThreshold != null
				&& ccpPersistenceThreshold != null)
			result = obj.ccpPersistenceThreshold.equals(ccpPersistenceThreshold);
		else if (ccpPersistenceThreshold != null)
			result = false;
		return result;
	}

	public void setCcpAcceptableStandardDeviation(
			Double ccpAcceptableStandardDeviation) {
		this.ccpAcceptableStandardDeviation = ccpAcceptableStandardDeviation;
	}

	public void setCcpAlarmThreshold(Double ccpAlarmThreshold) {
		this.ccpAlarmThreshold = ccpAlarmThreshold;
	}

	public void setCcpFilterGain(Double ccpFilterGain) {
		this.ccpFilterGain = ccpFilterGain;
	}

	public void setCcpPersistemceCountThreshold(Double ccpPersistemceCountThreshold) {
		this.ccpPersistemceCountThreshold = ccpPersistemceCountThreshold;
	}

	public void setCcpPersistenceThreshold(Double ccpPersistenceThreshold) {
		this.ccpPersistenceThreshold = ccpPersistenceThreshold;
	}

	public void setCoolingDesignTemperature(Double coolingDesignTemperature) {
		this.coolingDesignTemperature = coolingDesignTemperature;
	}

	/**
	 * Null fields are left out, not written as JSON null, so passing this output to fromJson
	 * leaves those fields of the target as they were.
	 */
	public JsonObject toJson() {
		// marshall class into a JsonObject; excludes "settings" wrapper
		JsonObject result = new JsonObject();
		if (ccpFilterGain != null)
			result.addProperty("ccpFilterGain", ccpFilterGain);
		if (ccpAcceptableStandardDeviation != null)
			result.addProperty("ccpAcceptableStandardDeviation",
					ccpAcceptableStandardDeviation);
		if (ccpPersistemceCountThreshold != null)
			result.addProperty("ccpPersistemceCountThreshold",
					ccpPersistemceCountThreshold);
		if (coolingDesignTemperature != null)
			result.addProperty("coolingDesignTemperature",
					coolingDesignTemperature);
		if (ccpAlarmThreshold != null)
			result.addProperty("ccpAlarmThreshold", ccpAlarmThreshold);
		if (ccpPersistenceThreshold != null)
			result.addProperty("ccpPersistenceThreshold",
					ccpPersistenceThreshold);
		return result;
	}

	/**
	 * The "settings" key matches the unwrap step in fromJson, so parsing this string and passing
	 * it to fromJson restores the same non-null values.
	 */
	public String toJsonStr() {
		// marshall using toJson
		JsonObject obj = new JsonObject();
		obj.add("settings", toJson());
		return obj.toString();
	}

}
