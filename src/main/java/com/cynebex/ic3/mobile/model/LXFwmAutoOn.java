/*
 * Holds one optional boolean, auto_on, and converts it to and from Gson JSON. Null means unset,
 * and it follows the same merge and subset rules that LXFwm applies to its sections.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXFwmAutoOn
{
    /**
     * Boxed so that null can mean absent, which is distinct from false.
     */
    protected Boolean auto_on;
   

    public LXFwmAutoOn()
    {
    }

    public LXFwmAutoOn(JsonObject jsonObject)
    {
        fromJson(jsonObject);
    }

    public void fromJson(JsonObject jsonObject)
    {
        try
        {
            // Unwrap the "fwmAutoOn" portion if the object is wrapped
            if(jsonObject.has("fwmAutoOn") && jsonObject.get("fwmAutoOn").isJsonObject())
                jsonObject = jsonObject.getAsJsonObject("fwmAutoOn");

            // A JSON null, object or array under auto_on is ignored and leaves the field
            // unchanged. For a string primitive, Gson's getAsBoolean parses it, so "true" gives
            // true and any other string gives false.
            if(jsonObject.has("auto_on"))
            {
                JsonElement elem = jsonObject.get("auto_on");
                if(elem.isJsonPrimitive())
                    auto_on =  elem.getAsJsonPrimitive().getAsBoolean();
            }
     
        }
        catch(Exception e)
        {
            System.out.println("fwmAutoOn: exception in JSON parsing"+e);
        }
    }

    public Boolean getAuto_on()
    {
        return auto_on;
    }

   /**
    * Copies o's value only when it is set, so merging an unset value never clears this one.
    */
   public void initWithObject(LXFwmAutoOn o)
    {
        if(o.auto_on != null)
            this.auto_on = o.auto_on;
    }
    
   /**
    * True when this value is unset or equal to o's. A value set here but unset in o gives false.
    */
   public boolean isSubset(LXFwmAutoOn o)
    {
        boolean retval = true;
        if(o.auto_on != null && this.auto_on != null)
            retval = o.auto_on.equals(this.auto_on);
        else if( this.auto_on != null)
            retval = false;
        
        return retval;
    }

    public void setAuto_on(Boolean o)
    {
        this.auto_on = o;
    }

    /**
     * Omits auto_on when it is null, so an unset instance serializes to {}.
     */
    public JsonObject toJson()
    {
        JsonObject jsonObject = new JsonObject();

        if(auto_on != null)
            jsonObject.addProperty("auto_on", auto_on);

        return jsonObject;
    }

    public String toJsonStr()
    {
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("fwmAutoOn", toJson());
        String json = jsonObject.toString();
        return json;
    }
}
