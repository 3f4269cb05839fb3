/*
 * Spanish reminder labels, one per ReminderId constant, linking each alarm id to its text. A
 * caller holding the numeric id from ReminderId.getId can find the label by comparing it with
 * getReminderId. Each constant supplies a non-null ReminderId, so getReminderId always has an id
 * to return.
 */
package com.daltatix.commoncode.java.reminder;

public enum ReminderTextEs {
    lx_alarm_txt_sp_Replace_Filter_1(
            ReminderId.lx_alarm_id_Replace_Filter_1,
            "reemplazar filtro 1"
    ),
    lx_alarm_txt_sp_Replace_Filter_2(
            ReminderId.lx_alarm_id_Replace_Filter_2,
            "reemplazar filtro 2"
    ),
    lx_alarm_txt_sp_Replace_Humidifier_Pad(
            ReminderId.lx_alarm_id_Replace_Humidifier_Pad,
            "reemplazar acolchado del humidificador"
    ),
    lx_alarm_txt_sp_Replace_UV_Bulb(
            ReminderId.lx_alarm_id_Replace_UV_Bulb,
            "reemplazar lámpara UV"
    ),
    lx_alarm_txt_sp_Maintenance_Reminder(
            ReminderId.lx_alarm_id_Maintenance_Reminder,
            "recordatorio de mantenimiento"
    ),
    lx_alarm_txt_sp_Pure_Air_Maintenance(
            ReminderId.lx_alarm_id_Pure_Air_Maintenance,
            "mantenimiento de PureAir"
    )
    ;

    private String text;
    private ReminderId reminderId;

    ReminderTextEs(ReminderId reminderId, String text) {
        this.text = text;
        this.reminderId = reminderId;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns the numeric alarm id boxed as an Integer, for matching against ReminderId.getId.
     */
    public Integer getReminderId() {
        return reminderId.getId();
    }
}
