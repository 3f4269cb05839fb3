/*
 * Holds the balance-point algorithm's control flag, input readings, status code and two output
 * levels as nullable fields, and converts them to and from a Gson JSON tree. fromJson reads both a
 * nested layout (control, input, status and output sections) and a flat layout where the same keys
 * sit directly under the root; toJson always writes the nested layout, and toJsonStr adds the
 * "algorithmBalancePoint" wrapper. initWithObject merges another instance's non-null fields into
 * this one. isSubset checks that every field set here appears with an equal value in another
 * instance. A null field means "not given" in every method.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXAlgorithmBalancePoint {
	/**
	 * All fields are boxed so they can be null. Null is what toJson leaves out, what
	 * initWithObject does not copy, and what isSubset places no condition on.
	 */
	protected Boolean controlEnable;
	protected Double inputBp_high;
	protected Double inputBp_low;
	protected Boolean inputMode;
	protected Double inputOdt;
	protected Double inputOdt_iu;
	protected Double inputOdt_ou;
	protected Double inputOdt_server;
	protected LXAlgorithmBalancePoint.LXOutputBalancePoint outputBalancePoint;
	protected LXAlgorithmBalancePoint.LXOutputBalancePoint_raw outputBalancePoint_raw;
	protected Integer statusStatus;
	
	public LXAlgorithmBalancePoint() {
	}
	
	public LXAlgorithmBalancePoint(JsonObject rootElem) {
		fromJson(rootElem);
	}
	
	/**
	 * Only keys that are present and primitive are assigned; any field whose key is missing keeps
	 * its old value. Calling this on an object that is already filled therefore merges the new
	 * JSON into it rather than resetting it.
	 */
	public void fromJson(JsonObject rootElem) {
		try {			
			// Check for component-level tag
			JsonObject innerRoot = rootElem;
			// The "algorithmBalancePoint" wrapper is optional, so both the wrapped output of
			// toJsonStr and the bare output of toJson can be read back.
			if (rootElem.has("algorithmBalancePoint") && rootElem.get("algorithmBalancePoint").isJsonObject()) {
				innerRoot = innerRoot.getAsJsonObject("algorithmBalancePoint");
			}
			
			// If "control" is an object its "enable" is read from inside it. If "control" exists
			// but is not an object, "enable" is looked up on the root instead. If "control" is
			// absent, nothing here is read at all.
			if (innerRoot.has("control")) {
				JsonObject innerElem = innerRoot;
				if (innerElem.get("control").isJsonObject()) {
					innerElem = innerRoot.getAsJsonObject("control");
				}
				if (innerElem.has("enable")) {
					JsonElement elem = innerElem.get("enable");
					if (elem.isJsonPrimitive()) {
						// Gson's getAsBoolean treats a string primitive with Boolean.parseBoolean,
						// so "yes" becomes false rather than failing.
						controlEnable = elem.getAsJsonPrimitive().getAsBoolean();
					}
				}
			}
			
			// The same fallback applies as for "control": a non-object "input" makes the seven
			// input keys be read from the root, but only when an "input" key exists at all.
			if (innerRoot.has("input")) {
				JsonObject innerElem = innerRoot;
				if (innerElem.get("input").isJsonObject()) {
					innerElem = innerRoot.getAsJsonObject("input");
				}
				
				if (innerElem.has("odt_ou")) {
					JsonElement elem = innerElem.get("odt_ou");
					if (elem.isJsonPrimitive()) {
						// A string that is not a number, such as "n/a", makes getAsDouble throw.
						// Control then jumps to the catch, and every field after this point in the
						// method is left unparsed.
						inputOdt_ou = elem.getAsJsonPrimitive().getAsDouble();
					}
				}
				if (innerElem.has("bp_low")) {
					JsonElement elem = innerElem.get("bp_low");
					if (elem.isJsonPrimitive()) {
						inputBp_low = elem.getAsJsonPrimitive().getAsDouble();
					}
				}
				if (innerElem.has("odt")) {
					JsonElement elem = innerElem.get("odt");
					if (elem.isJsonPrimitive()) {
						inputOdt = elem.getAsJsonPrimitive().getAsDouble();
					}
				}
				if (innerElem.has("odt_iu")) {
					JsonElement elem = innerElem.get("odt_iu");
					if (elem.isJsonPrimitive()) {
						inputOdt_iu = elem.getAsJsonPrimitive().getAsDouble();
					}
				}
				if (innerElem.has("odt_server")) {
					JsonElement elem = innerElem.get("odt_server");
					if (elem.isJsonPrimitive()) {
						inputOdt_server = elem.getAsJsonPrimitive().getAsDouble();
					}
				}
				if (innerElem.has("mode")) {
					JsonElement elem = innerElem.get("mode");
					if (elem.isJsonPrimitive()) {
						inputMode = elem.getAsJsonPrimitive().getAsBoolean();
					}
				}
				if (innerElem.has("bp_high")) {
					JsonElement elem = innerElem.get("bp_high");
					if (elem.isJsonPrimitive()) {
						inputBp_high = elem.getAsJsonPrimitive().getAsDouble();
					}
				}
			}
			
			// The key "status" is both the section and the value inside it. For example
			// {"status":{"status":2}} reads 2 from the section. With {"status":2} the section is
			// not an object, so innerElem stays the root, the root's own "status" primitive is
			// found, and 2 is read as well.
			if (innerRoot.has("status")) {
				JsonObject innerElem = innerRoot;
				if (innerElem.get("status").isJsonObject()) {
					innerElem = innerRoot.getAsJsonObject("status");
				}
				if (innerElem.has("status")) {
					JsonElement elem = innerElem.get("status");
					if (elem.isJsonPrimitive()) {
						statusStatus = elem.getAsJsonPrimitive().getAsInt();
					}
				}
			}
			
			if (innerRoot.has("output")) {
				JsonObject innerElem = innerRoot;
				if (innerElem.get("output").isJsonObject()) {
					innerElem = innerRoot.getAsJsonObject("output");
				}
				
				if (innerElem.has("balancePoint_raw") && innerElem.get("balancePoint_raw").isJsonPrimitive()) {
					// fromString returns null for text that matches no constant (for example
					// "High" or "unknown"). A present but unrecognised value therefore clears this
					// field instead of leaving it unchanged.
					outputBalancePoint_raw = LXAlgorithmBalancePoint.LXOutputBalancePoint_raw.fromString(innerElem.get("balancePoint_raw").getAsString());
				}
				if (innerElem.has("balancePoint") && innerElem.get("balancePoint").isJsonPrimitive()) {
					outputBalancePoint = LXAlgorithmBalancePoint.LXOutputBalancePoint.fromString(innerElem.get("balancePoint").getAsString());
				}
			}
		} catch (Exception ex) {
			// The exception is only printed, and fields assigned before the failure keep their new
			// values, so a bad document can leave the object partly updated.
			System.out.println("algorithmBalancePoint: exception in JSON parsing" + ex);
		}
	}
	
	// Accessors
	public Boolean getControlEnable() {
		return controlEnable;
	}

	public Double getInputBp_high() {
		return inputBp_high;
	}

	public Double getInputBp_low() {
		return inputBp_low;
	}

	public Boolean getInputMode() {
		return inputMode;
	}

	public Double getInputOdt() {
		return inputOdt;
	}

	public Double getInputOdt_iu() {
		return inputOdt_iu;
	}

	public Double getInputOdt_ou() {
		return inputOdt_ou;
	}

	public Double getInputOdt_server() {
		return inputOdt_server;
	}

	public LXAlgorithmBalancePoint.LXOutputBalancePoint getOutputBalancePoint() {
		return outputBalancePoint;
	}

	public LXAlgorithmBalancePoint.LXOutputBalancePoint_raw getOutputBalancePoint_raw() {
		return outputBalancePoint_raw;
	}

	public Integer getStatusStatus() {
		return statusStatus;
	}
	
	/**
	 * Overlays other onto this field by field: a non-null value in other replaces this one, and a
	 * null in other never clears anything. For example, this {odt=5} merged with other {odt=null,
	 * bp_low=2} gives {odt=5, bp_low=2}.
	 */
	public void initWithObject(LXAlgorithmBalancePoint other) {

		if (other.inputOdt_ou != null) {
				this.inputOdt_ou = other.inputOdt_ou;
		}
		if (other.inputBp_low != null) {
				this.inputBp_low = other.inputBp_low;
		}
		if (other.inputOdt != null) {
				this.inputOdt = other.inputOdt;
		}
		if (other.inputOdt_iu != null) {
				this.inputOdt_iu = other.inputOdt_iu;
		}
		if (other.statusStatus != null) {
				this.statusStatus = other.statusStatus;
		}
		if (other.outputBalancePoint_raw != null) {
				this.outputBalancePoint_raw = other.outputBalancePoint_raw;
		}
		if (other.inputOdt_server != null) {
				this.inputOdt_server = other.inputOdt_server;
		}
		if (other.inputMode != null) {
				this.inputMode = other.inputMode;
		}
		if (other.controlEnable != null) {
				this.controlEnable = other.controlEnable;
		}
		if (other.outputBalancePoint != null) {
				this.outputBalancePoint = other.outputBalancePoint;
		}
		if (other.inputBp_high != null) {
				this.inputBp_high = other.inputBp_high;
		}
	}
	
	/**
	 * Returns true only when every non-null field of this is also non-null in other and equal to
	 * it; fields that are null here are ignored. For example, this {mode=true} against other
	 * {mode=true, odt=3.0} gives true, while this {odt=3.0} against other {mode=true} gives false.
	 */
	public boolean isSubset(LXAlgorithmBalancePoint other) {
		boolean valid = true;
		
		if (other.inputOdt_ou != null && this.inputOdt_ou != null) {
			// Double.equals compares exact bit patterns, so 0.0 and -0.0 differ and 0.1+0.2 does
			// not equal 0.3.
			valid = other.inputOdt_ou.equals(this.inputOdt_ou);
		} else if (this.inputOdt_ou != null) {
			valid = false;
		}
		// Every later check starts with valid &&, and its else branch can only set false, so once
		// valid is false it stays false through to the return.
		if (valid && other.inputBp_low != null && this.inputBp_low != null) {
			valid = other.inputBp_low.equals(this.inputBp_low);
		} else if (this.inputBp_low != null) {
			valid = false;
		}
		if (valid && other.inputOdt != null && this.inputOdt != null) {
			valid = other.inputOdt.equals(this.inputOdt);
		} else if (this.inputOdt != null) {
			valid = false;
		}
		if (valid && other.inputOdt_iu != null && this.inputOdt_iu != null) {
			valid = other.inputOdt_iu.equals(this.inputOdt_iu);
		} else if (this.inputOdt_iu != null) {
			valid = false;
		}
		if (valid && other.statusStatus != null && this.statusStatus != null) {
			valid = other.statusStatus.equals(this.statusStatus);
		} else if (this.statusStatus != null) {
			valid = false;
		}
		if (valid && other.outputBalancePoint_raw != null && this.outputBalancePoint_raw != null) {
			valid = other.outputBalancePoint_raw.equals(this.outputBalancePoint_raw);
		} else if (this.outputBalancePoint_raw != null) {
			valid = false;
		}
		if (valid && other.inputOdt_server != null && this.inputOdt_server != null) {
			valid = other.inputOdt_server.equals(this.inputOdt_server);
		} else if (this.inputOdt_server != null) {
			valid = false;
		}
		if (valid && other.inputMode != null && this.inputMode != null) {
			valid = other.inputMode.equals(this.inputMode);
		} else if (this.inputMode != null) {
			valid = false;
		}
		if (valid && other.controlEnable != null && this.controlEnable != null) {
			valid = other.controlEnable.equals(this.controlEnable);
		} else if (this.controlEnable != null) {
			valid = false;
		}
		if (valid && other.outputBalancePoint != null && this.outputBalancePoint != null) {
			valid = other.outputBalancePoint.equals(this.outputBalancePoint);
		} else if (this.outputBalancePoint != null) {
			valid = false;
		}
		if (valid && other.inputBp_high != null && this.inputBp_high != null) {
			valid = other.inputBp_high.equals(this.inputBp_high);
		} else if (this.inputBp_high != null) {
			valid = false;
		}

		return valid;
	}
	
	// Modifiers
	public void setControlEnable(Boolean control_enable) {
		controlEnable = control_enable;
	}

	public void setInputBp_high(Double input_bp_high) {
		inputBp_high = input_bp_high;
	}

	public void setInputBp_low(Double input_bp_low) {
		inputBp_low = input_bp_low;
	}

	public void setInputMode(Boolean input_mode) {
		inputMode = input_mode;
	}

	public void setInputOdt(Double input_odt) {
		inputOdt = input_odt;
	}

	public void setInputOdt_iu(Double input_odt_iu) {
		inputOdt_iu = input_odt_iu;
	}

	public void setInputOdt_ou(Double input_odt_ou) {
		inputOdt_ou = input_odt_ou;
	}

	public void setInputOdt_server(Double input_odt_server) {
		inputOdt_server = input_odt_server;
	}

	public void setOutputBalancePoint(LXAlgorithmBalancePoint.LXOutputBalancePoint output_balancepoint) {
		outputBalancePoint = output_balancepoint;
	}

	public void setOutputBalancePoint_raw(LXAlgorithmBalancePoint.LXOutputBalancePoint_raw output_balancepoint_raw) {
		outputBalancePoint_raw = output_balancepoint_raw;
	}

	public void setStatusStatus(Integer status_status) {
		statusStatus = status_status;
	}


	/**
	 * Each section object is built first and added only if it gained at least one property. An
	 * instance with every field null gives {}, and one with only statusStatus=2 gives
	 * {"status":{"status":2}}.
	 */
	public JsonObject toJson()
	{
		JsonObject engagementObject = new JsonObject();

		JsonObject controlObject = new JsonObject();
		if(controlEnable != null) {
			controlObject.addProperty("enable", controlEnable);
		}
		if(controlObject.entrySet().size() > 0) {
			engagementObject.add("control", controlObject);
		}

		JsonObject inputObject = new JsonObject();
		if(inputOdt_ou != null) {
			inputObject.addProperty("odt_ou", inputOdt_ou);
		}
		if(inputBp_low != null) {
			inputObject.addProperty("bp_low", inputBp_low);
		}
		if(inputOdt != null) {
			inputObject.addProperty("odt", inputOdt);
		}
		if(inputOdt_iu != null) {
			inputObject.addProperty("odt_iu", inputOdt_iu);
		}
		if(inputOdt_server != null) {
			inputObject.addProperty("odt_server", inputOdt_server);
		}
		if(inputMode != null) {
			inputObject.addProperty("mode", inputMode);
		}
		if(inputBp_high != null) {
			inputObject.addProperty("bp_high", inputBp_high);
		}
		if(inputObject.entrySet().size() > 0) {
			engagementObject.add("input", inputObject);
		}

		JsonObject statusObject = new JsonObject();
		if(statusStatus != null) {
			statusObject.addProperty("status", statusStatus);
		}
		if(statusObject.entrySet().size() > 0) {
			engagementObject.add("status", statusObject);
		}

		JsonObject outputObject = new JsonObject();
		if(outputBalancePoint_raw != null) {
			// The enum's toString returns its wire string such as "mid", which is exactly what
			// fromString matches on read.
			outputObject.addProperty("balancePoint_raw", outputBalancePoint_raw.toString());
		}
		if(outputBalancePoint != null) {
			outputObject.addProperty("balancePoint", outputBalancePoint.toString());
		}
		if(outputObject.entrySet().size() > 0) {
			engagementObject.add("output", outputObject);
		}
		return engagementObject;
	}
	
	/**
	 * Wraps the toJson result under "algorithmBalancePoint"; fromJson strips that wrapper again.
	 */
	public String toJsonStr() {
		JsonObject obj = new JsonObject();
		obj.add("algorithmBalancePoint", this.toJson());
		return obj.toString();
	}

	/**
	 * Each constant carries the lowercase text used in JSON. toString returns that text instead of
	 * the constant name, so name() must be used to get "OUTPUTBALANCEPOINTMID".
	 */
	public enum LXOutputBalancePoint {
		OUTPUTBALANCEPOINTOFF("off"),
		OUTPUTBALANCEPOINTHIGH("high"),
		OUTPUTBALANCEPOINTMID("mid"),
		OUTPUTBALANCEPOINTLOW("low"),
		OUTPUTBALANCEPOINTERROR("error");

		protected String strValue;

		private LXOutputBalancePoint(String strVal) {
			strValue = strVal;
		}

		/**
		 * A linear search over values() with a case-sensitive, exact match. Null input and
		 * unmatched text both return null.
		 */
		public static LXOutputBalancePoint fromString(String text) {
			if (text == null) return null;
			for (LXOutputBalancePoint value : LXOutputBalancePoint.values()) {
				if (text.equals(value.strValue)) {
					return value;
				}
			}
			return null;
		}

		/**
		 * Null-safe counterpart of toString: a null argument yields null instead of throwing.
		 */
		public static String getString(LXOutputBalancePoint obj) {
			return obj == null ? null : obj.toString();
		}

		public String toString() {
			return strValue;
		}
	}

	/**
	 * Has the same five wire strings as LXOutputBalancePoint but is a separate type. A raw value
	 * never equals a processed one, even when both read "high".
	 */
	public enum LXOutputBalancePoint_raw {
		OUTPUTBALANCEPOINT_RAWOFF("off"),
		OUTPUTBALANCEPOINT_RAWHIGH("high"),
		OUTPUTBALANCEPOINT_RAWMID("mid"),
		OUTPUTBALANCEPOINT_RAWLOW("low"),
		OUTPUTBALANCEPOINT_RAWERROR("error");

		protected String strValue;

		private LXOutputBalancePoint_raw(String strVal) {
			strValue = strVal;
		}

		public static LXOutputBalancePoint_raw fromString(String text) {
			if (text == null) return null;
			for (LXOutputBalancePoint_raw value : LXOutputBalancePoint_raw.values()) {
				if (text.equals(value.strValue)) {
					return value;
				}
			}
			return null;
		}

		public static String getString(LXOutputBalancePoint_raw obj) {
			return obj == null ? null : obj.toString();
		}

		public String toString() {
			return strValue;
		}
	}
}
