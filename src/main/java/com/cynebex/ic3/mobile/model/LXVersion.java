/*
 * Holds a schema version string that is read from and written to JSON with Gson, using the same
 * optional "version" wrapper on read and write, plus merge and subset checks for that single
 * field.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXVersion {

	protected String schemaVersion;

	public LXVersion() {
	}
	
	public LXVersion(JsonObject json) {
		fromJson(json);
	}

	public void fromJson(JsonObject json) {
		try {
			if (json.has("version") && json.get("version").isJsonObject()) {
				json = json.getAsJsonObject("version");
			}

			if (json.has("schemaVersion")) {
				JsonElement e = json.get("schemaVersion");
				if (e.isJsonPrimitive()) {
					this.schemaVersion = e.getAsJsonPrimitive().getAsString();
				}
			}
		} catch(Exception ex) {
			System.out.println("version: exception in JSON parsing" + ex);
		}	
	}

		    public String getSchemaVersion() {
		return this.schemaVersion;
	}

    
	public void initWithObject(LXVersion obj) {
		// A null version in obj leaves the current one in place.
		if(obj.schemaVersion != null) {
			this.schemaVersion = obj.schemaVersion;
		}
	}

	public boolean isSubset(LXVersion obj) {
		boolean retVal = true;
		// With no version here the result is true for any obj; with one here, obj must hold the
		// same string.
		if(obj.schemaVersion != null && this.schemaVersion != null) {
			retVal = obj.schemaVersion.equals(this.schemaVersion);
		} else if(this.schemaVersion != null) {
			return false;
		}
		return retVal;
	}


	public void setSchemaVersion(String schemaVersion) {
		this.schemaVersion = schemaVersion;
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();

		if(this.schemaVersion != null) {
			json.addProperty("schemaVersion", this.schemaVersion);
		}

		return json;		
	}
	
	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add("version", this.toJson());
		return json.toString();
	}	
	
}
