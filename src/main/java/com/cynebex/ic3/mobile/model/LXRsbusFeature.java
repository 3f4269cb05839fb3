/*
 * Reads, writes, merges and compares a feature record built from Gson JSON. fromJson takes either
 * the bare object or one wrapped under "feature" and sets only the keys it finds with usable
 * values; any exception is printed and swallowed, so fields read before the failure keep their new
 * values and later ones are untouched. toJson writes only non-null fields, and toJsonStr wraps
 * that output under "feature" so fromJson can read it back. initWithObject merges another instance
 * into this one in place, matching values entries by id. isSubset checks that every non-null field
 * here is matched in the other instance. The nested value entries and the format enum follow the
 * same patterns.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXRsbusFeature {

protected Integer fid;
/**
 * Null when the JSON format text matches no enum constant.
 */
protected LXRsbusFeature.LXFormat format;
protected String name;
/**
 * Stored and written as given; nothing in this class checks it against the length of values.
 */
protected Integer szValues;
protected String unit;
protected ArrayList<LXRsbusFeature.LXValuesWrapper> values;

	/**
	 * All fields start null, and toJson leaves null fields out.
	 */
	public LXRsbusFeature() {
	}
	
	public LXRsbusFeature(JsonObject json) {
		// Populate current object with data from JSON object specified
		fromJson(json);
	}
		
	public void fromJson(JsonObject json) {
		try {
			
			JsonObject jo = json;
			boolean check = false;
			
			// If "feature" is missing or is not an object, the keys are read from the top-level
			// object instead.
			check = (jo.has("feature") && jo.get("feature").isJsonObject());
			if(check)
			{
				jo = jo.getAsJsonObject("feature");
			}			
			check = (jo.has("name"));
			if(check)
			{
				JsonElement subtree = jo.get("name");
				if(subtree.isJsonPrimitive())
				{
					// getAsString also accepts number and boolean primitives and returns their
					// text, e.g. 5 becomes "5".
					this.name = subtree.getAsJsonPrimitive().getAsString();
				}
			}			
			check = (jo.has("format") && jo.get("format").isJsonPrimitive());
			if(check)
			{
				String temp = jo.get("format").getAsString();
				// An unrecognised string sets format to null, replacing any earlier value.
				this.format = LXRsbusFeature.LXFormat.fromString(temp);
				
			}			
			check = (jo.has("szValues"));
			if(check)
			{
				JsonElement subtree = jo.get("szValues");
				if(subtree.isJsonPrimitive())
				{
					// A non-numeric string makes getAsInt throw NumberFormatException, which is
					// caught below, so values, fid and unit are then not read at all.
					this.szValues = subtree.getAsJsonPrimitive().getAsInt();
				}
			}			
			check = (jo.has("values"));
			if(check)
			{
				JsonElement subtree = jo.get("values");
				if(subtree.isJsonArray()) {
					JsonArray jaSub = subtree.getAsJsonArray();
					// The list is replaced, not merged: an empty JSON array leaves an empty list
					// rather than null.
					this.values = new ArrayList<LXRsbusFeature.LXValuesWrapper>();
					for (Iterator<JsonElement> iter = jaSub.iterator(); iter.hasNext();) {
						// A non-object element throws ClassCastException; the list keeps the
						// entries added so far, and fid and unit are skipped.
						JsonObject jo2 = (JsonObject)iter.next();
					    LXRsbusFeature.LXValuesWrapper object2 = new LXRsbusFeature.LXValuesWrapper(jo2);
						this.values.add(object2);
					}
				}
			}			
			check = (jo.has("fid"));
			if(check)
			{
				JsonElement subtree = jo.get("fid");
				if(subtree.isJsonPrimitive())
				{
					this.fid = subtree.getAsJsonPrimitive().getAsInt();
				}
			}			
			check = (jo.has("unit"));
			if(check)
			{
				JsonElement subtree = jo.get("unit");
				if(subtree.isJsonPrimitive())
				{
					this.unit = subtree.getAsJsonPrimitive().getAsString();
				}
			}
		}
		catch (Exception e)
		{
		    System.out.println("rsbusFeature: exception in JSON parsing" + e);
		}
		return;
	}
	
	public Integer getFid() {
		return this.fid;
	}
	
	public LXRsbusFeature.LXFormat getFormat() {
		return this.format;
	}
	
	public String getName() {
		return this.name;
	}
	
	public Integer getSzValues() {
		return this.szValues;
	}
	
	public String getUnit() {
		return this.unit;
	}
	
	public ArrayList<LXRsbusFeature.LXValuesWrapper> getValues() {
		return this.values;
	}
	
	public void initWithObject(LXRsbusFeature objectToCopy) {
		// Copy every non-null property of objectToCopy onto this object; "values" entries are merged into the existing list by id
		if(objectToCopy.name != null )
		{
			this.name = objectToCopy.name;
		}
		if(objectToCopy.format != null )
		{
			this.format = objectToCopy.format;
		}
		if(objectToCopy.szValues != null )
		{
			this.szValues = objectToCopy.szValues;
		}
		if(objectToCopy.values != null ) {
		// The list is created before the loop so that incoming entries can be appended to it.
		if(this.values == null ) {
			this.values = new ArrayList<LXRsbusFeature.LXValuesWrapper>();
		}
		for (LXRsbusFeature.LXValuesWrapper obj1 : objectToCopy.values )
			{
			if(this.values != null ) {
				// True means "append obj1"; a match or a missing id clears it.
				boolean idFound = true;
				// When this list is empty the loop body never runs, so obj1 is appended even if it
				// or its id is null. Example: this ids [1,2] and incoming [2,3] give [1,2,3], with
				// entry 2 merged field by field and entry 3 appended as the same object that
				// objectToCopy holds.
				for (LXRsbusFeature.LXValuesWrapper obj2 : this.values )
					{
				// An entry here with a null id never matches; the scan moves on to the next entry.
				if(obj2 != null && (obj2.id) != null && obj1 != null && (obj2.id).equals( obj1.id ) )
					{
						obj2.initWithObject(obj1);
						idFound = false;
						break;
					}
				else if(!(obj1 != null && obj1.getId() != null))
					{
						// entries without an id are neither merged nor appended
						idFound = false;
						break;
					}
					}
				if(idFound) {
					this.values.add(obj1);
				}
				}
			}
			}
		if(objectToCopy.fid != null )
		{
			this.fid = objectToCopy.fid;
		}
		if(objectToCopy.unit != null )
		{
			this.unit = objectToCopy.unit;
		}
		
		
		return;
	}
          

	public boolean isSubset(LXRsbusFeature otherEquals) {
		// Returns true only if every property set on this object has the same value in otherEquals; properties that are null here are ignored
		boolean is_equal = true;
		
		boolean namesAreEqual = true;
		// Example: this.name "a" with other.name null gives false; this.name null gives true
		// whatever the other name is.
		if(otherEquals.name != null && this.name != null) {
			namesAreEqual = ((otherEquals.name) .equals( this.name));
			}
		else if ( this.name != null) {
		    namesAreEqual = false;
		}
		is_equal = namesAreEqual;

		boolean formatsAreEqual = true;
		if(otherEquals.format != null && this.format != null) {
			formatsAreEqual = ((otherEquals.format) .equals( this.format));
			}
		else if ( this.format != null) {
		    formatsAreEqual = false;
		}
		is_equal = is_equal && formatsAreEqual;

		boolean szValuesAreEqual = true;
		if(otherEquals.szValues != null && this.szValues != null) {
			szValuesAreEqual = ((otherEquals.szValues) .equals( this.szValues));
			}
		else if ( this.szValues != null) {
		    szValuesAreEqual = false;
		}
		is_equal = is_equal && szValuesAreEqual;

		boolean valuesAreEqual = true;
		if(otherEquals.values != null && this.values != null) {
			// Entries are compared by id and value, not isSubset, and their order must match too.
			valuesAreEqual = valuesListsEqual(otherEquals.values, this.values);
			}
		else if ( this.values != null) {
		    valuesAreEqual = false;
		}
		is_equal = is_equal && valuesAreEqual;

		boolean fidAreEqual = true;
		if(otherEquals.fid != null && this.fid != null) {
			fidAreEqual = ((otherEquals.fid) .equals( this.fid));
			}
		else if ( this.fid != null) {
		    fidAreEqual = false;
		}
		is_equal = is_equal && fidAreEqual;

		boolean unitAreEqual = true;
		if(otherEquals.unit != null && this.unit != null) {
			unitAreEqual = ((otherEquals.unit) .equals( this.unit));
			}
		else if ( this.unit != null) {
		    unitAreEqual = false;
		}
		is_equal = is_equal && unitAreEqual;

		return is_equal;
	}
	
	/**
	 * Compares the lists position by position, so [{1,"a"},{2,"b"}] and [{2,"b"},{1,"a"}] are
	 * unequal even though they hold the same entries.
	 */
	private static boolean valuesListsEqual(ArrayList<LXRsbusFeature.LXValuesWrapper> a, ArrayList<LXRsbusFeature.LXValuesWrapper> b) {
		if (a.size() != b.size()) {
			return false;
		}
		for (int i = 0; i < a.size(); i++) {
			LXRsbusFeature.LXValuesWrapper x = a.get(i);
			LXRsbusFeature.LXValuesWrapper y = b.get(i);
			// Covers two null entries at the same position as well as the same object.
			if (x == y) {
				continue;
			}
			if (x == null || y == null || !sameField(x.id, y.id) || !sameField(x.value, y.value)) {
				return false;
			}
		}
		return true;
	}

	private static boolean sameField(Object a, Object b) {
		// Null-safe equals: two nulls match, and null never matches a non-null value.
		return a == null ? b == null : a.equals(b);
	}
	
	public void setFid(Integer fid) {
		this.fid = fid;
	}
	
	public void setFormat(LXRsbusFeature.LXFormat format) {
		this.format = format;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setSzValues(Integer szValues) {
		this.szValues = szValues;
	}
	
	public void setUnit(String unit) {
		this.unit = unit;
	}
	
	public void setValues(ArrayList<LXRsbusFeature.LXValuesWrapper> values) {
		this.values = values;
	}
	
	public JsonObject toJson() {
 		JsonObject returnValue = new JsonObject();
		
		if(this.name != null)
		{
 			returnValue.addProperty("name",this.name);
		}
		if(this.format != null)
		{
 			// Writes the enum's text form, which LXFormat.fromString maps back to the same
 			// constant.
 			returnValue.addProperty("format",this.format.toString());
		}
		if(this.szValues != null)
		{
 			returnValue.addProperty("szValues",this.szValues);
		}
		if(this.values != null)
		{
 			JsonArray ja0 = new JsonArray();
	       	for(LXRsbusFeature.LXValuesWrapper obj0 : this.values) {
	       		// Every element must be non-null; a null entry throws NullPointerException, which
	       		// toJson does not catch.
	       		ja0.add(obj0.toJson());
	       	}
		       		
 			returnValue.add("values",ja0);
		}
		if(this.fid != null)
		{
 			returnValue.addProperty("fid",this.fid);
		}
		if(this.unit != null)
		{
 			returnValue.addProperty("unit",this.unit);
		}
		return returnValue;
	}
	
	public String toJsonStr() {
		JsonObject returnValue = new JsonObject();
		
 		JsonObject jo0 = this.toJson();
		// Uses the "feature" key that fromJson unwraps, so the string can be parsed back into an
		// equal object.
		returnValue.add("feature", jo0);
			
		return returnValue.toString();
	}
	

	/**
	 * One id/value pair in a feature's values list; LXRsbusFeature.initWithObject merges these by
	 * id.
	 */
	public static class LXValuesWrapper {
		protected Integer id;
		protected String value;

		public LXValuesWrapper() {
		}

		public LXValuesWrapper(JsonObject json) {
			// Populate current object with data from JSON object specified
			fromJson(json);
		}


		public void fromJson(JsonObject json) {
			try  {

				JsonObject jo = json;
				boolean check = false;

				check = (jo.has("id"));
				if(check)
				{
					JsonElement subtree = jo.get("id");
					if(subtree.isJsonPrimitive())
					{
						// If id is not numeric, the exception is caught below and value is not
						// read.
						this.id = subtree.getAsJsonPrimitive().getAsInt();
					}
				}			
				check = (jo.has("value"));
				if(check)
				{
					JsonElement subtree = jo.get("value");
					if(subtree.isJsonPrimitive())
					{
						this.value = subtree.getAsJsonPrimitive().getAsString();
					}
				}
			}
			catch (Exception e)
			{
			    System.out.println("LXValuesWrapper: exception in JSON parsing" + e);
			}
			return;
		}

		public Integer getId() {
			return this.id;
		}

		public String getValue() {
			return this.value;
		}

		public void initWithObject(LXValuesWrapper objectToCopy) {
			// Copy every non-null property of objectToCopy onto this object
			if(objectToCopy.id != null )
			{
				this.id = objectToCopy.id;
			}
			if(objectToCopy.value != null )
			{
				// Only non-null fields are copied, so a null value in objectToCopy leaves the
				// current value unchanged.
				this.value = objectToCopy.value;
			}


			return;
		}


		public boolean isSubset(LXValuesWrapper otherEquals) {
			// Returns true only if every property set on this object has the same value in otherEquals; properties that are null here are ignored
			boolean is_equal = true;

			boolean idAreEqual = true;
			if(otherEquals.id != null && this.id != null) {
				idAreEqual = ((otherEquals.id) .equals( this.id));
				}
			else if ( this.id != null) {
			    idAreEqual = false;
			}
			is_equal = idAreEqual;

			boolean valueAreEqual = true;
			if(otherEquals.value != null && this.value != null) {
				valueAreEqual = ((otherEquals.value) .equals( this.value));
				}
			else if ( this.value != null) {
			    valueAreEqual = false;
			}
			is_equal = is_equal && valueAreEqual;

			return is_equal;
		}

		public void setId(Integer id) {
			this.id = id;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public JsonObject toJson() {
	 		JsonObject returnValue = new JsonObject();

			if(this.id != null)
			{
	 			returnValue.addProperty("id",this.id);
			}
			if(this.value != null)
			{
	 			returnValue.addProperty("value",this.value);
			}
			return returnValue;
		}

		public String toJsonStr() {
			JsonObject returnValue = new JsonObject();

	 		JsonObject jo0 = this.toJson();
			// The key here is "values", but fromJson reads id and value from the top level, so
			// this output must be unwrapped before it is parsed back.
			returnValue.add("values", jo0);

			return returnValue.toString();
		}

	}

	/**
	 * Maps each data format to the text used for it in JSON; toString returns that text.
	 */
	public enum LXFormat {
		FORMATENUM("enum"),
		FORMATBOOL8("bool8"),
		FORMATBOOL16("bool16"),
		FORMATUINT4("uint4"),
		FORMATUINT8("uint8"),
		FORMATINT8("int8"),
		FORMATUINT16("uint16"),
		FORMATINT16("int16"),
		FORMATUINT32("uint32"),
		FORMATINT32("int32"),
		FORMATNTS("nts"),
		FORMAT16Q4("16q4"),
		FORMAT16Q8("16q8"),
		FORMATU16Q4("u16q4"),
		FORMATU16Q8("u16q8"),
		FORMAT32Q4("32q4"),
		FORMAT32Q8("32q8"),
		FORMAT32Q16("32q16"),
		FORMATU32Q4("u32q4"),
		FORMATU32Q8("u32q8"),
		FORMATU32Q16("u32q16"),
		FORMAT0P5("0p5"),
		FORMAT0_5("0_5"),
		FORMATTIME("time"),
		FORMATDATE("date"),
		FORMATTZONE("tzone"),
		FORMATTSTAMP("tstamp"),
		FORMATARRAY("array"),
		FORMATSTR_ARRAY("str_array"),
		FORMATLANGUAGE("language"),
		FORMAT6BCHAR("6bchar"),
		FORMAT12H_TS("12h_ts"),
		FORMATTID("tid"),
		FORMATBOOL("bool"),
		FORMATUINT2("uint2"),
		FORMATUINT3("uint3"),
		FORMATPWD("pwd"),
		FORMATERROR("error");

	    protected String strValue;

	    LXFormat(String s) {
	    	this.strValue = s;

	    }

	    /**
	     * Scans every constant for an exact, case-sensitive match: "uint8" gives FORMATUINT8,
	     * while "UINT8", an unknown string or null gives null.
	     */
	    public static LXFormat fromString(String s) {
	    	if (s != null) {
	    		LXFormat[] objects = values();
	            for (LXFormat lxObj : objects) {
					if (s.equals(lxObj.strValue)) {
						return lxObj;
					}
				}
	    	}

	    	return null;
	    }

	    /**
	     * Null-safe form of toString: a null argument returns null instead of throwing.
	     */
	    public static String getString(LXFormat comType) {
	    	String comTypeStr = null;

	    	if (comType != null) {
	    		comTypeStr = comType.strValue;
	    	}

	    	return comTypeStr;
	    }

	    @Override
	    public String toString() {
	    	return this.strValue;
	    }
	}
}
