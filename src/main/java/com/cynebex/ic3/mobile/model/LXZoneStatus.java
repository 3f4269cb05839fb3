/*
 * Holds one zone's reported status as nullable fields and converts it to and from Gson JSON:
 * fromJson reads a flat object or one nested under "status", toJson writes back only the non-null
 * fields, and toJsonStr adds the "status" wrapper that fromJson removes on reading. initWithObject
 * merges a partial update into an existing status, copying only non-null fields and matching
 * schedule-exception entries by id. isSubset checks whether every field set here matches another
 * status. Null throughout means "not reported", which is what lets partial updates and one-sided
 * comparisons work. The nested enums map wire strings to constants and back, and a nested wrapper
 * class holds one schedule-exception entry with the same read, merge, compare and write methods.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Model class for zone status
 *
 */

public class LXZoneStatus {
	// class attributes
	protected Boolean fan;
	/**
	 * Every field is a boxed or object type so that null can stand for an absent key; fromJson,
	 * toJson, initWithObject and isSubset all treat null as "not set".
	 */
	protected Double temperature;
	protected Boolean heatCoast;
	protected Boolean defrost;
	protected LXHumidityStatus humidityStatus;
	protected LXTemperatureStatus temperatureStatus;
	protected LXPeriod period;

	protected Boolean ssr;
	protected Double humidity;
	protected LXBalancePoint balancePoint;
	/**
	 * Unlike the scalar fields, this list is merged entry by entry in initWithObject and compared
	 * whole, in order, in isSubset.
	 */
	protected ArrayList<LXScheduleExceptionIdsWrapper> scheduleExceptionIds;
	protected Boolean aux;
	protected Double demand;
	protected Double damper;
	protected Boolean coolCoast;
	protected LXAlert alert;
	protected LXTempOperation tempOperation;
	protected LXHumOperation humOperation;
	protected Double temperatureC;

