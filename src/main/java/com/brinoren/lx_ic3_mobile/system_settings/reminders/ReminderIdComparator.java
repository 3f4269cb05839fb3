/*
 * Sorts reminders by ascending id using the ids' own compareTo; the stored fragment plays no part
 * in the comparison.
 */
package com.brinoren.lx_ic3_mobile.system_settings.reminders;

import com.cynebex.ic3.mobile.model.LXReminders;

import java.util.Comparator;

class ReminderIdComparator implements Comparator<LXReminders> {
	final ReminderListFragment fargment;
	ReminderIdComparator(ReminderListFragment fragment)
	{
		this.fargment = fragment;
	}

	@Override
	public int compare(LXReminders lhs, LXReminders rhs) {
		return lhs.getId().compareTo(rhs.getId());
	}
}
