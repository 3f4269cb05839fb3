/*
 * Models one weather forecast entry as a set of optional boxed values, plus a nested list type
 * that groups such entries by id. Data comes in through fromJson (a Gson JsonObject, or a
 * JsonArray for the list) or the setters. It goes out through toJson and toJsonStr under the same
 * keys. A null field means the value is absent throughout: it is not written, not copied by
 * initWithObject and not checked by isSubset. Repeated partial updates therefore build up in one
 * object through initWithObject, and isSubset tells whether every value set here is matched by the
 * argument.
 */
package com.cynebex.ic3.mobile.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;

public class LXWeatherForecast {
    /**
     * @return the atmosPressure
     */
    public Double getAtmosPressure() {
        return atmosPressure;
    }

    /**
     * @return the cloudCoverage
     */
    public Double getCloudCoverage() {
        return cloudCoverage;
    }

    /**
     * @return the iconDescription
     */
    public String getIconDescription() {
        return iconDescription;
    }

    /**
     * @return the iconId
     */
    public Integer getIconId() {
        return iconId;
    }

    /**
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @return the rainProbability
     */
    public Double getRainProbability() {
        return rainProbability;
    }

    /**
     * @return the sunrise
     */
    public String getSunrise() {
        return sunrise;
    }

    /**
     * @return the sunset
     */
    public String getSunset() {
        return sunset;
    }

    /**
     * @return the temperature
     */
    public Double getTemperature() {
        return temperature;
    }

    /**
     * @return the temperatureC
     */
    public Double getTemperatureC() {
        return temperatureC;
    }

    /**
     * @return the temperatureHigh
     */
    public Double getTemperatureHigh() {
        return temperatureHigh;
    }

    /**
     * @return the temperatureHighC
     */
    public Double getTemperatureHighC() {
        return temperatureHighC;
    }

    /**
     * @return the temperatureLow
     */
    public Double getTemperatureLow() {
        return temperatureLow;
    }

    /**
     * @return the temperatureLowC
     */
    public Double getTemperatureLowC() {
        return temperatureLowC;
    }

    /**
     * @return the time
     */
    public String getTime() {
        return time;
    }

    /**
     * Leaves every field null, so toJson gives an empty object and isSubset on this instance
     * returns true for any non-null argument.
     */
    public LXWeatherForecast() {
        // Do nothing
    }

    /**
     * Parsing goes through fromJson, so a malformed object yields a partly filled instance rather
     * than an exception.
     */
    public LXWeatherForecast(JsonObject forecast) {
        fromJson(forecast);
    }

