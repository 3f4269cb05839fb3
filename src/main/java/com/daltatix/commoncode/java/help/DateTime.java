package com.daltatix.commoncode.java.help;

/**
 * Calendar fields of a local wall-clock time, as filled by DateTimeUtils.toDateTime.
 * day is 1-based, month runs 1-12, dayOfWeek 0 = Thursday ... 6 = Wednesday.
 */
public class DateTime {
    public int second;
    public int minute;
    public int hour;
    public int day;
    public int dayOfWeek;
    public int month;
    public int year;
}
