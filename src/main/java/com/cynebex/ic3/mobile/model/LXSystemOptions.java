/*
 * Holds a set of equipment option values that are read from and written to Gson JSON, where every
 * field is nullable and null means "not given". fromJson fills fields from either a bare object or
 * one wrapped under "options". toJson writes back only the non-null fields, and toJsonStr adds the
 * "options" wrapper, so output parses back to the same values. initWithObject merges another
 * instance's non-null values into this one. isSubset tests whether every value set here matches
 * the other instance, treating nulls here as wildcards.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * initWithObject and isSubset read the argument's fields directly rather than through the getters,
 * so overriding a getter in a subclass does not change how instances are merged or matched.
 */
public class LXSystemOptions {

	/**
	 * Each field stays null until fromJson, a setter or initWithObject supplies a value; null is
	 * what toJson omits and what isSubset treats as matching anything.
	 */
	protected LXDehumidifierType dehumidifierType;
	/**
	 * This and the other nested option objects can end up shared by reference with another
	 * instance through initWithObject, so changing one instance's nested object can change the
	 * other's too.
	 */
	protected LXEnhancedDehumidificationOvercoolingC enhancedDehumidificationOvercoolingC;
	protected LXEnhancedDehumidificationOvercoolingF enhancedDehumidificationOvercoolingF;
	protected Boolean enhancedDehumidificationPidat;
	protected LXHumidifierType humidifierType;
	protected Integer indoorUnitStaging;
	protected LXIndoorUnitType indoorUnitType;
	protected Boolean outdoorUnitCommunicating;
	protected Integer outdoorUnitStaging;
	protected LXOutdoorUnitType outdoorUnitType;
	protected String productType;
	protected LXPureairOptions pureAir;

	public LXSystemOptions() {
	}

	/**
	 * Parses exactly as fromJson does, including its silent handling of bad input, so a malformed
	 * object yields an instance holding only the fields parsed before the failure.
	 */
	public LXSystemOptions( JsonObject joSystemOptions ) {
		this.fromJson( joSystemOptions );
	}

