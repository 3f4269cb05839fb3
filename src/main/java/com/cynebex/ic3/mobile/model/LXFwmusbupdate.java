/*
 * Models a JSON record with two optional flags and a list of package entries, each an
 * LXPackagedetailsWrapper with optional numeric and text fields and a device type enum. fromJson
 * fills fields from a Gson JsonObject, unwrapping an outer "fwmusbupdate" key when present, and
 * toJson and toJsonStr write them back, so toJsonStr output can be read again by fromJson.
 * initWithObject merges another instance in, copying only its non-null values and pairing package
 * entries by id. isSubset checks that every field set here holds an equal value in the other
 * instance. A null field means unset throughout: it is skipped when merging and left out of JSON.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXFwmusbupdate
{
	/**
	 * Both flags are boxed so null can mean unset: toJson omits them, initWithObject never copies
	 * a null, and isSubset lets a null here match anything.
	 */
	protected Boolean fw_USB_available;
	protected Boolean fw_USB_authorized;
	/**
	 * Null means absent and is left out of JSON, while an empty list writes an empty array;
	 * fromJson replaces it with a fresh list whenever the key holds an array.
	 */
	protected ArrayList<LXFwmusbupdate.LXPackagedetailsWrapper> packagedetails;

	public LXFwmusbupdate()
	{
	}

	/**
	 * Equivalent to the no-argument constructor followed by fromJson, so parse errors are printed
	 * and leave a partly filled object rather than throwing.
	 */
	public LXFwmusbupdate(JsonObject object)
	{
		fromJson(object);
	}

	/**
	 * A field is assigned only when its key is present with the expected JSON kind, so calling
	 * this on a populated object keeps earlier values for absent keys. Any exception ends parsing
	 * at that point and is only printed, leaving fields read so far set and later ones unchanged.
	 */
	public void fromJson(JsonObject jsonObject)
	{
		JsonElement jsonElement = null;
		// Named like the Gson type; holds each array element in turn.
		JsonObject JsonObject = null;

		try
		{
			// Accepts both the wrapped form written by toJsonStr, such as
			// {"fwmusbupdate":{"fw_USB_available":true}}, and the bare inner object.
			if (jsonObject.has("fwmusbupdate") && jsonObject.get("fwmusbupdate").isJsonObject()) 
				jsonObject = jsonObject.getAsJsonObject("fwmusbupdate");

			if (jsonObject.has("fw_USB_available") && (jsonElement = jsonObject.get("fw_USB_available")).isJsonPrimitive())
				fw_USB_available = (jsonElement.getAsJsonPrimitive().getAsBoolean());

			if (jsonObject.has("packagedetails") && (jsonElement = jsonObject.get("packagedetails")).isJsonArray())
			{
				Iterator<JsonElement> arrayIterator = jsonElement.getAsJsonArray().iterator();
				packagedetails = new ArrayList<LXFwmusbupdate.LXPackagedetailsWrapper>();
				while (arrayIterator.hasNext())
				{
					// A non-object element throws ClassCastException here, which ends parsing with
					// the list holding only the earlier elements and fw_USB_authorized left
					// unread.
					JsonObject = (JsonObject)arrayIterator.next();
					packagedetails.add(new LXFwmusbupdate.LXPackagedetailsWrapper(JsonObject));
				}
			}

			if (jsonObject.has("fw_USB_authorized") && (jsonElement = jsonObject.get("fw_USB_authorized")).isJsonPrimitive())
				fw_USB_authorized = (jsonElement.getAsJsonPrimitive().getAsBoolean());

		}
		catch (Exception ex)
		{
			System.out.println("fwmusbupdate: exception in JSON parsing" + ex);
		}
	}

	public Boolean getFw_USB_authorized()
	{
		return fw_USB_authorized;
	}

	public Boolean getFw_USB_available()
	{
		return fw_USB_available;
	}

	public ArrayList<LXFwmusbupdate.LXPackagedetailsWrapper> getPackagedetails()
	{
		return packagedetails;
	}

	/**
	 * Only non-null incoming values overwrite, so a null in inObj never clears anything here.
	 */
	public void initWithObject(LXFwmusbupdate inObj)
	{
		boolean found = false;

		if (inObj.fw_USB_available != null)
			fw_USB_available = inObj.fw_USB_available;

		if (inObj.packagedetails != null)
		{
			// With a null list a new one is started, so incoming entries are merged into it.
			if (packagedetails == null)
				packagedetails = new ArrayList<LXFwmusbupdate.LXPackagedetailsWrapper>();
			// Each incoming entry is matched by id against the current list, including entries
			// appended earlier in this loop, so two incoming entries with the same id end up as
			// one. Example: existing [id 1] and incoming [id 1 with size 5, id 2] merge size 5
			// into id 1 and append id 2.
			for (LXFwmusbupdate.LXPackagedetailsWrapper inCurrentObj : inObj.packagedetails)
			{
				if (packagedetails != null) {
					found = false;
					for (LXFwmusbupdate.LXPackagedetailsWrapper existingObj : packagedetails) {
						// An existing entry with a null id never matches, so the scan moves on to
						// the next one.
						if (existingObj != null && existingObj.id != null && inCurrentObj != null
								&& existingObj.id.equals(inCurrentObj.id)) {
							found = true;
							existingObj.initWithObject(inCurrentObj);
							break;
						}
						// an entry without an id is only added to an empty list
						if (inCurrentObj == null || inCurrentObj.getId() == null) {
							found = true;
							break;
						}
					}
					// Unmatched entries are appended by reference, so the same wrapper object then
					// sits in both instances' lists.
					if (!found)
						packagedetails.add(inCurrentObj);
				}
			}
		}

		if (inObj.fw_USB_authorized != null)
			fw_USB_authorized = inObj.fw_USB_authorized;
	}

	/**
	 * A field null here imposes nothing, but a field set here must be equal in inObj, and it fails
	 * if inObj has it null. Example: this {available true} against inObj {available true,
	 * authorized false} gives true, while swapping them gives false because authorized is set only
	 * on the receiver. Once inSet turns false, later comparisons are skipped.
	 */
	public boolean isSubset(LXFwmusbupdate inObj)
	{
		boolean inSet = true;

		if (inObj.fw_USB_available != null && fw_USB_available != null)
		{
			if (!inObj.fw_USB_available.equals(fw_USB_available))
				inSet = false;
		}
		else if (fw_USB_available != null)
			inSet = false;

		if (inSet == true && inObj.packagedetails != null && packagedetails != null)
		{
			// Requires the same size and equal elements pairwise, in order.
			if (!samePackages(inObj.packagedetails, packagedetails))
				inSet = false;
		}
		else if (packagedetails != null)
			inSet = false;

		if (inSet == true && inObj.fw_USB_authorized != null && fw_USB_authorized != null)
		{
			if (!inObj.fw_USB_authorized.equals(fw_USB_authorized))
				inSet = false;
		}
		else if (fw_USB_authorized != null)
			inSet = false;

		return inSet;
	}

	/**
	 * Both lists must be non-null. Nulls must sit at the same positions, and mutual isSubset means
	 * every field of the two entries is equal, both-null cases included.
	 */
	private static boolean samePackages(ArrayList<LXFwmusbupdate.LXPackagedetailsWrapper> a, ArrayList<LXFwmusbupdate.LXPackagedetailsWrapper> b)
	{
		if (a.size() != b.size())
			return false;
		for (int i = 0; i < a.size(); i++)
		{
			LXFwmusbupdate.LXPackagedetailsWrapper x = a.get(i);
			LXFwmusbupdate.LXPackagedetailsWrapper y = b.get(i);
			if (x == null || y == null)
			{
				if (x != y)
					return false;
			}
			else if (!x.isSubset(y) || !y.isSubset(x))
				return false;
		}
		return true;
	}

	public void setFw_USB_authorized(Boolean fw_USB_authorized)
	{
		this.fw_USB_authorized = fw_USB_authorized;
	}

	public void setFw_USB_available(Boolean fw_USB_available)
	{
		this.fw_USB_available = fw_USB_available;
	}

	public void setPackagedetails(ArrayList<LXFwmusbupdate.LXPackagedetailsWrapper> packagedetails)
	{
		this.packagedetails = packagedetails;
	}

	/**
	 * Null fields are omitted rather than written as JSON null.
	 */
	public JsonObject toJson()
	{
		JsonObject jsonObject = new JsonObject();

		if (fw_USB_available != null)
			jsonObject.addProperty("fw_USB_available", fw_USB_available);

		if (packagedetails != null)
		{
			JsonArray jsonArray = (new JsonArray());
			for (LXFwmusbupdate.LXPackagedetailsWrapper arrObj : packagedetails)
				jsonArray.add(arrObj.toJson());
			jsonObject.add("packagedetails", jsonArray);
		}

		if (fw_USB_authorized != null)
			jsonObject.addProperty("fw_USB_authorized", fw_USB_authorized);

		return jsonObject;
	}

	/**
	 * Wraps toJson under the fwmusbupdate key that fromJson unwraps.
	 */
	public String toJsonStr()
	{
		JsonObject jsonObj = new JsonObject();
		jsonObj.add("fwmusbupdate", toJson());
		return jsonObj.toString();
	}

	/**
	 * One package entry; its id is the key the outer initWithObject uses to pair entries.
	 */
	public static class LXPackagedetailsWrapper
	{
		protected String description;
		protected LXPackagedetailsWrapper.LXDeviceType deviceType;

		protected Integer build;
		protected String deviceModel;
		protected Integer id;
		protected Integer major;
		protected Integer minor;
		protected String path;
		protected Integer size;

		public LXPackagedetailsWrapper()
		{
		}

		public LXPackagedetailsWrapper(JsonObject object)
		{
			fromJson(object);
		}

		/**
		 * Keys are read in a fixed order, so an exception, such as a non-numeric string for an
		 * integer key, stops parsing there: earlier fields keep their new values and later ones
		 * keep what they had.
		 */
		public void fromJson(JsonObject jsonObject)
		{
			JsonElement jsonElement = null;

			try
			{
				if (jsonObject.has("major") && (jsonElement = jsonObject.get("major")).isJsonPrimitive()) 
					major = (jsonElement.getAsJsonPrimitive().getAsInt());

				if (jsonObject.has("description") && (jsonElement = jsonObject.get("description")).isJsonPrimitive()) 
					description = (jsonElement.getAsJsonPrimitive().getAsString());

				if (jsonObject.has("deviceModel") && (jsonElement = jsonObject.get("deviceModel")).isJsonPrimitive()) 
					deviceModel = (jsonElement.getAsJsonPrimitive().getAsString());

				// Unlike the other keys, an unrecognized string is still assigned, because
				// fromString returns null for it, which clears any earlier deviceType.
				if (jsonObject.has("deviceType") && jsonObject.get("deviceType").isJsonPrimitive()) 
					deviceType = LXPackagedetailsWrapper.LXDeviceType.fromString(jsonObject.get("deviceType").getAsString());

				if (jsonObject.has("build") && (jsonElement = jsonObject.get("build")).isJsonPrimitive()) 
					build = (jsonElement.getAsJsonPrimitive().getAsInt());

				if (jsonObject.has("path") && (jsonElement = jsonObject.get("path")).isJsonPrimitive()) 
					path = (jsonElement.getAsJsonPrimitive().getAsString());

				if (jsonObject.has("id") && (jsonElement = jsonObject.get("id")).isJsonPrimitive()) 
					id = (jsonElement.getAsJsonPrimitive().getAsInt());

				if (jsonObject.has("minor") && (jsonElement = jsonObject.get("minor")).isJsonPrimitive()) 
					minor = (jsonElement.getAsJsonPrimitive().getAsInt());

				if (jsonObject.has("size") && (jsonElement = jsonObject.get("size")).isJsonPrimitive()) 
					size = (jsonElement.getAsJsonPrimitive().getAsInt());

			}
			catch (Exception ex)
			{
				System.out.println("LXPackagedetailsWrapper: exception in JSON parsing" + ex);
			}
		}

		public Integer getBuild()
		{
			return build;
		}

		public String getDescription()
		{
			return description;
		}

		public String getDeviceModel()
		{
			return deviceModel;
		}

		public LXPackagedetailsWrapper.LXDeviceType getDeviceType()
		{
			return deviceType;
		}

		public Integer getId()
		{
			return id;
		}

		public Integer getMajor()
		{
			return major;
		}

		public Integer getMinor()
		{
			return minor;
		}

		public String getPath()
		{
			return path;
		}

		public Integer getSize()
		{
			return size;
		}

		/**
		 * Copies each non-null field of inObj, id included; a null leaves the current value in
		 * place.
		 */
		public void initWithObject(LXPackagedetailsWrapper inObj)
		{

			if (inObj.major != null)
				major = inObj.major;

			if (inObj.description != null)
				description = inObj.description;

			if (inObj.deviceModel != null)
				deviceModel = inObj.deviceModel;

			if (inObj.deviceType != null)
				deviceType = inObj.deviceType;

			if (inObj.build != null)
				build = inObj.build;

			if (inObj.path != null)
				path = inObj.path;

			if (inObj.id != null)
				id = inObj.id;

			if (inObj.minor != null)
				minor = inObj.minor;

			if (inObj.size != null)
				size = inObj.size;

		}

		/**
		 * Applies the outer isSubset rule to all nine fields: a value set here must be equal in
		 * inObj, while a null here matches anything.
		 */
		public boolean isSubset(LXPackagedetailsWrapper inObj)
		{
			boolean inSet = true;

			if (inObj.major != null && major != null)
			{
				if (!inObj.major.equals(major))
					inSet = false;
			}
			else if (major != null)
				inSet = false;

			if (inSet == true && inObj.description != null && description != null)
			{
				if (!inObj.description.equals(description))
					inSet = false;
			}
			else if (description != null)
				inSet = false;

			if (inSet == true && inObj.deviceModel != null && deviceModel != null)
			{
				if (!inObj.deviceModel.equals(deviceModel))
					inSet = false;
			}
			else if (deviceModel != null)
				inSet = false;

			if (inSet == true && inObj.deviceType != null && deviceType != null)
			{
				if (!inObj.deviceType.equals(deviceType))
					inSet = false;
			}
			else if (deviceType != null)
				inSet = false;

			if (inSet == true && inObj.build != null && build != null)
			{
				if (!inObj.build.equals(build))
					inSet = false;
			}
			else if (build != null)
				inSet = false;

			if (inSet == true && inObj.path != null && path != null)
			{
				if (!inObj.path.equals(path))
					inSet = false;
			}
			else if (path != null)
				inSet = false;

			if (inSet == true && inObj.id != null && id != null)
			{
				if (!inObj.id.equals(id))
					inSet = false;
			}
			else if (id != null)
				inSet = false;

			if (inSet == true && inObj.minor != null && minor != null)
			{
				if (!inObj.minor.equals(minor))
					inSet = false;
			}
			else if (minor != null)
				inSet = false;

			if (inSet == true && inObj.size != null && size != null)
			{
				if (!inObj.size.equals(size))
					inSet = false;
			}
			else if (size != null)
				inSet = false;

			return inSet;
		}

		public void setBuild(Integer build)
		{
			this.build = build;
		}

		public void setDescription(String description)
		{
			this.description = description;
		}

		public void setDeviceModel(String deviceModel)
		{
			this.deviceModel = deviceModel;
		}

		public void setDeviceType(LXPackagedetailsWrapper.LXDeviceType deviceType)
		{
			this.deviceType = deviceType;
		}

		public void setId(Integer id)
		{
			this.id = id;
		}

		public void setMajor(Integer major)
		{
			this.major = major;
		}

		public void setMinor(Integer minor)
		{
			this.minor = minor;
		}

		public void setPath(String path)
		{
			this.path = path;
		}

		public void setSize(Integer size)
		{
			this.size = size;
		}

		/**
		 * deviceType is written through its toString, which gives the JSON string such as tstat
		 * that fromString maps back.
		 */
		public JsonObject toJson()
		{
			JsonObject jsonObject = new JsonObject();

			if (major != null)
				jsonObject.addProperty("major", major);

			if (description != null)
				jsonObject.addProperty("description", description);

			if (deviceModel != null)
				jsonObject.addProperty("deviceModel", deviceModel);

			if (deviceType != null)
				jsonObject.addProperty("deviceType", deviceType.toString());

			if (build != null)
				jsonObject.addProperty("build", build);

			if (path != null)
				jsonObject.addProperty("path", path);

			if (id != null)
				jsonObject.addProperty("id", id);

			if (minor != null)
				jsonObject.addProperty("minor", minor);

			if (size != null)
				jsonObject.addProperty("size", size);

			return jsonObject;
		}

		public String toJsonStr()
		{
			JsonObject jsonObj = new JsonObject();
			jsonObj.add("packagedetails", toJson());
			return jsonObj.toString();
		}

		/**
		 * Possible values are: [system, tstat, lcc-wifi, LAHC, LAC, LHP,
		 * LDCM, LPAC, error]
		 */
		public enum LXDeviceType
		{
			DEVICETYPESYSTEM("system"),
			DEVICETYPETSTAT("tstat"),
			DEVICETYPELCCWIFI("lcc-wifi"),
			DEVICETYPELAHC("LAHC"),
			DEVICETYPELAC("LAC"),
			DEVICETYPELHP("LHP"),
			DEVICETYPELDCM("LDCM"),
			DEVICETYPELPAC("LPAC"),
			DEVICETYPEERROR("error");

			/**
			 * The exact JSON string, matched case-sensitively by fromString.
			 */
			protected String strValue;

			private LXDeviceType(String strValue)
			{
				this.strValue = strValue;
			}

			/**
			 * Scans the constants in order. A null argument or any unmatched string, such as TSTAT
			 * for tstat, yields null rather than an exception.
			 */
			public static LXDeviceType fromString(String str)
			{
				LXDeviceType [] values = values();
				if (str != null)
					for (LXDeviceType value : values)
						if (str.equals(value.strValue))
							return value;
				return null;
			}

			/**
			 * Null-safe counterpart of toString: a null type gives null.
			 */
			public static String getString(LXDeviceType type)
			{
				if (type != null)
					return type.strValue;
				return null;
			}

			@Override
			public String toString()
			{
				// Returns the JSON string, not the constant name, so toJson writes tstat rather
				// than DEVICETYPETSTAT.
				return strValue;
			}
		}
	}
}
