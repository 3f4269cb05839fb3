package com.cynebex.ic3.mobile.framework.directconnect;

import android.util.Pair;

import com.cynebex.ic3.mobile.model.LXZones;

import java.util.Comparator;

/**
 * Orders (key, zone) pairs by key, then by zone id, so pairs with equal keys sort by ascending id.
 */
class ZoneComparator implements Comparator<Pair<String, LXZones>> {

	final ZoneServiceImpl owner;

	ZoneComparator(ZoneServiceImpl owner) {
		this.owner = owner;
	}

	/**
	 * Zone comparison is performed first based on the pair's string key,
	 * and then if the keys are equal, by zone number.
	 *
	 * @param zoneLeft	- left object to compare
	 * @param zoneRight	- right object to compare
	 * @return an integer < 0 if lhs is less than rhs, 0 if they are equal, and > 0 if lhs is greater than rhs.
	 * This is consistent with the standard compareTo() implementation.
	 */
	public int compareZones(Pair<String, LXZones> zoneLeft, Pair<String, LXZones> zoneRight) {

		int comparison = zoneLeft.first.compareTo(zoneRight.first);

		if (comparison == 0) {
			// The keys of the two zones are equal, so now we compare by zone number
			comparison = zoneLeft.second.getId() - zoneRight.second.getId();
		}

		return comparison;
	}

	@Override
	public int compare(Pair<String, LXZones> lhs, Pair<String, LXZones> rhs) {
		return compareZones(lhs, rhs);
	}
}
