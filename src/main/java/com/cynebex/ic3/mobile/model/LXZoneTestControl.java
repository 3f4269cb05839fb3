/*
 * Holds an enable flag, a parameter number and a value as nullable fields and converts them to and
 * from Gson JSON, reading a bare object or one nested under "zoneTestControl" and writing that
 * wrapper back in toJsonStr. initWithObject merges and isSubset compares instances field by field,
 * with null meaning unset.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXZoneTestControl {
	
    protected Boolean enable;

    protected Integer parameterNumber;

    protected Double value;

    public LXZoneTestControl() 
	{        
    }
	
    public LXZoneTestControl(JsonObject wrapperObj)
	{
		fromJson(wrapperObj);
    }
	
    public void fromJson(JsonObject wrapperObj) 
	{
        // A bad value throws and is only printed, leaving fields parsed before it updated and
        // later ones unchanged.
        try {
			// trim the wrapper if present
			if (wrapperObj.has("zoneTestControl") && wrapperObj.get("zoneTestControl").isJsonObject()) {
				wrapperObj = wrapperObj.getAsJsonObject("zoneTestControl");
			}
            if (wrapperObj.has("enable")) {
            	JsonElement jsonElement = wrapperObj.get("enable");
            	if (jsonElement.isJsonPrimitive()) {
            		// A primitive that is not a boolean does not throw here; Gson parses its text,
            		// so the string "true" in any case gives true and anything else, including 1,
            		// gives false.
            		enable = jsonElement.getAsJsonPrimitive().getAsBoolean();
            	}
            }
            if (wrapperObj.has("parameterNumber")) {
            	JsonElement jsonElement = wrapperObj.get("parameterNumber");
            	if (jsonElement.isJsonPrimitive()) {
            		parameterNumber = jsonElement.getAsJsonPrimitive().getAsInt();
            	}
            }
            if (wrapperObj.has("value")) {
            	JsonElement jsonElement = wrapperObj.get("value");
            	if (jsonElement.isJsonPrimitive()) {
            		value = jsonElement.getAsJsonPrimitive().getAsDouble();
            	}
            }
        } catch (Exception e) {
            System.out.println("zoneTestControl: exception in JSON parsing" + e);
        }
    } // fromJson()

    // Getters and Setters
    public Boolean getEnable()
	{
		return this.enable;
    }
	
	public Integer getParameterNumber()
	{
		return this.parameterNumber;
    }
	
	public Double getValue()
	{
		return this.value;
    }
	
	public void initWithObject(LXZoneTestControl inZoneTestControl)
	{
		// Non-null fields of the argument overwrite and nulls never clear: {enable true, value
		// 2.0} merged with {value 3.0} gives {enable true, value 3.0}.
		if (inZoneTestControl.enable  != null) this.enable  = inZoneTestControl.enable ;
		if (inZoneTestControl.parameterNumber  != null) this.parameterNumber  = inZoneTestControl.parameterNumber ;
		if (inZoneTestControl.value  != null) this.value  = inZoneTestControl.value ;
    }
	
	public boolean isSubset(LXZoneTestControl inZoneTestControl)
	{
		// Each field set here must equal the argument's field; fields unset here are skipped. E.g.
		// {enable true} against {enable true, parameterNumber 4} is true, {value 2.0} against
		// {value 2.5} is false.
		boolean result = true;
		if ((inZoneTestControl.enable   != null) && (this.enable   != null))
			result = (inZoneTestControl.enable  .equals(this.enable  ));
		else if (this.enable   != null)
			result = false;
		if (result == false) return result;

		if ((inZoneTestControl.parameterNumber   != null) && (this.parameterNumber   != null))
			result = (inZoneTestControl.parameterNumber  .equals(this.parameterNumber  ));
		else if (this.parameterNumber   != null)
			result = false;
		if (result == false) return result;

		if ((inZoneTestControl.value   != null) && (this.value   != null))
			result = (inZoneTestControl.value  .equals(this.value  ));
		else if (this.value   != null)
			result = false;
		return result;
	}
	
	public void setEnable(Boolean inEnable)
	{
		this.enable = inEnable;
    }
	
	public void setParameterNumber(Integer inParameterNumber)
	{
		this.parameterNumber = inParameterNumber;
    }
	
	public void setValue(Double inValue)
	{
		this.value = inValue;
    }

    public JsonObject toJson()
	{
		JsonObject zoneTestControlObj = new JsonObject();
		// Null fields are left out, so an all-null instance serialises as {}.
		if (enable  != null) zoneTestControlObj.addProperty("enable", enable );
		if (parameterNumber  != null) zoneTestControlObj.addProperty("parameterNumber", parameterNumber );
		if (value  != null) zoneTestControlObj.addProperty("value", value );
		return zoneTestControlObj;
    }
	
	public String toJsonStr()
	{
		JsonObject zoneTestControlObj = new JsonObject();
		JsonObject zoneTestControlValuesObj = toJson();
		// Gives e.g. {"zoneTestControl":{"enable":true}}, the shape fromJson unwraps.
		zoneTestControlObj.add("zoneTestControl", zoneTestControlValuesObj);
		return zoneTestControlObj.toString();
    }

}
