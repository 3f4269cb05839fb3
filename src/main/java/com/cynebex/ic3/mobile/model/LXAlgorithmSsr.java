package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXAlgorithmSsr {

	protected Integer							statusStatus;
	protected Integer							outputOutput;
	protected Integer							inputInput;

	public LXAlgorithmSsr() {
		super();
	}

	public LXAlgorithmSsr(JsonObject input) {
		super();

		fromJson(input);
	}

	public void fromJson(JsonObject input) {
		try {
			JsonObject				child;
			JsonElement				e;

			// This lets the constructor take either the string from toJsonStr after it is parsed
			// back, or the inner object alone.
			if (input.has("algorithmSsr") && input.get("algorithmSsr").isJsonObject()) {
				child = input.getAsJsonObject("algorithmSsr");
			}
			else
				child = input;

			if (child.has("status")) {
				JsonObject		o;

				// Both {"input":{"input":3}} and {"input":3} give 3: a non-object value makes o
				// the same object, whose "input" is then the primitive.
				if (child.get("status").isJsonObject()) {
					o = child.getAsJsonObject("status");
				}
				else
					o = child;

				if (o.has("status")) {
					e = o.get("status");
					// Non-primitive values, including JSON null, are ignored; a numeric string is
					// parsed, and a fractional number is truncated.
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
			// An unparsable value aborts the remaining fields rather than only the bad one, and an
			// earlier field may already have been overwritten.
			System.out.println("algorithmSsr: exception in JSON parsing" + ex);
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

	public void initWithObject(LXAlgorithmSsr input) {

		// Merging never clears a value: a null in the source keeps this object's value.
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
	public boolean isSubset(LXAlgorithmSsr input) {
		boolean		b;

		b = true;

		// Example: this {output=2} against {output=2, status=0} gives true, but against {status=0}
		// it gives false because output is missing there. A null argument throws
		// NullPointerException.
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


		// A null field produces an empty child, and the size check then leaves that key out, so an
		// all-null object serializes as {}.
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
		root.add("algorithmSsr", toJson());

		return root.toString();
	}
} // end public class LXAlgorithmSsr
