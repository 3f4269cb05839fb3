/*
 * French reminder labels, one per ReminderId constant, in the same order and with the same id
 * pairing as the Spanish set. getReminderId returns the linked numeric alarm id, so callers can
 * match a label to a reminder kind. Each constant supplies a non-null ReminderId, so getReminderId
 * always has an id to return.
 */
package com.daltatix.commoncode.java.reminder;

public enum ReminderTextFr {
    lx_alarm_txt_fr_Replace_Filter_1(
            ReminderId.lx_alarm_id_Replace_Filter_1,
            "remplacer filtre 1"
    ),
    lx_alarm_txt_fr_Replace_Filter_2(
            ReminderId.lx_alarm_id_Replace_Filter_2,
            "remplacer filtre 2"
    ),
    lx_alarm_txt_fr_Replace_Humidifier_Pad(
            ReminderId.lx_alarm_id_Replace_Humidifier_Pad,
            "remplacer tampon d’humidificateur"
    ),
    lx_alarm_txt_fr_Replace_UV_Bulb(
            ReminderId.lx_alarm_id_Replace_UV_Bulb,
            "remplacer lampe UV"
    ),
    lx_alarm_txt_fr_Maintenance_Reminder(
            ReminderId.lx_alarm_id_Maintenance_Reminder,
            "rappel de maintenance"
    ),
    lx_alarm_txt_fr_Pure_Air_Maintenance(
            ReminderId.lx_alarm_id_Pure_Air_Maintenance,
            "maintenance PureAir"
    )
    ;

    private String text;
    private ReminderId reminderId;

    ReminderTextFr(ReminderId reminderId, String text) {
        this.text = text;
        this.reminderId = reminderId;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns the numeric alarm id boxed as an Integer, for comparing with ReminderId.getId.
     */
    public Integer getReminderId() {
        return reminderId.getId();
    }
}
