/*
 * Maps each fixed remind-later choice to a delay in seconds; the custom choice has no entry. Each
 * length is days times 86,400, so 7 days gives 604,800 seconds and 91 days gives 7,862,400,
 * computed in int before boxing into Long.
 */
package com.daltatix.commoncode.java.reminder;

public enum RemindLaterTimeStamp {

    LX_REMIND_LATER_TIME_STAMP_1DAY(RemindLaterTime.LX_REMIND_LATER_TIME_1DAY, new Long(60 * 60 * 24)),
    LX_REMIND_LATER_TIME_STAMP_1WEEK(RemindLaterTime.LX_REMIND_LATER_TIME_1WEEK, new Long(60 * 60 * 24 * 7)),
    LX_REMIND_LATER_TIME_STAMP_1MONTH(RemindLaterTime.LX_REMIND_LATER_TIME_1MONTH, new Long(60 * 60 * 24 * 30)),
    LX_REMIND_LATER_TIME_STAMP_3MONTHS(RemindLaterTime.LX_REMIND_LATER_TIME_3MONTHS, new Long(60 * 60 * 24 * 91));

    private Long seconds;
    private RemindLaterTime time;

    RemindLaterTimeStamp(RemindLaterTime time, Long value) {
        this.seconds = value;
        this.time = time;
    }

    public Long getSeconds() {
        return seconds;
    }

    public RemindLaterTime getTime() {
        return time;
    }

}
