/*
 * Holds an optional snapshot of sensor, calibration and UV light flags plus two remaining-life
 * numbers, and converts it to and from Gson JSON. fromJson accepts a bare object or one wrapped
 * under "pureairInternalStatus". toJson emits only the non-null fields, and toJsonStr adds the
 * wrapper so the text round-trips through fromJson. initWithObject merges the non-null fields of
 * another instance, and isSubset checks that every field set here is matched in another instance.
 * Null stands for "unknown" throughout, which is why every field is boxed.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXPureairInternalStatus {

	// Constructors

	public LXPureairInternalStatus() {
	}

	/**
	 * fromJson catches its own errors, so this constructor never fails on bad JSON; any field it
	 * did not read stays null.
	 */
	public LXPureairInternalStatus(JsonObject obj) {
		fromJson(obj);
	}

	// Properties

	protected Boolean pressureSensorStatus;
	protected Boolean uvSensorCalibrationStatus;
	protected Double remainingPurifierLamp;
	protected Boolean uvSensorStatus;
	protected Boolean pressureSensorCalibrationStatus;
	protected Double remainingFilterLife;
	protected Boolean uvLightStatus;

	// Methods

	public void fromJson(JsonObject rs) {
		// parse JSON, populate object with values from JSON
		try {
			// if this object is embedded inside another object, unpack it
			if (rs.has("pureairInternalStatus")
					&& rs.get("pureairInternalStatus").isJsonObject()) {
				// If the wrapper key is present but holds something other than an object, the
				// outer object is searched for the field keys instead.
				rs = rs.getAsJsonObject("pureairInternalStatus");
			}

			// pull out each value found in JSON
			JsonElement value;

			// boolean pressureSensorStatus
			if (rs.has("pressureSensorStatus")) {
				value = rs.get("pressureSensorStatus");
				// Gson's getAsBoolean on a primitive that is not a boolean parses its string form
				// with Boolean.parseBoolean. So "TRUE" gives true, while 1 or "yes" give false
				// without any error. JSON null, arrays and objects fail the primitive test and
				// leave the field as it was.
				if (value.isJsonPrimitive())
					this.pressureSensorStatus = value.getAsJsonPrimitive()
							.getAsBoolean();
			}
			// boolean uvSensorCalibrationStatus
			if (rs.has("uvSensorCalibrationStatus")) {
				value = rs.get("uvSensorCalibrationStatus");
				if (value.isJsonPrimitive())
					this.uvSensorCalibrationStatus = value.getAsJsonPrimitive()
							.getAsBoolean();
			}
			// Double remainingPurifierLamp
			if (rs.has("remainingPurifierLamp")) {
				value = rs.get("remainingPurifierLamp");
				// Numbers and numeric strings both read as doubles here, but a non-numeric string
				// such as "low" throws and ends parsing in the catch below.
				if (value.isJsonPrimitive())
					this.remainingPurifierLamp = value.getAsJsonPrimitive()
							.getAsDouble();
			}
			// boolean uvSensorStatus
			if (rs.has("uvSensorStatus")) {
				value = rs.get("uvSensorStatus");
				if (value.isJsonPrimitive())
					this.uvSensorStatus = value.getAsJsonPrimitive()
							.getAsBoolean();
			}
			// boolean pressureSensorCalibrationStatus
			if (rs.has("pressureSensorCalibrationStatus")) {
				value = rs.get("pressureSensorCalibrationStatus");
				if (value.isJsonPrimitive())
					this.pressureSensorCalibrationStatus = value
							.getAsJsonPrimitive().getAsBoolean();
			}
			// Double remainingFilterLife
			if (rs.has("remainingFilterLife")) {
				value = rs.get("remainingFilterLife");
				if (value.isJsonPrimitive())
					this.remainingFilterLife = value.getAsJsonPrimitive()
							.getAsDouble();
			}
			// boolean uvLightStatus
			if (rs.has("uvLightStatus")) {
				value = rs.get("uvLightStatus");
				if (value.isJsonPrimitive())
					this.uvLightStatus = value.getAsJsonPrimitive()
							.getAsBoolean();
			}

		} catch (Exception ex) {
			// Fields assigned before the failing key keep their new values, and later ones are not
			// read. For example, a bad remainingPurifierLamp leaves the first two flags updated,
			// while uvSensorStatus, pressureSensorCalibrationStatus, remainingFilterLife and
			// uvLightStatus are untouched.
			System.out
					.println("pureairInternalStatus: exception in JSON parsing"
							+ ex);
		}
	}

	public Boolean getPressureSensorCalibrationStatus() {
		return pressureSensorCalibrationStatus;
	}

	public Boolean getPressureSensorStatus() {
		return pressureSensorStatus;
	}

	public Double getRemainingFilterLife() {
		return remainingFilterLife;
	}

	public Double getRemainingPurifierLamp() {
		return remainingPurifierLamp;
	}

	public Boolean getUvLightStatus() {
		return uvLightStatus;
	}

	public Boolean getUvSensorCalibrationStatus() {
		return uvSensorCalibrationStatus;
	}

	public Boolean getUvSensorStatus() {
		return uvSensorStatus;
	}

	/**
	 * Merges rather than copies: null values in obj leave the current values alone, so setting a
	 * field back to null needs the setter.
	 */
	public void initWithObject(LXPureairInternalStatus obj) {
		// initialize object with values from another object
		if (obj.pressureSensorStatus != null)
			pressureSensorStatus = obj.pressureSensorStatus;
		if (obj.uvSensorCalibrationStatus != null)
			uvSensorCalibrationStatus = obj.uvSensorCalibrationStatus;
		if (obj.remainingPurifierLamp != null)
			remainingPurifierLamp = obj.remainingPurifierLamp;
		if (obj.uvSensorStatus != null)
			uvSensorStatus = obj.uvSensorStatus;
		if (obj.pressureSensorCalibrationStatus != null)
			pressureSensorCalibrationStatus = obj.pressureSensorCalibrationStatus;
		if (obj.remainingFilterLife != null)
			remainingFilterLife = obj.remainingFilterLife;
		if (obj.uvLightStatus != null)
			uvLightStatus = obj.uvLightStatus;
	}

	/**
	 * Returns true only when each non-null field here has an equal value in obj; fields null here
	 * are ignored. Example: this {uvLightStatus true} against obj {uvLightStatus true,
	 * remainingFilterLife 40.0} gives true. The same call with obj {remainingFilterLife 40.0}
	 * gives false, because obj has no uvLightStatus.
	 */
	public boolean isSubset(LXPureairInternalStatus obj) {
		// is the specified object a subset of this object
		boolean result = true;
		// Unlike the later checks, this one has no result test because result is still true. Once
		// result is false, each later else branch can only set false again.
		if (obj.pressureSensorStatus != null && pressureSensorStatus != null)
			result = obj.pressureSensorStatus.equals(pressureSensorStatus);
		else if (pressureSensorStatus != null)
			result = false;
		if (result && obj.uvSensorCalibrationStatus != null
				&& uvSensorCalibrationStatus != null)
			result = obj.uvSensorCalibrationStatus
					.equals(uvSensorCalibrationStatus);
		else if (uvSensorCalibrationStatus != null)
			result = false;
		if (result && obj.remainingPurifierLamp != null
				&& remainingPurifierLamp != null)
			result = obj.remainingPurifierLamp.equals(remainingPurifierLamp);
		else if (remainingPurifierLamp != null)
			result = false;
		if (result && obj.uvSensorStatus != null && uvSensorStatus != null)
			result = obj.uvSensorStatus.equals(uvSensorStatus);
		else if (uvSensorStatus != null)
			result = false;
		if (result && obj.pressureSensorCalibrationStatus != null
				&& pressureSensorCalibrationStatus != null)
			result = obj.pressureSensorCalibrationStatus
					.equals(pressureSensorCalibrationStatus);
		else if (pressureSensorCalibrationStatus != null)
			result = false;
		if (result && obj.remainingFilterLife != null
				&& remainingFilterLife != null)
			result = obj.remainingFilterLife.equals(remainingFilterLife);
		else if (remainingFilterLife != null)
			result = false;
		if (result && obj.uvLightStatus != null && uvLightStatus != null)
			result = obj.uvLightStatus.equals(uvLightStatus);
		else if (uvLightStatus != null)
			result = false;
		return result;
	}

	public void setPressureSensorCalibrationStatus(
			Boolean pressureSensorCalibrationStatus) {
		this.pressureSensorCalibrationStatus = pressureSensorCalibrationStatus;
	}

	/**
	 * Passing null removes the field from toJson output and from the isSubset comparison.
	 */
	public void setPressureSensorStatus(Boolean pressureSensorStatus) {
		this.pressureSensorStatus = pressureSensorStatus;
	}

	public void setRemainingFilterLife(Double remainingFilterLife) {
		this.remainingFilterLife = remainingFilterLife;
	}

	public void setRemainingPurifierLamp(Double remainingPurifierLamp) {
		this.remainingPurifierLamp = remainingPurifierLamp;
	}

	public void setUvLightStatus(Boolean uvLightStatus) {
		this.uvLightStatus = uvLightStatus;
	}

	public void setUvSensorCalibrationStatus(Boolean uvSensorCalibrationStatus) {
		this.uvSensorCalibrationStatus = uvSensorCalibrationStatus;
	}

	public void setUvSensorStatus(Boolean uvSensorStatus) {
		this.uvSensorStatus = uvSensorStatus;
	}

	/**
	 * Fields that are null are omitted, not written as JSON null, so passing the output to
	 * fromJson on an existing object leaves those fields unchanged.
	 */
	public JsonObject toJson() {
		// marshall class into a JsonObject; excludes "pureairInternalStatus" wrapper
		JsonObject result = new JsonObject();
		if (pressureSensorStatus != null)
			result.addProperty("pressureSensorStatus", pressureSensorStatus);
		if (uvSensorCalibrationStatus != null)
			result.addProperty("uvSensorCalibrationStatus",
					uvSensorCalibrationStatus);
		if (remainingPurifierLamp != null)
			result.addProperty("remainingPurifierLamp", remainingPurifierLamp);
		if (uvSensorStatus != null)
			result.addProperty("uvSensorStatus", uvSensorStatus);
		if (pressureSensorCalibrationStatus != null)
			result.addProperty("pressureSensorCalibrationStatus",
					pressureSensorCalibrationStatus);
		if (remainingFilterLife != null)
			result.addProperty("remainingFilterLife", remainingFilterLife);
		if (uvLightStatus != null)
			result.addProperty("uvLightStatus", uvLightStatus);
		return result;
	}

	/**
	 * The wrapper key here must match the one fromJson unwraps, or parsing this string back would
	 * find none of the field keys.
	 */
	public String toJsonStr() {
		// marshall using toJson
		JsonObject obj = new JsonObject();
		obj.add("pureairInternalStatus", toJson());
		return obj.toString();
	}

}
