/*
 * Declares an empty public class that holds no state or behavior.
 */
package com.daltatix.commoncode.java.schedule.weather;

public class WeatherPlaceholder {
}
