package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Model of the testControl element.
 */
public class LXTestControl {
	/**
	 * Enablement of the test
	 */
	protected Boolean enable;

	/**
	 * Test identification
	 */
	protected Integer tid;


	public LXTestControl() {
		super();
	}

	public LXTestControl( JsonObject json ) {
		super();
		fromJson( json );
	}

	/**
	 * Parse a JSON representation to the LXTestControl object
	 * @param json
	 */
	public void fromJson( JsonObject json ) {
		try {
			JsonObject obj = json;
			// Accepts the {"testControl":{...}} form from toJsonStr or the bare object from
			// toJson.
			if ( obj.has( "testControl" ) && obj.get( "testControl" ).isJsonObject() ) {
				obj = json.getAsJsonObject( "testControl" );
			}
			// tid is read before enable; a non-numeric tid throws, is only logged, and enable is
			// left unread.
			if ( obj.has( "tid" ) ) {
				JsonElement elt = obj.get( "tid" );
				if ( elt.isJsonPrimitive() ) {
					this.tid = elt.getAsJsonPrimitive().getAsInt();
				}
			}
			if ( obj.has( "enable" ) ) {
				JsonElement elt = obj.get( "enable" );
				if ( elt.isJsonPrimitive() ) {
					this.enable = elt.getAsJsonPrimitive().getAsBoolean();
				}
			}
		} catch ( Exception e ) {
			System.out.println( "testControl: exception in JSON parsing" + e );
		}
	}


	/**
	 * Get the enablement of the test
	 * @return value of Boolean field enable
	 */
	public Boolean getEnable() {
		return this.enable;
	}


	/**
	 * Get the test identification
	 * @return value of Integer field tid
	 */
	public Integer getTid() {
		return this.tid;
	}


	/**
	 * Carry over all non-null values to current LXTestControl object.
	 * @param obj
	 */
	public void initWithObject( LXTestControl obj ) {
		// Fields null in obj never clear values here, so enable cannot be reset to null through a
		// merge.
		if ( obj.tid != null ) {
			this.tid = obj.tid;
		}
		if ( obj.enable != null ) {
			this.enable = obj.enable;
		}
	}


	/**
	 * Return true if all the field values are included in the corresponding fields of passed in LXTestControl object. Null fields of this object are ignored.
	 * @param obj
	 * @return whether this object is a subset of obj
	 */
	public boolean isSubset( LXTestControl obj ) {
		// A field null here is ignored; Boolean compares by value, so false here needs false in
		// obj.
		boolean bSubset = true;
		if ( ( obj.tid != null ) && ( this.tid != null ) ) {
			bSubset = obj.tid.equals( this.tid );
		} else if ( this.tid != null ) {
			bSubset = false;
		}

		if ( bSubset ) {
			if ( ( obj.enable != null ) && ( this.enable != null ) ) {
				bSubset = obj.enable.equals( this.enable );
			} else if ( this.enable != null ) {
				bSubset = false;
			}
		}

		return bSubset;
	}


	/**
	 * Set the enablement of the test
	 * @param enable new value of Boolean field enable
	 */
	public void setEnable( Boolean enable ) {
		this.enable = enable;
	}


	/**
	 * Set the test identification
	 * @param tid new value of Integer field tid
	 */
	public void setTid( Integer tid ) {
		this.tid = tid;
	}


	public JsonObject toJson() {
		JsonObject json = new JsonObject();

		if ( this.tid != null ) {
			json.addProperty( "tid", this.tid );
		}

		if ( this.enable != null ) {
			json.addProperty( "enable", this.enable );
		}

		return json;
	}

	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add( "testControl", toJson() );
		return json.toString();
	}

}
