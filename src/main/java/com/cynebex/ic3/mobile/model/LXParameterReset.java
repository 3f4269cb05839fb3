/*
 * Carries an optional integer et and an optional resetAll flag between Gson JSON and fields.
 * fromJson reads a bare object or one nested under "parameterReset", toJson omits null fields, and
 * toJsonStr adds the wrapper back. initWithObject merges non-null fields from another instance,
 * and isSubset checks the non-null fields against another instance.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXParameterReset {

	protected Integer et;
	protected Boolean resetAll;

	public LXParameterReset()
	{
		
	}

	public LXParameterReset(JsonObject object)
    {
        fromJson(object);
    }

	public void fromJson(JsonObject object)
	{
		try {
            JsonObject jsonObj = object;
            if (jsonObj.has("parameterReset") && jsonObj.get("parameterReset").isJsonObject())
            {
                jsonObj = jsonObj.getAsJsonObject("parameterReset");
            }

            // et is read before resetAll, so a non-numeric et such as "x" makes getAsInt throw,
            // the catch prints it, and resetAll is never read.
            if (jsonObj.has("et")) {
                JsonElement el = jsonObj.get("et");
                if (el.isJsonPrimitive()) {
                    et = (el.getAsJsonPrimitive()).getAsInt();
                }
            }
        if (jsonObj.has("resetAll")) {
            JsonElement el = jsonObj.get("resetAll");
            if (el.isJsonPrimitive()) {
                resetAll = (el.getAsJsonPrimitive()).getAsBoolean();
            }
        }
    }
    catch(Exception e) {
        System.out.println("parameterReset: exception in JSON parsing" + e);
    }
}

	public Integer getEt()
	{
		return et;
	}

	public Boolean getResetAll()
	{
		return resetAll;
	}

	public void initWithObject(LXParameterReset other)
	{
		if (other.et != null)
			et = other.et;
		if (other.resetAll != null)
			resetAll = other.resetAll;
	}

	public boolean isSubset(LXParameterReset other)
	{
        // Example: this {et=3} against other {et=3, resetAll=true} gives true, while this {et=3,
        // resetAll=false} against other {et=3} gives false.
        boolean ret = true;
		if ((other.et != null) && (et != null))
		{
			ret = other.et.equals(et);
		} else if (et != null) {
            ret = false;
        }
		if (ret && (other.resetAll != null) && (resetAll != null))
		{
			ret = other.resetAll.equals(resetAll);
		} else if (resetAll != null) {
            ret = false;
        }
		return ret;
	}

	public void setEt(Integer value)
	{
		et = value;
	}

	public void setResetAll(Boolean value)
	{
		resetAll = value;
	}

	public JsonObject toJson()
	{
		JsonObject json = new JsonObject();
		if (null != et)
			json.addProperty("et", et);

		if (null != resetAll)
			json.addProperty("resetAll", resetAll);

		return json;
	}

	public String toJsonStr()
	{
		JsonObject json = new JsonObject();
		json.add("parameterReset", this.toJson());
		return json.toString();
	}

}
