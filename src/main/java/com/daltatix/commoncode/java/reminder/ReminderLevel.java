/*
 * Severity levels for remaining sensor life, from GREEN down to RED, with ERROR for a missing or
 * faulty reading.
 */
package com.daltatix.commoncode.java.reminder;

public enum ReminderLevel {
    GREEN,
    YELLOW,
    RED,
    ERROR
}