	/**
	 * Updates only the fields whose keys are present with the expected JSON kind; missing or
	 * wrongly typed keys keep their current value, so calling this on a populated instance acts as
	 * a partial update.
	 */
	public void fromJson( JsonObject jsonObj ) {
		// Defaults to the given object itself, so both {"options":{...}} and a bare options object
		// are accepted.
		JsonObject joOptions = jsonObj;
		
		try {
			// An "options" key whose value is not an object is ignored, and the outer object is
			// read as the options.
			if( jsonObj.has( "options" ) && jsonObj.get( "options" ).isJsonObject())
				joOptions = jsonObj.getAsJsonObject( "options" );
	
			// Enum keys are looked up by their exact wire string; a present but unrecognised
			// string makes fromString return null, which overwrites any earlier value of the
			// field.
			if( joOptions.has( "indoorUnitType" ) && joOptions.get( "indoorUnitType" ).isJsonPrimitive() )
				this.indoorUnitType = LXIndoorUnitType.fromString( joOptions.get( "indoorUnitType" ).getAsString() );
			// getAsInt throws on a non-numeric primitive such as "two"; the catch below then ends
			// parsing, so every key checked later in this method keeps its old value.
			if( joOptions.has( "indoorUnitStaging" ) )
			{
				JsonElement o = joOptions.get( "indoorUnitStaging" );
				if( o.isJsonPrimitive() )
					this.indoorUnitStaging = o.getAsJsonPrimitive().getAsInt();
			}
			if( joOptions.has( "productType" ) )
			{
				JsonElement o = joOptions.get( "productType" );
				if( o.isJsonPrimitive() )
					this.productType = o.getAsJsonPrimitive().getAsString();
			}
			if( joOptions.has( "outdoorUnitStaging" ) )
			{
				JsonElement o = joOptions.get( "outdoorUnitStaging" );
				if( o.isJsonPrimitive() )
					this.outdoorUnitStaging = o.getAsJsonPrimitive().getAsInt();
			}
			// Gson converts a string primitive with its boolean parsing instead of rejecting it,
			// so only a text of "true", in any case, gives true and other text gives false.
			if( joOptions.has( "outdoorUnitCommunicating" ) )
			{
				JsonElement o = joOptions.get( "outdoorUnitCommunicating" );
				if( o.isJsonPrimitive() )
					this.outdoorUnitCommunicating = o.getAsJsonPrimitive().getAsBoolean();
			}
			// Builds a fresh nested object that replaces any existing one, unlike initWithObject,
			// which merges into an existing nested object.
			if( joOptions.has( "pureAir" ) && joOptions.get( "pureAir" ).isJsonObject())
				this.pureAir = new LXPureairOptions( joOptions.getAsJsonObject( "pureAir" ) );
			if( joOptions.has( "enhancedDehumidificationOvercoolingC" ) && joOptions.get( "enhancedDehumidificationOvercoolingC" ).isJsonObject())
				this.enhancedDehumidificationOvercoolingC = new LXEnhancedDehumidificationOvercoolingC( joOptions.getAsJsonObject( "enhancedDehumidificationOvercoolingC" ) );
			if( joOptions.has( "outdoorUnitType" ) && joOptions.get( "outdoorUnitType" ).isJsonPrimitive() )
				this.outdoorUnitType = LXOutdoorUnitType.fromString( joOptions.get( "outdoorUnitType" ).getAsString() );
			if( joOptions.has( "humidifierType" ) && joOptions.get( "humidifierType" ).isJsonPrimitive() )
				this.humidifierType = LXHumidifierType.fromString( joOptions.get( "humidifierType" ).getAsString() );
			if( joOptions.has( "enhancedDehumidificationOvercoolingF" ) && joOptions.get( "enhancedDehumidificationOvercoolingF" ).isJsonObject() )
				this.enhancedDehumidificationOvercoolingF = new LXEnhancedDehumidificationOvercoolingF( joOptions.getAsJsonObject( "enhancedDehumidificationOvercoolingF" ) );
			if( joOptions.has( "enhancedDehumidificationPidat" ) ) {
				JsonElement o = joOptions.get( "enhancedDehumidificationPidat" );
				if( o.isJsonPrimitive() )
					this.enhancedDehumidificationPidat = o.getAsJsonPrimitive().getAsBoolean();
			}
			if( joOptions.has( "dehumidifierType" ) && joOptions.get( "dehumidifierType" ).isJsonPrimitive() )
				this.dehumidifierType = LXDehumidifierType.fromString( joOptions.get( "dehumidifierType" ).getAsString() );
		}
		catch ( Exception e ) {
			// Any exception is printed and swallowed, including the NullPointerException from a
			// null jsonObj. Callers get no signal and can only detect a failure by finding fields
			// still null.
			System.out.println( "systemOptions: exception in JSON parsing" + e );			
		}
	}

	public LXDehumidifierType getDehumidifierType() {
		return this.dehumidifierType;
	};

	public LXEnhancedDehumidificationOvercoolingC getEnhancedDehumidificationOvercoolingC() {
		return this.enhancedDehumidificationOvercoolingC;
	};

	public LXEnhancedDehumidificationOvercoolingF getEnhancedDehumidificationOvercoolingF() {
		return this.enhancedDehumidificationOvercoolingF;
	};

	public Boolean getEnhancedDehumidificationPidat() {
		return this.enhancedDehumidificationPidat;
	};

	public LXHumidifierType getHumidifierType() {
		return this.humidifierType;
	};

	public Integer getIndoorUnitStaging() {
		return this.indoorUnitStaging;
	};

	public LXIndoorUnitType getIndoorUnitType() {
		return this.indoorUnitType;
	};

	public Boolean getOutdoorUnitCommunicating() {
		return this.outdoorUnitCommunicating;
	};

	public Integer getOutdoorUnitStaging() {
		return this.outdoorUnitStaging;
	};

