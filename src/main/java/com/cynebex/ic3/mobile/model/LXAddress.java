/*
 * Holds a postal address with optional coordinates as nullable fields. fromJson fills them from a
 * Gson object, initWithObject merges in another address, isSubset compares two addresses, and
 * toJson/toJsonStr write them back out. An unset field stays null, and every reader and writer
 * skips nulls. The "address" wrapper that toJsonStr adds is the same one fromJson unwraps, so the
 * two round-trip the set fields. Country codes pass through LXCountry, which maps each code string
 * to a constant and back.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXAddress {

	/**
	 * Maps country code strings to constants; toString returns the code itself, which is what
	 * toJson writes under "country".
	 */
	public enum LXCountry {
		
		
		COUNTRYUS("US"),
		COUNTRYCA("CA"),
		COUNTRYAU("AU"),
		COUNTRYERROR("error");	
		
		protected String strValue;
		
		LXCountry(String value) {
			strValue = value;
		}
		
		/**
		 * Matching is exact and case-sensitive, so "us", any unknown code, or null text all give
		 * null, never COUNTRYERROR.
		 */
		public static LXCountry fromString(String text) {
			if (text != null) {
		    	for (LXCountry b : LXCountry.values()) {
		    		if (text.equals(b.strValue)) {
		    			return b;
		    		}
		    	}
			}
			return null;
		}
		
		public static String getString(LXCountry country) {
			return country != null ? country.strValue : null;
		}
		
		@Override
		public String toString() {
			return strValue;
		}
	}

	
	protected String streetAddress2; //extra text for the line under street number
	protected String streetAddress1; //street number for example
	protected LXCountry country;
	protected String zip;
	protected String city;
	protected Double longitude;
	protected String state;
	protected Double latitude;
	
	public LXAddress() {}
	
	public LXAddress(JsonObject addrjson) {
		fromJson(addrjson);
	}

	/**
	 * Only keys present as JSON primitives are read. Absent keys, JSON null, objects and arrays
	 * leave the current value alone, so calling this on a filled object merges. Any exception is
	 * printed and swallowed, and fields are assigned in the order below. For example,
	 * "longitude":"abc" makes getAsDouble throw after street lines, zip, city and country are set,
	 * so state and latitude keep their old values.
	 */
	public void fromJson(JsonObject addrjson) {

		try {
			// Accepts either the bare address or an object that wraps it under "address", as
			// toJsonStr produces.
			JsonObject jsonaddr = addrjson;
			
			//Allow passing the entire json object, not just the address portion
			if(addrjson.has("address") && addrjson.get("address").isJsonObject())
				jsonaddr = addrjson.getAsJsonObject("address");
			
			if ((jsonaddr.has("streetAddress2")) && (jsonaddr.get("streetAddress2").isJsonPrimitive())) {
				this.streetAddress2 = jsonaddr.get("streetAddress2").getAsJsonPrimitive().getAsString();
			}
		
			if ((jsonaddr.has("streetAddress1")) && (jsonaddr.get("streetAddress1").isJsonPrimitive())) {
				this.streetAddress1 = jsonaddr.get("streetAddress1").getAsJsonPrimitive().getAsString();
			}
			
			if ((jsonaddr.has("zip")) && (jsonaddr.get("zip").isJsonPrimitive())) {
				this.zip = jsonaddr.get("zip").getAsJsonPrimitive().getAsString();
			}
			
			if ((jsonaddr.has("city")) && (jsonaddr.get("city").isJsonPrimitive())) {
				this.city = jsonaddr.get("city").getAsJsonPrimitive().getAsString();
			}
			
			if ((jsonaddr.has("country")) && (jsonaddr.get("country").isJsonPrimitive())) {
				// An unrecognized code maps to null here and overwrites any country set before.
				this.country = LXCountry.fromString(jsonaddr.get("country").getAsString());
			}	
			
			// A numeric string such as "12.5" also parses, because getAsDouble converts string
			// primitives.
			if ((jsonaddr.has("longitude")) && (jsonaddr.get("longitude").isJsonPrimitive())) {
				this.longitude = jsonaddr.get("longitude").getAsJsonPrimitive().getAsDouble();
			}
			
			if ((jsonaddr.has("state")) && (jsonaddr.get("state").isJsonPrimitive())) {
				this.state = jsonaddr.get("state").getAsJsonPrimitive().getAsString();
			}	
			
			if ((jsonaddr.has("latitude")) && (jsonaddr.get("latitude").isJsonPrimitive())) {
				this.latitude = jsonaddr.get("latitude").getAsJsonPrimitive().getAsDouble();
			}
			
		} catch (Exception e) {
			System.out.println("address: exception in JSON parsing" + e);
		}
		
	}
	
	public String getCity() {
		return city;
	}

	public LXCountry getCountry() {
		return country;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public String getState() {
		return state;
	}

	public String getStreetAddress1() {
		return streetAddress1;
	}
	
	public String getStreetAddress2() {
		return streetAddress2;
	}

	public String getZip() {
		return zip;
	}

	/**
	 * Copies only the non-null fields of obj, so a null in obj never clears a field here; obj
	 * itself must not be null.
	 */
	public void initWithObject(LXAddress obj) {
		if (obj.streetAddress2 != null) {
			this.streetAddress2 = obj.streetAddress2;
		}
		
		if (obj.streetAddress1 != null) {
			this.streetAddress1 = obj.streetAddress1;
		}
		
		if (obj.zip != null) {
			this.zip = obj.zip;
		}
		
		if (obj.city != null) {
			this.city = obj.city;
		}
		
		if (obj.country != null) {
			this.country = obj.country;
		}	
		
		if (obj.longitude != null) {
			this.longitude = obj.longitude;
		}
		
		if (obj.state != null) {
			this.state = obj.state;
		}	
		
		if (obj.latitude != null) {
			this.latitude = obj.latitude;
		}
	}
	
	/**
	 * Check that every non-null property of this address is also set in addr
	 * with an equal value
	 * 
	 * @param addr the address to compare against
	 * @return true if this address is contained in addr
	 */
	public boolean isSubset(LXAddress addr) {
		// Once ret turns false, the later else-if branches can only set false again, so the result
		// stays false. Example: this={city:"X"} and addr={city:"X", zip:"1"} gives true. Reversing
		// them gives false, because this.zip is set while addr.zip is null. Coordinates use
		// Double.equals, so values must match exactly, and 0.0 differs from -0.0.
		boolean ret = true;
		
		if (addr.streetAddress2 != null && this.streetAddress2 != null) {
			ret = addr.streetAddress2.equals(this.streetAddress2);
		}
		else if (this.streetAddress2 != null) {
			ret = false;
		}
		
		if (ret && addr.streetAddress1 != null && this.streetAddress1 != null) {
			ret = addr.streetAddress1.equals(this.streetAddress1);
		}
		else if (this.streetAddress1 != null) {
			ret = false;
		}
		
		if (ret && addr.zip != null && this.zip != null) {
			ret = addr.zip.equals(this.zip);
		}
		else if (this.zip != null) {
			ret = false;
		}
		
		if (ret && addr.city != null && this.city != null) {
			ret = addr.city.equals(this.city);
		}
		else if (this.city != null) {
			ret = false;
		}
		
		if (ret && addr.country != null && this.country != null) {
			ret = addr.country.equals(this.country);
		}	
		else if (this.country != null) {
			ret = false;
		}
		
		if (ret && addr.longitude != null && this.longitude != null) {
			ret = addr.longitude.equals(this.longitude);
		}
		else if (this.longitude != null) {
			ret = false;
		}	
		
		if (ret && addr.state != null && this.state != null) {
			ret = addr.state.equals(this.state);
		}
		else if (this.state != null) {
			ret = false;
		}
		
		if (ret && addr.latitude != null && this.latitude != null) {
			ret = addr.latitude.equals(this.latitude);
		}
		else if (this.latitude != null) {
			ret = false;
		}
		
		return ret;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(LXCountry country) {
		this.country = country;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStreetAddress1(String streetAddress1) {
		this.streetAddress1 = streetAddress1;
	}
	
	public void setStreetAddress2(String val) {
		this.streetAddress2 = val;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}
	
	/**
	 * Null fields are left out as keys rather than written as JSON null. Coordinates are added as
	 * numbers, and the country is written as its code string.
	 */
	public JsonObject toJson() {
		
		JsonObject obj = new JsonObject();
		
		if (streetAddress2 != null) {
			obj.addProperty("streetAddress2", this.streetAddress2);
		}
		if (streetAddress1 != null) {
			obj.addProperty("streetAddress1", this.streetAddress1);
		}		

		if (zip != null) {
			obj.addProperty("zip", this.zip);
		}

		if (city != null) {
			obj.addProperty("city", this.city);
		}
		
		if (country != null) {
			obj.addProperty("country", this.country.toString());
		}		
		
		if (longitude != null) {
			obj.addProperty("longitude", this.longitude);
		}
		
		if (state != null) {
			obj.addProperty("state", this.state);
		}		
		
		if (latitude != null) {
			obj.addProperty("latitude", this.latitude);
		}	
				
		return obj;		
	}


	/**
	 * Nests the address under "address", the wrapper that fromJson recognizes and unwraps.
	 */
	public String toJsonStr() {
		JsonObject obj = new JsonObject();
		obj.add("address", this.toJson());
		return obj.toString();
	}	
}
