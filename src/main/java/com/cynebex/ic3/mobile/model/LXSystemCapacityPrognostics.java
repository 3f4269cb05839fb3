/*
 * Holds capacity prognostics settings, a validity flag, three integer thresholds and a double
 * filter gain, and exchanges them with Gson JSON. fromJson reads either a bare object or one
 * wrapped under "capacityPrognostics", and toJson and toJsonStr write those two shapes back.
 * initWithObject copies another instance's non-null values in, and isSubset checks that every
 * value set here is equal in the other. Null marks a value as not given and is skipped throughout.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXSystemCapacityPrognostics {	
	protected Integer alertThreshold;
	protected Double filterGain;
	protected Boolean isValid;
	protected Integer persistenceCountThreshold;
	protected Integer persistentThreshold;
	
	public LXSystemCapacityPrognostics() {
		
	}

	public LXSystemCapacityPrognostics(JsonObject json) {
		fromJson(json);
	}
	

	/**
	 * Missing keys and JSON nulls leave fields untouched. isValid goes through getAsBoolean, so a
	 * number or any string other than "true" gives false rather than an error. The thresholds go
	 * through getAsInt, so a fractional number such as 2.7 is narrowed to 2. A non-numeric string
	 * throws; the catch prints it, and any field set before that point keeps its new value.
	 */
	public void fromJson(JsonObject json) {
		try {

			if(json.has("capacityPrognostics") && json.get("capacityPrognostics").isJsonObject()) {
				json = json.getAsJsonObject("capacityPrognostics");
			}

			if(json.has("isValid")) {
				JsonElement jprim = json.get("isValid");
				if(jprim.isJsonPrimitive()) {
					isValid = jprim.getAsJsonPrimitive().getAsBoolean();
				}
			}

			if(json.has("persistenceCountThreshold")) {
				JsonElement jprim = json.get("persistenceCountThreshold");
				if(jprim.isJsonPrimitive()) {
					persistenceCountThreshold = jprim.getAsJsonPrimitive().getAsInt();
				}
			}

			if(json.has("persistentThreshold")) {
				JsonElement jprim = json.get("persistentThreshold");
				if(jprim.isJsonPrimitive()) {
					persistentThreshold = jprim.getAsJsonPrimitive().getAsInt();
				}
			}

			if(json.has("alertThreshold")) {
				JsonElement jprim = json.get("alertThreshold");
				if(jprim.isJsonPrimitive()) {
					alertThreshold = jprim.getAsJsonPrimitive().getAsInt();
				}
			}

			if(json.has("filterGain")) {
				JsonElement jprim = json.get("filterGain");
				if(jprim.isJsonPrimitive()) {
					filterGain = jprim.getAsJsonPrimitive().getAsDouble();
				}
			}
		}
		catch(Exception e) {
			System.out.println("systemCapacityPrognostics: exception in JSON parsing"+e);
		}
	}

	public Integer getAlertThreshold() {
		return alertThreshold;
	}

	public Double getFilterGain() {
		return filterGain;
	}

	public Boolean getIsValid() {
		return isValid;
	}

	public Integer getPersistenceCountThreshold() {
		return persistenceCountThreshold;
	}

	public Integer getPersistentThreshold() {
		return persistentThreshold;
	}

	/**
	 * This acts as a field-by-field overwrite that skips nulls: with this {alertThreshold=3} and
	 * other {alertThreshold=5, filterGain=0.2}, this ends as {alertThreshold=5, filterGain=0.2}. A
	 * null in other never clears a value.
	 */
	public void initWithObject(LXSystemCapacityPrognostics other) {
		
		if(other.isValid != null) {
			isValid = other.isValid;
		}

		if(other.persistenceCountThreshold != null) {
			persistenceCountThreshold = other.persistenceCountThreshold;
		}

		if(other.persistentThreshold != null) {
			persistentThreshold = other.persistentThreshold;
		}

		if(other.alertThreshold != null) {
			alertThreshold = other.alertThreshold;
		}

		if(other.filterGain != null) {
			filterGain = other.filterGain;
		}
	}

	/**
	 * Nulls here are wildcards, so an instance with nothing set is a subset of any other. A value
	 * set here fails the test if other lacks it or holds a different one, and checking stops at
	 * the first failure. Integer fields are compared by value through equals, not by reference.
	 */
	public boolean isSubset(LXSystemCapacityPrognostics other) {
		boolean bMatches = true;
	
		if(isValid != null) {
			if(other.isValid != null) {
				bMatches = other.isValid.equals(isValid);
			}
			else {
				bMatches = false;
			}
		}

		if(bMatches && persistenceCountThreshold != null) {
			if(other.persistenceCountThreshold != null) {
				bMatches = other.persistenceCountThreshold.equals(persistenceCountThreshold);
			}
			else {
				bMatches = false;
			}
		}

		if(bMatches && persistentThreshold != null) {
			if(other.persistentThreshold != null) {
				bMatches = other.persistentThreshold.equals(persistentThreshold);
			}
			else {
				bMatches = false;
			}
		}

		if(bMatches && alertThreshold != null) {
			if(other.alertThreshold != null) {
				bMatches = other.alertThreshold.equals(alertThreshold);
			}
			else {
				bMatches = false;
			}
		}

		if(bMatches && filterGain != null) {
			if(other.filterGain != null) {
				bMatches = other.filterGain.equals(filterGain);
			}
			else {
				bMatches = false;
			}
		}

		return bMatches;

	}

	public void setAlertThreshold(Integer v) {
		alertThreshold = v;
	}

	public void setFilterGain(Double v) {
		filterGain = v;
	}

	public void setIsValid(Boolean v) {
		isValid = v;
	}

	public void setPersistenceCountThreshold(Integer v) {
		persistenceCountThreshold = v;
	}

	public void setPersistentThreshold(Integer v) {
		persistentThreshold = v;
	}
	
	/**
	 * Null fields are omitted, so the output carries only the values that were set.
	 */
	public JsonObject toJson() {
		JsonObject json = new JsonObject();

		if(isValid != null) {
			json.addProperty("isValid",isValid);
		}

		if(persistenceCountThreshold != null) {
			json.addProperty("persistenceCountThreshold",persistenceCountThreshold);
		}

		if(persistentThreshold != null) {
			json.addProperty("persistentThreshold",persistentThreshold);
		}

		if(alertThreshold != null) {
			json.addProperty("alertThreshold",alertThreshold);
		}

		if(filterGain != null) {
			json.addProperty("filterGain",filterGain);
		}
		
		return json;
	}

	/**
	 * The wrapper key matches the one fromJson strips, so this string's parsed object can be read
	 * back directly.
	 */
	public String toJsonStr() {
		JsonObject top = new JsonObject();

		top.add("capacityPrognostics", toJson());

		return top.toString();
	}


}
