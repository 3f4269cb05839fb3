/*
 * Holds an optional integer level that is read from and written to JSON, merged from another
 * instance and compared with one. fromJson unwraps the same "diagControl" key that toJsonStr
 * writes, so that string can be parsed back in; a null level is left out of the output and never
 * overwrites during a merge.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXDiagControl {
	protected Integer level;

	public LXDiagControl() {
	}

	public LXDiagControl(JsonObject aJson) {
		fromJson(aJson);
	}

	// Json parsing 
	public void fromJson(JsonObject aJson) {
		// A null aJson throws inside the try and is only printed, and so is a level that cannot be
		// read as an int; level then keeps its previous value.
		try {
			if (aJson.has("diagControl") && aJson.get("diagControl").isJsonObject())
				aJson = aJson.getAsJsonObject("diagControl");
			
			if (aJson.has("level") ) {
				JsonElement lJsonElement = aJson.get("level");
				if (lJsonElement.isJsonPrimitive())
					level = lJsonElement.getAsJsonPrimitive().getAsInt();
			}
		} catch(Exception ex)
		{
			System.out.println("diagControl: exception in JSON parsing" + ex);
		}
	}


	public Integer getLevel() {
		return level;
	}
	
	public void initWithObject(LXDiagControl aDiagControl) {

		// copy primitive fields if not null
		if (aDiagControl.level != null) 
			this.level = aDiagControl.level;
		
	}

	public boolean isSubset(LXDiagControl aDiagControl) {
		boolean activeFlag = true;

		// Level is checked only when it is set here: 3 against 3 gives true, 3 against null gives
		// false, and null here gives true whatever the argument holds.
		if (aDiagControl.level != null && this.level != null)
			activeFlag = aDiagControl.level.equals(this.level);
			else if (this.level != null)
				activeFlag = false;

		return activeFlag;
	}
	
	public void setLevel(Integer level) {
		this.level = level;
	}
	
	public JsonObject toJson() {
		JsonObject lJson = new JsonObject();

		if (level != null) {
			lJson.addProperty("level", level);
		}

		return lJson;
	}

	public String toJsonStr() {
		JsonObject lJson = new JsonObject();
		lJson.add("diagControl", this.toJson());

		return lJson.toString();
	}
}
