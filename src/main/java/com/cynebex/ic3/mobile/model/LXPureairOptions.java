package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Holds an optional unitType, sent under a "pureairOptions" key. Null means unset.
 */
public class LXPureairOptions {

	// Constructors

	public LXPureairOptions() {
	}

	public LXPureairOptions(JsonObject obj) {
		fromJson(obj);
	}

	// Properties

	protected String unitType;

	// Methods

	public void fromJson(JsonObject rs) {
		// parse JSON, populate object with values from JSON
		try {
			// if this object is embedded inside another object, unpack it
			if (rs.has("pureairOptions")
					&& rs.get("pureairOptions").isJsonObject()) {
				rs = rs.getAsJsonObject("pureairOptions");
			}

			// pull out each value found in JSON
			JsonElement value;

			// String unitType
			if (rs.has("unitType")) {
				value = rs.get("unitType");
				// getAsString turns a number or boolean into text, so 3 becomes "3". JSON null is
				// skipped.
				if (value.isJsonPrimitive())
					this.unitType = value.getAsJsonPrimitive().getAsString();
			}

		} catch (Exception ex) {
			System.out
					.println("pureairOptions: exception in JSON parsing" + ex);
		}
	}

	public String getUnitType() {
		return unitType;
	}

	public void initWithObject(LXPureairOptions obj) {
		// initialize object with values from another object
		if (obj.unitType != null)
			unitType = obj.unitType;
	}

	/**
	 * False only when unitType is set here and obj's value is different or null.
	 */
	public boolean isSubset(LXPureairOptions obj) {
		// is the specified object a subset of this object
		boolean result = true;
		if (obj.unitType != null && unitType != null)
			result = obj.unitType.equals(unitType);
		else if (unitType != null)
			result = false;
		return result;
	}

	public void setUnitType(String unitType) {
		this.unitType = unitType;
	}

	/**
	 * An unset unitType gives {}.
	 */
	public JsonObject toJson() {
		// marshall class into a JsonObject; excludes "pureairOptions" wrapper
		JsonObject result = new JsonObject();
		if (unitType != null)
			result.addProperty("unitType", unitType);
		return result;
	}

	public String toJsonStr() {
		// marshall using toJson
		JsonObject obj = new JsonObject();
		obj.add("pureairOptions", toJson());
		return obj.toString();
	}

}
