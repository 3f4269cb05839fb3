/*
 * Seven short constants followed by ERROR, with no fields or methods.
 */
package com.daltatix.commoncode.java.schedule;

public enum Weekday {
	S,
	M,
	T,
	W,
	Th,
	F,
	Sa,
	ERROR
}
