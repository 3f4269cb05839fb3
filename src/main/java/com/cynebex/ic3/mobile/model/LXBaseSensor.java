/*
 * Holds one sensor's readings as nullable boxed fields, where null means "not reported". fromJson
 * fills the fields from a Gson object, either at top level or nested under a "sensor" key. toJson
 * writes back only the non-null fields, and toJsonStr wraps that output under "sensor" so fromJson
 * can read it again. initWithObject merges another instance's non-null readings into this one.
 * isSubset checks that every reading set here is also set, with an equal value, in another
 * instance; after a.initWithObject(b), b.isSubset(a) holds.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Class to represent basic information about a sensor.
 */

public class LXBaseSensor {
    /**
     * Each of the thirteen readings starts null and stays null until fromJson, initWithObject or a
     * setter assigns it; toJson and isSubset treat null as absent, not as zero.
     */
    protected Double humRhPct;
    /**
     * The four Raw readings are Integer and are parsed with getAsInt; the other nine are Double.
     */
    protected Integer humRhRaw;
    protected Double supplyVoltageV;
    protected Double tempBottomC;
    protected Double tempBottomF;
    protected Integer tempBottomRaw;
    protected Double tempRhC;
    protected Double tempRhF;
    protected Integer tempRhRaw;
    protected Double tempTopC;
    protected Double tempTopF;
    protected Integer tempTopRaw;
    protected Double tstatCurrentA;

    /**
     * Leaves every reading null, so toJson on a fresh instance yields an empty object.
     */
    public LXBaseSensor() {
    }

    /**
     * Parse errors are caught inside fromJson, so this constructor does not throw on bad input and
     * may leave some or all readings null.
     */
    public LXBaseSensor(JsonObject object) {
        fromJson(object);
    }

