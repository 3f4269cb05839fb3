/*
 * Assigns each cloud reminder kind a numeric alarm id from 1 to 6, and fromKind converts a config
 * kind into the matching constant. Kinds outside the six handled cases map to null, and getId
 * exposes the number used by the localized text enums.
 */
package com.daltatix.commoncode.java.reminder;

import com.cynebex.ic3.mobile.model.LXRemindersConfig;

/**
 * Reminder ids for the reminder kinds reported by the cloud.
 */
public enum ReminderId {
    /**
     * Filter 1 reminder
     */
    lx_alarm_id_Replace_Filter_1(1),

    /**
     * Filter 2 reminder
     */
    lx_alarm_id_Replace_Filter_2(2),

    /**
     * Replace humidifier pad reminder
     */
    lx_alarm_id_Replace_Humidifier_Pad(3),

    /**
     * Replace UV Bulb reminder
     */
    lx_alarm_id_Replace_UV_Bulb(4),

    /**
     * Maintenance reminder
     */
    lx_alarm_id_Maintenance_Reminder(5),

    /**
     * Pure air reminder
     */
    lx_alarm_id_Pure_Air_Maintenance(6)
    ;

    private int id;

    ReminderId(int id) {
        this.id = id;
    }

    /**
     * A kind not named in the switch returns null. A null kind throws NullPointerException,
     * because switching on a null enum does that in Java.
     */
    public static ReminderId fromKind(LXRemindersConfig.LXKind kind) {
        ReminderId reminderId = null;

        switch (kind) {
            case KINDFILTER1:
                reminderId = lx_alarm_id_Replace_Filter_1;
                break;
            case KINDFILTER2:
                reminderId = lx_alarm_id_Replace_Filter_2;
                break;
            case KINDHUMIDIFIEDPAD:
                reminderId = lx_alarm_id_Replace_Humidifier_Pad;
                break;
            case KINDMAINTENANCE:
                reminderId = lx_alarm_id_Maintenance_Reminder;
                break;
            case KINDPUREAIR:
                reminderId = lx_alarm_id_Pure_Air_Maintenance;
                break;
            case KINDUVBULB:
                reminderId = lx_alarm_id_Replace_UV_Bulb;
                break;
        }

        return reminderId;
    }

    public int getId() {
        return id;
    }
}
