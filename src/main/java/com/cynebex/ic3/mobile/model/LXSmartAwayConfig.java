/*
 * Holds the smart-away settings as nullable values, three flags and the masterLcc string, and
 * converts them to and from Gson JSON. fromJson reads either a flat object or one wrapped under
 * "config". toJson writes only the values that are set, and toJsonStr wraps them under "config"
 * again. initWithObject and isSubset follow the same field-by-field merge and subset rules as the
 * other model classes.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXSmartAwayConfig {

	// Cancel status
	protected Boolean cancel;

	// Enabled state
	protected Boolean enabled;

	// Master LCC
	protected String masterLcc;

	// Reset the configurations
	protected Boolean reset;

	public Boolean getCancel() {
		return cancel;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public String getMasterLcc() {
		return masterLcc;
	}

	public Boolean getReset() {
		return reset;
	}

	public LXSmartAwayConfig() {

	}

	// initWithObject
	public void initWithObject(LXSmartAwayConfig obj) {
		// Only non-null values from obj overwrite. For example, merging {enabled false} into
		// {enabled true, reset true} gives {enabled false, reset true}.
		if (obj.reset != null) {
			this.reset = obj.reset;
		}
		if (obj.enabled != null) {
			this.enabled = obj.enabled;
		}
		if (obj.masterLcc != null) {
			this.masterLcc = obj.masterLcc;
		}
		if (obj.cancel != null) {
			this.cancel = obj.cancel;
		}
	}

	// isSubset
	public boolean isSubset(LXSmartAwayConfig obj) {
		// A value set here must equal obj's value, and a value that is null here is ignored. So an
		// empty config is a subset of any config, while a config with reset set fails against one
		// without it.
		if (obj.reset != null && this.reset != null) {
			if (!obj.reset.equals(this.reset))
				return false;
		} else {
			if (this.reset != null)
				return false;
		}
		if (obj.enabled != null && this.enabled != null) {
			if (!obj.enabled.equals(this.enabled))
				return false;
		} else {
			if (this.enabled != null)
				return false;
		}
		if (obj.masterLcc != null && this.masterLcc != null) {
			if (!obj.masterLcc.equals(this.masterLcc))
				return false;
		} else {
			if (this.masterLcc != null)
				return false;
		}
		if (obj.cancel != null && this.cancel != null) {
			if (!obj.cancel.equals(this.cancel))
				return false;
		} else {
			if (this.cancel != null)
				return false;
		}
		return true;
	}

	public void setCancel(Boolean cancel) {
		this.cancel = cancel;
	}

	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	public void setMasterLcc(String masterLcc) {
		this.masterLcc = masterLcc;
	}

	public void setReset(Boolean reset) {
		this.reset = reset;
	}

	public LXSmartAwayConfig(JsonObject json) {
		fromJson(json);
	}

	public void fromJson(JsonObject json) {

		try {
			// check base packaging
			if (json.has("config") && json.get("config").isJsonObject()) {
				// When LXSmartAway.fromJson calls this, the object is already the inner "config"
				// value. So this unwrap only applies if that value itself nests a "config" object.
				json = json.getAsJsonObject("config");
			}
			if (json.has("reset")) {
				JsonElement e = json.get("reset");
				if (e.isJsonPrimitive()) {
					// A non-boolean primitive is read through Boolean.parseBoolean. So the string
					// "TRUE" gives true, while 1 or "yes" gives false rather than an error.
					this.reset = (Boolean) e.getAsJsonPrimitive()
							.getAsBoolean();
				}
			}
			if (json.has("enabled")) {
				JsonElement e = json.get("enabled");
				if (e.isJsonPrimitive()) {
					this.enabled = (Boolean) e.getAsJsonPrimitive()
							.getAsBoolean();
				}
			}
			if (json.has("masterLcc")) {
				JsonElement e = json.get("masterLcc");
				if (e.isJsonPrimitive()) {
					this.masterLcc = (String) e.getAsJsonPrimitive()
							.getAsString();
				}
			}
			if (json.has("cancel")) {
				JsonElement e = json.get("cancel");
				if (e.isJsonPrimitive()) {
					this.cancel = (Boolean) e.getAsJsonPrimitive()
							.getAsBoolean();
				}
			}
		} catch (Exception ex) {
			System.out.println("smartAwayConfig: exception in JSON parsing"
					+ ex);
		}
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		if (this.reset != null) {
			// Null values are omitted, so a config with nothing set serialises to {}, and
			// toJsonStr gives {"config":{}}.
			json.addProperty("reset", reset);
		}
		if (this.enabled != null) {
			json.addProperty("enabled", enabled);
		}
		if (this.masterLcc != null) {
			json.addProperty("masterLcc", masterLcc);
		}
		if (this.cancel != null) {
			json.addProperty("cancel", cancel);
		}
		return json;
	}

	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add("config", this.toJson());
		return json.toString();
	}

}
