/*
 * Holds one snapshot of current conditions as filled by WeatherHelper.getCurrentWeather: humidity
 * and wind speed as display strings with units, the air quality, UV index, weed, mold and tree
 * readings as LXWeatherEnv values, plus city and state.
 */
package com.daltatix.commoncode.java.schedule.weather;

import com.cynebex.ic3.mobile.model.LXWeatherEnv;

public class CurrentWeather {

    /**
     * Text such as the wind number, a space, then the unit wording from DisplayText; stays null if
     * the matching reading was null.
     */
    private String windSpeed;
    private LXWeatherEnv.LXAirQuality airQuality;
    private LXWeatherEnv.LXUvIndex uvIndex;
    private LXWeatherEnv.LXWeed weed;
    private LXWeatherEnv.LXMold mold;
    private LXWeatherEnv.LXTree tree;
    private String humidity;
    private String city;
    private String state;


    public String getWindSpeed() {
        return windSpeed;
    }

    public void setAirQuality(LXWeatherEnv.LXAirQuality airQuality) {
        this.airQuality = airQuality;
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


    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

}
