/*
 * Each constant holds a fixed int offset returned by getOffset; the values rise from 0 to 32 in
 * declaration order, with gaps between them.
 */
package com.daltatix.commoncode.java.schedule;

public enum ScheduleIdOffset {
	LX_SCHEDULE_ID_OFFSET_SMART(0),
	LX_SCHEDULE_ID_OFFSET_PROGRAM(1),
	LX_SCHEDULE_ID_OFFSET_MANUAL(16),
	LX_SCHEDULE_ID_OFFSET_AWAY(24),
	LX_SCHEDULE_ID_OFFSET_HOLD(32);

	private int offset;
	ScheduleIdOffset(int offset) {
		this.offset = offset;
	}

	public int getOffset() {
		return offset;
	}
}
