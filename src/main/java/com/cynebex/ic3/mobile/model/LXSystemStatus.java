/*
 * Holds one system status snapshot that moves between JSON and typed, nullable fields. fromJson
 * reads either the object itself or its nested "status" object, and sets only the fields whose
 * keys are present with a usable value. A null field means "not received", and the other methods
 * depend on that. initWithObject merges another snapshot's non-null fields into this one. isSubset
 * compares two snapshots field by field. toJson writes back only the non-null fields, and
 * toJsonStr wraps that output under "status" so fromJson can read it again. The four nested enums
 * map each constant to the exact string used on the wire, in both directions.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Every field is a boxed type so it can hold null for "unknown". Parsing, merging, comparing and
 * serializing all treat null as absent, so a new field must follow the same convention in all four
 * places.
 */
public class LXSystemStatus {
	/*
	 * enum LXAlert
	 */
	public enum LXAlert {
		ALERTNONE("none"),
		ALERTINFO("info"),
		ALERTWARNING("warning"),
		ALERTMINOR("minor"),
		ALERTMODERATE("moderate"),
		ALERTCRITICAL("critical"),
		ALERTERROR("error");
		
		/**
		 * The wire text that toString returns and toJson writes.
		 */
		protected String strValue;
		
		LXAlert(String strValue) {
			this.strValue = strValue;
		}
		
		/**
		 * Scans values() in declaration order and returns the first constant whose wire text
		 * equals the argument. Null, or text that matches nothing, gives null rather than an
		 * exception.
		 */
		public static LXAlert fromString(String strValue) {
			if (strValue != null) {
				for (LXAlert e : LXAlert.values()) {
					if (strValue.equals(e.strValue)) return e;
				}
			}
			return null;
		}
		
		/**
		 * Null-safe reverse of fromString: a null constant gives null instead of a
		 * NullPointerException.
		 */
		public static String getString(LXAlert e) {
			return e != null ? e.strValue : null;
		}

		/**
		 * Returns the wire text, not the constant name, so toJson writes "info" rather than
		 * "ALERTINFO". fromString depends on this to read the value back.
		 */
		@Override
		public String toString() {
			return strValue;
		}
	}
		
	/*
	 * enum LXOutdoorTemperatureStatus
	 */
	public enum LXOutdoorTemperatureStatus {
		OUTDOORTEMPERATURESTATUSGOOD("good"),
		OUTDOORTEMPERATURESTATUSNOT_EXIST("not_exist"),
		OUTDOORTEMPERATURESTATUSOUT_OF_RANGE("out_of_range"),
		OUTDOORTEMPERATURESTATUSSHORT("short"),
		OUTDOORTEMPERATURESTATUSOPEN("open"),
		OUTDOORTEMPERATURESTATUSERROR("error");
		
		protected String strValue;
		
		LXOutdoorTemperatureStatus(String strValue) {
			this.strValue = strValue;
		}
		
		public static LXOutdoorTemperatureStatus fromString(String strValue) {
			if (strValue != null) {
				for (LXOutdoorTemperatureStatus e : LXOutdoorTemperatureStatus.values()) {
					if (strValue.equals(e.strValue)) return e;
				}
			}
			return null;
		}
		
		public static String getString(LXOutdoorTemperatureStatus e) {
			return e != null ? e.strValue : null;
		}

		@Override
		public String toString() {
			return strValue;
		}
	}
		
	/*
	 * enum LXRsbusMode
	 */
	public enum LXRsbusMode {
		RSBUSMODEUNKNOWN("unknown"),
		RSBUSMODESTARTUP("startup"),
		RSBUSMODECOMMISSIONING("commissioning"),
		RSBUSMODENORMAL("normal"),
		RSBUSMODEINSTALLERTEST("installerTest"),
		RSBUSMODEERROR("error");
		
		protected String strValue;
		
		LXRsbusMode(String strValue) {
			this.strValue = strValue;
		}
		
		/**
		 * Unmatched text returns null, and fromJson then stores that null over any earlier mode.
		 */
		public static LXRsbusMode fromString(String strValue) {
			if (strValue != null) {
				for (LXRsbusMode e : LXRsbusMode.values()) {
					if (strValue.equals(e.strValue)) return e;
				}
			}
			return null;
		}
		
		public static String getString(LXRsbusMode e) {
			return e != null ? e.strValue : null;
		}