    /**
     * Fields whose key is missing, JSON null or non-primitive keep their current value, so calling
     * this on a filled instance merges rather than replaces.
     */
    public void fromJson(JsonObject obj) {
        JsonObject sensorInfo = obj;

        // The try also covers a null obj: the NullPointerException from obj.has is caught and
        // printed like a parse error.
        try {
            // If "sensor" is present but is not an object, for example a string, parsing falls
            // back to reading keys from obj itself.
            if (obj.has("sensor") && obj.get("sensor").isJsonObject()) {
                sensorInfo = obj.getAsJsonObject("sensor");
            }
            if (sensorInfo.has("humRhPct")) {
                JsonElement e = sensorInfo.get("humRhPct");
                // A JSON null is a JsonNull rather than a primitive, so it is skipped and cannot
                // clear a value set earlier.
                if (e.isJsonPrimitive()) {
                    // getAsDouble on a string primitive parses it, so "21.5" yields 21.5, while a
                    // boolean or non-numeric string throws and ends parsing for all later keys.
                    humRhPct = e.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (sensorInfo.has("supplyVoltageV")) {
                JsonElement e = sensorInfo.get("supplyVoltageV");
                if (e.isJsonPrimitive()) {
                    supplyVoltageV = e.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (sensorInfo.has("tempTopRaw")) {
                JsonElement e = sensorInfo.get("tempTopRaw");
                if (e.isJsonPrimitive()) {
                    // For a numeric primitive Gson narrows with intValue, so 21.7 becomes 21; a
                    // string "21.7" goes through Integer.parseInt and throws instead.
                    tempTopRaw = e.getAsJsonPrimitive().getAsInt();
                }
            }
            if (sensorInfo.has("tempTopF")) {
                JsonElement e = sensorInfo.get("tempTopF");
                if (e.isJsonPrimitive()) {
                    tempTopF = e.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (sensorInfo.has("tempBottomF")) {
                JsonElement e = sensorInfo.get("tempBottomF");
                if (e.isJsonPrimitive()) {
                    tempBottomF = e.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (sensorInfo.has("tempBottomC")) {
                JsonElement e = sensorInfo.get("tempBottomC");
                if (e.isJsonPrimitive()) {
                    tempBottomC = e.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (sensorInfo.has("humRhRaw")) {
                JsonElement e = sensorInfo.get("humRhRaw");
                if (e.isJsonPrimitive()) {
                    humRhRaw = e.getAsJsonPrimitive().getAsInt();
                }
            }
            if (sensorInfo.has("tempRhC")) {
                JsonElement e = sensorInfo.get("tempRhC");
                if (e.isJsonPrimitive()) {
                    tempRhC = e.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (sensorInfo.has("tempTopC")) {
                JsonElement e = sensorInfo.get("tempTopC");
                if (e.isJsonPrimitive()) {
                    tempTopC = e.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (sensorInfo.has("tstatCurrentA")) {
                JsonElement e = sensorInfo.get("tstatCurrentA");
                if (e.isJsonPrimitive()) {
                    tstatCurrentA = e.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (sensorInfo.has("tempRhF")) {
                JsonElement e = sensorInfo.get("tempRhF");
                if (e.isJsonPrimitive()) {
                    tempRhF = e.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (sensorInfo.has("tempBottomRaw")) {
                JsonElement e = sensorInfo.get("tempBottomRaw");
                if (e.isJsonPrimitive()) {
                    tempBottomRaw = e.getAsJsonPrimitive().getAsInt();
                }
            }
            if (sensorInfo.has("tempRhRaw")) {
                JsonElement e = sensorInfo.get("tempRhRaw");
                if (e.isJsonPrimitive()) {
                    tempRhRaw = e.getAsJsonPrimitive().getAsInt();
                }
            }
        } catch (Exception e) {
            System.out.println("baseSensor: exception in JSON parsing" + e);
        }
    }

    /**
     * Each getter returns null when the reading was never set or was cleared with a null setter.
     */
    public Double getHumRhPct() {
        return humRhPct;
    }

    public Integer getHumRhRaw() {
        return humRhRaw;
    }

    public Double getSupplyVoltageV() {
        return supplyVoltageV;
    }

    public Double getTempBottomC() {
        return tempBottomC;
    }

    public Double getTempBottomF() {
        return tempBottomF;
    }

    public Integer getTempBottomRaw() {
        return tempBottomRaw;
    }

    public Double getTempRhC() {
        return tempRhC;
    }

    public Double getTempRhF() {
        return tempRhF;
    }

    public Integer getTempRhRaw() {
        return tempRhRaw;
    }

    public Double getTempTopC() {
        return tempTopC;
    }

    public Double getTempTopF() {
        return tempTopF;
    }

    public Integer getTempTopRaw() {
        return tempTopRaw;
    }

    public Double getTstatCurrentA() {
        return tstatCurrentA;
    }

    /**
     * If a field is null in the passed-in baseSensor, leave the corresponding field in this object unchanged.
     * Otherwise, set this object's field to the corresponding value from baseSensor.
     */
    public void initWithObject(LXBaseSensor baseSensor) {
        if (baseSensor.humRhPct != null) {
            // Copies the boxed reference; Double and Integer are immutable, so the two instances
            // cannot affect each other through it.
            humRhPct = baseSensor.humRhPct;
        }
        if (baseSensor.supplyVoltageV != null) {
            supplyVoltageV = baseSensor.supplyVoltageV;
        }
        if (baseSensor.tempTopRaw != null) {
            tempTopRaw = baseSensor.tempTopRaw;
        }
        if (baseSensor.tempTopF != null) {
            tempTopF = baseSensor.tempTopF;
        }
        if (baseSensor.tempBottomF != null) {
            tempBottomF = baseSensor.tempBottomF;
        }
        if (baseSensor.tempBottomC != null) {
            tempBottomC = baseSensor.tempBottomC;
        }
        if (baseSensor.humRhRaw != null) {
            humRhRaw = baseSensor.humRhRaw;
        }
        if (baseSensor.tempRhC != null) {
            tempRhC = baseSensor.tempRhC;
        }
        if (baseSensor.tempTopC != null) {
            tempTopC = baseSensor.tempTopC;
        }
        if (baseSensor.tstatCurrentA != null) {
            tstatCurrentA = baseSensor.tstatCurrentA;
        }
        if (baseSensor.tempRhF != null) {
            tempRhF = baseSensor.tempRhF;
        }
        if (baseSensor.tempBottomRaw != null) {
            tempBottomRaw = baseSensor.tempBottomRaw;
        }
        if (baseSensor.tempRhRaw != null) {
            tempRhRaw = baseSensor.tempRhRaw;
        }
    }

    /**
     * Check whether all of the non-null fields in this object are set to equal values in baseSensor.
     */
    public boolean isSubset(LXBaseSensor baseSensor) {
        // Starts true so that two instances with every reading null count as a subset; each later
        // block runs only while the result is still true, so the first mismatch decides.
        boolean subset = true;

        // Per field: both set must be equal, set only in baseSensor is fine, set only here fails,
        // both null is fine.
        if (baseSensor.humRhPct != null) {
            if (humRhPct != null) {
                // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal while NaN
                // equals NaN; values read from different text such as 21.5 and 21.50 parse to the
                // same double and match.
                subset = baseSensor.humRhPct.equals(humRhPct);
            }
        } else if (humRhPct != null) {
            // A reading this instance has but baseSensor lacks breaks the subset; for example,
            // this with humRhPct 40.0 against baseSensor with humRhPct null returns false without
            // checking any later field.
            subset = false;
        }
        if (subset) {
            if (baseSensor.supplyVoltageV != null) {
                if (supplyVoltageV != null) {
                    subset = baseSensor.supplyVoltageV.equals(supplyVoltageV);
                }
            } else if (supplyVoltageV != null) {
                subset = false;
            }
        }
        if (subset) {
            if (baseSensor.tempTopRaw != null) {
                if (tempTopRaw != null) {
                    // Integer.equals compares values, so two separately boxed Integers with the
                    // same number still match, which == would not guarantee outside the small
                    // cached range.
                    subset = baseSensor.tempTopRaw.equals(tempTopRaw);
                }
            } else if (tempTopRaw != null) {
                subset = false;
            }
        }
        if (subset) {
            if (baseSensor.tempTopF != null) {
                if (tempTopF != null) {
                    subset = baseSensor.tempTopF.equals(tempTopF);
                }
            } else if (tempTopF != null) {
                subset = false;
            }
        }
        if (subset) {
            if (baseSensor.tempBottomF != null) {
                if (tempBottomF != null) {
                    subset = baseSensor.tempBottomF.equals(tempBottomF);
                }
            } else if (tempBottomF != null) {
                subset = false;
            }
        }
        if (subset) {
            if (baseSensor.tempBottomC != null) {
                if (tempBottomC != null) {
                    subset = baseSensor.tempBottomC.equals(tempBottomC);
                }
            } else if (tempBottomC != null) {
                subset = false;
            }
        }
        if (subset) {
            if (baseSensor.humRhRaw != null) {
                if (humRhRaw != null) {
                    subset = baseSensor.humRhRaw.equals(humRhRaw);
                }
            } else if (humRhRaw != null) {
                subset = false;
            }
        }
        if (subset) {
            if (baseSensor.tempRhC != null) {
                if (tempRhC != null) {
                    subset = baseSensor.tempRhC.equals(tempRhC);
                }
            } else if (tempRhC != null) {
                subset = false;
            }
        }
        if (subset) {
            if (baseSensor.tempTopC != null) {
                if (tempTopC != null) {
                    subset = baseSensor.tempTopC.equals(tempTopC);
                }
            } else if (tempTopC != null) {
                subset = false;
            }
        }
        if (subset) {
            if (baseSensor.tstatCurrentA != null) {
                if (tstatCurrentA != null) {
                    subset = baseSensor.tstatCurrentA.equals(tstatCurrentA);
                }
            } else if (tstatCurrentA != null) {
                subset = false;
            }
        }
        if (subset) {
            if (baseSensor.tempRhF != null) {
                if (tempRhF != null) {
                    subset = baseSensor.tempRhF.equals(tempRhF);
                }
            } else if (tempRhF != null) {
                subset = false;
            }
        }
        if (subset) {
            if (baseSensor.tempBottomRaw != null) {
                if (tempBottomRaw != null) {
                    subset = baseSensor.tempBottomRaw.equals(tempBottomRaw);
                }
            } else if (tempBottomRaw != null) {
                subset = false;
            }
        }
        if (subset) {
            if (baseSensor.tempRhRaw != null) {
                if (tempRhRaw != null) {
                    subset = baseSensor.tempRhRaw.equals(tempRhRaw);
                }
            } else if (tempRhRaw != null) {
                subset = false;
            }
        }

        // Throws NullPointerException if baseSensor is null; the fields are checked in the same
        // order that fromJson reads them.
        return subset;
    }


    public void setHumRhPct(Double humRhPct) {
        // Passing null clears the reading, after which toJson omits it and initWithObject from
        // this instance leaves the target's value alone.
        this.humRhPct = humRhPct;
    }

    public void setHumRhRaw(Integer humRhRaw) {
        this.humRhRaw = humRhRaw;
    }

    public void setSupplyVoltageV(Double supplyVoltageV) {
        this.supplyVoltageV = supplyVoltageV;
    }

    public void setTempBottomC(Double tempBottomC) {
        this.tempBottomC = tempBottomC;
    }

    public void setTempBottomF(Double tempBottomF) {
        this.tempBottomF = tempBottomF;
    }

    public void setTempBottomRaw(Integer tempBottomRaw) {
        this.tempBottomRaw = tempBottomRaw;
    }

    public void setTempRhC(Double tempRhC) {
        this.tempRhC = tempRhC;
    }

    public void setTempRhF(Double tempRhF) {
        this.tempRhF = tempRhF;
    }

    public void setTempRhRaw(Integer tempRhRaw) {
        this.tempRhRaw = tempRhRaw;
    }

    public void setTempTopC(Double tempTopC) {
        this.tempTopC = tempTopC;
    }

    public void setTempTopF(Double tempTopF) {
        this.tempTopF = tempTopF;
    }

    public void setTempTopRaw(Integer tempTopRaw) {
        this.tempTopRaw = tempTopRaw;
    }

    public void setTstatCurrentA(Double tstatCurrentA) {
        this.tstatCurrentA = tstatCurrentA;
    }

    /**
     * Return object as a JSON representation.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();

        if (humRhPct != null) {
            json.addProperty("humRhPct", humRhPct);
        }
        if (supplyVoltageV != null) {
            json.addProperty("supplyVoltageV", supplyVoltageV);
        }
        if (tempTopRaw != null) {
            // The Raw fields are added as Integer, so they serialize without a decimal point,
            // while the Double fields serialize as decimals, for example 21.0.
            json.addProperty("tempTopRaw", tempTopRaw);
        }
        if (tempTopF != null) {
            json.addProperty("tempTopF", tempTopF);
        }
        if (tempBottomF != null) {
            json.addProperty("tempBottomF", tempBottomF);
        }
        if (tempBottomC != null) {
            json.addProperty("tempBottomC", tempBottomC);
        }
        if (humRhRaw != null) {
            json.addProperty("humRhRaw", humRhRaw);
        }
        if (tempRhC != null) {
            json.addProperty("tempRhC", tempRhC);
        }
        if (tempTopC != null) {
            json.addProperty("tempTopC", tempTopC);
        }
        if (tstatCurrentA != null) {
            json.addProperty("tstatCurrentA", tstatCurrentA);
        }
        if (tempRhF != null) {
            json.addProperty("tempRhF", tempRhF);
        }
        if (tempBottomRaw != null) {
            json.addProperty("tempBottomRaw", tempBottomRaw);
        }
        if (tempRhRaw != null) {
            json.addProperty("tempRhRaw", tempRhRaw);
        }

        return json;
    }

    /**
     * Return object as a JSON representation in String form.
     */
    public String toJsonStr() {
        // The readings go under a "sensor" key; fromJson unwraps that key, so a string from here
        // parsed with JsonParser can be passed straight back to fromJson.
        JsonObject json = new JsonObject();

        json.add("sensor", toJson());

        return json.toString();
    }
}
