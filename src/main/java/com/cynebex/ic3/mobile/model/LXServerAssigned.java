/*
 * Combines LXUrlsSec, LXIdentities and LXSecurity parts and converts them to and from Gson JSON,
 * handing each nested object to its own class for parsing, merging, comparison and output.
 * fromJson reads them bare or under a "serverAssigned" key, and toJsonStr emits the wrapped form
 * so it parses back.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXServerAssigned {
	
	protected LXIdentities identities;
	protected LXSecurity security;
	protected LXUrlsSec urlsSec;
	
	public LXServerAssigned() {		
	}

	public LXServerAssigned(JsonObject jsonObj) {
		fromJson(jsonObj);
	}
	
	/**
	 * Each part is built only when its key holds a JSON object. An absent or non-object key leaves
	 * the existing part untouched, and a repeated call replaces parts with new instances rather
	 * than merging into them.
	 */
	public void fromJson(JsonObject jsonObj) {
		
		try {
			if (jsonObj.has("serverAssigned") && jsonObj.get("serverAssigned").isJsonObject()) {
				// Case that JSON fragment includes serverAssigned wrapper.
				jsonObj = jsonObj.getAsJsonObject("serverAssigned");
			}
			
			if (jsonObj.has("urlsSec") && jsonObj.get("urlsSec").isJsonObject()) {
				urlsSec = new LXUrlsSec(jsonObj.getAsJsonObject("urlsSec"));
			}
			if (jsonObj.has("identities") && jsonObj.get("identities").isJsonObject()) {
				identities = new LXIdentities(jsonObj.getAsJsonObject("identities"));
			}
			if (jsonObj.has("security") && jsonObj.get("security").isJsonObject()) {
				security = new LXSecurity(jsonObj.getAsJsonObject("security"));
			}
		}
		catch (Exception e) {
			System.out.println("serverAssigned: exception in JSON parsing" + e);
		}
	}
	
	public LXIdentities getIdentities() {
		return identities;
	}
	
	public LXSecurity getSecurity() {
		return security;
	}
	
	public LXUrlsSec getUrlsSec() {
		return urlsSec;
	}

	/**
	 * All three parts follow the same merge pattern: adopt the other's instance when this one is
	 * null, sharing it afterwards, and otherwise merge into the existing part, so the existing
	 * object reference is kept.
	 */
	public void initWithObject(LXServerAssigned theObj) {
		
		if (theObj.urlsSec != null) {
			if (urlsSec == null) {
				urlsSec = theObj.urlsSec;
			}
			else {
				urlsSec.initWithObject(theObj.urlsSec);
			}
		}
		if (theObj.identities != null) {
			if (identities == null) {
				identities = theObj.identities;
			}
			else {
				identities.initWithObject(theObj.identities);
			}
		}
		if (theObj.security != null) {
			if (security == null) {
				security = theObj.security;
			}
			else {
				security.initWithObject(theObj.security);
			}
		}
	}

	/**
	 * Checks urlsSec, then identities, then security, returning false at the first part that is
	 * set here but missing or not a subset in theObj; parts null here pass.
	 */
	public boolean isSubset(LXServerAssigned theObj) {
		
		boolean boolRes = false;
		boolRes = true;
		
		if (theObj.urlsSec != null && urlsSec != null) {
			boolRes = urlsSec.isSubset(theObj.urlsSec);
		}
		else if (urlsSec != null) {
			boolRes = false;
		}
		
		if (boolRes == false) {
			return boolRes;
		}
		
		if (theObj.identities != null && identities != null) {
			boolRes = identities.isSubset(theObj.identities);
		}
		else if (identities != null) {
			boolRes = false;
		}
		
		if (boolRes == false) {
			return boolRes;
		}
		
		if (theObj.security != null && security != null) {
			boolRes = security.isSubset(theObj.security);
		}
		else if (security != null) {
			boolRes = false;
		}
		
		return boolRes;
	}

	public void setIdentities(LXIdentities theValue) {
		identities = theValue;
	}
	
	public void setSecurity(LXSecurity theValue) {
		security = theValue;
	}
	
	public void setUrlsSec(LXUrlsSec theValue) {
		urlsSec = theValue;
	}

	
	public JsonObject toJson() {
		
		JsonObject jsonObj = null;
		
		jsonObj = new JsonObject();
		if (urlsSec != null) {
			jsonObj.add("urlsSec", urlsSec.toJson());
		}
		if (identities != null) {
			jsonObj.add("identities", identities.toJson());
		}
		if (security != null) {
			jsonObj.add("security", security.toJson());
		}
		
		return jsonObj;
	}
	
	public String toJsonStr() {
		
		JsonObject jsonObj = null;
		
		jsonObj = new JsonObject();
		jsonObj.add("serverAssigned", toJson());
		
		return jsonObj.toString();
	}
	
	
}
