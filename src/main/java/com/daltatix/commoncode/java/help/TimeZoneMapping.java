/*
 * Package-private enum that pairs a region TimeZoneId with a TimeZoneOffset constant, one fixed
 * pair per constant, twenty-three pairs in all, ending with GMT. Each constant stores both values
 * when it is built and returns them through two getters. A caller can therefore scan values() to
 * go from an id to its offset, or from an offset back to its id.
 */
package com.daltatix.commoncode.java.help;

import com.daltatix.commoncode.java.region.TimeZoneId;

/**
 * Not public, so only code in this package can read the table.
 */
enum TimeZoneMapping {
    LX_TIME_ZONE_MAPPING_SAMOA(TimeZoneId.LX_TZ_SAMOA, TimeZoneOffset.LX_TIME_ZONE_SECONDS_SAMOA),
    LX_TIME_ZONE_MAPPING_HAWAII(TimeZoneId.LX_TZ_HAWAII, TimeZoneOffset.LX_TIME_ZONE_SECONDS_HAWAII),
    LX_TIME_ZONE_MAPPING_ALASKA(TimeZoneId.LX_TZ_ALASKA, TimeZoneOffset.LX_TIME_ZONE_SECONDS_ALASKA),
    LX_TIME_ZONE_MAPPING_PACIFIC(TimeZoneId.LX_TZ_PACIFIC, TimeZoneOffset.LX_TIME_ZONE_SECONDS_PACIFIC),
    LX_TIME_ZONE_MAPPING_MOUNTAIN(TimeZoneId.LX_TZ_MOUNTAIN, TimeZoneOffset.LX_TIME_ZONE_SECONDS_MOUNTAIN),
    LX_TIME_ZONE_MAPPING_CENTRAL(TimeZoneId.LX_TZ_CENTRAL, TimeZoneOffset.LX_TIME_ZONE_SECONDS_CENTRAL),
    LX_TIME_ZONE_MAPPING_EASTERN(TimeZoneId.LX_TZ_EASTERN, TimeZoneOffset.LX_TIME_ZONE_SECONDS_EASTERN),
    LX_TIME_ZONE_MAPPING_ATLANTIC(TimeZoneId.LX_TZ_ATLANTIC, TimeZoneOffset.LX_TIME_ZONE_SECONDS_ATLANTIC),
    LX_TIME_ZONE_MAPPING_NEWFOUNDLAND(TimeZoneId.LX_TZ_NEWFOUNDLAND, TimeZoneOffset.LX_TIME_ZONE_SECONDS_NEWFOUNDLAND),
    LX_TIME_ZONE_MAPPING_MAWSON_STATION(TimeZoneId.LX_TZ_MAWSON_STATION, TimeZoneOffset.LX_TIME_ZONE_SECONDS_MAWSON_STATION),
    LX_TIME_ZONE_MAPPING_CHRISTMAS_ISLAND(TimeZoneId.LX_TZ_CHRISTMAS_ISLAND, TimeZoneOffset.LX_TIME_ZONE_SECONDS_CHRISTMAS_ISLAND),
    LX_TIME_ZONE_MAPPING_AUS_CENTRAL(TimeZoneId.LX_TZ_AUS_CENTRAL, TimeZoneOffset.LX_TIME_ZONE_SECONDS_AUS_CENTRAL),
    LX_TIME_ZONE_MAPPING_MCDONALD(TimeZoneId.LX_TZ_MCDONALD, TimeZoneOffset.LX_TIME_ZONE_SECONDS_MCDONALD),
    LX_TIME_ZONE_MAPPING_AUS_WESTERN(TimeZoneId.LX_TZ_AUS_WESTERN, TimeZoneOffset.LX_TIME_ZONE_SECONDS_AUS_WESTERN),
    LX_TIME_ZONE_MAPPING_AUS_EASTERN(TimeZoneId.LX_TZ_AUS_EASTERN, TimeZoneOffset.LX_TIME_ZONE_SECONDS_AUS_EASTERN),
    LX_TIME_ZONE_MAPPING_CHAMORRO(TimeZoneId.LX_TZ_CHAMORRO, TimeZoneOffset.LX_TIME_ZONE_SECONDS_CHAMORRO),
    LX_TIME_ZONE_MAPPING_COCOS(TimeZoneId.LX_TZ_COCOS, TimeZoneOffset.LX_TIME_ZONE_SECONDS_COCOS),
    LX_TIME_ZONE_MAPPING_CASEY(TimeZoneId.LX_TZ_CASEY, TimeZoneOffset.LX_TIME_ZONE_SECONDS_CASEY),
    LX_TIME_ZONE_MAPPING_LORD_HOWE(TimeZoneId.LX_TZ_LORD_HOWE, TimeZoneOffset.LX_TIME_ZONE_SECONDS_LORD_HOWE),
    LX_TIME_ZONE_MAPPING_DAVIS(TimeZoneId.LX_TZ_DAVIS, TimeZoneOffset.LX_TIME_ZONE_SECONDS_DAVIS),
    LX_TIME_ZONE_MAPPING_CENTRAL_WESTERN(TimeZoneId.LX_TZ_CENTRAL_WESTERN, TimeZoneOffset.LX_TIME_ZONE_SECONDS_CENTRAL_WESTERN),
    LX_TIME_ZONE_MAPPING_NORFOLK(TimeZoneId.LX_TZ_NORFOLK, TimeZoneOffset.LX_TIME_ZONE_SECONDS_NORFOLK),
    LX_TIME_ZONE_MAPPING_GMT(TimeZoneId.LX_TZ_GMT, TimeZoneOffset.LX_TIME_ZONE_SECONDS_GMT);
 
    /**
     * Each field is set once in the constructor and never reassigned in this enum.
     */
    private TimeZoneId timeZoneId;
    private TimeZoneOffset offset;

    /**
     * Stores the pair exactly as given, with no null check; no constant here passes null.
     */
    private TimeZoneMapping(TimeZoneId _timeZoneId, TimeZoneOffset _offset) {
        this.timeZoneId = _timeZoneId;
        this.offset = _offset;
    }
    
    /**
     * Returns the id this constant was built with, so LX_TIME_ZONE_MAPPING_HAWAII returns
     * TimeZoneId.LX_TZ_HAWAII.
     */
    public TimeZoneId getTimeZoneId() {
        return timeZoneId;
    }   
    
    /**
     * Returns the paired offset constant, so the Hawaii mapping returns
     * LX_TIME_ZONE_SECONDS_HAWAII.
     */
    public TimeZoneOffset getOffset() {
        return offset;
    }
}
