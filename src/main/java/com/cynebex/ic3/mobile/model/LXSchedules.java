package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Pairs a schedule with an id. LXSchedulesWrapper merges entries by this id.
 */
public class LXSchedules {
	
	protected Integer id;
	protected LXSchedule schedule;
	
	public LXSchedules() {		
	}

	public LXSchedules(JsonObject jsonObj) {
		fromJson(jsonObj);
	}
	
	/**
	 * Accepts the object bare or under a "schedules" key. A non-numeric id stops parsing before
	 * schedule is read.
	 */
	public void fromJson(JsonObject jsonObj) {
		
		try {
			if (jsonObj.has("schedules") && jsonObj.get("schedules").isJsonObject()) {
				// Case that JSON fragment includes schedules wrapper.
				jsonObj = jsonObj.getAsJsonObject("schedules");
			}
			
			if (jsonObj.has("id")) {
				JsonElement jsonElem = jsonObj.get("id");
				if (jsonElem.isJsonPrimitive()) {
					id = jsonElem.getAsJsonPrimitive().getAsInt();
				}
			}
			
			if (jsonObj.has("schedule") && jsonObj.get("schedule").isJsonObject()) {
				schedule = new LXSchedule(jsonObj.getAsJsonObject("schedule"));
			}
		}
		catch (Exception e) {
			System.out.println("schedules: exception in JSON parsing" + e);
		}
	}
	
	public Integer getId() {
		return id;
	}
	
	public LXSchedule getSchedule() {
		return schedule;
	}

	/**
	 * Merges theObj into this object: a non-null id overwrites. A schedule missing here is adopted
	 * by reference; an existing one is merged field by field.
	 */
	public void initWithObject(LXSchedules theObj) {
		
		if (theObj.id != null) {
			id = theObj.id;
		}
		if (theObj.schedule != null) {
			if (schedule == null) {
				schedule = theObj.schedule;
			}
			else {
				schedule.initWithObject(theObj.schedule);
			}
		}
	}

	/**
	 * True when id, if set here, equals theObj's id, and the schedule set here is a subset of
	 * theObj's.
	 */
	public boolean isSubset(LXSchedules theObj) {
		
		boolean boolRes = false;
		boolRes = true;
		
		if (theObj.id != null && id != null) {
			boolRes = theObj.id.equals(id);
		}
		else if (id != null) {
			boolRes = false;
		}
		
		if (boolRes == false) {
			return boolRes;
		}
		
		if (theObj.schedule != null && schedule != null) {
			boolRes = schedule.isSubset(theObj.schedule);
		}
		else if (schedule != null) {
			boolRes = false;
		}
		
		return boolRes;
	}

	public void setId(Integer theValue) {
		id = theValue;
	}
	
	public void setSchedule(LXSchedule theValue) {
		schedule = theValue;
	}

	
	public JsonObject toJson() {
		
		JsonObject jsonObj = null;
		
		jsonObj = new JsonObject();
		if (id != null) {
			jsonObj.addProperty("id", id);
		}
		if (schedule != null) {
			jsonObj.add("schedule", schedule.toJson());
		}
		
		return jsonObj;
	}
	
	public String toJsonStr() {
		
		JsonObject jsonObj = null;
		
		jsonObj = new JsonObject();
		jsonObj.add("schedules", toJson());
		
		return jsonObj.toString();
	}
	
	
}
