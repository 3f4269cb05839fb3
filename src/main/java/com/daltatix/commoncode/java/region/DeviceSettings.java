/*
 * Keeps one device's region, time zone, name, code and daylight saving flag in a mutable holder.
 * It has setters only; region and time zone start as US and Central, and the other fields start as
 * null.
 */
package com.daltatix.commoncode.java.region;

/**
 * Holds device settings such as region, time zone and daylight saving.
 */
public class DeviceSettings
{
    private Region region = Region.LX_REGION_US;
    private TimeZoneId timeZone = TimeZoneId.LX_TZ_CENTRAL;
    private String name;
    private String code;
    /**
     * Stays null until setDaylightSaving is called, so a read of it must not assume false.
     */
    private Boolean daylightSaving;

    public void setTimeZone(TimeZoneId timeZone) {
        this.timeZone = timeZone;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public void setDaylightSaving(Boolean daylight_saving) {
        this.daylightSaving = daylight_saving;
    }

    public void setName(String name) { this.name = name;    }

    public void setCode(String code) { this.code = code;    }
    
}
