/*
 * Maps each fixed-length reminder period to its length in seconds, counted as whole days times
 * 86,400, so 12 months is 365 days or 31,536,000 seconds. findByTime looks up an entry from a
 * ReminderTime.
 */
package com.daltatix.commoncode.java.reminder;

public enum ReminderTimeStamp {

    LX_REMINDER_TIME_STAMP_3MONTHS(ReminderTime.LX_REMINDER_TIME_3MONTHS, new Long(60 * 60 * 24 * 91)),
    LX_REMINDER_TIME_STAMP_6MONTHS(ReminderTime.LX_REMINDER_TIME_6MONTHS, new Long(60 * 60 * 24 * 182)),
    LX_REMINDER_TIME_STAMP_12MONTHS(ReminderTime.LX_REMINDER_TIME_12MONTHS, new Long(60 * 60 * 24 * 365)),
    LX_REMINDER_TIME_STAMP_24MONTHS(ReminderTime.LX_REMINDER_TIME_24MONTHS, new Long(60 * 60 * 24 * 730));

    private Long seconds;
    private ReminderTime time;

    ReminderTimeStamp(ReminderTime time, Long value) {
        this.seconds = value;
        this.time = time;
    }

    /**
     * Scans every entry and returns the matching one. DISABLED, CUSTOM or a null argument have no
     * entry, so they return null.
     */
    public static ReminderTimeStamp findByTime(ReminderTime reminderTime) {
        ReminderTimeStamp selected = null;

        for (ReminderTimeStamp period : ReminderTimeStamp.values()) {
            if (period.getTime().equals(reminderTime))
                selected = period;
        }

        return selected;
    }

    public Long getSeconds() {
        return seconds;
    }

    public ReminderTime getTime() {
        return time;
    }

}
