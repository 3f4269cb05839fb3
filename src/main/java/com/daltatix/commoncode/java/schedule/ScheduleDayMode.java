/*
 * Four plain constants, the last being ERROR, with no fields or methods.
 */
package com.daltatix.commoncode.java.schedule;

public enum ScheduleDayMode {
	ALL_SEVEN_DAYS,
	INDIVIDUAL_DAYS,
	WEEKDAY_WEEKEND,
	ERROR
}
