package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXHomesSystems$LXHomesSystemsWrapper {

	protected ArrayList<LXHomesSystems> systems;


	public LXHomesSystems$LXHomesSystemsWrapper() { 


	}


	public LXHomesSystems$LXHomesSystemsWrapper(JsonArray jsonArray) {
		fromJson(jsonArray);
	}


	/**
	 * Replaces systems with a new list. A non-object element throws ClassCastException, and after
	 * the catch the list holds only the elements before it. A null array leaves systems unchanged.
	 */
	public void fromJson(JsonArray jsonArray) {
		if (jsonArray != null)	{
			try {

				Iterator<JsonElement> iterator = jsonArray.iterator();
				this.systems = new ArrayList<>();
				while (iterator.hasNext()) {
					JsonObject jsonObject = (JsonObject) iterator.next();
					this.systems.add(new LXHomesSystems(jsonObject));
				}
			} catch (Exception e) {
				System.out.println("systems: exception in JSON parsing" + e);
			}
		}
	}


	public ArrayList<LXHomesSystems> getSystems() {
		return this.systems;
	}


	/**
	 * Matches elements by id and merges each match; unmatched elements are appended by reference.
	 * Null ids are set to 0 in both lists, changing the caller's objects, so all id-less systems
	 * merge into one. this.systems must be non-null whenever other.systems is.
	 */
	public void initWithObject(LXHomesSystems$LXHomesSystemsWrapper other) {
		if (other.systems != null) {
			for (LXHomesSystems otherElem : other.systems) {
				if (otherElem == null)
					continue;

				if (otherElem.getId() == null)
					otherElem.setId(0);

				boolean exists = false;
				for (LXHomesSystems thisElem : this.systems) {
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
					this.systems.add(otherElem);
			}
		}
	}


	/**
	 * True once any single pair matches. LXHomes.isSubset relies on this, so one matching system
	 * is enough for a home's systems to count as a subset.
	 */
	public boolean isSubset(LXHomesSystems$LXHomesSystemsWrapper other) {
		if (this.systems == null || other.systems == null)
			return false;

		boolean subset = false;
		for (LXHomesSystems thisObj : this.systems) {
			for (LXHomesSystems otherObj : other.systems) {
				subset = thisObj.isSubset(otherObj);
				if (subset)
					break;
			}
			if (subset)
				break;
		}

		return subset;
	}


	public void setSystems(ArrayList<LXHomesSystems> systems) {
		this.systems = systems;
	}


	public JsonArray toJson() {
		JsonArray jsonArray = new JsonArray();
		if (this.systems != null) {
			for (LXHomesSystems obj : this.systems) {
				jsonArray.add(obj.toJson());
			}
		}
		return jsonArray;
	}


	public String toJsonStr() {
		JsonObject jsonObject = new JsonObject();
		jsonObject.add("systems", toJson());
		return jsonObject.toString();
	}

}
