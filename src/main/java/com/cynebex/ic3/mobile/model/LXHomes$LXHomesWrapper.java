package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXHomes$LXHomesWrapper {

	protected ArrayList<LXHomes> homes;


	public LXHomes$LXHomesWrapper() { 


	}


	public LXHomes$LXHomesWrapper(JsonArray jsonArray) {
		fromJson(jsonArray);
	}


	/**
	 * Replaces homes with a new list. A non-object element throws ClassCastException, and after
	 * the catch the list holds only the elements before it. A null array leaves homes unchanged.
	 */
	public void fromJson(JsonArray jsonArray) {
		if (jsonArray != null)	{
			try {

				Iterator<JsonElement> iterator = jsonArray.iterator();
				this.homes = new ArrayList<>();
				while (iterator.hasNext()) {
					JsonObject jsonObject = (JsonObject) iterator.next();
					this.homes.add(new LXHomes(jsonObject));
				}
			} catch (Exception e) {
				System.out.println("homes: exception in JSON parsing" + e);
			}
		}
	}


	public ArrayList<LXHomes> getHomes() {
		return this.homes;
	}


	/**
	 * Matches elements by id and merges each match; unmatched elements are appended by reference.
	 * Null ids are set to 0 in both lists, so all id-less homes merge into one. this.homes must be
	 * non-null whenever other.homes is.
	 */
	public void initWithObject(LXHomes$LXHomesWrapper other) {
		if (other.homes != null) {
			for (LXHomes otherElem : other.homes) {
				if (otherElem == null)
					continue;

				if (otherElem.getId() == null)
					otherElem.setId(0);

				boolean exists = false;
				for (LXHomes thisElem : this.homes) {
					if (thisElem == null)
						continue;

					if (thisElem.getId() == null)
						thisElem.setId(0);

					if (!thisElem.getId().equals(otherElem.getId()))
						continue;

					exists = true;
					thisElem.initWithObject(otherElem);
					break;
				}

				if (!exists)
					this.homes.add(otherElem);
			}
		}
	}


	/**
	 * True as soon as any one element here is a subset of any element of other. A null list on
	 * either side gives false, and so does an empty one.
	 */
	public boolean isSubset(LXHomes$LXHomesWrapper other) {
		if (this.homes == null || other.homes == null)
			return false;

		boolean subset = false;
		for (LXHomes thisObj : this.homes) {
			for (LXHomes otherObj : other.homes) {
				subset = thisObj.isSubset(otherObj);
				if (subset)
					break;
			}
			if (subset)
				break;
		}

		return subset;
	}


	public void setHomes(ArrayList<LXHomes> homes) {
		this.homes = homes;
	}


	public JsonArray toJson() {
		JsonArray jsonArray = new JsonArray();
		if (this.homes != null) {
			for (LXHomes obj : this.homes) {
				jsonArray.add(obj.toJson());
			}
		}
		return jsonArray;
	}


	public String toJsonStr() {
		JsonObject jsonObject = new JsonObject();
		jsonObject.add("homes", toJson());
		return jsonObject.toString();
	}

}
