/*
 * Pairs each AirQualityLevel with French text looked up through DisplayText.getText by message id.
 * Each lookup runs once, when the enum class is initialized, and the result is kept in label, so
 * text that DisplayText returns later is not picked up.
 */
package com.daltatix.commoncode.java.schedule.weather;

import com.daltatix.commoncode.java.help.DisplayText;

import static com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage.LANGUAGEFRENCH;
import static com.daltatix.commoncode.java.help.MessageId.*;
import static com.daltatix.commoncode.java.schedule.weather.AirQualityLevel.*;

public enum FrenchLabel {


    /**
     * Each entry uses the same message id as its SpanishLabel counterpart and only the language
     * argument differs, so one id carries the wording for both languages.
     */
    LX_WEATHER_ENV_FR_HAZARDOUS (LX_WEATHER_ENV_HAZARDOUS, DisplayText.getText(MSG_ID_1780, LANGUAGEFRENCH)),
    LX_WEATHER_ENV_FR_VERY_UNHEALTHY (LX_WEATHER_ENV_VERY_UNHEALTHY, DisplayText.getText(MSG_ID_1781, LANGUAGEFRENCH)),
    LX_WEATHER_ENV_FR_UNHEALTHY (LX_WEATHER_ENV_UNHEALTHY, DisplayText.getText(MSG_ID_1782, LANGUAGEFRENCH)),
    LX_WEATHER_ENV_FR_GOOD (LX_WEATHER_ENV_GOOD, DisplayText.getText(MSG_ID_1783, LANGUAGEFRENCH)),
    LX_WEATHER_ENV_FR_MODERATE (LX_WEATHER_ENV_MODERATE, DisplayText.getText(MSG_ID_1020, LANGUAGEFRENCH)),
    LX_WEATHER_ENV_FR_LOW (LX_WEATHER_ENV_LOW, DisplayText.getText(MSG_ID_1784, LANGUAGEFRENCH)),
    LX_WEATHER_ENV_FR_HIGH (LX_WEATHER_ENV_HIGH, DisplayText.getText(MSG_ID_1491, LANGUAGEFRENCH)),
    LX_WEATHER_ENV_FR_VERYHIGH (LX_WEATHER_ENV_VERYHIGH, DisplayText.getText(MSG_ID_1785, LANGUAGEFRENCH)),
    LX_WEATHER_ENV_FR_MEDIUM (LX_WEATHER_ENV_MEDIUM, DisplayText.getText(MSG_ID_1490, LANGUAGEFRENCH)),
    LX_WEATHER_ENV_FR_UNHEALTHY_SENSITIVE (LX_WEATHER_ENV_UNHEALTHY_SENSITIVE, DisplayText.getText(MSG_ID_1937, LANGUAGEFRENCH)),
    LX_WEATHER_ENV_FR_EXTREME (LX_WEATHER_ENV_EXTREME, DisplayText.getText(MSG_ID_1939, LANGUAGEFRENCH));

    /**
     * level links the text back to the rating; WeatherHelper matches it with equals, which for
     * enum constants compares identity.
     */
    private AirQualityLevel level;
    private String label;

    FrenchLabel(AirQualityLevel level, String label) {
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
