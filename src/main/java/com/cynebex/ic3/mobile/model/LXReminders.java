/*
 * Mirrors LXReminderSensors with different nested types. LXReminders holds a status, a config and
 * an Integer id, read from a Gson object that may be nested under "reminders" and written back
 * with null members left out. LXRemindersWrapper keeps a list of them parsed from a JSON array,
 * merges another list into it by id, and tests whether any own entry is a subset of an entry in
 * another list.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXReminders {
	protected LXRemindersStatus status;
	protected LXRemindersConfig config;
	protected Integer id;

	public LXReminders() {
	}

	public LXReminders(JsonObject json) {
		fromJson(json);
	}

	public void fromJson(JsonObject json) {
		try {
			if (json.has("reminders")
					&& json.get("reminders").isJsonObject()) {
				json = json.getAsJsonObject("reminders");
			}
			if (json.has("status") && json.get("status").isJsonObject()) {
				status = new LXRemindersStatus(json.getAsJsonObject("status"));
			}
			if (json.has("config") && json.get("config").isJsonObject()) {
				config = new LXRemindersConfig(json.getAsJsonObject("config"));
			}
			// An id given as a JSON string such as "7" is read by getAsInt as 7; a non-numeric one
			// throws and is caught, leaving status and config as already assigned.
			if (json.has("id")) {
				JsonElement val = json.get("id");
				if (val.isJsonPrimitive()) {
					id = val.getAsJsonPrimitive().getAsInt();
				}
			}
		} catch (Exception e) {
			System.out.println("reminders: exception in JSON parsing" + e);
		}
	}

	public LXRemindersConfig getConfig() {
		return config;
	}

	public Integer getId() {
		return id;
	}

	public LXRemindersStatus getStatus() {
		return status;
	}

	/**
	 * When both sides have a status or config, other's values are merged into the existing
	 * objects, so this instance keeps the same status and config objects.
	 */
	public void initWithObject(LXReminders other) {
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
	 * Example: this {id=3} against other {id=3, status=...} is true, since status is null here and
	 * therefore ignored; this {id=3, config=...} against other {id=3} is false.
	 */
	public boolean isSubset(LXReminders other) {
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

	public void setConfig(LXRemindersConfig config) {
		this.config = config;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setStatus(LXRemindersStatus status) {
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
		json.add("reminders", toJson());
		return json.toString();
	}

	public static class LXRemindersWrapper {
		protected ArrayList<LXReminders> reminders;

		public LXRemindersWrapper() {
		}

		public LXRemindersWrapper(JsonArray json) {
			fromJson(json);
		}

		/**
		 * Each element goes through the LXReminders(JsonObject) constructor, so an element written
		 * as {"reminders":{...}} is unwrapped as well.
		 */
		public void fromJson(JsonArray json) {
			try {
				if (json != null) {
					Iterator<JsonElement> arrayItr = json.iterator();
					reminders = new ArrayList<LXReminders>();
					while (arrayItr.hasNext()) {
						JsonObject jsonEl = (JsonObject) arrayItr.next();
						reminders.add(new LXReminders(jsonEl));
					}
				}
			} catch (Exception e) {
				System.out.println("reminders: exception in JSON parsing" + e);
			}
		}

		public ArrayList<LXReminders> getReminders() {
			return reminders;
		}

		/**
		 * Entries of other are appended by reference, not copied; their null ids are set to 0
		 * inside other too, and null elements of other are skipped.
		 */
		public void initWithObject(LXRemindersWrapper other) {
			if (other.reminders != null) {
				for (LXReminders oe : other.reminders) {
					if (oe == null) {
						continue;
					}
					if (oe.getId() == null) {
						oe.setId(0);
					}
					boolean add = true;
					// Only the first entry here with a matching id is merged; later entries with
					// the same id are left unchanged.
					for (LXReminders me : reminders) {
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
						reminders.add(oe);
					}
				}
			}
		}

		// true as soon as any own entry is a subset of some entry of the other list
		public boolean isSubset(LXRemindersWrapper other) {
			// With own [{id=1},{id=2}] and other [{id=2}], the first entry fails against every
			// entry of other and the second succeeds, so the result is true.
			boolean result = false;
			if (reminders == null || other.reminders == null) {
				result = false;
			} else {
				result = false;
				for (LXReminders me : reminders) {
					for (LXReminders oe : other.reminders) {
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

		public void setReminders(ArrayList<LXReminders> reminders) {
			this.reminders = reminders;
		}

		public JsonArray toJson() {
			JsonArray arr = new JsonArray();
			if (reminders != null) {
				for (LXReminders re : reminders) {
					arr.add(re.toJson());
				}
			}
			return arr;
		}

		/**
		 * The output is {"reminders":[...]}, an array under the key, whereas LXReminders.toJsonStr
		 * puts a single object there.
		 */
		public String toJsonStr() {
			JsonObject json = new JsonObject();
			json.add("reminders", toJson());
			return json.toString();
		}
	}
}