		@Override
		public String toString() {
			return strValue;
		}
	}
	
	/*
	 * enum LXZoningMode
	 */
	public enum LXZoningMode {
		ZONINGMODECENTRAL("central"),
		ZONINGMODEZONED("zoned"),
		ZONINGMODEERROR("error");
		
		protected String strValue;
		
		LXZoningMode(String strValue) {
			this.strValue = strValue;
		}
		
		public static LXZoningMode fromString(String strValue) {
			if (strValue != null) {
				for (LXZoningMode e : LXZoningMode.values()) {
					if (strValue.equals(e.strValue)) return e;
				}
			}
			return null;
		}
		
		public static String getString(LXZoningMode e) {
			return e != null ? e.strValue : null;
		}

		@Override
		public String toString() {
			return strValue;
		}
	}
		
	/*
	 * Members
	 */
	protected LXAlert alert;
	protected Boolean configProblem;
	protected Boolean configured;
	protected Integer diagLevel;
	protected Integer diagPoweredHours;
	protected Integer diagRuntime;
	protected Boolean feelsLikeMode;
	protected Boolean incompleteSystem;
	protected Boolean missingDeviceFound;
	protected Integer numberOfZones;
	/**
	 * The two outdoor temperature fields are read, merged and written independently. This class
	 * never converts one into the other.
	 */
	protected Double outdoorTemperature;
	protected Double outdoorTemperatureC;
	protected LXOutdoorTemperatureStatus outdoorTemperatureStatus;
	/**
	 * A nested object that LXPureairStatus parses, merges, compares and serializes itself.
	 */
	protected LXPureairStatus pureAir;
	protected Boolean reminder;
	protected Boolean replaced;
	protected Boolean replacementPart;
	protected LXRsbusMode rsbusMode;
	protected Boolean singleSetpointMode;
	protected Boolean unknownDeviceFound;
	protected Boolean wideSetpointRange;
	protected LXZoningMode zoningMode;
	
	/**
	 * Leaves every field null. Passed to initWithObject, such an instance changes nothing, and its
	 * toJson is an empty object.
	 */
	public LXSystemStatus() {
	}
	
	/**
	 * A null argument makes the first has() call throw inside fromJson. That exception is caught
	 * there, so the instance stays all-null.
	 */
	public LXSystemStatus(JsonObject jsonObj) {
		fromJson(jsonObj);
	}
	