	public LXOutdoorUnitType getOutdoorUnitType() {
		return this.outdoorUnitType;
	};

	public String getProductType() {
		return this.productType;
	};

	public LXPureairOptions getPureAir() {
		return this.pureAir;
	};

	/**
	 * Copies each non-null field of the argument over this one, so a null in the argument never
	 * erases a value here; a null argument throws NullPointerException.
	 */
	public void initWithObject( LXSystemOptions oSystemOptions ) {
		if( oSystemOptions.indoorUnitType != null )
			this.indoorUnitType = oSystemOptions.indoorUnitType;
		if( oSystemOptions.indoorUnitStaging != null )
			this.indoorUnitStaging = oSystemOptions.indoorUnitStaging;
		if( oSystemOptions.productType != null )
			this.productType = oSystemOptions.productType;
		if( oSystemOptions.outdoorUnitStaging != null )
			this.outdoorUnitStaging = oSystemOptions.outdoorUnitStaging;
		if( oSystemOptions.outdoorUnitCommunicating != null )
			this.outdoorUnitCommunicating = oSystemOptions.outdoorUnitCommunicating;
		// When this instance has no nested object, the argument's instance is taken by reference,
		// not copied, and both owners then share it; otherwise the argument's values are merged
		// into the existing nested object.
		if( oSystemOptions.pureAir != null )  {
			if( this.pureAir == null )
				this.pureAir = oSystemOptions.pureAir;
			else
				this.pureAir.initWithObject( oSystemOptions.pureAir );
		}
		if( oSystemOptions.enhancedDehumidificationOvercoolingC != null )  {
			if( this.enhancedDehumidificationOvercoolingC == null )
				this.enhancedDehumidificationOvercoolingC = oSystemOptions.enhancedDehumidificationOvercoolingC;
			else
				this.enhancedDehumidificationOvercoolingC.initWithObject( oSystemOptions.enhancedDehumidificationOvercoolingC );
		}
		if( oSystemOptions.outdoorUnitType != null )
			this.outdoorUnitType = oSystemOptions.outdoorUnitType;
		if( oSystemOptions.humidifierType != null )
			this.humidifierType = oSystemOptions.humidifierType;
		if( oSystemOptions.enhancedDehumidificationOvercoolingF != null )  {
			if( this.enhancedDehumidificationOvercoolingF == null )
				this.enhancedDehumidificationOvercoolingF = oSystemOptions.enhancedDehumidificationOvercoolingF;
			else
				this.enhancedDehumidificationOvercoolingF.initWithObject( oSystemOptions.enhancedDehumidificationOvercoolingF );
		}
		if( oSystemOptions.enhancedDehumidificationPidat != null )
			this.enhancedDehumidificationPidat = oSystemOptions.enhancedDehumidificationPidat;
		if( oSystemOptions.dehumidifierType != null )
			this.dehumidifierType = oSystemOptions.dehumidifierType;
	}

