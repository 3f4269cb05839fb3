/*
 * Declares an empty public class that has no members of its own.
 */
package com.daltatix.commoncode.java.alarm;

public class AlarmMarker {
}
