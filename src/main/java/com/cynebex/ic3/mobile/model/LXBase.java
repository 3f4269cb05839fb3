/*
 * Groups a base unit's status, version, tablet sensor and sensor sub-objects with an optional
 * present flag, and maps them to and from Gson JSON under the key "base". fromJson builds each
 * sub-object from its own JSON object through that class's constructor, and toJson, initWithObject
 * and isSubset delegate to the matching methods of the sub-objects. A null field marks a part as
 * absent, and every method skips or rejects such parts consistently.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXBase {

	protected LXBaseStatus						status;
	protected LXBaseVersion						version;
	protected LXBaseTabletSensor				tabletSensor;
	protected LXBaseSensor						sensor;
	protected Boolean							present;

	public LXBase() {
		super();
	}

	public LXBase(JsonObject input) {
		super();

		fromJson(input);
	}

	public void fromJson(JsonObject input) {
		try {
			JsonObject				child;
			JsonElement				e;

			child = input;

			// Descends into "base" only when it holds an object; otherwise the argument itself is
			// read, so both wrapped and bare forms parse.
			if (child.has("base") && child.get("base").isJsonObject()) {
				child = input.getAsJsonObject("base");
			}

			// A present sub-object replaces the existing one entirely rather than merging into it;
			// a key whose value is not an object leaves the field unchanged.
			if (child.has("status") && child.get("status").isJsonObject()) {
				status = new LXBaseStatus(child.getAsJsonObject("status"));
			}

			if (child.has("version") && child.get("version").isJsonObject()) {
				version = new LXBaseVersion(child.getAsJsonObject("version"));
			}

			if (child.has("tabletSensor") && child.get("tabletSensor").isJsonObject()) {
				tabletSensor = new LXBaseTabletSensor(child.getAsJsonObject("tabletSensor"));
			}

			if (child.has("sensor") && child.get("sensor").isJsonObject()) {
				sensor = new LXBaseSensor(child.getAsJsonObject("sensor"));
			}

			if (child.has("present")) {
				e = child.get("present");
				// getAsBoolean returns the boolean itself, or parses the primitive's string form,
				// so "true" gives true while 1 gives false.
				if (e.isJsonPrimitive()) {
					present = e.getAsJsonPrimitive().getAsBoolean();
				}
			}

		}
		catch(Exception ex) {
			// A null argument lands here as a NullPointerException, and in that case all fields
			// are left unchanged.
			System.out.println("base: exception in JSON parsing" + ex);
		}
	}

	public Boolean getPresent() {
		return present;
	}

	public LXBaseSensor getSensor() {
		return sensor;
	}

	public LXBaseStatus getStatus() {
		return status;
	}

	public LXBaseTabletSensor getTabletSensor() {
		return tabletSensor;
	}

	public LXBaseVersion getVersion() {
		return version;
	}

	public void initWithObject(LXBase input) {

		if (input.status != null) {
			// When this part is absent, the source's object is adopted by reference, so later
			// changes through either parent affect both; otherwise the values are merged into the
			// existing object.
			if (status == null) {
				status = input.status;
			}
			else {
				status.initWithObject(input.status);
			}
		}

		if (input.version != null) {
			if (version == null) {
				version = input.version;
			}
			else {
				version.initWithObject(input.version);
			}
		}

		if (input.tabletSensor != null) {
			if (tabletSensor == null) {
				tabletSensor = input.tabletSensor;
			}
			else {
				tabletSensor.initWithObject(input.tabletSensor);
			}
		}

		if (input.sensor != null) {
			if (sensor == null) {
				sensor = input.sensor;
			}
			else {
				sensor.initWithObject(input.sensor);
			}
		}

		if (input.present != null) {
			present = input.present;
		}
	}

	/**
	 * Every field set on this object must be matched by the given one.
	 */
	public boolean isSubset(LXBase input) {
		boolean		b;

		b = true;

		// Each sub-object takes part in the comparison only through its own isSubset. Any part set
		// here but missing on the argument fails the check, and later parts are then not compared.
		if (input.status != null && status != null) {
			b = this.status.isSubset(input.status);
		}
		else if (status != null) {
			b = false;
		}

		if (b && input.version != null && version != null) {
			b = this.version.isSubset(input.version);
		}
		else if (version != null) {
			b = false;
		}

		if (b && input.tabletSensor != null && tabletSensor != null) {
			b = this.tabletSensor.isSubset(input.tabletSensor);
		}
		else if (tabletSensor != null) {
			b = false;
		}

		if (b && input.sensor != null && sensor != null) {
			b = this.sensor.isSubset(input.sensor);
		}
		else if (sensor != null) {
			b = false;
		}

		// Boolean.equals compares by value, so two separately parsed true flags match.
		if (b && input.present != null && present != null) {
			b = input.present.equals(this.present);
		}
		else if (present != null) {
			b = false;
		}

		return b;
	}

	public void setPresent(Boolean input) {
		present = input;
	}

	public void setSensor(LXBaseSensor input) {
		sensor = input;
	}

	public void setStatus(LXBaseStatus input) {
		status = input;
	}

	public void setTabletSensor(LXBaseTabletSensor input) {
		tabletSensor = input;
	}

	public void setVersion(LXBaseVersion input) {
		version = input;
	}

	public JsonObject toJson() {
		JsonObject		root;

		root = new JsonObject();


		// Sub-objects are written by their own toJson, but present is written flat as
		// "present":true, unlike the nested values of the algorithm classes.
		if (this.status != null) {
			root.add("status", status.toJson());
		}

		if (this.version != null) {
			root.add("version", version.toJson());
		}

		if (this.tabletSensor != null) {
			root.add("tabletSensor", tabletSensor.toJson());
		}

		if (this.sensor != null) {
			root.add("sensor", sensor.toJson());
		}

		if (this.present != null) {
			root.addProperty("present", present);
		}

		return root;
	}

	public String toJsonStr() {
		JsonObject		root;

		root = new JsonObject();
		// Wraps under "base", the key fromJson checks first.
		root.add("base", toJson());

		return root.toString();
	}
} // end public class LXBase
