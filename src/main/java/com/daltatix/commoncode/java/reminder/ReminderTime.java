/*
 * Lists the reminder period choices, from disabled through fixed month spans to custom, each with
 * an integer code from 0 to 5 stored by the constructor.
 */
package com.daltatix.commoncode.java.reminder;

public enum ReminderTime {
    LX_REMINDER_TIME_DISABLED(0),
    LX_REMINDER_TIME_3MONTHS(1),
    LX_REMINDER_TIME_6MONTHS(2),
    LX_REMINDER_TIME_12MONTHS(3),
    LX_REMINDER_TIME_24MONTHS(4),
    LX_REMINDER_TIME_CUSTOM(5);

    private static int valueCount = ReminderTime.values().length;
    private Integer code;

    ReminderTime(Integer value) {
        code = value;
    }
}
