package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * One error entry. LXErrorWrapper uses id as the key when merging lists.
 */
public class LXError {
	protected Integer code;
	protected Integer id;
	protected String message;

	public LXError() {
	}

	public LXError(JsonObject aJson) {
		fromJson(aJson);
	}

	// Json parsing 
	public void fromJson(JsonObject aJson) {
		try {
			if (aJson.has("error") && aJson.get("error").isJsonObject())
				aJson = aJson.getAsJsonObject("error");
			
			// Read in the order message, code, id. A non-numeric code throws and stops parsing, so
			// message is kept and id is never read.
			if (aJson.has("message") ) {
				JsonElement lJsonElement = aJson.get("message");
				if (lJsonElement.isJsonPrimitive())
					this.message = lJsonElement.getAsJsonPrimitive().getAsString();
			}
			if (aJson.has("code") ) {
				JsonElement lJsonElement = aJson.get("code");
				if (lJsonElement.isJsonPrimitive())
					this.code = lJsonElement.getAsJsonPrimitive().getAsInt();
			}
			if (aJson.has("id") ) {
				JsonElement lJsonElement = aJson.get("id");
				if (lJsonElement.isJsonPrimitive())
					this.id = lJsonElement.getAsJsonPrimitive().getAsInt();
			}
		} catch(Exception ex)
		{
			System.out.println("error: exception in JSON parsing" + ex);
		}
	}


	public Integer getCode() {
		return code;
	}

	public Integer getId() {
		return id;
	}

	public String getMessage() {
		return message;
	}
	
	/**
	 * Only non-null fields are copied, so a merged error keeps its old message when the incoming
	 * one has none.
	 */
	public void initWithObject(LXError aError) {

		// copy primitive fields if not null
		if (aError.message != null) 
			this.message = aError.message;
		
		// copy primitive fields if not null
		if (aError.code != null) 
			this.code = aError.code;
		
		// copy primitive fields if not null
		if (aError.id != null) 
			this.id = aError.id;
		
	}

	/**
	 * Compares message, then code, then id, and returns at the first mismatch. A field null here
	 * matches any value there.
	 */
	public boolean isSubset(LXError aError) {
		boolean activeFlag = true;

		if (aError.message != null && this.message != null)
			activeFlag = aError.message.equals(this.message);
			else if (this.message != null)
				activeFlag = false;

		if (activeFlag)
		{
			if (aError.code != null && this.code != null)
				activeFlag = aError.code.equals(this.code);
				else if (this.code != null)
					activeFlag = false;
		}
		if (activeFlag)
		{
			if (aError.id != null && this.id != null)
				activeFlag = aError.id.equals(this.id);
				else if (this.id != null)
					activeFlag = false;
		}
				
	return activeFlag;
}
	
	public void setCode(Integer code) {
		this.code = code;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	public JsonObject toJson() {
		JsonObject lJson = new JsonObject();

		if (message != null) {
			lJson.addProperty("message", message);
		}
		if (code != null) {
			lJson.addProperty("code", code);
		}
		if (id != null) {
			lJson.addProperty("id", id);
		}
		

		return lJson;
	}

	public String toJsonStr() {
		JsonObject lJson = new JsonObject();
		lJson.add("error", this.toJson());

		return lJson.toString();
	}

	/**
	 * Wraps an array of LXError objects for JSON conversion, merging and comparison.
	 */
	public static class LXErrorWrapper {
		protected ArrayList<LXError> error;
		
		public LXErrorWrapper() {
		}

		public LXErrorWrapper(JsonArray aJson) {
			fromJson(aJson);
		}

		// Json parsing 
		public void fromJson(JsonArray aJson) {
			try {
				if (aJson != null) {
					Iterator<JsonElement> it = aJson.iterator();
					error = new ArrayList<LXError>();
					while (it.hasNext()) {
						// A non-object element, such as a string or JSON null, throws on the cast.
						// Errors parsed before it stay in the list.
						JsonObject lJsonObj = (JsonObject) it.next();
						LXError lError =  new LXError(lJsonObj);
						error.add(lError);
					}
				}
			} catch(Exception ex) {
				System.out.println("error: exception in JSON parsing" + ex);
			}
		}

		public ArrayList<LXError> getError() {
			return error;
		}

		/**
		 * initialize/synch object from another object - the passed set
		 * of objects is merged with our internal set, matching entries by id
		 * 
		 * @param aErrorWrapper the set to merge in
		 */
		public void initWithObject(LXErrorWrapper aErrorWrapper)
		{
			// only if there are errors passed 
			if (aErrorWrapper.error != null)
			{
				if (error == null)
					error = new ArrayList<LXError>();
				// loop through the errors passed
				for (LXError lError : aErrorWrapper.error)
				{
					if (lError != null)
					{
						// Null ids are set to 0 on both the incoming and our entries, which
						// changes the passed objects. Errors without an id therefore all merge
						// into one entry.
						if (lError.getId() == null)
							lError.setId(0);
											
						// merge into a matching entry of our errors
						boolean lAddFlag = true;	
						// Entries appended earlier in this pass are searched too, so incoming
						// duplicates of a new id collapse into the first of them.
						for (LXError lErrorError : error)
						{
							// NULL SHOULD NOT HAPPEN in an array (really in any collection)
							if (lErrorError == null)
								continue;
							
							if (lErrorError.getId() == null)
								lErrorError.setId(0);
							
							if (lErrorError.getId().equals(lError.getId()))
							{
								lErrorError.initWithObject(lError);
								lAddFlag = false;		
								break;
							}
						}

						// finally need to add if no MATCH ON ID found
						if (lAddFlag)
								error.add(lError);		
					}
				}
			}
		}

		/**
		 * compare with another object and determine if we are a sub set
		 * 
		 * @param aErrorWrapper the set to compare with
		 * @return true as soon as one of our entries is a sub set of an entry in the passed set
		 */
		public boolean isSubset(LXErrorWrapper aErrorWrapper)
		{
			// Any one matching pair gives true; empty or null lists give false. Example: ours
			// [{code:1},{code:2}] against theirs [{code:2,id:7}] is true through the second entry.
			boolean activeFlag = false;

			if (this.error != null && aErrorWrapper.error != null)
			{
				for (LXError lErrorError : this.error)
				{
					activeFlag = false;
					for (LXError lCheckErrorError : aErrorWrapper.error)
					{
						activeFlag = lErrorError.isSubset(lCheckErrorError);
						
						if (activeFlag)
							break;
					}
					
					// if any IS a sub set - we are done
					if (activeFlag)
						return activeFlag;
				}
			}
			
			return activeFlag;
		}
		
		public void setError(ArrayList<LXError> error) {
			this.error = error;
		}
		
		/**
		 * A null list serializes as an empty array, which parses back as an empty list rather than
		 * null.
		 */
		public JsonArray toJson() {
			JsonArray lJson = new JsonArray();
			if (error != null)
				for (LXError lError : error)
					lJson.add(lError.toJson());

			return lJson;
		}

		public String toJsonStr() {
			JsonObject lJson = new JsonObject();
			lJson.add("error", this.toJson());

			return lJson.toString();
		}
	}
}
