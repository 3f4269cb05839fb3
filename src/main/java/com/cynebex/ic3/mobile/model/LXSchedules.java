/*
 * Pairs a numeric id with an LXSchedule and converts it to and from Gson JSON, using the same
 * wrapper-tolerant fromJson, null-skipping merge and field-by-field subset test as LXSchedule, to
 * which the nested schedule is passed. LXSchedulesWrapper holds a list of these: it builds the
 * list from a JSON array, merges another list into it by id, and serialises it back as an array
 * under a "schedules" key.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.Iterator;

public class LXSchedules {
	
	protected Integer id;
	protected LXSchedule schedule;
	
	public LXSchedules() {		
	}

	public LXSchedules(JsonObject jsonObj) {
		fromJson(jsonObj);
	}
	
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
	
	

	public static class LXSchedulesWrapper {

		protected ArrayList<LXSchedules> schedules;

		public LXSchedulesWrapper() {
		}

		public LXSchedulesWrapper(JsonArray jsonArray) {
			fromJson(jsonArray);
		}

		/**
		 * Each call replaces the list, while a null array leaves the old one in place. If an
		 * element is not a JSON object, the cast throws and the error is printed, and the list
		 * keeps the elements read before it.
		 */
		public void fromJson(JsonArray jsonArray) {

			if (jsonArray == null) {
				return;
			}

			try {
				Iterator<?> iterArr = jsonArray.iterator();
				schedules = new ArrayList<LXSchedules>();
				LXSchedules schedules2;

				while (iterArr.hasNext()) {
					JsonObject jsonObj = (JsonObject)iterArr.next();
					schedules2 = new LXSchedules(jsonObj);
					schedules.add(schedules2);
				}
			}
			catch (Exception e) {
				System.out.println("schedules: exception in JSON parsing" + e);
			}
		}

		public ArrayList<LXSchedules> getSchedules() {
			return schedules;
		}

		/**
		 * Merges by id: an incoming entry whose id matches an existing one is merged into it, and
		 * otherwise the incoming object itself is appended. Missing ids on either side are set to
		 * 0 in place, so this call changes objects in both lists. Example: existing ids 1 and 2
		 * with incoming 2, 3 and null give 2 merged, 3 appended, and the null id turned into 0 and
		 * appended.
		 */
		public void initWithObject(LXSchedulesWrapper theObj) {

			if (theObj.schedules != null) {

				if (schedules == null) {
					schedules = new ArrayList<LXSchedules>();
				}

				boolean boolFound;

				for (LXSchedules tmpObj : theObj.schedules) {

					boolFound = false;

					if (tmpObj == null) {
						continue;
					}

					if (tmpObj.getId() == null) {
						tmpObj.setId(0);
					}

					for (LXSchedules tmpObj2 : schedules) {

						if (tmpObj2 == null) {
							continue;
						}
						if (tmpObj2.getId() == null) {
							tmpObj2.setId(0);
						}

						if (tmpObj2.getId().equals(tmpObj.getId())) {
							tmpObj2.initWithObject(tmpObj);
							boolFound = true;
							break;
						}						
					}

					if (boolFound == false) {
						schedules.add(tmpObj);
					}
				}
			}
		}

		/**
		 * True when at least one own entry is a subset of at least one entry of theObj; a null
		 * list on either side, or an empty own list, gives false. For instance, own ids [5]
		 * against other ids [4, 5] yields true once entry 5 matches.
		 */
		public boolean isSubset(LXSchedulesWrapper theObj) {

			boolean boolRes = false;

			if (schedules == null || theObj.schedules == null) {
				return boolRes;
			}
			boolRes = false;

			for (LXSchedules tmpObj : schedules) {
				for (LXSchedules tmpObj2 : theObj.schedules) {
					boolRes = tmpObj.isSubset(tmpObj2);
					if (boolRes) {
						break;
					}
				}
				if (boolRes) {
					break;
				}
			}

			return boolRes;
		}

		public void setSchedules(ArrayList<LXSchedules> theValue) {
			schedules = theValue;
		}

		public JsonArray toJson() {

			JsonArray jsonArray = null;

			jsonArray = new JsonArray();

			// A null list serialises as an empty array rather than being omitted.
			if (schedules != null) {
				for (LXSchedules tmpObj : schedules) {
					jsonArray.add(tmpObj.toJson());
				}
			}

			return jsonArray;
		}

		public String toJsonStr() {

			JsonObject jsonObj = null;

			jsonObj = new JsonObject();
			jsonObj.add("schedules", toJson());

			return jsonObj.toString();
		}


	}
}