	/**
	 * Fields whose keys are missing keep their current values, so calling this on a populated
	 * instance overlays only what the JSON contains.
	 */
	public void fromJson(JsonObject jsonObj) {
		try {
			// Accepts both the bare form and the wrapped form that toJsonStr produces:
			// {"alert":"info"} and {"status":{"alert":"info"}} both set alert. A "status" value
			// that is not an object leaves the outer object in use.
			JsonObject resObj = jsonObj;
			
			if (resObj.has("status") && resObj.get("status").isJsonObject()) {
				resObj = resObj.getAsJsonObject("status");
			}
			
			if(resObj.has("diagLevel")) {
				JsonElement element = resObj.get("diagLevel");
				// The primitive check skips JSON null, arrays and objects, so those leave the
				// field unchanged. A string primitive passes the check: "3" parses to 3. A
				// non-numeric string such as "abc" throws, which ends parsing at the catch block,
				// and every key handled after that point is skipped.
				if(element.isJsonPrimitive()){
					diagLevel =  element.getAsJsonPrimitive().getAsInt();
				}				
			}
			
			if(resObj.has("diagRuntime")) {
				JsonElement element = resObj.get("diagRuntime");
				if(element.isJsonPrimitive()){
					diagRuntime = element.getAsJsonPrimitive().getAsInt();
				}				
			}
			
			if(resObj.has("configured")) {
				JsonElement element = resObj.get("configured");
				if(element.isJsonPrimitive()){
					// Gson reads a non-boolean primitive by parsing its text, so "true" gives
					// true, while 1 or "yes" gives false.
					configured = element.getAsJsonPrimitive().getAsBoolean();
				}
			}
			
			if(resObj.has("missingDeviceFound")) {
				JsonElement element = resObj.get("missingDeviceFound");
				if(element.isJsonPrimitive()){
					missingDeviceFound = element.getAsJsonPrimitive().getAsBoolean();
				}
			}
			
			if(resObj.has("unknownDeviceFound")) {
				JsonElement element = resObj.get("unknownDeviceFound");
				if(element.isJsonPrimitive()){
					unknownDeviceFound = element.getAsJsonPrimitive().getAsBoolean();
				}
			}
			
			// The element is a primitive but may not be a string. A number such as 2 is read as
			// "2", which matches no mode and stores null.
			if(resObj.has("rsbusMode")) {
				JsonElement element = resObj.get("rsbusMode");
				
				if(element.isJsonPrimitive()){
					rsbusMode = LXRsbusMode.fromString(resObj.get("rsbusMode").getAsString());
				}
			}
			
			if(resObj.has("wideSetpointRange")) {
				JsonElement element = resObj.get("wideSetpointRange");
				if(element.isJsonPrimitive()){
					wideSetpointRange = element.getAsJsonPrimitive().getAsBoolean();
				}
			}
			
			// Text that matches no status stores null, so a known status from an earlier call is
			// overwritten.
			if(resObj.has("outdoorTemperatureStatus")) {
				JsonElement element = resObj.get("outdoorTemperatureStatus");
				
				if(element.isJsonPrimitive()){
					outdoorTemperatureStatus = LXOutdoorTemperatureStatus.fromString(resObj.get("outdoorTemperatureStatus").getAsString());
				}
			}
			
			if(resObj.has("reminder")) {
				JsonElement element = resObj.get("reminder");
				if(element.isJsonPrimitive()){
					reminder = element.getAsJsonPrimitive().getAsBoolean();
				}
				
			}
			
			if(resObj.has("configProblem")) {
				JsonElement element = resObj.get("configProblem");
				if(element.isJsonPrimitive()){
					configProblem = element.getAsJsonPrimitive().getAsBoolean();
				}
			}
			
			if(resObj.has("zoningMode")) {
				JsonElement element = resObj.get("zoningMode");
				if(element.isJsonPrimitive()){
					zoningMode = LXZoningMode.fromString(resObj.get("zoningMode").getAsString());
				}
			}
			
			if(resObj.has("incompleteSystem")) {
				JsonElement element = resObj.get("incompleteSystem");
				if(element.isJsonPrimitive()){
					incompleteSystem = element.getAsJsonPrimitive().getAsBoolean();
				}
			}
			
			if(resObj.has("replacementPart")) {
				JsonElement element = resObj.get("replacementPart");
				if(element.isJsonPrimitive()){
					replacementPart = element.getAsJsonPrimitive().getAsBoolean();
				}
			}
						
			// The same rule applies: an unrecognised alert string replaces the current alert with
			// null.
			if(resObj.has("alert")) {
				JsonElement element = resObj.get("alert");
				if(element.isJsonPrimitive()){
					alert = LXAlert.fromString(resObj.get("alert").getAsString());
				}
			}
			
			if(resObj.has("feelsLikeMode")) {
				JsonElement element = resObj.get("feelsLikeMode");
				if(element.isJsonPrimitive()){
					feelsLikeMode = element.getAsJsonPrimitive().getAsBoolean();
				}
			}
			
			if(resObj.has("numberOfZones")) {
				JsonElement element = resObj.get("numberOfZones");
				if(element.isJsonPrimitive()){
					// A fractional number is truncated by intValue, so 2.7 gives 2.
					numberOfZones = element.getAsJsonPrimitive().getAsInt();
				}
			}

			if(resObj.has("singleSetpointMode")) {
				JsonElement element = resObj.get("singleSetpointMode");
				if(element.isJsonPrimitive()){
					singleSetpointMode = element.getAsJsonPrimitive().getAsBoolean();
				}
			}
		
			if(resObj.has("outdoorTemperature")) {
				JsonElement element = resObj.get("outdoorTemperature");
				if(element.isJsonPrimitive()){
					// Accepts numeric text as well; for example "21.5" gives 21.5.
					outdoorTemperature = element.getAsJsonPrimitive().getAsDouble();
				}
			}

			if(resObj.has("pureAir")) {
				JsonElement element = resObj.get("pureAir");
				// Builds a new LXPureairStatus, which replaces any existing one rather than
				// merging into it, unlike initWithObject.
				if(element.isJsonObject()){
					pureAir = new LXPureairStatus(resObj.getAsJsonObject("pureAir"));
				}
			}

			if(resObj.has("replaced")) {
				JsonElement element = resObj.get("replaced");
				if(element.isJsonPrimitive()){
					replaced = element.getAsJsonPrimitive().getAsBoolean();
				}
			}
			
			if(resObj.has("outdoorTemperatureC")) {
				JsonElement element = resObj.get("outdoorTemperatureC");
				if(element.isJsonPrimitive()){
					outdoorTemperatureC = element.getAsJsonPrimitive().getAsDouble();
				}
			}
			
			if(resObj.has("diagPoweredHours")) {
				JsonElement element = resObj.get("diagPoweredHours");
				if(element.isJsonPrimitive()){
					diagPoweredHours = element.getAsJsonPrimitive().getAsInt();
				}
			}
		} catch (Exception e) {
			// The failure is only printed, and the caller gets no signal. Fields parsed before the
			// failing key keep their new values, so the object can be left partly updated.
			System.out.println("systemStatus: exception in JSON parsing" + e);
		}
	}
	
