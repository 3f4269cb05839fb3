/*
 * Aggregates nine optional sections of system data, each its own model object, and moves them to
 * and from Gson JSON. fromJson unwraps an optional "system" key and builds each section from its
 * sub-object. toJson and toJsonStr nest each section's own toJson output. initWithObject merges
 * another LXSystem in section by section, and isSubset requires every section present here to be a
 * subset of the matching section in the other. A null section means absent and is skipped by all
 * four operations.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXSystem {	
	protected LXSystemCapacityPrognostics capacityPrognostics;
	protected LXSystemClock clock;
	protected LXSystemConfig config;
	protected LXSystemConfigOverrides configOverrides;
	protected LXSystemInternalStatus internalStatus;
	protected LXSystemRegistration registration;
	protected LXSystemStatus status;
	protected LXSystemTest test;
	protected LXSystemTime time;
	
	public LXSystem() {
		
	}

	public LXSystem(JsonObject json) {
		fromJson(json);
	}
	

	/**
	 * Only keys holding JSON objects build a section, so a missing key or one holding a primitive,
	 * array or null leaves the current section as it was. A present key replaces the whole section
	 * with a new object rather than merging into it. If anything throws, sections built before
	 * that point are kept and the rest stay unchanged.
	 */
	public void fromJson(JsonObject json) {
		try {

			// This accepts both the wrapped shape written by toJsonStr and the bare shape written
			// by toJson. If "system" holds something other than an object, the input itself is
			// read as the bare shape.
			if(json.has("system") && json.get("system").isJsonObject()) {
				json = json.getAsJsonObject("system");
			}

			if(json.has("status") && json.get("status").isJsonObject()) {
				status = new LXSystemStatus(json.getAsJsonObject("status"));
			}

			if(json.has("clock") && json.get("clock").isJsonObject()) {
				clock = new LXSystemClock(json.getAsJsonObject("clock"));
			}

			if(json.has("time") && json.get("time").isJsonObject()) {
				time = new LXSystemTime(json.getAsJsonObject("time"));
			}

			if(json.has("internalStatus") && json.get("internalStatus").isJsonObject()) {
				internalStatus = new LXSystemInternalStatus(json.getAsJsonObject("internalStatus"));
			}

			if(json.has("capacityPrognostics") && json.get("capacityPrognostics").isJsonObject()) {
				capacityPrognostics = new LXSystemCapacityPrognostics(json.getAsJsonObject("capacityPrognostics"));
			}

			if(json.has("configOverrides") && json.get("configOverrides").isJsonObject()) {
				configOverrides = new LXSystemConfigOverrides(json.getAsJsonObject("configOverrides"));
			}

			if(json.has("registration") && json.get("registration").isJsonObject()) {
				registration = new LXSystemRegistration(json.getAsJsonObject("registration"));
			}

			if(json.has("test") && json.get("test").isJsonObject()) {
				test = new LXSystemTest(json.getAsJsonObject("test"));
			}

			if(json.has("config") && json.get("config").isJsonObject()) {
				config = new LXSystemConfig(json.getAsJsonObject("config"));
			}
		}
		catch(Exception e) {
			System.out.println("system: exception in JSON parsing"+e);
		}
	}

	public LXSystemCapacityPrognostics getCapacityPrognostics() {
		return capacityPrognostics;
	}

	public LXSystemClock getClock() {
		return clock;
	}

	public LXSystemConfig getConfig() {
		return config;
	}

	public LXSystemConfigOverrides getConfigOverrides() {
		return configOverrides;
	}

	public LXSystemInternalStatus getInternalStatus() {
		return internalStatus;
	}

	public LXSystemRegistration getRegistration() {
		return registration;
	}

	public LXSystemStatus getStatus() {
		return status;
	}

	public LXSystemTest getTest() {
		return test;
	}

	public LXSystemTime getTime() {
		return time;
	}

	/**
	 * Where this side has no section, other's object itself is stored, not a copy, so both
	 * LXSystem instances then share it and a later change made through either is seen by both.
	 * Where both sides have a section, that section's own initWithObject does the merge.
	 */
	public void initWithObject(LXSystem other) {
		
		if(other.status != null) {
			if(status == null) {
				status = other.status;
			}
			else {
				status.initWithObject(other.status);
			}
		}

		if(other.clock != null) {
			if(clock == null) {
				clock = other.clock;
			}
			else {
				clock.initWithObject(other.clock);
			}
		}

		if(other.time != null) {
			if(time == null) {
				time = other.time;
			}
			else {
				time.initWithObject(other.time);
			}
		}

		if(other.internalStatus != null) {
			if(internalStatus == null) {
				internalStatus = other.internalStatus;
			}
			else {
				internalStatus.initWithObject(other.internalStatus);
			}
		}

		if(other.capacityPrognostics != null) {
			if(capacityPrognostics == null) {
				capacityPrognostics = other.capacityPrognostics;
			}
			else {
				capacityPrognostics.initWithObject(other.capacityPrognostics);
			}
		}

		if(other.configOverrides != null) {
			if(configOverrides == null) {
				configOverrides = other.configOverrides;
			}
			else {
				configOverrides.initWithObject(other.configOverrides);
			}
		}

		if(other.registration != null) {
			if(registration == null) {
				registration = other.registration;
			}
			else {
				registration.initWithObject(other.registration);
			}
		}

		if(other.test != null) {
			if(test == null) {
				test = other.test;
			}
			else {
				test.initWithObject(other.test);
			}
		}

		if(other.config != null) {
			if(config == null) {
				config = other.config;
			}
			else {
				config.initWithObject(other.config);
			}
		}
	}

	/**
	 * Each section is compared by calling that section's isSubset on this side, with other's
	 * section as the argument. A section present here but null in other makes the result false,
	 * and sections null here are ignored, so an LXSystem with every section null is a subset of
	 * any other. After the first mismatch, no further sections are compared.
	 */
	public boolean isSubset(LXSystem other) {
		boolean bMatches = true;
	
		if(status != null) {
			if(other.status != null) {
				bMatches = status.isSubset(other.status);
			}
			else {
				bMatches = false;
			}
		}

		if(bMatches && clock != null) {
			if(other.clock != null) {
				bMatches = clock.isSubset(other.clock);
			}
			else {
				bMatches = false;
			}
		}

		if(bMatches && time != null) {
			if(other.time != null) {
				bMatches = time.isSubset(other.time);
			}
			else {
				bMatches = false;
			}
		}

		if(bMatches && internalStatus != null) {
			if(other.internalStatus != null) {
				bMatches = internalStatus.isSubset(other.internalStatus);
			}
			else {
				bMatches = false;
			}
		}

		if(bMatches && capacityPrognostics != null) {
			if(other.capacityPrognostics != null) {
				bMatches = capacityPrognostics.isSubset(other.capacityPrognostics);
			}
			else {
				bMatches = false;
			}
		}

		if(bMatches && configOverrides != null) {
			if(other.configOverrides != null) {
				bMatches = configOverrides.isSubset(other.configOverrides);
			}
			else {
				bMatches = false;
			}
		}

		if(bMatches && registration != null) {
			if(other.registration != null) {
				bMatches = registration.isSubset(other.registration);
			}
			else {
				bMatches = false;
			}
		}

		if(bMatches && test != null) {
			if(other.test != null) {
				bMatches = test.isSubset(other.test);
			}
			else {
				bMatches = false;
			}
		}

		if(bMatches && config != null) {
			if(other.config != null) {
				bMatches = config.isSubset(other.config);
			}
			else {
				bMatches = false;
			}
		}

		return bMatches;

	}

	public void setCapacityPrognostics(LXSystemCapacityPrognostics v) {
		capacityPrognostics = v;
	}

	public void setClock(LXSystemClock v) {
		clock = v;
	}

	public void setConfig(LXSystemConfig v) {
		config = v;
	}

	public void setConfigOverrides(LXSystemConfigOverrides v) {
		configOverrides = v;
	}

	public void setInternalStatus(LXSystemInternalStatus v) {
		internalStatus = v;
	}

	public void setRegistration(LXSystemRegistration v) {
		registration = v;
	}

	public void setStatus(LXSystemStatus v) {
		status = v;
	}

	public void setTest(LXSystemTest v) {
		test = v;
	}

	public void setTime(LXSystemTime v) {
		time = v;
	}
	
	/**
	 * Sections are written in a fixed order under their own keys, and null ones are left out.
	 */
	public JsonObject toJson() {
		JsonObject json = new JsonObject();

		if(status != null) {
			json.add("status",status.toJson());
		}

		if(clock != null) {
			json.add("clock",clock.toJson());
		}

		if(time != null) {
			json.add("time",time.toJson());
		}

		if(internalStatus != null) {
			json.add("internalStatus",internalStatus.toJson());
		}

		if(capacityPrognostics != null) {
			json.add("capacityPrognostics",capacityPrognostics.toJson());
		}

		if(configOverrides != null) {
			json.add("configOverrides",configOverrides.toJson());
		}

		if(registration != null) {
			json.add("registration",registration.toJson());
		}

		if(test != null) {
			json.add("test",test.toJson());
		}

		if(config != null) {
			json.add("config",config.toJson());
		}
		
		return json;
	}

	/**
	 * The "system" wrapper added here is the one fromJson strips, so this string, parsed back into
	 * a JsonObject, can be passed straight to fromJson.
	 */
	public String toJsonStr() {
		JsonObject top = new JsonObject();

		top.add("system", toJson());

		return top.toString();
	}


}
