/*
 * Holds registration status (a state, an EULA flag and a status message) using the same
 * nullable-field JSON pattern as the options class. fromJson accepts a bare object or one wrapped
 * under "registration". toJson writes only the non-null fields, and toJsonStr adds the wrapper.
 * initWithObject merges non-null values from another instance, and isSubset checks that every
 * value set here matches the other, with nulls here acting as wildcards.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXSystemRegistration {
	protected LXEula eula;
	protected LXState state;
	protected String statusMsg;

	public LXSystemRegistration() {
	}

	public LXSystemRegistration( JsonObject jsonObj ) {
		this.fromJson( jsonObj );
	}

	public void fromJson( JsonObject jsonObj ) {
		// Falls back to the given object so that both the wrapped and the bare forms parse; a
		// "registration" key whose value is not an object is ignored.
		JsonObject joRegistration = jsonObj;

		try {
			if( jsonObj.has( "registration" ) && jsonObj.get( "registration" ).isJsonObject())
				joRegistration = jsonObj.getAsJsonObject( "registration" );

			// An unknown state or eula string sets the field to null through fromString, replacing
			// any earlier value.
			if( joRegistration.has( "state" ) && joRegistration.get( "state" ).isJsonPrimitive() )
				this.state = LXState.fromString( joRegistration.get( "state" ).getAsString() );
			if( joRegistration.has( "eula" ) && joRegistration.get( "eula" ).isJsonPrimitive() )
				this.eula = LXEula.fromString( joRegistration.get( "eula" ).getAsString() );
			if( joRegistration.has( "statusMsg" ) ) {
				JsonElement o = joRegistration.get( "statusMsg" );
				if( o.isJsonPrimitive() )
					this.statusMsg = o.getAsJsonPrimitive().getAsString();
			}
		}
		catch ( Exception e ) {
			// Exceptions, for example the one from a null jsonObj, are printed and swallowed,
			// leaving the fields parsed so far set and the rest unchanged.
			System.out.println( "systemRegistration: exception in JSON parsing" + e );			
		}
	}

	public LXEula getEula() {
		return this.eula;
	};

	public LXState getState() {
		return this.state;
	};

	public String getStatusMsg() {
		return this.statusMsg;
	};

	/**
	 * Nulls in the argument leave the current values alone; a null argument throws
	 * NullPointerException.
	 */
	public void initWithObject( LXSystemRegistration oSystemRegistration ) {
		if( oSystemRegistration.state != null )
			this.state = oSystemRegistration.state;
		if( oSystemRegistration.eula != null )
			this.eula = oSystemRegistration.eula;
		if( oSystemRegistration.statusMsg != null )
			this.statusMsg = oSystemRegistration.statusMsg;
	}

	/**
	 * Example: this {state registered} against {registered, eula accepted} gives true. If this
	 * instead also has statusMsg "x" and the argument's statusMsg is null, the result is false.
	 * The checks stop at the first mismatch.
	 */
	public boolean isSubset( LXSystemRegistration oSystemRegistration ) {
		boolean res = false;

		res = true;
		if( oSystemRegistration.state != null && this.state != null )
			res = oSystemRegistration.state.equals( this.state );
		else if( this.state != null )
			res = false;
		if( res ) {
			if( oSystemRegistration.eula != null && this.eula != null )
				res = oSystemRegistration.eula.equals( this.eula );
			else if( this.eula != null )
				res = false;
		}
		if( res ) {
			if( oSystemRegistration.statusMsg != null && this.statusMsg != null )
				res = oSystemRegistration.statusMsg.equals( this.statusMsg );
			else if( this.statusMsg != null )
				res = false;
		}

		return res;
	}

	public void setEula( LXEula eula ) {
		this.eula = eula;
	}

	public void setState( LXState state ) {
		this.state = state;
	}

	public void setStatusMsg( String statusMsg ) {
		this.statusMsg = statusMsg;
	}

	public JsonObject toJson() {
		JsonObject joSystemRegistration = new JsonObject();

		if( this.state != null )
			joSystemRegistration.addProperty( "state", this.state.toString() );
		if( this.eula != null )
			joSystemRegistration.addProperty( "eula", this.eula.toString() );
		if( this.statusMsg != null )
			joSystemRegistration.addProperty( "statusMsg", this.statusMsg );

		return joSystemRegistration;
	}

	/**
	 * Produces the wrapped form, which fromJson also accepts.
	 */
	public String toJsonStr() {
		JsonObject jo = new JsonObject();

		jo.add( "registration", this.toJson() );

		return jo.toString();
	}

	public enum LXEula {
		EULAACCEPTED( "accepted" ),
		EULANOTACCEPTED( "not accepted" ),
		EULAERROR( "error" );

		protected String strValue;

		private LXEula( String str ) {
			this.strValue = str;
		}

		/**
		 * Matches the wire string exactly and case-sensitively; null or unknown input returns
		 * null.
		 */
		public static LXEula fromString( String str ) {
			if( str != null )
			  for( LXEula e: LXEula.values() )
				  if( str.equals( e.strValue ) )
					  return e;
			return null;
		}

		public static String getString( LXEula e ) {
			return ( e != null ) ? e.strValue : null;
		}

		@Override
		public String toString() {
			return this.strValue;
		}
	}

	/**
	 * STATEUNKNOWN is an ordinary constant parsed from the string "unknown"; a state that was
	 * never parsed is null, not STATEUNKNOWN.
	 */
	public enum LXState {
		STATEUNKNOWN( "unknown" ),
		STATEREGISTERING( "registering" ),
		STATEREGISTERED( "registered" ),
		STATENOTREGISTERED( "not registered" ),
		STATEERROR( "error" );

		protected String strValue;

		private LXState( String str ) {
			this.strValue = str;
		}

		public static LXState fromString( String str ) {
			if( str != null )
			  for( LXState e: LXState.values() )
				  if( str.equals( e.strValue ) )
					  return e;
			return null;
		}

		public static String getString( LXState e ) {
			return ( e != null ) ? e.strValue : null;
		}

		@Override
		public String toString() {
			return this.strValue;
		}
	}

}
