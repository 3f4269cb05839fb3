/*
 * Holds one optional LXSysParamRange under the JSON key "range" and passes parsing, merging,
 * comparison and serialisation on to it. fromJson accepts the object either bare or wrapped in
 * "enhancedDehumidificationOvercoolingC", which is the key toJsonStr writes, so that string can be
 * fed back in.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXEnhancedDehumidificationOvercoolingC {
	protected LXSysParamRange range;

	public LXEnhancedDehumidificationOvercoolingC() {
	}

	public LXEnhancedDehumidificationOvercoolingC(JsonObject aJson) {
		fromJson(aJson);
	}

	// Json parsing 
	public void fromJson(JsonObject aJson) {
		// A null aJson, or an exception thrown while building the LXSysParamRange, is caught and
		// only printed; range then stays as it was.
		try {
			if (aJson.has("enhancedDehumidificationOvercoolingC") && aJson.get("enhancedDehumidificationOvercoolingC").isJsonObject())
				aJson = aJson.getAsJsonObject("enhancedDehumidificationOvercoolingC");
			
			if (aJson.has("range") && aJson.get("range").isJsonObject())
				range = new LXSysParamRange(aJson.getAsJsonObject("range"));
						
		} catch(Exception ex)
		{
			System.out.println("enhancedDehumidificationOvercoolingC: exception in JSON parsing" + ex);
		}
	}


	public LXSysParamRange getRange() {
		return range;
	}
	
	public void initWithObject(LXEnhancedDehumidificationOvercoolingC aEnhancedDehumidificationOvercoolingC) {

		// synchronize the object if not null
		if (aEnhancedDehumidificationOvercoolingC.range != null)
		{
			// With no range yet, the argument's range object is adopted by reference instead of
			// being merged, so both objects share it from then on.
			if (this.range == null)
				this.range = aEnhancedDehumidificationOvercoolingC.range;
			else
				this.range.initWithObject(aEnhancedDehumidificationOvercoolingC.range);
		}
	
	}

	public boolean isSubset(LXEnhancedDehumidificationOvercoolingC aEnhancedDehumidificationOvercoolingC) {
		// assume we are a subset
		boolean activeFlag = true;

		// No range here counts as a subset; a range here needs a range in the argument and returns
		// that range's own isSubset result.
		if (aEnhancedDehumidificationOvercoolingC.range != null && this.range != null)
			activeFlag = this.range.isSubset(aEnhancedDehumidificationOvercoolingC.range);
			else if (this.range != null)
				activeFlag = false;
			
	    return activeFlag;
	}
	
	public void setRange(LXSysParamRange range) {
		this.range = range;
	}
	
	public JsonObject toJson() {
		JsonObject lJson = new JsonObject();

		if (range != null) {
			lJson.add("range", range.toJson());
		}
		

		return lJson;
	}

	public String toJsonStr() {
		JsonObject lJson = new JsonObject();
		lJson.add("enhancedDehumidificationOvercoolingC", this.toJson());

		return lJson.toString();
	}
}
