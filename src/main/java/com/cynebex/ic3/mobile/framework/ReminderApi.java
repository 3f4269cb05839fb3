/*
 * Declares reminder management: reading, clearing and snoozing individual entries chosen by a
 * ReminderSelection, setting or clearing the reminder time for a reminder kind on a system,
 * configuring the pure-air reminder, and reading reminder sensors.
 */
package com.cynebex.ic3.mobile.framework;

import com.cynebex.ic3.mobile.model.LXReminderSensors;
import com.cynebex.ic3.mobile.model.LXReminderSensors.LXReminderSensorsWrapper;
import com.cynebex.ic3.mobile.model.LXRemindersConfig;
import com.cynebex.ic3.mobile.model.LXRemindersConfig.LXKind;
import com.daltatix.commoncode.java.selection.ReminderSelection;
import com.daltatix.commoncode.java.reminder.RemindLaterTime;
import com.daltatix.commoncode.java.reminder.ReminderSetting;
import com.daltatix.commoncode.java.reminder.ReminderSettings;

/**
 * The ReminderApi interface defines all methods for managing reminders.
 * 
 */
public interface ReminderApi
{

	/**
	 * LXFrameworkApplication exposes this as getSystemStatusApi, reached via
	 * SystemApi.getScheduleManager, and unregisters it from EventBus on reinitialization.
	 */
	ReminderSettings getEntryDetails(ReminderSelection entry);

	void clearEntry(ReminderSelection entry);

	/**
	 * reminderTime is a plain int. clearReminder takes the same kind and system id but no time.
	 */
	void setReminderTime(LXRemindersConfig.LXKind kind, int reminderTime, String systemId);

	void clearReminder(LXRemindersConfig.LXKind kind, String systemId);

	/**
	 * Puts the system id first, named sysId, while setReminderTime takes it last.
	 */
	void setPureAirReminder(String sysId, ReminderSetting setting, int reminderTime);

	/**
	 * customTime travels with the RemindLaterTime choice as a separate int.
	 */
	void snoozeEntry(ReminderSelection entry, RemindLaterTime remindTime, int customTime);

	LXReminderSensors.LXReminderSensorsWrapper getReminderSensors(String systemId);


}
