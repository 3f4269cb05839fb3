/*
 * Holds two optional flags and converts them to and from Gson JSON under an optional "usb"
 * wrapper. Both flags start null and are set or merged independently, so nothing stops both being
 * true or both being false.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXUsb {

	// attributes of the object

	protected Boolean mounted;
	protected Boolean unmounted;

	// constructors

	public LXUsb() {
		super();
	}

	public LXUsb( JsonObject jObj ) {
		super();
		this.fromJson( jObj );
	}

	// content management

	public void fromJson( JsonObject jObj ) {

		final String me = "usb";

		try {
			JsonObject jMe;

			if ( jObj.has( "usb" ) && jObj.get( "usb" ).isJsonObject() ) {
				jMe = jObj.getAsJsonObject( "usb" );
			} else {
				jMe = jObj;
			}

			if ( jMe.has( "mounted" ) ) {
				JsonElement je = jMe.get( "mounted" );
				if ( je.isJsonPrimitive() ) {
					// A primitive that is not a JSON boolean goes through Gson's string parse, so
					// the string "true" gives true, while 1 or "yes" give false without an
					// exception.
					this.mounted = je.getAsJsonPrimitive().getAsBoolean();
				}
			}

			if ( jMe.has( "unmounted" ) ) {
				JsonElement je = jMe.get( "unmounted" );
				if ( je.isJsonPrimitive() ) {
					this.unmounted = je.getAsJsonPrimitive().getAsBoolean();
				}
			}
			
		} catch ( Exception e ) {
			System.out.println( me + ": exception in JSON parsing" + e );
		}

		return;
	}

	// getters

	public Boolean getMounted() {
		return this.mounted;
	}

	public Boolean getUnmounted() {
		return this.unmounted;
	}

	/**
	 * Null flags in that leave the flags here unchanged.
	 */
	public void initWithObject( LXUsb that ) {

		if ( that.mounted != null ) {
			this.mounted = that.mounted;
		}

		if ( that.unmounted != null ) {
			this.unmounted = that.unmounted;
		}

		return;
	}

	/**
	 * Example: this with mounted true and unmounted null is a subset of that with mounted true and
	 * unmounted false, but not of that with mounted false.
	 */
	public boolean isSubset( LXUsb that ) {
		boolean b = true;

		// test on mounted

		if ( ( that.mounted != null ) && ( this.mounted != null ) ) {
			b = that.mounted.equals( this.mounted );
		} else
			if ( this.mounted != null ) {
				b = false;
			}

		// test on unmounted

		if ( b ) {
			if ( ( that.unmounted != null ) && ( this.unmounted != null ) ) {
				b = that.unmounted.equals( this.unmounted );
			} else
				if ( this.unmounted != null ) {
					b = false;
				}
		}

		return b;
	}

	// setters

	public void setMounted( Boolean b ) {
		this.mounted = b;
		return;
	}

	public void setUnmounted( Boolean b ) {
		this.unmounted = b;
		return;
	}

	public JsonObject toJson() {

		JsonObject jObj = new JsonObject();

		// insert mounted

		if ( this.mounted != null ) {
			jObj.addProperty( "mounted", this.mounted );
		}

		// insert unmounted

		if ( this.unmounted != null ) {
			jObj.addProperty( "unmounted", this.unmounted );
		}

		return jObj;
	}

	public String toJsonStr() {

		// build a wrapper object "usb" from this content

		JsonObject jObj = new JsonObject();
		// The result, for example {"usb":{"mounted":true}}, is read back by fromJson through the
		// same wrapper key.
		jObj.add( "usb", this.toJson() );

		return jObj.toString();
	}
}
