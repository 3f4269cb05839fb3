/*
 * Models an entry made of a nested status object, a nested config object and an Integer id, read
 * from a Gson object that may be nested under "reminderSensors" and written back with null members
 * left out. The static LXReminderSensorsWrapper holds a list of such entries built from a JSON
 * array. Its initWithObject merges another list into this one by matching ids, and its isSubset
 * looks for any own entry that is a subset of some entry in the other list. Merging and comparing
 * the nested objects is handed to their own initWithObject and isSubset methods.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXReminderSensors {
	protected LXRemindersSensorStatus status;
	protected LXRemindersSensorConfig config;
	protected Integer id;

	public LXReminderSensors() {
	}

	public LXReminderSensors(JsonObject json) {
		fromJson(json);
	}

	/**
	 * When present, status and config are rebuilt as new objects, replacing the earlier ones; a
	 * missing key leaves the old object in place.
	 */
	public void fromJson(JsonObject json) {
		try {
			if (json.has("reminderSensors")
					&& json.get("reminderSensors").isJsonObject()) {
				json = json.getAsJsonObject("reminderSensors");
			}
			if (json.has("status") && json.get("status").isJsonObject()) {
				status = new LXRemindersSensorStatus(json.getAsJsonObject("status"));
			}
			if (json.has("config") && json.get("config").isJsonObject()) {
				config = new LXRemindersSensorConfig(json.getAsJsonObject("config"));
			}
			if (json.has("id")) {
				JsonElement val = json.get("id");
				if (val.isJsonPrimitive()) {
					id = val.getAsJsonPrimitive().getAsInt();
				}
			}
		} catch (Exception e) {
			System.out.println("reminderSensors: exception in JSON parsing" + e);
		}
	}

	public LXRemindersSensorConfig getConfig() {
		return config;
	}

	public Integer getId() {
		return id;
	}

	public LXRemindersSensorStatus getStatus() {
		return status;
	}

	/**
	 * When this side has no status or config, the object from other is stored by reference, so
	 * both instances then share it and a later merge into one is seen through the other.
	 */
	public void initWithObject(LXReminderSensors other) {
		if (other.status != null) {
			if (status == null) {
				status = other.status;
			} else {
				status.initWithObject(other.status);
			}
		}
		if (other.config != null) {
			if (config == null) {
				config = other.config;
			} else {
				config.initWithObject(other.config);
			}
		}
		if (other.id != null) {
			id = other.id;
		}
	}

	/**
	 * Same rule as LXPureairStatus.isSubset: each member set here must be set in other and match,
	 * with nested members checked by their own isSubset called on this side's object.
	 */
	public boolean isSubset(LXReminderSensors other) {
		boolean result = true;
		if (other.status != null && status != null) {
			result = status.isSubset(other.status);
		} else if (status != null) {
			result = false;
		}
		if (result && other.config != null && config != null) {
			result = config.isSubset(other.config);
		} else if (config != null) {
			result = false;
		}
		if (result && other.id != null && id != null) {
			result = other.id.equals(id);
		} else if (id != null) {
			result = false;
		}
		return result;
	}

	public void setConfig(LXRemindersSensorConfig config) {
		this.config = config;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setStatus(LXRemindersSensorStatus status) {
		this.status = status;
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		if (status != null) {
			json.add("status", status.toJson());
		}
		if (config != null) {
			json.add("config", config.toJson());
		}
		if (id != null) {
			json.addProperty("id", id);
		}
		return json;
	}

	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add("reminderSensors", toJson());
		return json.toString();
	}

	public static class LXReminderSensorsWrapper {
		protected ArrayList<LXReminderSensors> reminderSensors;

		public LXReminderSensorsWrapper() {
		}

		public LXReminderSensorsWrapper(JsonArray json) {
			fromJson(json);
		}

		/**
		 * A null array leaves the list untouched; a non-null one replaces it with a new list, even
		 * when the array is empty.
		 */
		public void fromJson(JsonArray json) {
			try {
				if (json != null) {
					Iterator<JsonElement> arrayItr = json.iterator();
					reminderSensors = new ArrayList<LXReminderSensors>();
					while (arrayItr.hasNext()) {
						// An element that is not a JSON object throws ClassCastException here; it
						// is caught below, and the list keeps the entries parsed before it.
						JsonObject jsonEl = (JsonObject) arrayItr.next();
						reminderSensors.add(new LXReminderSensors(jsonEl));
					}
				}
			} catch (Exception e) {
				System.out.println("reminderSensors: exception in JSON parsing" + e);
			}
		}

		public ArrayList<LXReminderSensors> getReminderSensors() {
			return reminderSensors;
		}

		/**
		 * Entries are matched by id. Each entry of other updates the first entry here with an
		 * equal id, or is appended by reference when none matches. Null ids on both sides are set
		 * to 0 in place, so entries without an id all match one another. For example, merging
		 * [{id=null}] into [{id=5}] appends that entry, now carrying id 0.
		 */
		public void initWithObject(LXReminderSensorsWrapper other) {
			if (other.reminderSensors != null) {
				for (LXReminderSensors oe : other.reminderSensors) {
					if (oe == null) {
						continue;
					}
					if (oe.getId() == null) {
						oe.setId(0);
					}
					boolean add = true;
					for (LXReminderSensors me : reminderSensors) {
						if (null == me) {
							continue;
						}
						if (null == me.getId()) {
							me.setId(0);
						}
						if (me.getId().equals(oe.getId())) {
							me.initWithObject(oe);
							add = false;
							break;
						}
					}
					if (add) {
						reminderSensors.add(oe);
					}
				}
			}
		}

		// true as soon as any own entry is a subset of some entry of the other list
		public boolean isSubset(LXReminderSensorsWrapper other) {
			// An empty own list returns false, and so does a null list on either side.
			boolean result = false;
			if (reminderSensors == null || other.reminderSensors == null) {
				result = false;
			} else {
				result = false;
				for (LXReminderSensors me : reminderSensors) {
					for (LXReminderSensors oe : other.reminderSensors) {
						result = me.isSubset(oe);
						if (result) {
							break;
						}
					}
					if (result) {
						return result;
					}
				}

			}
			return result;
		}

		public void setReminderSensors(ArrayList<LXReminderSensors> reminderSensors) {
			this.reminderSensors = reminderSensors;
		}

		/**
		 * Entries are written in list order with no reminderSensors key; toJsonStr adds that key
		 * around the array.
		 */
		public JsonArray toJson() {
			JsonArray arr = new JsonArray();
			if (reminderSensors != null) {
				for (LXReminderSensors re : reminderSensors) {
					arr.add(re.toJson());
				}
			}
			return arr;
		}

		public String toJsonStr() {
			JsonObject json = new JsonObject();
			json.add("reminderSensors", toJson());
			return json.toString();
		}
	}
}
