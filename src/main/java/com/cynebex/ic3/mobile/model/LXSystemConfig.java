/*
 * Holds a system's configuration as nullable fields, where null means the value was not supplied:
 * name, language, temperature unit, humidification and dehumidification modes, circulate time, two
 * overcooling values, group id, two flags and a nested LXSystemOptions. fromJson reads these from
 * a JSON object, which may be wrapped under "config". toJson writes back only the non-null fields,
 * and toJsonStr adds the wrapper. initWithObject merges the non-null fields of another instance,
 * and isSubset tests that every field set here matches the other instance. Both delegate to the
 * same-named LXSystemOptions methods for the nested options. Four nested enums map each mode or
 * unit to the text used in JSON.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class LXSystemConfig{
	
	/**
	 * Each of the four enums follows the same pattern. A constant carries its case-sensitive JSON
	 * text, and toString returns it. fromString searches the constants with equals and returns
	 * null for unknown or null text. getString is a null-tolerant toString.
	 */
	public enum LXLanguage{	
		LANGUAGEENGLISH("english"),
		LANGUAGEFRENCH("french"),
		LANGUAGESPANISH("spanish"),
		LANGUAGEERROR("error");
	
	    protected String strValue;
	    
	    private LXLanguage(String val){
	    	this.strValue = val;
	    }
	    
	    @Override
	    public String toString(){
	    	return this.strValue;
	    }
	    
	    /**
	     * For example, "french" gives LANGUAGEFRENCH, but "French" gives null; only the text
	     * "error" yields LANGUAGEERROR.
	     */
	    static public LXLanguage fromString(String value){
	    	if(value != null){
		    	for(LXLanguage currentEnum : LXLanguage.values()){
		    		if (value.equals(currentEnum.strValue))
		    			return currentEnum;
		    	}
	    	}
	    	return null;
	    }
	    
	    static public String getString(LXLanguage language){
	    	return (language != null)?language.strValue:null;
	    }
	}
	
	public enum LXTemperatureUnit{	
		TEMPERATUREUNITC("C"),
		TEMPERATUREUNITF("F"),
		TEMPERATUREUNITERROR("error");
	
	    protected String strValue;
	    
	    private LXTemperatureUnit(String val){
	    	this.strValue = val;
	    }
	    
	    @Override
	    public String toString(){
	    	return this.strValue;
	    }
	    
	    /**
	     * Units are single upper-case letters, so "c" or "celsius" yield null.
	     */
	    static public LXTemperatureUnit fromString(String value){
	    	if(value != null){
		    	for(LXTemperatureUnit currentEnum : LXTemperatureUnit.values()){
		    		if (value.equals(currentEnum.strValue))
		    			return currentEnum;
		    	}
	    	}
	    	return null;
	    }
	    
	    static public String getString(LXTemperatureUnit temperatureUnit){
	    	return (temperatureUnit != null)?temperatureUnit.strValue:null;
	    }
	}
	
	public enum LXHumidificationMode{	
		HUMIDIFICATIONMODEBASIC("basic"),
		HUMIDIFICATIONMODEPRECISION("precision"),
		HUMIDIFICATIONMODEDEWPOINT("dewpoint"),
		/**
		 * The JSON text here is mixed-case ("precisionDewpoint") and must match exactly.
		 */
		HUMIDIFICATIONMODEPRECISIONDEWPOINT("precisionDewpoint"),
		HUMIDIFICATIONMODEERROR("error");
	
	    protected String strValue;
	    
	    private LXHumidificationMode(String val){
	    	this.strValue = val;
	    }
	    
	    @Override
	    public String toString(){
	    	return this.strValue;
	    }
	    
	    static public LXHumidificationMode fromString(String value){
	    	if(value != null){
		    	for(LXHumidificationMode currentEnum : LXHumidificationMode.values()){
		    		if (value.equals(currentEnum.strValue))
		    			return currentEnum;
		    	}
	    	}
	    	return null;
	    }
	    
	    static public String getString(LXHumidificationMode humidificationMode){
	    	return (humidificationMode != null)?humidificationMode.strValue:null;
	    }
	}
	
	public enum LXDehumidificationMode{	
		DEHUMIDIFICATIONMODEAUTO("auto"),
		DEHUMIDIFICATIONMODELOW("low"),
		DEHUMIDIFICATIONMODEMEDIUM("medium"),
		DEHUMIDIFICATIONMODEHIGH("high"),
		DEHUMIDIFICATIONMODEERROR("error");
	
	    protected String strValue;
	    
	    private LXDehumidificationMode(String val){
	    	this.strValue = val;
	    }
	    
	    @Override
	    public String toString(){
	    	return this.strValue;
	    }
	    
	    static public LXDehumidificationMode fromString(String value){
	    	if(value != null){
		    	for(LXDehumidificationMode currentEnum : LXDehumidificationMode.values()){
		    		if (value.equals(currentEnum.strValue))
		    			return currentEnum;
		    	}
	    	}
	    	return null;
	    }
	    
	    static public String getString(LXDehumidificationMode dehumidificationMode){
	    	return (dehumidificationMode != null)?dehumidificationMode.strValue:null;
	    }
	}
	
	/**
	 * Every field is nullable, and null means the value was not supplied. The merge, subset and
	 * serialisation methods all skip null fields.
	 */
	protected String name;
	protected LXLanguage language;
	protected Boolean centralMode;
	protected LXTemperatureUnit temperatureUnit;
	protected Double circulateTime;
	protected LXHumidificationMode humidificationMode;
	protected Double enhancedDehumidificationOvercoolingC;
	protected Double enhancedDehumidificationOvercoolingF;
	protected Integer lccGroupId;
	protected Boolean allergenDefender;
	protected LXSystemOptions options;
	protected LXDehumidificationMode dehumidificationMode;
	
	public LXSystemConfig(){
		
	}
	
	public LXSystemConfig(JsonObject jConfig){
		fromJson(jConfig);
	}
	
	/**
	 * Merges the keys present in the JSON over the current fields: a missing key, or one of the
	 * wrong JSON kind, leaves its field as it was. All keys are read in order inside one try
	 * block. An exception, for example getAsDouble on text like "abc" for circulateTime, is
	 * printed and ends parsing, with earlier fields updated and later ones not.
	 */
	public void fromJson(JsonObject jConfig){
		try{
			// Accepts both {"config": {...}} as written by toJsonStr and the bare inner object.
			if(jConfig.has("config") && jConfig.get("config").isJsonObject())
				jConfig = jConfig.getAsJsonObject("config");
			
			if(jConfig.has("name")){
				JsonElement jName = jConfig.get("name");
				if(jName.isJsonPrimitive()){
					JsonPrimitive jsonPrim = jName.getAsJsonPrimitive();
					name = jsonPrim.getAsString();
				}
			}
			// The enum keys behave differently from the others: unrecognised text makes fromString
			// return null, which clears any value held before.
			if(jConfig.has("language") && jConfig.get("language").isJsonPrimitive()){
				language = LXLanguage.fromString(jConfig.get("language").getAsString());
			}
			if(jConfig.has("centralMode")){
				JsonElement jCentral = jConfig.get("centralMode");
				if(jCentral.isJsonPrimitive()){
					JsonPrimitive jsonPrim = jCentral.getAsJsonPrimitive();
					centralMode = jsonPrim.getAsBoolean();
				}
			}
			if(jConfig.has("temperatureUnit") && jConfig.get("temperatureUnit").isJsonPrimitive()){
				temperatureUnit = LXTemperatureUnit.fromString(jConfig.get("temperatureUnit").getAsString());
			}
			if(jConfig.has("circulateTime")){
				JsonElement jCirc = jConfig.get("circulateTime");
				if(jCirc.isJsonPrimitive()){
					JsonPrimitive jsonPrim = jCirc.getAsJsonPrimitive();
					// Numeric values are held as Double and compared in isSubset with
					// Double.equals, which is exact: 5.0 matches 5.0 but not 5.0000001.
					circulateTime = jsonPrim.getAsDouble();
				}
			}
			if(jConfig.has("humidificationMode") && jConfig.get("humidificationMode").isJsonPrimitive()){
				humidificationMode = LXHumidificationMode.fromString(jConfig.get("humidificationMode").getAsString());
			}
			if(jConfig.has("enhancedDehumidificationOvercoolingC")){
				JsonElement jC = jConfig.get("enhancedDehumidificationOvercoolingC");
				if(jC.isJsonPrimitive()){
					JsonPrimitive jsonPrim = jC.getAsJsonPrimitive();
					enhancedDehumidificationOvercoolingC = jsonPrim.getAsDouble();
				}
			}
			if(jConfig.has("enhancedDehumidificationOvercoolingF")){
				JsonElement jF = jConfig.get("enhancedDehumidificationOvercoolingF");
				if(jF.isJsonPrimitive()){
					JsonPrimitive jsonPrim = jF.getAsJsonPrimitive();
					enhancedDehumidificationOvercoolingF = jsonPrim.getAsDouble();
				}
			}
			if(jConfig.has("lccGroupId")){
				JsonElement jGroupId = jConfig.get("lccGroupId");
				if(jGroupId.isJsonPrimitive()){
					JsonPrimitive jsonPrim = jGroupId.getAsJsonPrimitive();
					lccGroupId = jsonPrim.getAsInt();
				}
			}
			if(jConfig.has("allergenDefender")){
				JsonElement jAllergen = jConfig.get("allergenDefender");
				if(jAllergen.isJsonPrimitive()){
					JsonPrimitive jsonPrim = jAllergen.getAsJsonPrimitive();
					allergenDefender = jsonPrim.getAsBoolean();
				}
			}
			// The nested object is parsed by LXSystemOptions into a fresh instance that replaces
			// any options held before. Unlike in initWithObject, existing options are not merged
			// key by key here.
			if(jConfig.has("options") && jConfig.get("options").isJsonObject()){
				JsonObject jSysOptions = jConfig.getAsJsonObject("options");
				options = new LXSystemOptions(jSysOptions);
			}
			if(jConfig.has("dehumidificationMode") && jConfig.get("dehumidificationMode").isJsonPrimitive()){
				dehumidificationMode = LXDehumidificationMode.fromString(jConfig.get("dehumidificationMode").getAsString());
			}
		}catch(Exception ex){
			System.out.println("systemConfig: exception in JSON parsing" + ex);
		}
	}
	
	public Boolean getAllergenDefender() {
		return allergenDefender;
	}
	public Boolean getCentralMode() {
		return centralMode;
	}
	public Double getCirculateTime() {
		return circulateTime;
	}
	public LXDehumidificationMode getDehumidificationMode() {
		return dehumidificationMode;
	}
	public Double getEnhancedDehumidificationOvercoolingC() {
		return enhancedDehumidificationOvercoolingC;
	}
	public Double getEnhancedDehumidificationOvercoolingF() {
		return enhancedDehumidificationOvercoolingF;
	}
	public LXHumidificationMode getHumidificationMode() {
		return humidificationMode;
	}
	public LXLanguage getLanguage() {
		return language;
	}
	public Integer getLccGroupId() {
		return lccGroupId;
	}
	public String getName() {
		return name;
	}
	public LXSystemOptions getOptions() {
		return options;
	}
	public LXTemperatureUnit getTemperatureUnit() {
		return temperatureUnit;
	}
	
	/**
	 * Copies only the argument's non-null fields, so a partial update cannot reset a field to
	 * null. The argument must not be null.
	 */
	public void initWithObject(LXSystemConfig systemConfig){
		if(systemConfig.name != null)
			this.name = systemConfig.name;
		if(systemConfig.language != null)
			this.language = systemConfig.language;
		if(systemConfig.centralMode != null)
			this.centralMode = systemConfig.centralMode;
		if(systemConfig.temperatureUnit != null)
			this.temperatureUnit = systemConfig.temperatureUnit;
		if(systemConfig.circulateTime != null)
			this.circulateTime = systemConfig.circulateTime;
		if(systemConfig.humidificationMode != null)
			this.humidificationMode = systemConfig.humidificationMode;
		if(systemConfig.enhancedDehumidificationOvercoolingC != null)
			this.enhancedDehumidificationOvercoolingC = systemConfig.enhancedDehumidificationOvercoolingC;
		if(systemConfig.enhancedDehumidificationOvercoolingF != null)
			this.enhancedDehumidificationOvercoolingF = systemConfig.enhancedDehumidificationOvercoolingF;
		if(systemConfig.lccGroupId != null)
			this.lccGroupId = systemConfig.lccGroupId;
		if(systemConfig.allergenDefender != null)
			this.allergenDefender = systemConfig.allergenDefender;
		// When both sides have options, they are merged rather than replaced, so nested values
		// this object holds survive an update that omits them. When this object has none, it takes
		// the argument's options instance itself. Both configs then share that object, and a later
		// change made through one is seen by the other.
		if(systemConfig.options != null){
			if(this.options == null)
				this.options = systemConfig.options;
			else
				this.options.initWithObject(systemConfig.options);
		}
		if(systemConfig.dehumidificationMode != null)
			this.dehumidificationMode = systemConfig.dehumidificationMode;
	}
	
	/**
	 * True when every field set on this object is also set on the argument with an equal value.
	 * Fields null here are ignored, and extra fields on the argument don't matter. For example,
	 * {name="Home"} is a subset of {name="Home", lccGroupId=1}, but {lccGroupId=1} is not a subset
	 * of {name="Home"}. Each later block runs only while isSubset is still true, so the first
	 * mismatch decides the result.
	 */
	public boolean isSubset(LXSystemConfig aSystemConfig){
		boolean isSubset = true;
		if(aSystemConfig.name != null && name != null)
			isSubset = aSystemConfig.name.equals(name);
		else if(name != null)
			isSubset = false;
		
		if(isSubset){
			if(aSystemConfig.language != null && language != null)
				isSubset = aSystemConfig.language.equals(language);
			else if(language != null)
				isSubset = false;
		}
		if(isSubset){
			if(aSystemConfig.centralMode != null && centralMode != null)
				isSubset = aSystemConfig.centralMode.equals(centralMode);
			else if(centralMode != null)
				isSubset = false;
		}
		if(isSubset){		
			if(aSystemConfig.temperatureUnit != null && temperatureUnit != null)
				isSubset = aSystemConfig.temperatureUnit.equals(temperatureUnit);
			else if(temperatureUnit != null)
				isSubset = false;
		}
		if(isSubset){
			if(aSystemConfig.circulateTime != null && circulateTime != null)
				isSubset = aSystemConfig.circulateTime.equals(circulateTime);
			else if(circulateTime != null)
				isSubset = false;
		}
		if(isSubset){
			if(aSystemConfig.humidificationMode != null && humidificationMode != null)
				isSubset = aSystemConfig.humidificationMode.equals(humidificationMode);
			else if(humidificationMode != null)
				isSubset = false;
		}
		if(isSubset){
			if(aSystemConfig.enhancedDehumidificationOvercoolingC != null && enhancedDehumidificationOvercoolingC != null)
				isSubset = aSystemConfig.enhancedDehumidificationOvercoolingC.equals(enhancedDehumidificationOvercoolingC);
			else if(enhancedDehumidificationOvercoolingC != null)
				isSubset = false;
		}
		if(isSubset){
			if(aSystemConfig.enhancedDehumidificationOvercoolingF != null && enhancedDehumidificationOvercoolingF != null)
				isSubset = aSystemConfig.enhancedDehumidificationOvercoolingF.equals(enhancedDehumidificationOvercoolingF);
			else if(enhancedDehumidificationOvercoolingF != null)
				isSubset = false;
		}
		if(isSubset){
			if(aSystemConfig.lccGroupId != null && lccGroupId != null)
				isSubset = aSystemConfig.lccGroupId.equals(lccGroupId);
			else if(lccGroupId != null)
				isSubset = false;
		}
		if(isSubset){
			if(aSystemConfig.allergenDefender != null && allergenDefender != null)
				isSubset = aSystemConfig.allergenDefender.equals(allergenDefender);
			else if(allergenDefender != null)
				isSubset = false;
		}
		if(isSubset){
			// The nested check keeps the same direction, asking whether this object's options are
			// a subset of the argument's. It uses LXSystemOptions.isSubset rather than equals.
			if(aSystemConfig.options != null && options != null)
				isSubset = options.isSubset(aSystemConfig.options);
			else if(options != null)
				isSubset = false;
		}
		if(isSubset){
			if(aSystemConfig.dehumidificationMode != null && dehumidificationMode != null)
				isSubset = aSystemConfig.dehumidificationMode.equals(dehumidificationMode);
			else if(dehumidificationMode != null)
				isSubset = false;
		}
		return isSubset;
	}
	
	public void setAllergenDefender(Boolean allergenDefender) {
		this.allergenDefender = allergenDefender;
	}
	public void setCentralMode(Boolean centralMode) {
		this.centralMode = centralMode;
	}
	public void setCirculateTime(Double circulateTime) {
		this.circulateTime = circulateTime;
	}
	public void setDehumidificationMode(LXDehumidificationMode dehumidificationMode) {
		this.dehumidificationMode = dehumidificationMode;
	}
	public void setEnhancedDehumidificationOvercoolingC(
			Double enhancedDehumidificationOvercoolingC) {
		this.enhancedDehumidificationOvercoolingC = enhancedDehumidificationOvercoolingC;
	}
	public void setEnhancedDehumidificationOvercoolingF(
			Double enhancedDehumidificationOvercoolingF) {
		this.enhancedDehumidificationOvercoolingF = enhancedDehumidificationOvercoolingF;
	}
	public void setHumidificationMode(LXHumidificationMode humidificationMode) {
		this.humidificationMode = humidificationMode;
	}
	public void setLanguage(LXLanguage language) {
		this.language = language;
	}
	public void setLccGroupId(Integer lccGroupId) {
		this.lccGroupId = lccGroupId;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOptions(LXSystemOptions options) {
		this.options = options;
	}
	public void setTemperatureUnit(LXTemperatureUnit temperatureUnit) {
		this.temperatureUnit = temperatureUnit;
	}
	
	/**
	 * Writes only non-null fields: enums as their JSON text (for example temperatureUnit as "F")
	 * and options as the nested object from LXSystemOptions.toJson, so fromJson can read the
	 * result back.
	 */
	public JsonObject toJson(){
		JsonObject jsonSystemConfig = new JsonObject();
		
		if(this.name != null)
			jsonSystemConfig.addProperty("name", name);
		if(this.language != null)
			jsonSystemConfig.addProperty("language", language.toString());
		if(this.centralMode != null)
			jsonSystemConfig.addProperty("centralMode", centralMode);
		if(this.temperatureUnit != null)
			jsonSystemConfig.addProperty("temperatureUnit", temperatureUnit.toString());
		if(this.circulateTime != null)
			jsonSystemConfig.addProperty("circulateTime", circulateTime);
		if(this.humidificationMode != null)
			jsonSystemConfig.addProperty("humidificationMode", humidificationMode.toString());
		if(this.enhancedDehumidificationOvercoolingC != null)
			jsonSystemConfig.addProperty("enhancedDehumidificationOvercoolingC", enhancedDehumidificationOvercoolingC);
		if(this.enhancedDehumidificationOvercoolingF != null)
			jsonSystemConfig.addProperty("enhancedDehumidificationOvercoolingF", enhancedDehumidificationOvercoolingF);
		if(this.lccGroupId != null)
			jsonSystemConfig.addProperty("lccGroupId", lccGroupId);
		if(this.allergenDefender != null)
			jsonSystemConfig.addProperty("allergenDefender", allergenDefender);
		if(this.options != null)
			jsonSystemConfig.add("options", options.toJson());
		if(this.dehumidificationMode != null)
			jsonSystemConfig.addProperty("dehumidificationMode", dehumidificationMode.toString());
		return jsonSystemConfig;
	}
	
	/**
	 * Wraps the object under a "config" key, the form that fromJson unwraps first.
	 */
	public String toJsonStr(){
		JsonObject jObject = new JsonObject();
		jObject.add("config", this.toJson());
		return jObject.toString();
	}
	
	
}
