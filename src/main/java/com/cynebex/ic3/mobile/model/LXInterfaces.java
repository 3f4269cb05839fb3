/*
 * Reads one interfaces JSON object into nested models and writes it back, and it merges or
 * compares two such models field by field. fromJson fills whichever of the six fields are present.
 * toJson writes back only the non-null ones. initWithObject and isSubset walk the same fields and
 * hand off to the nested types' methods of the same names. The nested wrapper holds a list of
 * these models, builds it from a JSON array and merges lists by matching id.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXInterfaces {

	/**
	 * Each field stays null until fromJson, a setter or initWithObject sets it; null means absent
	 * and is skipped by toJson, initWithObject and isSubset.
	 */
	protected LXInterfaceBackupDetails    BackupDetails ;
	protected LXInterfaceConfig           config ;
	protected Integer                     id ;
	protected LXInterfaceInfo             Info ;
	protected LXInterfaceScannedList.LXInterfaceScannedListWrapper    ScannedList ;
	protected LXInterfaceWiFiStatus       WiFiStatus ;

	public LXInterfaces() {

	}

	public LXInterfaces(JsonObject json) {

		fromJson(json);

	}

	/**
	 * Only keys that are present with the expected JSON kind are read, and any other key leaves
	 * its field as it was. Calling this on a populated object therefore overlays it rather than
	 * resetting it. Any exception is printed and swallowed, and fields assigned before it stay
	 * set.
	 */
	public void fromJson(JsonObject json) {

		try {

			// Accepts both the bare object and the wrapped form {"interfaces": {...}} that
			// toJsonStr produces.
			if (json.has("interfaces") && json.get("interfaces").isJsonObject()) {

				json = json.getAsJsonObject("interfaces") ;

			}

			if (json.has("Info") && json.get("Info").isJsonObject()) {

				JsonObject jsonObj =  json.getAsJsonObject("Info") ;
				Info = new LXInterfaceInfo(jsonObj) ;

			}
			if (json.has("WiFiStatus") && json.get("WiFiStatus").isJsonObject()) {

				JsonObject jsonObj =  json.getAsJsonObject("WiFiStatus") ;
				WiFiStatus = new LXInterfaceWiFiStatus(jsonObj) ;

			}
			if (json.has("BackupDetails") && json.get("BackupDetails").isJsonObject()) {

				JsonObject jsonObj =  json.getAsJsonObject("BackupDetails") ;
				BackupDetails = new LXInterfaceBackupDetails(jsonObj) ;

			}
			if (json.has("ScannedList") && json.get("ScannedList").isJsonArray()) {

				JsonArray jsonArr =  json.getAsJsonArray("ScannedList") ;
				ScannedList = new LXInterfaceScannedList.LXInterfaceScannedListWrapper(jsonArr) ;

			}
			if (json.has("config") && json.get("config").isJsonObject()) {

				JsonObject jsonObj =  json.getAsJsonObject("config") ;
				config = new LXInterfaceConfig(jsonObj) ;

			}
			if (json.has("id")) {

				JsonElement  jsonElement = json.get("id") ;
				// getAsInt also parses a numeric string such as "7"; a non-numeric one throws into
				// the catch below, and because id is read last the other fields are already set by
				// then.
				if (jsonElement.isJsonPrimitive()) {
					id = jsonElement.getAsJsonPrimitive().getAsInt() ;
				}

			}

		} catch (Exception e) {

			System.out.println("interfaces: exception in JSON parsing" + e) ;

		}

	}

	public LXInterfaceBackupDetails getBackupDetails() {
		return BackupDetails;
	}

	public LXInterfaceConfig getConfig() {
		return config;
	}

	public Integer getId() {
		return id;
	}

	public LXInterfaceInfo getInfo() {
		return Info;
	}

	public LXInterfaceScannedList.LXInterfaceScannedListWrapper getScannedList() {
		return ScannedList;
	}

	public LXInterfaceWiFiStatus getWiFiStatus() {
		return WiFiStatus;
	}

	/**
	 * A field that this lacks takes obj's instance itself, so both models then share that object;
	 * a field that both hold is merged recursively, and null fields in obj never clear anything.
	 */
	public void initWithObject(LXInterfaces obj) {

		if (obj.Info != null) {

			if (this.Info == null) {
				this.Info = obj.Info;
			} else {
				this.Info.initWithObject(obj.Info);
			}

		}

		if (obj.WiFiStatus != null) {

			if (this.WiFiStatus == null) {
				this.WiFiStatus = obj.WiFiStatus;
			} else {
				this.WiFiStatus.initWithObject(obj.WiFiStatus);
			}

		}

		if (obj.BackupDetails != null) {

			if (this.BackupDetails == null) {
				this.BackupDetails = obj.BackupDetails;
			} else {
				this.BackupDetails.initWithObject(obj.BackupDetails);
			}

		}

		if (obj.ScannedList != null) {

			if (this.ScannedList == null) {
				this.ScannedList = obj.ScannedList;
			} else {
				this.ScannedList.initWithObject(obj.ScannedList);
			}

		}

		if (obj.config != null) {

			if (this.config == null) {
				this.config = obj.config;
			} else {
				this.config.initWithObject(obj.config);
			}

		}

		if (obj.id != null) {
			this.id = obj.id;
		}

	}

	/**
	 * Despite the parameter name, this returns true when every non-null field of this is also
	 * non-null in subsetObj and matches it; fields null in this are ignored. For example, this
	 * holding only id 3 against subsetObj with id 3 and an Info gives true, while this holding an
	 * Info against a subsetObj without one gives false.
	 */
	public boolean isSubset(LXInterfaces subsetObj) {

		boolean retVal = true ;

		if (subsetObj.Info != null &&  this.Info != null) {
			retVal = this.Info.isSubset(subsetObj.Info) ;
		} else if (this.Info != null) {
			return false ;
		}

		// Once retVal is false, each later check falls to its else branch, so the result stays
		// false.
		if (retVal && subsetObj.WiFiStatus != null &&  this.WiFiStatus != null) {
			retVal = this.WiFiStatus.isSubset(subsetObj.WiFiStatus) ;
		} else if (this.WiFiStatus != null) {
			return false ;
		}

		if (retVal && subsetObj.BackupDetails != null &&  this.BackupDetails != null) {
			retVal = this.BackupDetails.isSubset(subsetObj.BackupDetails) ;
		} else if (this.BackupDetails != null) {
			return false ;
		}

		if (retVal && subsetObj.ScannedList != null &&  this.ScannedList != null) {
			retVal = this.ScannedList.isSubset(subsetObj.ScannedList) ;
		} else if (this.ScannedList != null) {
			return false ;
		}

		if (retVal && subsetObj.config != null &&  this.config != null) {
			retVal = this.config.isSubset(subsetObj.config) ;
		} else if (this.config != null) {
			return false ;
		}

		if (retVal && subsetObj.id != null &&  this.id != null) {
			retVal = subsetObj.id.equals(this.id) ;
		} else if (this.id != null) {
			return false ;
		}

		return retVal ;

	}

	public void setBackupDetails(LXInterfaceBackupDetails BackupDetails) {
		this.BackupDetails = BackupDetails;
	}

	public void setConfig(LXInterfaceConfig config) {
		this.config = config;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setInfo(LXInterfaceInfo Info) {
		this.Info = Info;
	}

	public void setScannedList(LXInterfaceScannedList.LXInterfaceScannedListWrapper ScannedList) {
		this.ScannedList = ScannedList;
	}

	public void setWiFiStatus(LXInterfaceWiFiStatus WiFiStatus) {
		this.WiFiStatus = WiFiStatus;
	}

	public JsonObject toJson() {

		JsonObject json = new JsonObject() ;

		if (Info != null) {
			json.add("Info", Info.toJson()) ;
		}

		if (WiFiStatus != null) {
			json.add("WiFiStatus", WiFiStatus.toJson()) ;
		}

		if (BackupDetails != null) {
			json.add("BackupDetails", BackupDetails.toJson()) ;
		}

		if (ScannedList != null) {
			json.add("ScannedList", ScannedList.toJson()) ;
		}

		if (config != null) {
			json.add("config", config.toJson()) ;
		}

		if (id != null) {
			json.addProperty("id", id) ;
		}

		return json ;

	}

	public String toJsonStr() {

		JsonObject json = new JsonObject() ;
		json.add("interfaces", toJson()) ;

		return json.toString() ;

	}

	/**
	 * interfaces stays null until fromJson gets a non-null array or setInterfaces is called.
	 */
	public static class LXInterfacesWrapper {

		protected ArrayList<LXInterfaces> interfaces ;

		public LXInterfacesWrapper() {

		}

		public LXInterfacesWrapper(JsonArray json) {

			fromJson(json);

		}

		/**
		 * Replaces the list with a new one built from the array, and a null array leaves the
		 * current list as it was. Each element is cast to JsonObject, so a non-object element
		 * throws, and the catch keeps only the models added before it.
		 */
		public void fromJson(JsonArray json) {

			try {

				if (json != null) {

					Iterator<JsonElement> itr = json.iterator() ;

					interfaces = new ArrayList<LXInterfaces>() ;
					while (itr.hasNext()) {

						JsonObject jsonObj = (JsonObject) itr.next() ;
						interfaces.add(new LXInterfaces(jsonObj)) ;

					}

				}

			} catch (Exception e) {

				System.out.println("interfaces: exception in JSON parsing" + e) ;

			}
		}

		public ArrayList<LXInterfaces> getInterfaces() {
			return interfaces;
		}

		/**
		 * Entries without an id are set to 0 in place on both sides, so they all match each other.
		 * For example, merging ids [2, 5] into [1, 2] merges into entry 2 and appends 5 as obj's
		 * own instance. A later obj entry with id 5 would then merge into that appended entry.
		 */
		public void initWithObject(LXInterfacesWrapper obj) {

			if (obj.interfaces != null) {

				for (LXInterfaces objInstance : obj.interfaces) {

					if (objInstance != null) {

						if (objInstance.getId() == null) {
							objInstance.setId(0) ;
						}

						boolean addNew = true ;

						// The first entry with an equal id wins, and later duplicates in this are
						// not touched.
						for (LXInterfaces thisInstance : this.interfaces) {

							if (thisInstance == null) {
								continue ;
							}

							if (thisInstance.getId() == null) {
								thisInstance.setId(0) ;
							}

							if (thisInstance.getId().equals(objInstance.getId())) {

								thisInstance.initWithObject(objInstance) ;
								addNew = false ;
								break ;

							}

						}

						if (addNew) {
							this.interfaces.add(objInstance) ;
						}

					}

				}

			}

		}

		/**
		 * Returns true as soon as any entry of this is a subset of any entry of obj; a null or
		 * empty list on either side gives false.
		 */
		public boolean isSubset(LXInterfacesWrapper obj) {

			if (this.interfaces == null || obj.interfaces == null) {
				return false ;
			}

			boolean retVal = false ;

			for (LXInterfaces thisInstance : this.interfaces) {

				for (LXInterfaces objInstance : obj.interfaces) {

					retVal = thisInstance.isSubset(objInstance) ;
					if (retVal) {
						break ;
					}

				}

				if (retVal) {
					break ;
				}

			}

			return retVal ;

		}

		public void setInterfaces(ArrayList<LXInterfaces> interfaces) {
			this.interfaces = interfaces;
		}

		public JsonArray toJson() {

			JsonArray json = new JsonArray() ;

			if (this.interfaces != null) {

				for (LXInterfaces item : this.interfaces) {
					json.add(item.toJson()) ;
				}
			}

			return json ;

		}

		/**
		 * Wraps the array under "interfaces", whereas fromJson takes only the bare array.
		 */
		public String toJsonStr() {

			JsonObject json = new JsonObject() ;
			json.add("interfaces", toJson()) ;

			return json.toString() ;

		}
	}

}
