package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.Iterator;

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
	

	/**
	 * List of LXRsbusFeatures parsed from a bare JSON array and merged by id.
	 */
	public static class LXRsbusFeaturesWrapper {
		protected ArrayList<LXRsbusFeatures> features;

		public LXRsbusFeaturesWrapper() {
		}

		public LXRsbusFeaturesWrapper(JsonArray json) {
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

		public void initWithObject(LXRsbusFeaturesWrapper objectToCopy) {
			// Merge the entries of objectToCopy into this list by id (a missing id counts as 0); unmatched entries are appended
			if(objectToCopy.features != null ) {
			if(this.features == null)
				this.features = new ArrayList<LXRsbusFeatures>();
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


		/**
		 * True as soon as any entry here is a subset of any entry in otherEquals. False when either
		 * list is null or this list is empty.
		 */
		public boolean isSubset(LXRsbusFeaturesWrapper otherEquals) {
			boolean is_equal = false;

			if(this.features != null && otherEquals.features != null) {
				for (LXRsbusFeatures obj1 : this.features) {
					for (LXRsbusFeatures obj2 : otherEquals.features) {
						is_equal = obj1.isSubset(obj2);
						if(is_equal)
							break;
					}
					if(is_equal)
						break;
				}
			}

			return is_equal;
		}

		public JsonArray toJson() {
			JsonArray returnValue = new JsonArray();

			if(this.features != null) {
				for (LXRsbusFeatures obj1 : this.features)
					returnValue.add(obj1.toJson());
			}
			return returnValue;
		}

		/**
		 * The array sits under "features", but fromJson takes the bare array, so a reader must
		 * unwrap it first.
		 */
		public String toJsonStr() {
			JsonObject returnValue = new JsonObject();

			returnValue.add("features", this.toJson());

			return returnValue.toString();
		}
	}
}
