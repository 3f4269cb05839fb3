/*
 * Lists the remind-later choices with fixed integer codes 0 to 4; RemindLaterTimeStamp pairs each
 * choice except CUSTOM with a length in seconds.
 */
package com.daltatix.commoncode.java.reminder;

public enum RemindLaterTime {

    LX_REMIND_LATER_TIME_1DAY(0),
    LX_REMIND_LATER_TIME_1WEEK(1),
    LX_REMIND_LATER_TIME_1MONTH(2),
    LX_REMIND_LATER_TIME_3MONTHS(3),
    LX_REMIND_LATER_TIME_CUSTOM(4);

    private Integer value;

    RemindLaterTime(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

}
