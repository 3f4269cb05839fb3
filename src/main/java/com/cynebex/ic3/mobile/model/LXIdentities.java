/*
 * Models an identity record pairing a sysId with a pin held as an LXToken, converted to and from
 * Gson objects. toJsonStr wraps the object under "identities", the form fromJson unwraps.
 * initWithObject overlays non-null values and merges into an existing pin through
 * LXToken.initWithObject, while isSubset requires each field set here to match other and hands the
 * pin comparison to LXToken.isSubset.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXIdentities {

	protected LXToken pin;
	protected String sysId;

	public LXIdentities() { }

	public LXIdentities(JsonObject jsonObject) {
		fromJson(jsonObject);
	}

	public void fromJson(JsonObject jsonObject) {
		try {
			if (jsonObject.has("identities") && jsonObject.get("identities").isJsonObject())
				jsonObject = jsonObject.getAsJsonObject("identities"); // handle eventuality of wrapper class

			if (jsonObject.has("sysId")) {
				JsonElement jsonElement = jsonObject.get("sysId");
				if (jsonElement.isJsonPrimitive()) {
					this.sysId = jsonElement.getAsJsonPrimitive().getAsString();
				}
			}

			// pin is read only from a JSON object; a primitive or array value leaves the current
			// pin unchanged.
			if (jsonObject.has("pin") && jsonObject.get("pin").isJsonObject()) {
				this.pin = new LXToken(jsonObject.getAsJsonObject("pin"));
			}
		} catch (Exception e) {
			System.out.println("identities: exception in JSON parsing" + e);
		}


	}


	public LXToken getPin() {
		return this.pin;
	}


	public String getSysId() {
		return this.sysId;
	}


	public void initWithObject(LXIdentities other) {
		if (other.sysId != null)
			this.sysId = other.sysId;

		// When this has no pin, other's LXToken instance is assigned and shared rather than
		// merged.
		if (other.pin != null) {
			if (this.pin == null)
				this.pin = other.pin;
			else
				this.pin.initWithObject(other.pin);
		}
	}


	/**
	 * A null sysId or pin here matches anything, while one set here fails against null in other.
	 */
	public boolean isSubset(LXIdentities other) {
		boolean isSubset = true;

		if (other.sysId != null && this.sysId != null)
			isSubset = other.sysId.equals(this.sysId);
		else if (this.sysId != null)
			isSubset = false;

		if (!isSubset)
			return isSubset;

		if (other.pin != null && this.pin != null)
			isSubset = this.pin.isSubset(other.pin);
		else if (this.pin != null)
			isSubset = false;

		return isSubset;
	}


	public void setPin(LXToken pin) {
		this.pin = pin;
	}


	public void setSysId(String sysId) {
		this.sysId = sysId;
	}


	public JsonObject toJson() {
		JsonObject jsonObject = new JsonObject();

		if (this.sysId != null)
			jsonObject.addProperty("sysId", this.sysId);

		if (this.pin != null)
			jsonObject.add("pin", this.pin.toJson());

		return jsonObject;
	}


	public String toJsonStr() {
		JsonObject jsonObject = new JsonObject();
		jsonObject.add("identities", toJson());
		return jsonObject.toString();
	}

}
