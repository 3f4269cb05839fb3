/*
 * Builds device regional settings from an LXSystem and its LXHomes, and maps regions and languages
 * to display names and state lists. buildSettings combines getTimeZone, getDstEnabled and
 * getTimeFormat with DateTimeUtils formatting and AddressMapper country lookup. Most getters fall
 * back to a fixed default when the system, clock or value is null, but getTimeFormat returns null.
 * Shared state is the static temperatureUnits map and the StateRegistry lists returned by
 * getStatesForRegion.
 */
package com.daltatix.commoncode.java.region;

import com.cynebex.ic3.mobile.model.LXHomes;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemClock;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.daltatix.commoncode.java.help.AddressMapper;
import com.daltatix.commoncode.java.help.DateTimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RegionHelper
{
    /**
     * Maps the codes F and C to their TemperatureUnit; it is public and mutable, so a change by
     * any caller is seen by all.
     */
    public static Map<String, TemperatureUnit> temperatureUnits = new HashMap<String, TemperatureUnit>();

    static
    {
        RegionHelper.temperatureUnits.put("F", TemperatureUnit.LX_TEMPERATURE_UNIT_FAHRENHEIT);
        RegionHelper.temperatureUnits.put("C", TemperatureUnit.LX_TEMPERATURE_UNIT_CELSIUS);
    }

    /**
     * Returns null only when both system and homes are null; otherwise every field comes from the
     * helpers below, with their defaults for missing parts.
     */
    public static DeviceSettings buildSettings(LXSystem system, LXHomes homes, LXSystemConfig.LXLanguage language)
    {
        DeviceSettings settings = null;

        if ((system != null) || (homes != null))
        {
            settings = new DeviceSettings();
            settings.setTimeZone(RegionHelper.getTimeZone(system, language));
            settings.setDaylightSaving(RegionHelper.getDstEnabled(system));

            // Both stay null unless the system reports a time, and those nulls are still written
            // into the settings.
            String date = null;
            String time = null;

            if (system != null && system.getTime() != null)
            {
                date = DateTimeUtils.formatLongDate(system.getTime(), language, system);
                // With no clock this format is null and is passed to formatTime unchanged.
                LXSystemClock.LXFormat timeFormat = RegionHelper.getTimeFormat(system);
                time = DateTimeUtils.formatTime(system.getTime(), timeFormat, system, language);
            }

            settings.setName(date);
            settings.setCode(time);

            // With homes but no address the region defaults to the US; with no homes the region is
            // never set.
            if (homes != null)
            {
                if (homes.getAddress() != null)
                {
                    settings.setRegion(AddressMapper.toRegion(homes.getAddress().getCountry()));
                }
                else
                {
                    settings.setRegion(Region.LX_REGION_US);
                }
            }
        }

        return settings;
    }

    /**
     * Compares the clock's tz string with each TimeZoneName display name and returns the first
     * match's TimeZoneId; without a system or clock the English Central name is matched instead,
     * and a null or unmatched tz gives LX_TZ_CENTRAL.
     */
    public static TimeZoneId getTimeZone(LXSystem system, LXSystemConfig.LXLanguage language)
    {
        TimeZoneId defaultTz = TimeZoneId.LX_TZ_CENTRAL;
        String tz = TimeZoneName.LX_TZ_ENG_CENTRAL.getDisplayName();       // this sets up US Central as the default
        if (system != null && system.getClock() != null)
        {
            tz = system.getClock().getTz();
        }

        if (tz != null)
        {
            for (TimeZoneName timeZone : TimeZoneName.values())
            {
                if (tz.equals(timeZone.getDisplayName()))
                {
                    return timeZone.getTimeZone();
                }
            }
        }

        return defaultTz;
    }

    /**
     * True unless the clock holds a non-null DST flag, which is then returned as is.
     */
    public static Boolean getDstEnabled(LXSystem system)
    {
        Boolean dst = true;
        if (system != null && system.getClock() != null)
        {
            if (system.getClock().getEnableDst() != null)
            {
                dst = system.getClock().getEnableDst();
            }
        }

        return dst;
    }

    /**
     * Returns 0 when the system, clock or offset is missing; otherwise the offset converted with
     * intValue().
     */
    public static int getDstOffset(LXSystem system)
    {
        int offset = 0;
        if (system != null && system.getClock() != null && system.getClock().getDstOffset() != null)
        {
            offset = system.getClock().getDstOffset().intValue();
        }

        return offset;
    }

    public static LXSystemClock.LXFormat getTimeFormat(LXSystem system)
    {
        LXSystemClock.LXFormat format = null;
        if (system != null && system.getClock() != null)
        {
            format = system.getClock().getFormat();
        }

        return format;
    }

    /**
     * Only TEMPERATUREUNITC gives the Celsius label; a null unit or TEMPERATUREUNITF gives the
     * Fahrenheit label.
     */
    public static String getTemperatureUnitCode(LXSystemConfig.LXTemperatureUnit temperatureUnit, LXSystemConfig.LXLanguage language)
    {
        String tempUnit = TemperatureUnit.LX_TEMPERATURE_UNIT_FAHRENHEIT.getLabel();          // default to fahrenheit

        if (temperatureUnit != null)
        {
            switch (temperatureUnit)
            {
                case TEMPERATUREUNITC:
                    tempUnit = TemperatureUnit.LX_TEMPERATURE_UNIT_CELSIUS.getLabel();
                    break;

                case TEMPERATUREUNITF:
                    tempUnit = TemperatureUnit.LX_TEMPERATURE_UNIT_FAHRENHEIT.getLabel();
                    break;
            }
        }

        return tempUnit;
    }

    /**
     * Searches the given language's enum for the region and returns its name, e.g. LANGUAGEFRENCH
     * with LX_REGION_AUSTRALIA gives "australie"; no match or an unhandled language gives the
     * English US name. language must not be null, since switching on null throws
     * NullPointerException.
     */
    public static String getRegionName(Region region, LXSystemConfig.LXLanguage language)
    {
        String regionName = EnglishRegion.LX_REGION_ENG_US.getName();          // default as US in English

        switch (language)
        {
            case LANGUAGESPANISH:
                for (SpanishRegion spanishRegion : SpanishRegion.values())
                {
                    if (region == spanishRegion.getRegion())
                    {
                        regionName = spanishRegion.getName();
                        // This break only leaves the for loop; the case ends at the break after
                        // it.
                        break;
                    }
                }
                break;

            case LANGUAGEENGLISH:
                for (EnglishRegion englishRegion : EnglishRegion.values())
                {
                    if (region == englishRegion.getRegion())
                    {
                        regionName = englishRegion.getName();
                        break;
                    }
                }
                break;

            case LANGUAGEFRENCH:
                for (FrenchRegion frenchRegion : FrenchRegion.values())
                {
                    if (region == frenchRegion.getRegion())
                    {
                        regionName = frenchRegion.getName();
                        break;
                    }
                }
                break;
        }

        return regionName;
    }

    /**
     * Returns a new list of every Region in declaration order, so callers may change it freely.
     */
    public static ArrayList<Region> getAllRegions()
    {
        ArrayList<Region> regions = new ArrayList<>();
        for (Region region : Region.values())
        {
            regions.add(region);
        }

        return regions;
    }

    /**
     * Returns the StateRegistry list itself rather than a copy, so a caller's changes show up in
     * later calls; a null region throws NullPointerException at the switch.
     */
    public static ArrayList<StateCode> getStatesForRegion(Region region)
    {
        ArrayList<StateCode> states = null;
        switch (region)
        {
            case LX_REGION_US:
                states = StateRegistry.usStates;
                break;

            case LX_REGION_CANADA:
                states = StateRegistry.canadianProvinces;
                break;

            case LX_REGION_AUSTRALIA:
                states = StateRegistry.australianStates;
                break;

            default:
                states = StateRegistry.usStates;
                break;
        }

        return states;
    }

}
