/*
 * Models a parameter update made of an optional et, pid and string value, converting between Gson
 * JSON and fields. fromJson reads a bare object or one nested under "parameterUpdate", toJson
 * writes only non-null fields, and toJsonStr wraps them under that key. initWithObject merges
 * non-null fields from another instance, and isSubset checks that each non-null field here equals
 * the other's.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXParameterUpdate {

	protected Integer et;
	protected Integer pid;
	protected String value;

	public LXParameterUpdate()
	{
		
	}

	public LXParameterUpdate(JsonObject object)
    {
        fromJson(object);
    }

	public void fromJson(JsonObject object)
	{
		try {
            JsonObject jsonObj = object;
            if (jsonObj.has("parameterUpdate") && jsonObj.get("parameterUpdate").isJsonObject())
            {
                jsonObj = jsonObj.getAsJsonObject("parameterUpdate");
            }

            // Fields are read in the order et, pid, value; a getAsInt failure on et or pid ends
            // parsing, leaving later fields unread while earlier ones stay set.
            if (jsonObj.has("et")) {
                JsonElement el = jsonObj.get("et");
                if (el.isJsonPrimitive()) {
                    et = (el.getAsJsonPrimitive()).getAsInt();
                }
            }
        if (jsonObj.has("pid")) {
            JsonElement el = jsonObj.get("pid");
            if (el.isJsonPrimitive()) {
                pid = (el.getAsJsonPrimitive()).getAsInt();
            }
        }
        if (jsonObj.has("value")) {
            JsonElement el = jsonObj.get("value");
            if (el.isJsonPrimitive()) {
                // getAsString also accepts numbers and booleans, so "value": 5 is stored as the
                // string "5".
                value = (el.getAsJsonPrimitive()).getAsString();
            }
        }
    }
    catch(Exception e) {
        System.out.println("parameterUpdate: exception in JSON parsing" + e);
    }
}

	public Integer getEt()
	{
		return et;
	}

	public Integer getPid()
	{
		return pid;
	}

	public String getValue()
	{
		return value;
	}

	public void initWithObject(LXParameterUpdate other)
	{
		if (other.et != null)
			et = other.et;
		if (other.pid != null)
			pid = other.pid;
		if (other.value != null)
			value = other.value;
	}

	public boolean isSubset(LXParameterUpdate other)
	{
        // Null fields here impose no condition. For example, this {pid=7} against other {et=1,
        // pid=7, value="a"} gives true, but against other {et=1} it gives false because pid is
        // missing there.
        boolean ret = true;
		if ((other.et != null) && (et != null))
		{
			ret = other.et.equals(et);
		} else if (et != null) {
            ret = false;
        }
		if (ret && (other.pid != null) && (pid != null))
		{
			ret = other.pid.equals(pid);
		} else if (pid != null) {
            ret = false;
        }
		if (ret && (other.value != null) && (value != null))
		{
			ret = other.value.equals(value);
		} else if (value != null) {
            ret = false;
        }
		return ret;
	}

	public void setEt(Integer value)
	{
		et = value;
	}

	public void setPid(Integer value)
	{
		pid = value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public JsonObject toJson()
	{
		JsonObject json = new JsonObject();
		if (null != et)
			json.addProperty("et", et);

		if (null != pid)
			json.addProperty("pid", pid);
		if (null != value)
			json.addProperty("value", value);

		return json;
	}

	public String toJsonStr()
	{
		JsonObject json = new JsonObject();
		json.add("parameterUpdate", this.toJson());
		return json.toString();
	}

}