	/**
	 * Fills fields from the object and leaves any field whose key is absent, or not of the
	 * expected JSON kind, at its current value, so calling it on a populated instance acts as a
	 * partial update. All fields are read in one try, so an exception (for example a non-numeric
	 * string under "temperature") stops parsing at that point: earlier fields keep their new
	 * values, later ones are untouched, and the error is only printed.
	 */
	public void fromJson(JsonObject jsonRcvd) {
		try {
			JsonObject jsonStatus = jsonRcvd;
			// The payload may arrive as {"status":{...}} or bare; if "status" holds a non-object,
			// the outer object is read instead. For example, {"status":{"fan":true}} sets fan to
			// true.
			if (jsonStatus.has("status")) {
				if (jsonStatus.get("status").isJsonObject()) {
					jsonStatus = jsonStatus.getAsJsonObject("status");
				}
			}
			if (jsonStatus.has("fan")) {
				JsonElement fanEl = jsonStatus.get("fan");
				if (fanEl.isJsonPrimitive()) {
					this.fan = fanEl.getAsJsonPrimitive().getAsBoolean();
				}
			}
			if (jsonStatus.has("temperature")) {
				JsonElement tempEl = jsonStatus.get("temperature");
				if (tempEl.isJsonPrimitive()) {
					this.temperature = tempEl.getAsJsonPrimitive().getAsDouble();
				}
			}
			if (jsonStatus.has("heatCoast")) {
				JsonElement heatCoastEl = jsonStatus.get("heatCoast");
				if (heatCoastEl.isJsonPrimitive()) {
					this.heatCoast = heatCoastEl.getAsJsonPrimitive().getAsBoolean();
				}
			}
			if (jsonStatus.has("defrost")) {
				JsonElement defrostEl = jsonStatus.get("defrost");
				if (defrostEl.isJsonPrimitive()) {
					this.defrost = defrostEl.getAsJsonPrimitive().getAsBoolean();
				}
			}
			if (jsonStatus.has("humidityStatus")) {
				if (jsonStatus.get("humidityStatus").isJsonPrimitive()) {
					// An unknown string makes fromString return null, so a present but
					// unrecognized value clears this field rather than keeping the old one; the
					// same holds for every enum field below.
					this.humidityStatus = LXHumidityStatus.fromString(jsonStatus.get("humidityStatus").getAsString());
				}
			}
			if (jsonStatus.has("temperatureStatus")) {
				if (jsonStatus.get("temperatureStatus").isJsonPrimitive()) {
					this.temperatureStatus = LXTemperatureStatus.fromString(jsonStatus.get("temperatureStatus").getAsString());
				}
			}
			if (jsonStatus.has("period")) {
				if (jsonStatus.get("period").isJsonObject()) {
					JsonObject periodObj = jsonStatus.getAsJsonObject("period");
					// A new LXPeriod is built from the nested object and replaces any existing
					// period instead of merging into it.
					this.period = new LXPeriod(periodObj);
				}
			}
			if (jsonStatus.has("ssr")) {
				if (jsonStatus.get("ssr").isJsonPrimitive()) {
					this.ssr = jsonStatus.get("ssr").getAsJsonPrimitive().getAsBoolean();
				}
			}
			if (jsonStatus.has("humidity")) {
				if (jsonStatus.get("humidity").isJsonPrimitive()) {
					this.humidity = jsonStatus.get("humidity").getAsJsonPrimitive().getAsDouble();
				}
			}
			if (jsonStatus.has("balancePoint")) {
				if (jsonStatus.get("balancePoint").isJsonPrimitive()) {
					this.balancePoint = LXBalancePoint.fromString(jsonStatus.get("balancePoint").getAsString());
				}
			}
			if (jsonStatus.has("scheduleExceptionIds")) {
				if (jsonStatus.get("scheduleExceptionIds").isJsonArray()) {
					JsonArray scheduleEx = jsonStatus.get("scheduleExceptionIds").getAsJsonArray();
					Iterator<JsonElement> exIterator = scheduleEx.iterator();
					// A present array replaces the whole list; an empty array yields an empty list
					// rather than null, which toJson then writes back as an empty array.
					this.scheduleExceptionIds = new ArrayList<LXScheduleExceptionIdsWrapper>();
					while (exIterator.hasNext()) {
						// Each element is cast to JsonObject; a non-object element throws
						// ClassCastException, which the outer catch absorbs, leaving the list with
						// only the entries before it and every field after this one unread.
						JsonObject exWrap = (JsonObject) exIterator.next();
						LXScheduleExceptionIdsWrapper exWrapper = new LXScheduleExceptionIdsWrapper(exWrap);
						this.scheduleExceptionIds.add(exWrapper);
					}
				}
			}
			if (jsonStatus.has("aux")) {
				if (jsonStatus.get("aux").isJsonPrimitive()) {
					this.aux = jsonStatus.get("aux").getAsJsonPrimitive().getAsBoolean();
				}
			}
			if (jsonStatus.has("demand")) {
				if (jsonStatus.get("demand").isJsonPrimitive()) {
					this.demand = jsonStatus.get("demand").getAsJsonPrimitive().getAsDouble();
				}
			}
			if (jsonStatus.has("damper")) {
				if (jsonStatus.get("damper").isJsonPrimitive()) {
					this.damper = jsonStatus.get("damper").getAsJsonPrimitive().getAsDouble();
				}
			}
			if (jsonStatus.has("coolCoast")) {
				if (jsonStatus.get("coolCoast").isJsonPrimitive()) {
					this.coolCoast = jsonStatus.get("coolCoast").getAsJsonPrimitive().getAsBoolean();
				}
			}
			if (jsonStatus.has("alert")) {
				if (jsonStatus.get("alert").isJsonPrimitive()) {
					this.alert = LXAlert.fromString(jsonStatus.get("alert").getAsString());
				}
			}
			if (jsonStatus.has("tempOperation")) {
				if (jsonStatus.get("tempOperation").isJsonPrimitive()) {
					this.tempOperation = LXTempOperation.fromString(jsonStatus.get("tempOperation").getAsString());
				}
			}
			if (jsonStatus.has("humOperation")) {
				if (jsonStatus.get("humOperation").isJsonPrimitive()) {
					this.humOperation = LXHumOperation.fromString(jsonStatus.get("humOperation").getAsString());
				}
			}
			if (jsonStatus.has("temperatureC")) {
				if (jsonStatus.get("temperatureC").isJsonPrimitive()) {
					this.temperatureC = jsonStatus.get("temperatureC").getAsJsonPrimitive().getAsDouble();
				}
			}
		} catch (Exception e) {
			System.out.println("zoneStatus: exception in JSON parsing" + e);
		}
	}

	public LXAlert getAlert() {
		return alert;
	}

	public Boolean getAux() {
		return aux;
	}

