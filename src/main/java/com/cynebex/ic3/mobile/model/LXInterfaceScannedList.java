/*
 * Models one entry holding an APDetails object and an integer id, plus a nested wrapper holding a
 * list of such entries, both convertible to and from Gson JSON trees. fromJson fills fields,
 * initWithObject merges another instance's non-null fields into this one, isSubset checks that
 * every field set here is matched in the argument, and toJson writes only the non-null fields. The
 * wrapper builds one entry per array element and merges lists by matching entries on id.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class  LXInterfaceScannedList {

    protected LXInterfaceAPDetails APDetails;
	protected Integer id;
	
	public LXInterfaceScannedList()
	{
	}
	
	public LXInterfaceScannedList(JsonObject json)
	{
		fromJson(json);
	}
	
	public void fromJson(JsonObject json)
	{
		try
		{
			// Accepts either the bare entry or one wrapped under ScannedList, so a string from
			// toJsonStr parses directly.
			if (json.has("ScannedList") && json.get("ScannedList").isJsonObject()) {
				json = json.getAsJsonObject("ScannedList");
			}
			
			if (json.has("APDetails") && json.get("APDetails").isJsonObject()) {
				setAPDetails(new LXInterfaceAPDetails(json.getAsJsonObject("APDetails")));
			}
			if (json.has("id")) {
				JsonElement jsonId = json.get("id");
				if (jsonId.isJsonPrimitive()) {
					setId(jsonId.getAsJsonPrimitive().getAsInt());
				}
			}
		}
		catch (Exception e) {
			System.out.println("interfaceScannedList: exception in JSON parsing" + e);
		}
	}

	/**
	 * @return the APDetails
	 */
	public LXInterfaceAPDetails getAPDetails() {
		return APDetails;
	}

	/**
	 * @return the id
	 */
	public Integer getId() {
		return id;
	}
	
	/**
	 * An existing APDetails is merged in place rather than replaced; a missing one takes newObj's
	 * instance itself, so both objects then share it.
	 */
	public void initWithObject(LXInterfaceScannedList newObj) {
		if (newObj.APDetails != null) {
			if (APDetails == null) {
				APDetails = newObj.APDetails;
			}
			else {
				APDetails.initWithObject(newObj.APDetails);
			}
		}

		if (newObj.id != null) {
			id = newObj.id;
		}
	}
	
	/**
	 * Null fields here impose nothing; each field set here must also be set, with an equal value,
	 * in subObj. Example: this {id 5} against {id 5, APDetails set} is true, and the reverse is
	 * false because subObj lacks APDetails.
	 */
	public boolean isSubset(LXInterfaceScannedList subObj) {
		boolean ret = true;
		
		if (subObj.APDetails != null && APDetails != null) {
			ret = APDetails.isSubset(subObj.APDetails);
		}
		else if (APDetails != null) {
			ret = false;
		}

		if (ret && subObj.id != null && id != null) {
			ret = (subObj.id.equals(id));
		}
		else if (id != null) {
			ret = false;
		}

		return ret;
	}	

	/**
	 * @param APDetails the APDetails to set
	 */
	public void setAPDetails(LXInterfaceAPDetails APDetails) {
		this.APDetails = APDetails;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(Integer id) {
		this.id = id;
	}

	
	public JsonObject toJson()
	{
		JsonObject json = new JsonObject();
		
		if (APDetails != null) {
			json.add("APDetails", APDetails.toJson());
		}
		if (id != null) {
			json.addProperty("id", id);
		}
		
		return json;
	}
	
	public String toJsonStr()
	{
		JsonObject json = new JsonObject();
		json.add("ScannedList", toJson());
		
		return json.toString();
	}

	public static class LXInterfaceScannedListWrapper {

		protected ArrayList<LXInterfaceScannedList> ScannedList;
		
		public LXInterfaceScannedListWrapper() {
			
		}
		
		public LXInterfaceScannedListWrapper(JsonArray json) {
			fromJson(json);
		}
		
		/**
		 * A null array leaves the list as it was; otherwise a new list is built, and a non-object
		 * element throws inside the loop, so only the entries built before it are kept.
		 */
		public void fromJson(JsonArray json) {

			if (json != null) {
				try
				{
					Iterator<JsonElement> it = json.iterator();
					ScannedList = new ArrayList<LXInterfaceScannedList>();
					while (it.hasNext()) {
						JsonObject jsonItem = (JsonObject)it.next();
						ScannedList.add(new LXInterfaceScannedList(jsonItem));
					}
				}
				catch (Exception e) {
					System.out.println("ScannedList: exception in JSON parsing" + e);
				}  
			}
		}
		
		/**
		 * @return the scannedList
		 */
		public ArrayList<LXInterfaceScannedList> getScannedList() {
			return ScannedList;
		}
		
		/**
		 * This ScannedList must be non-null when newObj has entries. Null ids on both sides are
		 * rewritten to 0, and each new entry merges into the first old entry with its id or is
		 * appended as newObj's own instance. Example: old ids [1, null] and new ids [null, 3] end
		 * as [1, 0, 3], with the new null-id entry merged into the old one.
		 */
		public void initWithObject(LXInterfaceScannedListWrapper newObj) {
			if (newObj.ScannedList != null) {
				for (LXInterfaceScannedList newEntry: newObj.ScannedList) {
					if (newEntry != null) {
						boolean addToList = true;
						if (newEntry.getId() == null) {
							newEntry.setId(0);						
						}
						for (LXInterfaceScannedList oldEntry: ScannedList) {
							if (oldEntry != null) {
								if (oldEntry.getId() == null) {
									oldEntry.setId(0);									
								}						
								if (oldEntry.getId().equals(newEntry.getId())) {
									addToList = false;
									oldEntry.initWithObject(newEntry);
									break;
								}
							}
						}
						if (addToList) {
							ScannedList.add(newEntry);
						}
					}
				}
			}
		}

		/**
		 * True once any entry here is a subset of any entry of subObj; false if either list is
		 * null or empty.
		 */
		public boolean isSubset(LXInterfaceScannedListWrapper subObj) {
			boolean ret = false;
			
			if (this.ScannedList != null && subObj.ScannedList != null) {
				for (LXInterfaceScannedList s1 : this.ScannedList) {
					for (LXInterfaceScannedList s2 : subObj.ScannedList) {
						ret = s1.isSubset(s2);
						if (ret) {
							break;
						}
					}
					if (ret) {
						break;
					}
				}
			}
			
			return ret;
		}

		
		/**
		 * @param scannedList the scannedList to set
		 */
		public void setScannedList(ArrayList<LXInterfaceScannedList> scannedList) {
			this.ScannedList = scannedList;
		}

		public JsonArray toJson() {
			JsonArray json = new JsonArray();
			
			if (ScannedList != null) {
				for (LXInterfaceScannedList scanList: ScannedList) {
					json.add(scanList.toJson());
				}
			}
			return json;
		}
		
		/**
		 * The output wraps the array under ScannedList, while fromJson takes the bare array.
		 */
		public String toJsonStr() {
			JsonObject json = new JsonObject();
			json.add("ScannedList", toJson());
			
			return json.toString();
		}
	}

}
