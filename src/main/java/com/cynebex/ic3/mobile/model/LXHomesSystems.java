package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Pairs a sysId with a numeric id. Both are nullable, and null means absent, as in LXHomes.
 */
public class LXHomesSystems {

	protected Integer id;
	protected String sysId;

	public LXHomesSystems() { }

	public LXHomesSystems(JsonObject jsonObject) {
		fromJson(jsonObject);
	}

	/**
	 * Accepts the bare object or {"systems": {...}}; only an object under "systems" is unwrapped,
	 * never an array. A non-numeric id throws and is only printed, and a sysId already read stays
	 * set.
	 */
	public void fromJson(JsonObject jsonObject) {
		try {
			if (jsonObject.has("systems") && jsonObject.get("systems").isJsonObject())
				jsonObject = jsonObject.getAsJsonObject("systems"); // handle eventuality of wrapper class

			if (jsonObject.has("sysId")) {
				JsonElement jsonElement = jsonObject.get("sysId");
				if (jsonElement.isJsonPrimitive()) {
					this.sysId = jsonElement.getAsJsonPrimitive().getAsString();
				}
			}

			if (jsonObject.has("id")) {
				JsonElement jsonElement = jsonObject.get("id");
				if (jsonElement.isJsonPrimitive()) {
					this.id= jsonElement.getAsJsonPrimitive().getAsInt();
				}
			}
		} catch (Exception e) {
			System.out.println("homesSystems: exception in JSON parsing" + e);
		}


	}


	public Integer getId() {
		return this.id;
	}


	public String getSysId() {
		return this.sysId;
	}


	/**
	 * Only non-null fields of other are copied.
	 */
	public void initWithObject(LXHomesSystems other) {
		if (other.sysId != null)
			this.sysId = other.sysId;

		if (other.id != null)
			this.id = other.id;
	}


	/**
	 * Each field set here must equal the one in other; a null here matches anything.
	 */
	public boolean isSubset(LXHomesSystems other) {
		boolean isSubset = true;

		if (other.sysId != null && this.sysId != null)
			isSubset = other.sysId.equals(this.sysId);
		else if (this.sysId != null)
			isSubset = false;

		if (!isSubset)
			return isSubset;

		if (other.id != null && this.id != null)
			isSubset = other.id.equals(this.id);
		else if (this.id != null)
			isSubset = false;

		return isSubset;
	}


	public void setId(Integer id) {
		this.id = id;
	}


	public void setSysId(String sysId) {
		this.sysId = sysId;
	}


	public JsonObject toJson() {
		JsonObject jsonObject = new JsonObject();

		if (this.sysId != null)
			jsonObject.addProperty("sysId", this.sysId);

		if (this.id != null)
			jsonObject.addProperty("id", this.id);

		return jsonObject;
	}


	/**
	 * Wraps the output under "systems", matching the unwrap in fromJson.
	 */
	public String toJsonStr() {
		JsonObject jsonObject = new JsonObject();
		jsonObject.add("systems", toJson());
		return jsonObject.toString();
	}

}
