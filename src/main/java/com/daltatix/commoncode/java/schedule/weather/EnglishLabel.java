/*
 * Pairs each AirQualityLevel with a fixed English word. WeatherHelper scans values() for entries
 * whose level equals a map value, so a level listed twice here would give two labels and a level
 * left out would give none.
 */
package com.daltatix.commoncode.java.schedule.weather;

import static com.daltatix.commoncode.java.schedule.weather.AirQualityLevel.*;

public enum EnglishLabel {

    /**
     * Declaration order does not set output order; the label lists follow the map keys in
     * WeatherHelper.
     */
    LX_WEATHER_ENV_ENG_HAZARDOUS (LX_WEATHER_ENV_HAZARDOUS, "hazardous"),
    LX_WEATHER_ENV_ENG_VERY_UNHEALTHY (LX_WEATHER_ENV_VERY_UNHEALTHY, "very unhealthy"),
    LX_WEATHER_ENV_ENG_UNHEALTHY (LX_WEATHER_ENV_UNHEALTHY, "unhealthy"),
    LX_WEATHER_ENV_ENG_GOOD (LX_WEATHER_ENV_GOOD, "good"),
    LX_WEATHER_ENV_ENG_MODERATE (LX_WEATHER_ENV_MODERATE, "moderate"),
    LX_WEATHER_ENV_ENG_LOW (LX_WEATHER_ENV_LOW, "low"),
    LX_WEATHER_ENV_ENG_HIGH (LX_WEATHER_ENV_HIGH, "high"),
    LX_WEATHER_ENV_ENG_VERYHIGH (LX_WEATHER_ENV_VERYHIGH, "very high"),
    LX_WEATHER_ENV_ENG_MEDIUM (LX_WEATHER_ENV_MEDIUM, "medium"),
    LX_WEATHER_ENV_ENG_UNHEALTHY_SENSITIVE (LX_WEATHER_ENV_UNHEALTHY_SENSITIVE, "unhealthy sensitive"),
    LX_WEATHER_ENV_ENG_EXTREME (LX_WEATHER_ENV_EXTREME, "extreme");

    private AirQualityLevel level;
    private String label;

    EnglishLabel(AirQualityLevel level, String label) {
        this.level = level;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }


    public AirQualityLevel getLevel() {
        return level;
    }
}
