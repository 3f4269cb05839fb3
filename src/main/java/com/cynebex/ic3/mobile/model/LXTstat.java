package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

/**
 * Model of the tstat element.
 */
public class LXTstat {
	/**
	 * Wrapper element for the status page
	 */
	protected LXTstatStatus status;


	public LXTstat() {
		super();
	}

	public LXTstat( JsonObject json ) {
		super();
		fromJson( json );
	}

	/**
	 * Parse a JSON representation to the LXTstat object
	 * @param json
	 */
	public void fromJson( JsonObject json ) {
		try {
			JsonObject obj = json;
			// Accepts the {"tstat":{...}} form from toJsonStr or the bare object from toJson.
			if ( obj.has( "tstat" ) && obj.get( "tstat" ).isJsonObject() ) {
				obj = json.getAsJsonObject( "tstat" );
			}
			// A status that is not a JSON object is skipped, leaving any previous status.
			if ( obj.has( "status" ) && obj.get( "status" ).isJsonObject() ) {
				this.status = new LXTstatStatus( obj.getAsJsonObject( "status" ) );
			}
		} catch ( Exception e ) {
			System.out.println( "tstat: exception in JSON parsing" + e );
		}
	}


	/**
	 * Get the wrapper element for the status page
	 * @return value of LXTstatStatus field status
	 */
	public LXTstatStatus getStatus() {
		return this.status;
	}


	/**
	 * Carry over all non-null values to current LXTstat object.
	 * @param obj
	 */
	public void initWithObject( LXTstat obj ) {
		if ( obj.status != null ) {
			if ( this.status == null ) {
				// Adopts obj.status by reference; later merges into this.status also change obj's
				// instance.
				this.status = obj.status;
			} else {
				this.status.initWithObject( obj.status );
			}
		}
	}


	/**
	 * Return true if all the field values are included in the corresponding fields of passed in LXTstat object. Null fields of this object are ignored.
	 * @param obj
	 * @return whether this object is a subset of obj
	 */
	public boolean isSubset( LXTstat obj ) {
		// A null status here is a subset of anything; a status here with none in obj is not.
		boolean bSubset = true;
		// For object members, must be recursively null checked
		if ( ( obj.status != null ) && ( this.status != null ) ) {
			bSubset = this.status.isSubset( obj.status );
		} else if ( this.status != null ) {
			bSubset = false;
		}

		return bSubset;
	}


	/**
	 * Set the wrapper element for the status page
	 * @param status new value of LXTstatStatus field status
	 */
	public void setStatus( LXTstatStatus status ) {
		this.status = status;
	}


	public JsonObject toJson() {
		JsonObject json = new JsonObject();

		if ( this.status != null ) {
			json.add( "status", this.status.toJson() );
		}

		return json;
	}

	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add( "tstat", toJson() );
		return json.toString();
	}

}
