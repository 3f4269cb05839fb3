/*
 * Holds an optional settings block for each of a fixed list of thermostat features, where a null
 * field means that block is absent. JSON flows in through fromJson, which fills only the keys
 * present as JSON objects, and out through toJson, which writes only non-null blocks, so absent
 * blocks stay absent across a round trip. initWithObject merges another instance into this one
 * block by block, and isSubset checks every block this instance holds against the matching block
 * of another. The getters and setters pass references through unchanged, so null can be set and
 * returned like any other value.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXAlgorithm {

	/**
	 * Every block field starts null and is only filled by fromJson, a setter or a merge; the other
	 * methods all treat null as "block not present" rather than as an error.
	 */
	protected LXAlgorithmSingleSetpoint singleSetpoint;
	protected LXAlgorithmHumidification humidification;
	protected LXAlgorithmEvenHeat evenHeat;
	protected LXAlgorithmProgramSchedule programSchedule;
	protected LXAlgorithmSmartFanControl smartFanControl;
	protected LXAlgorithmSmartSetpoint smartSetpoint;
	protected LXAlgorithmComfortFault comfortFault;
	protected LXAlgorithmGasPi gasPi;
	protected LXAlgorithmDifferential differential;
	protected LXAlgorithmSmartAway smartAway;
	protected LXAlgorithmBalancePoint balancePoint;
	protected LXAlgorithmDehumidification dehumidification;
	protected LXAlgorithmSsr ssr;
	/**
	 * The field, getter and setter are named coolingPrognostics, and that is also the JSON key,
	 * but the type is LXAlgorithmCLP.
	 */
	protected LXAlgorithmCLP coolingPrognostics;
	protected LXAlgorithmProximitySensorControl proximitySensorControl;
	protected LXAlgorithmGasIntegrating gasIntegrating; 
	/**
	 * The JSON key is the all-lower-case "feelslike", matching the field name exactly.
	 */
	protected LXAlgorithmFeelslike feelslike;
	protected LXAlgorithmPrognostics prognostics;
	protected LXAlgorithmMountingHV mountingHV;
	protected LXAlgorithmDefrost defrost;
	protected LXAlgorithmEnergyManagement energyManagement;
	
	
	/**
	 * With no parsing every block stays null, so toJson on this object gives {} and isSubset on it
	 * gives true.
	 */
	public LXAlgorithm() {
		//Making an empty algorithm object
	}

	public LXAlgorithm(JsonObject configJsonObj) {
		// Parse failures are caught inside fromJson, so this constructor does not throw for bad
		// input; a null argument makes algorithm.has throw NullPointerException, which is caught
		// there, and the result is an all-null object plus a printed message.
		fromJson(configJsonObj);
	}

	public void fromJson(JsonObject jsonObject) {
		// A single try covers every key, so an exception from any block constructor stops the
		// remaining keys from being read; blocks already assigned earlier in this sequence keep
		// their new values and later blocks keep whatever they held before.
		try{

			//Unwrap the algorithm JSON object if present
			JsonObject algorithm = jsonObject;
			// Accepts both the wrapped form {"algorithm":{...}} written by toJsonStr and the bare
			// form written by toJson; only one level of wrapping is removed, and if "algorithm" is
			// present but not an object the outer object itself is searched for block keys.
			if (algorithm.has("algorithm") && algorithm.get("algorithm").isJsonObject()) {
				algorithm = algorithm.getAsJsonObject("algorithm");
			} 

			// A key that is missing, JSON null or not an object is skipped, and the field is not
			// cleared, so calling fromJson on an already filled instance overlays new blocks and
			// keeps the old values of blocks the input omits.
			if (algorithm.has("singleSetpoint") && algorithm.get("singleSetpoint").isJsonObject()) {
				singleSetpoint = new LXAlgorithmSingleSetpoint(algorithm.getAsJsonObject("singleSetpoint"));
			}
			if(algorithm.has("humidification") && algorithm.get("humidification").isJsonObject()){
				humidification = new LXAlgorithmHumidification(algorithm.getAsJsonObject("humidification"));
			}
			if(algorithm.has("evenHeat") && algorithm.get("evenHeat").isJsonObject()){
				evenHeat = new LXAlgorithmEvenHeat(algorithm.getAsJsonObject("evenHeat"));
			}
			if(algorithm.has("programSchedule") && algorithm.get("programSchedule").isJsonObject()){
				programSchedule = new LXAlgorithmProgramSchedule(algorithm.getAsJsonObject("programSchedule"));
			}
			if(algorithm.has("smartFanControl") && algorithm.get("smartFanControl").isJsonObject()){
				smartFanControl = new LXAlgorithmSmartFanControl(algorithm.getAsJsonObject("smartFanControl"));
			}
			if(algorithm.has("smartSetpoint") && algorithm.get("smartSetpoint").isJsonObject()){
				smartSetpoint = new LXAlgorithmSmartSetpoint(algorithm.getAsJsonObject("smartSetpoint"));
			}
			if(algorithm.has("comfortFault") && algorithm.get("comfortFault").isJsonObject()){
				comfortFault = new LXAlgorithmComfortFault(algorithm.getAsJsonObject("comfortFault"));
			}
			if(algorithm.has("gasPi") && algorithm.get("gasPi").isJsonObject()){
				gasPi = new LXAlgorithmGasPi(algorithm.getAsJsonObject("gasPi"));
			}
			if(algorithm.has("differential") && algorithm.get("differential").isJsonObject()){
				differential = new LXAlgorithmDifferential(algorithm.getAsJsonObject("differential"));
			}
			if(algorithm.has("smartAway") && algorithm.get("smartAway").isJsonObject()){
				smartAway = new LXAlgorithmSmartAway(algorithm.getAsJsonObject("smartAway"));
			}
			if(algorithm.has("balancePoint") && algorithm.get("balancePoint").isJsonObject()){
				balancePoint = new LXAlgorithmBalancePoint(algorithm.getAsJsonObject("balancePoint"));
			}
			if(algorithm.has("dehumidification") && algorithm.get("dehumidification").isJsonObject()){
				dehumidification = new LXAlgorithmDehumidification(algorithm.getAsJsonObject("dehumidification"));
			}
			if(algorithm.has("ssr") && algorithm.get("ssr").isJsonObject()){
				ssr = new LXAlgorithmSsr(algorithm.getAsJsonObject("ssr"));
			}
			// The key "coolingPrognostics" is read into an LXAlgorithmCLP, matching the key toJson
			// writes for this field.
			if(algorithm.has("coolingPrognostics") && algorithm.get("coolingPrognostics").isJsonObject()){
				coolingPrognostics = new LXAlgorithmCLP(algorithm.getAsJsonObject("coolingPrognostics"));
			}
			if(algorithm.has("proximitySensorControl") && algorithm.get("proximitySensorControl").isJsonObject()){
				proximitySensorControl = new LXAlgorithmProximitySensorControl(algorithm.getAsJsonObject("proximitySensorControl"));
			}
			if(algorithm.has("gasIntegrating") && algorithm.get("gasIntegrating").isJsonObject()){
				gasIntegrating = new LXAlgorithmGasIntegrating(algorithm.getAsJsonObject("gasIntegrating"));
			}
			// Key matching is case-sensitive, so input spelled "feelsLike" would be skipped by
			// this check.
			if(algorithm.has("feelslike") && algorithm.get("feelslike").isJsonObject()){
				feelslike = new LXAlgorithmFeelslike(algorithm.getAsJsonObject("feelslike"));
			}
			if(algorithm.has("prognostics") && algorithm.get("prognostics").isJsonObject()){
				prognostics = new LXAlgorithmPrognostics(algorithm.getAsJsonObject("prognostics"));
			}
			if(algorithm.has("mountingHV") && algorithm.get("mountingHV").isJsonObject()){
				mountingHV = new LXAlgorithmMountingHV(algorithm.getAsJsonObject("mountingHV"));
			}
			if(algorithm.has("defrost") && algorithm.get("defrost").isJsonObject()){
				defrost = new LXAlgorithmDefrost(algorithm.getAsJsonObject("defrost"));
			}
			if(algorithm.has("energyManagement") && algorithm.get("energyManagement").isJsonObject()){
				energyManagement = new LXAlgorithmEnergyManagement(algorithm.getAsJsonObject("energyManagement"));
			}

		} catch (Exception e) { 
			// The exception is only printed to standard output and not rethrown, so callers cannot
			// tell a partial parse from a full one except by checking which getters return null.
			System.out.println("algorithm: exception in JSON parsing" + e);
		}

	}

	// gets
	public LXAlgorithmBalancePoint getBalancePoint() {
		// Each getter returns null when that block was never set, and returns the held reference,
		// so changes made through the returned object show up in this instance.
		return balancePoint;
	}
	
	public LXAlgorithmComfortFault getComfortFault() {
		return comfortFault;
	}
	
	public LXAlgorithmCLP getCoolingPrognostics() {
		// Returns the block read from and written to the "coolingPrognostics" key.
		return coolingPrognostics;
	}
	
	public LXAlgorithmDefrost getDefrost() {
		return defrost;
	}
	
	public LXAlgorithmDehumidification getDehumidification() {
		return dehumidification;
	}
	
	public LXAlgorithmDifferential getDifferential() {
		return differential;
	}
	
	public LXAlgorithmEnergyManagement getEnergyManagement() {
		return energyManagement;
	}
	
	public LXAlgorithmEvenHeat getEvenHeat() {
		return evenHeat;
	}
	
	public LXAlgorithmFeelslike getFeelslike() {
		return feelslike;
	}
	
	public LXAlgorithmGasIntegrating getGasIntegrating() {
		return gasIntegrating;
	}
	
	public LXAlgorithmGasPi getGasPi() {
		return gasPi;
	}
	
	public LXAlgorithmHumidification getHumidification() {
		return humidification;
	}
	
	public LXAlgorithmMountingHV getMountingHV() {
		return mountingHV;
	}
	
	public LXAlgorithmPrognostics getPrognostics() {
		return prognostics;
	}

	public LXAlgorithmProgramSchedule getProgramSchedule() {
		return programSchedule;
	}
	
	public LXAlgorithmProximitySensorControl getProximitySensorControl() {
		return proximitySensorControl;
	}
	
	public LXAlgorithmSingleSetpoint getSingleSetpoint() {
		return singleSetpoint;
	}
	
	public LXAlgorithmSmartAway getSmartAway() {
		return smartAway;
	}
	
	public LXAlgorithmSmartFanControl getSmartFanControl() {
		return smartFanControl;
	}
	
	public LXAlgorithmSmartSetpoint getSmartSetpoint() {
		return smartSetpoint;
	}
	
	public LXAlgorithmSsr getSsr() {
		return ssr;
	}

	
	//initWithObject
	public void initWithObject(LXAlgorithm sourceAlgorithm) {

		// When this instance lacks a block, the source's own instance is adopted, not a copy, so
		// the two LXAlgorithm objects then share that block; when both have it, the block's
		// initWithObject merges in place. A null source block leaves this block untouched, so a
		// merge never removes a block. sourceAlgorithm must not be null or the first field access
		// throws.
		if(sourceAlgorithm.singleSetpoint != null) {
			if(this.singleSetpoint == null) {
				this.singleSetpoint = sourceAlgorithm.singleSetpoint;
			} else {
				this.singleSetpoint.initWithObject(sourceAlgorithm.singleSetpoint);
			}
		}
		
		// The same three cases repeat for every remaining block: source null keeps ours, ours null
		// takes the source reference, and both present merges in place.
		if(sourceAlgorithm.humidification != null) {
			if(this.humidification == null) {
				this.humidification = sourceAlgorithm.humidification;
			} else {
				this.humidification.initWithObject(sourceAlgorithm.humidification);
			}
		}
		
		if(sourceAlgorithm.evenHeat != null) {
			if(this.evenHeat == null) {
				this.evenHeat = sourceAlgorithm.evenHeat;
			} else {
				this.evenHeat.initWithObject(sourceAlgorithm.evenHeat);
			}
		}
		
		if(sourceAlgorithm.programSchedule != null) {
			if(this.programSchedule == null) {
				this.programSchedule = sourceAlgorithm.programSchedule;
			} else {
				this.programSchedule.initWithObject(sourceAlgorithm.programSchedule);
			}
		}
		
		if(sourceAlgorithm.smartFanControl != null) {
			if(this.smartFanControl == null) {
				this.smartFanControl = sourceAlgorithm.smartFanControl;
			} else {
				this.smartFanControl.initWithObject(sourceAlgorithm.smartFanControl);
			}
		}
		
		if(sourceAlgorithm.smartSetpoint != null) {
			if(this.smartSetpoint == null) {
				this.smartSetpoint = sourceAlgorithm.smartSetpoint;
			} else {
				this.smartSetpoint.initWithObject(sourceAlgorithm.smartSetpoint);
			}
		}
		
		if(sourceAlgorithm.comfortFault != null) {
			if(this.comfortFault == null) {
				this.comfortFault = sourceAlgorithm.comfortFault;
			} else {
				this.comfortFault.initWithObject(sourceAlgorithm.comfortFault);
			}
		}
		
		if(sourceAlgorithm.gasPi != null) {
			if(this.gasPi == null) {
				this.gasPi = sourceAlgorithm.gasPi;
			} else {
				this.gasPi.initWithObject(sourceAlgorithm.gasPi);
			}
		}
		
		if(sourceAlgorithm.differential != null) {
			if(this.differential == null) {
				this.differential = sourceAlgorithm.differential;
			} else {
				this.differential.initWithObject(sourceAlgorithm.differential);
			}
		}
		
		if(sourceAlgorithm.smartAway != null) {
			if(this.smartAway == null) {
				this.smartAway = sourceAlgorithm.smartAway;
			} else {
				this.smartAway.initWithObject(sourceAlgorithm.smartAway);
			}
		}
		
		if(sourceAlgorithm.balancePoint != null) {
			if(this.balancePoint == null) {
				this.balancePoint = sourceAlgorithm.balancePoint;
			} else {
				this.balancePoint.initWithObject(sourceAlgorithm.balancePoint);
			}
		}
		
		if(sourceAlgorithm.dehumidification != null) {
			if(this.dehumidification == null) {
				this.dehumidification = sourceAlgorithm.dehumidification;
			} else {
				this.dehumidification.initWithObject(sourceAlgorithm.dehumidification);
			}
		}
		
		if(sourceAlgorithm.ssr != null) {
			if(this.ssr == null) {
				this.ssr = sourceAlgorithm.ssr;
			} else {
				this.ssr.initWithObject(sourceAlgorithm.ssr);
			}
		}
		
		if(sourceAlgorithm.coolingPrognostics != null) {
			if(this.coolingPrognostics == null) {
				this.coolingPrognostics = sourceAlgorithm.coolingPrognostics;
			} else {
				this.coolingPrognostics.initWithObject(sourceAlgorithm.coolingPrognostics);
			}
		}
		
		if(sourceAlgorithm.proximitySensorControl != null) {
			if(this.proximitySensorControl == null) {
				this.proximitySensorControl = sourceAlgorithm.proximitySensorControl;
			} else {
				this.proximitySensorControl.initWithObject(sourceAlgorithm.proximitySensorControl);
			}
		}
		
		if(sourceAlgorithm.gasIntegrating != null) {
			if(this.gasIntegrating == null) {
				this.gasIntegrating = sourceAlgorithm.gasIntegrating;
			} else {
				this.gasIntegrating.initWithObject(sourceAlgorithm.gasIntegrating);
			}
		}
		
		if(sourceAlgorithm.feelslike != null) {
			if(this.feelslike == null) {
				this.feelslike = sourceAlgorithm.feelslike;
			} else {
				this.feelslike.initWithObject(sourceAlgorithm.feelslike);
			}
		}
		
		if(sourceAlgorithm.prognostics != null) {
			if(this.prognostics == null) {
				this.prognostics = sourceAlgorithm.prognostics;
			} else {
				this.prognostics.initWithObject(sourceAlgorithm.prognostics);
			}
		}
		
		if(sourceAlgorithm.mountingHV != null) {
			if(this.mountingHV == null) {
				this.mountingHV = sourceAlgorithm.mountingHV;
			} else {
				this.mountingHV.initWithObject(sourceAlgorithm.mountingHV);
			}
		}
		
		
		// The blocks are merged independently of one another, so their order here does not change
		// the result.
		if(sourceAlgorithm.defrost != null) {
			if(this.defrost == null) {
				this.defrost = sourceAlgorithm.defrost;
			} else {
				this.defrost.initWithObject(sourceAlgorithm.defrost);
			}
		}
		
		if(sourceAlgorithm.energyManagement != null) {
			if(this.energyManagement == null) {
				this.energyManagement = sourceAlgorithm.energyManagement;
			} else {
				this.energyManagement.initWithObject(sourceAlgorithm.energyManagement);
			}
		}
		
		
	}

	//isSubset
	public boolean isSubset(LXAlgorithm comparedAlgorithm) {
		
		// Starts true so that an instance holding no blocks at all counts as a subset of anything,
		// including an empty instance.
		boolean result = true;

		// The first block has no result guard because result is still true at this point; only
		// blocks present in this instance matter, and a block that only the compared instance has
		// is ignored.
		if(comparedAlgorithm.singleSetpoint != null && this.singleSetpoint != null) {
			result = this.singleSetpoint.isSubset(comparedAlgorithm.singleSetpoint);
		} else if(this.singleSetpoint != null) {
			result = false;
		}
		
		// From here on each check first tests result, so once it is false the block isSubset calls
		// are skipped; the else branch then sets false again when this block exists, or leaves
		// false unchanged when it does not. Example: this has humidification and defrost, the
		// compared object has only humidification and evenHeat, and humidification.isSubset gives
		// true, so result stays true until defrost, where this has the block but the compared
		// object does not, giving false.
		if(result && comparedAlgorithm.humidification != null && this.humidification != null) {
			result = this.humidification.isSubset(comparedAlgorithm.humidification);
		} else if(this.humidification != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.evenHeat != null && this.evenHeat != null) {
			result = this.evenHeat.isSubset(comparedAlgorithm.evenHeat);
		} else if(this.evenHeat != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.programSchedule != null && this.programSchedule != null) {
			result = this.programSchedule.isSubset(comparedAlgorithm.programSchedule);
		} else if(this.programSchedule != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.smartFanControl != null && this.smartFanControl != null) {
			result = this.smartFanControl.isSubset(comparedAlgorithm.smartFanControl);
		} else if(this.smartFanControl != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.smartSetpoint != null && this.smartSetpoint != null) {
			result = this.smartSetpoint.isSubset(comparedAlgorithm.smartSetpoint);
		} else if(this.smartSetpoint != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.comfortFault != null && this.comfortFault != null) {
			result = this.comfortFault.isSubset(comparedAlgorithm.comfortFault);
		} else if(this.comfortFault != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.gasPi != null && this.gasPi != null) {
			result = this.gasPi.isSubset(comparedAlgorithm.gasPi);
		} else if(this.gasPi != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.differential != null && this.differential != null) {
			result = this.differential.isSubset(comparedAlgorithm.differential);
		} else if(this.differential != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.smartAway != null && this.smartAway != null) {
			result = this.smartAway.isSubset(comparedAlgorithm.smartAway);
		} else if(this.smartAway != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.balancePoint != null && this.balancePoint != null) {
			result = this.balancePoint.isSubset(comparedAlgorithm.balancePoint);
		} else if(this.balancePoint != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.dehumidification != null && this.dehumidification != null) {
			result = this.dehumidification.isSubset(comparedAlgorithm.dehumidification);
		} else if(this.dehumidification != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.ssr != null && this.ssr != null) {
			result = this.ssr.isSubset(comparedAlgorithm.ssr);
		} else if(this.ssr != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.coolingPrognostics != null && this.coolingPrognostics != null) {
			result = this.coolingPrognostics.isSubset(comparedAlgorithm.coolingPrognostics);
		} else if(this.coolingPrognostics != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.proximitySensorControl != null && this.proximitySensorControl != null) {
			result = this.proximitySensorControl.isSubset(comparedAlgorithm.proximitySensorControl);
		} else if(this.proximitySensorControl != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.gasIntegrating != null && this.gasIntegrating != null) {
			result = this.gasIntegrating.isSubset(comparedAlgorithm.gasIntegrating);
		} else if(this.gasIntegrating != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.feelslike != null && this.feelslike != null) {
			result = this.feelslike.isSubset(comparedAlgorithm.feelslike);
		} else if(this.feelslike != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.prognostics != null && this.prognostics != null) {
			result = this.prognostics.isSubset(comparedAlgorithm.prognostics);
		} else if(this.prognostics != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.mountingHV != null && this.mountingHV != null) {
			result = this.mountingHV.isSubset(comparedAlgorithm.mountingHV);
		} else if(this.mountingHV != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.defrost != null && this.defrost != null) {
			result = this.defrost.isSubset(comparedAlgorithm.defrost);
		} else if(this.defrost != null) {
			result = false;
		}
		
		if(result && comparedAlgorithm.energyManagement != null && this.energyManagement != null) {
			result = this.energyManagement.isSubset(comparedAlgorithm.energyManagement);
		} else if(this.energyManagement != null) {
			result = false;
		}
		
		// comparedAlgorithm must not be null, since its fields are read without a check.
		return result;
	}

	//sets
	public void setBalancePoint(LXAlgorithmBalancePoint balancePoint) {
		// Setters store the reference as given without copying; passing null removes the block, so
		// toJson then omits its key and isSubset then ignores it.
		this.balancePoint = balancePoint;
	}
	
	public void setComfortFault(LXAlgorithmComfortFault comfortFault) {
		this.comfortFault = comfortFault;
	}
	
	public void setCoolingPrognostics(LXAlgorithmCLP coolingPrognostics) {
		// The stored LXAlgorithmCLP is written under the "coolingPrognostics" key by toJson.
		this.coolingPrognostics = coolingPrognostics;
	}
	
	public void setDefrost(LXAlgorithmDefrost defrost) {
		this.defrost = defrost;
	}
	
	public void setDehumidification(LXAlgorithmDehumidification dehumidification) {
		this.dehumidification = dehumidification;
	}
	
	public void setDifferential(LXAlgorithmDifferential differential) {
		this.differential = differential;
	}
	
	public void setEnergyManagement(LXAlgorithmEnergyManagement energyManagement) {
		this.energyManagement = energyManagement;
	}
	
	public void setEvenHeat(LXAlgorithmEvenHeat evenHeat) {
		this.evenHeat = evenHeat;
	}
	
	public void setFeelslike(LXAlgorithmFeelslike feelslike) {
		this.feelslike = feelslike;
	}
	
	public void setGasIntegrating(LXAlgorithmGasIntegrating gasIntegrating) {
		this.gasIntegrating = gasIntegrating;
	}
	
	public void setGasPi(LXAlgorithmGasPi gasPi) {
		this.gasPi = gasPi;
	}
	
	public void setHumidification(LXAlgorithmHumidification humidification) {
		this.humidification = humidification;
	}
	
	public void setMountingHV(LXAlgorithmMountingHV mountingHV) {
		this.mountingHV = mountingHV;
	}
	
	public void setPrognostics(LXAlgorithmPrognostics prognostics) {
		this.prognostics = prognostics;
	}

	public void setProgramSchedule(LXAlgorithmProgramSchedule programSchedule) {
		this.programSchedule = programSchedule;
	}
	
	public void setProximitySensorControl(LXAlgorithmProximitySensorControl proximitySensorControl) {
		this.proximitySensorControl = proximitySensorControl;
	}
	
	public void setSingleSetpoint(LXAlgorithmSingleSetpoint singleSetpoint) {
		// Replaces the whole block, unlike initWithObject, which merges into an existing one.
		this.singleSetpoint = singleSetpoint;
	}
	
	public void setSmartAway(LXAlgorithmSmartAway smartAway) {
		this.smartAway = smartAway;
	}
	
	public void setSmartFanControl(LXAlgorithmSmartFanControl smartFanControl) {
		this.smartFanControl = smartFanControl;
	}
	
	public void setSmartSetpoint(LXAlgorithmSmartSetpoint smartSetpoint) {
		this.smartSetpoint = smartSetpoint;
	}
	
	public void setSsr(LXAlgorithmSsr ssr) {
		this.ssr = ssr;
	}

	

	public JsonObject toJson() {
		// Builds a new object on every call, adding keys in the fixed order of the checks below;
		// with every block null the result is {}. The output is not wrapped, so it matches what
		// fromJson expects after unwrapping.
		JsonObject json = new JsonObject();
				
		if(singleSetpoint != null) {
			json.add("singleSetpoint", singleSetpoint.toJson());
		}
		if(humidification != null) {
			json.add("humidification", humidification.toJson());
		}
		if(evenHeat != null) {
			json.add("evenHeat", evenHeat.toJson());
		}
		if(programSchedule != null) {
			json.add("programSchedule", programSchedule.toJson());
		}
		if(smartFanControl != null) {
			json.add("smartFanControl", smartFanControl.toJson());
		}
		if(smartSetpoint != null) {
			json.add("smartSetpoint", smartSetpoint.toJson());
		}
		if(comfortFault != null) {
			json.add("comfortFault", comfortFault.toJson());
		}
		if(gasPi != null) {
			json.add("gasPi", gasPi.toJson());
		}
		if(differential != null) {
			json.add("differential", differential.toJson());
		}
		if(smartAway != null) {
			json.add("smartAway", smartAway.toJson());
		}
		if(balancePoint != null) {
			json.add("balancePoint", balancePoint.toJson());
		}
		if(dehumidification != null) {
			json.add("dehumidification", dehumidification.toJson());
		}
		if(ssr != null) {
			json.add("ssr", ssr.toJson());
		}
		if(coolingPrognostics != null) {
			// Written under the key fromJson reads for this block, so parsing this output refills
			// the same field.
			json.add("coolingPrognostics", coolingPrognostics.toJson());
		}
		if(proximitySensorControl != null){
			json.add("proximitySensorControl", proximitySensorControl.toJson());
		}
		if(gasIntegrating != null) {
			json.add("gasIntegrating", gasIntegrating.toJson());
		}
		if(feelslike != null) {
			json.add("feelslike", feelslike.toJson());
		}
		if(prognostics != null) {
			json.add("prognostics", prognostics.toJson());
		}
		if(mountingHV != null) {
			json.add("mountingHV", mountingHV.toJson());
		}
		if(defrost != null) {
			json.add("defrost", defrost.toJson());
		}
		if(energyManagement != null) {
			json.add("energyManagement", energyManagement.toJson());
		}
		// Each nested value is whatever that block's own toJson returns, added by reference into
		// this new object.
		return json;
	}

	public String toJsonStr() {		
		// Wraps the unwrapped toJson output under "algorithm", the form fromJson checks for first;
		// an instance with no blocks gives the text {"algorithm":{}}.
		JsonObject JsonObj = new JsonObject();
		JsonObj.add("algorithm", this.toJson());		
		// Gson's toString writes compact JSON with no added whitespace.
		return JsonObj.toString();
	}

}
