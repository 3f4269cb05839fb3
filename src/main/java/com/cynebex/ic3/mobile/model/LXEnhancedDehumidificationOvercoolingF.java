/*
 * Holds one optional LXSysParamRange under the JSON key "range" and passes parsing, merging,
 * comparison and serialisation on to it. fromJson accepts the object either bare or wrapped in
 * "enhancedDehumidificationOvercoolingF", which is the key toJsonStr writes, so that string can be
 * fed back in.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXEnhancedDehumidificationOvercoolingF {
	protected LXSysParamRange range;

	public LXEnhancedDehumidificationOvercoolingF() {
	}

	public LXEnhancedDehumidificationOvercoolingF(JsonObject aJson) {
		fromJson(aJson);
	}

	// Json parsing 
	public void fromJson(JsonObject aJson) {
		// A null aJson, or an exception thrown while building the LXSysParamRange, is caught and
		// only printed; range then keeps its earlier value.
		try {
			if (aJson.has("enhancedDehumidificationOvercoolingF") && aJson.get("enhancedDehumidificationOvercoolingF").isJsonObject())
				aJson = aJson.getAsJsonObject("enhancedDehumidificationOvercoolingF");
			
			if (aJson.has("range") && aJson.get("range").isJsonObject())
				range = new LXSysParamRange(aJson.getAsJsonObject("range"));
						
		} catch(Exception ex)
		{
			System.out.println("enhancedDehumidificationOvercoolingF: exception in JSON parsing" + ex);
		}
	}


	public LXSysParamRange getRange() {
		return range;
	}
	
	public void initWithObject(LXEnhancedDehumidificationOvercoolingF aEnhancedDehumidificationOvercoolingF) {

		// synchronize the object if not null
		if (aEnhancedDehumidificationOvercoolingF.range != null)
		{
			// If no range is held, the argument's range instance is taken over by reference, so
			// later changes through either object show in both.
			if (this.range == null)
				this.range = aEnhancedDehumidificationOvercoolingF.range;
			else
				this.range.initWithObject(aEnhancedDehumidificationOvercoolingF.range);
		}
	
	}

	public boolean isSubset(LXEnhancedDehumidificationOvercoolingF aEnhancedDehumidificationOvercoolingF) {
		// assume we are a subset
		boolean activeFlag = true;

		// A null range here makes the result true; otherwise the argument must hold a range, and
		// the answer is this range's isSubset against it.
		if (aEnhancedDehumidificationOvercoolingF.range != null && this.range != null)
			activeFlag = this.range.isSubset(aEnhancedDehumidificationOvercoolingF.range);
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
		lJson.add("enhancedDehumidificationOvercoolingF", this.toJson());

		return lJson.toString();
	}
}
