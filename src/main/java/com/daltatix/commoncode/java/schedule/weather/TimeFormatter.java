package com.daltatix.commoncode.java.schedule.weather;

import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemClock;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemTime;
import com.daltatix.commoncode.java.help.DateTimeUtils;
import com.daltatix.commoncode.java.region.RegionHelper;
import com.daltatix.commoncode.java.region.TimeZoneId;

/**
 * Carries the system's language, time, clock format and temperature unit for
 * WeatherHelper.getHourlyForecast, and formats forecast times with them. The time zone is not set
 * by callers: it is taken from the system's clock through RegionHelper.
 */
public class TimeFormatter {

    private LXSystemConfig.LXLanguage language;
    private LXSystem system;
    private LXSystemTime systemTime;
    private LXSystemClock.LXFormat timeFormat;
    private LXSystemConfig.LXTemperatureUnit temperatureUnit;

    public void setLanguage(LXSystemConfig.LXLanguage language) {
        this.language = language;
    }

    public void setSystem(LXSystem system) {
        this.system = system;
    }

    public void setTime(LXSystemTime systemTime) {
        this.systemTime = systemTime;
    }

    public void setTimeFormat(LXSystemClock.LXFormat timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setTemperatureUnit(LXSystemConfig.LXTemperatureUnit temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public LXSystemConfig.LXTemperatureUnit getTemperatureUnit() {
        return temperatureUnit;
    }

    public LXSystemClock.LXFormat getTimeFormat() {
        return timeFormat;
    }

    public LXSystemTime getSystemTime() {
        return systemTime;
    }

    public TimeZoneId getTimeZone() {
        return RegionHelper.getTimeZone(system, language);
    }

    /**
     * Formats a time given as epoch seconds in the system's zone and clock format, as
     * DateTimeUtils.formatTime does for the system time. A null epoch gives null.
     */
    public String formatTime(String epoch) {
        LXSystemTime time = new LXSystemTime();
        time.setCurrentTime(epoch);
        return DateTimeUtils.formatTime(time, timeFormat, system, language);
    }
}
