package com.cynebex.ic3.utilities;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.daltatix.commoncode.java.help.DateTime;
import com.daltatix.commoncode.java.help.DateTimeUtils;

import java.util.Calendar;

public class LccTimeUtils {

    private static final String TAG = LccTimeUtils.class.getSimpleName();
    private static DateTime lccTime;

    /**
     * Converts given hours and minutes into total seconds
     *
     * @param hours hours part
     * @param minutes minutes part
     * @return total seconds
     */
    public static int hoursMinutesToSeconds(int hours, int minutes) {

        int result = 0;
        result += (hours*60*60) + (minutes*60);

        return result;
    }

    /**
     * Returns the system time (Calendar object)
     *
     * @param updatedLXRootModel2 if system time is not accessible or null, then current system's
     * date and time is used
     * @return returns a Calendar object with system date/time
     */
    public static Calendar getLccCalendar(final LXRoot updatedLXRootModel2) {

        // Starts from device time, so fields not taken from the system time, such as milliseconds
        // and time zone, stay those of the device.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        try {
            final DateTime dateTime = updatedLXRootModel2 != null
                    && updatedLXRootModel2.getSystem() != null
                    ? LccTimeUtils.fetchLccTime(updatedLXRootModel2) : null;

            if (dateTime != null) {
                calendar.set(Calendar.YEAR, dateTime.year);
                // Calendar months are zero-based, while DateTime months are one-based (see
                // buildLccTime).
                calendar.set(Calendar.MONTH, dateTime.month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, dateTime.day);
                calendar.set(Calendar.HOUR_OF_DAY, dateTime.hour);
                calendar.set(Calendar.MINUTE, dateTime.minute);
                calendar.set(Calendar.SECOND, dateTime.second);
            }
        } catch (Exception e) {
            AppLog.error(TAG, "An error has occurred retrieving LCC time, " +
                    "using system time instead");
        }
        return calendar;
    }

    /**
     * Retrieves the system's {@link DateTime} object and caches it
     *
     * @return the last cached time; null if no time was ever available
     */
    public static DateTime fetchLccTime(final LXRoot updatedLXRootModel2) {
        try {
            if (updatedLXRootModel2 != null) {
                final LXSystem lxSystem = updatedLXRootModel2.getSystem();
                if (lxSystem != null) {
                    lccTime = DateTimeUtils.toDateTime(lxSystem.getTime(), lxSystem);
                }
            }
        } catch (Exception e) {
            //the previously cached time is returned
        }
        return lccTime;
    }

    /**
     * Builds a {@link DateTime} object from the system date/time, falling back to the device's
     * current date/time
     *
     * @param updatedLXRootModel2 system time (if available in this object the values are taken
     * from here)
     * @return new DateTime object with system's values
     */
    public static DateTime buildLccTime(final LXRoot updatedLXRootModel2) {
        final DateTime dateTime = new DateTime();

        final Calendar calendar = getLccCalendar(updatedLXRootModel2);
        // Day numbering used by DateTime: Thursday 0, Friday 1, and so on up to Wednesday 6.
        // Example: a Sunday becomes 3.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                dateTime.dayOfWeek = 4;
                break;
            case Calendar.TUESDAY:
                dateTime.dayOfWeek = 5;
                break;
            case Calendar.WEDNESDAY:
                dateTime.dayOfWeek = 6;
                break;
            case Calendar.THURSDAY:
                dateTime.dayOfWeek = 0;
                break;
            case Calendar.FRIDAY:
                dateTime.dayOfWeek = 1;
                break;
            case Calendar.SATURDAY:
                dateTime.dayOfWeek = 2;
                break;
            case Calendar.SUNDAY:
                dateTime.dayOfWeek = 3;
                break;
        }

        dateTime.day = calendar.get(Calendar.DATE);
        // Converts the zero-based Calendar month back to one-based.
        dateTime.month = calendar.get(Calendar.MONTH) + 1;
        dateTime.year = calendar.get(Calendar.YEAR);
        dateTime.hour = calendar.get(Calendar.HOUR_OF_DAY);
        dateTime.minute = calendar.get(Calendar.MINUTE);
        dateTime.second = calendar.get(Calendar.SECOND);
        return dateTime;
    }
}
