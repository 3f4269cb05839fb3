/*
 * Holds one firmware version record (version numbers, size, update time, device type, model,
 * description and input source) and converts it to and from Gson JSON. fromJson reads an object
 * that may be wrapped under a "fwmversiondetails" key, and toJsonStr writes that same wrapped
 * form, so the two round-trip; toJson leaves out null fields. initWithObject copies the non-null
 * fields of another record over this one, and isSubset checks that each field set here has an
 * equal value in the other record. The nested wrapper does the same for a list of records and
 * matches entries by id when merging.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXFwmversiondetails {

	/**
	 * Every field is a nullable wrapper, where null means the key was absent or not a primitive;
	 * toJson, initWithObject and isSubset all treat null as "not set".
	 */
	protected Integer build;
	protected Integer id;
	protected Integer major;
	protected Integer minor;
	protected Integer size;
	protected Integer timeOfUpdate;

	/**
	 * Each constant carries its wire string, and matching is case-sensitive, so "LAHC" parses but
	 * "lahc" does not.
	 */
	public static enum LXDeviceType {
		DEVICETYPESYSTEM("system"),DEVICETYPETSTAT("tstat"),DEVICETYPELCCWIFI("lcc-wifi"),DEVICETYPELAHC("LAHC"),DEVICETYPELAC("LAC"),DEVICETYPELHP("LHP"),DEVICETYPELDCM("LDCM"),DEVICETYPELPAC("LPAC"),DEVICETYPEERROR("error");
		protected String strValue;
		LXDeviceType(String strValue) {
		  this.strValue = strValue;
		}

		@Override
		public String toString() {
			return this.strValue;
		}

		/**
		 * Scans values() in order and returns null both for a null argument and for any string
		 * matching no constant; DEVICETYPEERROR comes back only for the literal "error".
		 */
		public static LXDeviceType                         fromString(String value) {
		  if (value != null) {
			  for (LXDeviceType type : LXDeviceType.values()) {
			      if (value.equals(type.strValue)) {
			          return type;
			      }
			  }
		  }
		  return null;
		}

		/**
		 * Null-safe counterpart of toString: a null type gives null instead of throwing.
		 */
		public static String                               getString(LXDeviceType type) {
		  return (type != null) ? type.strValue : null;
		}
 	};

	protected LXDeviceType deviceType;

	protected String deviceModel;
	protected String description;
	/**
	 * Same wire-string scheme as LXDeviceType: "usb" maps to INPUTUSB, while "USB" maps to
	 * nothing.
	 */
	public static enum LXInput {
		INPUTUSB("usb"),INPUTREMOTE("remote"),INPUTERROR("error");
		protected String strValue;
		LXInput(String strValue) {
		  this.strValue = strValue;
		}

		@Override
		public String toString() {
			return this.strValue;
		}

		/**
		 * Returns null for null or unmatched input, so an unknown input source does not become
		 * INPUTERROR.
		 */
		public static LXInput                         fromString(String value) {
		  if (value != null) {
			  for (LXInput type : LXInput.values()) {
			      if (value.equals(type.strValue)) {
			          return type;
			      }
			  }
		  }
		  return null;
		}

		public static String                               getString(LXInput type) {
		  return (type != null) ? type.strValue : null;
		}
 	};

	protected LXInput input;


	public LXFwmversiondetails(){
	}

	public LXFwmversiondetails(JsonObject object){
		this.fromJson(object);
	}

	/**
	 * Overwrites only fields whose keys are present with primitive values, so calling it on a
	 * filled instance keeps the other fields. Keys are read in the fixed order major,
	 * timeOfUpdate, description, deviceModel, deviceType, build, input, id, minor, size. An
	 * exception at one key stops the reading there: earlier fields keep their new values and later
	 * ones stay untouched.
	 */
	public void fromJson(JsonObject object){
		try {
			// Accepts either the bare record or the envelope written by toJsonStr; without the
			// envelope key the given object is read directly.
			if (object.has("fwmversiondetails") && object.get("fwmversiondetails").isJsonObject()){
				object = object.getAsJsonObject("fwmversiondetails");
			}
			if (object.has("major")) {
				JsonElement tmpJson = object.get("major");
				if (tmpJson.isJsonPrimitive()){
					// getAsInt also parses a quoted number such as "12". A boolean or a
					// non-numeric string throws NumberFormatException, which ends parsing as
					// described above.
					this.major = Integer.valueOf(tmpJson.getAsJsonPrimitive().getAsInt());
				}
			}
			if (object.has("timeOfUpdate")) {
				JsonElement tmpJson = object.get("timeOfUpdate");
				if (tmpJson.isJsonPrimitive()){
					this.timeOfUpdate = Integer.valueOf(tmpJson.getAsJsonPrimitive().getAsInt());
				}
			}
			if (object.has("description")) {
				JsonElement tmpJson = object.get("description");
				if (tmpJson.isJsonPrimitive()){
					this.description = tmpJson.getAsJsonPrimitive().getAsString();
				}
			}
			if (object.has("deviceModel")) {
				JsonElement tmpJson = object.get("deviceModel");
				if (tmpJson.isJsonPrimitive()){
					this.deviceModel = tmpJson.getAsJsonPrimitive().getAsString();
				}
			}
			// An unrecognised string makes fromString return null, and that null still replaces
			// any earlier deviceType.
			if (object.has("deviceType") && object.get("deviceType").isJsonPrimitive()){
				this.deviceType = LXDeviceType.fromString(object.get("deviceType").getAsString());
			}
			if (object.has("build")) {
				JsonElement tmpJson = object.get("build");
				if (tmpJson.isJsonPrimitive()){
					this.build = Integer.valueOf(tmpJson.getAsJsonPrimitive().getAsInt());
				}
			}
			if (object.has("input") && object.get("input").isJsonPrimitive()){
				this.input = LXInput.fromString(object.get("input").getAsString());
			}
			if (object.has("id")) {
				JsonElement tmpJson = object.get("id");
				if (tmpJson.isJsonPrimitive()){
					this.id = Integer.valueOf(tmpJson.getAsJsonPrimitive().getAsInt());
				}
			}
			if (object.has("minor")) {
				JsonElement tmpJson = object.get("minor");
				if (tmpJson.isJsonPrimitive()){
					this.minor = Integer.valueOf(tmpJson.getAsJsonPrimitive().getAsInt());
				}
			}
			if (object.has("size")) {
				JsonElement tmpJson = object.get("size");
				if (tmpJson.isJsonPrimitive()){
					this.size = Integer.valueOf(tmpJson.getAsJsonPrimitive().getAsInt());
				}
			}
		} catch (Exception e) {
			// The exception is printed and not rethrown, so the instance keeps whatever was read
			// before the failure.
			System.out.println("fwmversiondetails" + ": exception in JSON parsing"+e);
		}
	}


	public Integer       getBuild()             {
		return this.build;
	}

	public String       getDescription()             {
		return this.description;
	}

	public String       getDeviceModel()             {
		return this.deviceModel;
	}

	public LXDeviceType       getDeviceType()             {
		return this.deviceType;
	}

	public Integer       getId()             {
		return this.id;
	}

	public LXInput       getInput()             {
		return this.input;
	}

	public Integer       getMajor()             {
		return this.major;
	}

	public Integer       getMinor()             {
		return this.minor;
	}

	public Integer       getSize()             {
		return this.size;
	}

	public Integer       getTimeOfUpdate()             {
		return this.timeOfUpdate;
	}

	/**
	 * Copies each non-null field of newObject over this one and leaves this one's value where
	 * newObject's is null. Example: this {major=1, minor=0} merged with {minor=2} gives {major=1,
	 * minor=2}. newObject must not be null.
	 */
	public void initWithObject(com.cynebex.ic3.mobile.model.LXFwmversiondetails newObject){
		if (newObject.major != null){
			this.major = newObject.major;
		}
		if (newObject.timeOfUpdate != null){
			this.timeOfUpdate = newObject.timeOfUpdate;
		}
		if (newObject.description != null){
			this.description = newObject.description;
		}
		if (newObject.deviceModel != null){
			this.deviceModel = newObject.deviceModel;
		}
		if (newObject.deviceType != null){
			this.deviceType = newObject.deviceType;
		}
		if (newObject.build != null){
			this.build = newObject.build;
		}
		if (newObject.input != null){
			this.input = newObject.input;
		}
		if (newObject.id != null){
			this.id = newObject.id;
		}
		if (newObject.minor != null){
			this.minor = newObject.minor;
		}
		if (newObject.size != null){
			this.size = newObject.size;
		}
	}

	/**
	 * True when every field set here is also set in otherObject with an equal value; fields null
	 * here are ignored, and extra fields in otherObject don't matter. Example: this {major=1}
	 * against {major=1, minor=2} gives true, and this {major=1, minor=2} against {major=1} gives
	 * false because minor is null there. Once hasExtra is false, each later check is skipped or
	 * sets it false again, so the result stays false. An instance with all fields null returns
	 * true.
	 */
	public boolean isSubset(LXFwmversiondetails otherObject){
		boolean hasExtra = true;

		//Loop through each attribute
		if (otherObject.major != null && this.major != null){
			hasExtra = otherObject.major.equals(this.major) ;
		} else if (this.major != null){
			hasExtra = false;
		}
		if (hasExtra && otherObject.timeOfUpdate != null && this.timeOfUpdate != null){
			hasExtra = otherObject.timeOfUpdate.equals(this.timeOfUpdate) ;
		} else if (this.timeOfUpdate != null){
			hasExtra = false;
		}
		if (hasExtra && otherObject.description != null && this.description != null){
			hasExtra = otherObject.description.equals(this.description) ;
		} else if (this.description != null){
			hasExtra = false;
		}
		if (hasExtra && otherObject.deviceModel != null && this.deviceModel != null){
			hasExtra = otherObject.deviceModel.equals(this.deviceModel) ;
		} else if (this.deviceModel != null){
			hasExtra = false;
		}
		if (hasExtra && otherObject.deviceType != null && this.deviceType != null){
			hasExtra = otherObject.deviceType.equals(this.deviceType) ;
		} else if (this.deviceType != null){
			hasExtra = false;
		}
		if (hasExtra && otherObject.build != null && this.build != null){
			hasExtra = otherObject.build.equals(this.build) ;
		} else if (this.build != null){
			hasExtra = false;
		}
		if (hasExtra && otherObject.input != null && this.input != null){
			hasExtra = otherObject.input.equals(this.input) ;
		} else if (this.input != null){
			hasExtra = false;
		}
		if (hasExtra && otherObject.id != null && this.id != null){
			hasExtra = otherObject.id.equals(this.id) ;
		} else if (this.id != null){
			hasExtra = false;
		}
		if (hasExtra && otherObject.minor != null && this.minor != null){
			hasExtra = otherObject.minor.equals(this.minor) ;
		} else if (this.minor != null){
			hasExtra = false;
		}
		if (hasExtra && otherObject.size != null && this.size != null){
			hasExtra = otherObject.size.equals(this.size) ;
		} else if (this.size != null){
			hasExtra = false;
		}
		return hasExtra;
	}


	public void         setBuild(Integer build)  {
		this.build = build;
	}

	public void         setDescription(String description)  {
		this.description = description;
	}

	public void         setDeviceModel(String deviceModel)  {
		this.deviceModel = deviceModel;
	}

	public void         setDeviceType(LXDeviceType deviceType)  {
		this.deviceType = deviceType;
	}

	public void         setId(Integer id)  {
		this.id = id;
	}

	public void         setInput(LXInput input)  {
		this.input = input;
	}

	public void         setMajor(Integer major)  {
		this.major = major;
	}

	public void         setMinor(Integer minor)  {
		this.minor = minor;
	}

	public void         setSize(Integer size)  {
		this.size = size;
	}

	public void         setTimeOfUpdate(Integer timeOfUpdate)  {
		this.timeOfUpdate = timeOfUpdate;
	}

		/**
		 * Enums are written through toString, that is as their wire strings, so fromJson can read
		 * them back. Null fields are left out rather than written as JSON null.
		 */
		public com.google.gson.JsonObject         toJson() {
			JsonObject object = new JsonObject();

		 	if (this.major != null) {
		 		object.addProperty("major", this.major);
		 	}
		 	if (this.timeOfUpdate != null) {
		 		object.addProperty("timeOfUpdate", this.timeOfUpdate);
		 	}
		 	if (this.description != null) {
		 		object.addProperty("description", this.description);
		 	}
		 	if (this.deviceModel != null) {
		 		object.addProperty("deviceModel", this.deviceModel);
		 	}
		 	if (this.deviceType != null) {
		 		object.addProperty("deviceType", this.deviceType.toString());
		 	}
		 	if (this.build != null) {
		 		object.addProperty("build", this.build);
		 	}
		 	if (this.input != null) {
		 		object.addProperty("input", this.input.toString());
		 	}
		 	if (this.id != null) {
		 		object.addProperty("id", this.id);
		 	}
		 	if (this.minor != null) {
		 		object.addProperty("minor", this.minor);
		 	}
		 	if (this.size != null) {
		 		object.addProperty("size", this.size);
		 	}

			return object;
		}
		/**
		 * Adds the "fwmversiondetails" envelope that fromJson strips off.
		 */
		public java.lang.String         toJsonStr() {
			JsonObject object = new JsonObject();
			object.add("fwmversiondetails",this.toJson());
			return object.toString();
		}

