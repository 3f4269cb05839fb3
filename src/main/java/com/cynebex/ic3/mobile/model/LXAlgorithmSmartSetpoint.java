/*
 * Holds three optional integers (status, input and output) for the smart-setpoint algorithm and
 * converts them to and from Gson JSON. fromJson reads either the wrapped object that toJsonStr
 * produces or a bare one, and it accepts each value either flat or nested. toJson always writes
 * the nested form, so parsing its output gives back equal values. initWithObject overlays values
 * from another instance and isSubset compares two instances; throughout, a null field means the
 * value is unset.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXAlgorithmSmartSetpoint {

	protected Integer							statusStatus;
	protected Integer							outputOutput;
	protected Integer							inputInput;

	public LXAlgorithmSmartSetpoint() {
		super();
	}

	public LXAlgorithmSmartSetpoint(JsonObject input) {
		super();

		fromJson(input);
	}

	public void fromJson(JsonObject input) {
		try {
			JsonObject				child;
			JsonElement				e;

			// A value under the wrapper key that is not an object is ignored, and the outer object
			// is read instead.
			if (input.has("algorithmSmartSetpoint") && input.get("algorithmSmartSetpoint").isJsonObject()) {
				child = input.getAsJsonObject("algorithmSmartSetpoint");
			}
			else child = input;

			if (child.has("status")) {
				JsonObject		o;

				// For {"status":{"status":5}}, o becomes the inner object; for {"status":5}, o
				// falls back to child, whose "status" is the number itself, so both forms yield 5.
				if (child.get("status").isJsonObject()) {
					o = child.getAsJsonObject("status");
				}
				else
					o = child;

				if (o.has("status")) {
					e = o.get("status");
					// A JSON null or array is skipped and leaves any earlier value; getAsInt also
					// parses a numeric string such as "5" and truncates 5.7 to 5.
					if (e.isJsonPrimitive()) {
						statusStatus = e.getAsJsonPrimitive().getAsInt();
					}
				}
			}

			if (child.has("input")) {
				JsonObject		o;

				if (child.get("input").isJsonObject()) {
					o = child.getAsJsonObject("input");
				}
				else
					o = child;

				if (o.has("input")) {
					e = o.get("input");
					if (e.isJsonPrimitive()) {
						inputInput = e.getAsJsonPrimitive().getAsInt();
					}
				}
			}

			if (child.has("output")) {
				JsonObject		o;

				if (child.get("output").isJsonObject()) {
					o = child.getAsJsonObject("output");
				}
				else
					o = child;

				if (o.has("output")) {
					e = o.get("output");
					if (e.isJsonPrimitive()) {
						outputOutput = e.getAsJsonPrimitive().getAsInt();
					}
				}
			}

		}
		catch(Exception ex) {
			// A value getAsInt cannot parse, or a null argument, stops parsing here, so fields
			// later in the status, input, output order keep their previous values.
			System.out.println("algorithmSmartSetpoint: exception in JSON parsing" + ex);
		}
	}

	public Integer getInputInput() {
		return inputInput;
	}

	public Integer getOutputOutput() {
		return outputOutput;
	}

	public Integer getStatusStatus() {
		return statusStatus;
	}

	public void initWithObject(LXAlgorithmSmartSetpoint input) {

		// Only non-null values are copied, so a field left unset in the source never clears a
		// value here.
		if (input.statusStatus != null) {
			statusStatus = input.statusStatus;
		}
		if (input.outputOutput != null) {
			outputOutput = input.outputOutput;
		}
		if (input.inputInput != null) {
			inputInput = input.inputInput;
		}
	}

	/**
	 * Every field set on this object must be set to an equal value on the given one.
	 */
	public boolean isSubset(LXAlgorithmSmartSetpoint input) {
		boolean		b;

		b = true;

		// Once b is false, no later branch can make it true again. For example, this {status=1}
		// against {status=1, input=7} gives true, but this {status=1, input=7} against {status=1}
		// gives false. A null argument throws NullPointerException.
		if (input.statusStatus != null && statusStatus != null) {
			b = input.statusStatus.equals(this.statusStatus);
		}
		else if (statusStatus != null) {
			b = false;
		}

		if (b && input.outputOutput != null && outputOutput != null) {
			b = input.outputOutput.equals(this.outputOutput);
		}
		else if (outputOutput != null) {
			b = false;
		}

		if (b && input.inputInput != null && inputInput != null) {
			b = input.inputInput.equals(this.inputInput);
		}
		else if (inputInput != null) {
			b = false;
		}

		return b;
	}

	public void setInputInput(Integer input) {
		inputInput = input;
	}

	public void setOutputOutput(Integer input) {
		outputOutput = input;
	}

	public void setStatusStatus(Integer input) {
		statusStatus = input;
	}

	public JsonObject toJson() {
		JsonObject		root;
		JsonObject		child;

		root = new JsonObject();


		// Each value is wrapped in a same-named object, so status 5 becomes "status":{"status":5},
		// and a null field adds no key at all.
		child = new JsonObject();
		if (this.statusStatus != null) {
			child.addProperty("status", statusStatus);
		}
		if (child.entrySet().size() > 0) {
			root.add("status", child);
		}

		child = new JsonObject();
		if (this.inputInput != null) {
			child.addProperty("input", inputInput);
		}
		if (child.entrySet().size() > 0) {
			root.add("input", child);
		}

		child = new JsonObject();
		if (this.outputOutput != null) {
			child.addProperty("output", outputOutput);
		}
		if (child.entrySet().size() > 0) {
			root.add("output", child);
		}

		return root;
	}

	public String toJsonStr() {
		JsonObject		root;

		root = new JsonObject();
		root.add("algorithmSmartSetpoint", toJson());

		return root.toString();
	}
} // end public class LXAlgorithmSmartSetpoint