	/**
	 * Returns true when every non-null field here equals the matching field of the argument; null
	 * fields here match anything. Example: this {indoorUnitType furnace} against {furnace,
	 * indoorUnitStaging 2} gives true. Swapping the two gives false, because staging 2 finds no
	 * value in the argument. A null argument throws NullPointerException.
	 */
	public boolean isSubset( LXSystemOptions oSystemOptions ) {
		boolean res = false;

		res = true;
		// Each later check runs only while res is still true, so the first mismatch decides the
		// result and the remaining fields are not compared.
		if( oSystemOptions.indoorUnitType != null && this.indoorUnitType != null )
			res = oSystemOptions.indoorUnitType.equals( this.indoorUnitType );
		else if( this.indoorUnitType != null )
			res = false;
		if( res ) {
			if( oSystemOptions.indoorUnitStaging != null && this.indoorUnitStaging != null )
				res = oSystemOptions.indoorUnitStaging.equals( this.indoorUnitStaging );
			else if( this.indoorUnitStaging != null )
				res = false;
		}
		if( res ) {
			if( oSystemOptions.productType != null && this.productType != null )
				res = oSystemOptions.productType.equals( this.productType );
			else if( this.productType != null )
				res = false;
		}
		if( res ) {
			if( oSystemOptions.outdoorUnitStaging != null && this.outdoorUnitStaging != null )
				res = oSystemOptions.outdoorUnitStaging.equals( this.outdoorUnitStaging );
			else if( this.outdoorUnitStaging != null )
				res = false;
		}
		if( res ) {
			if( oSystemOptions.outdoorUnitCommunicating != null && this.outdoorUnitCommunicating != null )
				res = oSystemOptions.outdoorUnitCommunicating.equals( this.outdoorUnitCommunicating );
			else if( this.outdoorUnitCommunicating != null )
				res = false;
		}
		if( res ) {
			// Nested objects are compared through their own isSubset called on this side, so the
			// same direction holds inside them: what is set here must be matched by the argument.
			if( oSystemOptions.pureAir != null && this.pureAir != null )
				res = this.pureAir.isSubset( oSystemOptions.pureAir );
			else if( this.pureAir != null )
				res = false;
		}
		if( res ) {
			if( oSystemOptions.enhancedDehumidificationOvercoolingC != null && this.enhancedDehumidificationOvercoolingC != null )
				res = this.enhancedDehumidificationOvercoolingC.isSubset( oSystemOptions.enhancedDehumidificationOvercoolingC );
			else if( this.enhancedDehumidificationOvercoolingC != null )
				res = false;
		}
		if( res ) {
			if( oSystemOptions.outdoorUnitType != null && this.outdoorUnitType != null )
				res = oSystemOptions.outdoorUnitType.equals( this.outdoorUnitType );
			else if( this.outdoorUnitType != null )
				res = false;
		}
		if( res ) {
			if( oSystemOptions.humidifierType != null && this.humidifierType != null )
				res = oSystemOptions.humidifierType.equals( this.humidifierType );
			else if( this.humidifierType != null )
				res = false;
		}
		if( res ) {
			if( oSystemOptions.enhancedDehumidificationOvercoolingF != null && this.enhancedDehumidificationOvercoolingF != null )
				res = this.enhancedDehumidificationOvercoolingF.isSubset( oSystemOptions.enhancedDehumidificationOvercoolingF );
			else if( this.enhancedDehumidificationOvercoolingF != null )
				res = false;
		}
		if( res ) {
			if( oSystemOptions.enhancedDehumidificationPidat != null && this.enhancedDehumidificationPidat != null )
				res = oSystemOptions.enhancedDehumidificationPidat.equals( this.enhancedDehumidificationPidat );
			else if( this.enhancedDehumidificationPidat != null )
				res = false;
		}
		if( res ) {
			if( oSystemOptions.dehumidifierType != null && this.dehumidifierType != null )
				res = oSystemOptions.dehumidifierType.equals( this.dehumidifierType );
			else if( this.dehumidifierType != null )
				res = false;
		}

		return res;
	}

	public void setDehumidifierType( LXDehumidifierType dehumidifierType ) {
		this.dehumidifierType = dehumidifierType;
	}

	public void setEnhancedDehumidificationOvercoolingC( LXEnhancedDehumidificationOvercoolingC enhancedDehumidificationOvercoolingC ) {
		this.enhancedDehumidificationOvercoolingC = enhancedDehumidificationOvercoolingC;
	}

	public void setEnhancedDehumidificationOvercoolingF( LXEnhancedDehumidificationOvercoolingF enhancedDehumidificationOvercoolingF ) {
		this.enhancedDehumidificationOvercoolingF = enhancedDehumidificationOvercoolingF;
	}

	public void setEnhancedDehumidificationPidat( Boolean enhancedDehumidificationPidat ) {
		this.enhancedDehumidificationPidat = enhancedDehumidificationPidat;
	}

	public void setHumidifierType( LXHumidifierType humidifierType ) {
		this.humidifierType = humidifierType;
	}