	public LXBalancePoint getBalancePoint() {
		return balancePoint;
	}

	public Boolean getCoolCoast() {
		return coolCoast;
	}

	public Double getDamper() {
		return damper;
	}

	public Boolean getDefrost() {
		return defrost;
	}

	public Double getDemand() {
		return demand;
	}

	public Boolean getFan() {
		return fan;
	}

	public Boolean getHeatCoast() {
		return heatCoast;
	}

	public LXHumOperation getHumOperation() {
		return humOperation;
	}

	public Double getHumidity() {
		return humidity;
	}

	public LXHumidityStatus getHumidityStatus() {
		return humidityStatus;
	}

	public LXPeriod getPeriod() {
		return period;
	}

	/**
	 * Returns the list object itself, so a caller's changes to it change this status.
	 */
	public ArrayList<LXScheduleExceptionIdsWrapper> getScheduleExceptionIds() {
		return scheduleExceptionIds;
	}

	public Boolean getSsr() {
		return ssr;
	}

	public LXTempOperation getTempOperation() {
		return tempOperation;
	}

	public Double getTemperature() {
		return temperature;
	}

	public Double getTemperatureC() {
		return temperatureC;
	}

	public LXTemperatureStatus getTemperatureStatus() {
		return temperatureStatus;
	}

	/**
	 * Merges another status into this one: each non-null field of zone overwrites the matching
	 * field here, and null fields in zone leave this one alone, so a partial update never clears a
	 * value. The argument must be non-null, since its fields are read directly.
	 */
	public void initWithObject(LXZoneStatus zone) {
		if (zone.fan != null) {
			this.fan = zone.fan;
		}
		if (zone.temperature != null) {
			this.temperature = zone.temperature;
		}
		if (zone.heatCoast != null) {
			this.heatCoast = zone.heatCoast;
		}
		if (zone.defrost != null) {
			this.defrost = zone.defrost;
		}
		if (zone.humidityStatus != null) {
			this.humidityStatus = zone.humidityStatus;
		}
		if (zone.temperatureStatus != null) {
			this.temperatureStatus = zone.temperatureStatus;
		}
		// When this has no period yet, the other status's LXPeriod object is taken by reference
		// and the two statuses then share it; otherwise its fields are merged into the existing
		// one.
		if (zone.period != null) {
			if (this.period == null) {
				this.period = zone.period;
			} else {
				this.period.initWithObject(zone.period);
			}

		}
		if (zone.ssr != null) {
			this.ssr = zone.ssr;
		}
		if (zone.humidity != null) {
			this.humidity = zone.humidity;
		}
		if (zone.balancePoint != null) {
			this.balancePoint = zone.balancePoint;
		}
		// Entries merge by id, not position. For example, destination [{id:1}] and source
		// [{id:1,scheduleId:5},{id:2}] give [{id:1,scheduleId:5},{id:2}], with the second entry
		// appended by reference.
		if (zone.scheduleExceptionIds != null) {
			if (this.scheduleExceptionIds == null) {
				this.scheduleExceptionIds = new ArrayList<LXScheduleExceptionIdsWrapper>();
			}
			for (LXScheduleExceptionIdsWrapper schedExSource : zone.scheduleExceptionIds) {
				// nodeFound starts true and is cleared on a match or on a null or id-less source
				// entry. If the destination list is empty, the inner loop never runs, so even such
				// an entry is appended.
				boolean nodeFound = true;
				if (this.scheduleExceptionIds != null) {
					for (LXScheduleExceptionIdsWrapper schedDest : this.scheduleExceptionIds) {
						if ((schedDest != null) && (schedDest.id != null) && (schedExSource != null)
								&& schedDest.id.equals(schedExSource.id)) {
							nodeFound = false;
							schedDest.initWithObject(schedExSource);
							break;
						} else if ((schedExSource == null) || (schedExSource.getId() == null)) {
							nodeFound = false;
							break;
						}
					}
					// The append happens after the inner loop has ended, so the list is not
					// changed while it is being iterated. Because the list grows as the merge
					// proceeds, a later source entry whose id matches an entry appended earlier
					// merges into that appended object.
					if (nodeFound) {
						this.scheduleExceptionIds.add(schedExSource);
					}
				}
			}
		}
		if (zone.aux != null) {
			this.aux = zone.aux;
		}
		if (zone.demand != null) {
			this.demand = zone.demand;
		}
		if (zone.damper != null) {
			this.damper = zone.damper;
		}
		if (zone.coolCoast != null) {
			this.coolCoast = zone.coolCoast;
		}
		if (zone.alert != null) {
			this.alert = zone.alert;
		}
		if (zone.tempOperation != null) {
			this.tempOperation = zone.tempOperation;
		}
		if (zone.humOperation != null) {
			this.humOperation = zone.humOperation;
		}
		if (zone.temperatureC != null) {
			this.temperatureC = zone.temperatureC;
		}
	}

