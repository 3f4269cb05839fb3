/*
 * Supplies the English title for each of six reminder ids. getKindTitle matches
 * ReminderId.fromKind(kind).getId() against getAlarmId() and uses the first matching description
 * as the display item's title. Spanish and French titles come from ReminderTextEs and
 * ReminderTextFr instead.
 */
package com.daltatix.commoncode.java.reminder;

/**
 * Title strings for each alarm in english
 *
 */
public enum AlarmTextEnglish {

	lx_alarm_txt_eng_Replace_Filter_1 (ReminderId.lx_alarm_id_Replace_Filter_1, "replace filter 1"),
	lx_alarm_txt_eng_Replace_Filter_2 (ReminderId.lx_alarm_id_Replace_Filter_2, "replace filter 2"),
	lx_alarm_txt_eng_Replace_Humidifier_Pad (ReminderId.lx_alarm_id_Replace_Humidifier_Pad, "replace humidifier pad"),
	lx_alarm_txt_eng_Replace_UV_Bulb (ReminderId.lx_alarm_id_Replace_UV_Bulb, "replace UV bulb"),
	lx_alarm_txt_eng_Maintenance_Reminder (ReminderId.lx_alarm_id_Maintenance_Reminder, "maintenance reminder"),
	lx_alarm_txt_eng_Pure_Air_Maintenance (ReminderId.lx_alarm_id_Pure_Air_Maintenance, "PureAir maintenance");
			

	private String description;
	private ReminderId alarmId;

	AlarmTextEnglish(ReminderId alarmId, String description){
		this.description = description;
		this.alarmId = alarmId;
	}

	public String getDescription() {
        return description;
	}

	/**
	 * Goes through ReminderId.getId(), so callers match on the numeric id, not the constant.
	 */
	public Integer getAlarmId() {
        return this.alarmId.getId();
	}	}