    /**
     * Reads each known key only when its value is a JSON primitive, so missing keys, JSON null,
     * objects and arrays leave the field as it was. Fields are never cleared, so calling this on a
     * filled instance overlays the new values. Any exception is caught and printed, and keys after
     * the failing one are not read. This includes a NullPointerException for a null argument, or a
     * NumberFormatException when a numeric key holds non-numeric text. For example, a bad iconId
     * keeps atmosPressure, rainProbability, temperatureC and cloudCoverage but reads nothing from
     * temperatureLowC onward.
     */
    public void fromJson(JsonObject forecast) {
        try {
            // Accepts both a bare object and one wrapped as {"forecast": {...}}, which is the
            // shape toJsonStr produces.
            if (forecast.has("forecast") && forecast.get("forecast").isJsonObject()) {
                forecast = forecast.getAsJsonObject("forecast");
            }
            if (forecast.has("atmosPressure")) {
                JsonElement atmosPressure = forecast.get("atmosPressure");
                if (atmosPressure.isJsonPrimitive()) {
                    this.atmosPressure = atmosPressure.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (forecast.has("rainProbability")) {
                JsonElement rainProbability = forecast.get("rainProbability");
                if (rainProbability.isJsonPrimitive()) {
                    this.rainProbability = rainProbability.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (forecast.has("temperatureC")) {
                JsonElement temperatureC = forecast.get("temperatureC");
                if (temperatureC.isJsonPrimitive()) {
                    this.temperatureC = temperatureC.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (forecast.has("cloudCoverage")) {
                JsonElement cloudCoverage = forecast.get("cloudCoverage");
                if (cloudCoverage.isJsonPrimitive()) {
                    this.cloudCoverage = cloudCoverage.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (forecast.has("iconId")) {
                JsonElement iconId = forecast.get("iconId");
                if (iconId.isJsonPrimitive()) {
                    // Gson converts a numeric primitive with intValue here, so a fractional value
                    // such as 7.9 is stored truncated as 7.
                    this.iconId = iconId.getAsJsonPrimitive().getAsInt();
                }
            }
            if (forecast.has("temperatureLowC")) {
                JsonElement temperatureLowC = forecast.get("temperatureLowC");
                if (temperatureLowC.isJsonPrimitive()) {
                    this.temperatureLowC = temperatureLowC.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (forecast.has("temperatureLow")) {
                JsonElement temperatureLow = forecast.get("temperatureLow");
                if (temperatureLow.isJsonPrimitive()) {
                    this.temperatureLow = temperatureLow.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (forecast.has("temperatureHighC")) {
                JsonElement temperatureHighC = forecast.get("temperatureHighC");
                if (temperatureHighC.isJsonPrimitive()) {
                    this.temperatureHighC = temperatureHighC.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (forecast.has("sunset")) {
                JsonElement sunset = forecast.get("sunset");
                if (sunset.isJsonPrimitive()) {
                    // getAsString also accepts numeric and boolean primitives as their text, so a
                    // JSON number 5 is stored as the string "5".
                    this.sunset = sunset.getAsJsonPrimitive().getAsString();
                }
            }
            if (forecast.has("time")) {
                JsonElement time = forecast.get("time");
                if (time.isJsonPrimitive()) {
                    this.time = time.getAsJsonPrimitive().getAsString();
                }
            }
            if (forecast.has("iconDescription")) {
                JsonElement iconDescription = forecast.get("iconDescription");
                if (iconDescription.isJsonPrimitive()) {
                    this.iconDescription = iconDescription.getAsJsonPrimitive().getAsString();
                }
            }
            if (forecast.has("temperatureHigh")) {
                JsonElement temperatureHigh = forecast.get("temperatureHigh");
                if (temperatureHigh.isJsonPrimitive()) {
                    this.temperatureHigh = temperatureHigh.getAsJsonPrimitive().getAsDouble();
                }
            }
            if (forecast.has("id")) {
                JsonElement id = forecast.get("id");
                if (id.isJsonPrimitive()) {
                    this.id = id.getAsJsonPrimitive().getAsInt();
                }
            }
            if (forecast.has("sunrise")) {
                JsonElement sunrise = forecast.get("sunrise");
                if (sunrise.isJsonPrimitive()) {
                    this.sunrise = sunrise.getAsJsonPrimitive().getAsString();
                }
            }
            if (forecast.has("temperature")) {
                JsonElement temperature = forecast.get("temperature");
                if (temperature.isJsonPrimitive()) {
                    this.temperature = temperature.getAsJsonPrimitive().getAsDouble();
                }
            }
        } catch (Exception ex) {
            System.out.println("weatherForecast: exception in JSON parsing" + ex);
        }
    }

    /**
     * Copies each non-null field of the argument over this one and leaves fields the argument
     * lacks untouched. A partial update such as {id=4, temperature=18.0} therefore changes only
     * those two values. The argument must be non-null. Copied values are immutable boxed numbers
     * and strings, so sharing them between the two instances is harmless.
     */
    public void initWithObject(LXWeatherForecast forecast) {
        if (forecast.atmosPressure != null) {
            this.atmosPressure = forecast.atmosPressure;
        }
        if (forecast.rainProbability != null) {
            this.rainProbability = forecast.rainProbability;
        }
        if (forecast.temperatureC != null) {
            this.temperatureC = forecast.temperatureC;
        }
        if (forecast.cloudCoverage != null) {
            this.cloudCoverage = forecast.cloudCoverage;
        }
        if (forecast.iconId != null) {
            this.iconId = forecast.iconId;
        }
        if (forecast.temperatureLowC != null) {
            this.temperatureLowC = forecast.temperatureLowC;
        }
        if (forecast.temperatureLow != null) {
            this.temperatureLow = forecast.temperatureLow;
        }
        if (forecast.temperatureHighC != null) {
            this.temperatureHighC = forecast.temperatureHighC;
        }
        if (forecast.sunset != null) {
            this.sunset = forecast.sunset;
        }
        if (forecast.time != null) {
            this.time = forecast.time;
        }
        if (forecast.iconDescription != null) {
            this.iconDescription = forecast.iconDescription;
        }
        if (forecast.temperatureHigh != null) {
            this.temperatureHigh = forecast.temperatureHigh;
        }
        if (forecast.id != null) {
            this.id = forecast.id;
        }
        if (forecast.sunrise != null) {
            this.sunrise = forecast.sunrise;
        }
        if (forecast.temperature != null) {
            this.temperature = forecast.temperature;
        }
    }

    /**
     * Returns true when every field that is non-null here is also non-null in the argument and
     * equal to it. Fields null here are ignored, and fields set only in the argument do not
     * matter. Example: this {id=3, temperature=20.5} against {id=3, temperature=20.5, sunset="a"}
     * gives true. The reverse gives false, because sunset is set there but null in the argument.
     */
    public boolean isSubset(LXWeatherForecast forecast) {
        boolean ret = true;
        if (forecast.atmosPressure != null && this.atmosPressure != null) {
            // Double.equals and Integer.equals compare exactly, so 20.5 and 20.50001 differ;
            // Double.equals also treats 0.0 and -0.0 as different and NaN as equal to NaN.
            ret = forecast.atmosPressure.equals(this.atmosPressure);
        } else if (this.atmosPressure != null) {
            ret = false;
        }

        // Every later check requires ret, so once one field fails the result stays false; the else
        // branch can only assign false again, never restore true.
        if (ret && forecast.rainProbability != null && this.rainProbability != null) {
            ret = forecast.rainProbability.equals(this.rainProbability);
        } else if (this.rainProbability != null) {
            ret = false;
        }

        if (ret && forecast.temperatureC != null && this.temperatureC != null) {
            ret = forecast.temperatureC.equals(this.temperatureC);
        } else if (this.temperatureC != null) {
            ret = false;
        }

        if (ret && forecast.cloudCoverage != null && this.cloudCoverage != null) {
            ret = forecast.cloudCoverage.equals(this.cloudCoverage);
        } else if (this.cloudCoverage != null) {
            ret = false;
        }

        if (ret && forecast.iconId != null && this.iconId != null) {
            ret = forecast.iconId.equals(this.iconId);
        } else if (this.iconId != null) {
            ret = false;
        }

        if (ret && forecast.temperatureLowC != null && this.temperatureLowC != null) {
            ret = forecast.temperatureLowC.equals(this.temperatureLowC);
        } else if (this.temperatureLowC != null) {
            ret = false;
        }

        if (ret && forecast.temperatureLow != null && this.temperatureLow != null) {
            ret = forecast.temperatureLow.equals(this.temperatureLow);
        } else if (this.temperatureLow != null) {
            ret = false;
        }

        if (ret && forecast.temperatureHighC != null && this.temperatureHighC != null) {
            ret = forecast.temperatureHighC.equals(this.temperatureHighC);
        } else if (this.temperatureHighC != null) {
            ret = false;
        }

        if (ret && forecast.sunset != null && this.sunset != null) {
            ret = forecast.sunset.equals(this.sunset);
        } else if (this.sunset != null) {
            ret = false;
        }

        if (ret && forecast.time != null && this.time != null) {
            ret = forecast.time.equals(this.time);
        } else if (this.time != null) {
            ret = false;
        }

        if (ret && forecast.iconDescription != null && this.iconDescription != null) {
            ret = forecast.iconDescription.equals(this.iconDescription);
        } else if (this.iconDescription != null) {
            ret = false;
        }

        if (ret && forecast.temperatureHigh != null && this.temperatureHigh != null) {
            ret = forecast.temperatureHigh.equals(this.temperatureHigh);
        } else if (this.temperatureHigh != null) {
            ret = false;
        }

        if (ret && forecast.id != null && this.id != null) {
            ret = forecast.id.equals(this.id);
        } else if (this.id != null) {
            ret = false;
        }

        if (ret && forecast.sunrise != null && this.sunrise != null) {
            ret = forecast.sunrise.equals(this.sunrise);
        } else if (this.sunrise != null) {
            ret = false;
        }

        if (ret && forecast.temperature != null && this.temperature != null) {
            ret = forecast.temperature.equals(this.temperature);
        } else if (this.temperature != null) {
            ret = false;
        }

        return ret;
    }

    /**
     * @param atmosPressure the atmosPressure to set
     */
    public void setAtmosPressure(Double atmosPressure) {
        this.atmosPressure = atmosPressure;
    }

    /**
     * @param cloudCoverage the cloudCoverage to set
     */
    public void setCloudCoverage(Double cloudCoverage) {
        this.cloudCoverage = cloudCoverage;
    }

    /**
     * @param iconDescription the iconDescription to set
     */
    public void setIconDescription(String iconDescription) {
        this.iconDescription = iconDescription;
    }

    /**
     * @param iconId the iconId to set
     */
    public void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    /**
     * @param id the id to set
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @param rainProbability the rainProbability to set
     */
    public void setRainProbability(Double rainProbability) {
        this.rainProbability = rainProbability;
    }

    /**
     * @param sunrise the sunrise to set
     */
    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    /**
     * @param sunset the sunset to set
     */
    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    /**
     * @param temperature the temperature to set
     */
    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    /**
     * @param temperatureC the temperatureC to set
     */
    public void setTemperatureC(Double temperatureC) {
        this.temperatureC = temperatureC;
    }

    /**
     * @param temperatureHigh the temperatureHigh to set
     */
    public void setTemperatureHigh(Double temperatureHigh) {
        this.temperatureHigh = temperatureHigh;
    }

    /**
     * @param temperatureHighC the temperatureHighC to set
     */
    public void setTemperatureHighC(Double temperatureHighC) {
        this.temperatureHighC = temperatureHighC;
    }

    /**
     * @param temperatureLow the temperatureLow to set
     */
    public void setTemperatureLow(Double temperatureLow) {
        this.temperatureLow = temperatureLow;
    }

    /**
     * @param temperatureLowC the temperatureLowC to set
     */
    public void setTemperatureLowC(Double temperatureLowC) {
        this.temperatureLowC = temperatureLowC;
    }

    /**
     * @param time the time to set
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Writes only non-null fields, under the same keys fromJson reads, so feeding the result into
     * fromJson of a new instance restores the same values; absent fields are omitted rather than
     * written as JSON null.
     */
    public JsonObject toJson() {
        JsonObject jo = new JsonObject();

        if (this.atmosPressure != null) {
            jo.addProperty("atmosPressure", this.atmosPressure);
        }
        if (this.rainProbability != null) {
            jo.addProperty("rainProbability", this.rainProbability);
        }
        if (this.temperatureC != null) {
            jo.addProperty("temperatureC", this.temperatureC);
        }
        if (this.cloudCoverage != null) {
            jo.addProperty("cloudCoverage", this.cloudCoverage);
        }
        if (this.iconId != null) {
            jo.addProperty("iconId", this.iconId);
        }
        if (this.temperatureLowC != null) {
            jo.addProperty("temperatureLowC", this.temperatureLowC);
        }
        if (this.temperatureLow != null) {
            jo.addProperty("temperatureLow", this.temperatureLow);
        }
        if (this.temperatureHighC != null) {
            jo.addProperty("temperatureHighC", this.temperatureHighC);
        }
        if (this.sunset != null) {
            jo.addProperty("sunset", this.sunset);
        }
        if (this.time != null) {
            jo.addProperty("time", this.time);
        }
        if (this.iconDescription != null) {
            jo.addProperty("iconDescription", this.iconDescription);
        }
        if (this.temperatureHigh != null) {
            jo.addProperty("temperatureHigh", this.temperatureHigh);
        }
        if (this.id != null) {
            jo.addProperty("id", this.id);
        }
        if (this.sunrise != null) {
            jo.addProperty("sunrise", this.sunrise);
        }
        if (this.temperature != null) {
            jo.addProperty("temperature", this.temperature);
        }

        return jo;
    }

    /**
     * Wraps the object under "forecast", the key fromJson strips before reading fields.
     */
    public String toJsonStr() {
        JsonObject jo = new JsonObject();
        jo.add("forecast", toJson());
        return jo.toString();
    }

    /**
     * Boxed rather than primitive so that null can mark a value the source never supplied; toJson,
     * initWithObject and isSubset all rely on that distinction.
     */
    protected Double atmosPressure;
    protected Double rainProbability;
    protected Double temperatureC;
    protected Double cloudCoverage;
    protected Integer iconId;
    protected Double temperatureLowC;
    protected Double temperatureLow;
    protected Double temperatureHighC;
    protected String sunset;
    protected String time;
    protected String iconDescription;
    protected Double temperatureHigh;
    protected Integer id;
    protected String sunrise;
    protected Double temperature;

    /**
     * A list of forecasts merged by id. The list stays null until fromJson gets a non-null array,
     * setForecast is called or initWithObject gets a wrapper whose list is non-null.
     */
    public static class LXWeatherForecastWrapper {
        /**
         * Returns the live list, not a copy, so changes made through it affect later merges and
         * serialization.
         */
        public ArrayList<LXWeatherForecast> getForecast() {
            return this.forecast;
        }

        public LXWeatherForecastWrapper() {
            // Do nothing
        }

        public LXWeatherForecastWrapper(JsonArray forecast) {
            fromJson(forecast);
        }

        /**
         * A null array leaves the list as it was. Otherwise the list is replaced by a new one,
         * dropping earlier entries rather than merging them. Each element must be a JSON object;
         * any other element, JSON null included, throws ClassCastException, which is caught and
         * printed, so the list keeps only the entries before it. Entries go through the
         * LXWeatherForecast constructor, so each may itself be wrapped as {"forecast": {...}}. A
         * bad field inside one entry only cuts that entry short; the loop continues.
         */
        public void fromJson(JsonArray forecast) {
            if (forecast != null) {

                try {
                    Iterator<JsonElement> forecastArray = forecast.iterator();
                    this.forecast = new ArrayList<>();
                    while (forecastArray.hasNext()) {
                        JsonObject jo = (JsonObject) forecastArray.next();
                        LXWeatherForecast item = new LXWeatherForecast(jo);
                        this.forecast.add(item);
                    }
                } catch (Exception ex) {
                    System.out.println("forecast: exception in JSON parsing" + ex);

                }

            }
        }

        /**
         * Merges entries by id. An incoming entry whose id equals an existing one is folded into
         * it field by field. One with no match is appended as the same object, not a copy, so both
         * wrappers then share it. Null entries are skipped, and a null id becomes 0 on both
         * incoming and existing entries, which also changes the argument's items. Example:
         * existing ids [1, 2] and incoming [2, 5, no id] give [1, 2 (updated), 5, 0]. A null
         * incoming list changes nothing; a null list here starts empty.
         */
        public void initWithObject(LXWeatherForecastWrapper forecastWrapper) {

            if (forecastWrapper.forecast != null) {
                if (this.forecast == null) {
                    this.forecast = new ArrayList<>();
                }
                Iterator<LXWeatherForecast> f = forecastWrapper.forecast.iterator();
                while (f.hasNext()) {
                    LXWeatherForecast forecast = f.next();
                    if (forecast == null) {
                        continue;
                    }
                    // With id-less entries all set to 0, several of them in one incoming list
                    // collide: the first is appended and the rest are merged into it.
                    if (forecast.getId() == null) {
                        forecast.setId(0);
                    }
                    boolean doAdd = true;

                    Iterator<LXWeatherForecast> j = this.forecast.iterator();
                    while (j.hasNext()) {
                        LXWeatherForecast iFiling = j.next();
                        if (iFiling == null) {
                            continue;
                        }
                        if (iFiling.getId() == null) {
                            iFiling.setId(0);
                        }
                        // Only the first existing entry with this id is updated; any later entry
                        // with the same id already in the list is left alone.
                        if (iFiling.getId().equals(forecast.getId())) {
                            doAdd = false;
                            iFiling.initWithObject(forecast);
                            break;
                        }
                    }
                    if (doAdd) {
                        this.forecast.add(forecast);
                    }

                }
            }
        }

        /**
         * Returns true as soon as any entry here is a subset of any entry in the argument, by
         * LXWeatherForecast.isSubset, so one matching pair suffices. The labelled break leaves
         * both loops at the first match. It returns false when either list is null or this list is
         * empty. Example: here [{id=1, temperature=20.0}] against [{id=1, temperature=21.0},
         * {id=1, temperature=20.0, iconId=4}] fails on the first pair and succeeds on the second.
         * Both lists are expected to hold no null entries here.
         */
        public boolean isSubset(LXWeatherForecastWrapper forecast) {
            boolean ret = false;
            if (this.forecast != null && forecast.forecast != null) {

                former:
                for (LXWeatherForecast i : this.forecast) {

                    for (LXWeatherForecast j : forecast.forecast) {

                        ret = i.isSubset(j);
                        if (ret) {
                            break;
                        }
                    }
                    if (ret) {
                        break former;
                    }
                }

            }

            return ret;
        }

        /**
         * Stores the given list itself, so later merges append into the caller's list.
         */
        public void setForecast(ArrayList<LXWeatherForecast> forecast) {
            this.forecast = forecast;
        }

        /**
         * A null list and an empty list both yield an empty array; entries are written in list
         * order and must not be null.
         */
        public JsonArray toJson() {
            JsonArray ja = new JsonArray();

            if (this.forecast != null) {
                Iterator<LXWeatherForecast> iForecast = this.forecast.iterator();
                while (iForecast.hasNext()) {
                    LXWeatherForecast item = iForecast.next();
                    ja.add(item.toJson());
                }
            }

            return ja;
        }

        /**
         * Puts the array under "forecast", but fromJson here takes the bare array, so a caller
         * reading this string back must extract that key first.
         */
        public String toJsonStr() {
            JsonObject jo = new JsonObject();
            jo.add("forecast", toJson());
            return jo.toString();
        }

        /**
         * Null until filled; a null list means absent for toJson, initWithObject and isSubset.
         */
        protected ArrayList<LXWeatherForecast> forecast;
    }

}
