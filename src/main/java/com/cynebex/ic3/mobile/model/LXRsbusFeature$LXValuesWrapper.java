package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One id/value pair of a feature. LXRsbusFeature merges these pairs by id.
 */
public class LXRsbusFeature$LXValuesWrapper {
	protected Integer id;
	protected String value;

	public LXRsbusFeature$LXValuesWrapper() {
	}
	
	public LXRsbusFeature$LXValuesWrapper(JsonObject json) {
		// Populate current object with data from JSON object specified
		fromJson(json);
	}
			

	public void fromJson(JsonObject json) {
		try  {
			
			JsonObject jo = json;
			boolean check = false;
			
			check = (jo.has("id"));
			if(check)
			{
				JsonElement subtree = jo.get("id");
				if(subtree.isJsonPrimitive())
				{
					// A non-numeric id throws here, and the catch then skips value, since id is
					// read first.
					this.id = subtree.getAsJsonPrimitive().getAsInt();
				}
			}			
			check = (jo.has("value"));
			if(check)
			{
				JsonElement subtree = jo.get("value");
				if(subtree.isJsonPrimitive())
				{
					// A numeric JSON value is kept in its string form.
					this.value = subtree.getAsJsonPrimitive().getAsString();
				}
			}
		}
		catch (Exception e)
		{
		    System.out.println("LXValuesWrapper: exception in JSON parsing" + e);
		}
		return;
	}
	
	public Integer getId() {
		return this.id;
	}
	
	public String getValue() {
		return this.value;
	}
	
	public void initWithObject(LXRsbusFeature$LXValuesWrapper objectToCopy) {
		// Copy every non-null property of objectToCopy onto this object
		if(objectToCopy.id != null )
		{
			this.id = objectToCopy.id;
		}
		if(objectToCopy.value != null )
		{
			this.value = objectToCopy.value;
		}
		
		
		return;
	}
          

	public boolean isSubset(LXRsbusFeature$LXValuesWrapper otherEquals) {
		// Returns true only if every property set on this object has the same value in otherEquals; properties that are null here are ignored
		boolean is_equal = true;
		
		boolean idAreEqual = true;
		if(otherEquals.id != null && this.id != null) {
			idAreEqual = ((otherEquals.id) .equals( this.id));
			}
		else if ( this.id != null) {
		    idAreEqual = false;
		}
		is_equal = idAreEqual;

		boolean valueAreEqual = true;
		if(otherEquals.value != null && this.value != null) {
			valueAreEqual = ((otherEquals.value) .equals( this.value));
			}
		else if ( this.value != null) {
		    valueAreEqual = false;
		}
		is_equal = is_equal && valueAreEqual;

		return is_equal;
	}
	
	public void setId(Integer id) {
		this.id = id;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	public JsonObject toJson() {
 		JsonObject returnValue = new JsonObject();
		
		if(this.id != null)
		{
 			returnValue.addProperty("id",this.id);
		}
		if(this.value != null)
		{
 			returnValue.addProperty("value",this.value);
		}
		return returnValue;
	}
	
	public String toJsonStr() {
		JsonObject returnValue = new JsonObject();
		
 		JsonObject jo0 = this.toJson();
		// Wraps the single pair under "values". fromJson reads only the bare object, so pass it
		// the inner object.
		returnValue.add("values", jo0);
			
		return returnValue.toString();
	}
	
}
