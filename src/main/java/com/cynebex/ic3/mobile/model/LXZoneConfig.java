/*
 * Holds one zone's configuration in nullable boxed fields and converts it between Gson JSON and
 * Java objects. fromJson, which the JSON constructor also calls, reads each known key from the
 * given object or from its nested "config" object. toJson writes back only the non-null fields,
 * and toJsonStr wraps that output under "config" so fromJson can read it again. initWithObject
 * merges another config's non-null values into this one, and isSubset checks that another config
 * matches every non-null value held here. The nested scheduleHold is handled at each step by the
 * matching LXScheduleException method.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXZoneConfig {

	/**
	 * Every field is boxed so that null can mean the key was absent: toJson omits null fields,
	 * initWithObject does not copy them, and isSubset treats a null here as no requirement.
	 */
	protected Double temperatureDeadband;
	/**
	 * Fields ending in C are separate JSON keys; nothing in this class derives one from its
	 * unsuffixed counterpart, so each one must be parsed or set on its own.
	 */
	protected Double minCspC;
	protected Double minHumSp;
	protected Boolean heatingOption;
	protected Double maxHsp;
	protected Double temperatureDeadbandC;
	/**
	 * Nested object that is read, written, merged and compared through LXScheduleException's
	 * JsonObject constructor, toJson, initWithObject and isSubset.
	 */
	protected LXScheduleException scheduleHold;
	protected Boolean humidificationOption;
	protected Boolean coolingOption;
	protected Boolean singleSetpointAvailable;
	protected Double humidityDeadband;
	protected Boolean humidificationNotAdjustable;
	/**
	 * The only integer field; fromJson reads it with getAsInt, so Gson truncates a JSON number
	 * such as 7.9 to 7, while the string "7.9" throws and ends the parse.
	 */
	protected Integer scheduleId;
	protected Double minHspC;
	protected Double minCsp;
	protected Double maxCspC;
	protected Boolean emergencyHeatingOption;
	protected Double maxHumSp;
	protected Double maxCsp;
	protected Boolean dehumidificationNotAdjustable;
	protected Double minDehumSp;
	protected Boolean dehumidificationOption;
	protected String name;
	protected Double maxDehumSp;
	protected Double minHsp;
	protected Double maxHspC;


	/**
	 * Leaves every field null, so toJson returns an empty object and toJsonStr returns
	 * {"config":{}} until fields are set.
	 */
	public LXZoneConfig() {
	}
	
	/**
	 * Initialize with JSON object, either the config itself or one wrapping it under "config"
	 * @param jobj
	 */
	public LXZoneConfig(JsonObject jobj) {
		// Parsing failures are caught inside fromJson, so this constructor does not throw on bad
		// JSON; the new object may be only partly filled.
		fromJson(jobj);
	}


	/**
	 * Parse JSON object
	 * @param jobj
	 */
	public void fromJson(JsonObject jobj) {
		JsonObject config;
		
		// All keys are read inside one try, so the first failing key stops the parse: fields
		// assigned before it keep their new values and later keys are left as they were. A null
		// jobj ends in a caught NullPointerException at the first has call.
		try {
			config = jobj;
			// Unwraps the shape that toJsonStr produces; when "config" is missing or is not an
			// object (for example a string), the outer object is parsed directly, so
			// {"config":{"name":"A"}} and {"name":"A"} give the same name.
			if (config.has("config") && config.get("config").isJsonObject()) {
				config = config.getAsJsonObject("config");
			}
					
			// "temperatureDeadband": primitive, optional
			if (config.has("temperatureDeadband")) {
				JsonElement jVal = config.get("temperatureDeadband");
				if (jVal.isJsonPrimitive()) {
					// Gson's getAsDouble also parses numeric strings, so "21.5" gives 21.5, but a
					// boolean or text such as "warm" throws NumberFormatException and ends the
					// parse in the catch below.
					this.temperatureDeadband = jVal.getAsJsonPrimitive().getAsDouble();
				}
			}
			// "minCspC": primitive, optional
			if (config.has("minCspC")) {
				JsonElement jVal = config.get("minCspC");
				if (jVal.isJsonPrimitive()) {
					this.minCspC = jVal.getAsJsonPrimitive().getAsDouble();
				}
			}
			// "minHumSp": primitive, optional
			if (config.has("minHumSp")) {
				JsonElement jVal = config.get("minHumSp");
				if (jVal.isJsonPrimitive()) {
					this.minHumSp = jVal.getAsJsonPrimitive().getAsDouble();
				}
			}
			// "heatingOption": primitive, optional
			if (config.has("heatingOption")) {
				JsonElement jVal = config.get("heatingOption");
				if (jVal.isJsonPrimitive()) {
					// Gson's getAsBoolean parses the text of a non-boolean primitive, so "true" in
					// any letter case gives true, while the number 1 or "yes" gives false without
					// throwing.
					this.heatingOption = jVal.getAsJsonPrimitive().getAsBoolean();
				}
			}
			// "maxHsp": primitive, optional
			if (config.has("maxHsp")) {
				JsonElement jVal = config.get("maxHsp");
				if (jVal.isJsonPrimitive()) {
					this.maxHsp = jVal.getAsJsonPrimitive().getAsDouble();
				}
			}
			// "temperatureDeadbandC": primitive, optional
			if (config.has("temperatureDeadbandC")) {
				JsonElement jVal = config.get("temperatureDeadbandC");
				if (jVal.isJsonPrimitive()) {
					this.temperatureDeadbandC = jVal.getAsJsonPrimitive().getAsDouble();
				}
			}
			// "scheduleHold": object, optional
			if (config.has("scheduleHold") && config.get("scheduleHold").isJsonObject()) {
				// A fresh LXScheduleException replaces any hold already held instead of merging
				// into it; a non-object value is skipped and the old hold stays.
				this.scheduleHold = new LXScheduleException(config.getAsJsonObject("scheduleHold"));
			}
			// "humidificationOption": primitive, optional
			if (config.has("humidificationOption")) {
				JsonElement jVal = config.get("humidificationOption");
				if (jVal.isJsonPrimitive()) {
					this.humidificationOption = jVal.getAsJsonPrimitive().getAsBoolean();
				}
			}
			// "coolingOption": primitive, optional
			if (config.has("coolingOption")) {
				JsonElement jVal = config.get("coolingOption");
				if (jVal.isJsonPrimitive()) {
					this.coolingOption = jVal.getAsJsonPrimitive().getAsBoolean();
				}
			}
			// "singleSetpointAvailable": primitive, optional
			if (config.has("singleSetpointAvailable")) {
				JsonElement jVal = config.get("singleSetpointAvailable");
				if (jVal.isJsonPrimitive()) {
					this.singleSetpointAvailable = jVal.getAsJsonPrimitive().getAsBoolean();
				}
			}
			// "humidityDeadband": primitive, optional
			if (config.has("humidityDeadband")) {
				JsonElement jVal = config.get("humidityDeadband");
				if (jVal.isJsonPrimitive()) {
					this.humidityDeadband = jVal.getAsJsonPrimitive().getAsDouble();
				}
			}
			// "humidificationNotAdjustable": primitive, optional
			if (config.has("humidificationNotAdjustable")) {
				JsonElement jVal = config.get("humidificationNotAdjustable");
				if (jVal.isJsonPrimitive()) {
					this.humidificationNotAdjustable = jVal.getAsJsonPrimitive().getAsBoolean();
				}
			}
			// "scheduleId": primitive, optional
			if (config.has("scheduleId")) {
				JsonElement jVal = config.get("scheduleId");
				if (jVal.isJsonPrimitive()) {
					this.scheduleId = jVal.getAsJsonPrimitive().getAsInt();
				}
			}
			// "minHspC": primitive, optional
			if (config.has("minHspC")) {
				JsonElement jVal = config.get("minHspC");
				if (jVal.isJsonPrimitive()) {
					this.minHspC = jVal.getAsJsonPrimitive().getAsDouble();
				}
			}
			// "minCsp": primitive, optional
			if (config.has("minCsp")) {
				JsonElement jVal = config.get("minCsp");
				if (jVal.isJsonPrimitive()) {
					this.minCsp = jVal.getAsJsonPrimitive().getAsDouble();
				}
			}
			// "maxCspC": primitive, optional
			if (config.has("maxCspC")) {
				JsonElement jVal = config.get("maxCspC");
				if (jVal.isJsonPrimitive()) {
					this.maxCspC = jVal.getAsJsonPrimitive().getAsDouble();
				}
			}
			// "emergencyHeatingOption": primitive, optional
			if (config.has("emergencyHeatingOption")) {
				JsonElement jVal = config.get("emergencyHeatingOption");
				if (jVal.isJsonPrimitive()) {
					this.emergencyHeatingOption = jVal.getAsJsonPrimitive().getAsBoolean();
				}
			}
			// "maxHumSp": primitive, optional
			if (config.has("maxHumSp")) {
				JsonElement jVal = config.get("maxHumSp");
				if (jVal.isJsonPrimitive()) {
					this.maxHumSp = jVal.getAsJsonPrimitive().getAsDouble();
				}
			}
			// "maxCsp": primitive, optional
			if (config.has("maxCsp")) {
				JsonElement jVal = config.get("maxCsp");
				if (jVal.isJsonPrimitive()) {
					this.maxCsp = jVal.getAsJsonPrimitive().getAsDouble();
				}
			}
			// "dehumidificationNotAdjustable": primitive, optional
			if (config.has("dehumidificationNotAdjustable")) {
				JsonElement jVal = config.get("dehumidificationNotAdjustable");
				if (jVal.isJsonPrimitive()) {
					this.dehumidificationNotAdjustable = jVal.getAsJsonPrimitive().getAsBoolean();
				}
			}
			// "minDehumSp": primitive, optional
			if (config.has("minDehumSp")) {
				JsonElement jVal = config.get("minDehumSp");
				if (jVal.isJsonPrimitive()) {
					this.minDehumSp = jVal.getAsJsonPrimitive().getAsDouble();
				}
			}
			// "dehumidificationOption": primitive, optional
			if (config.has("dehumidificationOption")) {
				JsonElement jVal = config.get("dehumidificationOption");
				if (jVal.isJsonPrimitive()) {
					this.dehumidificationOption = jVal.getAsJsonPrimitive().getAsBoolean();
				}
			}
			// "name": primitive, optional
			if (config.has("name")) {
				JsonElement jVal = config.get("name");
				if (jVal.isJsonPrimitive()) {
					// getAsString turns any primitive into text, so a numeric name such as 5 is
					// stored as "5".
					this.name = jVal.getAsJsonPrimitive().getAsString();
				}
			}
			// "maxDehumSp": primitive, optional
			if (config.has("maxDehumSp")) {
				JsonElement jVal = config.get("maxDehumSp");
				if (jVal.isJsonPrimitive()) {
					this.maxDehumSp = jVal.getAsJsonPrimitive().getAsDouble();
				}
			}
			// "minHsp": primitive, optional
			if (config.has("minHsp")) {
				JsonElement jVal = config.get("minHsp");
				if (jVal.isJsonPrimitive()) {
					this.minHsp = jVal.getAsJsonPrimitive().getAsDouble();
				}
			}
			// "maxHspC": primitive, optional
			if (config.has("maxHspC")) {
				JsonElement jVal = config.get("maxHspC");
				if (jVal.isJsonPrimitive()) {
					this.maxHspC = jVal.getAsJsonPrimitive().getAsDouble();
				}
			}

		}
		catch (Exception ex) {
			// The error is only printed to standard output and the caller gets no signal, so a
			// partial parse looks the same as a full one unless the fields are checked.
			System.out.println("zoneConfig: exception in JSON parsing" + ex);
		}
	}

	
	/**
	 * Convert to JsonObject
	 */
	public JsonObject toJson() {
		// Keys are added in the fixed order below, and Gson's JsonObject keeps insertion order, so
		// the output's key order is stable. The result is not wrapped under "config"; fromJson
		// accepts it either way.
		JsonObject obj = new JsonObject();
		
		// "temperatureDeadband": primitive, optional
		if (this.temperatureDeadband != null) {
			// A Double keeps its decimal part when written, so 21.0 appears as 21.0 and fromJson
			// reads it back as the same value.
			obj.addProperty("temperatureDeadband", this.temperatureDeadband);
		}
		// "minCspC": primitive, optional
		if (this.minCspC != null) {
			obj.addProperty("minCspC", this.minCspC);
		}
		// "minHumSp": primitive, optional
		if (this.minHumSp != null) {
			obj.addProperty("minHumSp", this.minHumSp);
		}
		// "heatingOption": primitive, optional
		if (this.heatingOption != null) {
			obj.addProperty("heatingOption", this.heatingOption);
		}
		// "maxHsp": primitive, optional
		if (this.maxHsp != null) {
			obj.addProperty("maxHsp", this.maxHsp);
		}
		// "temperatureDeadbandC": primitive, optional
		if (this.temperatureDeadbandC != null) {
			obj.addProperty("temperatureDeadbandC", this.temperatureDeadbandC);
		}
		// "scheduleHold": object, optional
		if (this.scheduleHold != null) {
			// Delegates to the nested object's own toJson, so LXScheduleException defines the
			// layout of this part.
			obj.add("scheduleHold", this.scheduleHold.toJson());
		}
		// "humidificationOption": primitive, optional
		if (this.humidificationOption != null) {
			obj.addProperty("humidificationOption", this.humidificationOption);
		}
		// "coolingOption": primitive, optional
		if (this.coolingOption != null) {
			obj.addProperty("coolingOption", this.coolingOption);
		}
		// "singleSetpointAvailable": primitive, optional
		if (this.singleSetpointAvailable != null) {
			obj.addProperty("singleSetpointAvailable", this.singleSetpointAvailable);
		}
		// "humidityDeadband": primitive, optional
		if (this.humidityDeadband != null) {
			obj.addProperty("humidityDeadband", this.humidityDeadband);
		}
		// "humidificationNotAdjustable": primitive, optional
		if (this.humidificationNotAdjustable != null) {
			obj.addProperty("humidificationNotAdjustable", this.humidificationNotAdjustable);
		}
		// "scheduleId": primitive, optional
		if (this.scheduleId != null) {
			// Written as an Integer, so it appears as 7 rather than 7.0.
			obj.addProperty("scheduleId", this.scheduleId);
		}
		// "minHspC": primitive, optional
		if (this.minHspC != null) {
			obj.addProperty("minHspC", this.minHspC);
		}
		// "minCsp": primitive, optional
		if (this.minCsp != null) {
			obj.addProperty("minCsp", this.minCsp);
		}
		// "maxCspC": primitive, optional
		if (this.maxCspC != null) {
			obj.addProperty("maxCspC", this.maxCspC);
		}
		// "emergencyHeatingOption": primitive, optional
		if (this.emergencyHeatingOption != null) {
			obj.addProperty("emergencyHeatingOption", this.emergencyHeatingOption);
		}
		// "maxHumSp": primitive, optional
		if (this.maxHumSp != null) {
			obj.addProperty("maxHumSp", this.maxHumSp);
		}
		// "maxCsp": primitive, optional
		if (this.maxCsp != null) {
			obj.addProperty("maxCsp", this.maxCsp);
		}
		// "dehumidificationNotAdjustable": primitive, optional
		if (this.dehumidificationNotAdjustable != null) {
			obj.addProperty("dehumidificationNotAdjustable", this.dehumidificationNotAdjustable);
		}
		// "minDehumSp": primitive, optional
		if (this.minDehumSp != null) {
			obj.addProperty("minDehumSp", this.minDehumSp);
		}
		// "dehumidificationOption": primitive, optional
		if (this.dehumidificationOption != null) {
			obj.addProperty("dehumidificationOption", this.dehumidificationOption);
		}
		// "name": primitive, optional
		if (this.name != null) {
			obj.addProperty("name", this.name);
		}
		// "maxDehumSp": primitive, optional
		if (this.maxDehumSp != null) {
			obj.addProperty("maxDehumSp", this.maxDehumSp);
		}
		// "minHsp": primitive, optional
		if (this.minHsp != null) {
			obj.addProperty("minHsp", this.minHsp);
		}
		// "maxHspC": primitive, optional
		if (this.maxHspC != null) {
			obj.addProperty("maxHspC", this.maxHspC);
		}

		return obj;
	}
	
	
	/**
	 * Convert to JSON string, wrapped under "config"
	 */
	public String toJsonStr() {
		// Wrapping under "config" matches the shape that fromJson unwraps: parsing this string
		// back into a JsonObject and passing it to fromJson restores the same non-null fields of
		// this class.
		JsonObject jobj = new JsonObject();
		jobj.add("config", toJson());
		
		return jobj.toString();
	}
	

	/**
	 * Initialize with another LXZoneConfig
	 * @param obj
	 */
	public void initWithObject(LXZoneConfig obj) {

		// Only non-null values are copied, so fields that obj leaves unset keep this object's
		// values, and a null in obj never clears a field here. A null obj throws
		// NullPointerException at this first check, because nothing here catches it.
		if (obj.temperatureDeadband != null) {
			this.temperatureDeadband = obj.temperatureDeadband;
		}
		if (obj.minCspC != null) {
			this.minCspC = obj.minCspC;
		}
		if (obj.minHumSp != null) {
			this.minHumSp = obj.minHumSp;
		}
		if (obj.heatingOption != null) {
			this.heatingOption = obj.heatingOption;
		}
		if (obj.maxHsp != null) {
			this.maxHsp = obj.maxHsp;
		}
		if (obj.temperatureDeadbandC != null) {
			this.temperatureDeadbandC = obj.temperatureDeadbandC;
		}
		if (obj.scheduleHold != null) {
			// When this config has no hold, obj's instance itself is stored, so both configs then
			// refer to the same LXScheduleException and a change made through one shows in the
			// other.
			if (this.scheduleHold == null) {
				this.scheduleHold = obj.scheduleHold;
			}
			else {	// this.scheduleHold is not null.
				// When both sides have a hold, the nested values are merged by
				// LXScheduleException's own initWithObject rather than replaced.
				this.scheduleHold.initWithObject(obj.scheduleHold);
			}
		}
		if (obj.humidificationOption != null) {
			this.humidificationOption = obj.humidificationOption;
		}
		if (obj.coolingOption != null) {
			this.coolingOption = obj.coolingOption;
		}
		if (obj.singleSetpointAvailable != null) {
			this.singleSetpointAvailable = obj.singleSetpointAvailable;
		}
		if (obj.humidityDeadband != null) {
			this.humidityDeadband = obj.humidityDeadband;
		}
		if (obj.humidificationNotAdjustable != null) {
			this.humidificationNotAdjustable = obj.humidificationNotAdjustable;
		}
		if (obj.scheduleId != null) {
			this.scheduleId = obj.scheduleId;
		}
		if (obj.minHspC != null) {
			this.minHspC = obj.minHspC;
		}
		if (obj.minCsp != null) {
			this.minCsp = obj.minCsp;
		}
		if (obj.maxCspC != null) {
			this.maxCspC = obj.maxCspC;
		}
		if (obj.emergencyHeatingOption != null) {
			this.emergencyHeatingOption = obj.emergencyHeatingOption;
		}
		if (obj.maxHumSp != null) {
			this.maxHumSp = obj.maxHumSp;
		}
		if (obj.maxCsp != null) {
			this.maxCsp = obj.maxCsp;
		}
		if (obj.dehumidificationNotAdjustable != null) {
			this.dehumidificationNotAdjustable = obj.dehumidificationNotAdjustable;
		}
		if (obj.minDehumSp != null) {
			this.minDehumSp = obj.minDehumSp;
		}
		if (obj.dehumidificationOption != null) {
			this.dehumidificationOption = obj.dehumidificationOption;
		}
		if (obj.name != null) {
			this.name = obj.name;
		}
		if (obj.maxDehumSp != null) {
			this.maxDehumSp = obj.maxDehumSp;
		}
		if (obj.minHsp != null) {
			this.minHsp = obj.minHsp;
		}
		if (obj.maxHspC != null) {
			this.maxHspC = obj.maxHspC;
		}

	}

	
	/**
	 * 	Compare the current object with another and returns true if obj includes the values for every property that is non-null.
	 * @param obj 
	 * @return true if obj includes the values for every property that is non-null.
	 * @return false, otherwise
	 */
	public boolean isSubset(LXZoneConfig obj) {
		// Starts true, so a config with every field null is a subset of any non-null obj. Each
		// later check needs match to still be true and no branch sets it back to true, so the
		// first mismatch decides the result.
		boolean match = true;
		
		// This first check reads obj.temperatureDeadband before anything else, so a null obj
		// always throws NullPointerException.
		if ((obj.temperatureDeadband != null) && (this.temperatureDeadband != null)) {
			// Double.equals compares exact values with no tolerance, so 21.5 matches 21.50 but not
			// 21.4999.
			match = (obj.temperatureDeadband.equals(this.temperatureDeadband));
		}
		else if (this.temperatureDeadband != null) {
			// A value here with no counterpart in obj fails, but a value found only in obj is
			// allowed. Example: this {minCsp 60.0} against obj {minCsp 60.0, name "A"} gives true,
			// but with the two swapped it gives false because obj lacks name.
			match = false;
		}

		if (match && (obj.minCspC != null) && (this.minCspC != null)) {
			match = (obj.minCspC.equals(this.minCspC));
		}
		else if (this.minCspC != null) {
			match = false;
		}

		if (match && (obj.minHumSp != null) && (this.minHumSp != null)) {
			match = (obj.minHumSp.equals(this.minHumSp));
		}
		else if (this.minHumSp != null) {
			match = false;
		}

		if (match && (obj.heatingOption != null) && (this.heatingOption != null)) {
			match = (obj.heatingOption.equals(this.heatingOption));
		}
		else if (this.heatingOption != null) {
			match = false;
		}

		if (match && (obj.maxHsp != null) && (this.maxHsp != null)) {
			match = (obj.maxHsp.equals(this.maxHsp));
		}
		else if (this.maxHsp != null) {
			match = false;
		}

		if (match && (obj.temperatureDeadbandC != null) && (this.temperatureDeadbandC != null)) {
			match = (obj.temperatureDeadbandC.equals(this.temperatureDeadbandC));
		}
		else if (this.temperatureDeadbandC != null) {
			match = false;
		}

		if (match && (obj.scheduleHold != null) && (this.scheduleHold != null)) {
			// The nested call is this.scheduleHold.isSubset(obj.scheduleHold), which keeps the
			// same direction as the top-level comparison.
			match = (this.scheduleHold.isSubset(obj.scheduleHold));
		}
		else if (this.scheduleHold != null) {
			match = false;
		}

		if (match && (obj.humidificationOption != null) && (this.humidificationOption != null)) {
			match = (obj.humidificationOption.equals(this.humidificationOption));
		}
		else if (this.humidificationOption != null) {
			match = false;
		}

		if (match && (obj.coolingOption != null) && (this.coolingOption != null)) {
			match = (obj.coolingOption.equals(this.coolingOption));
		}
		else if (this.coolingOption != null) {
			match = false;
		}

		if (match && (obj.singleSetpointAvailable != null) && (this.singleSetpointAvailable != null)) {
			match = (obj.singleSetpointAvailable.equals(this.singleSetpointAvailable));
		}
		else if (this.singleSetpointAvailable != null) {
			match = false;
		}

		if (match && (obj.humidityDeadband != null) && (this.humidityDeadband != null)) {
			match = (obj.humidityDeadband.equals(this.humidityDeadband));
		}
		else if (this.humidityDeadband != null) {
			match = false;
		}

		if (match && (obj.humidificationNotAdjustable != null) && (this.humidificationNotAdjustable != null)) {
			match = (obj.humidificationNotAdjustable.equals(this.humidificationNotAdjustable));
		}
		else if (this.humidificationNotAdjustable != null) {
			match = false;
		}

		if (match && (obj.scheduleId != null) && (this.scheduleId != null)) {
			match = (obj.scheduleId.equals(this.scheduleId));
		}
		else if (this.scheduleId != null) {
			match = false;
		}

		if (match && (obj.minHspC != null) && (this.minHspC != null)) {
			match = (obj.minHspC.equals(this.minHspC));
		}
		else if (this.minHspC != null) {
			match = false;
		}

		if (match && (obj.minCsp != null) && (this.minCsp != null)) {
			match = (obj.minCsp.equals(this.minCsp));
		}
		else if (this.minCsp != null) {
			match = false;
		}

		if (match && (obj.maxCspC != null) && (this.maxCspC != null)) {
			match = (obj.maxCspC.equals(this.maxCspC));
		}
		else if (this.maxCspC != null) {
			match = false;
		}

		if (match && (obj.emergencyHeatingOption != null) && (this.emergencyHeatingOption != null)) {
			match = (obj.emergencyHeatingOption.equals(this.emergencyHeatingOption));
		}
		else if (this.emergencyHeatingOption != null) {
			match = false;
		}

		if (match && (obj.maxHumSp != null) && (this.maxHumSp != null)) {
			match = (obj.maxHumSp.equals(this.maxHumSp));
		}
		else if (this.maxHumSp != null) {
			match = false;
		}

		if (match && (obj.maxCsp != null) && (this.maxCsp != null)) {
			match = (obj.maxCsp.equals(this.maxCsp));
		}
		else if (this.maxCsp != null) {
			match = false;
		}

		if (match && (obj.dehumidificationNotAdjustable != null) && (this.dehumidificationNotAdjustable != null)) {
			match = (obj.dehumidificationNotAdjustable.equals(this.dehumidificationNotAdjustable));
		}
		else if (this.dehumidificationNotAdjustable != null) {
			match = false;
		}

		if (match && (obj.minDehumSp != null) && (this.minDehumSp != null)) {
			match = (obj.minDehumSp.equals(this.minDehumSp));
		}
		else if (this.minDehumSp != null) {
			match = false;
		}

		if (match && (obj.dehumidificationOption != null) && (this.dehumidificationOption != null)) {
			match = (obj.dehumidificationOption.equals(this.dehumidificationOption));
		}
		else if (this.dehumidificationOption != null) {
			match = false;
		}

		if (match && (obj.name != null) && (this.name != null)) {
			// Names compare case-sensitively with String.equals, so "Zone A" and "zone a" do not
			// match.
			match = (obj.name.equals(this.name));
		}
		else if (this.name != null) {
			match = false;
		}

		if (match && (obj.maxDehumSp != null) && (this.maxDehumSp != null)) {
			match = (obj.maxDehumSp.equals(this.maxDehumSp));
		}
		else if (this.maxDehumSp != null) {
			match = false;
		}

		if (match && (obj.minHsp != null) && (this.minHsp != null)) {
			match = (obj.minHsp.equals(this.minHsp));
		}
		else if (this.minHsp != null) {
			match = false;
		}

		if (match && (obj.maxHspC != null) && (this.maxHspC != null)) {
			match = (obj.maxHspC.equals(this.maxHspC));
		}
		else if (this.maxHspC != null) {
			match = false;
		}

		// True only when every non-null field of this object was present in obj and equal to it.
		return match;
	}


	/**
	 * @return the coolingOption
	 */
	public Boolean getCoolingOption() {
		// Getters return the boxed field, which is null when the value was never set or parsed;
		// unboxing it into a primitive, as in boolean b = getCoolingOption(), then throws
		// NullPointerException.
		return coolingOption;
	}

	/**
	 * @return the dehumidificationNotAdjustable
	 */
	public Boolean getDehumidificationNotAdjustable() {
		return dehumidificationNotAdjustable;
	}

	/**
	 * @return the dehumidificationOption
	 */
	public Boolean getDehumidificationOption() {
		return dehumidificationOption;
	}

	/**
	 * @return the emergencyHeatingOption
	 */
	public Boolean getEmergencyHeatingOption() {
		return emergencyHeatingOption;
	}

	/**
	 * @return the heatingOption
	 */
	public Boolean getHeatingOption() {
		return heatingOption;
	}

	/**
	 * @return the humidificationNotAdjustable
	 */
	public Boolean getHumidificationNotAdjustable() {
		return humidificationNotAdjustable;
	}

	/**
	 * @return the humidificationOption
	 */
	public Boolean getHumidificationOption() {
		return humidificationOption;
	}

	/**
	 * @return the humidityDeadband
	 */
	public Double getHumidityDeadband() {
		return humidityDeadband;
	}

	/**
	 * @return the maxCsp
	 */
	public Double getMaxCsp() {
		return maxCsp;
	}

	/**
	 * @return the maxCspC
	 */
	public Double getMaxCspC() {
		return maxCspC;
	}

	/**
	 * @return the maxDehumSp
	 */
	public Double getMaxDehumSp() {
		return maxDehumSp;
	}

	/**
	 * @return the maxHsp
	 */
	public Double getMaxHsp() {
		return maxHsp;
	}

	/**
	 * @return the maxHspC
	 */
	public Double getMaxHspC() {
		return maxHspC;
	}

	/**
	 * @return the maxHumSp
	 */
	public Double getMaxHumSp() {
		return maxHumSp;
	}

	/**
	 * @return the minCsp
	 */
	public Double getMinCsp() {
		return minCsp;
	}

	/**
	 * @return the minCspC
	 */
	public Double getMinCspC() {
		return minCspC;
	}

	/**
	 * @return the minDehumSp
	 */
	public Double getMinDehumSp() {
		return minDehumSp;
	}

	/**
	 * @return the minHsp
	 */
	public Double getMinHsp() {
		return minHsp;
	}

	/**
	 * @return the minHspC
	 */
	public Double getMinHspC() {
		return minHspC;
	}

	/**
	 * @return the minHumSp
	 */
	public Double getMinHumSp() {
		return minHumSp;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the scheduleHold
	 */
	public LXScheduleException getScheduleHold() {
		// Returns the held instance itself, so changes made to it also change this config's toJson
		// output and isSubset results.
		return scheduleHold;
	}

	/**
	 * @return the scheduleId
	 */
	public Integer getScheduleId() {
		return scheduleId;
	}

	/**
	 * @return the singleSetpointAvailable
	 */
	public Boolean getSingleSetpointAvailable() {
		return singleSetpointAvailable;
	}

	/**
	 * @return the temperatureDeadband
	 */
	public Double getTemperatureDeadband() {
		return temperatureDeadband;
	}

	/**
	 * @return the temperatureDeadbandC
	 */
	public Double getTemperatureDeadbandC() {
		return temperatureDeadbandC;
	}

	/**
	 * @param coolingOption the coolingOption to set
	 */
	public void setCoolingOption(Boolean coolingOption) {
		// Setters accept null, which removes the key from toJson output, keeps initWithObject from
		// copying the field and drops the field from isSubset's requirements.
		this.coolingOption = coolingOption;
	}

	/**
	 * @param dehumidificationNotAdjustable the dehumidificationNotAdjustable to set
	 */
	public void setDehumidificationNotAdjustable(Boolean dehumidificationNotAdjustable) {
		this.dehumidificationNotAdjustable = dehumidificationNotAdjustable;
	}

	/**
	 * @param dehumidificationOption the dehumidificationOption to set
	 */
	public void setDehumidificationOption(Boolean dehumidificationOption) {
		this.dehumidificationOption = dehumidificationOption;
	}

	/**
	 * @param emergencyHeatingOption the emergencyHeatingOption to set
	 */
	public void setEmergencyHeatingOption(Boolean emergencyHeatingOption) {
		this.emergencyHeatingOption = emergencyHeatingOption;
	}

	/**
	 * @param heatingOption the heatingOption to set
	 */
	public void setHeatingOption(Boolean heatingOption) {
		this.heatingOption = heatingOption;
	}

	/**
	 * @param humidificationNotAdjustable the humidificationNotAdjustable to set
	 */
	public void setHumidificationNotAdjustable(Boolean humidificationNotAdjustable) {
		this.humidificationNotAdjustable = humidificationNotAdjustable;
	}

	/**
	 * @param humidificationOption the humidificationOption to set
	 */
	public void setHumidificationOption(Boolean humidificationOption) {
		this.humidificationOption = humidificationOption;
	}

	/**
	 * @param humidityDeadband the humidityDeadband to set
	 */
	public void setHumidityDeadband(Double humidityDeadband) {
		this.humidityDeadband = humidityDeadband;
	}

	/**
	 * @param maxCsp the maxCsp to set
	 */
	public void setMaxCsp(Double maxCsp) {
		this.maxCsp = maxCsp;
	}

	/**
	 * @param maxCspC the maxCspC to set
	 */
	public void setMaxCspC(Double maxCspC) {
		this.maxCspC = maxCspC;
	}

	/**
	 * @param maxDehumSp the maxDehumSp to set
	 */
	public void setMaxDehumSp(Double maxDehumSp) {
		this.maxDehumSp = maxDehumSp;
	}

	/**
	 * @param maxHsp the maxHsp to set
	 */
	public void setMaxHsp(Double maxHsp) {
		this.maxHsp = maxHsp;
	}

	/**
	 * @param maxHspC the maxHspC to set
	 */
	public void setMaxHspC(Double maxHspC) {
		this.maxHspC = maxHspC;
	}

	/**
	 * @param maxHumSp the maxHumSp to set
	 */
	public void setMaxHumSp(Double maxHumSp) {
		this.maxHumSp = maxHumSp;
	}

	/**
	 * @param minCsp the minCsp to set
	 */
	public void setMinCsp(Double minCsp) {
		this.minCsp = minCsp;
	}

	/**
	 * @param minCspC the minCspC to set
	 */
	public void setMinCspC(Double minCspC) {
		this.minCspC = minCspC;
	}

	/**
	 * @param minDehumSp the minDehumSp to set
	 */
	public void setMinDehumSp(Double minDehumSp) {
		this.minDehumSp = minDehumSp;
	}

	/**
	 * @param minHsp the minHsp to set
	 */
	public void setMinHsp(Double minHsp) {
		this.minHsp = minHsp;
	}

	/**
	 * @param minHspC the minHspC to set
	 */
	public void setMinHspC(Double minHspC) {
		this.minHspC = minHspC;
	}

	/**
	 * @param minHumSp the minHumSp to set
	 */
	public void setMinHumSp(Double minHumSp) {
		this.minHumSp = minHumSp;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param scheduleHold the scheduleHold to set
	 */
	public void setScheduleHold(LXScheduleException scheduleHold) {
		// Stores the given instance as it is; a later initWithObject on this config merges into
		// that same instance, which the caller may still hold.
		this.scheduleHold = scheduleHold;
	}

	/**
	 * @param scheduleId the scheduleId to set
	 */
	public void setScheduleId(Integer scheduleId) {
		this.scheduleId = scheduleId;
	}

	/**
	 * @param singleSetpointAvailable the singleSetpointAvailable to set
	 */
	public void setSingleSetpointAvailable(Boolean singleSetpointAvailable) {
		this.singleSetpointAvailable = singleSetpointAvailable;
	}

	/**
	 * @param temperatureDeadband the temperatureDeadband to set
	 */
	public void setTemperatureDeadband(Double temperatureDeadband) {
		this.temperatureDeadband = temperatureDeadband;
	}

	/**
	 * @param temperatureDeadbandC the temperatureDeadbandC to set
	 */
	public void setTemperatureDeadbandC(Double temperatureDeadbandC) {
		// Setting this does not change temperatureDeadband; the two fields are independent here.
		this.temperatureDeadbandC = temperatureDeadbandC;
	}
	
	

}
