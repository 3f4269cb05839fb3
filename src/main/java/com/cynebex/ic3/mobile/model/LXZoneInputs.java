/*
 * Holds one zone's hsp, id and csp as nullable values and converts them to and from Gson JSON.
 * fromJson accepts a bare object or one nested under "inputs", toJson writes only the non-null
 * fields, and toJsonStr adds the "inputs" wrapper back. initWithObject merges and isSubset
 * compares two instances field by field, with null meaning unset. The nested wrapper class parses
 * a JSON array into a list of these and merges lists by matching id.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXZoneInputs {
	
    protected Double hsp;

    protected Integer id;

    protected Double csp;

    public LXZoneInputs() 
	{        
    }
    
    public LXZoneInputs(JsonObject wrapperObj)
	{
		fromJson(wrapperObj);
    }
    
    public void fromJson(JsonObject wrapperObj) 
	{
        // A malformed value, such as a non-numeric hsp string, throws and is only printed; fields
        // read before it keep their new values and later ones keep their old ones.
        try {
			// trim the wrapper if present
			if (wrapperObj.has("inputs") &&	wrapperObj.get("inputs").isJsonObject()) {
				// Only an object under "inputs" is unwrapped; if "inputs" holds an array or
				// primitive, the outer object itself is read.
				wrapperObj = wrapperObj.getAsJsonObject("inputs");
			}
            if (wrapperObj.has("hsp")) {
            	JsonElement jsonElement = wrapperObj.get("hsp");
            	if (jsonElement.isJsonPrimitive()) {
            		hsp = jsonElement.getAsJsonPrimitive().getAsDouble();
            	}
            }
            if (wrapperObj.has("id")) {
            	JsonElement jsonElement = wrapperObj.get("id");
            	if (jsonElement.isJsonPrimitive()) {
            		id = jsonElement.getAsJsonPrimitive().getAsInt();
            	}
            }
            if (wrapperObj.has("csp")) {
            	JsonElement jsonElement = wrapperObj.get("csp");
            	if (jsonElement.isJsonPrimitive()) {
            		csp = jsonElement.getAsJsonPrimitive().getAsDouble();
            	}
            }
        } catch (Exception e) {
            System.out.println("zoneInputs: exception in JSON parsing" + e);
        }

    } // fromJson()

    // Getters and Setters
    public Double getCsp()
	{
		return this.csp;
    }
	
	public Double getHsp()
	{
		return this.hsp;
    }
	
	public Integer getId()
	{
		return this.id;
    }
	
	public void initWithObject(LXZoneInputs inZoneInputs)
	{
		// Copies only non-null fields, so a merge never clears a value: {hsp 20.0, csp 25.0}
		// merged with {csp 26.0} gives {hsp 20.0, csp 26.0}.
		if (inZoneInputs.hsp  != null) this.hsp  = inZoneInputs.hsp ;
		if (inZoneInputs.id  != null) this.id  = inZoneInputs.id ;
		if (inZoneInputs.csp  != null) this.csp  = inZoneInputs.csp ;
    }
	
	public boolean isSubset(LXZoneInputs inZoneInputs)
	{
		// True when each field set here equals the argument's field; fields null here are ignored,
		// and a field set here but null there fails. E.g. {hsp 20.0} against {hsp 20.0, id 3} is
		// true, but {id 3} against {hsp 20.0} is false.
		boolean result = true;
		if ((inZoneInputs.hsp   != null) && (this.hsp   != null))
			result = (inZoneInputs.hsp  .equals(this.hsp  ));
		else if (this.hsp   != null)
			result = false;
		if (result == false) return result;

		if ((inZoneInputs.id   != null) && (this.id   != null))
			result = (inZoneInputs.id  .equals(this.id  ));
		else if (this.id   != null)
			result = false;
		if (result == false) return result;

		if ((inZoneInputs.csp   != null) && (this.csp   != null))
			result = (inZoneInputs.csp  .equals(this.csp  ));
		else if (this.csp   != null)
			result = false;
		return result;
	}
	
	public void setCsp(Double inCsp)
	{
		this.csp = inCsp;
    }
	
	public void setHsp(Double inHsp)
	{
		this.hsp = inHsp;
    }
	
	public void setId(Integer inId)
	{
		this.id = inId;
    }
	
    public JsonObject toJson()
	{
		JsonObject zoneInputsObj = new JsonObject();
		if (hsp  != null) zoneInputsObj.addProperty("hsp", hsp );
		if (id  != null) zoneInputsObj.addProperty("id", id );
		if (csp  != null) zoneInputsObj.addProperty("csp", csp );
		return zoneInputsObj;
    }
	
	public String toJsonStr()
	{
		JsonObject zoneInputsObj = new JsonObject();
		JsonObject zoneInputsValuesObj = toJson();
		zoneInputsObj.add("inputs", zoneInputsValuesObj);
		return zoneInputsObj.toString();
    }

	public static class LXZoneInputsWrapper {

	    protected ArrayList<LXZoneInputs> inputs;

	    public LXZoneInputsWrapper() 
		{        
	    }
	    
	    public LXZoneInputsWrapper(JsonArray wrapperObj)
		{
			fromJson(wrapperObj);
	    }
	    
	    public void fromJson(JsonArray wrapperObj) 
		{
			try {
				// A null array keeps the current list; otherwise a fresh list replaces it, and an
				// element that is not a JSON object throws at the cast, leaving only the elements
				// before it.
				if (wrapperObj != null) {
					Iterator<JsonElement> iterator = wrapperObj.iterator();
					this.inputs = new ArrayList<LXZoneInputs>();
					while (iterator.hasNext())
					{
						JsonObject jsonElement = (JsonObject)iterator.next();
						LXZoneInputs singleZoneInputs = new LXZoneInputs(jsonElement);
						this.inputs.add(singleZoneInputs);
					}
				}
			} catch (Exception e) {
				System.out.println("inputs: exception in JSON parsing" + e);
			}

	    } // fromJson()

	    // Getters and Setters
	    public ArrayList<LXZoneInputs> getInputs()
		{
			return this.inputs;
	    }

		
		public void initWithObject(LXZoneInputsWrapper inInputsWrapper)
		{
			if(inInputsWrapper.inputs != null) {
				for(LXZoneInputs inZoneInputs : inInputsWrapper.inputs) 
				{			
					if(inZoneInputs != null) {
						// Missing ids become 0 in place on both sides, so the argument's objects
						// are changed too and id-less items match each other.
						if(inZoneInputs.getId() == null) {
							inZoneInputs.setId(0);
						}
						boolean zoneNotFound = true;
						// this.inputs must already be a list whenever the argument has one,
						// because the loop reads it without a null check.
						for (LXZoneInputs existingInput : this.inputs)
						{
							if(existingInput != null) {
								if(existingInput.getId() == null) {
									existingInput.setId(0);
								}
								if(existingInput.getId().equals(inZoneInputs.getId()))
								{
									existingInput.initWithObject(inZoneInputs);
									zoneNotFound = false;
									break;
								}
							}						
						}
						if(zoneNotFound == true){
							// Unmatched items are appended by reference, so a later incoming item
							// with the same id merges into them: existing [{id 1}] with incoming
							// [{id 1, csp 25.0}, {hsp 18.0}] gives [{id 1, csp 25.0}, {id 0, hsp
							// 18.0}].
							this.inputs.add(inZoneInputs);					
						}
					}
				}
			}
		}
		public boolean isSubset(LXZoneInputsWrapper inInputsWrapper)
		{

			// True as soon as any element here is a subset of any argument element; false when
			// either list is null or empty.
			boolean result = false;
			if((this.inputs != null) && (inInputsWrapper.inputs != null)) 
			{			
				for(LXZoneInputs zoneInputs : this.inputs) {
					for(LXZoneInputs inZoneInputs: inInputsWrapper.inputs) 
					{
						result = zoneInputs.isSubset(inZoneInputs);
						if (result == true) break;					
					}
					if (result == true) break;
				}

			}
			return result;

		}
		public void setInputs(ArrayList<LXZoneInputs> inInputs)
		{
			this.inputs = inInputs;
	    }

	    public JsonArray toJson()
		{
			JsonArray inputsArray = new JsonArray();
			if(inputs != null) {
				for(LXZoneInputs zoneInputs : inputs) {
					JsonObject zoneInputsObj = zoneInputs.toJson();
					inputsArray.add(zoneInputsObj);
				}
			}
			return inputsArray;
	    }
		
		public String toJsonStr()
		{
			JsonObject inputsObj = new JsonObject();
			JsonArray inputsArray = toJson();
			inputsObj.add("inputs", inputsArray);
			return inputsObj.toString();
	    }

	}

}