	/**
	 * Getters return the raw box. Unboxing a null Boolean or Integer, for example in an if
	 * condition, throws a NullPointerException.
	 */
	public LXAlert getAlert() {
		return alert;
	}
	
	public Boolean getConfigProblem() {
		return configProblem;
	}
	
	public Boolean getConfigured() {
		return configured;
	}
	
	public Integer getDiagLevel() {
		return diagLevel;
	}
	
	public Integer getDiagPoweredHours() {
		return diagPoweredHours;
	}
	
	public Integer getDiagRuntime() {
		return diagRuntime;
	}
	
	public Boolean getFeelsLikeMode() {
		return feelsLikeMode;
	}
	
	public Boolean getIncompleteSystem() {
		return incompleteSystem;
	}
	
	public Boolean getMissingDeviceFound() {
		return missingDeviceFound;
	}
	
	public Integer getNumberOfZones() {
		return numberOfZones;
	}
	
	public Double getOutdoorTemperature() {
		return outdoorTemperature;
	}
	
	public Double getOutdoorTemperatureC() {
		return outdoorTemperatureC;
	}
	
	public LXOutdoorTemperatureStatus getOutdoorTemperatureStatus() {
		return outdoorTemperatureStatus;
	}

	public LXPureairStatus getPureAir() {
		return pureAir;
	}
	
	public Boolean getReminder() {
		return reminder;
	}
	
	public Boolean getReplaced() {
		return replaced;
	}
	
	public Boolean getReplacementPart() {
		return replacementPart;
	}
	
	public LXRsbusMode getRsbusMode() {
		return rsbusMode;
	}
	
	public Boolean getSingleSetpointMode() {
		return singleSetpointMode;
	}
	
	public Boolean getUnknownDeviceFound() {
		return unknownDeviceFound;
	}
	
	public Boolean getWideSetpointRange() {
		return wideSetpointRange;
	}
	
	public LXZoningMode getZoningMode() {
		return zoningMode;
	}
	
	/**
	 * Merges field by field, with non-null source values winning. A null in the source never
	 * clears a field here, so resetting to null needs a setter. Example: this has alert=ALERTINFO
	 * and the source has alert=null and numberOfZones=3; after the call, alert stays ALERTINFO and
	 * numberOfZones becomes 3.
	 */
	public void initWithObject(LXSystemStatus objectToClone) {
		if (objectToClone.diagLevel != null) this.diagLevel = objectToClone.diagLevel; 
		if (objectToClone.diagRuntime != null) this.diagRuntime = objectToClone.diagRuntime; 
		if (objectToClone.configured != null) this.configured = objectToClone.configured; 
		if (objectToClone.missingDeviceFound != null) this.missingDeviceFound = objectToClone.missingDeviceFound; 
		if (objectToClone.unknownDeviceFound != null) this.unknownDeviceFound = objectToClone.unknownDeviceFound; 
		if (objectToClone.rsbusMode != null) this.rsbusMode = objectToClone.rsbusMode; 
		if (objectToClone.wideSetpointRange != null) this.wideSetpointRange = objectToClone.wideSetpointRange; 
		if (objectToClone.outdoorTemperatureStatus != null) this.outdoorTemperatureStatus = objectToClone.outdoorTemperatureStatus; 
		if (objectToClone.reminder != null) this.reminder = objectToClone.reminder; 
		if (objectToClone.configProblem != null) this.configProblem = objectToClone.configProblem; 
		if (objectToClone.zoningMode != null) this.zoningMode = objectToClone.zoningMode; 
		if (objectToClone.incompleteSystem != null) this.incompleteSystem = objectToClone.incompleteSystem; 
		if (objectToClone.replacementPart != null) this.replacementPart = objectToClone.replacementPart; 
		if (objectToClone.alert != null) this.alert = objectToClone.alert; 
		if (objectToClone.feelsLikeMode != null) this.feelsLikeMode = objectToClone.feelsLikeMode; 
		if (objectToClone.numberOfZones != null) this.numberOfZones = objectToClone.numberOfZones; 
		if (objectToClone.singleSetpointMode != null) this.singleSetpointMode = objectToClone.singleSetpointMode; 
		if (objectToClone.outdoorTemperature != null) this.outdoorTemperature = objectToClone.outdoorTemperature;
		// If this instance has no pureAir, it takes the source's object by reference, so later
		// merges into it also change the source's object. Otherwise the source is merged into the
		// existing one.
		if(objectToClone.pureAir != null){
			if(this.pureAir == null)
				this.pureAir = objectToClone.pureAir;
			else
				this.pureAir.initWithObject(objectToClone.pureAir);
		}
		if (objectToClone.replaced != null) this.replaced = objectToClone.replaced;
		if (objectToClone.outdoorTemperatureC != null) this.outdoorTemperatureC = objectToClone.outdoorTemperatureC;
		if (objectToClone.diagPoweredHours != null) this.diagPoweredHours = objectToClone.diagPoweredHours;
	}
	
