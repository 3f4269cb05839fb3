/*
 * Groups a weather status and a weather config, each parsed, merged, compared and written by its
 * own class. This class only routes the "status" and "config" sub-objects to them and adds the
 * optional "weather" wrapper on read and write.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXWeather {

	protected LXWeatherConfig config;
	protected LXWeatherStatus status;

	public LXWeather() {
	}
	
	public LXWeather(JsonObject json) {
		fromJson(json);
	}

	public void fromJson(JsonObject json) {
		try {
			if (json.has("weather") && json.get("weather").isJsonObject()) {
				json = json.getAsJsonObject("weather");
			}

			// A missing or non-object part leaves the current value, and an exception in either
			// constructor is caught below, which skips any part not yet read.
			if (json.has("status") && json.get("status").isJsonObject()) {
				this.status = new LXWeatherStatus(json.getAsJsonObject("status"));
			}

			if (json.has("config") && json.get("config").isJsonObject()) {
				this.config = new LXWeatherConfig(json.getAsJsonObject("config"));
			}
		} catch(Exception ex) {
			System.out.println("weather: exception in JSON parsing" + ex);
		}	
	}

		    public LXWeatherConfig getConfig() {
		return this.config;
	}

    

	public LXWeatherStatus getStatus() {
		return this.status;
	}

    
	public void initWithObject(LXWeather obj) {
		if(obj.status != null) {
			// With no status here, obj's instance is adopted and then shared by both; otherwise
			// its set fields are merged into the existing one.
			if(this.status == null) {
				this.status = obj.status;
			} else {
				this.status.initWithObject(obj.status);
			}
		}
		if(obj.config != null) {
			if(this.config == null) {
				this.config = obj.config;
			} else {
				this.config.initWithObject(obj.config);
			}
		}
	}

	public boolean isSubset(LXWeather obj) {
		boolean retVal = true;
		// Each part must be a subset of obj's matching part. A part that is null here is skipped,
		// while a part set here but null in obj fails.
		if(obj.status != null && this.status != null) {
			retVal = this.status.isSubset(obj.status);
		} else if(this.status != null) {
			return false;
		}
		if(retVal && obj.config != null && this.config != null) {
			retVal = this.config.isSubset(obj.config);
		} else if(this.config != null) {
			return false;
		}
		return retVal;
	}


	public void setConfig(LXWeatherConfig config) {
		this.config = config;
	}

	public void setStatus(LXWeatherStatus status) {
		this.status = status;
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();

		if(this.status != null) {
			json.add("status", this.status.toJson());
		}

		if(this.config != null) {
			json.add("config", this.config.toJson());
		}

		return json;		
	}
	
	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add("weather", this.toJson());
		return json.toString();
	}	
	
}
