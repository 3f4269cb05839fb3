package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One firmware package entry. LXFwmusbupdate.initWithObject matches entries by id.
 */
public class LXFwmusbupdate$LXPackagedetailsWrapper
{
	protected String description;
	protected LXFwmusbupdate$LXPackagedetailsWrapper$LXDeviceType deviceType;

	protected Integer build;
	protected String deviceModel;
	protected Integer id;
	protected Integer major;
	protected Integer minor;
	protected String path;
	protected Integer size;

	public LXFwmusbupdate$LXPackagedetailsWrapper()
	{
	}

	public LXFwmusbupdate$LXPackagedetailsWrapper(JsonObject object)
	{
		fromJson(object);
	}

	/**
	 * Reads fields from the top level only and does not unwrap the "packagedetails" key that
	 * toJsonStr adds. Fields are read in the order listed, and the first exception stops parsing.
	 * For example, a non-numeric "build" string leaves path, id, minor and size unset.
	 */
	public void fromJson(JsonObject jsonObject)
	{
		JsonElement jsonElement = null;

		try
		{
			// getAsInt truncates a fractional number, so 3.7 becomes 3. A numeric string is
			// parsed; any other string or a boolean throws.
			if (jsonObject.has("major") && (jsonElement = jsonObject.get("major")).isJsonPrimitive()) 
				major = (jsonElement.getAsJsonPrimitive().getAsInt());

			if (jsonObject.has("description") && (jsonElement = jsonObject.get("description")).isJsonPrimitive()) 
				description = (jsonElement.getAsJsonPrimitive().getAsString());

			if (jsonObject.has("deviceModel") && (jsonElement = jsonObject.get("deviceModel")).isJsonPrimitive()) 
				deviceModel = (jsonElement.getAsJsonPrimitive().getAsString());

			// An unrecognised device type string sets deviceType to null, overwriting any earlier
			// value.
			if (jsonObject.has("deviceType") && jsonObject.get("deviceType").isJsonPrimitive()) 
				deviceType = LXFwmusbupdate$LXPackagedetailsWrapper$LXDeviceType.fromString(jsonObject.get("deviceType").getAsString());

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

	public LXFwmusbupdate$LXPackagedetailsWrapper$LXDeviceType getDeviceType()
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
	 * Copies only non-null fields, so a merge can set a value but never clear one.
	 */
	public void initWithObject(LXFwmusbupdate$LXPackagedetailsWrapper inObj)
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
	 * Same rule as LXFwmusbupdate.isSubset: each field set here must be equal in inObj, and fields
	 * null here are ignored. After the first mismatch the result stays false.
	 */
	public boolean isSubset(LXFwmusbupdate$LXPackagedetailsWrapper inObj)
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

	public void setDeviceType(LXFwmusbupdate$LXPackagedetailsWrapper$LXDeviceType deviceType)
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
	 * Null fields are omitted, so only fields that are set reach the output.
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

}
