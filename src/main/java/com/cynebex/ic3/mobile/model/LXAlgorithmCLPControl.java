/*
 * Holds the CLP control flags, an alert counter and the last prediction text as nullable fields,
 * and converts them to and from a flat Gson JSON object. fromJson assigns only the keys it finds,
 * initWithObject copies only non-null values from another instance, and isSubset checks that every
 * set field matches another instance. toJson writes the bare object, while toJsonStr wraps it
 * under "algorithmCLPControl", which fromJson also accepts.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXAlgorithmCLPControl {
	protected Integer alertPersistenceCount;
	protected Boolean alertStatus;
	protected Boolean disableFeature;
	protected Boolean disableLogging;
	protected String lastPrediction;
	
	public LXAlgorithmCLPControl() {
	}
	
	public LXAlgorithmCLPControl(JsonObject rootElem) {
		fromJson(rootElem);
	}
	
	/**
	 * Missing keys and non-primitive values leave the existing field unchanged, so repeated calls
	 * merge. The optional wrapper lets the bare "control" section passed from LXAlgorithmCLP be
	 * read as well.
	 */
	public void fromJson(JsonObject rootElem) {
		try {
			// Check for component-level tag
			JsonObject innerRoot = rootElem;
			if (rootElem.has("algorithmCLPControl") && rootElem.get("algorithmCLPControl").isJsonObject()) {
				innerRoot = innerRoot.getAsJsonObject("algorithmCLPControl");
			}

			if (innerRoot.has("disableFeature")) {
				JsonElement elem = innerRoot.get("disableFeature");
				if (elem.isJsonPrimitive()) {
					disableFeature = elem.getAsJsonPrimitive().getAsBoolean();
				}
			}
			if (innerRoot.has("disableLogging")) {
				JsonElement elem = innerRoot.get("disableLogging");
				if (elem.isJsonPrimitive()) {
					disableLogging = elem.getAsJsonPrimitive().getAsBoolean();
				}
			}
			if (innerRoot.has("alertStatus")) {
				JsonElement elem = innerRoot.get("alertStatus");
				if (elem.isJsonPrimitive()) {
					alertStatus = elem.getAsJsonPrimitive().getAsBoolean();
				}
			}
			if (innerRoot.has("lastPrediction")) {
				JsonElement elem = innerRoot.get("lastPrediction");
				if (elem.isJsonPrimitive()) {
					// getAsString accepts any primitive, so a numeric or boolean value is stored
					// as its text, for example 0.75 becomes "0.75".
					lastPrediction = elem.getAsJsonPrimitive().getAsString();
				}
			}
			if (innerRoot.has("alertPersistenceCount")) {
				JsonElement elem = innerRoot.get("alertPersistenceCount");
				if (elem.isJsonPrimitive()) {
					// A non-numeric string, such as "three", throws here. Because this key is read
					// last, the four fields before it have already been set when the catch runs.
					alertPersistenceCount = elem.getAsJsonPrimitive().getAsInt();
				}
			}
		} catch (Exception ex) {
			System.out.println("algorithmCLPControl: exception in JSON parsing" + ex);
		}
	}
	
	// Accessors
	public Integer getAlertPersistenceCount() {
		return alertPersistenceCount;
	}

	public Boolean getAlertStatus() {
		return alertStatus;
	}

	public Boolean getDisableFeature() {
		return disableFeature;
	}

	public Boolean getDisableLogging() {
		return disableLogging;
	}

	public String getLastPrediction() {
		return lastPrediction;
	}
	
	/**
	 * A non-null value in other overwrites this one and a null never clears it. This
	 * {alertStatus=true, alertPersistenceCount=4} merged with other {alertPersistenceCount=5}
	 * gives {alertStatus=true, alertPersistenceCount=5}.
	 */
	public void initWithObject(LXAlgorithmCLPControl other) {

		if (other.disableFeature != null) {
				this.disableFeature = other.disableFeature;
		}
		if (other.disableLogging != null) {
				this.disableLogging = other.disableLogging;
		}
		if (other.alertStatus != null) {
				this.alertStatus = other.alertStatus;
		}
		if (other.lastPrediction != null) {
				this.lastPrediction = other.lastPrediction;
		}
		if (other.alertPersistenceCount != null) {
				this.alertPersistenceCount = other.alertPersistenceCount;
		}
	}
	
	/**
	 * True only when each field set here is set in other with an equal value; fields that are null
	 * here are skipped. Once a check fails, the later conditions cannot set valid back to true.
	 * String comparison is exact and case-sensitive.
	 */
	public boolean isSubset(LXAlgorithmCLPControl other) {
		boolean valid = true;
		
		if (other.disableFeature != null && this.disableFeature != null) {
			valid = other.disableFeature.equals(this.disableFeature);
		} else if (this.disableFeature != null) {
			valid = false;
		}
		if (valid && other.disableLogging != null && this.disableLogging != null) {
			valid = other.disableLogging.equals(this.disableLogging);
		} else if (this.disableLogging != null) {
			valid = false;
		}
		if (valid && other.alertStatus != null && this.alertStatus != null) {
			valid = other.alertStatus.equals(this.alertStatus);
		} else if (this.alertStatus != null) {
			valid = false;
		}
		if (valid && other.lastPrediction != null && this.lastPrediction != null) {
			valid = other.lastPrediction.equals(this.lastPrediction);
		} else if (this.lastPrediction != null) {
			valid = false;
		}
		if (valid && other.alertPersistenceCount != null && this.alertPersistenceCount != null) {
			valid = other.alertPersistenceCount.equals(this.alertPersistenceCount);
		} else if (this.alertPersistenceCount != null) {
			valid = false;
		}

		return valid;
	}
	
	// Modifiers
	public void setAlertPersistenceCount(Integer alertPersistenceCount) {
		this.alertPersistenceCount = alertPersistenceCount;
	}

	public void setAlertStatus(Boolean alertStatus) {
		this.alertStatus = alertStatus;
	}

	public void setDisableFeature(Boolean disableFeature) {
		this.disableFeature = disableFeature;
	}

	public void setDisableLogging(Boolean disableLogging) {
		this.disableLogging = disableLogging;
	}

	public void setLastPrediction(String lastPrediction) {
		this.lastPrediction = lastPrediction;
	}

	/**
	 * Only non-null fields are written, so an empty instance gives {}. The output has no wrapper
	 * and can be passed straight to fromJson.
	 */
	public JsonObject toJson()
	{
		JsonObject engagementObject = new JsonObject();
		if(disableFeature != null) {
			engagementObject.addProperty("disableFeature", disableFeature);
		}
		if(disableLogging != null) {
			engagementObject.addProperty("disableLogging", disableLogging);
		}
		if(alertStatus != null) {
			engagementObject.addProperty("alertStatus", alertStatus);
		}
		if(lastPrediction != null) {
			engagementObject.addProperty("lastPrediction", lastPrediction);
		}
		if(alertPersistenceCount != null) {
			engagementObject.addProperty("alertPersistenceCount", alertPersistenceCount);
		}
		return engagementObject;
	}
	
	/**
	 * Adds the "algorithmCLPControl" wrapper around toJson's output; fromJson removes it again
	 * when reading.
	 */
	public String toJsonStr() {
		JsonObject obj = new JsonObject();
		obj.add("algorithmCLPControl", this.toJson());
		return obj.toString();
	}
}
