/*
 * Wraps a single LXAlert in an alertCmd envelope and delegates JSON, merge and subset work to it.
 * fromJson strips the optional alertCmd wrapper and rebuilds the alert from its nested object.
 * toJsonStr writes {"alertCmd":{"alert":{...}}}.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonObject;

public class LXAlertCmd
{
	protected LXAlert alert;
		
	public LXAlert getAlert()
	{
		return alert;
	}

	public void setAlert(LXAlert alert)
	{
		this.alert = alert;
	}

	public LXAlertCmd()
	{
	}
		
	public LXAlertCmd(JsonObject jo)
	{
		this.fromJson(jo);
	}
	
	public void fromJson(JsonObject jo)
	{
		try
		{
			if (jo.has("alertCmd") && jo.get("alertCmd").isJsonObject())
				jo = jo.getAsJsonObject("alertCmd");
		
			// Replaces any existing alert with a new one instead of merging into it; an absent or
			// non-object alert key keeps the current one.
			if (jo.has("alert") && jo.get("alert").isJsonObject())
				alert = new LXAlert(jo.getAsJsonObject("alert"));
		}
		catch (Exception ex)
		{
			System.out.println("alertCmd: exception in JSON parsing" + ex);
		}
	}
	
	public JsonObject toJson()
	{
		JsonObject jo = new JsonObject();
		
		if (alert != null)
			jo.add("alert", alert.toJson());
		
		return jo;
	}
	
	public String toJsonStr()
	{
		JsonObject jo = new JsonObject();
		jo.add("alertCmd", this.toJson());
		return jo.toString();
	}
	
	/**
	 * When this command has no alert, it adopts alertCmdObj's instance itself, so later changes to
	 * either command's alert appear in both.
	 */
	public void initWithObject(LXAlertCmd alertCmdObj)
	{
		if (alertCmdObj.alert != null)
		{
			if (alert == null)
				alert = alertCmdObj.alert;
			else
				alert.initWithObject(alertCmdObj.alert);
		}
	}
	
	public boolean isSubset(LXAlertCmd alertCmdObj)
	{
		boolean isSubset = true;
		
		if ((alertCmdObj.alert != null) && (alert != null))
			isSubset = alert.isSubset(alertCmdObj.alert);
		else if (alert != null)
			isSubset = false;
			
		return isSubset;
	}
}
