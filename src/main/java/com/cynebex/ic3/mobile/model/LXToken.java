package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Model of the token element.
 */
public class LXToken {
	/**
	 * Token type enumerator
	 */
	public enum LXType {
		TYPEUSER( "user" ),
		TYPEPIN( "pin" ),
		TYPEDEVICE( "device" ),
		TYPECERTIFICATE( "certificate" ),
		TYPEUNKNOWN( "unknown" ),
		TYPEERROR( "error" );

		protected String strValue;
		LXType( String str ) {
			this.strValue = str;
		}

		/**
		 * Null-safe counterpart of toString for a type that may be null.
		 */
		public static String getString( LXType type ) {
			String strVal;
			if ( type != null ) {
				strVal = type.strValue;
			} else {
				strVal = null;
			}
			return strVal;
		}

		/**
		 * Exact, case-sensitive match on the wire string; anything unmatched, including null,
		 * gives null rather than TYPEUNKNOWN.
		 */
		public static LXType fromString( String strType ) {
			LXType eType = null;

			if ( strType != null ) {
				LXType eTypes[] = LXType.values();
				for ( int i = 0; i < eTypes.length; i++ ) {
					if ( strType.equals( eTypes[i].strValue ) ) {
						eType = eTypes[i];
						break;
					}
				}
			}
			return eType;
		}

		@Override
		public String toString() {
			return this.strValue;
		}
	}


	/**
	 * Encoded form of the token.
	 */
	protected String encoded;

	/**
	 * Expiry time of the token.
	 */
	protected String expiryTime;

	/**
	 * Time of issue of the token.
	 */
	protected String issueTime;

	/**
	 * Type of token
	 */
	protected LXType type;


	public LXToken() {
		super();
	}

	public LXToken( JsonObject json ) {
		super();
		fromJson( json );
	}

	/**
	 * Parse a JSON representation to the LXToken object
	 * @param json
	 */
	public void fromJson( JsonObject json ) {
		try {
			JsonObject obj = json;
			// Accepts the {"token":{...}} form from toJsonStr or the bare object from toJson.
			if ( obj.has( "token" ) && obj.get( "token" ).isJsonObject() ) {
				obj = json.getAsJsonObject( "token" );
			}
			if ( obj.has( "type" ) && obj.get( "type" ).isJsonPrimitive() ) {
				// An unrecognized type string sets type to null, overwriting a value from an
				// earlier parse; a numeric primitive is read as its text and will not match.
				this.type = LXType.fromString( obj.get( "type" ).getAsString() );
			}
			if ( obj.has( "issueTime" ) ) {
				JsonElement elt = obj.get( "issueTime" );
				if ( elt.isJsonPrimitive() ) {
					// Times are kept as raw strings; nothing here parses them, so expiry is never
					// evaluated in this class.
					this.issueTime = elt.getAsJsonPrimitive().getAsString();
				}
			}
			if ( obj.has( "expiryTime" ) ) {
				JsonElement elt = obj.get( "expiryTime" );
				if ( elt.isJsonPrimitive() ) {
					this.expiryTime = elt.getAsJsonPrimitive().getAsString();
				}
			}
			if ( obj.has( "encoded" ) ) {
				JsonElement elt = obj.get( "encoded" );
				if ( elt.isJsonPrimitive() ) {
					this.encoded = elt.getAsJsonPrimitive().getAsString();
				}
			}
		} catch ( Exception e ) {
			System.out.println( "token: exception in JSON parsing" + e );
		}
	}


	/**
	 * Get the encoded form of the token.
	 * @return value of String field encoded
	 */
	public String getEncoded() {
		return this.encoded;
	}


	/**
	 * Get the expiry time of the token.
	 * @return value of String field expiryTime
	 */
	public String getExpiryTime() {
		return this.expiryTime;
	}


	/**
	 * Get the time of issue of the token.
	 * @return value of String field issueTime
	 */
	public String getIssueTime() {
		return this.issueTime;
	}


	/**
	 * Get the type of token
	 * @return value of LXType field type
	 */
	public LXType getType() {
		return this.type;
	}


	/**
	 * Carry over all non-null values to current LXToken object.
	 * @param obj
	 */
	public void initWithObject( LXToken obj ) {
		// Fields null in obj leave the values here, so a partial token only updates what it
		// carries.
		if ( obj.type != null ) {
			this.type = obj.type;
		}
		if ( obj.issueTime != null ) {
			this.issueTime = obj.issueTime;
		}
		if ( obj.expiryTime != null ) {
			this.expiryTime = obj.expiryTime;
		}
		if ( obj.encoded != null ) {
			this.encoded = obj.encoded;
		}
	}


	/**
	 * Return true if all the field values are included in the corresponding fields of passed in LXToken object. Null fields of this object are ignored.
	 * @param obj
	 * @return whether this object is a subset of obj
	 */
	public boolean isSubset( LXToken obj ) {
		boolean bSubset = true;
		// Enum constants compare by identity; the string fields below need exact text equality.
		if ( ( obj.type != null ) && ( this.type != null ) ) {
			bSubset = obj.type.equals( this.type );
		} else if ( this.type != null ) {
			bSubset = false;
		}

		if ( bSubset ) {
			// For string values, NULL check
			if ( ( obj.issueTime != null ) && ( this.issueTime != null ) ) {
				bSubset = obj.issueTime.equals( this.issueTime );
			} else if ( this.issueTime != null ) {
				bSubset = false;
			}
		}

		if ( bSubset ) {
			// For string values, NULL check
			if ( ( obj.expiryTime != null ) && ( this.expiryTime != null ) ) {
				bSubset = obj.expiryTime.equals( this.expiryTime );
			} else if ( this.expiryTime != null ) {
				bSubset = false;
			}
		}

		if ( bSubset ) {
			// For string values, NULL check
			if ( ( obj.encoded != null ) && ( this.encoded != null ) ) {
				bSubset = obj.encoded.equals( this.encoded );
			} else if ( this.encoded != null ) {
				bSubset = false;
			}
		}

		return bSubset;
	}


	/**
	 * Set the encoded form of the token.
	 * @param encoded new value of String field encoded
	 */
	public void setEncoded( String encoded ) {
		this.encoded = encoded;
	}


	/**
	 * Set the expiry time of the token.
	 * @param expiryTime new value of String field expiryTime
	 */
	public void setExpiryTime( String expiryTime ) {
		this.expiryTime = expiryTime;
	}


	/**
	 * Set the time of issue of the token.
	 * @param issueTime new value of String field issueTime
	 */
	public void setIssueTime( String issueTime ) {
		this.issueTime = issueTime;
	}


	/**
	 * Set the type of token
	 * @param type new value of LXType field type
	 */
	public void setType( LXType type ) {
		this.type = type;
	}


	public JsonObject toJson() {
		JsonObject json = new JsonObject();

		if ( this.type != null ) {
			// Writes the wire string, such as "user" or "pin", so fromString can read it back.
			json.addProperty( "type", this.type.toString() );
		}

		if ( this.issueTime != null ) {
			json.addProperty( "issueTime", this.issueTime );
		}

		if ( this.expiryTime != null ) {
			json.addProperty( "expiryTime", this.expiryTime );
		}

		if ( this.encoded != null ) {
			json.addProperty( "encoded", this.encoded );
		}

		return json;
	}

	public String toJsonStr() {
		JsonObject json = new JsonObject();
		json.add( "token", toJson() );
		return json.toString();
	}

}
