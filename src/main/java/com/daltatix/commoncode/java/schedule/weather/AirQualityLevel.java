/*
 * Lists the rating levels shared by air quality and UV readings, each with an int code set in its
 * constructor; the label enums and the maps in WeatherHelper refer to these constants.
 */
package com.daltatix.commoncode.java.schedule.weather;

public enum AirQualityLevel {

      LX_WEATHER_ENV_HAZARDOUS (0),
      LX_WEATHER_ENV_VERY_UNHEALTHY (1),
      LX_WEATHER_ENV_UNHEALTHY (2),
      LX_WEATHER_ENV_GOOD (3),
      LX_WEATHER_ENV_MODERATE (4),
      LX_WEATHER_ENV_LOW (5),
      LX_WEATHER_ENV_HIGH (6),
      LX_WEATHER_ENV_VERYHIGH (7),
      LX_WEATHER_ENV_MEDIUM (8),
      LX_WEATHER_ENV_UNHEALTHY_SENSITIVE (9),
      LX_WEATHER_ENV_EXTREME (10);

      private int code;

      AirQualityLevel (int code) {
            this.code = code;
      }
}