	/**
	 * Returns true when every field set here is also set in zone with an equal value. Fields that
	 * are null here are ignored, and a field set here but null in zone fails the check. For
	 * example, this {fan:true} against zone {fan:true, aux:false} is true, but this {fan:true,
	 * aux:false} against zone {fan:true} is false. Once a check fails, the rest are skipped.
	 * Double fields use Double.equals, so 0.0 and -0.0 differ and NaN matches NaN.
	 */
	public boolean isSubset(LXZoneStatus zone) {
		boolean isSubset = true;
		if ((zone.fan != null) && (this.fan != null)) {
			if (!zone.fan.equals(this.fan)) {
				isSubset = false;
			}
		} else if (this.fan != null) {
			isSubset = false;
		}
		if (isSubset) {
			if ((zone.temperature != null) && (this.temperature != null)) {
				if (!zone.temperature.equals(this.temperature)) {
					isSubset = false;
				}
			} else if (this.temperature != null) {
				isSubset = false;
			}
		}
		if (isSubset) {
			if ((zone.heatCoast != null) && (this.heatCoast != null)) {
				if (!zone.heatCoast.equals(this.heatCoast)) {
					isSubset = false;
				}
			} else if (this.heatCoast != null) {
				isSubset = false;
			}
		}
		if (isSubset) {
			if ((zone.defrost != null) && (this.defrost != null)) {
				if (!zone.defrost.equals(this.defrost)) {
					isSubset = false;
				}
			} else if (this.defrost != null) {
				isSubset = false;
			}
		}
		if (isSubset) {
			if ((zone.humidityStatus != null) && (this.humidityStatus != null)) {
				if (!zone.humidityStatus.equals(this.humidityStatus)) {
					isSubset = false;
				}
			} else if (this.humidityStatus != null) {
				isSubset = false;
			}
		}
		if (isSubset) {
			if ((zone.temperatureStatus != null) && (this.temperatureStatus != null)) {
				if (!zone.temperatureStatus.equals(this.temperatureStatus)) {
					isSubset = false;
				}
			} else if (this.temperatureStatus != null) {
				isSubset = false;
			}
		}
		if (isSubset) {
			if ((zone.period != null) && (this.period != null)) {
				// The period check is delegated with this.period as the receiver, keeping the same
				// direction as the other fields.
				if (!this.period.isSubset(zone.period)) {
					isSubset = false;
				}
			} else if (this.period != null) {
				isSubset = false;
			}
		}
		if (isSubset) {
			if ((zone.ssr != null) && (this.ssr != null)) {
				if (!zone.ssr.equals(this.ssr)) {
					isSubset = false;
				}
			} else if (this.ssr != null) {
				isSubset = false;
			}
		}
		if (isSubset) {
			if ((zone.humidity != null) && (this.humidity != null)) {
				if (!zone.humidity.equals(this.humidity)) {
					isSubset = false;
				}
			} else if (this.humidity != null) {
				isSubset = false;
			}
		}
		if (isSubset) {
			if ((zone.balancePoint != null) && (this.balancePoint != null)) {
				if (!zone.balancePoint.equals(this.balancePoint)) {
					isSubset = false;
				}
			} else if (this.balancePoint != null) {
				isSubset = false;
			}
		}
		if (isSubset) {
			if ((zone.scheduleExceptionIds != null) && (this.scheduleExceptionIds != null)) {
				// The lists are compared whole, entry by entry on their fields, so size and order
				// must match, not just containment.
				if (!scheduleExceptionIdsEqual(zone.scheduleExceptionIds, this.scheduleExceptionIds)) {
					isSubset = false;
				}
			} else if (this.scheduleExceptionIds != null) {
				isSubset = false;
			}
		}
		if (isSubset) {
			if ((zone.aux != null) && (this.aux != null)) {
				if (!zone.aux.equals(this.aux)) {
					isSubset = false;
				}
			} else if (this.aux != null) {
				isSubset = false;
			}
		}
		if (isSubset) {
			if ((zone.demand != null) && (this.demand != null)) {
				if (!zone.demand.equals(this.demand)) {
					isSubset = false;
				}
			} else if (this.demand != null) {
				isSubset = false;
			}
		}
		if (isSubset) {
			if ((zone.damper != null) && (this.damper != null)) {
				if (!zone.damper.equals(this.damper)) {
					isSubset = false;
				}
			} else if (this.damper != null) {
				isSubset = false;
			}
		}
		if (isSubset) {
			if ((zone.coolCoast != null) && (this.coolCoast != null)) {
				if (!zone.coolCoast.equals(this.coolCoast)) {
					isSubset = false;
				}
			} else if (this.coolCoast != null) {
				isSubset = false;
			}
		}
		if (isSubset) {
			if ((zone.alert != null) && (this.alert != null)) {
				if (!zone.alert.equals(this.alert)) {
					isSubset = false;
				}
			} else if (this.alert != null) {
				isSubset = false;
			}
		}
		if (isSubset) {
			if ((zone.tempOperation != null) && (this.tempOperation != null)) {
				if (!zone.tempOperation.equals(this.tempOperation)) {
					isSubset = false;
				}
			} else if (this.tempOperation != null) {
				isSubset = false;
			}
		}
		if (isSubset) {
			if ((zone.humOperation != null) && (this.humOperation != null)) {
				if (!zone.humOperation.equals(this.humOperation)) {
					isSubset = false;
				}
			} else if (this.humOperation != null) {
				isSubset = false;
			}
		}
		if (isSubset) {
			if ((zone.temperatureC != null) && (this.temperatureC != null)) {
				if (!zone.temperatureC.equals(this.temperatureC)) {
					isSubset = false;
				}
			} else if (this.temperatureC != null) {
				isSubset = false;
			}
		}
		return isSubset;
	}

