/*
 * Converts the controller's reported epoch-second time, the current-time string of an
 * LXSystemTime, into local calendar fields and display strings. toDateTime shifts the epoch
 * seconds by the region's UTC offset, found by getUtcOffset's TimeZoneMapping scan, plus the DST
 * offset when RegionHelper reports DST enabled, then splits the result into a DateTime;
 * toEpochSeconds reverses that arithmetic. The format methods build on toDateTime or repeat its
 * shift, and fetch localized month names and other words from DisplayText by MessageId.
 * isConsecutiveDay and formatRelativeDay compare a given time with the system's own current time
 * to pick a relative label.
 */
package com.daltatix.commoncode.java.help;

import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemClock;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemTime;
import com.daltatix.commoncode.java.region.RegionHelper;
import com.daltatix.commoncode.java.region.TimeZoneId;

public class DateTimeUtils {
    /**
     * Methods to operate on LXSystem time objects
     */

    // Calculate number of seconds between two times
    public static int secondsBetween(int first_hours, int first_minutes,
                                     int second_hours, int second_minutes) {
        // Both times are reduced to seconds since midnight; seconds are not an input, so results
        // are whole minutes. Example: 23:00 to 01:00 gives 3600 - 82800 = -79200.
        int first_seconds = ((first_hours * 60 * 60) + (first_minutes * 60));
        int second_seconds = ((second_hours * 60 * 60) + (second_minutes * 60));

        int seconds_difference = (second_seconds - first_seconds);
        // A negative difference is wrapped forward one day, so -79200 becomes 7200, two hours;
        // equal times give 0, never 86400.
        if (seconds_difference < 0) {
            // Second time falls on the next day
            seconds_difference += (24 * 60 * 60);
        }
        return seconds_difference;
    }

    /**
     * Returns the region's standard UTC offset in seconds from the first TimeZoneMapping whose
     * TimeZoneId equals the system's zone, or 0 when no mapping matches. DST is not included here;
     * callers add it separately.
     */
    public static long getUtcOffset(LXSystem system) {
        TimeZoneOffset offset = null;
        long utcOffset = 0;
        // tzid is the receiver of equals below, so the region lookup must not yield null or the
        // loop throws NullPointerException.
        TimeZoneId tzid = RegionHelper.getTimeZone(system, null);

        for (TimeZoneMapping mapping : TimeZoneMapping.values()) {
            if (tzid.equals(mapping.getTimeZoneId())) {
                offset = mapping.getOffset();
                break;
            }
        }

        if (offset != null) {
            utcOffset = offset.getSeconds();
        }

        return utcOffset;
    }

