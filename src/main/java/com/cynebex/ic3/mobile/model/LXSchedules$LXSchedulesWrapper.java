package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXSchedules$LXSchedulesWrapper {

	protected ArrayList<LXSchedules> schedules;
	
	public LXSchedules$LXSchedulesWrapper() {
	}
	
	public LXSchedules$LXSchedulesWrapper(JsonArray jsonArray) {
		fromJson(jsonArray);
	}
	
	/**
	 * A null array leaves the list untouched. Otherwise the list is replaced. A non-object element
	 * throws ClassCastException, and the list keeps only the entries read before it.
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
	 * Merges by id, treating a null id as 0. Both lists are changed: null ids are set to 0 in
	 * place. Example: incoming ids 1 and null, with this list holding 1, merges the first and
	 * appends the second as id 0. Unmatched entries are appended by reference.
	 */
	public void initWithObject(LXSchedules$LXSchedulesWrapper theObj) {
		
		if (theObj.schedules != null) {
			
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
	 * True if any element here is a subset of any element of theObj. False if either list is null
	 * or empty.
	 */
	public boolean isSubset(LXSchedules$LXSchedulesWrapper theObj) {
		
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
		
		if (schedules != null) {
			for (LXSchedules tmpObj : schedules) {
				jsonArray.add(tmpObj.toJson());
			}
		}
		
		return jsonArray;
	}
	
	/**
	 * Wraps the array under "schedules".
	 */
	public String toJsonStr() {
		
		JsonObject jsonObj = null;
		
		jsonObj = new JsonObject();
		jsonObj.add("schedules", toJson());
		
		return jsonObj.toString();
	}


}