/**
 * Holds the array form; the list stays null until fromJson or setFwmversiondetails assigns it.
 */
public static class LXFwmversiondetailsWrapper {
	protected ArrayList<LXFwmversiondetails> fwmversiondetails;

	public LXFwmversiondetailsWrapper(){}
	public LXFwmversiondetailsWrapper(JsonArray object){
		this.fromJson(object);
	}

	/**
	 * A null array returns early and keeps the current list. Otherwise the list is replaced by a
	 * new one, even for an empty array. Each element is cast to JsonObject, so a non-object
	 * element throws ClassCastException, which is caught, and the list keeps the entries parsed
	 * before it.
	 */
	public void fromJson(JsonArray object){
		if (object == null){
			return;
		}
		try {
			Iterator<JsonElement> iterator = object.iterator();
			this.fwmversiondetails = new ArrayList<LXFwmversiondetails>();
			while(iterator.hasNext()){
				JsonObject tmpObj = (JsonObject) iterator.next();
				this.fwmversiondetails.add(new LXFwmversiondetails(tmpObj));
			}
		} catch (Exception e) {
			System.out.println("fwmversiondetails" + ": exception in JSON parsing"+e);
		}
	}


	public ArrayList<LXFwmversiondetails>       getFwmversiondetails()             {
		return this.fwmversiondetails;
	}

