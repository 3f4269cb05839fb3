/*
 * Turns an LXWeather model into display-ready values: getCurrentWeather builds a CurrentWeather,
 * getOutdoorTemperature a single temperature string, and getHourlyForecast up to thirteen
 * HourlyForecast entries. Each of these checks isWeatherValid, which reads the isValid flag on the
 * weather status and treats any null along the way as invalid. getAirQualityLabels and
 * getUvIndexLabels walk the static level maps by key from 0 upward and take the matching entry
 * from the English, French or Spanish label enum. The maps are filled once in the static block and
 * are public and mutable, so every caller shares them.
 */
package com.daltatix.commoncode.java.schedule.weather;

import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXWeather;
import com.cynebex.ic3.mobile.model.LXWeatherEnv;
import com.cynebex.ic3.mobile.model.LXWeatherForecast;
import com.cynebex.ic3.mobile.model.LXWeatherStatus;
import com.daltatix.commoncode.java.help.DisplayText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static com.daltatix.commoncode.java.help.MessageId.MSG_ID_1737;
import static com.daltatix.commoncode.java.help.MessageId.MSG_ID_1738;
import static com.daltatix.commoncode.java.schedule.weather.AirQualityLevel.*;

public class WeatherHelper {

    /**
     * Prefix for the console messages printed when a read fails.
     */
    private static final String TAG = WeatherHelper.class.getSimpleName();

    //variable for air quality levels, map level code with AirQualityLevel
    public static Map<Integer, AirQualityLevel> airQualityLevels;

    //variable to give values for UV index, map level code with UV level
    public static Map<Integer, AirQualityLevel> uvLevels;

    //alternate levels
    public static Map<Integer, AirQualityLevel> alternateLevels = new HashMap<>();

    /* Static block to initialize variables */
    static {
        // Keys run from 0 to 5 with no gaps, which the label methods depend on: they loop i from 0
        // to size()-1 and call get(i), so a key at or above size() would never be read and a gap
        // would look up null and add no label. Key 2, for example, gives "unhealthy sensitive" as
        // the third English label.
        airQualityLevels = new HashMap<>();
        airQualityLevels.put(0, LX_WEATHER_ENV_GOOD);
        airQualityLevels.put(1, LX_WEATHER_ENV_MODERATE);
        airQualityLevels.put(2, LX_WEATHER_ENV_UNHEALTHY_SENSITIVE);
        airQualityLevels.put(3, LX_WEATHER_ENV_UNHEALTHY);
        airQualityLevels.put(4, LX_WEATHER_ENV_VERY_UNHEALTHY);
        airQualityLevels.put(5, LX_WEATHER_ENV_HAZARDOUS);

        // UV keys run from 0 to 4; MODERATE appears in both maps, so it gets the same label text
        // in either list.
        uvLevels = new HashMap<>();
        uvLevels.put(0, LX_WEATHER_ENV_LOW);
        uvLevels.put(1, LX_WEATHER_ENV_MODERATE);
        uvLevels.put(2, LX_WEATHER_ENV_HIGH);
        uvLevels.put(3, LX_WEATHER_ENV_VERYHIGH);
        uvLevels.put(4, LX_WEATHER_ENV_EXTREME);
    }


