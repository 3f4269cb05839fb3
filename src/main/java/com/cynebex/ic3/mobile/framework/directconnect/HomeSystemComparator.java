/*
 * Sorts reminder display items in ascending order of remaining percentage; compare delegates to
 * compareByName, which compares the getRemainingPct values.
 */
package com.cynebex.ic3.mobile.framework.directconnect;

import com.daltatix.commoncode.java.reminder.ReminderDisplayItem;

import java.util.Comparator;

class HomeSystemComparator implements Comparator<ReminderDisplayItem> {

	private final ReminderController sorter;

	HomeSystemComparator(ReminderController sorter) {
		this.sorter = sorter;
	}
	
	public int compareByName(ReminderDisplayItem lhs, ReminderDisplayItem rhs) {
		// Orders by remaining percentage
		 return lhs.getRemainingPct().compareTo(rhs.getRemainingPct());
	}

	/**
	 * A negative result puts lhs first, so the item with the least remaining comes first.
	 */
	@Override
	public int compare(ReminderDisplayItem lhs, ReminderDisplayItem rhs) {
		return compareByName(lhs, rhs);
	}
}
