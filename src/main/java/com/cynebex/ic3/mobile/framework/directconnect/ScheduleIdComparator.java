/*
 * Orders LXSchedules by ascending id using the id's own compareTo; ScheduleManager.getAllSchedules
 * sorts with it so schedules are returned in id order.
 */
package com.cynebex.ic3.mobile.framework.directconnect;

import com.cynebex.ic3.mobile.model.LXSchedules;

import java.util.Comparator;

class ScheduleIdComparator implements Comparator<LXSchedules>
{
    @Override
    public int compare(LXSchedules lhs, LXSchedules rhs)
    {
        return lhs.getId().compareTo(rhs.getId());
    }

}
