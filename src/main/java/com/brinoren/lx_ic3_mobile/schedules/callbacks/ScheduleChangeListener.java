/*
 * Callback that receives an integer id when an item is selected.
 */
package com.brinoren.lx_ic3_mobile.schedules.callbacks;

public interface ScheduleChangeListener {
    void onItemSelected(int id);
}
