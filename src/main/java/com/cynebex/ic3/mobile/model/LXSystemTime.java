package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Model of the time element.
 */
public class LXSystemTime {
	/**
	 * Current local time
	 */
	protected String currentTime;

	/**
	 * System uptime
	 */
	protected Integer sysUpTime;


	public LXSystemTime() {
		super();
	}

	public LXSystemTime( JsonObject json ) {
		super();
		fromJson( json );
	}

	/**
	 * Parse a JSON representation to the LXSystemTime object
	 * @param json
	 */
	public void fromJson( JsonObject json ) {
		try {
			// Accepts the {"time":{...}} form from toJsonStr or the bare object from toJson.
			JsonObject obj = json;
			if ( obj.has( "time" ) && obj.get( "time" ).isJsonObject() ) {
				obj = json.getAsJsonObject( "time" );
			}
			// sysUpTime is read first; a non-numeric value throws, is only logged, and currentTime
			// is then not read.
			if ( obj.has( "sysUpTime" ) ) {
				JsonElement elt = obj.get( "sysUpTime" );
				if ( elt.isJsonPrimitive() ) {
					this.sysUpTime = elt.getAsJsonPrimitive().getAsInt();
				}
			}
			if ( obj.has( "currentTime" ) ) {
				JsonElement elt = obj.get( "currentTime" );
				if ( elt.isJsonPrimitive() ) {
					// currentTime is kept as text with no date parsing, so isSubset compares it
					// character for character.
					this.currentTime = elt.getAsJsonPrimitive().getAsString();
				}
			}
		} catch ( Exception e ) {
			System.out.println( "systemTime: exception in JSON parsing" + e );
		}
	}


	/**
	 * Get the current local time
	 * @return value of String field currentTime
	 */
	public String getCurrentTime() {
		return this.currentTime;
	}


	/**
	 * Get the system uptime
	 * @return value of Integer field sysUpTime
	 */
	public Integer getSysUpTime() {
		return this.sysUpTime;
	}


	/**
	 * Carry over all non-null values to current LXSystemTime object.
	 * @param obj
	 */
	public void initWithObject( LXSystemTime obj ) {
		// Fields null in obj never clear values already set here.
		if ( obj.sysUpTime != null ) {
			this.sysUpTime = obj.sysUpTime;
		}
		if ( obj.currentTime != null ) {
			this.currentTime = obj.currentTime;
		}
	}


	/**
	 * Return true if all the field values are included in the corresponding fields of passed in LXSystemTime object. Null fields of this object are ignored.
	 * @param obj
	 * @return whether this object is a subset of obj
	 */
	public boolean isSubset( LXSystemTime obj ) {
		// A field null here is ignored; one set here but null in obj makes the result false.
		boolean bSubset = true;
		if ( ( obj.sysUpTime != null ) && ( this.sysUpTime != null ) ) {
			bSubset = obj.sysUpTime.equals( this.sysUpTime );
		} else if ( this.sysUpTime != null ) {
			bSubset = false;
		}

		if ( bSubset ) {
			if ( ( obj.currentTime != null ) && ( this.currentTime != null ) ) {
				bSubset = obj.currentTime.equals( this.currentTime );
			} else if ( this.currentTime != null ) {
				bSubset = false;
			}
		}

		return bSubset;
	}


	/**
	 * Set the current local time
	 * @param currentTime new value of String field currentTime
	 */
	public void setCurrentTime( String currentTime ) {
		this.currentTime = currentTime;
	}


	/**
	 * Set the system uptime
	 * @param sysUpTime new value of Integer field sysUpTime
	 */
	public void setSysUpTime( Integer sysUpTime ) {
		this.sysUpTime = sysUpTime;
	}


	public JsonObject toJson() {
		JsonObject json = new JsonObject();

		if ( this.sysUpTime != null ) {
			json.addProperty( "sysUpTime", this.sysUpTime );
		}

		if ( this.currentTime != null ) {
			json.addProperty( "currentTime", this.currentTime );
		}

		return json;
	}

	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add( "time", toJson() );
		return json.toString();
	}

}
