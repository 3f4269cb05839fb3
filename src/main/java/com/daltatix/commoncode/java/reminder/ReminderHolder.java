/*
 * Declares an empty class that holds no state and defines no behavior.
 */
package com.daltatix.commoncode.java.reminder;

public class ReminderHolder {
}
