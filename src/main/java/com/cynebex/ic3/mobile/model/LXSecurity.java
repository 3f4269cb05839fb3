/*
 * Groups three LXToken values (certificateToken, lccToken and userToken) and converts them to and
 * from Gson JSON. fromJson accepts the object with or without a "security" wrapper and builds each
 * token only when its key holds a JSON object, and toJsonStr writes the wrapped form.
 * initWithObject and isSubset pass each token to the matching LXToken method, with the merge
 * adopting the other's token when this side has none, and isSubset stops at the first failing
 * token.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXSecurity {
	
	protected LXToken certificateToken;
	protected LXToken lccToken;
	protected LXToken userToken;	
	
	public LXSecurity() {		
	}

	public LXSecurity(JsonObject jsonObj) {
		fromJson(jsonObj);
	}
	
	public void fromJson(JsonObject jsonObj) {
		
		try {
			if (jsonObj.has("security") && jsonObj.get("security").isJsonObject()) {
				// Case that JSON fragment includes security wrapper.
				jsonObj = jsonObj.getAsJsonObject("security");
			}
			
			// A token key holding a non-object, such as a string or JSON null, is skipped, and the
			// field keeps its previous value.
			if (jsonObj.has("certificateToken") && jsonObj.get("certificateToken").isJsonObject()) {
				certificateToken = new LXToken(jsonObj.getAsJsonObject("certificateToken"));
			}
			if (jsonObj.has("lccToken") && jsonObj.get("lccToken").isJsonObject()) {
				lccToken = new LXToken(jsonObj.getAsJsonObject("lccToken"));
			}
			if (jsonObj.has("userToken") && jsonObj.get("userToken").isJsonObject()) {
				userToken = new LXToken(jsonObj.getAsJsonObject("userToken"));
			}
		}
		catch (Exception e) {
			System.out.println("security: exception in JSON parsing" + e);
		}
	}
	
	public LXToken getCertificateToken() {
		return certificateToken;
	}
	
	public LXToken getLccToken() {
		return lccToken;
	}
	
	public LXToken getUserToken() {
		return userToken;
	}

	public void initWithObject(LXSecurity theObj) {
		
		// When this side has no certificate token, it takes the other's instance itself, so later
		// changes through either holder affect both; the same sharing applies to the other two
		// tokens.
		if (theObj.certificateToken != null) {
			if (certificateToken == null) {
				certificateToken = theObj.certificateToken;
			}
			else {
				certificateToken.initWithObject(theObj.certificateToken);
			}
		}
		if (theObj.lccToken != null) {
			if (lccToken == null) {
				lccToken = theObj.lccToken;
			}
			else {
				lccToken.initWithObject(theObj.lccToken);
			}
		}
		if (theObj.userToken != null) {
			if (userToken == null) {
				userToken = theObj.userToken;
			}
			else {
				userToken.initWithObject(theObj.userToken);
			}
		}
	}

	/**
	 * A token set here must be a subset of the other's token in the same slot, while a token
	 * absent here is not checked, so an empty LXSecurity is a subset of any other.
	 */
	public boolean isSubset(LXSecurity theObj) {
		
		boolean boolRes = false;
		boolRes = true;
		
		if (theObj.certificateToken != null && certificateToken != null) {
			boolRes = certificateToken.isSubset(theObj.certificateToken);
		}
		else if (certificateToken != null) {
			boolRes = false;
		}
		
		if (boolRes == false) {
			return boolRes;
		}
		
		if (theObj.lccToken != null && lccToken != null) {
			boolRes = lccToken.isSubset(theObj.lccToken);
		}
		else if (lccToken != null) {
			boolRes = false;
		}
		
		if (boolRes == false) {
			return boolRes;
		}
		
		if (theObj.userToken != null && userToken != null) {
			boolRes = userToken.isSubset(theObj.userToken);
		}
		else if (userToken != null) {
			boolRes = false;
		}
		
		return boolRes;
	}

	public void setCertificateToken(LXToken theValue) {
		certificateToken = theValue;
	}
	
	public void setLccToken(LXToken theValue) {
		lccToken = theValue;
	}
	
	public void setUserToken(LXToken theValue) {
		userToken = theValue;
	}

	
	public JsonObject toJson() {
		
		JsonObject jsonObj = null;
		
		jsonObj = new JsonObject();
		if (certificateToken != null) {
			jsonObj.add("certificateToken", certificateToken.toJson());
		}
		if (lccToken != null) {
			jsonObj.add("lccToken", lccToken.toJson());
		}
		if (userToken != null) {
			jsonObj.add("userToken", userToken.toJson());
		}
		
		return jsonObj;
	}
	
	public String toJsonStr() {
		
		JsonObject jsonObj = null;
		
		jsonObj = new JsonObject();
		jsonObj.add("security", toJson());
		
		return jsonObj.toString();
	}
}
