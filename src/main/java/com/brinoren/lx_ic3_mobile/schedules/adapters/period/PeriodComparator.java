/*
 * Orders LXPeriods by ascending id; PeriodEditAdapter.setItems sorts with it.
 */
package com.brinoren.lx_ic3_mobile.schedules.adapters.period;

import com.cynebex.ic3.mobile.model.LXPeriods;

import java.util.Comparator;

class PeriodComparator implements Comparator {
    final PeriodEditAdapter adapter;

    PeriodComparator(PeriodEditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Both arguments must be LXPeriods, or the casts throw ClassCastException.
        LXPeriods period1 = (LXPeriods) lhs;
        LXPeriods period2 = (LXPeriods) rhs;
        return compareById(period1, period2);
    }

    public int compareById(LXPeriods period1, LXPeriods period2) {
        // A null id on the left-hand period throws NullPointerException.
        return period1.getId().compareTo(period2.getId());
    }
}
