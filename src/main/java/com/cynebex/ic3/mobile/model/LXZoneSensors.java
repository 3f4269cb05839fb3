/*
 * Holds one zone's sensor readings (hum, tsense, tant, id) and two status enums as nullable
 * values, and converts them to and from Gson JSON. fromJson accepts a bare object or one nested
 * under "sensors", toJson writes only non-null fields with statuses as their wire strings, and
 * toJsonStr adds the "sensors" wrapper back. The two enums map between those strings and
 * constants, so a status written by toJson reads back as the same constant. initWithObject merges
 * and isSubset compares instances field by field, and the nested wrapper class merges a list of
 * them by id.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXZoneSensors {
	
    /**
     * Every field starts null, and null means not reported; toJson, initWithObject and isSubset
     * all skip null fields.
     */
    protected LXTempStatus tempStatus;

    protected Double hum;

    protected Double tsense;

    protected LXHumStatus humStatus;

    protected Double tant;

    protected Integer id;

    public LXZoneSensors() 
	{        
    }
    
    public LXZoneSensors(JsonObject wrapperObj)
	{
		fromJson(wrapperObj);
    }
    
    public void fromJson(JsonObject wrapperObj) 
	{
        // Exceptions from malformed numbers are caught and printed after earlier fields are
        // already set, so parsing can stop part-way.
        try {			
			// trim the wrapper if present
			if (wrapperObj.has("sensors") &&	wrapperObj.get("sensors").isJsonObject()) {
				// Only an object under "sensors" is unwrapped; the wrapper class's own output has
				// an array there, which is left as is.
				wrapperObj = wrapperObj.getAsJsonObject("sensors");
			}
            if (wrapperObj.has("tempStatus") && wrapperObj.get("tempStatus").isJsonPrimitive()) {
                // An unrecognised status string makes fromString return null, which overwrites any
                // status set before; numeric fields instead throw on bad text and keep their old
                // value.
                this.tempStatus = LXTempStatus.fromString (wrapperObj.get("tempStatus").getAsString());
            }
            if (wrapperObj.has("hum")) {
            	JsonElement jsonElement = wrapperObj.get("hum");
            	if (jsonElement.isJsonPrimitive()) {
            		hum = jsonElement.getAsJsonPrimitive().getAsDouble();
            	}
            }
            if (wrapperObj.has("tsense")) {
            	JsonElement jsonElement = wrapperObj.get("tsense");
            	if (jsonElement.isJsonPrimitive()) {
            		tsense = jsonElement.getAsJsonPrimitive().getAsDouble();
            	}
            }
            if (wrapperObj.has("humStatus") && wrapperObj.get("humStatus").isJsonPrimitive()) {
                this.humStatus = LXHumStatus.fromString (wrapperObj.get("humStatus").getAsString());
            }
            if (wrapperObj.has("tant")) {
            	JsonElement jsonElement = wrapperObj.get("tant");
            	if (jsonElement.isJsonPrimitive()) {
            		tant = jsonElement.getAsJsonPrimitive().getAsDouble();
            	}
            }
            if (wrapperObj.has("id")) {
            	JsonElement jsonElement = wrapperObj.get("id");
            	if (jsonElement.isJsonPrimitive()) {
            		id = jsonElement.getAsJsonPrimitive().getAsInt();
            	}
            }
        } catch (Exception e) {
            System.out.println("zoneSensors: exception in JSON parsing" + e);
        }

    } // fromJson()

    // Getters and Setters
    public Double getHum()
	{
		return this.hum;
    }
	
	public LXHumStatus getHumStatus()
	{
		return this.humStatus;
    }
	
	public Integer getId()
	{
		return this.id;
    }
	
	public Double getTant()
	{
		return this.tant;
    }
	
	public LXTempStatus getTempStatus()
	{
		return this.tempStatus;
    }
	
	public Double getTsense()
	{
		return this.tsense;
    }
	
	public void initWithObject(LXZoneSensors inZoneSensors)
	{
		// Merges only the non-null fields of the argument, which must itself be non-null; e.g.
		// this {hum 40.0, tant 21.0} merged with {tant 22.5} gives {hum 40.0, tant 22.5}.
		if (inZoneSensors.tempStatus  != null) this.tempStatus  = inZoneSensors.tempStatus ;
		if (inZoneSensors.hum  != null) this.hum  = inZoneSensors.hum ;
		if (inZoneSensors.tsense  != null) this.tsense  = inZoneSensors.tsense ;
		if (inZoneSensors.humStatus  != null) this.humStatus  = inZoneSensors.humStatus ;
		if (inZoneSensors.tant  != null) this.tant  = inZoneSensors.tant ;
		if (inZoneSensors.id  != null) this.id  = inZoneSensors.id ;
    }
	
	public boolean isSubset(LXZoneSensors inZoneSensors)
	{
		// Passes only if each field set here equals the argument's field; fields unset here are
		// not checked. E.g. this {tempStatus good} against {tempStatus good, hum 40.0} is true,
		// but this {hum 40.0} against {hum 41.0} stops at hum with false.
		boolean result = true;
		if ((inZoneSensors.tempStatus   != null) && (this.tempStatus   != null))
			result = (inZoneSensors.tempStatus  .equals(this.tempStatus  ));
		else if (this.tempStatus   != null)
			result = false;
		if (result == false) return result;
		
		if ((inZoneSensors.hum   != null) && (this.hum   != null))
			result = (inZoneSensors.hum  .equals(this.hum  ));
		else if (this.hum   != null)
			result = false;
		if (result == false) return result;

		if ((inZoneSensors.tsense   != null) && (this.tsense   != null))
			result = (inZoneSensors.tsense  .equals(this.tsense  ));
		else if (this.tsense   != null)
			result = false;
		if (result == false) return result;

		if ((inZoneSensors.humStatus   != null) && (this.humStatus   != null))
			result = (inZoneSensors.humStatus  .equals(this.humStatus  ));
		else if (this.humStatus   != null)
			result = false;
		if (result == false) return result;

		if ((inZoneSensors.tant   != null) && (this.tant   != null))
			result = (inZoneSensors.tant  .equals(this.tant  ));
		else if (this.tant   != null)
			result = false;
		if (result == false) return result;

		if ((inZoneSensors.id   != null) && (this.id   != null))
			result = (inZoneSensors.id  .equals(this.id  ));
		else if (this.id   != null)
			result = false;
		if (result == false) return result;

		return result;
	}
	
	public void setHum(Double inHum)
	{
		this.hum = inHum;
    }
	
	public void setHumStatus(LXHumStatus inHumStatus)
	{
		this.humStatus = inHumStatus;
    }
	
	public void setId(Integer inId)
	{
		this.id = inId;
    }
	
	public void setTant(Double inTant)
	{
		this.tant = inTant;
    }
	
	public void setTempStatus(LXTempStatus inTempStatus)
	{
		this.tempStatus = inTempStatus;
    }
	
	public void setTsense(Double inTsense)
	{
		this.tsense = inTsense;
    }
	
    public JsonObject toJson()
	{
		JsonObject zoneSensorsObj = new JsonObject();
		// Statuses are written through toString, which returns the enum's wire string, e.g.
		// "out_of_range" rather than the constant name.
		if (tempStatus  != null) zoneSensorsObj.addProperty("tempStatus", tempStatus.toString() );
		if (hum  != null) zoneSensorsObj.addProperty("hum", hum );
		if (tsense  != null) zoneSensorsObj.addProperty("tsense", tsense );
		if (humStatus  != null) zoneSensorsObj.addProperty("humStatus", humStatus.toString() );
		if (tant  != null) zoneSensorsObj.addProperty("tant", tant );
		if (id  != null) zoneSensorsObj.addProperty("id", id );
		return zoneSensorsObj;
    }
	
	public String toJsonStr()
	{
		JsonObject zoneSensorsObj = new JsonObject();
		JsonObject zoneSensorsValuesObj = toJson();
		// Output looks like {"sensors":{"hum":40.0,"id":2}}, which fromJson unwraps.
		zoneSensorsObj.add("sensors", zoneSensorsValuesObj);
		return zoneSensorsObj.toString();
    }

	/**
	 * Maps humidity status strings to constants; the string, not the constant name, is what
	 * appears in JSON.
	 */
	public enum LXHumStatus {

		HUMSTATUSGOOD("good"),

		HUMSTATUSNOT_EXIST("not_exist"),

		HUMSTATUSOUT_OF_RANGE("out_of_range"),

		HUMSTATUSSHORT("short"),

		HUMSTATUSOPEN("open"),

		HUMSTATUSERROR("error");

		protected String strValue;

		LXHumStatus(String strVal)
		{
			strValue = strVal;
		}

		/**
		 * Scans values() for an exact, case-sensitive match; a null input or an unknown string
		 * such as "Good" returns null.
		 */
		public static LXHumStatus fromString(String inStrVal) 
		{
			LXHumStatus retVal = null;
			if(inStrVal != null) {
				for(LXHumStatus value : LXHumStatus.values()) {
					if(inStrVal.equals(value.strValue)) {
						retVal = value;
						break;
					}
				}
			}
			return retVal;
		} // fromString()

		/**
		 * Null-safe form of toString: returns null for a null constant instead of throwing.
		 */
		public static String getString(LXHumStatus inLXHumStatus) 
		{
			String retVal = null;
			if(inLXHumStatus != null) {
				retVal = inLXHumStatus.strValue;
			}
			return retVal;
		} // getString()

		@Override
		public String toString() 
		{
			return strValue;
	    }
	} // LXHumStatus

	/**
	 * Uses the same strings and lookup rules as LXHumStatus, as a separate type for the
	 * temperature status.
	 */
	public enum LXTempStatus {

		TEMPSTATUSGOOD("good"),

		TEMPSTATUSNOT_EXIST("not_exist"),

		TEMPSTATUSOUT_OF_RANGE("out_of_range"),

		TEMPSTATUSSHORT("short"),

		TEMPSTATUSOPEN("open"),

		TEMPSTATUSERROR("error");

		protected String strValue;

		LXTempStatus(String strVal)
		{
			strValue = strVal;
		}

		public static LXTempStatus fromString(String inStrVal) 
		{
			LXTempStatus retVal = null;
			if(inStrVal != null) {
				for(LXTempStatus value : LXTempStatus.values()) {
					if(inStrVal.equals(value.strValue)) {
						retVal = value;
						break;
					}
				}
			}
			return retVal;
		} // fromString()

		public static String getString(LXTempStatus inLXTempStatus) 
		{
			String retVal = null;
			if(inLXTempStatus != null) {
				retVal = inLXTempStatus.strValue;
			}
			return retVal;
		} // getString()

		@Override
		public String toString() 
		{
			return strValue;
	    }

	} // LXTempStatus

	public static class LXZoneSensorsWrapper {

	    /**
	     * Null until fromJson or setSensors supplies a list; getSensors returns this same list.
	     */
	    protected ArrayList<LXZoneSensors> sensors;

	    public LXZoneSensorsWrapper() 
		{        
	    }
	    
	    public LXZoneSensorsWrapper(JsonArray wrapperObj)
		{
			fromJson(wrapperObj);
	    }
	    
	    public void fromJson(JsonArray wrapperObj) 
		{
			try {
				// A null array keeps the current list; otherwise a new list replaces it, and an
				// element that is not a JSON object throws ClassCastException at the cast, leaving
				// only the earlier elements.
				if (wrapperObj != null) {
					Iterator<JsonElement> iterator = wrapperObj.iterator();
					this.sensors = new ArrayList<LXZoneSensors>();
					while (iterator.hasNext())
					{
						JsonObject jsonElement = (JsonObject)iterator.next();
						LXZoneSensors singleZoneSensors = new LXZoneSensors(jsonElement);
						this.sensors.add(singleZoneSensors);
					}
				}
			} catch (Exception e) {
				System.out.println("sensors: exception in JSON parsing" + e);
			}

	    } // fromJson()

	    // Getters and Setters
	    public ArrayList<LXZoneSensors> getSensors()
		{
			return this.sensors;
	    }
		
		public void initWithObject(LXZoneSensorsWrapper inSensorsWrapper)
		{
			if(inSensorsWrapper.sensors != null) {
				for(LXZoneSensors inZoneSensors : inSensorsWrapper.sensors) 
				{			
					if(inZoneSensors != null) {
						// Id-less sensors get id 0 in place on both sides, so the argument's
						// objects change and such entries match each other.
						if(inZoneSensors.getId() == null) {
							inZoneSensors.setId(0);
						}
						boolean zoneNotFound = true;
						// this.sensors must be a list whenever the argument has one; the loop does
						// not check it for null.
						for (LXZoneSensors existingSensor : this.sensors)
						{
							if(existingSensor != null) {
								if(existingSensor.getId() == null) {
									existingSensor.setId(0);
								}
								if(existingSensor.getId().equals(inZoneSensors.getId()))
								{
									existingSensor.initWithObject(inZoneSensors);
									zoneNotFound = false;
									break;
								}
							}						
						}
						if(zoneNotFound == true){
							// Appended entries are shared with the argument, and a later incoming
							// entry with the same id merges into them: existing [{id 1, hum 40.0}]
							// with incoming [{id 2, hum 38.0}, {id 2, tant 21.0}] gives [{id 1,
							// hum 40.0}, {id 2, hum 38.0, tant 21.0}].
							this.sensors.add(inZoneSensors);					
						}
					}
				}
			}
		}
		public boolean isSubset(LXZoneSensorsWrapper inSensorsWrapper)
		{

			// Returns true on the first pair where an element here is a subset of an argument
			// element; either list null or empty gives false.
			boolean result = false;
			if((this.sensors != null) && (inSensorsWrapper.sensors != null)) 
			{			
				for(LXZoneSensors zoneSensors : this.sensors) {
					for(LXZoneSensors inZoneSensors: inSensorsWrapper.sensors) 
					{
						result = zoneSensors.isSubset(inZoneSensors);
						if (result == true) break;					
					}
					if (result == true) break;
				}

			}
			return result;

		}
		public void setSensors(ArrayList<LXZoneSensors> inSensors)
		{
			this.sensors = inSensors;
	    }

	    public JsonArray toJson()
		{
			JsonArray sensorsArray = new JsonArray();
			if(sensors != null) {
				for(LXZoneSensors zoneSensors : sensors) {
					JsonObject zoneSensorsObj = zoneSensors.toJson();
					sensorsArray.add(zoneSensorsObj);
				}
			}		
			return sensorsArray;
	    }
		
		public String toJsonStr() 
		{
			JsonObject sensorsObj = new JsonObject();
			JsonArray sensorsArray = toJson();
			// Produces {"sensors":[...]}; fromJson takes only the array, so that member must be
			// extracted before reparsing.
			sensorsObj.add("sensors", sensorsArray);
			return sensorsObj.toString();
	    }

	}
	
}
