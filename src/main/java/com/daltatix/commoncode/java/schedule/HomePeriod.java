/*
 * Gives each of its two constants a fixed slot index, read back through getSlotIndex.
 */
package com.daltatix.commoncode.java.schedule;

public enum HomePeriod {
	HOME_DAY(0),
	HOME_NIGHT(3);

	private int slotIndex;

	HomePeriod(int slotIndex) {
		this.slotIndex = slotIndex;
	}

	public int getSlotIndex() {
		return slotIndex;
	}
}