	public void setIndoorUnitStaging( Integer indoorUnitStaging ) {
		this.indoorUnitStaging = indoorUnitStaging;
	}

	public void setIndoorUnitType( LXIndoorUnitType indoorUnitType ) {
		this.indoorUnitType = indoorUnitType;
	}

	public void setOutdoorUnitCommunicating( Boolean outdoorUnitCommunicating ) {
		this.outdoorUnitCommunicating = outdoorUnitCommunicating;
	}

	public void setOutdoorUnitStaging( Integer outdoorUnitStaging ) {
		this.outdoorUnitStaging = outdoorUnitStaging;
	}

	public void setOutdoorUnitType( LXOutdoorUnitType outdoorUnitType ) {
		this.outdoorUnitType = outdoorUnitType;
	}

	public void setProductType( String productType ) {
		this.productType = productType;
	}

	public void setPureAir( LXPureairOptions pureAir ) {
		this.pureAir = pureAir;
	}

	/**
	 * Returns the bare options object without the "options" wrapper. Enums are written through
	 * toString, which gives their wire string, and fromString maps that string back to the same
	 * constant.
	 */
	public JsonObject toJson() {
		JsonObject joSystemOptions = new JsonObject();

		if( this.indoorUnitType != null )
			joSystemOptions.addProperty( "indoorUnitType", this.indoorUnitType.toString() );
		if( this.indoorUnitStaging != null )
			joSystemOptions.addProperty( "indoorUnitStaging", this.indoorUnitStaging );
		if( this.productType != null )
			joSystemOptions.addProperty( "productType", this.productType );
		if( this.outdoorUnitStaging != null )
			joSystemOptions.addProperty( "outdoorUnitStaging", this.outdoorUnitStaging );
		if( this.outdoorUnitCommunicating != null )
			joSystemOptions.addProperty( "outdoorUnitCommunicating", this.outdoorUnitCommunicating );
		if( this.pureAir != null )
			joSystemOptions.add( "pureAir", this.pureAir.toJson() );
		if( this.enhancedDehumidificationOvercoolingC != null )
			joSystemOptions.add( "enhancedDehumidificationOvercoolingC", this.enhancedDehumidificationOvercoolingC.toJson() );
		if( this.outdoorUnitType != null )
			joSystemOptions.addProperty( "outdoorUnitType", this.outdoorUnitType.toString() );
		if( this.humidifierType != null )
			joSystemOptions.addProperty( "humidifierType", this.humidifierType.toString() );
		if( this.enhancedDehumidificationOvercoolingF != null )
			joSystemOptions.add( "enhancedDehumidificationOvercoolingF", this.enhancedDehumidificationOvercoolingF.toJson() );
		if( this.enhancedDehumidificationPidat != null )
			joSystemOptions.addProperty( "enhancedDehumidificationPidat", this.enhancedDehumidificationPidat );
		if( this.dehumidifierType != null )
			joSystemOptions.addProperty( "dehumidifierType", this.dehumidifierType.toString() );

		return joSystemOptions;
	}

	/**
	 * Wraps toJson under an "options" key and serialises it; fromJson accepts this wrapped form as
	 * well as the bare one.
	 */
	public String toJsonStr() {
		JsonObject jo = new JsonObject();

		jo.add( "options", this.toJson() );
		
		return jo.toString();
	}

	/**
	 * fromString compares wire strings case-sensitively, so "Auxiliary" yields null rather than
	 * DEHUMIDIFIERTYPEAUXILIARY.
	 */
	public enum LXDehumidifierType {
		DEHUMIDIFIERTYPENONE( "none" ),
		DEHUMIDIFIERTYPEAIRCONDITIONER( "air conditioner" ),
		DEHUMIDIFIERTYPEAUXILIARY( "auxiliary" ),
		DEHUMIDIFIERTYPEHUMIDITROL( "humiditrol" ),
		DEHUMIDIFIERTYPEOTHER( "other" ),
		DEHUMIDIFIERTYPEERROR( "error" );