	/**
	 * Merges by id. Each incoming entry is merged into the first existing entry with an equal id,
	 * and otherwise that incoming instance itself is appended. Example: ours [{id=1, major=1}]
	 * with incoming [{id=1, minor=2}, {id=5}] gives [{id=1, major=1, minor=2}, {id=5}]. This
	 * method iterates this instance's list, so that list must already be set.
	 */
	public void initWithObject(LXFwmversiondetailsWrapper fwmversiondetails){
		if (fwmversiondetails.fwmversiondetails != null){
			for (LXFwmversiondetails tmpfwmversiondetails : fwmversiondetails.fwmversiondetails){
				if (tmpfwmversiondetails == null){
					continue;
				}
				// Setting a null id to 0 changes the incoming entry in place, so entries without
				// an id all merge into a single id-0 entry.
				if (tmpfwmversiondetails.getId() == null){
					tmpfwmversiondetails.setId(0);
				}
				boolean needsAdd = true;
				for (LXFwmversiondetails existingfwmversiondetails : this.fwmversiondetails){
					if (existingfwmversiondetails == null){
						continue;
					}
					if (existingfwmversiondetails.getId() == null){
						existingfwmversiondetails.setId(0);
					}
					if (existingfwmversiondetails.getId().equals(tmpfwmversiondetails.getId())){
						existingfwmversiondetails.initWithObject(tmpfwmversiondetails);
						needsAdd = false;
						break;
					}
				}
				if (needsAdd){
					this.fwmversiondetails.add(tmpfwmversiondetails);
				}
			}
		}
	}