    /**
     * Returns null when weather is null or not valid. Otherwise it returns a CurrentWeather that
     * stays empty if the status is null, and that may be only partly filled if a read throws,
     * because the catch keeps whatever was set before the failure.
     */
    public static CurrentWeather getCurrentWeather(LXWeather weather, LXRoot root, LXSystemConfig.LXLanguage language) {

        CurrentWeather currentWeather = null;

        //check existence of weather
        if (weather != null) {

            //get weather status
            LXWeatherStatus weatherStatus = weather.getStatus();

            //check validity of weather status
            if (isWeatherValid(weather)) {

                currentWeather = new CurrentWeather();

                if (weatherStatus != null) {

                    try {

                        //weather env parameters to get weather
                        LXWeatherEnv lxWeatherEnv = weatherStatus.getEnv();

                        // The reading is converted with intValue, and 255 or more is shown as
                        // "--": a reading of 255 becomes "--", while 48 becomes "48 %". A null
                        // reading leaves humidity unset.
                        if (lxWeatherEnv.getHumidity() != null) {
                            Integer humidity = lxWeatherEnv.getHumidity().intValue();

                            if (humidity.intValue() >= 255) {
                                currentWeather.setHumidity("--");
                            } else {
                                currentWeather.setHumidity(humidity.toString() + " %");
                            }
                        }

                        // The unit follows DisplayText.isCelsius on root, not the language:
                        // celsius mode takes getWindSpeedK with the text of MSG_ID_1738, and
                        // otherwise getWindSpeed with MSG_ID_1737. The language only picks the
                        // wording of that unit text.
                        if (DisplayText.isCelsius(root)) {
                            if (lxWeatherEnv.getWindSpeedK() != null) {
                                currentWeather.setWindSpeed(Integer.valueOf(lxWeatherEnv.getWindSpeedK().intValue()) + " "+DisplayText.getText(MSG_ID_1738, language));
                            }
                        } else {
                            if (lxWeatherEnv.getWindSpeed() != null) {
                                currentWeather.setWindSpeed(Integer.valueOf(lxWeatherEnv.getWindSpeed().intValue()) + " "+DisplayText.getText(MSG_ID_1737, language));
                            }
                        }

                        //set city and state code
                        currentWeather.setCity(weatherStatus.getCity());
                        currentWeather.setState(weatherStatus.getState());

                        //set air qualities
                        currentWeather.setAirQuality(lxWeatherEnv.getAirQuality());
                        currentWeather.setWeed(lxWeatherEnv.getWeed());
                        currentWeather.setUvIndex(lxWeatherEnv.getUvIndex());
                        currentWeather.setMold(lxWeatherEnv.getMold());
                        currentWeather.setUvIndex(lxWeatherEnv.getUvIndex());
                        currentWeather.setTree(lxWeatherEnv.getTree());
                    } catch (Exception e) {
                        // Any exception is printed and swallowed here, for example the
                        // NullPointerException raised when getEnv returns null, and the object
                        // built so far is still returned.
                        System.out.println(TAG+"LXCCGetWeatherEnvInfo" + e);
                    }
                }
            }
        }
        return currentWeather;
    }


    /**
     * getOutdoorTemperature return the current outside temperature
     *
     * @param weather   object of LXWeather class
     * @param tempUnits temperature units
     * @return current outdoor temperature
     */
    public static final String getOutdoorTemperature(LXWeather weather, LXSystemConfig.LXTemperatureUnit tempUnits) {

        // temperature to be returned
        String outTemp = "--";

        //fetch current weather
        if (weather != null) {

            // There are three outcomes: "--" when weather is null, no usable forecast is found or
            // a read throws; null when the weather is marked invalid; and the temperature text
            // otherwise.
            LXWeatherStatus lxWestatus = weather.getStatus();

            LXWeatherForecast forecastCurrSelectedWeather = null;

            //get temperature from currentWeather
            if (!isWeatherValid(weather)) {
                outTemp = null;
            } else {
                if (lxWestatus != null && null != lxWestatus.getCurrent()
                        && null != lxWestatus.getCurrent().getForecast() && lxWestatus.getCurrent().getForecast().size() > 0) {

                    //check for a valid forecast
                    for (int i = 0; i < lxWestatus.getCurrent().getForecast().size(); ++i) {
                        // Takes the first entry of the current forecast list whose id is non-null.
                        // Entries with a null id are skipped, and if none qualifies outTemp stays
                        // "--".
                        if (lxWestatus.getCurrent().getForecast().get(i).getId() != null) {
                            forecastCurrSelectedWeather = lxWestatus.getCurrent().getForecast().get(i); // this is the forecast of valid weather

                            break;
                        }
                    }
                }

                // A null tempUnits or a null temperature throws inside this try and is only
                // printed, so the method then returns "--".
                try {
                    /** if temperature to be displayed is selected in celsius **/
                    if (tempUnits.equals(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC)) {
                        // temperature to be shown in celsius
                        if (forecastCurrSelectedWeather != null) {
                            // Celsius text comes from the value's own toString, while fahrenheit
                            // first goes through intValue, so the two units can be formatted
                            // differently.
                            outTemp = forecastCurrSelectedWeather.getTemperatureC().toString();
                        }
                    }
                    /** if temperature to be displayed is selected in fahrenheit **/
                    else {

                        if (forecastCurrSelectedWeather != null) {
                            outTemp = Integer.valueOf(forecastCurrSelectedWeather.getTemperature().intValue()).toString();
                        }
                    }
                } catch (Exception e) {
                    System.out.println("getOutdoorTemperature" + e);
                }
            }
        }
        return outTemp;
    }


