/*
 * Holds seven optional status values, five Booleans and two Doubles, each null until set. fromJson
 * fills them from a Gson object that is either bare or nested under "pureairStatus", and toJson
 * writes back only the non-null ones, so toJsonStr output read again by fromJson restores every
 * set field. initWithObject merges another instance into this one field by field. isSubset checks
 * whether every field set here is also set, with an equal value, in another instance.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXPureairStatus {
	/**
	 * Every field is a boxed type so that null can mark a value never set; fromJson,
	 * initWithObject, isSubset and toJson all treat null as absent.
	 */
	protected Boolean pressureSensorStatus;
	protected Boolean uvSensorCalibrationStatus;
	protected Double remainingPurifierLamp;
	protected Boolean uvSensorStatus;
	protected Boolean pressureSensorCalibrationStatus;
	protected Double remainingFilterLife;
	protected Boolean uvLightStatus;

	public LXPureairStatus() {
	}

	public LXPureairStatus(JsonObject json) {
		fromJson(json);
	}

	/**
	 * A field whose key is absent, or whose value is JSON null, an object or an array, keeps its
	 * current value, so calling this on a filled instance merges rather than replaces.
	 */
	public void fromJson(JsonObject json) {
		// A failing conversion, such as a non-numeric string under remainingFilterLife, is caught
		// and printed; fields read before it stay assigned and the ones after it are skipped.
		try {
			// Unwrapping here lets both {"pureairStatus":{...}} from toJsonStr and the bare object
			// from toJson be read back.
			if (json.has("pureairStatus")
					&& json.get("pureairStatus").isJsonObject()) {
				json = json.getAsJsonObject("pureairStatus");
			}
			if (json.has("pressureSensorStatus")) {
				JsonElement val = json.get("pressureSensorStatus");
				if (val.isJsonPrimitive()) {
					pressureSensorStatus = val.getAsJsonPrimitive()
							.getAsBoolean();
				}
			}
			if (json.has("uvSensorCalibrationStatus")) {
				JsonElement val = json.get("uvSensorCalibrationStatus");
				if (val.isJsonPrimitive()) {
					uvSensorCalibrationStatus = val.getAsJsonPrimitive()
							.getAsBoolean();
				}
			}
			if (json.has("remainingPurifierLamp")) {
				JsonElement val = json.get("remainingPurifierLamp");
				if (val.isJsonPrimitive()) {
					remainingPurifierLamp = val.getAsJsonPrimitive()
							.getAsDouble();
				}
			}
			if (json.has("uvSensorStatus")) {
				JsonElement val = json.get("uvSensorStatus");
				if (val.isJsonPrimitive()) {
					uvSensorStatus = val.getAsJsonPrimitive().getAsBoolean();
				}
			}
			if (json.has("pressureSensorCalibrationStatus")) {
				JsonElement val = json.get("pressureSensorCalibrationStatus");
				if (val.isJsonPrimitive()) {
					pressureSensorCalibrationStatus = val.getAsJsonPrimitive()
							.getAsBoolean();
				}
			}
			if (json.has("remainingFilterLife")) {
				JsonElement val = json.get("remainingFilterLife");
				if (val.isJsonPrimitive()) {
					remainingFilterLife = val.getAsJsonPrimitive().getAsDouble();
				}
			}
			if (json.has("uvLightStatus")) {
				JsonElement val = json.get("uvLightStatus");
				if (val.isJsonPrimitive()) {
					uvLightStatus = val.getAsJsonPrimitive().getAsBoolean();
				}
			}
		} catch (Exception e) {
			System.out.println("pureairStatus: exception in JSON parsing" + e);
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
	 * Only non-null fields of other are copied, so a partial update overwrites just the values it
	 * carries and a null in other never clears a value here.
	 */
	public void initWithObject(LXPureairStatus other) {
		if (other.pressureSensorStatus != null) {
			pressureSensorStatus = other.pressureSensorStatus;
		}
		if (other.uvSensorCalibrationStatus != null) {
			uvSensorCalibrationStatus = other.uvSensorCalibrationStatus;
		}
		if (other.remainingPurifierLamp != null) {
			remainingPurifierLamp = other.remainingPurifierLamp;
		}
		if (other.uvSensorStatus != null) {
			uvSensorStatus = other.uvSensorStatus;
		}
		if (other.pressureSensorCalibrationStatus != null) {
			pressureSensorCalibrationStatus = other.pressureSensorCalibrationStatus;
		}
		if (other.remainingFilterLife != null) {
			remainingFilterLife = other.remainingFilterLife;
		}
		if (other.uvLightStatus != null) {
			uvLightStatus = other.uvLightStatus;
		}
	}

	/**
	 * True when every field set here is also set in other with an equal value; fields null here
	 * are ignored. For example this {uvLightStatus=true} against other {uvLightStatus=true,
	 * remainingFilterLife=50.0} gives true, but swapping them gives false because
	 * remainingFilterLife is then set only in the receiver.
	 */
	public boolean isSubset(LXPureairStatus other) {
		boolean result = true;
		if (other.pressureSensorStatus != null
				&& pressureSensorStatus != null) {
			result = other.pressureSensorStatus.equals(pressureSensorStatus);
		} else if (pressureSensorStatus != null) {
			result = false;
		}
		if (result && other.uvSensorCalibrationStatus != null
				&& uvSensorCalibrationStatus != null) {
			result = other.uvSensorCalibrationStatus
					.equals(uvSensorCalibrationStatus);
		} else if (uvSensorCalibrationStatus != null) {
			result = false;
		}
		if (result && other.remainingPurifierLamp != null
				&& remainingPurifierLamp != null) {
			// Double.equals compares exact values, so a reading of 50.0 does not match 50.000001.
			result = other.remainingPurifierLamp.equals(remainingPurifierLamp);
		} else if (remainingPurifierLamp != null) {
			result = false;
		}
		if (result && other.uvSensorStatus != null
				&& uvSensorStatus != null) {
			result = other.uvSensorStatus.equals(uvSensorStatus);
		} else if (uvSensorStatus != null) {
			result = false;
		}
		if (result && other.pressureSensorCalibrationStatus != null
				&& pressureSensorCalibrationStatus != null) {
			result = other.pressureSensorCalibrationStatus
					.equals(pressureSensorCalibrationStatus);
		} else if (pressureSensorCalibrationStatus != null) {
			result = false;
		}
		if (result && other.remainingFilterLife != null
				&& remainingFilterLife != null) {
			result = other.remainingFilterLife.equals(remainingFilterLife);
		} else if (remainingFilterLife != null) {
			result = false;
		}
		if (result && other.uvLightStatus != null && uvLightStatus != null) {
			result = other.uvLightStatus.equals(uvLightStatus);
		} else if (uvLightStatus != null) {
			result = false;
		}
		return result;
	}

	public void setPressureSensorCalibrationStatus(
			Boolean pressureSensorCalibrationStatus) {
		this.pressureSensorCalibrationStatus = pressureSensorCalibrationStatus;
	}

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
	 * The object has no pureairStatus wrapper, and null fields are left out, so a new instance
	 * yields {}.
	 */
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		if (pressureSensorStatus != null) {
			json.addProperty("pressureSensorStatus", pressureSensorStatus);
		}
		if (uvSensorCalibrationStatus != null) {
			json.addProperty("uvSensorCalibrationStatus", uvSensorCalibrationStatus);
		}
		if (remainingPurifierLamp != null) {
			json.addProperty("remainingPurifierLamp", remainingPurifierLamp);
		}
		if (uvSensorStatus != null) {
			json.addProperty("uvSensorStatus", uvSensorStatus);
		}
		if (pressureSensorCalibrationStatus != null) {
			json.addProperty("pressureSensorCalibrationStatus", pressureSensorCalibrationStatus);
		}
		if (remainingFilterLife != null) {
			json.addProperty("remainingFilterLife", remainingFilterLife);
		}
		if (uvLightStatus != null) {
			json.addProperty("uvLightStatus", uvLightStatus);
		}
		return json;
	}

	/**
	 * The wrapper key is the same one fromJson unwraps.
	 */
	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add("pureairStatus", toJson());
		return json.toString();
	}
}