	/**
	 * Returns true when every field set on this instance is also set to an equal value on the
	 * argument. Fields that are null on this instance are ignored. Example: this={alert=info},
	 * arg={alert=info, zones=2} gives true; this={alert=info, zones=2}, arg={alert=info} gives
	 * false, because zones is set here but null on the argument.
	 */
	public boolean isSubset(LXSystemStatus subset) {
		boolean isSubset = true;
		
		// Each later line runs only while isSubset is still true, so the first mismatch decides
		// the result and the remaining fields are skipped.
		if (subset.diagLevel != null && this.diagLevel != null) isSubset = subset.diagLevel.equals(this.diagLevel); else if (this.diagLevel != null) isSubset = false;
		if (isSubset) { if (subset.diagRuntime != null && this.diagRuntime != null) isSubset = subset.diagRuntime.equals(this.diagRuntime); else if (this.diagRuntime != null) isSubset = false; }
		if (isSubset) { if (subset.configured != null && this.configured != null) isSubset = subset.configured.equals(this.configured); else if (this.configured != null) isSubset = false; }
		if (isSubset) { if (subset.missingDeviceFound != null && this.missingDeviceFound != null) isSubset = subset.missingDeviceFound.equals(this.missingDeviceFound); else if (this.missingDeviceFound != null) isSubset = false; }
		if (isSubset) { if (subset.unknownDeviceFound != null && this.unknownDeviceFound != null) isSubset = subset.unknownDeviceFound.equals(this.unknownDeviceFound); else if (this.unknownDeviceFound != null) isSubset = false; }
		if (isSubset) { if (subset.rsbusMode != null && this.rsbusMode != null) isSubset = subset.rsbusMode.equals(this.rsbusMode); else if (this.rsbusMode != null) isSubset = false; }
		if (isSubset) { if (subset.wideSetpointRange != null && this.wideSetpointRange != null) isSubset = subset.wideSetpointRange.equals(this.wideSetpointRange); else if (this.wideSetpointRange != null) isSubset = false; }
		if (isSubset) { if (subset.outdoorTemperatureStatus != null && this.outdoorTemperatureStatus != null) isSubset = subset.outdoorTemperatureStatus.equals(this.outdoorTemperatureStatus); else if (this.outdoorTemperatureStatus != null) isSubset = false; }
		if (isSubset) { if (subset.reminder != null && this.reminder != null) isSubset = subset.reminder.equals(this.reminder); else if (this.reminder != null) isSubset = false; }
		if (isSubset) { if (subset.configProblem != null && this.configProblem != null) isSubset = subset.configProblem.equals(this.configProblem); else if (this.configProblem != null) isSubset = false; }
		if (isSubset) { if (subset.zoningMode != null && this.zoningMode != null) isSubset = subset.zoningMode.equals(this.zoningMode); else if (this.zoningMode != null) isSubset = false; }
		if (isSubset) { if (subset.incompleteSystem != null && this.incompleteSystem != null) isSubset = subset.incompleteSystem.equals(this.incompleteSystem); else if (this.incompleteSystem != null) isSubset = false; }
		if (isSubset) { if (subset.replacementPart != null && this.replacementPart != null) isSubset = subset.replacementPart.equals(this.replacementPart); else if (this.replacementPart != null) isSubset = false; }
		if (isSubset) { if (subset.alert != null && this.alert != null) isSubset = subset.alert.equals(this.alert); else if (this.alert != null) isSubset = false; }
		if (isSubset) { if (subset.feelsLikeMode != null && this.feelsLikeMode != null) isSubset = subset.feelsLikeMode.equals(this.feelsLikeMode); else if (this.feelsLikeMode != null) isSubset = false; }
		if (isSubset) { if (subset.numberOfZones != null && this.numberOfZones != null) isSubset = subset.numberOfZones.equals(this.numberOfZones); else if (this.numberOfZones != null) isSubset = false; }
		if (isSubset) { if (subset.singleSetpointMode != null && this.singleSetpointMode != null) isSubset = subset.singleSetpointMode.equals(this.singleSetpointMode); else if (this.singleSetpointMode != null) isSubset = false; }
		// Double.equals compares the exact values, so 21.0 and 21.000001 differ, and 0.0 and -0.0
		// also count as different.
		if (isSubset) { if (subset.outdoorTemperature != null && this.outdoorTemperature != null) isSubset = subset.outdoorTemperature.equals(this.outdoorTemperature); else if (this.outdoorTemperature != null) isSubset = false; }
		// Delegates the nested comparison with the same roles: this instance's pureAir is the
		// receiver and the argument's pureAir is the parameter.
		if (isSubset) { if (subset.pureAir != null && this.pureAir != null) isSubset = this.pureAir.isSubset(subset.pureAir); else if (this.pureAir != null) isSubset = false; }
		if (isSubset) { if (subset.replaced != null && this.replaced != null) isSubset = subset.replaced.equals(this.replaced); else if (this.replaced != null) isSubset = false; }
		if (isSubset) { if (subset.outdoorTemperatureC != null && this.outdoorTemperatureC != null) isSubset = subset.outdoorTemperatureC.equals(this.outdoorTemperatureC); else if (this.outdoorTemperatureC != null) isSubset = false; }
		if (isSubset) { if (subset.diagPoweredHours != null && this.diagPoweredHours != null) isSubset = subset.diagPoweredHours.equals(this.diagPoweredHours); else if (this.diagPoweredHours != null) isSubset = false; }
		
		return isSubset;
	}
	
