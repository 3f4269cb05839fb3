/*
 * Integer ids 0–4 for Schedule IQ and schedules 1–4; SchedulesTabletFragment passes ids 1–4 as
 * SCHEDULE_ID.
 */
package com.brinoren.lx_ic3_mobile.schedules.scheduleiq;

enum ScheduleId {
    SCHEDULE_IQ(0),
    SCHEDULE_1(1),
    SCHEDULE_2(2),
    SCHEDULE_3(3),
    SCHEDULE_4(4);

    int value;

    ScheduleId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
