/*
 * Declares an empty base class with no fields or methods.
 */
package com.daltatix.commoncode.java.deviceparam;

public class ReminderStatusBase {
}
