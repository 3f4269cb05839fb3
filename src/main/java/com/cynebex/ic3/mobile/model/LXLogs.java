/*
 * Holds logging settings and converts them to and from JSON. The settings are relay and
 * data-upload endpoints with ports, mapper and flush strings, an rsbus log switch and a debug log
 * level. fromJson reads whichever keys are present, toJson writes back only non-null fields, and
 * toJsonStr wraps the result under a "logs" key that fromJson unwraps. initWithObject overlays
 * non-null values from another instance, and isSubset checks that every value set here matches the
 * other instance. Two nested enums map fixed lowercase strings to constants and back.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXLogs {

	/**
	 * All fields are nullable; null means the key was absent, and such fields are skipped on
	 * output, merge and comparison.
	 */
	protected Integer                     dataUploadLogsPort ;
	protected String                      dataUploadLogsURL ;
	protected LXDebugloglevel             debugloglevel ;
	protected String                      flush ;
	protected String                      mapper ;
	protected Integer                     relayLogsPort ;
	protected String                      relayLogsURL ;
	protected LXRsbuslog                  rsbuslog ;

	public LXLogs() {

	}

	public LXLogs(JsonObject json) {

		fromJson(json);

	}

	/**
	 * Absent or mistyped keys leave their fields unchanged, so this overlays the existing state.
	 * Keys are read in a fixed order and any exception stops the rest. For example, a
	 * relayLogsPort of "abc" makes getAsInt throw, the catch prints it, and only mapper, which is
	 * read before it, can have been set from that object.
	 */
	public void fromJson(JsonObject json) {

		try {

			// Accepts both the bare object and the wrapped form that toJsonStr produces.
			if (json.has("logs") && json.get("logs").isJsonObject()) {

				json = json.getAsJsonObject("logs") ;

			}

			if (json.has("mapper")) {

				JsonElement  jsonElement = json.get("mapper") ;
				if (jsonElement.isJsonPrimitive()) {
					mapper = jsonElement.getAsJsonPrimitive().getAsString() ;
				}

			}
			if (json.has("relayLogsPort")) {

				JsonElement  jsonElement = json.get("relayLogsPort") ;
				if (jsonElement.isJsonPrimitive()) {
					relayLogsPort = jsonElement.getAsJsonPrimitive().getAsInt() ;
				}

			}
			if (json.has("dataUploadLogsURL")) {

				JsonElement  jsonElement = json.get("dataUploadLogsURL") ;
				if (jsonElement.isJsonPrimitive()) {
					dataUploadLogsURL = jsonElement.getAsJsonPrimitive().getAsString() ;
				}

			}
			// A string other than "enable", "disable" or "error" gives null here and clears any
			// previous rsbuslog.
			if (json.has("rsbuslog") && json.get("rsbuslog").isJsonPrimitive()) {

					rsbuslog = LXRsbuslog.fromString(json.get("rsbuslog").getAsString()) ;

			}
			if (json.has("debugloglevel") && json.get("debugloglevel").isJsonPrimitive()) {

					debugloglevel = LXDebugloglevel.fromString(json.get("debugloglevel").getAsString()) ;

			}
			if (json.has("relayLogsURL")) {

				JsonElement  jsonElement = json.get("relayLogsURL") ;
				if (jsonElement.isJsonPrimitive()) {
					relayLogsURL = jsonElement.getAsJsonPrimitive().getAsString() ;
				}

			}
			if (json.has("flush")) {

				JsonElement  jsonElement = json.get("flush") ;
				if (jsonElement.isJsonPrimitive()) {
					flush = jsonElement.getAsJsonPrimitive().getAsString() ;
				}

			}
			if (json.has("dataUploadLogsPort")) {

				JsonElement  jsonElement = json.get("dataUploadLogsPort") ;
				if (jsonElement.isJsonPrimitive()) {
					dataUploadLogsPort = jsonElement.getAsJsonPrimitive().getAsInt() ;
				}

			}

		} catch (Exception e) {

			System.out.println("logs: exception in JSON parsing" + e) ;

		}

	}

	public Integer getDataUploadLogsPort() {
		return dataUploadLogsPort;
	}

	public String getDataUploadLogsURL() {
		return dataUploadLogsURL;
	}

	public LXDebugloglevel getDebugloglevel() {
		return debugloglevel;
	}

	public String getFlush() {
		return flush;
	}

	public String getMapper() {
		return mapper;
	}

	public Integer getRelayLogsPort() {
		return relayLogsPort;
	}

	public String getRelayLogsURL() {
		return relayLogsURL;
	}

	public LXRsbuslog getRsbuslog() {
		return rsbuslog;
	}

	/**
	 * Each non-null value in obj replaces the one here, and nulls in obj never clear a field, so a
	 * partial update can be applied.
	 */
	public void initWithObject(LXLogs obj) {

		if (obj.mapper != null) {
			this.mapper = obj.mapper;
		}

		if (obj.relayLogsPort != null) {
			this.relayLogsPort = obj.relayLogsPort;
		}

		if (obj.dataUploadLogsURL != null) {
			this.dataUploadLogsURL = obj.dataUploadLogsURL;
		}

		if (obj.rsbuslog != null) {
			this.rsbuslog = obj.rsbuslog;
		}

		if (obj.debugloglevel != null) {
			this.debugloglevel = obj.debugloglevel;
		}

		if (obj.relayLogsURL != null) {
			this.relayLogsURL = obj.relayLogsURL;
		}

		if (obj.flush != null) {
			this.flush = obj.flush;
		}

		if (obj.dataUploadLogsPort != null) {
			this.dataUploadLogsPort = obj.dataUploadLogsPort;
		}

	}

	/**
	 * True when every non-null field of this is non-null and equal in subsetObj; fields null in
	 * this are ignored. For example, this holding only relayLogsPort 514 matches any subsetObj
	 * whose relayLogsPort is 514, whatever else it holds. It does not match one where that port is
	 * null or 515.
	 */
	public boolean isSubset(LXLogs subsetObj) {

		boolean retVal = true ;

		if (subsetObj.mapper != null &&  this.mapper != null) {
			retVal = subsetObj.mapper.equals(this.mapper) ;
		} else if (this.mapper != null) {
			return false ;
		}

		// After a mismatch retVal is false and each later check can only return false, so the
		// first difference decides the result.
		if (retVal && subsetObj.relayLogsPort != null &&  this.relayLogsPort != null) {
			retVal = subsetObj.relayLogsPort.equals(this.relayLogsPort) ;
		} else if (this.relayLogsPort != null) {
			return false ;
		}

		if (retVal && subsetObj.dataUploadLogsURL != null &&  this.dataUploadLogsURL != null) {
			retVal = subsetObj.dataUploadLogsURL.equals(this.dataUploadLogsURL) ;
		} else if (this.dataUploadLogsURL != null) {
			return false ;
		}

		if (retVal && subsetObj.rsbuslog != null &&  this.rsbuslog != null) {
			retVal = subsetObj.rsbuslog.equals(this.rsbuslog) ;
		} else if (this.rsbuslog != null) {
			return false ;
		}

		if (retVal && subsetObj.debugloglevel != null &&  this.debugloglevel != null) {
			retVal = subsetObj.debugloglevel.equals(this.debugloglevel) ;
		} else if (this.debugloglevel != null) {
			return false ;
		}

		if (retVal && subsetObj.relayLogsURL != null &&  this.relayLogsURL != null) {
			retVal = subsetObj.relayLogsURL.equals(this.relayLogsURL) ;
		} else if (this.relayLogsURL != null) {
			return false ;
		}

		if (retVal && subsetObj.flush != null &&  this.flush != null) {
			retVal = subsetObj.flush.equals(this.flush) ;
		} else if (this.flush != null) {
			return false ;
		}

		if (retVal && subsetObj.dataUploadLogsPort != null &&  this.dataUploadLogsPort != null) {
			retVal = subsetObj.dataUploadLogsPort.equals(this.dataUploadLogsPort) ;
		} else if (this.dataUploadLogsPort != null) {
			return false ;
		}

		return retVal ;

	}

	public void setDataUploadLogsPort(Integer dataUploadLogsPort) {
		this.dataUploadLogsPort = dataUploadLogsPort;
	}

	public void setDataUploadLogsURL(String dataUploadLogsURL) {
		this.dataUploadLogsURL = dataUploadLogsURL;
	}

	public void setDebugloglevel(LXDebugloglevel debugloglevel) {
		this.debugloglevel = debugloglevel;
	}

	public void setFlush(String flush) {
		this.flush = flush;
	}

	public void setMapper(String mapper) {
		this.mapper = mapper;
	}

	public void setRelayLogsPort(Integer relayLogsPort) {
		this.relayLogsPort = relayLogsPort;
	}

	public void setRelayLogsURL(String relayLogsURL) {
		this.relayLogsURL = relayLogsURL;
	}

	public void setRsbuslog(LXRsbuslog rsbuslog) {
		this.rsbuslog = rsbuslog;
	}

	/**
	 * Enums are written through toString, that is as their lowercase text, which fromString reads
	 * back to the same constant.
	 */
	public JsonObject toJson() {

		JsonObject json = new JsonObject() ;

		if (mapper != null) {
			json.addProperty("mapper", mapper) ;
		}

		if (relayLogsPort != null) {
			json.addProperty("relayLogsPort", relayLogsPort) ;
		}

		if (dataUploadLogsURL != null) {
			json.addProperty("dataUploadLogsURL", dataUploadLogsURL) ;
		}

		if (rsbuslog != null) {
			json.addProperty("rsbuslog", rsbuslog.toString()) ;
		}

		if (debugloglevel != null) {
			json.addProperty("debugloglevel", debugloglevel.toString()) ;
		}

		if (relayLogsURL != null) {
			json.addProperty("relayLogsURL", relayLogsURL) ;
		}

		if (flush != null) {
			json.addProperty("flush", flush) ;
		}

		if (dataUploadLogsPort != null) {
			json.addProperty("dataUploadLogsPort", dataUploadLogsPort) ;
		}

		return json ;

	}

	/**
	 * Output is {"logs": {...}}, the wrapped form that fromJson unwraps.
	 */
	public String toJsonStr() {

		JsonObject json = new JsonObject() ;
		json.add("logs", toJson()) ;

		return json.toString() ;

	}

	/**
	 * Maps the debug level text used in JSON to constants; "lvlerror" and "error" are both
	 * accepted, each mapping to its own constant.
	 */
	public enum LXDebugloglevel {

		DEBUGLOGLEVELEMERGENCY ("emergency"),
		DEBUGLOGLEVELALERT ("alert"),
		DEBUGLOGLEVELCRITICAL ("critical"),
		DEBUGLOGLEVELLVLERROR ("lvlerror"),
		DEBUGLOGLEVELWARNING ("warning"),
		DEBUGLOGLEVELNOTICE ("notice"),
		DEBUGLOGLEVELINFO ("info"),
		DEBUGLOGLEVELDEBUG ("debug"),
		DEBUGLOGLEVELERROR("error") ;

		protected String strValue ;

		private LXDebugloglevel(String strValue) {

			this.strValue = strValue ;

		}

		/**
		 * Exact, case-sensitive match on the stored text, so "DEBUG" or null returns null.
		 */
		public static LXDebugloglevel fromString(String errString) {

			if (errString != null) {

				for (LXDebugloglevel value : LXDebugloglevel.values()) {

					if (errString.equals(value.strValue)) {
						return value ;
					}

				}

			}

			return null ;

		}

		/**
		 * Null-safe counterpart of toString.
		 */
		public static String getString(LXDebugloglevel value) {

			if (value != null) {
				return value.strValue ;
			}

			return null ;

		}

		@Override
		public String toString() {

			return strValue ;

		}

	}

	/**
	 * Maps the rsbus log switch text used in JSON; fromString and toString work the same way as in
	 * LXDebugloglevel.
	 */
	public enum LXRsbuslog {

		RSBUSLOGENABLE ("enable"),
		RSBUSLOGDISABLE ("disable"),
		RSBUSLOGERROR("error") ;

		protected String strValue ;

		private LXRsbuslog(String strValue) {

			this.strValue = strValue ;

		}

		public static LXRsbuslog fromString(String errString) {

			if (errString != null) {

				for (LXRsbuslog value : LXRsbuslog.values()) {

					if (errString.equals(value.strValue)) {
						return value ;
					}

				}

			}

			return null ;

		}

		public static String getString(LXRsbuslog value) {

			if (value != null) {
				return value.strValue ;
			}

			return null ;

		}

		@Override
		public String toString() {

			return strValue ;

		}

	}

}
