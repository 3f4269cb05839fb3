/*
 * Models a home record exchanged as JSON through Gson. fromJson reads each known key only when it
 * is present and of the expected JSON kind, toJson writes back only non-null fields, and toJsonStr
 * wraps the result under a "homes" key that fromJson unwraps again. Nested addresses and system
 * lists are handed to LXAddress and LXHomesSystems.LXHomesSystemsWrapper, whose own initWithObject
 * and isSubset are called from the matching methods here. initWithObject merges a partial update
 * into an existing instance, isSubset tests whether every field set here agrees with another
 * instance, and LXHomesWrapper applies both to lists of homes keyed by id.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.Iterator;

public class LXHomes {

	/**
	 * Every field is a boxed value or reference, so null means "not supplied", which toJson,
	 * initWithObject and isSubset all rely on to skip or accept a field.
	 */
	protected LXAddress address;
	protected String dealerPermissionExpiresAt;
	/**
	 * Null when the JSON lacks the key or its string matches no constant of the enum.
	 */
	protected LXHomes.LXDealerPermissionToUpdate dealerPermissionToUpdate;
	protected Boolean dealerPermissionToView;
	protected String homeId;
	protected Integer id;
	protected String name;
	protected Boolean notifyAlertsToDealer;
	protected Boolean notifyRemindersToDealer;
	protected LXHomesSystems.LXHomesSystemsWrapper systems;
	protected LXHomes.LXType type;

	public LXHomes() { }

	public LXHomes(JsonObject jsonObject) {
		fromJson(jsonObject);
	}

	/**
	 * Fills fields from jsonObject without clearing earlier values, so a missing key or one of the
	 * wrong JSON kind keeps the old value. Any exception is printed and ends parsing at that
	 * point: with "id":"x", getAsInt throws NumberFormatException, every field read before id
	 * stays set, and dealerPermissionToUpdate is never read. A null jsonObject likewise ends in
	 * the printed exception with nothing changed.
	 */
	public void fromJson(JsonObject jsonObject) {
		try {
			// Accepts both the bare object and the {"homes": {...}} form produced by toJsonStr; a
			// "homes" value that is not an object is ignored and the outer object is parsed as it
			// is.
			if (jsonObject.has("homes") && jsonObject.get("homes").isJsonObject())
				jsonObject = jsonObject.getAsJsonObject("homes"); // handle eventuality of wrapper class

			if (jsonObject.has("dealerPermissionToView")) {
				JsonElement jsonElement = jsonObject.get("dealerPermissionToView");
				if (jsonElement.isJsonPrimitive()) {
					// Gson parses a string primitive here instead of rejecting it, so "true" gives
					// true and any other text gives false.
					this.dealerPermissionToView= jsonElement.getAsJsonPrimitive().getAsBoolean();
				}
			}

			if (jsonObject.has("name")) {
				JsonElement jsonElement = jsonObject.get("name");
				if (jsonElement.isJsonPrimitive()) {
					this.name = jsonElement.getAsJsonPrimitive().getAsString();
				}
			}

			if (jsonObject.has("notifyAlertsToDealer")) {
				JsonElement jsonElement = jsonObject.get("notifyAlertsToDealer");
				if (jsonElement.isJsonPrimitive()) {
					this.notifyAlertsToDealer= jsonElement.getAsJsonPrimitive().getAsBoolean();
				}
			}

			if (jsonObject.has("notifyRemindersToDealer")) {
				JsonElement jsonElement = jsonObject.get("notifyRemindersToDealer");
				if (jsonElement.isJsonPrimitive()) {
					this.notifyRemindersToDealer= jsonElement.getAsJsonPrimitive().getAsBoolean();
				}
			}

			if (jsonObject.has("homeId")) {
				JsonElement jsonElement = jsonObject.get("homeId");
				if (jsonElement.isJsonPrimitive()) {
					this.homeId = jsonElement.getAsJsonPrimitive().getAsString();
				}
			}

			if (jsonObject.has("systems") && jsonObject.get("systems").isJsonArray()) {
				this.systems = new LXHomesSystems.LXHomesSystemsWrapper(jsonObject.getAsJsonArray("systems"));
			}

			if (jsonObject.has("address") && jsonObject.get("address").isJsonObject()) {
				this.address = new LXAddress(jsonObject.getAsJsonObject("address"));
			}

			if (jsonObject.has("dealerPermissionExpiresAt")) {
				JsonElement jsonElement = jsonObject.get("dealerPermissionExpiresAt");
				if (jsonElement.isJsonPrimitive()) {
					this.dealerPermissionExpiresAt = jsonElement.getAsJsonPrimitive().getAsString();
				}
			}

			if (jsonObject.has("type") && jsonObject.get("type").isJsonPrimitive()) {
				// fromString returns null for unknown text, so "type":"beach" sets type to null
				// and overwrites any value held before.
				this.type = LXHomes.LXType.fromString(jsonObject.get("type").getAsString());
			}

			if (jsonObject.has("id")) {
				JsonElement jsonElement = jsonObject.get("id");
				if (jsonElement.isJsonPrimitive()) {
					this.id= jsonElement.getAsJsonPrimitive().getAsInt();
				}
			}

			if (jsonObject.has("dealerPermissionToUpdate") && jsonObject.get("dealerPermissionToUpdate").isJsonPrimitive()) {
				this.dealerPermissionToUpdate = LXHomes.LXDealerPermissionToUpdate.fromString(jsonObject.get("dealerPermissionToUpdate").getAsString());
			}
		} catch (Exception e) {
			System.out.println("homes: exception in JSON parsing" + e);
		}


	}


	public LXAddress getAddress() {
		return this.address;
	}


	public String getDealerPermissionExpiresAt() {
		return this.dealerPermissionExpiresAt;
	}


	public LXHomes.LXDealerPermissionToUpdate getDealerPermissionToUpdate() {
		return this.dealerPermissionToUpdate;
	}


	public Boolean getDealerPermissionToView() {
		return dealerPermissionToView;
	}


	public String getHomeId() {
		return this.homeId;
	}


	public Integer getId() {
		return this.id;
	}


	public String getName() {
		return this.name;
	}


	public Boolean getNotifyAlertsToDealer() {
		return notifyAlertsToDealer;
	}


	public Boolean getNotifyRemindersToDealer() {
		return notifyRemindersToDealer;
	}


	public LXHomesSystems.LXHomesSystemsWrapper getSystems() {
		return this.systems;
	}


	public LXHomes.LXType getType() {
		return this.type;
	}


	/**
	 * Each non-null field of other overwrites the one here, and null fields in other leave this
	 * unchanged, so other can carry a partial update. For systems and address an existing object
	 * here is merged recursively; when this has none, other's instance itself is assigned and is
	 * from then on shared by both homes.
	 */
	public void initWithObject(LXHomes other) {
		if (other.dealerPermissionToView != null)
			this.dealerPermissionToView = other.dealerPermissionToView;

		if (other.name != null)
			this.name = other.name;

		if (other.notifyAlertsToDealer != null)
			this.notifyAlertsToDealer = other.notifyAlertsToDealer;

		if (other.notifyRemindersToDealer != null)
			this.notifyRemindersToDealer = other.notifyRemindersToDealer;

		if (other.homeId != null)
			this.homeId = other.homeId;

		if (other.systems != null) {
			if (this.systems == null)
				this.systems = other.systems;
			else
				this.systems.initWithObject(other.systems);
		}

		if (other.address != null) {
			if (this.address == null)
				this.address = other.address;
			else
				this.address.initWithObject(other.address);
		}

		if (other.dealerPermissionExpiresAt != null)
			this.dealerPermissionExpiresAt = other.dealerPermissionExpiresAt;

		if (other.type != null)
			this.type = other.type;

		if (other.id != null)
			this.id = other.id;

		if (other.dealerPermissionToUpdate != null)
			this.dealerPermissionToUpdate = other.dealerPermissionToUpdate;
	}


	/**
	 * Returns true when every field set on this has an equal value in other: a null field here
	 * matches anything, and a field set here but null in other fails. Example: this {name "A"}
	 * against other {name "A", id 5} gives true, while this {id 3} against other {id null} gives
	 * false. Fields are checked in a fixed order and the method returns at the first mismatch;
	 * systems and address use their own isSubset with this side as receiver.
	 */
	public boolean isSubset(LXHomes other) {
		boolean isSubset = true;

		if (other.dealerPermissionToView != null && this.dealerPermissionToView != null)
			isSubset = other.dealerPermissionToView .equals(this.dealerPermissionToView);
		else if (this.dealerPermissionToView != null)
			isSubset = false;

		if (!isSubset)
			return isSubset;

		if (other.name != null && this.name != null)
			isSubset = other.name.equals(this.name);
		else if (this.name != null)
			isSubset = false;

		if (!isSubset)
			return isSubset;

		if (other.notifyAlertsToDealer != null && this.notifyAlertsToDealer != null)
			isSubset = other.notifyAlertsToDealer.equals(this.notifyAlertsToDealer);
		else if (this.notifyAlertsToDealer != null)
			isSubset = false;

		if (!isSubset)
			return isSubset;

		if (other.notifyRemindersToDealer != null && this.notifyRemindersToDealer != null)
			isSubset = other.notifyRemindersToDealer.equals(this.notifyRemindersToDealer);
		else if (this.notifyRemindersToDealer != null)
			isSubset = false;

		if (!isSubset)
			return isSubset;

		if (other.homeId != null && this.homeId != null)
			isSubset = other.homeId.equals(this.homeId);
		else if (this.homeId != null)
			isSubset = false;

		if (!isSubset)
			return isSubset;

		if (other.systems != null && this.systems != null)
			isSubset = this.systems.isSubset(other.systems);
		else if (this.systems != null)
			isSubset = false;

		if (!isSubset)
			return isSubset;

		if (other.address != null && this.address != null)
			isSubset = this.address.isSubset(other.address);
		else if (this.address != null)
			isSubset = false;

		if (!isSubset)
			return isSubset;

		if (other.dealerPermissionExpiresAt != null && this.dealerPermissionExpiresAt != null)
			isSubset = other.dealerPermissionExpiresAt.equals(this.dealerPermissionExpiresAt);
		else if (this.dealerPermissionExpiresAt != null)
			isSubset = false;

		if (!isSubset)
			return isSubset;

		if (other.type != null && this.type != null)
			isSubset = other.type.equals(this.type);
		else if (this.type != null)
			isSubset = false;

		if (!isSubset)
			return isSubset;

		if (other.id != null && this.id != null)
			isSubset = other.id.equals(this.id);
		else if (this.id != null)
			isSubset = false;

		if (!isSubset)
			return isSubset;

		if (other.dealerPermissionToUpdate != null && this.dealerPermissionToUpdate != null)
			isSubset = other.dealerPermissionToUpdate.equals(this.dealerPermissionToUpdate);
		else if (this.dealerPermissionToUpdate != null)
			isSubset = false;

		return isSubset;
	}


	public void setAddress(LXAddress address) {
		this.address = address;
	}


	public void setDealerPermissionExpiresAt(String dealerPermissionExpiresAt) {
		this.dealerPermissionExpiresAt = dealerPermissionExpiresAt;
	}


	public void setDealerPermissionToUpdate(LXHomes.LXDealerPermissionToUpdate dealerPermissionToUpdate) {
		this.dealerPermissionToUpdate = dealerPermissionToUpdate;
	}


	public void setDealerPermissionToView(Boolean dealerPermissionToView) {
		this.dealerPermissionToView = dealerPermissionToView;
	}


	public void setHomeId(String homeId) {
		this.homeId = homeId;
	}


	public void setId(Integer id) {
		this.id = id;
	}


	public void setName(String name) {
		this.name = name;
	}


	public void setNotifyAlertsToDealer(Boolean notifyAlertsToDealer) {
		this.notifyAlertsToDealer = notifyAlertsToDealer;
	}


	public void setNotifyRemindersToDealer(Boolean notifyRemindersToDealer) {
		this.notifyRemindersToDealer = notifyRemindersToDealer;
	}


	public void setSystems(LXHomesSystems.LXHomesSystemsWrapper systems) {
		this.systems = systems;
	}


	public void setType(LXHomes.LXType type) {
		this.type = type;
	}


	/**
	 * Keys appear only for non-null fields, so a fresh instance yields {}. Enums are written
	 * through toString, giving their lowercase strings, which fromString maps back to the same
	 * constants.
	 */
	public JsonObject toJson() {
		JsonObject jsonObject = new JsonObject();

		if (this.dealerPermissionToView != null)
			jsonObject.addProperty("dealerPermissionToView", this.dealerPermissionToView);

		if (this.name != null)
			jsonObject.addProperty("name", this.name);

		if (this.notifyAlertsToDealer != null)
			jsonObject.addProperty("notifyAlertsToDealer", this.notifyAlertsToDealer);

		if (this.notifyRemindersToDealer != null)
			jsonObject.addProperty("notifyRemindersToDealer", this.notifyRemindersToDealer);

		if (this.homeId != null)
			jsonObject.addProperty("homeId", this.homeId);

		if (this.systems != null)
			jsonObject.add("systems", this.systems.toJson());

		if (this.address != null)
			jsonObject.add("address", this.address.toJson());

		if (this.dealerPermissionExpiresAt != null)
			jsonObject.addProperty("dealerPermissionExpiresAt", this.dealerPermissionExpiresAt);

		if (this.type != null)
			jsonObject.addProperty("type", this.type.toString());

		if (this.id != null)
			jsonObject.addProperty("id", this.id);

		if (this.dealerPermissionToUpdate != null)
			jsonObject.addProperty("dealerPermissionToUpdate", this.dealerPermissionToUpdate.toString());

		return jsonObject;
	}


	/**
	 * The {"homes": {...}} shape built here is exactly the one fromJson unwraps, so the string can
	 * be parsed back into an equal object.
	 */
	public String toJsonStr() {
		JsonObject jsonObject = new JsonObject();
		jsonObject.add("homes", toJson());
		return jsonObject.toString();
	}

	/**
	 * Each constant carries the exact string used in JSON. fromString compares case-sensitively,
	 * so "Always" yields null rather than a constant.
	 */
	public enum LXDealerPermissionToUpdate {
	    DEALERPERMISSIONTOUPDATENONE("none"),
	    DEALERPERMISSIONTOUPDATEALWAYS("always"),
	    DEALERPERMISSIONTOUPDATETEMPORARY("temporary"),
	    DEALERPERMISSIONTOUPDATEERROR("error");


	    protected String strValue;

	    LXDealerPermissionToUpdate(String strValue){
	        this.strValue = strValue;
	    }


	    public static LXDealerPermissionToUpdate fromString(String strValue) {
	        if (strValue != null) {
	            for (LXDealerPermissionToUpdate value : LXDealerPermissionToUpdate.values()) {
	                if (strValue.equals(value.strValue)) {
	                    return value;
	                }
	            }
	        }
	        return null;
	    }

	    /**
	     * Null-safe counterpart of toString: a null constant gives null instead of throwing.
	     */
	    public static String getString(LXDealerPermissionToUpdate value) {
	        return value != null ? value.strValue : null;
	    }

	    public String toString() {
	        return this.strValue;
	    }


	}

	/**
	 * Holds the homes read from a JSON array. homes stays null until fromJson gets a non-null
	 * array or setHomes is called, and toJson treats that null as an empty array.
	 */
	public static class LXHomesWrapper {

		protected ArrayList<LXHomes> homes;


		public LXHomesWrapper() { 


		}


		public LXHomesWrapper(JsonArray jsonArray) {
			fromJson(jsonArray);
		}


		/**
		 * Each non-null call replaces homes with a new list, and a null array leaves it untouched.
		 * Every element is cast to JsonObject, so a non-object element throws ClassCastException,
		 * which is printed and leaves the list holding only the homes parsed before it.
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
		 * Merges other's homes into this list by id: a home with a matching id is merged field by
		 * field, and one with no match is appended as the same instance. A null id is first set to
		 * 0 on both sides, changing those objects, so homes without ids all match one another.
		 * Example: this ids [1, null], other ids [null, 2] merges other's first home into this
		 * one's second and appends id 2, leaving three entries. this.homes must be non-null
		 * whenever other.homes is.
		 */
		public void initWithObject(LXHomesWrapper other) {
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
		 * True when at least one home here is a subset of at least one home in other, not when
		 * every home is. Either list being null gives false, and an empty list here also gives
		 * false because the loops never set subset.
		 */
		public boolean isSubset(LXHomesWrapper other) {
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


		/**
		 * Unlike LXHomes.toJsonStr, the value under "homes" is an array, which LXHomes.fromJson
		 * does not unwrap; LXHomesWrapper.fromJson takes the array itself.
		 */
		public String toJsonStr() {
			JsonObject jsonObject = new JsonObject();
			jsonObject.add("homes", toJson());
			return jsonObject.toString();
		}

	}

	/**
	 * fromString gives null for text outside the four strings, and "error" maps to TYPEERROR like
	 * any other listed value.
	 */
	public enum LXType {
	    TYPEPRIMARY("primary"),
	    TYPEVACATION("vacation"),
	    TYPEOTHER("other"),
	    TYPEERROR("error");


	    protected String strValue;

	    LXType(String strValue){
	        this.strValue = strValue;
	    }


	    public static LXType fromString(String strValue) {
	        if (strValue != null) {
	            for (LXType value : LXType.values()) {
	                if (strValue.equals(value.strValue)) {
	                    return value;
	                }
	            }
	        }
	        return null;
	    }

	    public static String getString(LXType value) {
	        return value != null ? value.strValue : null;
	    }

	    public String toString() {
	        return this.strValue;
	    }


	}
}
