/*
 * Holds one hour of forecast built by WeatherHelper.getHourlyForecast: time, sunrise and sunset
 * are formatted by TimeFormatter, temperature is text in the chosen unit, and iconId is the
 * forecast's icon number.
 */
package com.daltatix.commoncode.java.schedule.weather;

public class HourlyForecast {
    String time;
    String sunset;
    String sunrise;
    String temperature;
    int iconId;

    public String getTime() {
        return time;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIconId() {
        return iconId;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
