/*
 * Models one system entry of a home, a sysId string and an integer id, converted to and from Gson
 * objects. fromJson reads keys present with the right JSON kind, toJson emits only non-null
 * fields, initWithObject overlays non-null values from another instance, and isSubset checks that
 * every field set here is equal in the other. LXHomesSystemsWrapper holds the list parsed from a
 * home's "systems" array, merges lists by id, and is the type LXHomes stores and serializes.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.Iterator;

public class LXHomesSystems {

	protected Integer id;
	protected String sysId;

	public LXHomesSystems() { }

	public LXHomesSystems(JsonObject jsonObject) {
		fromJson(jsonObject);
	}

	/**
	 * Missing or wrongly typed keys keep earlier values. An exception, such as getAsInt on
	 * "id":"x", is printed and leaves sysId as already read, because sysId is parsed before id.
	 */
	public void fromJson(JsonObject jsonObject) {
		try {
			if (jsonObject.has("systems") && jsonObject.get("systems").isJsonObject())
				jsonObject = jsonObject.getAsJsonObject("systems"); // handle eventuality of wrapper class

			if (jsonObject.has("sysId")) {
				JsonElement jsonElement = jsonObject.get("sysId");
				if (jsonElement.isJsonPrimitive()) {
					this.sysId = jsonElement.getAsJsonPrimitive().getAsString();
				}
			}

			if (jsonObject.has("id")) {
				JsonElement jsonElement = jsonObject.get("id");
				if (jsonElement.isJsonPrimitive()) {
					this.id= jsonElement.getAsJsonPrimitive().getAsInt();
				}
			}
		} catch (Exception e) {
			System.out.println("homesSystems: exception in JSON parsing" + e);
		}


	}


	public Integer getId() {
		return this.id;
	}


	public String getSysId() {
		return this.sysId;
	}


	public void initWithObject(LXHomesSystems other) {
		if (other.sysId != null)
			this.sysId = other.sysId;

		if (other.id != null)
			this.id = other.id;
	}


	/**
	 * A null field here matches anything, and a field set here must be equal in other. Example:
	 * this {sysId "s1"} against other {sysId "s1", id 4} is true, while this {id 4} against other
	 * {id 5} is false.
	 */
	public boolean isSubset(LXHomesSystems other) {
		boolean isSubset = true;

		if (other.sysId != null && this.sysId != null)
			isSubset = other.sysId.equals(this.sysId);
		else if (this.sysId != null)
			isSubset = false;

		if (!isSubset)
			return isSubset;

		if (other.id != null && this.id != null)
			isSubset = other.id.equals(this.id);
		else if (this.id != null)
			isSubset = false;

		return isSubset;
	}


	public void setId(Integer id) {
		this.id = id;
	}


	public void setSysId(String sysId) {
		this.sysId = sysId;
	}


	public JsonObject toJson() {
		JsonObject jsonObject = new JsonObject();

		if (this.sysId != null)
			jsonObject.addProperty("sysId", this.sysId);

		if (this.id != null)
			jsonObject.addProperty("id", this.id);

		return jsonObject;
	}


	public String toJsonStr() {
		JsonObject jsonObject = new JsonObject();
		jsonObject.add("systems", toJson());
		return jsonObject.toString();
	}

	public static class LXHomesSystemsWrapper {

		protected ArrayList<LXHomesSystems> systems;


		public LXHomesSystemsWrapper() { 


		}


		public LXHomesSystemsWrapper(JsonArray jsonArray) {
			fromJson(jsonArray);
		}


		/**
		 * Each non-null array replaces the list. A non-object element fails the cast, and the
		 * printed exception leaves only the entries parsed before it.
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
		 * Matches entries by id, treating a null id as 0 and writing that 0 back into the objects
		 * of both lists. Matched entries merge through initWithObject, and unmatched ones are
		 * appended as instances shared with other. this.systems must be non-null whenever
		 * other.systems is.
		 */
		public void initWithObject(LXHomesSystemsWrapper other) {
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
		 * True if any entry here is a subset of any entry in other. A null list on either side, or
		 * an empty list here, gives false.
		 */
		public boolean isSubset(LXHomesSystemsWrapper other) {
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
}