    /**
     * Returns the seconds since the epoch for the given DateTime object
     */
    public static final long toEpochSeconds(DateTime dateTime, LXSystem system) {
        long retVal = 0;
        // Month lengths for a common year; February is replaced by febDays inside the loop so a
        // leap year adds 29 days.
        int days[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int febDays = 0;

        if (dateTime != null) {
            // Time of day and the zero-based day of month are added first. Example: 1970-02-01
            // 00:00:00 gives 0 here, then 31 days for January in the month loop, 2678400 before
            // offsets.
            retVal = (long) dateTime.second + ((long) dateTime.minute * (long) 60) + ((long) dateTime.hour * (long) 60 * (long) 60);
            retVal += (long) (dateTime.day - 1) * (long) 24 * (long) 60 * (long) 60;
            febDays = (isLeapYear(dateTime.year) ? 29 : 28);
            for (int i = 0; i < dateTime.month - 1; i++) {
                retVal += ((long) (i == 1 ? febDays : days[i]) * (long) 24 * (long) 60 * (long) 60);
            }
            // Whole years from 1970 up to, but not including, the DateTime's year each add 365 or
            // 366 days by isLeapYear; a year before 1970 adds nothing.
            for (int i = 1970; i < dateTime.year; i++) {
                if (isLeapYear(i)) {
                    retVal += (long) 366 * (long) 24 * (long) 60 * (long) 60;
                } else {
                    retVal += (long) 365 * (long) 24 * (long) 60 * (long) 60;
                }
            }
            // Subtracting the offsets undoes the additions made in toDateTime and turns local time
            // back into UTC.
            retVal -= getUtcOffset(system);
            if (RegionHelper.getDstEnabled(system)) {
                retVal -= RegionHelper.getDstOffset(system);
            }
        } else {
            // Null input yields -1 and a console message instead of an exception.
            System.out.println("Error - Input date time is null");
            retVal = -1;
        }
        return retVal;
    }

    /**
     * Returns DateTime object for a given LXSystemTime object
     */
    public static final DateTime toDateTime(LXSystemTime systemTime, LXSystem system) {
        DateTime result = null;
        long seconds;
        int months[] = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int secs = 0;
        int minutes = 0;
        int hours = 0;
        int days = 0;
        int dayNo = 0;
        int monthNo = 0;
        int yearNo = 0;
        int mult = 0;
        int i = 0;
        int febDays = 0;

        // Returns null, after printing a message, when either the LXSystemTime or its current-time
        // string is null; the format methods test for that null.
        if (systemTime != null) {
            if (systemTime.getCurrentTime() != null) {

                // Shift the reported time by the region's UTC offset and DST offset
                seconds = 0;
                try {
                    // A non-numeric string is caught and logged, leaving seconds at 0 so the
                    // result falls back to the epoch plus the offsets rather than failing.
                    seconds = Long.parseLong(systemTime.getCurrentTime());
                } catch (Exception e) {
                    System.out.println("getDateTime " + e);
                }

                seconds = (seconds + getUtcOffset(system));

                if (RegionHelper.getDstEnabled(system)) {
                    seconds += RegionHelper.getDstOffset(system);
                }

                // From here seconds holds local time, so the time-of-day fields and the weekday
                // below are local, not UTC.
                secs = (int) (seconds % 60);
                minutes = (int) (seconds / 60 % 60);
                hours = (int) (seconds / 60 / 60 % 24);

                // Seconds within the current 7-day block since the epoch, divided into whole days;
                // the count starts at the epoch's own weekday, which is why 0 maps to Thursday.
                dayNo = (int) (seconds % (7 * 24 * 60 * 60) / (24 * 60 * 60)); // 0 = Thursday 1 = Friday ... 6 = Wednesday
                // Whole local days since the epoch; the rest of the method works on this day
                // count.
                days = (int) (seconds / (24 * 60 * 60));

                // 1461 days is one cycle of three 365-day years and one 366-day year (365 * 4 +
                // 1). The code treats the third year of each cycle, index 2 as with 1972, as the
                // leap year and keeps only the days within the current cycle.
                mult = days / 1461;

                if (mult > 0) {
                    days = days - (1461 * mult);
                    yearNo = days / 365;
                    // Day 1095 of a cycle is the last day of the 366-day year, but 1095 / 365
                    // would say year 3, so it is pinned to day 365 of year 2; 1096 is the first
                    // day of year 3, and 1460 is its last day, which 1460 / 365 would place in
                    // year 4.
                    if (days == 1095) {
                        days = 365;
                        yearNo = 2;

                    } else if (days == 1096) {
                        days = 0;
                        yearNo = 3;
                    } else if (days == 1460) {
                        days = 364;
                        yearNo = 3;
                    }
                } else { // less than 4 years
                    // With mult 0 the days are already inside the first cycle; the same cycle
                    // edges are pinned as above.
                    yearNo = days / 365;
                    if (days == 1095) {
                        days = 365;
                        yearNo = 2;
                    } else if (days == 1096) {
                        days = 0;
                        yearNo = 3;
                    } else if (days == 1460) {
                        days = 364;
                        yearNo = 3;
                    } else {
                        // Otherwise the day of year is the remainder by 365, less one in year 3
                        // because the leap year before it had an extra day. Example: day 1200
                        // gives yearNo 3 and 1200 % 365 - 1 = 104.
                        days = days % 365 - (yearNo == 3 ? 1 : 0);
                    }
                }

                // In the mult > 0 branch days still counts from the cycle start, so the years
                // before yearNo are removed here: 365 per year, plus one more for year 3 after the
                // leap year, e.g. 800 gives yearNo 2 and 800 - 730 = 70. Days already reduced in
                // the else branch are below this bound for years 1 to 3, and year 0 subtracts 0,
                // so they pass unchanged.
                if (days >= (365 * (yearNo % 4))) {
                    days = days - (365 * (yearNo % 4));
                    if (yearNo % 4 == 3) {
                        days = days - 1;
                    }
                }

                // Cycles and the year within the cycle become a calendar year, e.g. mult 13 and
                // yearNo 2 give 1970 + 52 + 2 = 2024.
                yearNo = 1970 + (mult * 4) + (yearNo % 4);

                febDays = (isLeapYear(yearNo) ? 29 : 28);

                // days is still zero-based here. Each month is skipped while days exceeds its
                // length, and the loop stops at the first month whose length is not exceeded.
                for (i = 0; i < 12; i++) {
                    if (days > (i == 1 ? febDays : months[i])) {
                        days = days - (i == 1 ? febDays : months[i]);
                    } else {
                        monthNo = i + 1;
                        // Landing exactly on a month length means the first day of the next month,
                        // so the month advances and days becomes 0; December is not advanced past
                        // 12. Example: days 31 in 1970 gives monthNo 2 with days 0.
                        if (days == (i == 1 ? febDays : months[i])) {
                            monthNo = 12 > monthNo ? monthNo + 1 : monthNo;
                            days = days - (i == 1 ? febDays : months[i]);
                        }
                        break;
                    }
                }

                // A monthNo of 0, left when the loop ends without breaking, is raised to 1 so the
                // array index below stays in range.
                int monthDays = febDays;
                if (2 != monthNo) {
                    if (monthNo == 0) {
                        monthNo++;
                    }
                    monthDays = months[monthNo - 1];
                }
                // Turns the zero-based day into the 1-based day of month: days 0 in February
                // becomes 1, giving 1970-02-01 for 31 days after the epoch.
                if (days < monthDays) {
                    days = days + 1;
                }

                result = new DateTime();

                result.second = secs;
                result.minute = minutes;
                result.hour = hours;
                result.day = days;
                result.dayOfWeek = dayNo;
                result.month = monthNo;
                result.year = yearNo;
            } else {
                System.out.println("Error - Current time is null");
            }
        } else {
            System.out.println("Error - Input system time is null");
        }
        return result;
    }

    // Seconds elapsed since the start of the week, which begins on day number 4
    public static Integer toWeekSeconds(DateTime dateTime) {
        // Null input gives a null Integer rather than an exception, so callers may receive null.
        if (dateTime == null) {
            return null;
        }

        int offset = 0;
        // With toDateTime's numbering (0 = Thursday), day 4 is Monday, and each other day adds its
        // distance from day 4 in whole days: day 5 adds one day, day 0 adds three. A value outside
        // 0 to 6 also gets 0.
        switch (dateTime.dayOfWeek) {
            case 0: {
                offset = 3 * 86400;
                break;
            }
            case 1: {
                offset = 4 * 86400;
                break;
            }
            case 2: {
                offset = 5 * 86400;
                break;
            }
            case 3: {
                offset = 6 * 86400;
                break;
            }
            // day 4 keeps the default offset of 0
            case 5: {
                offset = 86400;
                break;
            }
            case 6: {
                offset = 2 * 86400;
                break;
            }
        }
        // Example: dayOfWeek 0 at 01:00:00 gives 3 * 86400 + 3600 = 262800; valid fields give 0 to
        // 604799.
        return offset + (dateTime.hour * 60 * 60) + (dateTime.minute * 60) + (dateTime.second);
    }

    /**
     * Adds the value, in seconds, to the "current-time" field on the LXSystem
     * The value returned is the "current-time" plus the given interval in seconds
     *
     * @param interval - time(seconds) to be added
     */
    public static Long addToCurrentTime(LXSystem system, long interval) {
        Long retVal = null;

        String curTimeString = null;

        // Returns null when the system, its time object or the current-time string is null.
        if (system != null) {
            if (system.getTime() != null) {
                curTimeString = system.getTime().getCurrentTime();
                if (curTimeString != null) {
                    // Unlike toDateTime, a non-numeric current-time string is not caught here, so
                    // NumberFormatException reaches the caller. The interval is added to raw epoch
                    // seconds with no region offset applied.
                    retVal = Long.parseLong(curTimeString);
                    retVal += interval;
                }
            }
        }
        return retVal;
    }

    public static final String formatDate(int month, int day, int year,
                                          LXSystemConfig.LXLanguage language) {
        StringBuffer dateString = new StringBuffer("");

        // month is zero-based here and raised by one for getMonthName, so month 0, day 5, year
        // 2012 gives the January name, a space, 5, a comma and 2012.
        dateString.append(getMonthName(month + 1, language)).append(" ").append(day).append(", ").append(year);

        return dateString.toString();
    }

    public static final String getMonthName(int month,
                                            LXSystemConfig.LXLanguage language) {
        String monthName = null;

        // month is one-based; each case fetches the localized name from DisplayText for the given
        // language.
        switch (month) {
            case 1:
                monthName = DisplayText.getText(MessageId.MSG_ID_1091, language);
                break;  //January

            case 2:
                monthName = DisplayText.getText(MessageId.MSG_ID_1092, language);
                break;  //February

            case 3:
                monthName = DisplayText.getText(MessageId.MSG_ID_1093, language);
                break;  //March

            case 4:
                monthName = DisplayText.getText(MessageId.MSG_ID_1094, language);
                break;  //April

            case 5:
                monthName = DisplayText.getText(MessageId.MSG_ID_1095, language);
                break;  //May

            case 6:
                monthName = DisplayText.getText(MessageId.MSG_ID_1096, language);
                break;  //June

            case 7:
                monthName = DisplayText.getText(MessageId.MSG_ID_1097, language);
                break;  //July

            case 8:
                monthName = DisplayText.getText(MessageId.MSG_ID_1098, language);
                break;  //August

            case 9:
                monthName = DisplayText.getText(MessageId.MSG_ID_1099, language);
                break;  //September

            case 10:
                monthName = DisplayText.getText(MessageId.MSG_ID_1100, language);
                break;  //October

            case 11:
                monthName = DisplayText.getText(MessageId.MSG_ID_1101, language);
                break;  //November

            case 12:
                monthName = DisplayText.getText(MessageId.MSG_ID_1102, language);
                break; //December

            // Any month outside 1 to 12 is logged and returns null.
            default:
                System.out.println("Incorrect month index");
                break;
        }
        return monthName;
    }

    public static final String formatTime(LXSystemTime systemTime, LXSystemClock.LXFormat format,
                                          LXSystem system, LXSystemConfig.LXLanguage language) {
        long seconds = 0;
        boolean PS = false;
        String timeString = null;

        if (systemTime != null) {
            if (systemTime.getCurrentTime() != null) {

                // Shift the reported time by the region's UTC offset and DST offset
                seconds = 0;
                try {
                    seconds = Long.parseLong(systemTime.getCurrentTime());
                } catch (Exception e) {
                    System.out.println("getTime " + e);
                }

                // Same local shift as toDateTime, with the UTC offset cast to int; only minutes
                // and hours are kept, so seconds and the date are dropped.
                seconds = (seconds + (int) getUtcOffset(system));
                if (RegionHelper.getDstEnabled(system)) {
                    seconds += RegionHelper.getDstOffset(system);
                }

                int minutes = (int) (seconds / 60 % 60);
                int hours = (int) (seconds / 60 / 60 % 24);

                //Check the hour to be AM or PM
                if (hours >= 12) {
                    // Hours 12 to 23 are afternoon: 12 stays 12 and 13 to 23 become 1 to 11. Hour
                    // 0 becomes 12 in the morning, so midnight reads as 12.
                    PS = true;
                    if (hours != 12) {
                        hours = hours - 12;
                    }
                } else if (hours == 0) {
                    PS = false;
                    hours = 12;
                } else {
                    PS = false;
                }

                /**
                 * Convert hours and minutes to 12 hours or 24 hour format based on the value of format
                 */

                if (format == LXSystemClock.LXFormat.FORMAT12HOUR) {

                    // Twelve-hour text leaves the hour unpadded and pads minutes to two digits,
                    // e.g. 9:05, then appends the localized suffix chosen by PS.
                    timeString = "" + Integer.toString(hours);
                    timeString += ":";
                    if (minutes < 10) {
                        timeString += "0";
                    }
                    timeString += Integer.toString(minutes);

                    if (PS == true) {
                        timeString = timeString + " " + DisplayText.getText(MessageId.MSG_ID_1078, language);
                    } else {
                        timeString = timeString + " " + DisplayText.getText(MessageId.MSG_ID_1077, language);
                    }

                } else {
                    // The 24-hour text is rebuilt from the 12-hour values: afternoon hours other
                    // than 12 get 12 added back, e.g. 1 with PS gives 13, and noon stays 12.
                    if (PS == true) {
                        if (hours != 12) {
                            timeString = Integer.toString(hours + 12);
                        } else {
                            //when hours == 12 and PS == true, it means hours is 12PM which is equivalent of hours being 12:00 in 24hour time
                            timeString = Integer.toString(hours);
                        }
                    } else {
                        // Morning hours are padded to two digits, and the 12 that stands for
                        // midnight is written as 00, e.g. 00:07 and 09:30.
                        timeString = "";
                        if (hours != 12) { //when hours == 12 and PS == false, it means time is 12AM which is equivalent of 00:00 in 24hour time
                            if ((hours) < 10) {
                                timeString += "0";
                            }
                            timeString += Integer.toString(hours);
                        } else {
                            timeString += "00";
                        }
                    }

                    timeString += ":";
                    if (minutes < 10) {
                        timeString += "0";
                    }
                    timeString += Integer.toString(minutes);
                }
            } else {
                System.out.println("Error - Current system time is null");
            }
        } else {
            System.out.println("Error - Input system time is null");
        }
        return timeString;
    }

    /**
     * Returns formatted numeric date. Ex: 5/16/2012
     */
    public static final String formatNumericDate(LXSystemTime systemTime,
                                                 LXSystemConfig.LXLanguage language, LXSystem system) {
        String dateString = null;

        // Returns null after a console message when systemTime is null or toDateTime fails; fields
        // are joined month/day/year with no zero padding, e.g. 1/1/1970 for current time 0 with no
        // offsets.
        if (systemTime != null) {
            DateTime dateTime = toDateTime(systemTime, system);
            if (dateTime != null) {
                dateString = "" + dateTime.month;
                dateString += "/";
                dateString += dateTime.day;
                dateString += "/";
                dateString += dateTime.year;
            } else {
                System.out.println("Error - Date time is null");
            }
        } else {
            System.out.println("Error - Input system time is null");
        }
        return dateString;
    }

    public static final boolean isLeapYear(int year) {
        boolean rc = true;

        // Gregorian rule checked from the most specific case: 2000 is leap by the 400 test, 1900
        // is not by the 100 test, 2012 is by the 4 test. The initial true is overwritten in every
        // branch.
        if (year % 400 == 0) {
            rc = true;
        } else if (year % 100 == 0) {
            rc = false;
        } else if (year % 4 == 0) {
            rc = true;
        } else {
            rc = false;
        }
        return rc;
    }

    /**
     * Method to check if the second DateTime object is a day(s) before first DateTime
     * true if firstTime is "Tuesday, Mar 11" and secondTime is "Monday, Mar 10"
     * true if firstTime is "Sunday, Mar 7" and secondTime is "Saturday, Mar 6"
     * false if firstTime is "Tuesday, Mar 11" and secondTime is "Monday, Feb 25"
     */
    private final static boolean isConsecutiveDay(DateTime firstTime, DateTime secondTime, LXSystem system) {
        boolean retValue = false;
        // The same calendar date returns false at once, so two times on one day are never
        // consecutive.
        if ((firstTime != null) && (secondTime != null) &&
                ((firstTime.year == secondTime.year) && (firstTime.month == secondTime.month) && (firstTime.day == secondTime.day))) {
            return retValue;
        }
        long seconds1 = 0;
        long seconds2 = 0;
        if (firstTime != null && secondTime != null) {
            seconds1 = toEpochSeconds(firstTime, system);
            seconds2 = toEpochSeconds(secondTime, system);
            // Both DateTimes go through toEpochSeconds with the same system, so the offsets cancel
            // in the difference. A second time at or after the first gives false.
            if (seconds1 - seconds2 <= 0) {
                retValue = false;
            } else if (seconds1 - seconds2 < 24 * 60 * 60) {
                retValue = true;
            } else if (seconds1 - seconds2 < 2 * 24 * 60 * 60 &&
                    firstTime.dayOfWeek % 7 == ((secondTime.dayOfWeek + 1) % 7)) {
                // Between 24 and 48 hours apart still counts when the first weekday is the one
                // after the second's, e.g. Tuesday 23:00 and Monday 01:00 are 46 hours apart.
                retValue = true;
            }
        }
        return retValue;
    }

    public static final String formatLongDate(LXSystemTime systemTime,
                                              LXSystemConfig.LXLanguage language, LXSystem system) {
        String longDateString = "";
        // Returns an empty string, not null, when systemTime is null or toDateTime fails; the
        // month from toDateTime is already one-based, so it goes to getMonthName unchanged.
        if (systemTime != null) {
            DateTime dateTime = toDateTime(systemTime, system);
            if (dateTime != null) {
                longDateString = "";
                longDateString += getMonthName(dateTime.month, language);
                longDateString += " ";
                longDateString += dateTime.day;
                longDateString += ", ";
                longDateString += dateTime.year;
            } else {
                System.out.println("Error - Date time is null");
            }
        } else {
            System.out.println("Error - Input system time is null");
        }
        return longDateString;
    }

    /**
     * Format relative dates
     */
    public static final String formatRelativeDay(LXSystemTime systemTime,
                                                 LXSystemConfig.LXLanguage language, LXSystem system) {
        String relativeDayString = null;
        if (systemTime != null) {
            DateTime dateTime = toDateTime(systemTime, system);
            if (dateTime != null) {
                LXSystemTime currentSystemTime = new LXSystemTime();
                // The system's own current time is copied into a fresh LXSystemTime so it takes
                // the same toDateTime path as the given time; system and its time object must be
                // non-null here or this line throws NullPointerException.
                currentSystemTime.setCurrentTime(system.getTime().getCurrentTime());

                DateTime currentDateTime = toDateTime(currentSystemTime, system);
                // Equal year, month and day selects the Today text; a null currentDateTime skips
                // this branch, and isConsecutiveDay then returns false for it.
                if (currentDateTime != null && currentDateTime.year == dateTime.year
                        && currentDateTime.month == dateTime.month
                        && currentDateTime.day == dateTime.day) {
                    relativeDayString = DisplayText.getText(MessageId.MSG_ID_1521, language); // Today
                } else if (isConsecutiveDay(currentDateTime, dateTime, system)) {
                    relativeDayString = DisplayText.getText(MessageId.MSG_ID_1522, language); // Yesterday
                } else {
                    // Neither Today nor Yesterday: formatLongDate converts systemTime again and
                    // returns the month name, day and year.
                    relativeDayString = formatLongDate(systemTime, language, system);
                }
            } else {
                System.out.println("Error - Date time is null");
            }
        } else {
            System.out.println("Error - Input system time is null");
        }
        return relativeDayString;
    }
}