	/**
	 * Equal only when both lists have the same size and each pair at the same index is either the
	 * same reference or holds the same scheduleId and id, checked by isSubset in both directions.
	 * For example, [{id:1,scheduleId:2}] against [{id:1}] fails, because only the first entry sets
	 * scheduleId. Two nulls at one index pass the reference check.
	 */
	private static boolean scheduleExceptionIdsEqual(ArrayList<LXScheduleExceptionIdsWrapper> a,
			ArrayList<LXScheduleExceptionIdsWrapper> b) {
		if (a.size() != b.size()) {
			return false;
		}
		for (int i = 0; i < a.size(); i++) {
			LXScheduleExceptionIdsWrapper x = a.get(i);
			LXScheduleExceptionIdsWrapper y = b.get(i);
			if (x == y) {
				continue;
			}
			if ((x == null) || (y == null) || !x.isSubset(y) || !y.isSubset(x)) {
				return false;
			}
		}
		return true;
	}

	public void setAlert(LXAlert p) {
		this.alert = p;
	}

	public void setAux(Boolean p) {
		this.aux = p;
	}

	public void setBalancePoint(LXBalancePoint p) {
		this.balancePoint = p;
	}

	public void setCoolCoast(Boolean p) {
		this.coolCoast = p;
	}

	public void setDamper(Double p) {
		this.damper = p;
	}

	public void setDefrost(Boolean p) {
		this.defrost = p;
	}

	public void setDemand(Double p) {
		this.demand = p;
	}

	public void setFan(Boolean p) {
		this.fan = p;
	}

	public void setHeatCoast(Boolean p) {
		this.heatCoast = p;
	}

	public void setHumOperation(LXHumOperation p) {
		this.humOperation = p;
	}

	public void setHumidity(Double p) {
		this.humidity = p;
	}

	public void setHumidityStatus(LXHumidityStatus p) {
		this.humidityStatus = p;
	}

	public void setPeriod(LXPeriod p) {
		this.period = p;
	}

	/**
	 * Stores the given list itself, so later changes the caller makes to it show up here.
	 */
	public void setScheduleExceptionIds(ArrayList<LXScheduleExceptionIdsWrapper> p) {
		this.scheduleExceptionIds = p;
	}

	public void setSsr(Boolean p) {
		this.ssr = p;
	}

	public void setTempOperation(LXTempOperation p) {
		this.tempOperation = p;
	}

	public void setTemperature(Double temperature) {
		this.temperature = temperature;
	}