	/**
	 * Setters accept null, which marks the field absent. toJson then omits it, and initWithObject
	 * will not copy it.
	 */
	public void setAlert(LXAlert alert) {
		this.alert = alert;
	}
	
	public void setConfigProblem(Boolean configProblem) {
		this.configProblem = configProblem;
	}
	
	public void setConfigured(Boolean configured) {
		this.configured = configured;
	}
	
	public void setDiagLevel(Integer diagLevel) {
		this.diagLevel = diagLevel;
	}
	
	public void setDiagPoweredHours(Integer diagPoweredHours) {
		this.diagPoweredHours = diagPoweredHours;
	}
	
	public void setDiagRuntime(Integer diagRuntime) {
		this.diagRuntime = diagRuntime;
	}
	
	public void setFeelsLikeMode(Boolean feelsLikeMode) {
		this.feelsLikeMode = feelsLikeMode;
	}
	
	public void setIncompleteSystem(Boolean incompleteSystem) {
		this.incompleteSystem = incompleteSystem;
	}
	
	public void setMissingDeviceFound(Boolean missingDeviceFound) {
		this.missingDeviceFound = missingDeviceFound;
	}
	
	public void setNumberOfZones(Integer numberOfZones) {
		this.numberOfZones = numberOfZones;
	}
	
	public void setOutdoorTemperature(Double outdoorTemperature) {
		this.outdoorTemperature = outdoorTemperature;
	}
	
	public void setOutdoorTemperatureC(Double outdoorTemperatureC) {
		this.outdoorTemperatureC = outdoorTemperatureC;
	}
	
	public void setOutdoorTemperatureStatus(LXOutdoorTemperatureStatus outdoorTemperatureStatus) {
		this.outdoorTemperatureStatus = outdoorTemperatureStatus;
	}
	
