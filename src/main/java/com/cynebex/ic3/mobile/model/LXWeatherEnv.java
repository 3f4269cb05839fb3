/*
 * Holds optional environment readings and moves them to and from Gson JSON. The readings are
 * levels for grass, mold, tree and weed, a UV index and an air quality level, plus numeric cloud
 * coverage, humidity and two wind speeds. Every field starts null, and null means "not given":
 * fromJson fills only the keys present, toJson writes only non-null fields, initWithObject merges
 * non-null values in, and isSubset compares only the fields set on the receiver. Each level is an
 * enum whose text is the JSON value, and toJsonStr wraps the data under "env", which fromJson
 * strips again, so output read back gives the same values.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class LXWeatherEnv {

    /**
     * Every field is a boxed or enum reference left null until parsed, merged or set, so callers
     * must null-check getter results; Double rather than double lets an absent value differ from
     * 0.0.
     */
    protected LXWeatherEnv.LXGrass grass;
    protected Double cloudCoverage;
    protected LXWeatherEnv.LXMold mold;
    protected LXWeatherEnv.LXTree tree;
    protected LXWeatherEnv.LXWeed weed;
    protected Double windSpeedK;
    protected Double windSpeed;
    protected Double humidity;
    protected LXWeatherEnv.LXUvIndex uvIndex;
    protected LXWeatherEnv.LXAirQuality airQuality;

    /**
     * Leaves all ten fields null; toJson on such an object gives an empty JSON object.
     */
    public LXWeatherEnv() {
    }

    /**
     * Parse errors are caught inside fromJson, so this constructor does not throw on bad input and
     * may yield a partly filled object.
     */
    public LXWeatherEnv(JsonObject jsonObject) {
        fromJson(jsonObject);
    }

    /**
     * Reads either a bare object or one wrapped as {"env": {...}}. A key that is missing or not a
     * primitive leaves its field untouched, so calling this on a filled object merges rather than
     * resets. A present key with an unknown level text still assigns, because fromString returns
     * null: {"grass":"none"} clears grass.
     */
    public void fromJson(JsonObject jsonObject) {
        try {
            // Only a JSON object under "env" is unwrapped; if "env" holds a string or an array,
            // the outer object's own keys are read instead.
            if (jsonObject.has("env") && jsonObject.get("env").isJsonObject()) {
                jsonObject = jsonObject.getAsJsonObject("env");
            }

            // isJsonPrimitive also accepts numbers and booleans; getAsString turns them into text
            // such as "3" or "true", which matches no level, so null is stored.
            if (jsonObject.has("grass") && jsonObject.get("grass").isJsonPrimitive()) {
                grass = LXWeatherEnv.LXGrass.fromString(jsonObject.get("grass").getAsString());
            }
            if (jsonObject.has("cloudCoverage")) {
                JsonElement jsonElement = jsonObject.get("cloudCoverage");
                if (jsonElement.isJsonPrimitive()) {
                    // Gson parses a string primitive as a number here, so "42.5" gives 42.5. A
                    // non-numeric string or a boolean throws NumberFormatException and jumps to
                    // the catch, so no later key is read, while fields assigned earlier in this
                    // method keep their new values.
                    cloudCoverage = jsonElement.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (jsonObject.has("mold") && jsonObject.get("mold").isJsonPrimitive()) {
                mold = LXWeatherEnv.LXMold.fromString(jsonObject.get("mold").getAsString());
            }
            if (jsonObject.has("tree") && jsonObject.get("tree").isJsonPrimitive()) {
                tree = LXWeatherEnv.LXTree.fromString(jsonObject.get("tree").getAsString());
            }
            if (jsonObject.has("weed") && jsonObject.get("weed").isJsonPrimitive()) {
                weed = LXWeatherEnv.LXWeed.fromString(jsonObject.get("weed").getAsString());
            }
            // windSpeedK and windSpeed are read and stored separately; neither is derived from the
            // other.
            if (jsonObject.has("windSpeedK")) {
                JsonElement jsonElement = jsonObject.get("windSpeedK");
                if (jsonElement.isJsonPrimitive()) {
                    windSpeedK = jsonElement.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (jsonObject.has("windSpeed")) {
                JsonElement jsonElement = jsonObject.get("windSpeed");
                if (jsonElement.isJsonPrimitive()) {
                    windSpeed = jsonElement.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (jsonObject.has("humidity")) {
                JsonElement jsonElement = jsonObject.get("humidity");
                if (jsonElement.isJsonPrimitive()) {
                    humidity = jsonElement.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (jsonObject.has("uvIndex") && jsonObject.get("uvIndex").isJsonPrimitive()) {
                uvIndex = LXWeatherEnv.LXUvIndex.fromString(jsonObject.get("uvIndex").getAsString());
            }
            if (jsonObject.has("airQuality") && jsonObject.get("airQuality").isJsonPrimitive()) {
                airQuality = LXWeatherEnv.LXAirQuality.fromString(jsonObject.get("airQuality").getAsString());
            }
        } catch (Exception ex) {
            // Any failure, including a null argument at the first has call, is only printed to
            // standard output; the method returns normally with whatever was assigned before the
            // failing key.
            System.out.println("weatherEnv: exception in JSON parsing" + ex);
        }
    }

    public LXWeatherEnv.LXAirQuality getAirQuality() {
        return airQuality;
    }

    public Double getCloudCoverage() {
        return cloudCoverage;
    }

    public LXWeatherEnv.LXGrass getGrass() {
        return grass;
    }

    public Double getHumidity() {
        return humidity;
    }
    
    public LXWeatherEnv.LXMold getMold() {
        return mold;
    }
    
    public LXWeatherEnv.LXTree getTree() {
        return tree;
    }
    
    public LXWeatherEnv.LXUvIndex getUvIndex() {
        return uvIndex;
    }
    
    public LXWeatherEnv.LXWeed getWeed() {
        return weed;
    }
    
    public Double getWindSpeed() {
        return windSpeed;
    }

    public Double getWindSpeedK() {
        return windSpeedK;
    }

    /**
     * Overlay merge: each non-null field of obj replaces the same field here, and null fields in
     * obj leave this object's value alone, so a null is never copied over. For example, {humidity
     * 60, windSpeed 5} merged with {humidity 70} ends as {humidity 70, windSpeed 5}. A null obj
     * throws NullPointerException at the first check.
     */
    public void initWithObject(LXWeatherEnv obj) {
        if (obj.grass != null) {
            this.grass = obj.grass;
        }
        if (obj.cloudCoverage != null) {
            this.cloudCoverage = obj.cloudCoverage;
        }
        if (obj.mold != null) {
            this.mold = obj.mold;
        }
        if (obj.tree != null) {
            this.tree = obj.tree;
        }
        if (obj.weed != null) {
            this.weed = obj.weed;
        }
        if (obj.windSpeedK != null) {
            this.windSpeedK = obj.windSpeedK;
        }
        if (obj.windSpeed != null) {
            this.windSpeed = obj.windSpeed;
        }
        if (obj.humidity != null) {
            this.humidity = obj.humidity;
        }
        if (obj.uvIndex != null) {
            this.uvIndex = obj.uvIndex;
        }
        if (obj.airQuality != null) {
            this.airQuality = obj.airQuality;
        }
    }

    // true if every property set on this weather env has an equal value in 'obj'
    public boolean isSubset(LXWeatherEnv obj) {
        // Starts true, so an object with every field null is a subset of any obj, even one with
        // nothing set.
        boolean isSubset = true;

        // Each field has three cases. If both sides are set, equality decides. If only this side
        // is set, the result is false. If this side is null, the field is skipped whatever obj
        // holds. Once isSubset is false it stays false, because every later else branch can only
        // assign false.
        if (obj.grass != null && grass != null) {
            isSubset = obj.grass.equals(grass);
        } else if (grass != null) {
            isSubset = false;
        }
        // Double.equals compares exact bit patterns, so 0.1+0.2 against 0.3 is unequal, 0.0
        // against -0.0 is unequal, and NaN equals NaN; no tolerance applies to cloud coverage,
        // wind speeds or humidity.
        if (isSubset && obj.cloudCoverage != null && cloudCoverage != null) {
            isSubset = obj.cloudCoverage.equals(cloudCoverage);
        } else if (cloudCoverage != null) {
            isSubset = false;
        }
        if (isSubset && obj.mold != null && mold != null) {
            isSubset = obj.mold.equals(mold);
        } else if (mold != null) {
            isSubset = false;
        }
        if (isSubset && obj.tree != null && tree != null) {
            isSubset = obj.tree.equals(tree);
        } else if (tree != null) {
            isSubset = false;
        }
        if (isSubset && obj.weed != null && weed != null) {
            isSubset = obj.weed.equals(weed);
        } else if (weed != null) {
            isSubset = false;
        }
        if (isSubset && obj.windSpeedK != null && windSpeedK != null) {
            isSubset = obj.windSpeedK.equals(windSpeedK);
        } else if (windSpeedK != null) {
            isSubset = false;
        }
        if (isSubset && obj.windSpeed != null && windSpeed != null) {
            isSubset = obj.windSpeed.equals(windSpeed);
        } else if (windSpeed != null) {
            isSubset = false;
        }
        if (isSubset && obj.humidity != null && humidity != null) {
            isSubset = obj.humidity.equals(humidity);
        } else if (humidity != null) {
            isSubset = false;
        }
        if (isSubset && obj.uvIndex != null && uvIndex != null) {
            isSubset = obj.uvIndex.equals(uvIndex);
        } else if (uvIndex != null) {
            isSubset = false;
        }
        if (isSubset && obj.airQuality != null && airQuality != null) {
            isSubset = obj.airQuality.equals(airQuality);
        } else if (airQuality != null) {
            isSubset = false;
        }

        // Example: this {grass HIGH, humidity 50.0} against obj {grass HIGH, humidity 50.0, tree
        // LOW} returns true. Against obj {grass HIGH}, the humidity step finds obj.humidity null
        // while humidity is set, and returns false.
        return isSubset;
    }

    /**
     * Setters store the given reference as is, null included; a null removes the field from toJson
     * output and from isSubset checks.
     */
    public void setAirQuality(LXWeatherEnv.LXAirQuality airQuality) {
        this.airQuality = airQuality;
    }

    public void setCloudCoverage(Double cloudCoverage) {
        this.cloudCoverage = cloudCoverage;
    }

    public void setGrass(LXWeatherEnv.LXGrass grass) {
        this.grass = grass;
    }

    public void setHumidity(Double humidity) {
        this.humidity = humidity;
    }
    
    public void setMold(LXWeatherEnv.LXMold mold) {
        this.mold = mold;
    }
    
    public void setTree(LXWeatherEnv.LXTree tree) {
        this.tree = tree;
    }
    
    public void setUvIndex(LXWeatherEnv.LXUvIndex uvIndex) {
        this.uvIndex = uvIndex;
    }
    
    public void setWeed(LXWeatherEnv.LXWeed weed) {
        this.weed = weed;
    }
    
    public void setWindSpeed(Double windSpeed) {
        this.windSpeed = windSpeed;
    }

    public void setWindSpeedK(Double windSpeedK) {
        this.windSpeedK = windSpeedK;
    }

    /**
     * Builds the inner object without the "env" wrapper. Enum fields are written through toString,
     * which gives JSON text such as "very high" rather than the constant name, and Double fields
     * go in as JSON numbers.
     */
    public JsonObject toJson() {
        JsonObject innerObj = new JsonObject();
        if (grass != null) {
            innerObj.addProperty("grass", grass.toString());
        }
        if (cloudCoverage != null) {
            innerObj.addProperty("cloudCoverage", cloudCoverage);
        }
        if (mold != null) {
            innerObj.addProperty("mold", mold.toString());
        }
        if (tree != null) {
            innerObj.addProperty("tree", tree.toString());
        }
        if (weed != null) {
            innerObj.addProperty("weed", weed.toString());
        }
        if (windSpeedK != null) {
            innerObj.addProperty("windSpeedK", windSpeedK);
        }
        if (windSpeed != null) {
            innerObj.addProperty("windSpeed", windSpeed);
        }
        if (humidity != null) {
            innerObj.addProperty("humidity", humidity);
        }
        if (uvIndex != null) {
            innerObj.addProperty("uvIndex", uvIndex.toString());
        }
        if (airQuality != null) {
            innerObj.addProperty("airQuality", airQuality.toString());
        }
        return innerObj;
    }

    /**
     * Wraps toJson under "env", the shape fromJson unwraps, so parsing this string and passing it
     * to the JsonObject constructor restores the same values. Output is compact, e.g.
     * {"env":{"humidity":55.0}}.
     */
    public String toJsonStr() {
        JsonObject obj = new JsonObject();
        obj.add("env", toJson());
        return obj.toString();
    }

 /**
  * Each constant carries the lowercase text used in JSON. "error" is an ordinary member, so the
  * value "error" parses to MOLDERROR rather than null.
  */
 public enum LXMold {
     MOLDLOW("low"),
     MOLDMODERATE("moderate"),
     MOLDHIGH("high"),
     MOLDVERYHIGH("very high"),
     MOLDEXTREME("extreme"),
     MOLDERROR("error");

     protected String strValue;

     private LXMold(String strValue) {
         this.strValue = strValue;
     }

     /**
      * Linear scan with case-sensitive equals, so "High" or " high" return null, as do null and
      * unknown text; "very high" needs its single space.
      */
     public static LXMold fromString(String value) {
         LXMold type = null;
         if (value != null) {
             for (LXMold t : LXMold.values()) {
                 if (value.equals(t.strValue)) {
                     type = t;
                     break;
                 }
             }
         }
         return type;
     }

     /**
      * Null-safe counterpart of toString: a null level gives null instead of a
      * NullPointerException.
      */
     public static String getString(LXMold type) {
         return (type != null ? type.strValue : null);
     }

     /**
      * Overriding toString makes it differ from name(), e.g. MOLDVERYHIGH prints "very high";
      * toJson relies on this text.
      */
     @Override
     public String toString() {
         return strValue;
     }
 }

 /**
  * Uses the same six texts as LXMold, so the same JSON string becomes a different type depending
  * only on the key it was read under.
  */
 public enum LXUvIndex {
     UVINDEXLOW("low"),
     UVINDEXMODERATE("moderate"),
     UVINDEXHIGH("high"),
     UVINDEXVERYHIGH("very high"),
     UVINDEXEXTREME("extreme"),
     UVINDEXERROR("error");

     protected String strValue;

     private LXUvIndex(String strValue) {
         this.strValue = strValue;
     }

     /**
      * Matches exactly as LXMold.fromString does: null or unmatched input gives null.
      */
     public static LXUvIndex fromString(String value) {
         LXUvIndex type = null;
         if (value != null) {
             for (LXUvIndex t : LXUvIndex.values()) {
                 if (value.equals(t.strValue)) {
                     type = t;
                     break;
                 }
             }
         }
         return type;
     }

     public static String getString(LXUvIndex type) {
         return (type != null ? type.strValue : null);
     }

     @Override
     public String toString() {
         return strValue;
     }
 }

 /**
  * Same texts and lookup rules as LXMold; "very high" maps to WEEDVERYHIGH.
  */
 public enum LXWeed {
     WEEDLOW("low"),
     WEEDMODERATE("moderate"),
     WEEDHIGH("high"),
     WEEDVERYHIGH("very high"),
     WEEDEXTREME("extreme"),
     WEEDERROR("error");

     protected String strValue;

     private LXWeed(String strValue) {
         this.strValue = strValue;
     }

     public static LXWeed fromString(String value) {
         LXWeed type = null;
         if (value != null) {
             for (LXWeed t : LXWeed.values()) {
                 if (value.equals(t.strValue)) {
                     type = t;
                     break;
                 }
             }
         }
         return type;
     }

     public static String getString(LXWeed type) {
         return (type != null ? type.strValue : null);
     }

     @Override
     public String toString() {
         return strValue;
     }
 }

 /**
  * Unlike the other level enums, the constants are declared from worst to best, so ordinal() grows
  * as air gets cleaner; comparing by ordinal or compareTo runs opposite to the other enums.
  */
 public enum LXAirQuality {
     AIRQUALITYHAZARDOUS("hazardous"),
     AIRQUALITYVERYUNHEALTHY("very unhealthy"),
     AIRQUALITYUNHEALTHY("unhealthy"),
     AIRQUALITYUNHEALTHYSENSITIVE("unhealthy sensitive"),
     AIRQUALITYMODERATE("moderate"),
     AIRQUALITYGOOD("good"),
     AIRQUALITYERROR("error");

     protected String strValue;

     private LXAirQuality(String strValue) {
         this.strValue = strValue;
     }

     /**
      * The multiword texts "very unhealthy" and "unhealthy sensitive" must match exactly, spaces
      * included; anything else gives null.
      */
     public static LXAirQuality fromString(String value) {
         LXAirQuality type = null;
         if (value != null) {
             for (LXAirQuality t : LXAirQuality.values()) {
                 if (value.equals(t.strValue)) {
                     type = t;
                     break;
                 }
             }
         }
         return type;
     }

     public static String getString(LXAirQuality type) {
         return (type != null ? type.strValue : null);
     }

     @Override
     public String toString() {
         return strValue;
     }
 }

 /**
  * Same texts and lookup rules as LXMold; fromJson assigns its result to grass even when it is
  * null.
  */
 public enum LXGrass {
     GRASSLOW("low"),
     GRASSMODERATE("moderate"),
     GRASSHIGH("high"),
     GRASSVERYHIGH("very high"),
     GRASSEXTREME("extreme"),
     GRASSERROR("error");

     protected String strValue;

     private LXGrass(String strValue) {
         this.strValue = strValue;
     }

     public static LXGrass fromString(String value) {
         LXGrass type = null;
         if (value != null) {
             for (LXGrass t : LXGrass.values()) {
                 if (value.equals(t.strValue)) {
                     type = t;
                     break;
                 }
             }
         }
         return type;
     }

     public static String getString(LXGrass type) {
         return (type != null ? type.strValue : null);
     }

     @Override
     public String toString() {
         return strValue;
     }
 }

 public enum LXTree {
     TREELOW("low"),
     TREEMODERATE("moderate"),
     TREEHIGH("high"),
     TREEVERYHIGH("very high"),
     TREEEXTREME("extreme"),
     TREEERROR("error");

     protected String strValue;

     private LXTree(String strValue) {
         this.strValue = strValue;
     }

     /**
      * Stops at the first match; the texts within each enum are distinct, so at most one constant
      * can match.
      */
     public static LXTree fromString(String value) {
         LXTree type = null;
         if (value != null) {
             for (LXTree t : LXTree.values()) {
                 if (value.equals(t.strValue)) {
                     type = t;
                     break;
                 }
             }
         }
         return type;
     }

     /**
      * Returns null for a null level, unlike calling toString on it.
      */
     public static String getString(LXTree type) {
         return (type != null ? type.strValue : null);
     }

     @Override
     public String toString() {
         return strValue;
     }
 }
}
