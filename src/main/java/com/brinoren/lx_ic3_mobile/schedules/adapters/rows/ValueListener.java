/*
 * Receives AwayRowAdapter edits. The overloads differ by argument types: a radius, a position
 * pair, or a schedule offset with temperatures.
 */
package com.brinoren.lx_ic3_mobile.schedules.adapters.rows;

public interface ValueListener {
    void onValueChanged(double radius);

    void onValueChanged(int position, int day);

    void onValueChanged(int scheduleOffset, int day, double temp);

    void onValueChanged(int scheduleOffset, int type, double min, double max);
}
