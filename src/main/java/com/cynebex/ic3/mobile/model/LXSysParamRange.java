/*
 * Holds a numeric parameter range made of a default, an enable flag, an increment, a maximum, a
 * minimum and a unit, and moves it to and from Gson JSON. fromJson reads either a bare object or
 * one wrapped under "range", and toJson and toJsonStr write those same two shapes. initWithObject
 * merges another instance's set values in, and isSubset checks that every value set here matches
 * the other. A null field means "not given" and is skipped by all of these.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXSysParamRange {	
	protected Double def;
	protected Boolean enable;
	protected Double inc;
	protected Double max;
	protected Double min;
	protected String unit;
	
	public LXSysParamRange() {
		
	}

	public LXSysParamRange(JsonObject json) {
		fromJson(json);
	}
	

	/**
	 * Unwrapping "range" first lets this read both toJsonStr output and a bare toJson object.
	 * Missing keys and JSON nulls leave the current value, so calling this on a filled object
	 * merges into it. A value Gson cannot convert, such as "abc" for min, throws; the catch prints
	 * it, and fields set before that point keep their new values.
	 */
	public void fromJson(JsonObject json) {
		try {

			if(json.has("range") && json.get("range").isJsonObject()) {
				json = json.getAsJsonObject("range");
			}

			if(json.has("enable")) {
				JsonElement jprim = json.get("enable");
				if(jprim.isJsonPrimitive()) {
					enable = jprim.getAsJsonPrimitive().getAsBoolean();
				}
			}

			if(json.has("min")) {
				JsonElement jprim = json.get("min");
				if(jprim.isJsonPrimitive()) {
					min = jprim.getAsJsonPrimitive().getAsDouble();
				}
			}

			if(json.has("max")) {
				JsonElement jprim = json.get("max");
				if(jprim.isJsonPrimitive()) {
					max = jprim.getAsJsonPrimitive().getAsDouble();
				}
			}

			if(json.has("unit")) {
				JsonElement jprim = json.get("unit");
				if(jprim.isJsonPrimitive()) {
					unit = jprim.getAsJsonPrimitive().getAsString();
				}
			}

			if(json.has("def")) {
				JsonElement jprim = json.get("def");
				if(jprim.isJsonPrimitive()) {
					def = jprim.getAsJsonPrimitive().getAsDouble();
				}
			}

			if(json.has("inc")) {
				JsonElement jprim = json.get("inc");
				if(jprim.isJsonPrimitive()) {
					inc = jprim.getAsJsonPrimitive().getAsDouble();
				}
			}
		}
		catch(Exception e) {
			System.out.println("sysParamRange: exception in JSON parsing"+e);
		}
	}

	public Double getDef() {
		return def;
	}

	public Boolean getEnable() {
		return enable;
	}

	public Double getInc() {
		return inc;
	}

	public Double getMax() {
		return max;
	}

	public Double getMin() {
		return min;
	}

	public String getUnit() {
		return unit;
	}

	/**
	 * Only non-null fields are copied, so a null in other never clears a value here: with this
	 * {min=0, max=5} and other {max=8}, the result is {min=0, max=8}.
	 */
	public void initWithObject(LXSysParamRange other) {
		
		if(other.enable != null) {
			enable = other.enable;
		}

		if(other.min != null) {
			min = other.min;
		}

		if(other.max != null) {
			max = other.max;
		}

		if(other.unit != null) {
			unit = other.unit;
		}

		if(other.def != null) {
			def = other.def;
		}

		if(other.inc != null) {
			inc = other.inc;
		}
	}

	/**
	 * Fields null here act as wildcards, and each non-null one must be present and equal in other,
	 * so {max=10.0} is a subset of {min=0.0, max=10.0} but not the reverse. Double.equals treats
	 * 0.0 and -0.0 as different. Checking stops at the first failure.
	 */
	public boolean isSubset(LXSysParamRange other) {
		boolean bMatches = true;
	
		if(enable != null) {
			if(other.enable != null) {
				bMatches = other.enable.equals(enable);
			}
			else {
				bMatches = false;
			}
		}

		if(bMatches && min != null) {
			if(other.min != null) {
				bMatches = other.min.equals(min);
			}
			else {
				bMatches = false;
			}
		}

		if(bMatches && max != null) {
			if(other.max != null) {
				bMatches = other.max.equals(max);
			}
			else {
				bMatches = false;
			}
		}

		if(bMatches && unit != null) {
			if(other.unit != null) {
				bMatches = other.unit.equals(unit);
			}
			else {
				bMatches = false;
			}
		}

		if(bMatches && def != null) {
			if(other.def != null) {
				bMatches = other.def.equals(def);
			}
			else {
				bMatches = false;
			}
		}

		if(bMatches && inc != null) {
			if(other.inc != null) {
				bMatches = other.inc.equals(inc);
			}
			else {
				bMatches = false;
			}
		}

		return bMatches;

	}

	public void setDef(Double v) {
		def = v;
	}

	public void setEnable(Boolean v) {
		enable = v;
	}

	public void setInc(Double v) {
		inc = v;
	}

	public void setMax(Double v) {
		max = v;
	}

	public void setMin(Double v) {
		min = v;
	}

	public void setUnit(String v) {
		unit = v;
	}
	
	/**
	 * Null fields are left out, so an object with nothing set yields {}.
	 */
	public JsonObject toJson() {
		JsonObject json = new JsonObject();

		if(enable != null) {
			json.addProperty("enable",enable);
		}

		if(min != null) {
			json.addProperty("min",min);
		}

		if(max != null) {
			json.addProperty("max",max);
		}

		if(unit != null) {
			json.addProperty("unit",unit);
		}

		if(def != null) {
			json.addProperty("def",def);
		}

		if(inc != null) {
			json.addProperty("inc",inc);
		}
		
		return json;
	}

	public String toJsonStr() {
		JsonObject top = new JsonObject();

		top.add("range", toJson());

		return top.toString();
	}


}