	public void setTemperatureC(Double temperatureC) {
		this.temperatureC = temperatureC;
	}

	public void setTemperatureStatus(LXTemperatureStatus p) {
		this.temperatureStatus = p;
	}

	/**
	 * Writes only non-null fields, so the object is as sparse as the data. Enums go out as their
	 * wire strings via toString, which the matching fromString reads back. The result is not
	 * wrapped in "status".
	 */
	public JsonObject toJson() {
		JsonObject retObj = new JsonObject();
		if (this.fan != null) {
			retObj.addProperty("fan", this.fan);
		}

		if (this.temperature != null) {
			retObj.addProperty("temperature", this.temperature);
		}
		if (this.heatCoast != null) {
			retObj.addProperty("heatCoast", this.heatCoast);
		}

		if (this.defrost != null) {
			retObj.addProperty("defrost", this.defrost);
		}

		if (this.humidityStatus != null) {
			retObj.addProperty("humidityStatus", this.humidityStatus.toString());
		}

		if (this.temperatureStatus != null) {
			retObj.addProperty("temperatureStatus", this.temperatureStatus.toString());
		}

		if (this.period != null) {
			retObj.add("period", this.period.toJson());
		}

		if (this.ssr != null) {
			retObj.addProperty("ssr", this.ssr);
		}

		if (this.humidity != null) {
			retObj.addProperty("humidity", this.humidity);
		}

		if (this.balancePoint != null) {
			retObj.addProperty("balancePoint", this.balancePoint.toString());
		}

		if (this.scheduleExceptionIds != null) {
			JsonArray jsonArray = new JsonArray();
			// Each entry is dereferenced, so the list must not hold null entries here.
			for (LXScheduleExceptionIdsWrapper schedEx : this.scheduleExceptionIds) {
				jsonArray.add(schedEx.toJson());
			}
			retObj.add("scheduleExceptionIds", jsonArray);
		}
		if (this.aux != null) {
			retObj.addProperty("aux", this.aux);
		}
		if (this.demand != null) {
			retObj.addProperty("demand", this.demand);
		}
		if (this.damper != null) {
			retObj.addProperty("damper", this.damper);
		}
		if (this.coolCoast != null) {
			retObj.addProperty("coolCoast", this.coolCoast);
		}
		if (this.alert != null) {
			retObj.addProperty("alert", this.alert.toString());
		}
		if (this.tempOperation != null) {
			retObj.addProperty("tempOperation", this.tempOperation.toString());
		}
		if (this.humOperation != null) {
			retObj.addProperty("humOperation", this.humOperation.toString());
		}
		if (this.temperatureC != null) {
			retObj.addProperty("temperatureC", this.temperatureC);
		}
		return retObj;
	}

	public String toJsonStr() {
		JsonObject retObj = new JsonObject();
		// Wraps toJson's output under "status", the form that fromJson unwraps on reading.
		retObj.add("status", toJson());
		return retObj.toString();
	}

	// constructors
	public LXZoneStatus() {
	}

	public LXZoneStatus(JsonObject jsonRcvd) {
		// A parsing exception is printed instead of thrown, so this constructor yields an object
		// that may be only partly filled.
		fromJson(jsonRcvd);
	}

	/**
	 * Model class for an LXAlert
	 *
	 */
	public enum LXAlert {
		ALERTNORMAL("normal"), ALERTMINOR("minor"), ALERTMODERATE("moderate"), ALERTCRITICAL(
				"critical"), ALERTERROR("error");

		// internal member fields
		protected String strValue;

		// constructors
		private LXAlert(String strValue) {
			this.strValue = strValue;
		}

		/**
		 * Matches the exact, case-sensitive wire string and returns null for null or unknown
		 * input: "minor" gives ALERTMINOR, while "Minor" gives null.
		 */
		public static LXAlert fromString(String p) {
			LXAlert retVal = null;
			if (null != p) {
				for (LXAlert it : LXAlert.values()) {
					if (p.equals(it.strValue)) {
						retVal = it;
						break;
					}
				}
			}
			return retVal;
		}

		/**
		 * Null-safe form of toString: a null constant yields null instead of throwing.
		 */
		public static String getString(LXAlert p) {
			return (null != p) ? p.strValue : null;
		}

		// methods
		public String toString() {
			// Returns the wire string rather than the constant name; this is what toJson writes.
			return this.strValue;
		}
	}

