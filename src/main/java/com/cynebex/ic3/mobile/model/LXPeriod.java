/*
 * Represents one schedule period: a start time, system, fan and humidity modes, an away flag and a
 * set of numeric setpoints, each of them optional. fromJson reads them from a bare object or one
 * nested under "period". toJson writes only the non-null fields and toJsonStr wraps them under
 * "period", so the output round-trips. initWithObject overlays non-null fields from another
 * period, and isSubset tells whether every field set here is set to an equal value in another.
 * Three nested enums translate between the wire strings and the constants.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXPeriod {

	/**
	 * All thirteen fields are nullable, and null means the key was absent: toJson skips it,
	 * initWithObject does not copy it and isSubset places no condition on it.
	 */
	protected Boolean away;
    protected Double csp;
    protected Double cspC;
    protected Double desp;
    protected LXPeriod.LXFanMode fanMode;
    protected Double hsp;
    protected Double hspC;
    protected LXPeriod.LXHumidityMode humidityMode;
    protected Double husp;
    protected Double sp;
    protected Double spC;
    protected Integer startTime;
    protected LXPeriod.LXSystemMode systemMode;

	public LXPeriod()
	{
		
	}

	public LXPeriod(JsonObject object)
    {
        fromJson(object);
    }

	public void fromJson(JsonObject object)
	{
		try {
            JsonObject jsonObj = object;
            // If "period" exists but is not an object, the outer object's own keys are read
            // instead.
            if (jsonObj.has("period") && jsonObj.get("period").isJsonObject())
            {
                jsonObj = jsonObj.getAsJsonObject("period");
            }

            // Keys are parsed in a fixed order: systemMode, fanMode, husp, away, sp, desp, csp,
            // hsp, hspC, startTime, humidityMode, spC, cspC. A conversion that throws, such as
            // getAsDouble on "sp":"warm", stops parsing there, so earlier fields keep their new
            // values and later ones keep their old ones.
            if (jsonObj.has("systemMode")) {
            JsonElement el = jsonObj.get("systemMode");
                if (el.isJsonPrimitive()) {
                    // An unrecognized mode string such as "Heat" (wrong case) sets systemMode to
                    // null, clearing any earlier value, rather than mapping to SYSTEMMODEERROR.
                    systemMode = LXPeriod.LXSystemMode.fromString((el.getAsJsonPrimitive()).getAsString());
                }//assume this is a string
            }
            if (jsonObj.has("fanMode")) {
                JsonElement el = jsonObj.get("fanMode");
                if (el.isJsonPrimitive()) {
                    fanMode = LXPeriod.LXFanMode.fromString((el.getAsJsonPrimitive()).getAsString());
                }//assume this is a string
            }
            if (jsonObj.has("husp")) {
                JsonElement el = jsonObj.get("husp");
                if (el.isJsonPrimitive()) {
                    // String primitives are accepted too when they parse as numbers, so
                    // "husp":"45" stores 45.0.
                    husp = (el.getAsJsonPrimitive()).getAsDouble();
                }
            }
            if (jsonObj.has("away")) {
                JsonElement el = jsonObj.get("away");
                if (el.isJsonPrimitive()) {
                    // For a non-boolean primitive Gson parses the string form, so "away":"true"
                    // gives true, and "away":1 gives false without an exception.
                    away = (el.getAsJsonPrimitive()).getAsBoolean();
                }
            }
            if (jsonObj.has("sp")) {
                JsonElement el = jsonObj.get("sp");
                if (el.isJsonPrimitive()) {
                    sp = (el.getAsJsonPrimitive()).getAsDouble();
                }
            }
            if (jsonObj.has("desp")) {
                JsonElement el = jsonObj.get("desp");
                if (el.isJsonPrimitive()) {
                    desp = (el.getAsJsonPrimitive()).getAsDouble();
                }
            }
            if (jsonObj.has("csp")) {
                JsonElement el = jsonObj.get("csp");
                if (el.isJsonPrimitive()) {
                    csp = (el.getAsJsonPrimitive()).getAsDouble();
                }
            }
            if (jsonObj.has("hsp")) {
                JsonElement el = jsonObj.get("hsp");
                if (el.isJsonPrimitive()) {
                    hsp = (el.getAsJsonPrimitive()).getAsDouble();
                }
            }
            if (jsonObj.has("hspC")) {
                JsonElement el = jsonObj.get("hspC");
                if (el.isJsonPrimitive()) {
                    hspC = (el.getAsJsonPrimitive()).getAsDouble();
                }
            }
            if (jsonObj.has("startTime")) {
                JsonElement el = jsonObj.get("startTime");
                if (el.isJsonPrimitive()) {
                    // startTime is read as an int, and a non-numeric string here throws and leaves
                    // humidityMode, spC and cspC unread.
                    startTime = (el.getAsJsonPrimitive()).getAsInt();
                }
            }
            if (jsonObj.has("humidityMode")) {
                JsonElement el = jsonObj.get("humidityMode");
                if (el.isJsonPrimitive()) {
                    humidityMode = LXPeriod.LXHumidityMode.fromString((el.getAsJsonPrimitive()).getAsString());
                }//assume this is a string
            }
            if (jsonObj.has("spC")) {
                JsonElement el = jsonObj.get("spC");
                if (el.isJsonPrimitive()) {
                    spC = (el.getAsJsonPrimitive()).getAsDouble();
                }
            }
            if (jsonObj.has("cspC")) {
                JsonElement el = jsonObj.get("cspC");
                if (el.isJsonPrimitive()) {
                    cspC = (el.getAsJsonPrimitive()).getAsDouble();
                }
            }
    }
    catch(Exception e) {
        // The exception is printed and swallowed, including the one from a null argument, so the
        // caller cannot tell a partial parse from a full one.
        System.out.println("period: exception in JSON parsing" + e);
    }
}

	public Boolean getAway()
	{
		return away;
	}

	public Double getCsp()
	{
		return csp;
	}

	public Double getCspC()
	{
		return cspC;
	}

	public Double getDesp()
	{
		return desp;
	}

	public LXPeriod.LXFanMode getFanMode()
	{
		return fanMode;
	}

	public Double getHsp()
	{
		return hsp;
	}

	public Double getHspC()
	{
		return hspC;
	}

	public LXPeriod.LXHumidityMode getHumidityMode()
	{
		return humidityMode;
	}

	public Double getHusp()
	{
		return husp;
	}

	public Double getSp()
	{
		return sp;
	}

	public Double getSpC()
	{
		return spC;
	}

	public Integer getStartTime()
	{
		return startTime;
	}

	public LXPeriod.LXSystemMode getSystemMode()
	{
		return systemMode;
	}

	public void initWithObject(LXPeriod other)
	{
		// Each non-null field in other replaces the one here and null fields leave it alone, so
		// this method can never clear a field; other must not be null.
		if (other.systemMode != null)
			systemMode = other.systemMode;
		if (other.fanMode != null)
			fanMode = other.fanMode;
		if (other.husp != null)
			husp = other.husp;
		if (other.away != null)
			away = other.away;
		if (other.sp != null)
			sp = other.sp;
		if (other.desp != null)
			desp = other.desp;
		if (other.csp != null)
			csp = other.csp;
		if (other.hsp != null)
			hsp = other.hsp;
		if (other.hspC != null)
			hspC = other.hspC;
		if (other.startTime != null)
			startTime = other.startTime;
		if (other.humidityMode != null)
			humidityMode = other.humidityMode;
		if (other.spC != null)
			spC = other.spC;
		if (other.cspC != null)
			cspC = other.cspC;
	}

	public boolean isSubset(LXPeriod other)
	{
        // Starts true, and each check can only keep it or lower it: a field set here must be set
        // to an equal value in other. Example: this {systemMode=HEAT, hsp=20.0} against other
        // {systemMode=HEAT, hsp=20.0, fanMode=AUTO} gives true, but against other
        // {systemMode=HEAT} it gives false at the hsp check.
        boolean ret = true;
		if ((other.systemMode != null) && (systemMode != null))
		{
			ret = other.systemMode.equals(systemMode);
		} else if (systemMode != null) {
            ret = false;
        }
		if (ret && (other.fanMode != null) && (fanMode != null))
		{
			ret = other.fanMode.equals(fanMode);
		} else if (fanMode != null) {
            ret = false;
        }
		if (ret && (other.husp != null) && (husp != null))
		{
			ret = other.husp.equals(husp);
		} else if (husp != null) {
            ret = false;
        }
		if (ret && (other.away != null) && (away != null))
		{
			ret = other.away.equals(away);
		} else if (away != null) {
            ret = false;
        }
		// Double.equals compares bit patterns, so 0.0 and -0.0 count as different while two NaN
		// values count as equal.
		if (ret && (other.sp != null) && (sp != null))
		{
			ret = other.sp.equals(sp);
		} else if (sp != null) {
            ret = false;
        }
		if (ret && (other.desp != null) && (desp != null))
		{
			ret = other.desp.equals(desp);
		} else if (desp != null) {
            ret = false;
        }
		if (ret && (other.csp != null) && (csp != null))
		{
			ret = other.csp.equals(csp);
		} else if (csp != null) {
            ret = false;
        }
		if (ret && (other.hsp != null) && (hsp != null))
		{
			ret = other.hsp.equals(hsp);
		} else if (hsp != null) {
            ret = false;
        }
		if (ret && (other.hspC != null) && (hspC != null))
		{
			ret = other.hspC.equals(hspC);
		} else if (hspC != null) {
            ret = false;
        }
		if (ret && (other.startTime != null) && (startTime != null))
		{
			ret = other.startTime.equals(startTime);
		} else if (startTime != null) {
            ret = false;
        }
		if (ret && (other.humidityMode != null) && (humidityMode != null))
		{
			ret = other.humidityMode.equals(humidityMode);
		} else if (humidityMode != null) {
            ret = false;
        }
		if (ret && (other.spC != null) && (spC != null))
		{
			ret = other.spC.equals(spC);
		} else if (spC != null) {
            ret = false;
        }
		if (ret && (other.cspC != null) && (cspC != null))
		{
			ret = other.cspC.equals(cspC);
		} else if (cspC != null) {
            ret = false;
        }
		return ret;
	}

	public void setAway(Boolean value)
	{
		away = value;
	}

	public void setCsp(Double value)
	{
		csp = value;
	}

	public void setCspC(Double value)
	{
		cspC = value;
	}

	public void setDesp(Double value)
	{
		desp = value;
	}

	public void setFanMode(LXPeriod.LXFanMode value)
	{
		fanMode = value;
	}

	public void setHsp(Double value)
	{
		hsp = value;
	}

	public void setHspC(Double value)
	{
		hspC = value;
	}

	public void setHumidityMode(LXPeriod.LXHumidityMode value)
	{
		humidityMode = value;
	}

	public void setHusp(Double value)
	{
		husp = value;
	}

	public void setSp(Double value)
	{
		sp = value;
	}

	public void setSpC(Double value)
	{
		spC = value;
	}

	public void setStartTime(Integer value)
	{
		startTime = value;
	}

	public void setSystemMode(LXPeriod.LXSystemMode value)
	{
		systemMode = value;
	}

	public JsonObject toJson()
	{
		// Enum fields go out through toString, which gives their wire string; for example,
		// SYSTEMMODEHEATANDCOOL is written as "heat and cool".
		JsonObject json = new JsonObject();
		if (null != systemMode)
			json.addProperty("systemMode", systemMode.toString());

		if (null != fanMode)
			json.addProperty("fanMode", fanMode.toString());
		if (husp != null) {
            json.addProperty("husp", husp);
        }
		if (away != null) {
            json.addProperty("away", away);
        }
		if (sp != null) {
            json.addProperty("sp", sp);
        }
		if (desp != null) {
            json.addProperty("desp", desp);
        }
		if (csp != null) {
            json.addProperty("csp", csp);
        }
		if (hsp != null) {
            json.addProperty("hsp", hsp);
        }
		if (hspC != null) {
            json.addProperty("hspC", hspC);
        }
		if (startTime != null) {
            json.addProperty("startTime", startTime);
        }
		if (null != humidityMode)
			json.addProperty("humidityMode", humidityMode.toString());

		if (spC != null) {
            json.addProperty("spC", spC);
        }
		if (cspC != null) {
            json.addProperty("cspC", cspC);
        }

		return json;
	}

	public String toJsonStr()
	{
		JsonObject json = new JsonObject();
		// The wrapper key matches the one fromJson unwraps, so parsing this string and passing the
		// object to fromJson restores the same non-null fields.
		json.add("period", this.toJson());
		return json.toString();
	}

	public enum LXHumidityMode {
	   HUMIDITYMODEOFF("off"), HUMIDITYMODEHUMIDIFY("humidify"), HUMIDITYMODEDEHUMIDIFY("dehumidify"),
	   HUMIDITYMODEBOTH("both"), HUMIDITYMODEERROR("error");

	   protected String strValue;

	   private LXHumidityMode(String str) {
	      this.strValue = str;
	   }

	   /**
	    * The lookup is exact and case-sensitive over values(); null or unmatched text returns
	    * null, not HUMIDITYMODEERROR.
	    */
	   public static LXHumidityMode fromString(String str) {
	      if(str != null) {
	         LXHumidityMode[] modes;
	         int count = (modes = values()).length;

	         for(int i = 0; i < count; ++i) {
	            LXHumidityMode mode = modes[i];
	            if(str.equals(mode.strValue)) {
	               return mode;
	            }
	         }
	      }

	      return null;
	   }

	   /**
	    * A null-safe form of toString: getString(null) returns null, where calling toString on a
	    * null reference would throw.
	    */
	   public static String getString(LXHumidityMode mode) {
	      return mode != null?mode.strValue:null;
	   }

	   public String toString() {
	      return this.strValue;
	   }
	}

	public enum LXSystemMode {
	   SYSTEMMODEOFF("off"), SYSTEMMODEHEAT("heat"), SYSTEMMODECOOL("cool"),
	   SYSTEMMODEHEATANDCOOL("heat and cool"), SYSTEMMODEEMERGENCYHEAT("emergency heat"),
	   SYSTEMMODERSVD5("rsvd5"), SYSTEMMODERSVD6("rsvd6"), SYSTEMMODERSVD7("rsvd7"),
	   SYSTEMMODEERROR("error");

	   protected String strValue;

	   private LXSystemMode(String str) {
	      this.strValue = str;
	   }

	   /**
	    * "heat and cool" and "emergency heat" match only in lower case with single spaces; any
	    * other spelling gives null.
	    */
	   public static LXSystemMode fromString(String str) {
	      if(str != null) {
	         LXSystemMode[] modes;
	         int count = (modes = values()).length;

	         for(int i = 0; i < count; ++i) {
	            LXSystemMode mode = modes[i];
	            if(str.equals(mode.strValue)) {
	               return mode;
	            }
	         }
	      }

	      return null;
	   }

	   public static String getString(LXSystemMode mode) {
	      return mode != null?mode.strValue:null;
	   }

	   public String toString() {
	      return this.strValue;
	   }
	}

	public enum LXFanMode {
	   FANMODERSVD0("rsvd0"), FANMODEAUTO("auto"), FANMODECIRCULATE("circulate"),
	   FANMODEON("on"), FANMODEAUTOCIRCULATE("autoCirculate"), FANMODEERROR("error");

	   protected String strValue;

	   private LXFanMode(String str) {
	      this.strValue = str;
	   }

	   /**
	    * FANMODERSVD0 is matched by "rsvd0" like any other constant, and unknown text returns
	    * null.
	    */
	   public static LXFanMode fromString(String str) {
	      if(str != null) {
	         LXFanMode[] modes;
	         int count = (modes = values()).length;

	         for(int i = 0; i < count; ++i) {
	            LXFanMode mode = modes[i];
	            if(str.equals(mode.strValue)) {
	               return mode;
	            }
	         }
	      }

	      return null;
	   }

	   public static String getString(LXFanMode mode) {
	      return mode != null?mode.strValue:null;
	   }

	   /**
	    * Returns the wire string rather than the constant name, and toJson relies on this when it
	    * writes fanMode.
	    */
	   public String toString() {
	      return this.strValue;
	   }
	}
}
