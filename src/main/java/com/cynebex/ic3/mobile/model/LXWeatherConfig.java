/*
 * Models a weather location and its preferences: city, state, zip, country, language and provider,
 * the last three as enums whose constants carry the JSON strings. fromJson fills the fields from
 * an object, which may be nested under "config"; toJson writes only the non-null fields, and
 * toJsonStr adds the "config" wrapper. initWithObject applies another config's non-null fields as
 * a partial update, and isSubset checks that each field set here is equal in the other.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXWeatherConfig {

	protected String city;
	protected LXCountry country;
	protected LXLanguage language;
	protected LXProvider provider;
	protected String state;
	protected String zip;

	public LXWeatherConfig() {
	}
	
	public LXWeatherConfig(JsonObject json) {
		fromJson(json);
	}

	public void fromJson(JsonObject json) {
		try {
			// When called through LXWeather, the object is already the "config" value, so a
			// further "config" key inside it would be unwrapped again.
			if (json.has("config") && json.get("config").isJsonObject()) {
				json = json.getAsJsonObject("config");
			}

			// Any exception in this sequence goes to the catch and skips the fields after it. A
			// value that is not a primitive, including JSON null, is skipped and the field keeps
			// its previous value.
			if (json.has("city")) {
				JsonElement e = json.get("city");
				if (e.isJsonPrimitive()) {
					this.city = e.getAsJsonPrimitive().getAsString();
				}
			}

			if (json.has("zip")) {
				JsonElement e = json.get("zip");
				if (e.isJsonPrimitive()) {
					this.zip = e.getAsJsonPrimitive().getAsString();
				}
			}

			if (json.has("language") && json.get("language").isJsonPrimitive()) {
				// fromString returns null for strings not listed in LXLanguage, so an unknown
				// language clears any earlier value.
				this.language = LXLanguage.fromString(json.get("language").getAsString());
			}

			if (json.has("country") && json.get("country").isJsonPrimitive()) {
				// Country codes match case-sensitively: "US" gives COUNTRYUS, while "us" gives
				// null.
				this.country = LXCountry.fromString(json.get("country").getAsString());
			}

			if (json.has("state")) {
				JsonElement e = json.get("state");
				if (e.isJsonPrimitive()) {
					this.state = e.getAsJsonPrimitive().getAsString();
				}
			}

			if (json.has("provider") && json.get("provider").isJsonPrimitive()) {
				this.provider = LXProvider.fromString(json.get("provider").getAsString());
			}
		} catch(Exception ex) {
			System.out.println("weatherConfig: exception in JSON parsing" + ex);
		}	
	}

		    public String getCity() {
		return this.city;
	}

    

	public LXCountry getCountry() {
		return this.country;
	}

    

	public LXLanguage getLanguage() {
		return this.language;
	}

    

	public LXProvider getProvider() {
		return this.provider;
	}

    

	public String getState() {
		return this.state;
	}

    

	public String getZip() {
		return this.zip;
	}

    
	/**
	 * Because nulls are never copied, a config parsed with an unknown enum string, which is read
	 * as null, does not clear the value held here.
	 */
	public void initWithObject(LXWeatherConfig obj) {
		if(obj.city != null) {
			this.city = obj.city;
		}
		if(obj.zip != null) {
			this.zip = obj.zip;
		}
		if(obj.language != null) {
			this.language = obj.language;
		}
		if(obj.country != null) {
			this.country = obj.country;
		}
		if(obj.state != null) {
			this.state = obj.state;
		}
		if(obj.provider != null) {
			this.provider = obj.provider;
		}
	}

	/**
	 * Example: this {city "X"} against obj {city "X", zip "1"} is true, while this {zip "1"}
	 * against obj {city "X"} is false because zip is set here but null in obj.
	 */
	public boolean isSubset(LXWeatherConfig obj) {
		boolean retVal = true;
		if(obj.city != null && this.city != null) {
			retVal = obj.city.equals(this.city);
		} else if(this.city != null) {
			return false;
		}
		if(retVal && obj.zip != null && this.zip != null) {
			retVal = obj.zip.equals(this.zip);
		} else if(this.zip != null) {
			return false;
		}
		if(retVal && obj.language != null && this.language != null) {
			retVal = obj.language.equals(this.language);
		} else if(this.language != null) {
			return false;
		}
		if(retVal && obj.country != null && this.country != null) {
			retVal = obj.country.equals(this.country);
		} else if(this.country != null) {
			return false;
		}
		if(retVal && obj.state != null && this.state != null) {
			retVal = obj.state.equals(this.state);
		} else if(this.state != null) {
			return false;
		}
		if(retVal && obj.provider != null && this.provider != null) {
			retVal = obj.provider.equals(this.provider);
		} else if(this.provider != null) {
			return false;
		}
		return retVal;
	}


	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(LXCountry country) {
		this.country = country;
	}

	public void setLanguage(LXLanguage language) {
		this.language = language;
	}

	public void setProvider(LXProvider provider) {
		this.provider = provider;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();

		if(this.city != null) {
			json.addProperty("city", this.city);
		}

		if(this.zip != null) {
			json.addProperty("zip", this.zip);
		}

		if(this.language != null) {
			// Enum fields are written as their strings, such as "english" or "US", which
			// fromString maps back to the same constants.
			json.addProperty("language", this.language.toString());
		}

		if(this.country != null) {
			json.addProperty("country", this.country.toString());
		}

		if(this.state != null) {
			json.addProperty("state", this.state);
		}

		if(this.provider != null) {
			json.addProperty("provider", this.provider.toString());
		}

		return json;		
	}
	
	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add("config", this.toJson());
		return json.toString();
	}	
	
	public enum LXCountry {
		COUNTRYUS("US"),
		COUNTRYCA("CA"),
		COUNTRYAU("AU"),		
		COUNTRYERROR("error");

		protected String strValue;

		private LXCountry(String strValue) {
			this.strValue = strValue;
		}
		
		@Override
		public String toString() {
			return strValue;
		}

		/**
		 * Scans values() in order and returns the first constant whose string equals the input
		 * exactly; COUNTRYERROR is matched only by the literal "error".
		 */
		public static LXCountry fromString(String strValue) {
			if(strValue != null) {
				for(LXCountry val : LXCountry.values()) {
					if(strValue.equals(val.strValue)) {
						return val;
					}
				}
			}
			return null;
		}
		
		public static String getString(LXCountry val) {
			return val==null? null : val.strValue;
		}
	}


	public enum LXLanguage {
		LANGUAGEENGLISH("english"),
		LANGUAGESPANISH("spanish"),
		LANGUAGEFRENCH("french"),		
		LANGUAGEERROR("error");

		protected String strValue;

		private LXLanguage(String strValue) {
			this.strValue = strValue;
		}
		
		@Override
		public String toString() {
			return strValue;
		}

		public static LXLanguage fromString(String strValue) {
			if(strValue != null) {
				for(LXLanguage val : LXLanguage.values()) {
					if(strValue.equals(val.strValue)) {
						return val;
					}
				}
			}
			return null;
		}
		
		public static String getString(LXLanguage val) {
			return val==null? null : val.strValue;
		}
	}


	public enum LXProvider {
		PROVIDERANY("any"),
		PROVIDERACCUWEATHER("accuweather"),		
		PROVIDERERROR("error");

		protected String strValue;

		private LXProvider(String strValue) {
			this.strValue = strValue;
		}
		
		@Override
		public String toString() {
			return strValue;
		}

		/**
		 * Returns null for unrecognised providers and for a null input.
		 */
		public static LXProvider fromString(String strValue) {
			if(strValue != null) {
				for(LXProvider val : LXProvider.values()) {
					if(strValue.equals(val.strValue)) {
						return val;
					}
				}
			}
			return null;
		}
		
		public static String getString(LXProvider val) {
			return val==null? null : val.strValue;
		}
	}
}