	/**
	 * Model class for a balance point
	 *
	 */
	public enum LXBalancePoint {
		BALANCEPOINTNONE("none"), BALANCEPOINTHIGH("high"), BALANCEPOINTMID(
				"mid"), BALANCEPOINTLOW("low"), BALANCEPOINTERROR("error");

		// internal member fields
		protected String strValue;

		// constructors
		private LXBalancePoint(String strValue) {
			this.strValue = strValue;
		}

		/**
		 * Same lookup as LXAlert.fromString: an exact match on the wire string, or null when
		 * nothing matches.
		 */
		public static LXBalancePoint fromString(String p) {
			LXBalancePoint retVal = null;
			if (null != p) {
				for (LXBalancePoint it : LXBalancePoint.values()) {
					if (p.equals(it.strValue)) {
						retVal = it;
						break;
					}
				}
			}
			return retVal;
		}

		public static String getString(LXBalancePoint p) {
			return (null != p) ? p.strValue : null;
		}

		// methods
		public String toString() {
			return this.strValue;
		}
	}

	/**
	 * Maps the "humOperation" strings to constants; each constant carries the string used in JSON.
	 */
	public enum LXHumOperation {
		HUMOPERATIONOFF("off"), HUMOPERATIONHUMIDIFYING("humidifying"), HUMOPERATIONDEHUMIDIFYING(
				"dehumidifying"), HUMOPERATIONWAITING("waiting"), HUMOPERATIONERROR(
				"error");

		// internal member fields
		protected String strValue;

		// constructors
		private LXHumOperation(String strValue) {
			this.strValue = strValue;
		}

		/**
		 * Exact, case-sensitive match; null input or an unlisted string returns null.
		 */
		public static LXHumOperation fromString(String p) {
			LXHumOperation retVal = null;
			if (null != p) {
				for (LXHumOperation it : LXHumOperation.values()) {
					if (p.equals(it.strValue)) {
						retVal = it;
						break;
					}
				}
			}
			return retVal;
		}

		public static String getString(LXHumOperation p) {
			return (null != p) ? p.strValue : null;
		}

		// methods
		public String toString() {
			return this.strValue;
		}
	}

	public enum LXHumidityStatus {
		HUMIDITYSTATUSGOOD("good")
		, HUMIDITYSTATUSNOT_AVAILABLE("not_available")
		, HUMIDITYSTATUSERROR("error");

		// internal member fields
		protected String strValue;

		// constructors
		private LXHumidityStatus(String strValue) {
			this.strValue = strValue;
		}

		public static LXHumidityStatus fromString(String p) {
			LXHumidityStatus retVal = null;
			if (null != p) {
				// The loop has no break and scans every constant. The wire strings are distinct,
				// so at most one matches and the result is the same as stopping at the first
				// match.
				for (LXHumidityStatus it: LXHumidityStatus.values()) {
					if (p.equals(it.strValue)) {
						retVal = it;
					}
				}
			}
			return retVal;
		}

		public static String getString(LXHumidityStatus p) {
			return (null != p) ? p.strValue : null;
		}

		// methods
		public String toString() {
			return this.strValue;
		}
	}

	/**
	 * Model class for LXScheduleExceptionIdsWrapper.
	 *
	 */
	public static class LXScheduleExceptionIdsWrapper {
		// class attributes
		protected Integer scheduleId;
		/**
		 * Both fields are nullable Integers. id is the key that LXZoneStatus.initWithObject
		 * matches entries on, while scheduleId is only carried along.
		 */
		protected Integer id;

		/**
		 * Reads scheduleId and id from the top level of the object and skips absent or
		 * non-primitive keys. A value that cannot be read as an int throws inside the try and is
		 * printed; if that happens on scheduleId, id is left unread.
		 */
		public void fromJson(JsonObject p) {
			try {
				if (p.has("scheduleId")) {
					JsonElement scheduleIdEl = p.get("scheduleId");
					if (scheduleIdEl.isJsonPrimitive()) {
						this.scheduleId = (Integer) (scheduleIdEl.getAsJsonPrimitive().getAsInt());
					}
				}
				if (p.has("id")) {
					JsonElement idEl = p.get("id");
					if (idEl.isJsonPrimitive()) {
						this.id = (Integer) (idEl.getAsJsonPrimitive().getAsInt());
					}
				}

			} catch (Exception e) {
				System.out.println("LXScheduleExceptionIdsWrapper: exception in JSON parsing" + e);
			}
		}

