/*
 * Holds a system clock's settings (two RTC time strings, time zone, 12/24-hour format, DST flag
 * and two offsets) as nullable fields, where null means the value was not supplied. fromJson fills
 * the fields from a JSON object, which may be wrapped under "clock". toJson writes back only the
 * non-null fields, and toJsonStr adds the same wrapper so that fromJson can read its output.
 * initWithObject merges the non-null fields of another instance, and isSubset checks that every
 * field set here matches the other instance.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class LXSystemClock{
	
	/**
	 * Each constant carries the exact, case-sensitive text used for the "format" key, and toString
	 * returns that text so toJson writes it unchanged.
	 */
	public enum LXFormat{
		FORMAT12HOUR("12hour"),
		FORMAT24HOUR("24hour"),
		FORMATERROR("error");
		
	    protected String strValue;
	    
	    private LXFormat(String val){
	    	this.strValue = val;
	    }
	    
	    @Override
	    public String toString(){
	    	return this.strValue;
	    }
	    
	    /**
	     * Searches the constants with equals. "24hour" gives FORMAT24HOUR, while "24Hour", an
	     * unlisted string or null give null rather than FORMATERROR; only the text "error" yields
	     * FORMATERROR.
	     */
	    static public LXFormat fromString(String value){
	    	if(value != null){
		    	for(LXFormat currentEnum : LXFormat.values()){
		    		if (value.equals(currentEnum.strValue))
		    			return currentEnum;
		    	}
	    	}
	    	return null;
	    }
	    
	    static public String getString(LXFormat format){
	    	return (format != null)?format.strValue:null;
	    }
	}
	
	/**
	 * Every field is a nullable reference, and null means "not supplied". fromJson,
	 * initWithObject, isSubset and toJson all rely on this to skip absent values.
	 */
	protected String setRtcTime;
	protected String tz;
	protected LXFormat format;
	protected String localSetRtcTime;
	protected Boolean enableDst;
	protected Integer dstOffset;
	protected Integer offset;
	
	public LXSystemClock(){
		
	}
	
	public LXSystemClock(JsonObject jClock){
		fromJson(jClock);
	}
	
	/**
	 * Updates this object in place: a key that is missing or not a JSON primitive leaves its field
	 * untouched, so new values merge over old ones. All keys are read in a fixed order inside one
	 * try block. A failure, such as getAsInt on text like "abc", is printed and stops parsing,
	 * leaving earlier fields updated and later ones unchanged.
	 */
	public void fromJson(JsonObject jClock){
		try{
			// Accepts both the wrapped form {"clock": {...}} written by toJsonStr and the bare
			// inner object.
			if(jClock.has("clock") && jClock.get("clock").isJsonObject())
				jClock = jClock.getAsJsonObject("clock");
			
			if(jClock.has("setRtcTime")){
				JsonElement jSetRtcTime = jClock.get("setRtcTime");
				if(jSetRtcTime.isJsonPrimitive()){
					JsonPrimitive jsonPrim = jSetRtcTime.getAsJsonPrimitive();
					setRtcTime = jsonPrim.getAsString();
				}
			}
			if(jClock.has("tz")){
				JsonElement jTz = jClock.get("tz");
				if(jTz.isJsonPrimitive()){
					JsonPrimitive jsonPrim = jTz.getAsJsonPrimitive();
					tz = jsonPrim.getAsString();
				}
			}
			if(jClock.has("format") && jClock.get("format").isJsonPrimitive()){
				// Unlike the other keys, unrecognised format text is not skipped: fromString
				// returns null, which clears any format held before.
				format = LXFormat.fromString(jClock.get("format").getAsString());
			}
			if(jClock.has("localSetRtcTime")){
				JsonElement jLocalTime = jClock.get("localSetRtcTime");
				if(jLocalTime.isJsonPrimitive()){
					JsonPrimitive jsonPrim = jLocalTime.getAsJsonPrimitive();
					localSetRtcTime = jsonPrim.getAsString();
				}
			}
			if(jClock.has("enableDst")){
				JsonElement jDst = jClock.get("enableDst");
				if(jDst.isJsonPrimitive()){
					JsonPrimitive jsonPrim = jDst.getAsJsonPrimitive();
					enableDst = jsonPrim.getAsBoolean();
				}
			}
			if(jClock.has("dstOffset")){
				JsonElement jDstOffset = jClock.get("dstOffset");
				if(jDstOffset.isJsonPrimitive()){
					JsonPrimitive jsonPrim = jDstOffset.getAsJsonPrimitive();
					dstOffset = jsonPrim.getAsInt();
				}
			}
			if(jClock.has("offset")){
				JsonElement jOffset = jClock.get("offset");
				if(jOffset.isJsonPrimitive()){
					JsonPrimitive jsonPrim = jOffset.getAsJsonPrimitive();
					offset = jsonPrim.getAsInt();
				}
			}
		}catch(Exception ex){
			System.out.println("systemClock: exception in JSON parsing" + ex);
		}
	}
	
	public Integer getDstOffset() {
		return dstOffset;
	}
	public Boolean getEnableDst() {
		return enableDst;
	}
	public LXFormat getFormat() {
		return format;
	}
	public String getLocalSetRtcTime() {
		return localSetRtcTime;
	}
	public Integer getOffset() {
		return offset;
	}
	public String getSetRtcTime() {
		return setRtcTime;
	}
	public String getTz() {
		return tz;
	}
	
	/**
	 * Copies only the argument's non-null fields, so a partial update changes just what it carries
	 * and can never reset a field to null. The argument must not be null.
	 */
	public void initWithObject(LXSystemClock systemClock){
		if(systemClock.setRtcTime != null)
			this.setRtcTime = systemClock.setRtcTime;
		if(systemClock.tz != null)
			this.tz = systemClock.tz;
		if(systemClock.format != null)
			this.format = systemClock.format;
		if(systemClock.localSetRtcTime != null)
			this.localSetRtcTime = systemClock.localSetRtcTime;
		if(systemClock.enableDst != null)
			this.enableDst = systemClock.enableDst;
		if(systemClock.dstOffset != null)
			this.dstOffset = systemClock.dstOffset;
		if(systemClock.offset != null)
			this.offset = systemClock.offset;
	}

	/**
	 * True when every field set on this object is also set on the argument with an equal value.
	 * Fields null here are ignored, and extra fields on the argument don't matter. For example,
	 * {tz="EST"} is a subset of {tz="EST", offset=-5}, but {offset=-5} is not a subset of
	 * {tz="EST"}. Each later block runs only while isSubset is still true, so the first mismatch
	 * decides the result.
	 */
	public boolean isSubset(LXSystemClock aSystemClock){
		boolean isSubset = true;
		if(aSystemClock.setRtcTime != null && setRtcTime != null)
			isSubset = aSystemClock.setRtcTime.equals(setRtcTime);
		else if(setRtcTime != null)
			isSubset = false;
		
		if(isSubset){		
			if(aSystemClock.tz != null && tz != null)
				isSubset = aSystemClock.tz.equals(tz);
			else if(tz != null)
				isSubset = false;
		}
		if(isSubset){
			if(aSystemClock.format != null && format != null)
				isSubset = aSystemClock.format.equals(format);
			else if(format != null)
				isSubset = false;
		}
		if(isSubset){
			if(aSystemClock.localSetRtcTime != null && localSetRtcTime != null)
				isSubset = aSystemClock.localSetRtcTime.equals(localSetRtcTime);
			else if(localSetRtcTime != null)
				isSubset = false;
		}
		if(isSubset){
			if(aSystemClock.enableDst != null && enableDst != null)
				isSubset = aSystemClock.enableDst.equals(enableDst);
			else if(enableDst != null)
				isSubset = false;
		}
		if(isSubset){
			// Integer.equals compares numeric values, so any two equal offsets match; == would
			// compare references.
			if(aSystemClock.dstOffset != null && dstOffset != null)
				isSubset = aSystemClock.dstOffset.equals(dstOffset);
			else if(dstOffset != null)
				isSubset = false;
		}
		if(isSubset){
			if(aSystemClock.offset != null && offset != null)
				isSubset = aSystemClock.offset.equals(offset);
			else if(offset != null)
				isSubset = false;
		}
		return isSubset;
	}
	
	public void setDstOffset(Integer dstOffset) {
		this.dstOffset = dstOffset;
	}
	public void setEnableDst(Boolean enableDst) {
		this.enableDst = enableDst;
	}
	public void setFormat(LXFormat format) {
		this.format = format;
	}
	public void setLocalSetRtcTime(String localSetRtcTime) {
		this.localSetRtcTime = localSetRtcTime;
	}
	public void setOffset(Integer offset) {
		this.offset = offset;
	}
	public void setSetRtcTime(String setRtcTime) {
		this.setRtcTime = setRtcTime;
	}
	public void setTz(String tz) {
		this.tz = tz;
	}

	
	/**
	 * Writes only non-null fields, with format written as its text (for example "12hour"), the
	 * form fromJson expects.
	 */
	public JsonObject toJson(){
		JsonObject jsonSystemClock = new JsonObject();
		
		if(this.setRtcTime != null){
			jsonSystemClock.addProperty("setRtcTime", setRtcTime);
		}
		if(this.tz != null)
			jsonSystemClock.addProperty("tz", tz);
		if(this.format != null)
			jsonSystemClock.addProperty("format", format.toString());
		if(this.localSetRtcTime != null)
			jsonSystemClock.addProperty("localSetRtcTime", localSetRtcTime);
		if(this.enableDst != null)
			jsonSystemClock.addProperty("enableDst", enableDst);
		if(this.dstOffset != null)
			jsonSystemClock.addProperty("dstOffset", dstOffset);
		if(this.offset != null)
			jsonSystemClock.addProperty("offset", offset);
		return jsonSystemClock;
	}
	
	/**
	 * Wraps the object under a "clock" key, the form that fromJson unwraps first.
	 */
	public String toJsonStr(){
		JsonObject jObject = new JsonObject();
		jObject.add("clock", this.toJson());
		return jObject.toString();
	}
}
