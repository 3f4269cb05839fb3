/*
 * Maps the same six reminder ids to Spanish help strings. getKindDescription reads this enum only
 * in its LANGUAGESPANISH case and takes the description of the first constant whose id matches the
 * reminder kind.
 */
package com.daltatix.commoncode.java.reminder;

/**
 * Help strings for each alert id in spanish
 */
public enum AlarmHelpSpanish {

	LX_ALARM_HELP_MSG_ID_SP_REPLACE_FILTER_1 (ReminderId.lx_alarm_id_Replace_Filter_1, "TBD"),
	LX_ALARM_HELP_MSG_ID_SP_REPLACE_FILTER_2 (ReminderId.lx_alarm_id_Replace_Filter_2, "TBD"),
	LX_ALARM_HELP_MSG_ID_SP_REPLACE_HUMDIFIER_PAD (ReminderId.lx_alarm_id_Replace_Humidifier_Pad, "TBD"),
	LX_ALARM_HELP_MSG_ID_SP_REPLACE_UV_BULB (ReminderId.lx_alarm_id_Replace_UV_Bulb, "TBD"),
	LX_ALARM_HELP_MSG_ID_SP_MAINTENANCE_REMINDER (ReminderId.lx_alarm_id_Maintenance_Reminder, "TBD"),
	LX_ALARM_HELP_MSG_ID_SP_PURE_AIR_MAINTENANCE (ReminderId.lx_alarm_id_Pure_Air_Maintenance, "TBD");
	
	
	private String description;
	private ReminderId alarmId;

	AlarmHelpSpanish(ReminderId alarmId, String description){
		this.description = description;
		this.alarmId = alarmId;
	}

	public String getDescription() {
        return description;
	}

	/**
	 * Returns the numeric id of the bound ReminderId, which is the value getKindDescription
	 * compares against.
	 */
	public Integer getAlarmId() {
        return this.alarmId.getId();
	}
			
}
