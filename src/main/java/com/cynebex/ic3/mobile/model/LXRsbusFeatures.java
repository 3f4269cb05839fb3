package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One entry of the features list: an id plus one nested feature.
 */
public class LXRsbusFeatures {

protected LXRsbusFeature feature;
protected Integer id;

	public LXRsbusFeatures() {
	}
	
	public LXRsbusFeatures(JsonObject json) {
		// Populate current object with data from JSON object specified
		fromJson(json);
	}
		
	public void fromJson(JsonObject json) {
		try {
			
			JsonObject jo = json;
			boolean check = false;
			
			// Accepts the bare object or one wrapped under "features", as toJsonStr writes it.
			check = (jo.has("features") && jo.get("features").isJsonObject());
			if(check)
			{
				jo = jo.getAsJsonObject("features");
			}			
			check = (jo.has("id"));
			if(check)
			{
				JsonElement subtree = jo.get("id");
				if(subtree.isJsonPrimitive())
				{
					// A non-numeric id throws here, and the feature below is then not parsed.
					this.id = subtree.getAsJsonPrimitive().getAsInt();
				}
			}			
			check = (jo.has("feature") && jo.get("feature").isJsonObject());
			if(check)
			{
				JsonObject jo_local = jo.getAsJsonObject("feature");
				// Parse errors inside the feature are caught by LXRsbusFeature itself. They never
				// reach this catch, so the id read above is kept.
				this.feature =  new LXRsbusFeature(jo_local);
			}
		}
		catch (Exception e)
		{
		    System.out.println("rsbusFeatures: exception in JSON parsing" + e);
		}
		return;
	}
	
	public LXRsbusFeature getFeature() {
		return this.feature;
	}
	
	public Integer getId() {
		return this.id;
	}
	
	public void initWithObject(LXRsbusFeatures objectToCopy) {
		// Copy every non-null property of objectToCopy onto this object; an existing feature is merged rather than replaced
		if(objectToCopy.id != null )
		{
			this.id = objectToCopy.id;
		}
		if(objectToCopy.feature != null ) {
		// Adopts the same instance, so later merges into this.feature also change objectToCopy's
		// feature.
		if(this.feature == null)
			this.feature = objectToCopy.feature;
		else
			{
			this.feature.initWithObject(objectToCopy.feature);
			
			}
		}
		
		
		return;
	}
          

	public boolean isSubset(LXRsbusFeatures otherEquals) {
		// Returns true only if every property set on this object matches otherEquals; properties that are null here are ignored
		boolean is_equal = true;
		
		boolean idAreEqual = true;
		if(otherEquals.id != null && this.id != null) {
			idAreEqual = ((otherEquals.id) .equals( this.id));
			}
		else if ( this.id != null) {
		    idAreEqual = false;
		}
		is_equal = idAreEqual;

		boolean featureAreEqual = true;
		if(otherEquals.feature != null && this.feature != null) {
			// Compared with isSubset, so fields that are null in this feature are ignored.
			featureAreEqual = ((this.feature) .isSubset( otherEquals.feature));
			}
		else if ( this.feature != null) {
		    featureAreEqual = false;
		}
		is_equal = is_equal && featureAreEqual;

		return is_equal;
	}
	
	public void setFeature(LXRsbusFeature feature) {
		this.feature = feature;
	}
	
	public void setId(Integer id) {
		this.id = id;
	}
	
	public JsonObject toJson() {
 		JsonObject returnValue = new JsonObject();
		
		if(this.id != null)
		{
 			returnValue.addProperty("id",this.id);
		}
		if(this.feature != null)
		{
 			JsonObject oo0 = this.feature.toJson();
	       	returnValue.add("feature",oo0);
			
		}
		return returnValue;
	}
	
	public String toJsonStr() {
		JsonObject returnValue = new JsonObject();
		
 		JsonObject jo0 = this.toJson();
		returnValue.add("features", jo0);
			
		return returnValue.toString();
	}
	
}
