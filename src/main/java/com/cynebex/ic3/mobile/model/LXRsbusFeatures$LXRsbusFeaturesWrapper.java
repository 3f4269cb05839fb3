package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * List of LXRsbusFeatures parsed from a bare JSON array and merged by id.
 */
public class LXRsbusFeatures$LXRsbusFeaturesWrapper {
	protected ArrayList<LXRsbusFeatures> features;

	public LXRsbusFeatures$LXRsbusFeaturesWrapper() {
	}
	
	public LXRsbusFeatures$LXRsbusFeaturesWrapper(JsonArray json) {
		// Populate current object with data from JSON array specified
		fromJson(json);
	}
	
	public void fromJson(JsonArray json) {
		// Null input leaves any existing list unchanged.
		if(json == null)
			return;
		try 
		{
			JsonArray ja = json;
			Iterator<JsonElement> iter = ja.iterator();
			// Any non-null array replaces the list. A non-object element throws, and the entries
			// before it remain.
			this.features = new ArrayList<LXRsbusFeatures>();
			while (iter.hasNext()) {
				JsonObject jo = (JsonObject)iter.next();
				LXRsbusFeatures object2 = new LXRsbusFeatures(jo);
				this.features.add(object2);
			}
		} catch (Exception e) 
		{
		    System.out.println("features: exception in JSON parsing" + e);
		}
	}
	
	public ArrayList<LXRsbusFeatures> getFeatures() {
		return this.features;
	}
	
	public void initWithObject(LXRsbusFeatures$LXRsbusFeaturesWrapper objectToCopy) {
		// Merge the entries of objectToCopy into this list by id (a missing id counts as 0); unmatched entries are appended
		if(objectToCopy.features != null ) {
		for (LXRsbusFeatures obj1 : objectToCopy.features )
			{
			if(obj1 != null) {
				boolean idFound = true;
				// A missing id is set to 0 on both incoming and existing entries, so the source
				// objects are changed as well.
				if(obj1.getId() == null )
					obj1.setId(0);
			for (LXRsbusFeatures obj2 : this.features )
				{
			if(!(obj2 != null) )
				{
					continue;
				}
			
				if(obj2.getId() == null )
					obj2.setId(0);
			if(!( (obj2.getId()) .equals( obj1.getId()) ) )
				{
					continue;
				}
			
					obj2.initWithObject(obj1);
					idFound = false;
					break;
				}
			if(idFound) {
				// The incoming instance is appended and stays shared with objectToCopy.
				this.features.add(obj1);
				
			}
			}
				
			}
				
			}
		
		
		return;
	}
          

	public boolean isSubset(LXRsbusFeaturesWrapper otherEquals) {
		throw new UnsupportedOperationException();
	}
}
