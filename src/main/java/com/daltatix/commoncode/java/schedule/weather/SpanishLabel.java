/*
 * Pairs each AirQualityLevel with Spanish text from DisplayText.getText, resolved once when the
 * enum is first loaded. It mirrors FrenchLabel entry for entry, so a new level needs an entry in
 * EnglishLabel, in FrenchLabel and here before each language's label list can show it.
 */
package com.daltatix.commoncode.java.schedule.weather;

import com.daltatix.commoncode.java.help.DisplayText;

import static com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage.LANGUAGESPANISH;
import static com.daltatix.commoncode.java.help.MessageId.*;
import static com.daltatix.commoncode.java.schedule.weather.AirQualityLevel.*;

public enum SpanishLabel {


    /**
     * If DisplayText.getText throws during this initialization, the enum class fails to load and
     * every later use of SpanishLabel fails too.
     */
    LX_WEATHER_ENV_SP_HAZARDOUS (LX_WEATHER_ENV_HAZARDOUS, DisplayText.getText(MSG_ID_1780, LANGUAGESPANISH)),
    LX_WEATHER_ENV_SP_VERY_UNHEALTHY (LX_WEATHER_ENV_VERY_UNHEALTHY,DisplayText.getText(MSG_ID_1781, LANGUAGESPANISH)),
    LX_WEATHER_ENV_SP_UNHEALTHY (LX_WEATHER_ENV_UNHEALTHY, DisplayText.getText(MSG_ID_1782, LANGUAGESPANISH)),
    LX_WEATHER_ENV_SP_GOOD (LX_WEATHER_ENV_GOOD, DisplayText.getText(MSG_ID_1783, LANGUAGESPANISH)),
    LX_WEATHER_ENV_SP_MODERATE (LX_WEATHER_ENV_MODERATE, DisplayText.getText(MSG_ID_1020, LANGUAGESPANISH)),
    LX_WEATHER_ENV_SP_LOW (LX_WEATHER_ENV_LOW, DisplayText.getText(MSG_ID_1784, LANGUAGESPANISH)),
    LX_WEATHER_ENV_SP_HIGH (LX_WEATHER_ENV_HIGH,DisplayText.getText(MSG_ID_1491, LANGUAGESPANISH)),
    LX_WEATHER_ENV_SP_VERYHIGH (LX_WEATHER_ENV_VERYHIGH, DisplayText.getText(MSG_ID_1785, LANGUAGESPANISH)),
    LX_WEATHER_ENV_SP_MEDIUM (LX_WEATHER_ENV_MEDIUM, DisplayText.getText(MSG_ID_1490, LANGUAGESPANISH)),
    LX_WEATHER_ENV_SP_UNHEALTHY_SENSITIVE (LX_WEATHER_ENV_UNHEALTHY_SENSITIVE, DisplayText.getText(MSG_ID_1937, LANGUAGESPANISH)),
    LX_WEATHER_ENV_SP_EXTREME (LX_WEATHER_ENV_EXTREME, DisplayText.getText(MSG_ID_1939, LANGUAGESPANISH));

    /**
     * The pair is fixed at construction and there are no setters, so each constant keeps the label
     * and level it was declared with.
     */
    private AirQualityLevel level;
    private String label;

    SpanishLabel(AirQualityLevel level, String label) {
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
