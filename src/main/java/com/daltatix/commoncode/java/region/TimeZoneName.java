/*
 * Pairs each of the 23 TimeZoneId constants with a lowercase English display name. Each TimeZoneId
 * appears exactly once. The constants run in a different order from TimeZoneId, so the ordinals of
 * the two enums do not line up. Finding the name for a TimeZoneId means scanning values() and
 * comparing getTimeZone().
 */
package com.daltatix.commoncode.java.region;

public enum TimeZoneName {
    LX_TZ_ENG_HAWAII(TimeZoneId.LX_TZ_HAWAII, "hawaii"),
    LX_TZ_ENG_ALASKA(TimeZoneId.LX_TZ_ALASKA, "alaska"),
    LX_TZ_ENG_PACIFIC(TimeZoneId.LX_TZ_PACIFIC, "pacific"),
    LX_TZ_ENG_MOUNTAIN(TimeZoneId.LX_TZ_MOUNTAIN, "mountain"),
    LX_TZ_ENG_CENTRAL(TimeZoneId.LX_TZ_CENTRAL, "central"),
    LX_TZ_ENG_EASTERN(TimeZoneId.LX_TZ_EASTERN, "eastern"),
    LX_TZ_ENG_ATLANTIC(TimeZoneId.LX_TZ_ATLANTIC, "atlantic"),
    LX_TZ_ENG_NEWFOUNDLAND(TimeZoneId.LX_TZ_NEWFOUNDLAND, "newfoundland"),
    LX_TZ_ENG_MAWSON_STATION(TimeZoneId.LX_TZ_MAWSON_STATION, "mawson station"),
    LX_TZ_ENG_CHRISTMAS_ISLAND(TimeZoneId.LX_TZ_CHRISTMAS_ISLAND, "christmas island"),
    LX_TZ_ENG_AUS_CENTRAL(TimeZoneId.LX_TZ_AUS_CENTRAL, "australia central"),
    LX_TZ_ENG_MCDONALD(TimeZoneId.LX_TZ_MCDONALD, "heard and mcdonald islands"),
    LX_TZ_ENG_AUS_WESTERN(TimeZoneId.LX_TZ_AUS_WESTERN, "australia western"),
    LX_TZ_ENG_AUS_EASTERN(TimeZoneId.LX_TZ_AUS_EASTERN, "australia eastern"),
    LX_TZ_ENG_COCOS(TimeZoneId.LX_TZ_COCOS, "cocos islands"),
    LX_TZ_ENG_CASEY(TimeZoneId.LX_TZ_CASEY, "casey"),
    LX_TZ_ENG_LORD_HOWE(TimeZoneId.LX_TZ_LORD_HOWE, "lord howe"),
    LX_TZ_ENG_DAVIS(TimeZoneId.LX_TZ_DAVIS, "davis"),
    LX_TZ_ENG_CENTRAL_WESTERN(TimeZoneId.LX_TZ_CENTRAL_WESTERN, "central western"),
    LX_TZ_ENG_NORFOLK(TimeZoneId.LX_TZ_NORFOLK, "norfolk"),
    LX_TZ_ENG_SAMOA(TimeZoneId.LX_TZ_SAMOA, "samoa"),
    LX_TZ_ENG_CHAMORRO(TimeZoneId.LX_TZ_CHAMORRO, "chamorro"),
    LX_TZ_ENG_GMT(TimeZoneId.LX_TZ_GMT, "gmt");

    private TimeZoneId timeZone;
    private String displayName;

    TimeZoneName(TimeZoneId timeZone, String displayName){
        this.timeZone=timeZone;
        this.displayName=displayName;
    }

    /**
     * Returns the lowercase name as written, for example "heard and mcdonald islands" for
     * LX_TZ_MCDONALD.
     */
    public String getDisplayName(){
        return displayName;
    }

    public TimeZoneId getTimeZone(){
        return timeZone;
    }
}
