/*
 * Receives a period id and its new start value once an edit settles.
 */
package com.brinoren.lx_ic3_mobile.schedules.rows;

public interface TimeChangeListener {
	void onScheduleChanged(int periodId, int value);
}
