/*
 * Builds a smart-away state from four optional parts: a config, a participants list, a status and
 * an update. It converts that state to and from Gson JSON. Each part does its own parsing,
 * merging, subset testing and serialising; this class only decides when to create a part, adopt
 * one or delegate to it. fromJson accepts either a flat object or one wrapped under "smartAway",
 * which toJsonStr adds back.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXSmartAway {

	// Configurations for Smart Away
	protected LXSmartAwayConfig config;

	// Participants of Smart Away
	protected LXSmartAwayParticipants.LXSmartAwayParticipantsWrapper participants;

	// Status of Smart away
	protected LXSmartAwayStatus status;

	// Update for Smart Away
	protected LXSmartAwayUpdate update;

	public LXSmartAwayConfig getConfig() {
		return config;
	}

	public LXSmartAwayParticipants.LXSmartAwayParticipantsWrapper getParticipants() {
		return participants;
	}

	public LXSmartAwayStatus getStatus() {
		return status;
	}

	public LXSmartAwayUpdate getUpdate() {
		return update;
	}

	public LXSmartAway() {

	}

	// initWithObject
	public void initWithObject(LXSmartAway obj) {
		if (obj.status != null) {
			// A part missing here adopts obj's instance by reference; otherwise obj's part is
			// merged into the existing one. A null part in obj leaves this part untouched.
			if (this.status == null) {
				this.status = obj.status;
			} else {
				this.status.initWithObject(obj.status);
			}
		}
		if (obj.participants != null) {
			if (this.participants == null) {
				this.participants = obj.participants;
			} else {
				this.participants.initWithObject(obj.participants);
			}
		}
		if (obj.config != null) {
			if (this.config == null) {
				this.config = obj.config;
			} else {
				this.config.initWithObject(obj.config);
			}
		}
		if (obj.update != null) {
			if (this.update == null) {
				this.update = obj.update;
			} else {
				this.update.initWithObject(obj.update);
			}
		}
	}

	// isSubset
	public boolean isSubset(LXSmartAway obj) {
		if (obj.status != null && this.status != null) {
			// Each part is tested with its own isSubset, this part against obj's. A part set here
			// but null in obj gives false, and a part that is null here is ignored.
			if (!this.status.isSubset(obj.status))
				return false;
		} else {
			if (this.status != null)
				return false;
		}
		if (obj.participants != null && this.participants != null) {
			if (!this.participants.isSubset(obj.participants))
				return false;
		} else {
			if (this.participants != null)
				return false;
		}
		if (obj.config != null && this.config != null) {
			if (!this.config.isSubset(obj.config))
				return false;
		} else {
			if (this.config != null)
				return false;
		}
		if (obj.update != null && this.update != null) {
			if (!this.update.isSubset(obj.update))
				return false;
		} else {
			if (this.update != null)
				return false;
		}
		return true;
	}

	public void setConfig(LXSmartAwayConfig config) {
		this.config = config;
	}

	public void setParticipants(LXSmartAwayParticipants.LXSmartAwayParticipantsWrapper participants) {
		this.participants = participants;
	}

	public void setStatus(LXSmartAwayStatus status) {
		this.status = status;
	}

	public void setUpdate(LXSmartAwayUpdate update) {
		this.update = update;
	}

	public LXSmartAway(JsonObject json) {
		fromJson(json);
	}

	public void fromJson(JsonObject json) {

		// Parts built before an exception stay assigned, and the remaining parts keep their
		// previous values, because the catch only prints.
		try {
			// check base packaging
			if (json.has("smartAway")
					&& json.get("smartAway").isJsonObject()) {
				json = json.getAsJsonObject("smartAway");
			}
			if (json.has("status") && json.get("status").isJsonObject()) {
				this.status = new LXSmartAwayStatus(json.getAsJsonObject("status"));

			}
			if (json.has("participants")
					&& json.get("participants").isJsonArray()) {
				// Participants are read only from a JSON array, while the other parts must be
				// objects. A key with the wrong shape is skipped, and the field keeps its value.
				this.participants = new LXSmartAwayParticipants.LXSmartAwayParticipantsWrapper(json.getAsJsonArray("participants"));

			}
			if (json.has("config") && json.get("config").isJsonObject()) {
				this.config = new LXSmartAwayConfig(json.getAsJsonObject("config"));

			}
			if (json.has("update") && json.get("update").isJsonObject()) {
				this.update = new LXSmartAwayUpdate(json.getAsJsonObject("update"));

			}
		} catch (Exception ex) {
			System.out.println("smartAway: exception in JSON parsing" + ex);
		}
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		// Null parts are omitted. Participants are serialised through the wrapper, which yields
		// the array that fromJson reads back.
		if (this.status != null) {
			json.add("status", this.status.toJson());
		}
		if (this.participants != null) {
			json.add("participants", this.participants.toJson());
		}
		if (this.config != null) {
			json.add("config", this.config.toJson());
		}
		if (this.update != null) {
			json.add("update", this.update.toJson());
		}
		return json;
	}

	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add("smartAway", this.toJson());
		return json.toString();
	}

}