	/**
	 * Returns false when either list is null or this list is empty. Example: ours [{id=1}, {id=9}]
	 * against other [{id=1}] gives true, because the first entry alone matches.
	 */
	public boolean isSubset(LXFwmversiondetailsWrapper otherObject){
		boolean hasExtra = false;

		// true as soon as any own entry is a subset of any entry of the other wrapper
		if (this.fwmversiondetails != null && otherObject.fwmversiondetails != null){
			for (LXFwmversiondetails tmpfwmversiondetails: this.fwmversiondetails){
				for (LXFwmversiondetails otherfwmversiondetails: otherObject.fwmversiondetails){
					hasExtra = tmpfwmversiondetails.isSubset(otherfwmversiondetails);
					if (hasExtra){
						break;
					}
				}
				if (hasExtra){
					break;
				}
			}
		}
		return hasExtra;
	}

	public void  setFwmversiondetails(ArrayList<LXFwmversiondetails> fwmversiondetails) {
	this.fwmversiondetails = fwmversiondetails;
	}

		/**
		 * A null list produces an empty array, so the output is the same for a null list and an
		 * empty one.
		 */
		public com.google.gson.JsonArray         toJson() {
			JsonArray array = new JsonArray();


		 	if (this.fwmversiondetails != null) {

		 		for (LXFwmversiondetails tmpfwmversiondetails : this.fwmversiondetails){
		 			array.add(tmpfwmversiondetails.toJson());
		 		}
		 	}
			return array;
		}
		/**
		 * Uses the same envelope key as the single-record toJsonStr, but here the key holds an
		 * array.
		 */
		public java.lang.String         toJsonStr() {
			JsonObject object = new JsonObject();
			object.add("fwmversiondetails",this.toJson());
			return object.toString();
		}

}
}
