/*
 * Holds three optional strings, password, oldPassword and provider, and reads or writes them as
 * Gson JSON under an optional "auth" wrapper. isSubset compares values with equals, initWithObject
 * merges only where the source value is non-null, and toJson writes a value only when it is set,
 * so an unset value never appears as a JSON null.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXUserAuth {

	// attributes of the object

	protected String password;
	protected String oldPassword;
	protected String provider;

	// constructors

	public LXUserAuth() {
		super();
	}

	public LXUserAuth( JsonObject jObj ) {
		super();
		this.fromJson( jObj );
	}

	// content management

	public void fromJson( JsonObject jObj ) {

		// Used only as the log prefix, and it differs from the "auth" key read below.
		final String me = "userAuth";

		try {
			JsonObject jMe;

			// If "auth" is missing or is not an object, the keys are read from the top level.
			if ( jObj.has( "auth" ) && jObj.get( "auth" ).isJsonObject() ) {
				jMe = jObj.getAsJsonObject( "auth" );
			} else {
				jMe = jObj;
			}

			if ( jMe.has( "password" ) ) {
				JsonElement je = jMe.get( "password" );
				if ( je.isJsonPrimitive() ) {
					this.password = je.getAsJsonPrimitive().getAsString();
				}
			}

			if ( jMe.has( "oldPassword" ) ) {
				JsonElement je = jMe.get( "oldPassword" );
				if ( je.isJsonPrimitive() ) {
					this.oldPassword = je.getAsJsonPrimitive().getAsString();
				}
			}

			if ( jMe.has( "provider" ) ) {
				JsonElement je = jMe.get( "provider" );
				if ( je.isJsonPrimitive() ) {
					// Fields that are absent, JSON null or nested keep their earlier values, so a
					// second fromJson call merges into the first.
					this.provider = je.getAsJsonPrimitive().getAsString();
				}
			}


		} catch ( Exception e ) {
			System.out.println( me + ": exception in JSON parsing" + e );
		}

		return;
	}

	// getters

	public String getOldPassword() {
		return this.oldPassword;
	}

	public String getPassword() {
		return this.password;
	}

	public String getProvider() {
		return this.provider;
	}

	public void initWithObject( LXUserAuth that ) {

		if ( that.password != null ) {
			this.password = that.password;
		}

		if ( that.oldPassword != null ) {
			this.oldPassword = that.oldPassword;
		}

		if ( that.provider != null ) {
			this.provider = that.provider;
		}

		return;
	}

	/**
	 * Comparison uses case-sensitive String.equals. Example: this with provider "x" and no
	 * passwords matches that with provider "x" and any passwords, but provider "X" gives false.
	 */
	public boolean isSubset( LXUserAuth that ) {
		boolean b = true;

		// test on password

		if ( ( that.password != null ) && ( this.password != null ) ) {
			b = that.password.equals( this.password );
		} else
			if ( this.password != null ) {
				b = false;
			}

		// test on oldPassword

		if ( b ) {
			if ( ( that.oldPassword != null ) && ( this.oldPassword != null ) ) {
				b = that.oldPassword.equals( this.oldPassword );
			} else
				if ( this.oldPassword != null ) {
					b = false;
				}
		}

		// test on provider

		if ( b ) {
			if ( ( that.provider != null ) && ( this.provider != null ) ) {
				b = that.provider.equals( this.provider );
			} else
				if ( this.provider != null ) {
					b = false;
				}
		}

		return b;
	}

	// setters

	public void setOldPassword( String s ) {
		this.oldPassword = s;
		return;
	}

	public void setPassword( String s ) {
		this.password = s;
		return;
	}

	public void setProvider( String s ) {
		this.provider = s;
		return;
	}

	public JsonObject toJson() {

		JsonObject jObj = new JsonObject();

		// insert password

		if ( this.password != null ) {
			jObj.addProperty( "password", this.password );
		}

		// insert oldPassword

		if ( this.oldPassword != null ) {
			jObj.addProperty( "oldPassword", this.oldPassword );
		}

		// insert provider

		if ( this.provider != null ) {
			jObj.addProperty( "provider", this.provider );
		}

		return jObj;
	}

	public String toJsonStr() {

		// build a wrapper object "auth" from this content

		JsonObject jObj = new JsonObject();
		// Only set values appear, so an instance with just password set gives an "auth" object
		// holding only a "password" key.
		jObj.add( "auth", this.toJson() );

		return jObj.toString();
	}
}
