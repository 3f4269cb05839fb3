package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds the USB firmware update state. Every field stays null until set, and null means "absent"
 * both in the JSON output and in merges.
 */
public class LXFwmusbupdate
{
	protected Boolean fw_USB_available;
	protected Boolean fw_USB_authorized;
	protected ArrayList<LXFwmusbupdate$LXPackagedetailsWrapper> packagedetails;

	public LXFwmusbupdate()
	{
	}

	public LXFwmusbupdate(JsonObject object)
	{
		fromJson(object);
	}

	/**
	 * Accepts either the bare object or one wrapped under "fwmusbupdate", as toJsonStr writes it.
	 * A missing key, or one of the wrong JSON type, leaves the field as it was. An exception is
	 * printed and ends parsing, and whatever was set before it is kept.
	 */
	public void fromJson(JsonObject jsonObject)
	{
		JsonElement jsonElement = null;
		JsonObject JsonObject = null;

		try
		{
			if (jsonObject.has("fwmusbupdate") && jsonObject.get("fwmusbupdate").isJsonObject()) 
				jsonObject = jsonObject.getAsJsonObject("fwmusbupdate");

			if (jsonObject.has("fw_USB_available") && (jsonElement = jsonObject.get("fw_USB_available")).isJsonPrimitive())
				fw_USB_available = (jsonElement.getAsJsonPrimitive().getAsBoolean());

			if (jsonObject.has("packagedetails") && (jsonElement = jsonObject.get("packagedetails")).isJsonArray())
			{
				Iterator<JsonElement> arrayIterator = jsonElement.getAsJsonArray().iterator();
				// A present array replaces the whole list, so [] gives an empty list rather than
				// null.
				packagedetails = new ArrayList<LXFwmusbupdate$LXPackagedetailsWrapper>();
				while (arrayIterator.hasNext())
				{
					// An element that is not an object throws here. The entries added before it
					// are kept, and "fw_USB_authorized" is not read.
					JsonObject = (JsonObject)arrayIterator.next();
					packagedetails.add(new LXFwmusbupdate$LXPackagedetailsWrapper(JsonObject));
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

	public ArrayList<LXFwmusbupdate$LXPackagedetailsWrapper> getPackagedetails()
	{
		return packagedetails;
	}

	/**
	 * Merges the non-null fields of inObj into this object, so a null in inObj never clears a
	 * value here.
	 */
	public void initWithObject(LXFwmusbupdate inObj)
	{
		boolean found = false;

		if (inObj.fw_USB_available != null)
			fw_USB_available = inObj.fw_USB_available;

		if (inObj.packagedetails != null)
		{
			for (LXFwmusbupdate$LXPackagedetailsWrapper inCurrentObj : inObj.packagedetails)
			{
				// Incoming entries are merged only when this object already has a list; with a
				// null list they are dropped.
				if (packagedetails != null) {
					found = false;
					for (LXFwmusbupdate$LXPackagedetailsWrapper existingObj : packagedetails) {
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
					// Appends the incoming instance itself, so it is shared with inObj. Later
					// incoming entries with the same id in this call will match it.
					if (!found)
						packagedetails.add(inCurrentObj);
				}
			}
		}

		if (inObj.fw_USB_authorized != null)
			fw_USB_authorized = inObj.fw_USB_authorized;
	}

	/**
	 * True when every field set here equals the same field in inObj. A field null here matches
	 * anything; a field set here but null in inObj fails.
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
			// List.equals requires the same size and equal elements pairwise, in order.
			if (!inObj.packagedetails.equals(packagedetails))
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

	public void setFw_USB_authorized(Boolean fw_USB_authorized)
	{
		this.fw_USB_authorized = fw_USB_authorized;
	}

	public void setFw_USB_available(Boolean fw_USB_available)
	{
		this.fw_USB_available = fw_USB_available;
	}

	public void setPackagedetails(ArrayList<LXFwmusbupdate$LXPackagedetailsWrapper> packagedetails)
	{
		this.packagedetails = packagedetails;
	}

	public JsonObject toJson()
	{
		JsonObject jsonObject = new JsonObject();

		if (fw_USB_available != null)
			jsonObject.addProperty("fw_USB_available", fw_USB_available);

		// Null fields are left out, so an object with nothing set gives {}.
		if (packagedetails != null)
		{
			JsonArray jsonArray = (new JsonArray());
			for (LXFwmusbupdate$LXPackagedetailsWrapper arrObj : packagedetails)
				jsonArray.add(arrObj.toJson());
			jsonObject.add("packagedetails", jsonArray);
		}

		if (fw_USB_authorized != null)
			jsonObject.addProperty("fw_USB_authorized", fw_USB_authorized);

		return jsonObject;
	}

	public String toJsonStr()
	{
		JsonObject jsonObj = new JsonObject();
		jsonObj.add("fwmusbupdate", toJson());
		return jsonObj.toString();
	}

}
