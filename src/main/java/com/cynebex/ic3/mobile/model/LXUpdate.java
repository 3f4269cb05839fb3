/*
 * Wraps one optional nested LXAlgorithm and handles its JSON form, unwrapping or adding an
 * "update" key in the same way for reading and writing. Merging and subset checks are passed down
 * to the algorithm object when both sides have one.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXUpdate {

	// attributes of the object

	protected LXAlgorithm algorithm;

	// constructors

	public LXUpdate() {
		super();
	}

	public LXUpdate( JsonObject jObj ) {
		super();
		this.fromJson( jObj );
	}

	// content management

	public void fromJson( JsonObject jObj ) {

		final String me = "update";

		try {
			JsonObject jMe;

			if ( jObj.has( "update" ) && jObj.get( "update" ).isJsonObject() ) {
				jMe = jObj.getAsJsonObject( "update" );
			} else {
				jMe = jObj;
			}

			// The algorithm is replaced only when the key holds an object; otherwise any earlier
			// value stays.
			if ( jMe.has( "algorithm" ) && jMe.get( "algorithm" ).isJsonObject() ) {
				this.algorithm = new LXAlgorithm( jMe.getAsJsonObject( "algorithm" ) );
			}

		} catch ( Exception e ) {
			System.out.println( me + ": exception in JSON parsing" + e );
		}

		return;
	}

	// getters

	public LXAlgorithm getAlgorithm() {
		return this.algorithm;
	}

	public void initWithObject( LXUpdate that ) {
		if ( that.algorithm != null ) {
			if ( this.algorithm == null ) {
				// When none is set here, the same instance from that is stored, so later changes
				// to it show through both objects.
				this.algorithm = that.algorithm;
			} else {
				this.algorithm.initWithObject( that.algorithm );
			}
		}
		return;
	}

	public boolean isSubset( LXUpdate that ) {
		boolean b = true;

		if ( ( that.algorithm != null ) && ( this.algorithm != null ) ) {
			b = this.algorithm.isSubset( that.algorithm );
		} else
			if ( this.algorithm != null ) {
				b = false;
			}

		return b;
	}

	// setters

	public void setAlgorithm( LXAlgorithm algorithm ) {
		this.algorithm = algorithm;
		return;
	}

	public JsonObject toJson() {

		JsonObject jObj = new JsonObject();

		// insert algorithm of a device update

		if ( this.algorithm != null ) {
			jObj.add( "algorithm", this.algorithm.toJson() );
		}

		return jObj;
	}

	public String toJsonStr() {

		// build a wrapper object "update" from this content

		JsonObject jObj = new JsonObject();
		jObj.add( "update", this.toJson() );

		return jObj.toString();
	}
}
