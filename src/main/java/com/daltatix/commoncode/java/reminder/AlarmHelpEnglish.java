/*
 * Maps each of six reminder ids to an English help string. ReminderDisplays.getKindDescription
 * scans values() for the first constant whose getAlarmId() equals the id that ReminderId.fromKind
 * gives, and stores that description as the item's action text.
 */
package com.daltatix.commoncode.java.reminder;

/**
 * Help strings for each alert id in english
 */

public enum AlarmHelpEnglish {

	LX_ALARM_HELP_MSG_ID_ENG_REPLACE_FILTER_1 (ReminderId.lx_alarm_id_Replace_Filter_1, ""),
	LX_ALARM_HELP_MSG_ID_ENG_REPLACE_FILTER_2 (ReminderId.lx_alarm_id_Replace_Filter_2, ""),
	LX_ALARM_HELP_MSG_ID_ENG_REPLACE_HUMDIFIER_PAD (ReminderId.lx_alarm_id_Replace_Humidifier_Pad, ""),
	LX_ALARM_HELP_MSG_ID_ENG_REPLACE_UV_BULB (ReminderId.lx_alarm_id_Replace_UV_Bulb, ""),
	LX_ALARM_HELP_MSG_ID_ENG_MAINTENANCE_REMINDER (ReminderId.lx_alarm_id_Maintenance_Reminder, ""),
	LX_ALARM_HELP_MSG_ID_ENG_PURE_AIR_MAINTENANCE (ReminderId.lx_alarm_id_Pure_Air_Maintenance, "");
	
		

	private String description;
	private ReminderId alarmId;

	AlarmHelpEnglish(ReminderId alarmId, String description){
		this.description = description;
		this.alarmId = alarmId;
	}

	public String getDescription() {
        return description;
	}

	/**
	 * Unwraps through ReminderId.getId(), so lookups compare numeric ids rather than enum
	 * constants.
	 */
	public Integer getAlarmId() {
        return this.alarmId.getId();
	}	
}