		/**
		 * The text written to and read from JSON. toString returns it, so toJson and string
		 * concatenation both produce this text rather than the constant name.
		 */
		protected String strValue;

		private LXDehumidifierType( String str ) {
			this.strValue = str;
		}

		/**
		 * Scans values() in declaration order and returns null for a null or unmatched string
		 * instead of throwing as valueOf would.
		 */
		public static LXDehumidifierType fromString( String str ) {
			if( str != null )
			  for( LXDehumidifierType e: LXDehumidifierType.values() )
				  if( str.equals( e.strValue ) )
					  return e;
			return null;
		}

		/**
		 * Null-safe counterpart of toString for callers holding a constant that may be null.
		 */
		public static String getString( LXDehumidifierType e ) {
			return ( e != null ) ? e.strValue : null;
		}

		@Override
		public String toString() {
			return this.strValue;
		}
	}

	/**
	 * Uses the same wire-string mapping and null-on-unknown lookup as LXDehumidifierType; the
	 * strings "24v" and "120v" must match exactly, including the lowercase v.
	 */
	public enum LXHumidifierType {
		HUMIDIFIERTYPENONE( "none" ),
		HUMIDIFIERTYPE24V( "24v" ),
		HUMIDIFIERTYPE120V( "120v" ),
		HUMIDIFIERTYPEOTHER( "other" ),
		HUMIDIFIERTYPEERROR( "error" );

		protected String strValue;

		private LXHumidifierType( String str ) {
			this.strValue = str;
		}

		public static LXHumidifierType fromString( String str ) {
			if( str != null )
			  for( LXHumidifierType e: LXHumidifierType.values() )
				  if( str.equals( e.strValue ) )
					  return e;
			return null;
		}

		public static String getString( LXHumidifierType e ) {
			return ( e != null ) ? e.strValue : null;
		}

		@Override
		public String toString() {
			return this.strValue;
		}
	}

	/**
	 * Uses the same exact-string mapping as the other option enums; "air handler" must include its
	 * space to match.
	 */
	public enum LXIndoorUnitType {
		INDOORUNITTYPENONE( "none" ),
		INDOORUNITTYPEAIRHANDLER( "air handler" ),
		INDOORUNITTYPEFURNACE( "furnace" ),
		INDOORUNITTYPEOTHER( "other" ),
		INDOORUNITTYPEERROR( "error" );

		protected String strValue;

		private LXIndoorUnitType( String str ) {
			this.strValue = str;
		}

		public static LXIndoorUnitType fromString( String str ) {
			if( str != null )
			  for( LXIndoorUnitType e: LXIndoorUnitType.values() )
				  if( str.equals( e.strValue ) )
					  return e;
			return null;
		}

		public static String getString( LXIndoorUnitType e ) {
			return ( e != null ) ? e.strValue : null;
		}

		@Override
		public String toString() {
			return this.strValue;
		}
	}

	/**
	 * Has no "other" constant, so an "other" string in the outdoorUnitType key parses to null,
	 * unlike the other option enums.
	 */
	public enum LXOutdoorUnitType {
		OUTDOORUNITTYPENONE( "none" ),
		OUTDOORUNITTYPEAIRCONDITIONER( "air conditioner" ),
		OUTDOORUNITTYPEHEATPUMP( "heat pump" ),
		OUTDOORUNITTYPEERROR( "error" );

		protected String strValue;

		private LXOutdoorUnitType( String str ) {
			this.strValue = str;
		}

		public static LXOutdoorUnitType fromString( String str ) {
			if( str != null )
			  for( LXOutdoorUnitType e: LXOutdoorUnitType.values() )
				  if( str.equals( e.strValue ) )
					  return e;
			return null;
		}

		public static String getString( LXOutdoorUnitType e ) {
			return ( e != null ) ? e.strValue : null;
		}

		@Override
		public String toString() {
			return this.strValue;
		}
	}

}
