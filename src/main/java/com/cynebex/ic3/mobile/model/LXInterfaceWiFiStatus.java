/*
 * Holds a single optional WiFi association status and converts it to and from Gson JSON,
 * unwrapping or adding a WiFiStatus object key. fromJson, initWithObject, isSubset and toJson
 * follow the same null-means-absent rules as the other interface models, with the nested enum
 * supplying the JSON strings.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXInterfaceWiFiStatus {

	protected LXStatus status;
		
	public LXInterfaceWiFiStatus() {
		
	}
	
	public LXInterfaceWiFiStatus(JsonObject json) {
		fromJson(json);
	}
	
	public void fromJson(JsonObject json) {
		try
		{
			if (json.has("WiFiStatus") && json.get("WiFiStatus").isJsonObject()) {
				json = json.getAsJsonObject("WiFiStatus");
			}
			
			// An unknown status string sets status to null, clearing any earlier value.
			if (json.has("status") && json.get("status").isJsonPrimitive()) {
				setStatus(LXStatus.fromString(json.get("status").getAsString()));
			}
		}
		catch (Exception e) {
			System.out.println("interfaceWiFiStatus: exception in JSON parsing" + e);
		}
	}

	/**
	 * @return the status
	 */
	public LXStatus getStatus() {
		return status;
	}
	
	public void initWithObject(LXInterfaceWiFiStatus newObj) {
		if (newObj.status != null) {
			status = newObj.status;
		}		
	}
	
	/**
	 * True when status is unset here or equal in subObj; set here but null in subObj gives false.
	 */
	public boolean isSubset(LXInterfaceWiFiStatus subObj) {
		boolean ret = true;
		
		if (subObj.status != null && status != null) {
			ret = subObj.status.equals(status);
		}
		else if (status != null) {
			ret = false;
		}

		return ret;
	}	
	
	/**
	 * @param status the status to set
	 */
	public void setStatus(LXStatus status) {
		this.status = status;
	}
	
	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		
		if (status != null) {
			// Writes the lowercase strValue through the overridden toString, the form fromString
			// reads back.
			json.addProperty("status", this.status.toString());
		}
		
		return json;
	}
	
	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add("WiFiStatus", toJson());
		
		return json.toString();
	}

	public enum LXStatus {

		STATUSDISASSOCIATED("disassociated"),
		STATUSASSOCIATED("associated"),
		STATUSERROR("error");

	    protected String strValue;
	    
	    LXStatus(String str) {
	    	strValue = str;
	    }
	    
	    /**
	     * Case-sensitive match on strValue; unknown or null input returns null.
	     */
	    public static LXStatus fromString(String str) {
	    	if (str != null) {
		    	for (LXStatus value: LXStatus.values()) {
		        	if (str.equals(value.strValue)) {
		        		return value;
		        	}
		    	}
	    	}
	    	return null;
	    }
	    
	    public static String getString(LXStatus status) {
	    	String ret = null;
	    	if (status != null) {
	    		ret = status.strValue;
	    	}
	    	return ret;
	    }
	    
	    @Override
	    public String toString() {
	        return strValue;
	    }
	}
}
