/*
 * Models a small internal firmware-manager status (a stop flag, an integer count and a state enum)
 * and converts it to and from Gson JSON. fromJson accepts a bare object or one wrapped under
 * "fwminternal", and toJsonStr wraps output under the same key, so the two round-trip.
 * initWithObject overlays non-null fields from another instance, and isSubset checks that every
 * field set here is equal in the other.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

@SuppressWarnings({"FieldCanBeLocal", "RedundantIfStatement", "unused"})
public class LXFwminternal {
	protected Boolean stop_dl;
	protected Integer devPend;
	protected LXFwm_state fwm_state;

	public LXFwminternal(){
	}

	public LXFwminternal(JsonObject dataObject){fromJson(dataObject); }

	// Keys that are absent or non-primitive leave their fields unchanged, and any exception is
	// caught and printed, leaving fields past the failure as they were. For stop_dl, Gson's
	// getAsBoolean parses a non-boolean primitive with Boolean.parseBoolean, so "true" gives true
	// while "yes" or the number 1 gives false instead of throwing.
	public void fromJson(JsonObject dataObject){
		try {
			if (dataObject.has("fwminternal") && dataObject.get("fwminternal").isJsonObject()) {
				dataObject = dataObject.getAsJsonObject("fwminternal");
			}
			if (dataObject.has("stop_dl")) {
				JsonElement jsonElement = dataObject.get("stop_dl");
				if (jsonElement.isJsonPrimitive()) {
					stop_dl = jsonElement.getAsJsonPrimitive().getAsBoolean();
				}
			}
			if (dataObject.has("devPend")) {
				JsonElement jsonElement = dataObject.get("devPend");
				if (jsonElement.isJsonPrimitive()) {
					devPend = jsonElement.getAsJsonPrimitive().getAsInt();
				}
			}
			// An unknown state string yields null from fromString and clears any previous
			// fwm_state.
			if (dataObject.has("fwm_state") && dataObject.get("fwm_state").isJsonPrimitive()) {
				fwm_state = LXFwm_state.fromString(dataObject.get("fwm_state").getAsString());
			}
		} catch(Exception e){
			System.out.println("fwminternal: exception in JSON parsing"+e );
		}
	}

	public Boolean getStop_dl(){ return stop_dl; }

	public Integer getDevPend(){ return devPend; }

	public LXFwm_state getFwm_state(){ return fwm_state; }

	// Copies only the non-null fields, so {devPend=2} merged into {stop_dl=true, devPend=0} gives
	// {stop_dl=true, devPend=2}.
	public void initWithObject(LXFwminternal dataObject) {
		if (dataObject.stop_dl != null) {
			stop_dl = dataObject.stop_dl;
		}
		if (dataObject.devPend != null) {
			devPend = dataObject.devPend;
		}
		if (dataObject.fwm_state != null) {
			fwm_state = dataObject.fwm_state;
		}
	}

	// Fields that are null here are ignored, and a field set here but null in the argument fails
	// the check. Example: {stop_dl=false} against {stop_dl=false, devPend=4} gives true; the
	// reverse gives false.
	public boolean isSubset(LXFwminternal dataObject) {
		boolean result = true;
		if (dataObject.stop_dl != null && stop_dl != null) {
			result = dataObject.stop_dl.equals(stop_dl);
		} else {
			if (stop_dl != null) {
				result = false;
			}
		}
		if (result) {
			if (dataObject.devPend != null && devPend != null) {
				result = dataObject.devPend.equals(devPend);
			} else {
				if (devPend != null) {
					result = false;
				}
			}
		}
		if (result) {
			if (dataObject.fwm_state != null && fwm_state != null) {
				result = dataObject.fwm_state.equals(fwm_state);
			} else {
				if (fwm_state != null) {
					result = false;
				}
			}
		}
		return result;
	}

	public void setStop_dl(Boolean stop_dl){
		this.stop_dl = stop_dl;
	}

	public void setDevPend(Integer devPend){
		this.devPend = devPend;
	}

	public void setFwm_state(LXFwm_state fwm_state){
		this.fwm_state = fwm_state;
	}

	public JsonObject toJson() {
		JsonObject jsonData = new JsonObject();
		if (stop_dl != null) {
			jsonData.addProperty("stop_dl", stop_dl);
		}
		if (devPend != null) {
			jsonData.addProperty("devPend", devPend);
		}
		if (fwm_state != null) {
			jsonData.addProperty("fwm_state", fwm_state.toString());
		}
		return jsonData;
	}

	public String toJsonStr(){
		JsonObject jsonData = new JsonObject();
		jsonData.add("fwminternal", this.toJson());
		return jsonData.toString();
	}

	// Case-sensitive lookup by wire string; a null or unmatched input returns null, not the
	// "error" constant.
	public enum LXFwm_state {
		FWM_STATEFWM_IDLE("FWM_IDLE"),
		FWM_STATEFWM_USBDNLD("FWM_USBDNLD"),
		FWM_STATEFWM_INITDNLD("FWM_INITDNLD"),
		FWM_STATEFWM_WAIT_DNLD("FWM_WAIT_DNLD"),
		FWM_STATEFWM_HASHVERIFY("FWM_HASHVERIFY"),
		FWM_STATEFWM_CHKDEP("FWM_CHKDEP"),
		FWM_STATEFWM_INITUPD("FWM_INITUPD"),
		FWM_STATEFWM_FWUPD_IP("FWM_FWUPD_IP"),
		FWM_STATEFWM_UPDDONE("FWM_UPDDONE"),
		FWM_STATEFWM_HISTORY("FWM_HISTORY"),
		FWM_STATEFWM_RESET("FWM_RESET"),
		FWM_STATEERROR("error");

		protected String strValue;

		LXFwm_state(String strVal) {
			strValue = strVal;
		}

		public static LXFwm_state fromString(String value) {
			if (value != null) {
				for (LXFwm_state obj : values()) {
					if (value.equals(obj.strValue)) {
						return obj;
					}
				}
			}
			return null;
		}

		public static String getString(LXFwm_state value) {
			return value != null ? value.strValue : null;
		}

		@Override
		public String toString() {
			return strValue;
		}
	}

}