    /**
     * Returns labels in the key order of airQualityLevels, one for each key that has a matching
     * entry; LANGUAGEENGLISH gives good, moderate, unhealthy sensitive, unhealthy, very unhealthy,
     * hazardous. A language with no case here returns an empty list, and a null language throws
     * NullPointerException at the switch.
     */
    public static ArrayList<String> getAirQualityLabels(final LXSystemConfig.LXLanguage language) {

        ArrayList<String> labels = new ArrayList<>();

        switch (language) {
            case LANGUAGEENGLISH: {
                for (int i = 0; i < airQualityLevels.size(); i++) {
                    for (EnglishLabel englishLabel : EnglishLabel.values()) {
                        if (englishLabel.getLevel().equals(airQualityLevels.get(i))) {
                            labels.add(englishLabel.getLabel());
                        }
                    }
                }
            }
            break;
            case LANGUAGEFRENCH: {
                for (int i = 0; i < airQualityLevels.size(); i++) {
                    for (FrenchLabel frenchLabel : FrenchLabel.values()) {
                        if (frenchLabel.getLevel().equals(airQualityLevels.get(i))) {
                            labels.add(frenchLabel.getLabel());
                        }
                    }
                }
            }
            break;


            case LANGUAGESPANISH: {
                for (int i = 0; i < airQualityLevels.size(); i++) {
                    for (SpanishLabel spanishLabel : SpanishLabel.values()) {
                        if (spanishLabel.getLevel().equals(airQualityLevels.get(i))) {
                            labels.add(spanishLabel.getLabel());
                        }
                    }
                }

            }
            break;
        }
        return labels;
    }


