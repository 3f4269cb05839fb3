/*
 * Combines a CLP control part and a settings part, each held as its own model object that is
 * built, merged, compared and serialised by delegation. fromJson builds each part from its JSON
 * section, initWithObject and isSubset forward to the parts' own methods, and toJson nests the
 * parts' JSON under "control" and "settings".
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXAlgorithmCLP {
	protected LXAlgorithmCLPControl control;
	protected LXAlgorithmCLPSettings settings;
	
	public LXAlgorithmCLP() {
	}
	
	public LXAlgorithmCLP(JsonObject rootElem) {
		fromJson(rootElem);
	}
	
	public void fromJson(JsonObject rootElem) {
		try {
			// Check for component-level tag
			JsonObject innerRoot = rootElem;
			// The "algorithmCLP" wrapper is optional, matching what toJsonStr writes.
			if (rootElem.has("algorithmCLP") && rootElem.get("algorithmCLP").isJsonObject()) {
				innerRoot = innerRoot.getAsJsonObject("algorithmCLP");
			}

			// Unlike a flat field, a section that is not an object is skipped. When present, a
			// section always replaces the part with a newly built object rather than merging into
			// the existing one.
			if (innerRoot.has("control") && innerRoot.get("control").isJsonObject()) {
				control = new LXAlgorithmCLPControl(innerRoot.getAsJsonObject("control"));
			}

			if (innerRoot.has("settings") && innerRoot.get("settings").isJsonObject()) {
				settings = new LXAlgorithmCLPSettings(innerRoot.getAsJsonObject("settings"));
			}
		} catch (Exception ex) {
			System.out.println("algorithmCLP: exception in JSON parsing" + ex);
		}
	}
	
	// Accessors
	public LXAlgorithmCLPControl getControl() {
		return control;
	}

	public LXAlgorithmCLPSettings getSettings() {
		return settings;
	}
	
	public void initWithObject(LXAlgorithmCLP other) {

		if (other.control != null) {
			if (this.control == null) {
				// When this side has no part yet, other's object itself is stored, not a copy.
				// Both parents then share it, and a later change through either one is seen by
				// both.
				this.control = other.control;
			} else {
				this.control.initWithObject(other.control);
			}
		}
		if (other.settings != null) {
			if (this.settings == null) {
				this.settings = other.settings;
			} else {
				this.settings.initWithObject(other.settings);
			}
		}
	}
	
	/**
	 * A part that is null here imposes no condition; a part set here but missing in other fails.
	 * Otherwise the part's own isSubset decides, and a failure on control stops the settings
	 * check.
	 */
	public boolean isSubset(LXAlgorithmCLP other) {
		boolean valid = true;
		
		if (other.control != null && this.control != null) {
			valid = this.control.isSubset(other.control);
		} else if (this.control != null) {
			valid = false;
		}
		if (valid && other.settings != null && this.settings != null) {
			valid = this.settings.isSubset(other.settings);
		} else if (this.settings != null) {
			valid = false;
		}

		return valid;
	}
	
	// Modifiers
	public void setControl(LXAlgorithmCLPControl control) {
		this.control = control;
	}
	public void setSettings(LXAlgorithmCLPSettings settings) {
		this.settings = settings;
	}

	public JsonObject toJson()
	{
		JsonObject engagementObject = new JsonObject();
		if(control != null) {
			engagementObject.add("control", this.control.toJson());
		}
		if(settings != null) {
			engagementObject.add("settings", this.settings.toJson());
		}
		return engagementObject;
	}
	
	public String toJsonStr() {
		JsonObject obj = new JsonObject();
		obj.add("algorithmCLP", this.toJson());
		return obj.toString();
	}
}
