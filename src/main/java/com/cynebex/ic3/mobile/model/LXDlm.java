/*
 * Wraps one optional LXDlmFw under the JSON key "dlmFw" and hands parsing, merging, comparison and
 * serialisation on to it. toJsonStr nests the output under "dlm", the same key that fromJson
 * unwraps.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXDlm {
	protected LXDlmFw dlmFw;

	public LXDlm() {
	}

	public LXDlm(JsonObject aJson) {
		fromJson(aJson);
	}

	// Json parsing 
	public void fromJson(JsonObject aJson) {
		try {
			if (aJson.has("dlm") && aJson.get("dlm").isJsonObject())
				aJson = aJson.getAsJsonObject("dlm");
			
			if (aJson.has("dlmFw") && aJson.get("dlmFw").isJsonObject())
				dlmFw = new LXDlmFw(aJson.getAsJsonObject("dlmFw"));
						
		} catch(Exception ex)
		{
			System.out.println("dlm: exception in JSON parsing" + ex);
		}
	}


	public LXDlmFw getDlmFw() {
		return dlmFw;
	}
	
	public void initWithObject(LXDlm aDlm) {

		// synchronize the object if not null
		if (aDlm.dlmFw != null)
		{
			// With nothing held yet, the argument's LXDlmFw is taken by reference rather than
			// copied, so later merges into this object also change that instance.
			if (this.dlmFw == null)
				this.dlmFw = aDlm.dlmFw;
			else
				this.dlmFw.initWithObject(aDlm.dlmFw);
		}
	
	}

	public boolean isSubset(LXDlm aDlm) {
		// assume we are a subset
		boolean activeFlag = true;

		// A missing dlmFw here counts as a subset of anything; one that is present needs a dlmFw
		// in the argument and takes that nested comparison's result.
		if (aDlm.dlmFw != null && this.dlmFw != null)
			activeFlag = this.dlmFw.isSubset(aDlm.dlmFw);
			else if (this.dlmFw != null)
				activeFlag = false;
			
	    return activeFlag;
	}
	
	public void setDlmFw(LXDlmFw dlmFw) {
		this.dlmFw = dlmFw;
	}
	
	public JsonObject toJson() {
		JsonObject lJson = new JsonObject();

		if (dlmFw != null) {
			lJson.add("dlmFw", dlmFw.toJson());
		}
		

		return lJson;
	}

	public String toJsonStr() {
		JsonObject lJson = new JsonObject();
		lJson.add("dlm", this.toJson());

		return lJson.toString();
	}
}