    /**
     * Returns null when weather, timeFormatter or any formatter field checked here is null, when
     * the status or its hourly block is null, or when the weather is invalid. Otherwise it returns
     * a list, possibly empty, built from the start of the hourly forecasts.
     */
    public static ArrayList<HourlyForecast> getHourlyForecast(LXWeather weather, TimeFormatter timeFormatter) {
        //array list of LXWeatherForecast ,which gets returned, after it is set with hourly forecast
        ArrayList<HourlyForecast> lXHourlyForecast = null;

        // check if LXSystemTime is null with the system time model
        if (weather != null && timeFormatter != null && timeFormatter.getTemperatureUnit() != null && timeFormatter.getTimeFormat() != null
                && timeFormatter.getSystemTime() != null && timeFormatter.getTimeZone() != null) {
            // A null status or hourly block prints the error below, and the method returns null.
            if (weather.getStatus() != null && weather.getStatus().getHourly() != null) {

                //check for valid weather status from server
                if (isWeatherValid(weather)) {
                    //get list of forecast from the given object of LXWeather
                    ArrayList<LXWeatherForecast> forecasts = weather.getStatus().getHourly().getForecast();

                    lXHourlyForecast = new ArrayList<>();

                    // An exception in an entry drops only that entry. The other entries are still
                    // read and kept.
                    try {
                        int i = 0;
                        // The bound i <= 12 allows indices 0 through 12, so at most 13 entries are
                        // read: a list of 24 forecasts yields 13, and a list of 5 yields 5.
                        while ((i < forecasts.size()) && (i <= 12)) {
                            try {
                            HourlyForecast forecast = new HourlyForecast();

                            //for temperature units
                            if (timeFormatter.getTemperatureUnit().equals(LXSystemConfig.LXTemperatureUnit.TEMPERATUREUNITC)) {
                                // The unit comes from timeFormatter rather than from a parameter;
                                // celsius uses the value's own text, and any other unit uses the
                                // intValue of the main temperature.
                                forecast.setTemperature(forecasts.get(i).getTemperatureC().toString());
                            } else {
                                forecast.
                                        setTemperature(Integer.valueOf(forecasts.get(i).
                                                getTemperature().intValue()).toString());
                            }

                            //set Icon for the current forecast
                            forecast.setIconId(forecasts.get(i).getIconId().intValue());

                            //for time
                            forecast.setTime(
                                    timeFormatter.formatTime(forecasts.get(i).getTime()));
                            //for sunrise
                            forecast.setSunrise(timeFormatter.formatTime
                                    (forecasts.get(i).getSunrise()));
                            //for sunset
                            forecast.setSunset(timeFormatter.formatTime
                                    (forecasts.get(i).getSunset()));
                            //add forecast to the array list
                            lXHourlyForecast.add(forecast);
                            } catch (Exception e) {
                                System.out.println(TAG+"LXCC_GetWeatherHourlyForecast" + e);
                            }
                            // i is advanced after the inner catch, so an entry that fails cannot
                            // stall the loop.
                            i = i + 1;
                        }
                    } catch (Exception e) {
                        // Reached only when something outside the per-entry try fails, such as a
                        // null list from getForecast making size() throw; the list built so far,
                        // possibly empty, is still returned.
                        System.out.println(TAG+"LXCC_GetWeatherHourlyForecast" + e);
                    }

                }
            } else
                System.out.println("Error - Input weather/system time is null");
        } else
            System.out.println("Error - Input weather/system time is null");

        //returns hourly forecast
        return lXHourlyForecast;
    }


    //checks the validity of weather which we receive from the server
    public static boolean isWeatherValid(LXWeather weather) {
        //this flag checks for validity
        boolean isValid = false;
        // LXWeatherStatus holds all the required fields of weather which comes from server
        LXWeatherStatus lXWeatherstatus;
        //check if weather is null
        if (weather != null && weather.getStatus() != null) {
            //get the current status of weather
            lXWeatherstatus = weather.getStatus();
            //holds the valid status in the field isValid
            if (lXWeatherstatus.getIsValid() != null) {
                // getIsValid gives a boxed Boolean, and it is checked for null before unboxing
                // because unboxing null would throw.
                isValid = lXWeatherstatus.getIsValid();
            }
        }
        return isValid;
    }


    /**
     * Uses the same scheme as getAirQualityLabels but over uvLevels: English gives low, moderate,
     * high, very high, extreme, and a language with no case gives an empty list.
     */
    public static ArrayList<String> getUvIndexLabels(final LXSystemConfig.LXLanguage language) {
        ArrayList<String> labels = new ArrayList<>();

        switch (language) {
            case LANGUAGEENGLISH: {
                for (int i = 0; i < uvLevels.size(); i++) {
                    for (EnglishLabel englishLabel : EnglishLabel.values()) {
                        if (englishLabel.getLevel().equals(uvLevels.get(i))) {
                            labels.add(englishLabel.getLabel());
                        }
                    }
                }
            }
            break;
            case LANGUAGEFRENCH: {
                for (int i = 0; i < uvLevels.size(); i++) {
                    for (FrenchLabel frenchLabel : FrenchLabel.values()) {
                        if (frenchLabel.getLevel().equals(uvLevels.get(i))) {
                            labels.add(frenchLabel.getLabel());
                        }
                    }
                }
            }
            break;

            case LANGUAGESPANISH: {
                for (int i = 0; i < uvLevels.size(); i++) {
                    for (SpanishLabel spanishLabel : SpanishLabel.values()) {
                        if (spanishLabel.getLevel().equals(uvLevels.get(i))) {
                            labels.add(spanishLabel.getLabel());
                        }
                    }
                }
            }
            break;
        }

        return labels;
    }

}
