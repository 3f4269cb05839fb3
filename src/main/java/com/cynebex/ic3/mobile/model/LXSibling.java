/*
 * Holds one sibling node's link record as nullable fields and converts it to and from Gson JSON.
 * fromJson reads either a flat object or one wrapped under a "sibling" key. toJson writes only the
 * fields that are set, and toJsonStr adds the "sibling" wrapper back, so its output parses into
 * the same values again. initWithObject merges another record's set fields into this one, and
 * isSubset tests whether every field set here has an equal value in another record. The two enums
 * map the wire strings for address type and link state to constants.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXSibling {

	// Sibling IP address type
	public enum LXIpAddressType
	{
		// IP address of type IPv4
		IPADDRESSTYPEIPV4("ipv4"),

		// IP address of type IPv6
		IPADDRESSTYPEIPV6("ipv6"),

		// Address type not known
		IPADDRESSTYPEERROR("error");

		// strValue
		protected String strValue;

		// LXIpAddressType
		private LXIpAddressType(String strValue) {
			this.strValue = strValue;
		}

		// fromString
		public static LXIpAddressType fromString(String str) {
			// Matches by exact, case-sensitive string: "ipv6" yields IPADDRESSTYPEIPV6, but "IPv6"
			// or any unknown text yields null. IPADDRESSTYPEERROR comes back only for the literal
			// string "error".
			if (str != null) {
				for (LXIpAddressType v : LXIpAddressType.values()) {
					if (str.equals(v.strValue)) {
						return v;
					}
				}
			}
			return null;
		}

		// getString
		public static String getString(LXIpAddressType type) {
			// Static counterpart of toString that accepts null: a null type gives null instead of
			// throwing.
			return (type != null) ? type.strValue : null;
		}

		// toString
		public String toString() {
			// Returns the wire string, so toJson writes "ipv4" rather than the constant name, and
			// fromString can map it back.
			return strValue;
		}

	};
	// Sibling IP address Type
	protected LXSibling.LXIpAddressType ipAddressType;

	// Sibling Link State
	public enum LXLinkState
	{
		// LinkUp State
		LINKSTATEUP("up"),

		// StaleState of the link
		LINKSTATESTALE("stale"),

		// LinkDown State of the link
		LINKSTATEDOWN("down"),

		// Any other type of Sibling Link State
		LINKSTATEERROR("error");

		// strValue
		protected String strValue;

		// LXLinkState
		private LXLinkState(String strValue) {
			this.strValue = strValue;
		}

		// fromString
		public static LXLinkState fromString(String str) {
			// Uses the same exact matching as the address type: "stale" gives LINKSTATESTALE,
			// while "Down" or unknown text gives null.
			if (str != null) {
				for (LXLinkState v : LXLinkState.values()) {
					if (str.equals(v.strValue)) {
						return v;
					}
				}
			}
			return null;
		}

		// getString
		public static String getString(LXLinkState type) {
			return (type != null) ? type.strValue : null;
		}

		// toString
		public String toString() {
			return strValue;
		}

	};
	// Sibling link State
	protected LXSibling.LXLinkState linkState;

	// Time the sibling was added
	protected String timeAdded;

	// Unique identifier of the sibling
	protected String identifier;

	// Tracks the link count of the sibling
	protected Integer linkUpCount;

	// System Name of the Sibling
	protected String systemName;

	// Flag to check whether the sibling node is present or not
	protected Boolean nodePresent;

	// Port number of the sibling
	protected Integer portNumber;

	// Group Tracker
	protected Boolean groupCountTracker;

	// IPAddress of the sibling
	protected String ipAddress;

	public Boolean getGroupCountTracker() {
		return groupCountTracker;
	}

	public String getIdentifier() {
		return identifier;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public LXSibling.LXIpAddressType getIpAddressType() {
		return ipAddressType;
	}

	public LXSibling.LXLinkState getLinkState() {
		return linkState;
	}

	public Integer getLinkUpCount() {
		return linkUpCount;
	}

	public Boolean getNodePresent() {
		return nodePresent;
	}

	public Integer getPortNumber() {
		return portNumber;
	}

	public String getSystemName() {
		return systemName;
	}

	public String getTimeAdded() {
		return timeAdded;
	}

	public LXSibling() {

	}

	// initWithObject
	public void initWithObject(LXSibling obj) {
		// obj must be non-null. Only fields that are non-null in obj are copied, and each one
		// overwrites this object's value, so a null in obj never clears a field here. For example,
		// merging {portNumber 80} into {portNumber 22, identifier "a"} gives {portNumber 80,
		// identifier "a"}.
		if (obj.ipAddressType != null) {
			this.ipAddressType = obj.ipAddressType;
		}
		if (obj.timeAdded != null) {
			this.timeAdded = obj.timeAdded;
		}
		if (obj.identifier != null) {
			this.identifier = obj.identifier;
		}
		if (obj.linkState != null) {
			this.linkState = obj.linkState;
		}
		if (obj.linkUpCount != null) {
			this.linkUpCount = obj.linkUpCount;
		}
		if (obj.systemName != null) {
			this.systemName = obj.systemName;
		}
		if (obj.nodePresent != null) {
			this.nodePresent = obj.nodePresent;
		}
		if (obj.portNumber != null) {
			this.portNumber = obj.portNumber;
		}
		if (obj.groupCountTracker != null) {
			this.groupCountTracker = obj.groupCountTracker;
		}
		if (obj.ipAddress != null) {
			this.ipAddress = obj.ipAddress;
		}
	}

	// isSubset
	public boolean isSubset(LXSibling obj) {
		// Every field follows the same rule. If both sides are set, they must be equal. If only
		// this side is set, the result is false. If this side is null, the field is ignored
		// whatever obj holds. So {identifier "a"} is a subset of {identifier "a", portNumber 80}
		// but not the other way round, and two empty records are subsets of each other.
		if (obj.ipAddressType != null && this.ipAddressType != null) {
			if (!obj.ipAddressType.equals(this.ipAddressType))
				return false;
		} else {
			if (this.ipAddressType != null)
				return false;
		}
		if (obj.timeAdded != null && this.timeAdded != null) {
			if (!obj.timeAdded.equals(this.timeAdded))
				return false;
		} else {
			if (this.timeAdded != null)
				return false;
		}
		if (obj.identifier != null && this.identifier != null) {
			if (!obj.identifier.equals(this.identifier))
				return false;
		} else {
			if (this.identifier != null)
				return false;
		}
		if (obj.linkState != null && this.linkState != null) {
			if (!obj.linkState.equals(this.linkState))
				return false;
		} else {
			if (this.linkState != null)
				return false;
		}
		if (obj.linkUpCount != null && this.linkUpCount != null) {
			if (!obj.linkUpCount.equals(this.linkUpCount))
				return false;
		} else {
			if (this.linkUpCount != null)
				return false;
		}
		if (obj.systemName != null && this.systemName != null) {
			if (!obj.systemName.equals(this.systemName))
				return false;
		} else {
			if (this.systemName != null)
				return false;
		}
		if (obj.nodePresent != null && this.nodePresent != null) {
			if (!obj.nodePresent.equals(this.nodePresent))
				return false;
		} else {
			if (this.nodePresent != null)
				return false;
		}
		if (obj.portNumber != null && this.portNumber != null) {
			if (!obj.portNumber.equals(this.portNumber))
				return false;
		} else {
			if (this.portNumber != null)
				return false;
		}
		if (obj.groupCountTracker != null && this.groupCountTracker != null) {
			if (!obj.groupCountTracker.equals(this.groupCountTracker))
				return false;
		} else {
			if (this.groupCountTracker != null)
				return false;
		}
		if (obj.ipAddress != null && this.ipAddress != null) {
			if (!obj.ipAddress.equals(this.ipAddress))
				return false;
		} else {
			if (this.ipAddress != null)
				return false;
		}
		return true;
	}

	public void setGroupCountTracker(Boolean groupCountTracker) {
		this.groupCountTracker = groupCountTracker;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public void setIpAddressType(LXSibling.LXIpAddressType ipAddressType) {
		this.ipAddressType = ipAddressType;
	}

	public void setLinkState(LXSibling.LXLinkState linkState) {
		this.linkState = linkState;
	}

	public void setLinkUpCount(Integer linkUpCount) {
		this.linkUpCount = linkUpCount;
	}

	public void setNodePresent(Boolean nodePresent) {
		this.nodePresent = nodePresent;
	}

	public void setPortNumber(Integer portNumber) {
		this.portNumber = portNumber;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public void setTimeAdded(String timeAdded) {
		this.timeAdded = timeAdded;
	}

	/**
	 * fromJson catches its own errors, so construction never fails on bad JSON; any field it could
	 * not read stays null.
	 */
	public LXSibling(JsonObject json) {
		fromJson(json);
	}

	public void fromJson(JsonObject json) {

		// All steps share one try block, so the first failure stops parsing and the exception is
		// only printed. Fields read before the failure keep their new values, and later ones keep
		// their old values. For example, a "linkUpCount" of "abc" makes getAsInt throw, leaving
		// systemName, nodePresent, portNumber, groupCountTracker and ipAddress untouched.
		try {
			// check base packaging
			if (json.has("sibling") && json.get("sibling").isJsonObject()) {
				// Unwraps the shape produced by toJsonStr. Only an object value counts, so a
				// "sibling" key holding a string leaves json as it is, and the flat fields are
				// read from it.
				json = json.getAsJsonObject("sibling");
			}
			if (json.has("ipAddressType")
					&& json.get("ipAddressType").isJsonPrimitive()) {
				// An unrecognised string assigns null and replaces any earlier value. An absent
				// key or a non-primitive value leaves the field unchanged.
				this.ipAddressType = LXIpAddressType.fromString(json.get(
						"ipAddressType").getAsString());
			}
			if (json.has("timeAdded")) {
				JsonElement e = json.get("timeAdded");
				if (e.isJsonPrimitive()) {
					this.timeAdded = (String) e.getAsJsonPrimitive()
							.getAsString();
				}
			}
			if (json.has("identifier")) {
				JsonElement e = json.get("identifier");
				if (e.isJsonPrimitive()) {
					this.identifier = (String) e.getAsJsonPrimitive()
							.getAsString();
				}
			}
			if (json.has("linkState")
					&&  json.get("linkState").isJsonPrimitive()) {
				// As with ipAddressType, an unknown link-state string sets the field to null.
				this.linkState = LXLinkState.fromString(json
						.get("linkState").getAsString());
			}
			if (json.has("linkUpCount")) {
				JsonElement e = json.get("linkUpCount");
				if (e.isJsonPrimitive()) {
					// getAsInt also accepts a numeric string such as "5". A non-numeric string
					// throws, which ends parsing in the catch below.
					this.linkUpCount = (Integer) e.getAsJsonPrimitive()
							.getAsInt();
				}
			}
			if (json.has("systemName")) {
				JsonElement e = json.get("systemName");
				if (e.isJsonPrimitive()) {
					this.systemName = (String) e.getAsJsonPrimitive()
							.getAsString();
				}
			}
			if (json.has("nodePresent")) {
				JsonElement e = json.get("nodePresent");
				if (e.isJsonPrimitive()) {
					// Gson reads a non-boolean primitive with Boolean.parseBoolean. So the string
					// "true" in any letter case gives true, and anything else, including the
					// number 1, gives false instead of failing.
					this.nodePresent = (Boolean) e.getAsJsonPrimitive()
							.getAsBoolean();
				}
			}
			if (json.has("portNumber")) {
				JsonElement e = json.get("portNumber");
				if (e.isJsonPrimitive()) {
					this.portNumber = (Integer) e.getAsJsonPrimitive()
							.getAsInt();
				}
			}
			if (json.has("groupCountTracker")) {
				JsonElement e = json.get("groupCountTracker");
				if (e.isJsonPrimitive()) {
					this.groupCountTracker = (Boolean) e.getAsJsonPrimitive()
							.getAsBoolean();
				}
			}
			if (json.has("ipAddress")) {
				JsonElement e = json.get("ipAddress");
				if (e.isJsonPrimitive()) {
					this.ipAddress = (String) e.getAsJsonPrimitive()
							.getAsString();
				}
			}
		} catch (Exception ex) {
			System.out.println("sibling: exception in JSON parsing" + ex);
		}
	}

	public JsonObject toJson() {
		// Null fields are left out rather than written as JSON null, so running fromJson on the
		// result leaves those fields unchanged on an existing object.
		JsonObject json = new JsonObject();
		if (this.ipAddressType != null) {
			// Enums are written through toString, which gives their wire string for fromString to
			// map back.
			json.addProperty("ipAddressType", ipAddressType.toString());
		}
		if (this.timeAdded != null) {
			json.addProperty("timeAdded", timeAdded);
		}
		if (this.identifier != null) {
			json.addProperty("identifier", identifier);
		}
		if (this.linkState != null) {
			json.addProperty("linkState", linkState.toString());
		}
		if (this.linkUpCount != null) {
			json.addProperty("linkUpCount", linkUpCount);
		}
		if (this.systemName != null) {
			json.addProperty("systemName", systemName);
		}
		if (this.nodePresent != null) {
			json.addProperty("nodePresent", nodePresent);
		}
		if (this.portNumber != null) {
			json.addProperty("portNumber", portNumber);
		}
		if (this.groupCountTracker != null) {
			json.addProperty("groupCountTracker", groupCountTracker);
		}
		if (this.ipAddress != null) {
			json.addProperty("ipAddress", ipAddress);
		}
		return json;
	}

	public String toJsonStr() {
		JsonObject json = new JsonObject();
		// Produces, for example, {"sibling":{"identifier":"a"}}, which is the shape fromJson
		// unwraps.
		json.add("sibling", this.toJson());
		return json.toString();
	}

}