	/**
	 * Stores the given reference. A later initWithObject on this instance merges into that same
	 * object.
	 */
	public void setPureAir(LXPureairStatus pureAir) {
		this.pureAir = pureAir;
	}
	
	public void setReminder(Boolean reminder) {
		this.reminder = reminder;
	}
	
	public void setReplaced(Boolean replaced) {
		this.replaced = replaced;
	}
	
	public void setReplacementPart(Boolean replacementPart) {
		this.replacementPart = replacementPart;
	}
	
	public void setRsbusMode(LXRsbusMode rsbusMode) {
		this.rsbusMode = rsbusMode;
	}
	
	public void setSingleSetpointMode(Boolean singleSetpointMode) {
		this.singleSetpointMode = singleSetpointMode;
	}
	
	public void setUnknownDeviceFound(Boolean unknownDeviceFound) {
		this.unknownDeviceFound = unknownDeviceFound;
	}
	
	public void setWideSetpointRange(Boolean wideSetpointRange) {
		this.wideSetpointRange = wideSetpointRange;
	}
	
	public void setZoningMode(LXZoningMode zoningMode) {
		this.zoningMode = zoningMode;
	}
	
	/**
	 * Writes only non-null fields, enums as their wire text, in this method's order rather than
	 * the declaration order. Example: alert=ALERTWARNING and numberOfZones=2 give
	 * {"alert":"warning","numberOfZones":2}. The output has no "status" wrapper.
	 */
	public JsonObject toJson() {
		JsonObject jsonObj = new JsonObject();
		if(diagLevel != null){
			jsonObj.addProperty("diagLevel", diagLevel);
		}
		if(diagRuntime != null){
			jsonObj.addProperty("diagRuntime", diagRuntime);	
		}
		if(configured != null){
			jsonObj.addProperty("configured", configured);	
		}
		if(missingDeviceFound != null){
			jsonObj.addProperty("missingDeviceFound", missingDeviceFound);		
		}
		if(unknownDeviceFound != null){
			jsonObj.addProperty("unknownDeviceFound", unknownDeviceFound);	
		}
		if(rsbusMode != null){
			jsonObj.addProperty("rsbusMode", rsbusMode.toString());
		}
		if(wideSetpointRange != null){
			jsonObj.addProperty("wideSetpointRange", wideSetpointRange);	
		}
		if(outdoorTemperatureStatus != null){
			jsonObj.addProperty("outdoorTemperatureStatus", outdoorTemperatureStatus.toString());
		}
		if(reminder != null){
			jsonObj.addProperty("reminder", reminder);	
		}
		if(configProblem != null){
			jsonObj.addProperty("configProblem", configProblem);			
		}
		if(zoningMode != null){
			jsonObj.addProperty("zoningMode", zoningMode.toString());
		}
		if(incompleteSystem != null){
			jsonObj.addProperty("incompleteSystem", incompleteSystem);
		}
		if(replacementPart != null){
			jsonObj.addProperty("replacementPart", replacementPart);
		}
		if(alert != null){
			jsonObj.addProperty("alert", alert.toString());
		}
		if(feelsLikeMode != null){
			jsonObj.addProperty("feelsLikeMode", feelsLikeMode);
		}
		if(numberOfZones != null){
			jsonObj.addProperty("numberOfZones", numberOfZones);
		}
		if(singleSetpointMode != null){
			jsonObj.addProperty("singleSetpointMode", singleSetpointMode);
		}
		if(outdoorTemperature != null){
			jsonObj.addProperty("outdoorTemperature", outdoorTemperature);
		}
		if(pureAir != null) {
			// Nested as a full object produced by LXPureairStatus, which is the object shape that
			// fromJson requires for this key.
			jsonObj.add("pureAir", pureAir.toJson());
		}
		if(replaced != null) {
			jsonObj.addProperty("replaced", replaced);
		}
		if(outdoorTemperatureC != null) {
			jsonObj.addProperty("outdoorTemperatureC", outdoorTemperatureC);
		}
		if(diagPoweredHours != null){
			jsonObj.addProperty("diagPoweredHours", diagPoweredHours);
		}
		return jsonObj;
	}

	/**
	 * Wraps toJson under "status", the shape that fromJson unwraps. An all-null instance gives
	 * {"status":{}}.
	 */
	public String toJsonStr() {
		JsonObject jsonObj = new JsonObject();
		jsonObj.add("status", this.toJson());
		return jsonObj.toString();
	}
}
