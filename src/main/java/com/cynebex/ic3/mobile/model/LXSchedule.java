/*
 * Holds a schedule's name, period count and periods, and converts it to and from Gson JSON
 * objects. fromJson reads an object that may or may not be wrapped under a "schedule" key, and
 * toJsonStr writes the wrapped form, so its output can be read back. initWithObject merges in the
 * non-null fields of another instance, and isSubset checks that every field set here has the same
 * value in another instance. The periods field hands each of these steps to
 * LXPeriods.LXPeriodsWrapper.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXSchedule {
	
	protected String name;
	protected Integer periodCount;
	protected LXPeriods.LXPeriodsWrapper periods;
	
	public LXSchedule() {		
	}

	public LXSchedule(JsonObject jsonObj) {
		fromJson(jsonObj);
	}
	
	/**
	 * Fields missing from the JSON, or of the wrong JSON kind, keep their previous values. A
	 * non-numeric periodCount string throws inside the try and is printed, and because name and
	 * periods are read after it, they then stay as they were.
	 */
	public void fromJson(JsonObject jsonObj) {
		
		try {
			if (jsonObj.has("schedule") && jsonObj.get("schedule").isJsonObject()) {
				// Case that JSON fragment includes schedule wrapper.
				jsonObj = jsonObj.getAsJsonObject("schedule");
			}
			
			if (jsonObj.has("periodCount")) {
				JsonElement jsonElem = jsonObj.get("periodCount");
				if (jsonElem.isJsonPrimitive()) {
					periodCount = jsonElem.getAsJsonPrimitive().getAsInt();
				}
			}
			
			if (jsonObj.has("name")) {
				JsonElement jsonElem = jsonObj.get("name");
				if (jsonElem.isJsonPrimitive()) {
					name = jsonElem.getAsJsonPrimitive().getAsString();
				}
			}
			
			if (jsonObj.has("periods") && jsonObj.get("periods").isJsonArray()) {
				periods = new LXPeriods.LXPeriodsWrapper(jsonObj.getAsJsonArray("periods"));
			}
		}
		catch (Exception e) {
			System.out.println("schedule: exception in JSON parsing" + e);
		}
	}
	
	public String getName() {
		return name;
	}
	
	public Integer getPeriodCount() {
		return periodCount;
	}
	
	public LXPeriods.LXPeriodsWrapper getPeriods() {
		return periods;
	}

	public void initWithObject(LXSchedule theObj) {
		
		if (theObj.periodCount != null) {
			periodCount = theObj.periodCount;
		}
		if (theObj.name != null) {
			name = theObj.name;
		}
		if (theObj.periods != null) {
			// When this schedule has no periods, it takes the other instance's object itself, so
			// both schedules share it from then on; otherwise the merge is passed to the existing
			// periods.
			if (periods == null) {
				periods = theObj.periods;
			}
			else {
				periods.initWithObject(theObj.periods);
			}
		}
	}

	/**
	 * Fields null here are ignored, while a field set here fails the test if the other side has it
	 * null or different. For example, periodCount 4 against 4 passes, and against null fails. The
	 * first mismatch returns at once.
	 */
	public boolean isSubset(LXSchedule theObj) {
		
		boolean boolRes = false;
		boolRes = true;
		
		if (theObj.periodCount != null && periodCount != null) {
			boolRes = theObj.periodCount.equals(periodCount);
		}
		else if (periodCount != null) {
			boolRes = false;
		}
		
		if (boolRes == false) {
			return boolRes;
		}
		
		if (theObj.name != null && name != null) {
			boolRes = theObj.name.equals(name);
		}
		else if (name != null) {
			boolRes = false;
		}

		if (boolRes == false) {
			return boolRes;
		}
		
		if (theObj.periods != null && periods != null) {
			boolRes = periods.isSubset(theObj.periods);
		}
		else if (periods != null) {
			boolRes = false;
		}
		
		return boolRes;
	}

	public void setName(String theValue) {
		name = theValue;
	}
	
	public void setPeriodCount(Integer theValue) {
		periodCount = theValue;
	}
	
	public void setPeriods(LXPeriods.LXPeriodsWrapper theValue) {
		periods = theValue;
	}
	
	public JsonObject toJson() {
		
		JsonObject jsonObj = null;
		
		jsonObj = new JsonObject();
		if (periodCount != null) {
			jsonObj.addProperty("periodCount", periodCount);
		}
		if (name != null) {
			jsonObj.addProperty("name", name);
		}
		if (periods != null) {
			jsonObj.add("periods", periods.toJson());
		}
		
		return jsonObj;
	}
	
	public String toJsonStr() {
		
		JsonObject jsonObj = null;
		
		jsonObj = new JsonObject();
		jsonObj.add("schedule", toJson());
		
		return jsonObj.toString();
	}
	
	
}
