/*
 * Holds three optional string values that are read from and written to Gson JSON under an optional
 * "urlsSec" wrapper. Each value stays null until set. fromJson, initWithObject and the setters
 * only overwrite, toJson skips nulls, and isSubset checks that every value set here has an equal
 * value in another instance.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXUrlsSec {

	// attributes of the object

	protected String dataUpload;
	protected String firmwareDownload;
	protected String notification;

	// constructors

	public LXUrlsSec() {
		super();
	}

	public LXUrlsSec( JsonObject jObj ) {
		super();
		this.fromJson( jObj );
	}

	// content management

	public void fromJson( JsonObject jObj ) {

		final String me = "urlsSec";

		try {
			JsonObject jMe;

			// The wrapper is used only when it holds an object; otherwise the three keys are read
			// from the top level. A null jObj is caught below.
			if ( jObj.has( "urlsSec" ) && jObj.get( "urlsSec" ).isJsonObject() ) {
				jMe = jObj.getAsJsonObject( "urlsSec" );
			} else {
				jMe = jObj;
			}

			if ( jMe.has( "dataUpload" ) ) {
				JsonElement je = jMe.get( "dataUpload" );
				if ( je.isJsonPrimitive() ) {
					// getAsString also accepts numbers and booleans, so 8080 becomes "8080". JSON
					// null or nested values are skipped and leave the field as it was.
					this.dataUpload = je.getAsJsonPrimitive().getAsString();
				}
			}

			if ( jMe.has( "firmwareDownload" ) ) {
				JsonElement je = jMe.get( "firmwareDownload" );
				if ( je.isJsonPrimitive() ) {
					this.firmwareDownload = je.getAsJsonPrimitive().getAsString();
				}
			}

			if ( jMe.has( "notification" ) ) {
				JsonElement je = jMe.get( "notification" );
				if ( je.isJsonPrimitive() ) {
					this.notification = je.getAsJsonPrimitive().getAsString();
				}
			}
			
		} catch ( Exception e ) {
			// After a failure, fields read earlier keep their new values and the rest are left
			// unchanged.
			System.out.println( me + ": exception in JSON parsing" + e );
		}

		return;
	}

	// getters

	public String getDataUpload() {
		return this.dataUpload;
	}

	public String getFirmwareDownload() {
		return this.firmwareDownload;
	}

	public String getNotification() {
		return this.notification;
	}

	/**
	 * A null value in that never clears one here, and a null argument throws to the caller.
	 */
	public void initWithObject( LXUrlsSec that ) {

		if ( that.dataUpload != null ) {
			this.dataUpload = that.dataUpload;
		}

		if ( that.firmwareDownload != null ) {
			this.firmwareDownload = that.firmwareDownload;
		}

		if ( that.notification != null ) {
			this.notification = that.notification;
		}

		return;
	}

	/**
	 * Example: this with only notification "a", against that with notification "a" and dataUpload
	 * "b", gives true. The reverse gives false because dataUpload "b" has no match here.
	 */
	public boolean isSubset( LXUrlsSec that ) {
		boolean b = true;

		// test on dataUpload

		if ( ( that.dataUpload != null ) && ( this.dataUpload != null ) ) {
			b = that.dataUpload.equals( this.dataUpload );
		} else
			if ( this.dataUpload != null ) {
				b = false;
			}

		// test on firmwareDownload

		if ( b ) {
			if ( ( that.firmwareDownload != null ) && ( this.firmwareDownload != null ) ) {
				b = that.firmwareDownload.equals( this.firmwareDownload );
			} else
				if ( this.firmwareDownload != null ) {
					b = false;
				}
		}

		// test on notification

		if ( b ) {
			if ( ( that.notification != null ) && ( this.notification != null ) ) {
				b = that.notification.equals( this.notification );
			} else
				if ( this.notification != null ) {
					b = false;
				}
		}

		return b;
	}

	// setters

	public void setDataUpload( String s ) {
		this.dataUpload = s;
		return;
	}

	public void setFirmwareDownload( String s ) {
		this.firmwareDownload = s;
		return;
	}

	public void setNotification( String s ) {
		this.notification = s;
		return;
	}

	public JsonObject toJson() {

		JsonObject jObj = new JsonObject();

		// insert dataUpload

		if ( this.dataUpload != null ) {
			jObj.addProperty( "dataUpload", this.dataUpload );
		}

		// insert firmwareDownload

		if ( this.firmwareDownload != null ) {
			jObj.addProperty( "firmwareDownload", this.firmwareDownload );
		}

		// insert notification

		if ( this.notification != null ) {
			jObj.addProperty( "notification", this.notification );
		}

		return jObj;
	}

	public String toJsonStr() {

		// build a wrapper object "urlsSec" from this content

		JsonObject jObj = new JsonObject();
		jObj.add( "urlsSec", this.toJson() );

		return jObj.toString();
	}
}
