/*
 * Holds four optional status values, each null until set, and converts them to and from Gson JSON.
 * fromJson reads either a bare object or one wrapped under "status". toJson writes only the
 * non-null values, and toJsonStr adds the same wrapper, so its string can be read back by
 * fromJson. initWithObject merges another instance's non-null values into this one, and isSubset
 * checks whether every value set here is matched in another instance.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXTstatStatus {

	// attributes of the object

	protected Integer backlightLevel;
	protected Boolean horseShoeAnimation;
	protected Integer videoID;
	protected Boolean displayPowerSave;

	// constructors

	public LXTstatStatus() {
		super();
	}

	public LXTstatStatus( JsonObject jObj ) {
		super();
		this.fromJson( jObj );
	}

	// content management

	public void fromJson( JsonObject jObj ) {

		final String me = "tstatStatus";

		try {
			JsonObject jMe;

			// A "status" key holding an object is unwrapped. If the key is missing or holds a
			// primitive or array, the fields are read from the top level instead. A null jObj
			// throws inside the try and is caught below.
			if ( jObj.has( "status" ) && jObj.get( "status" ).isJsonObject() ) {
				jMe = jObj.getAsJsonObject( "status" );
			} else {
				jMe = jObj;
			}

			if ( jMe.has( "backlightLevel" ) ) {
				JsonElement je = jMe.get( "backlightLevel" );
				// Keys that are absent, JSON null or not primitive leave the field unchanged, so
				// calling fromJson on a filled instance merges rather than replaces.
				if ( je.isJsonPrimitive() ) {
					// Gson converts the value: 7.9 truncates to 7 and the string "12" gives 12. A
					// non-numeric string throws, which is caught below.
					this.backlightLevel = je.getAsJsonPrimitive().getAsInt();
				}
			}

			if ( jMe.has( "horseShoeAnimation" ) ) {
				JsonElement je = jMe.get( "horseShoeAnimation" );
				if ( je.isJsonPrimitive() ) {
					this.horseShoeAnimation = je.getAsJsonPrimitive().getAsBoolean();
				}
			}

			if ( jMe.has( "videoID" ) ) {
				JsonElement je = jMe.get( "videoID" );
				if ( je.isJsonPrimitive() ) {
					this.videoID = je.getAsJsonPrimitive().getAsInt();
				}
			}

			if ( jMe.has( "displayPowerSave" ) ) {
				JsonElement je = jMe.get( "displayPowerSave" );
				if ( je.isJsonPrimitive() ) {
					this.displayPowerSave = je.getAsJsonPrimitive().getAsBoolean();
				}
			}

		} catch ( Exception e ) {
			// An exception stops parsing at the failing field. Fields read before it keep their
			// new values, later ones are not touched, and only a console line reports it.
			System.out.println( me + ": exception in JSON parsing" + e );
		}

		return;
	}

	// getters

	public Integer getBacklightLevel() {
		return this.backlightLevel;
	}

	public Boolean getDisplayPowerSave() {
		return this.displayPowerSave;
	}

	public Boolean getHorseShoeAnimation() {
		return this.horseShoeAnimation;
	}

	public Integer getVideoID() {
		return this.videoID;
	}

	/**
	 * Copies only the non-null values of that, so a null there never clears a value here. A null
	 * argument throws a NullPointerException to the caller.
	 */
	public void initWithObject( LXTstatStatus that ) {

		if ( that.backlightLevel != null ) {
			this.backlightLevel = that.backlightLevel;
		}

		if ( that.horseShoeAnimation != null ) {
			this.horseShoeAnimation = that.horseShoeAnimation;
		}

		if ( that.videoID != null ) {
			this.videoID = that.videoID;
		}

		if ( that.displayPowerSave != null ) {
			this.displayPowerSave = that.displayPowerSave;
		}

		return;
	}

	/**
	 * True when each non-null value here equals the same value in that, and values null here are
	 * ignored. Example: this with only backlightLevel 5, against that with backlightLevel 5 and
	 * videoID 3, gives true. The reverse gives false because videoID 3 has no match. After the
	 * first false, the later checks are skipped.
	 */
	public boolean isSubset( LXTstatStatus that ) {
		boolean b = true;

		// test on backlightLevel

		if ( ( that.backlightLevel != null ) && ( this.backlightLevel != null ) ) {
			b = that.backlightLevel.equals( this.backlightLevel );
		} else
			if ( this.backlightLevel != null ) {
				b = false;
			}

		// test on horseShoeAnimation

		if ( b ) {
			if ( ( that.horseShoeAnimation != null ) && ( this.horseShoeAnimation != null ) ) {
				b = that.horseShoeAnimation.equals( this.horseShoeAnimation );
			} else
				if ( this.horseShoeAnimation != null ) {
					b = false;
				}
		}

		// test on videoID

		if ( b ) {
			if ( ( that.videoID != null ) && ( this.videoID != null ) ) {
				b = that.videoID.equals( this.videoID );
			} else
				if ( this.videoID != null ) {
					b = false;
				}
		}

		// test on displayPowerSave

		if ( b ) {
			if ( ( that.displayPowerSave != null ) && ( this.displayPowerSave != null ) ) {
				b = that.displayPowerSave.equals( this.displayPowerSave );
			} else
				if ( this.displayPowerSave != null ) {
					b = false;
				}
		}

		return b;
	}

	// setters

	public void setBacklightLevel( Integer i ) {
		this.backlightLevel = i;
		return;
	}

	public void setDisplayPowerSave( Boolean b ) {
		this.displayPowerSave = b;
		return;
	}

	public void setHorseShoeAnimation( Boolean b ) {
		this.horseShoeAnimation = b;
		return;
	}

	public void setVideoID( Integer i ) {
		this.videoID = i;
		return;
	}

	public JsonObject toJson() {

		JsonObject jObj = new JsonObject();

		// insert backlightLevel

		if ( this.backlightLevel != null ) {
			jObj.addProperty( "backlightLevel", this.backlightLevel );
		}

		// insert horseShoeAnimation

		if ( this.horseShoeAnimation != null ) {
			jObj.addProperty( "horseShoeAnimation", this.horseShoeAnimation );
		}

		// insert videoID

		if ( this.videoID != null ) {
			jObj.addProperty( "videoID", this.videoID );
		}

		// insert displayPowerSave

		if ( this.displayPowerSave != null ) {
			jObj.addProperty( "displayPowerSave", this.displayPowerSave );
		}

		return jObj;
	}

	/**
	 * With only backlightLevel 5 set, the result is {"status":{"backlightLevel":5}}, which
	 * fromJson unwraps through the same key.
	 */
	public String toJsonStr() {

		// build a wrapper object "status" from this content

		JsonObject jObj = new JsonObject();
		jObj.add( "status", this.toJson() );

		return jObj.toString();
	}
}
