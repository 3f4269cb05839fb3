package com.cynebex.ic3.mobile.framework;

import com.cynebex.ic3.mobile.model.LXReminderSensors.LXReminderSensorsWrapper;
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
	 * SystemApi.getReminderApi, and unregisters it from EventBus on reinitialization.
	 */
	ReminderSettings getReminderSettings(ReminderSelection type);

	void saveSelection(ReminderSelection model);

	void setReminder(LXRemindersConfig.LXKind kind, int reminderType, String systemId);

	void setReminder(LXRemindersConfig.LXKind kind, String systemId);

	void setReminderSetting(final String systemId, final ReminderSetting reminderSetting, final int flags);

	void setRemindLaterTime(ReminderSelection remindLaterReminderSelection, RemindLaterTime remindLaterTime, int flags);

	LXReminderSensors.LXReminderSensorsWrapper getSensors(String systemId);


}
