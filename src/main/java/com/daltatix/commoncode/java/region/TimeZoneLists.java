/*
 * Groups time zones into three public lists that a static block fills once, at class load. Callers
 * see them in insertion order.
 */
package com.daltatix.commoncode.java.region;

import java.util.ArrayList;

public class TimeZoneLists {
    public static ArrayList<TimeZoneId> allZones = new ArrayList<>();
    public static ArrayList<TimeZoneId> usZones = new ArrayList<>();
    public static ArrayList<TimeZoneId> remoteZones = new ArrayList<>();

    static {
        // Holds nine zones, from LX_TZ_ATLANTIC to LX_TZ_CHAMORRO, and does not include
        // LX_TZ_NEWFOUNDLAND, LX_TZ_GMT or any zone of remoteZones.
        allZones.add(TimeZoneId.LX_TZ_ATLANTIC);
        allZones.add(TimeZoneId.LX_TZ_EASTERN);
        allZones.add(TimeZoneId.LX_TZ_CENTRAL);
        allZones.add(TimeZoneId.LX_TZ_MOUNTAIN);
        allZones.add(TimeZoneId.LX_TZ_PACIFIC);
        allZones.add(TimeZoneId.LX_TZ_ALASKA);
        allZones.add(TimeZoneId.LX_TZ_HAWAII);
        allZones.add(TimeZoneId.LX_TZ_SAMOA);
        allZones.add(TimeZoneId.LX_TZ_CHAMORRO);

        // Holds the first six zones in TimeZoneId declaration order, from LX_TZ_PACIFIC to
        // LX_TZ_NEWFOUNDLAND. LX_TZ_GMT is in none of the three lists.
        usZones.add(TimeZoneId.LX_TZ_PACIFIC);
        usZones.add(TimeZoneId.LX_TZ_MOUNTAIN);
        usZones.add(TimeZoneId.LX_TZ_CENTRAL);
        usZones.add(TimeZoneId.LX_TZ_EASTERN);
        usZones.add(TimeZoneId.LX_TZ_ATLANTIC);
        usZones.add(TimeZoneId.LX_TZ_NEWFOUNDLAND);

        remoteZones.add(TimeZoneId.LX_TZ_MAWSON_STATION);
        remoteZones.add(TimeZoneId.LX_TZ_CHRISTMAS_ISLAND);
        remoteZones.add(TimeZoneId.LX_TZ_AUS_CENTRAL);
        remoteZones.add(TimeZoneId.LX_TZ_MCDONALD);
        remoteZones.add(TimeZoneId.LX_TZ_AUS_WESTERN);
        remoteZones.add(TimeZoneId.LX_TZ_AUS_EASTERN);
        remoteZones.add(TimeZoneId.LX_TZ_COCOS);
        remoteZones.add(TimeZoneId.LX_TZ_CASEY);
        remoteZones.add(TimeZoneId.LX_TZ_LORD_HOWE);
        remoteZones.add(TimeZoneId.LX_TZ_DAVIS);
        remoteZones.add(TimeZoneId.LX_TZ_CENTRAL_WESTERN);
        remoteZones.add(TimeZoneId.LX_TZ_NORFOLK);
    }
}
