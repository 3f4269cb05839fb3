/*
 * Runs the schedule helpers on models parsed from JSON. It checks which schedule ids ZoneHelper
 * counts as schedules and how ScheduleUtils maps seconds since the start of the week to a Weekday.
 * It also checks how ScheduleUtils classifies a week of periods into a day mode and which period
 * index it follows at a given clock time. A builder makes a fourteen-period week whose weekend
 * heat set point can differ from the weekdays'.
 */
package com.daltatix.commoncode.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.cynebex.ic3.mobile.model.LXZones;
import com.daltatix.commoncode.java.help.DateTime;
import com.daltatix.commoncode.java.schedule.ScheduleDayMode;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;
import com.daltatix.commoncode.java.schedule.Weekday;
import com.daltatix.commoncode.java.schedule.ZoneHelper;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.ArrayList;

/** Schedule ids, day boundaries, day-mode classification and the period to follow. */
public class ScheduleRulesTest {

    /**
     * One zone with id 0 whose config holds only scheduleId, so the helpers are asked about zone
     * 0.
     */
    private static LXZones.LXZonesWrapper zoneOnSchedule(int scheduleId) {
        return new LXZones.LXZonesWrapper(JsonParser.parseString(
                "[{\"id\":0,\"config\":{\"scheduleId\":" + scheduleId + "}}]").getAsJsonArray());
    }

    @Test
    public void onlySmartAndProgramIdsCountAsSchedules() {
        // 0 and 15 count as schedules, while 16 and 32 do not.
        assertTrue(ZoneHelper.hasSchedule(0, zoneOnSchedule(0)));   // iQ
        assertTrue(ZoneHelper.hasSchedule(0, zoneOnSchedule(15)));  // last program schedule
        assertFalse(ZoneHelper.hasSchedule(0, zoneOnSchedule(16))); // manual
        assertFalse(ZoneHelper.hasSchedule(0, zoneOnSchedule(32))); // hold
        // getScheduleId returns the configured id as it is, 24 here.
        assertEquals(Integer.valueOf(24), ZoneHelper.getScheduleId(0, zoneOnSchedule(24)));
    }

    @Test
    public void weekSecondsMapToDaysFromMonday() {
        // A day is 86400 seconds, so 86399 is Monday's last second and 86400 starts Tuesday.
        assertEquals(Weekday.M, ScheduleUtils.dayOfSeconds(0));
        assertEquals(Weekday.M, ScheduleUtils.dayOfSeconds(86399));
        assertEquals(Weekday.T, ScheduleUtils.dayOfSeconds(86400));
        // 604799 = 7×86400 − 1 is Sunday's last second; 604800 is past the week and gives ERROR.
        assertEquals(Weekday.S, ScheduleUtils.dayOfSeconds(604799));
        assertEquals(Weekday.ERROR, ScheduleUtils.dayOfSeconds(604800));
    }

    /** One period a day at 06:00 and 22:00, the given set point on Saturday and Sunday. */
    private static LXSchedule schedule(int weekendHsp) {
        StringBuilder periods = new StringBuilder();
        int id = 0;
        // Ids run day×2 + slot, and startTime is day×86400 + 21600 or + 79200; for example,
        // Saturday evening (day 5) is id 11 at 511200.
        for (int day = 0; day < 7; day++) {
            for (int start : new int[] {6 * 3600, 22 * 3600}) {
                // Days 5 and 6, Saturday and Sunday, take weekendHsp; Monday to Friday keep 68.
                int hsp = day >= 5 ? weekendHsp : 68;
                if (id > 0) {
                    periods.append(',');
                }
                periods.append("{\"id\":").append(id++).append(",\"enabled\":true,\"period\":{\"startTime\":")
                        .append(day * 86400 + start).append(",\"systemMode\":\"heat and cool\",\"fanMode\":\"auto\",")
                        .append("\"hsp\":").append(hsp).append(",\"csp\":78,\"sp\":72}}");
            }
        }
        return new LXSchedule(JsonParser.parseString(
                "{\"name\":\"s\",\"periodCount\":14,\"periods\":[" + periods + "]}").getAsJsonObject());
    }

    @Test
    public void classifiesDayModes() {
        // All fourteen periods identical by day gives ALL_SEVEN_DAYS; a weekend hsp of 64 gives
        // WEEKDAY_WEEKEND.
        assertEquals(ScheduleDayMode.ALL_SEVEN_DAYS, ScheduleUtils.classifySchedule(schedule(68)));
        assertEquals(ScheduleDayMode.WEEKDAY_WEEKEND, ScheduleUtils.classifySchedule(schedule(64)));
        // A weekend with fewer periods than the weekdays: Saturday's and Sunday's evening periods go.
        LXSchedule shortWeekend = schedule(64);
        // Index 13 is removed before 11 because removing 11 first would shift Sunday's evening
        // period down to index 12.
        shortWeekend.getPeriods().getPeriods().remove(13);
        shortWeekend.getPeriods().getPeriods().remove(11);
        assertEquals(ScheduleDayMode.WEEKDAY_WEEKEND, ScheduleUtils.classifySchedule(shortWeekend));
    }

    @Test
    public void followsThePeriodThatHasStarted() {
        ArrayList<LXPeriods> periods = schedule(68).getPeriods().getPeriods();
        DateTime mondayAtSix = new DateTime();
        mondayAtSix.dayOfWeek = 4; // Monday in the clock's numbering
        mondayAtSix.hour = 6;
        // Period 0 starts exactly Monday 06:00 and is already followed at that moment, so a start
        // time counts as started.
        assertEquals(Integer.valueOf(0), ScheduleUtils.determinePeriodToFollow(periods, mondayAtSix));
        DateTime mondayAtFive = new DateTime();
        mondayAtFive.dayOfWeek = 4;
        mondayAtFive.hour = 5;
        // before the week's first period: the last period of the previous week
        assertEquals(Integer.valueOf(13), ScheduleUtils.determinePeriodToFollow(periods, mondayAtFive));
    }
}