		public Integer getId() {
			return id;
		}

		public Integer getScheduleId() {
			return scheduleId;
		}

		/**
		 * Copies only the non-null fields of p, so merging {id:3} into {id:3, scheduleId:7} keeps
		 * scheduleId 7.
		 */
		public void initWithObject(LXScheduleExceptionIdsWrapper p) {
			if (p.scheduleId != null) {
				this.scheduleId = p.scheduleId;
			}

			if (p.id != null) {
				this.id = p.id;
			}

		}

		/**
		 * Same rule as the outer isSubset: every field set here must be set and equal in p. For
		 * example, {id:4} is a subset of {id:4, scheduleId:9}, but not the reverse.
		 */
		public boolean isSubset(LXScheduleExceptionIdsWrapper p) {
			boolean isSubset = true;
			if ((p.scheduleId != null) && (this.scheduleId != null)) {
				if (!p.scheduleId.equals(this.scheduleId)) {
					isSubset = false;
				}
			} else if (this.scheduleId != null) {
				isSubset = false;
			}
			if (isSubset) {
				if ((p.id != null) && (this.id != null)) {
					if (!p.id.equals(this.id)) {
						isSubset = false;
					}
				} else if (this.id != null) {
					isSubset = false;
				}
			}
			return isSubset;
		}

		public void setId(Integer p) {
			this.id = p;
		}

		public void setScheduleId(Integer p) {
			this.scheduleId = p;
		}

		public JsonObject toJson() {
			JsonObject retObj = new JsonObject();
			if (this.scheduleId != null) {
				retObj.addProperty("scheduleId", this.scheduleId);
			}
			if (this.id != null) {
				retObj.addProperty("id", this.id);
			}
			return retObj;
		}

		/**
		 * Wraps the single object under "scheduleExceptionIds"; this class's fromJson reads from
		 * the top level and does not remove that key.
		 */
		public String toJsonStr() {
			JsonObject retObj = new JsonObject();
			retObj.add("scheduleExceptionIds", toJson());
			return retObj.toString();
		}

		// constructors
		public LXScheduleExceptionIdsWrapper() {
		}

		public LXScheduleExceptionIdsWrapper(JsonObject p) {
			fromJson(p);
		}

	}

	/**
	 * Maps the "tempOperation" strings to constants; each constant carries the string used in
	 * JSON.
	 */
	public enum LXTempOperation {
		TEMPOPERATIONOFF("off"), TEMPOPERATIONHEATING("heating"), TEMPOPERATIONCOOLING(
				"cooling"), TEMPOPERATIONWAITING("waiting"), TEMPOPERATIONERROR(
				"error");

		// internal member fields
		protected String strValue;

		// constructors
		private LXTempOperation(String strValue) {
			this.strValue = strValue;
		}

		/**
		 * Exact, case-sensitive match that stops at the first hit; null or an unknown string gives
		 * null.
		 */
		public static LXTempOperation fromString(String p) {
			LXTempOperation retVal = null;
			if (null != p) {
				for (LXTempOperation it : LXTempOperation.values()) {
					if (p.equals(it.strValue)) {
						retVal = it;
						break;
					}
				}
			}
			return retVal;
		}

		public static String getString(LXTempOperation p) {
			return (null != p) ? p.strValue : null;
		}

		// methods
		public String toString() {
			return this.strValue;
		}
	}

	public enum LXTemperatureStatus {
		TEMPERATURESTATUSGOOD("good")
		, TEMPERATURESTATUSNOT_AVAILABLE("not_available")
		, TEMPERATURESTATUSERROR("error");

		// internal member fields
		protected String strValue;

		// constructors
		private LXTemperatureStatus(String strValue) {
			this.strValue = strValue;
		}

		public static LXTemperatureStatus fromString(String p) {
			LXTemperatureStatus retVal = null;
			if (null != p) {
				// Like LXHumidityStatus.fromString, this scans every constant without a break, and
				// the distinct wire strings leave at most one match.
				for (LXTemperatureStatus it: LXTemperatureStatus.values()) {
					if (p.equals(it.strValue)) {
						retVal = it;
					}
				}
			}
			return retVal;
		}

		public static String getString(LXTemperatureStatus p) {
			return (null != p) ? p.strValue : null;
		}

		// methods
		public String toString() {
			return this.strValue;
		}
	}

}
