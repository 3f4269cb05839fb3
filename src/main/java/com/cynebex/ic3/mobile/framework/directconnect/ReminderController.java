/*
 * Turns user actions on active alerts, reminders and sensor reminders into command trees sent
 * through the request manager, and reads each system's shared model to list, describe and rank
 * those entries. Reads go through the LXModelManager singleton, keyed by system id. Each write
 * builds a fresh LXRoot that holds only the changed node, then passes it to publishCommand with a
 * request type. Several clear and snooze paths also change the model in place before publishing,
 * so later reads of that system see the change at once. Static helpers pick the one entry to show
 * first and build a display record for an alert, with dealer contact text.
 */
package com.cynebex.ic3.mobile.framework.directconnect;

import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.ReminderApi;
import com.cynebex.ic3.mobile.framework.common.LXRequestManager;
import com.cynebex.ic3.mobile.framework.constants.LXRequestConstants.REQUEST_TYPE;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXAlert;
import com.cynebex.ic3.mobile.model.LXAlert.LXAction;
import com.cynebex.ic3.mobile.model.LXAlert.LXClearedBy;
import com.cynebex.ic3.mobile.model.LXAlert.LXPriority;
import com.cynebex.ic3.mobile.model.LXAlertCmd;
import com.cynebex.ic3.mobile.model.LXAlerts;
import com.cynebex.ic3.mobile.model.LXAlertsActive;
import com.cynebex.ic3.mobile.model.LXDealers;
import com.cynebex.ic3.mobile.model.LXReminderSensors;
import com.cynebex.ic3.mobile.model.LXReminderSensors.LXReminderSensorsWrapper;
import com.cynebex.ic3.mobile.model.LXReminders;
import com.cynebex.ic3.mobile.model.LXReminders.LXRemindersWrapper;
import com.cynebex.ic3.mobile.model.LXRemindersConfig;
import com.cynebex.ic3.mobile.model.LXRemindersSensorConfig;
import com.cynebex.ic3.mobile.model.LXRemindersStatus;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.daltatix.commoncode.java.alarm.Alert;
import com.daltatix.commoncode.java.alarm.AlarmId;
import com.daltatix.commoncode.java.alarm.AlarmNotification;
import com.daltatix.commoncode.java.alarm.AlarmRecord;
import com.daltatix.commoncode.java.alarm.AlertConverter;
import com.daltatix.commoncode.java.alarm.AlertStatus;
import com.daltatix.commoncode.java.deviceparam.DealerInfoBuilder;
import com.daltatix.commoncode.java.selection.ReminderSelection;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.reminder.ReminderDisplayItem;
import com.daltatix.commoncode.java.reminder.ReminderDisplayList;
import com.daltatix.commoncode.java.reminder.ReminderDisplays;
import com.daltatix.commoncode.java.reminder.PureAirReminders;
import com.daltatix.commoncode.java.reminder.ReminderSetting;
import com.daltatix.commoncode.java.reminder.ReminderSettings;
import com.daltatix.commoncode.java.reminder.RemindLaterTime;
import com.daltatix.commoncode.java.reminder.RemindLaterTimeStamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps no per-system state of its own: every method fetches the current model for the given
 * system id on each call, so results follow whatever the model manager holds at that moment.
 */
public class ReminderController implements ReminderApi {
	/**
	 * Tag passed to every AppLog call so log lines from this class can be filtered together.
	 */
	private static final String logTag = ReminderController.class.getSimpleName();

	/**
	 * Sole outlet for outgoing commands; every write path ends in publishCommand with a request
	 * type, a partial LXRoot and the target system id.
	 */
	private LXRequestManager requestManager;

	public ReminderController(LXRequestManager requestManager) {
		this.requestManager = requestManager;
	}

	/**
	 * Puts one sensor reminder in a single-element list, inside a wrapper, inside a new root, so
	 * the published tree carries only that sensor. Used by the sensor clear path and the sensor
	 * viewed path.
	 */
	private LXRoot wrapSensorReminder(LXReminderSensors reminderSensor) {
		ArrayList<LXReminderSensors> alreadyViewedRemSens = new ArrayList<LXReminderSensors>();
		alreadyViewedRemSens.add(reminderSensor);
		LXReminderSensorsWrapper remSensWrapper = new LXReminderSensorsWrapper();
		remSensWrapper.setReminderSensors(alreadyViewedRemSens);
		LXRoot root = new LXRoot();
		root.setReminderSensors(remSensWrapper);
		return root;
	}

	/**
	 * Returns the model node stored at "/reminderSensors" for the system, cast to its wrapper
	 * type; the result is whatever the model manager returns for that path, null included.
	 */
	@Override
	public LXReminderSensorsWrapper getReminderSensors(String systemId) {
		LXReminderSensorsWrapper remManager = (LXReminderSensorsWrapper) LXModelManager.getInstance().getNodeWithSysId(systemId,
				"/reminderSensors");
		return remManager;
	}

	/**
	 * Finds the first active alert whose code and equipment type both match the given alert and
	 * removes it from the live model list. It then removes the same match from the root returned
	 * by getServerRoot and publishes a clear command built from the removed entry. If no match is
	 * found, nothing is removed and nothing is sent.
	 */
	private void clearAlert(LXAlert alert, String systemId) {
		if (alert == null) {
			return;
		}
		LXRoot serverRoot = LXModelManager.getInstance().getLxRoot(systemId);
		List<LXAlertsActive> activeAlerts;
		// A missing root, alerts node or active list, or an empty list, ends the call with no
		// command sent.
		if (serverRoot == null || serverRoot.getAlerts() == null || serverRoot.getAlerts().getActive() == null
				|| serverRoot.getAlerts().getActive().getActive() == null
				|| serverRoot.getAlerts().getActive().getActive().isEmpty()) {
			return;
		} else {
			activeAlerts = serverRoot.getAlerts().getActive().getActive();
		}
		LXAlertsActive alertFound = null;
		for (LXAlertsActive activeAlert : activeAlerts) {
			LXAlert currentAlert = activeAlert.getAlert();
			// Matching compares unboxed int values of code and equipment type, so two distinct
			// Integer objects with equal values still match; fields such as priority or timestamps
			// play no part in the match.
			if (currentAlert.getCode().intValue() == alert.getCode().intValue()
					&& currentAlert.getEquipmentType().intValue() == alert.getEquipmentType().intValue()) {
				alertFound = activeAlert;
				break;
			}
		}
		if (alertFound != null) {
			// Removing before publishing means getAlertEntries for this system stops listing the
			// alert immediately, without waiting for any reply.
			activeAlerts.remove(alertFound);
			// The second root is optional: if it or any node on the path to its active list is
			// null, only the first list is changed and the command is still sent.
			LXRoot peripheralCopy = LXModelManager.getInstance().getServerRoot(systemId);
			if (peripheralCopy != null && peripheralCopy.getAlerts() != null
					&& peripheralCopy.getAlerts().getActive() != null
					&& peripheralCopy.getAlerts().getActive().getActive() != null) {
				ArrayList<LXAlertsActive> peripheralActiveArray = peripheralCopy.getAlerts().getActive().getActive();
				LXAlertsActive peripheralAlertFound = null;
				for (LXAlertsActive activeAlert : peripheralActiveArray) {
					LXAlert currentAlert = activeAlert.getAlert();
					if (currentAlert.getCode().intValue() == alert.getCode().intValue()
							&& currentAlert.getEquipmentType().intValue() == alert.getEquipmentType().intValue()) {
						peripheralAlertFound = activeAlert;
						break;
					}
				}
				if (peripheralAlertFound != null) {
					peripheralActiveArray.remove(peripheralAlertFound);
				}
			}
			// Builds a new alert, not the model one, marked as a user clear, and copies every
			// other field from the matched entry. Taking the fields from the model entry rather
			// than from the caller's alert means the command reflects the stored state.
			LXAlert alertCopy = new LXAlert();
			alertCopy.setAction(LXAction.ACTIONCLEAR);
			alertCopy.setPriority(alertFound.getAlert().getPriority());
			alertCopy.setClearedBy(LXClearedBy.CLEAREDBYUSER);
			alertCopy.setCode(alertFound.getAlert().getCode());
			alertCopy.setClearableByDealer(alertFound.getAlert().getClearableByDealer());
			alertCopy.setClearableByUser(alertFound.getAlert().getClearableByUser());
			alertCopy.setEquipmentType(alertFound.getAlert().getEquipmentType());
			alertCopy.setIsStillActive(alertFound.getAlert().getIsStillActive());
			alertCopy.setCount(alertFound.getAlert().getCount());
			alertCopy.setNotifyDealer(alertFound.getAlert().getNotifyDealer());
			alertCopy.setNotifyUser(alertFound.getAlert().getNotifyUser());
			alertCopy.setOptionalfieldData(alertFound.getAlert().getOptionalfieldData());
			alertCopy.setOptionalfieldType(alertFound.getAlert().getOptionalfieldType());
			// Clear time is the device clock in whole seconds, as a decimal string; for example
			// 1700000000123 ms becomes "1700000000".
			alertCopy.setTimestampClear(Long.toString(System.currentTimeMillis() / 1000));
			alertCopy.setTimestampFirst(alertFound.getAlert().getTimestampFirst());
			alertCopy.setTimestampLast(alertFound.getAlert().getTimestampLast());
			LXAlertCmd cmd = new LXAlertCmd();
			cmd.setAlert(alertCopy);
			LXAlerts alerts = new LXAlerts();
			alerts.setAlertCmd(cmd);
			LXRoot root = new LXRoot();
			root.setAlerts(alerts);
			AppLog.info(logTag, "Clearing alert with code " + alertCopy.getCode());
			requestManager.publishCommand(REQUEST_TYPE.NOTIFICATIONS_CLEAR_ALERT, root, systemId);
		}
	}

	/**
	 * Scans the sorted display list from getReminderList and returns the first item whose kind
	 * matches. Returns null when the list cannot be built or no item has that kind.
	 */
	public ReminderDisplayItem findReminderItem(String systemId, LXRemindersConfig.LXKind kind) {
		ArrayList<ReminderDisplayItem> remList = getReminderList(systemId);
		if (remList != null) {
			for (int i = 0; i < remList.size(); i++) {
				ReminderDisplayItem item = remList.get(i);
				if (item.getKind() == kind) {
					return item;
				}
			}
		}

		return null;
	}

	/**
	 * A null id makes getAlertEntries walk every system id known to the model manager.
	 */
	public List<ReminderSelection> getAllAlertEntries() {
		return getAlertEntries(null);
	}

	/**
	 * Sensor configs carry the sensor kind type, so this call resolves to the clearReminder
	 * overload that takes LXRemindersSensorConfig.LXKind.
	 */
	public void clearSensor(LXReminderSensors sensor, String sysId) {
		if (sensor == null || sensor.getConfig() == null) {
			return;
		}
		clearReminder(sensor.getConfig().getKind(), sysId);
	}

	/**
	 * The reminder config kind resolves to the clearReminder overload that takes
	 * LXRemindersConfig.LXKind and works on the reminders list.
	 */
	public void clearReminderEntry(LXReminders entry, String sysId) {
		if (entry == null || entry.getConfig() == null) {
			return;
		}
		clearReminder(entry.getConfig().getKind(), sysId);
	}

	/**
	 * Looks up the first stored reminder of the given kind and publishes a new command object that
	 * carries only its id, kind, expiry type and the new time. It is marked enabled, unviewed and
	 * not expired. The stored reminder itself is left unchanged, so the model shows the new time
	 * only once it is updated from elsewhere.
	 */
	@Override
	public void setReminderTime(LXRemindersConfig.LXKind kind, int reminderTime, String systemId) {
		LXRoot serverRoot = LXModelManager.getInstance().getLxRoot(systemId);
		LXReminders remCopy = null;
		// A null kind, a missing root or reminders node, or an empty reminders list returns
		// without publishing.
		if (kind == null || serverRoot == null || serverRoot.getReminders() == null
				|| serverRoot.getReminders().getReminders() == null || serverRoot.getReminders().getReminders().isEmpty()) {
			return;
		}
		// Only the first reminder of a matching kind is used; if none matches, remCopy stays null
		// and nothing is sent.
		for (LXReminders remLoop : serverRoot.getReminders().getReminders()) {
			if (remLoop.getConfig().getKind() == kind) {
				remCopy = remLoop;
				break;
			}
		}
		if (remCopy != null) {
			// recreate reminder command object
			LXReminders tempRem = new LXReminders();
			tempRem.setStatus(new LXRemindersStatus());
			tempRem.setConfig(new LXRemindersConfig());
			tempRem.setId(remCopy.getId());
			tempRem.getConfig().setKind(remCopy.getConfig().getKind());
			tempRem.getConfig().setReminderExpiryType(remCopy.getConfig().getReminderExpiryType());
			// Setting a time always re-enables the reminder and resets viewed and expired, so for
			// example a time of 90 on a disabled reminder publishes enabled=true with reminderTime
			// 90.
			tempRem.getConfig().setEnabled(true);
			tempRem.getConfig().setViewed(false);
			tempRem.getStatus().setReminderExpired(false);
			tempRem.getConfig().setReminderTime(reminderTime);
			ArrayList<LXReminders> alreadyViewedReminders = new ArrayList<LXReminders>();
			alreadyViewedReminders.add(tempRem);
			LXRemindersWrapper reminderWrapper = new LXRemindersWrapper();
			reminderWrapper.setReminders(alreadyViewedReminders);
			LXRoot root = new LXRoot();
			root.setReminders(reminderWrapper);
			AppLog.info(logTag, "Setting reminder time for reminder with kind " + kind + " for " + reminderTime);
			// Published under the set-time request type, distinct from the snooze type used by
			// snoozeEntry even though the payload shape is the same.
			requestManager.publishCommand(REQUEST_TYPE.NOTIFICATIONS_SET_REMINDER_TIME, root, systemId);
		}
	}

	/**
	 * Disables the first stored reminder of the given kind, resets its viewed and expired flags,
	 * takes it out of the live reminders list and publishes it as a clear command. If the model
	 * has no reminders, or none of that kind, nothing changes and nothing is sent.
	 */
	@Override
	public void clearReminder(LXRemindersConfig.LXKind kind, String systemId) {
		AppLog.info(logTag, "Clearing reminder with kind: " + kind);
		LXRoot serverRoot = LXModelManager.getInstance().getLxRoot(systemId);
		LXReminders clearedRemCopy = null;
		if (serverRoot == null || serverRoot.getReminders() == null || serverRoot.getReminders().getReminders() == null
				|| serverRoot.getReminders().getReminders().isEmpty()) {
			return;
		} else {
			ArrayList<LXReminders> allReminders = serverRoot.getReminders().getReminders();
			for (LXReminders reminder : allReminders) {
				// Kind values are enum constants, so identity comparison is enough; a null kind
				// can only match a reminder whose kind is also null.
				if (reminder.getConfig().getKind() == kind) {
					clearedRemCopy = reminder;
					// These flags are set on the model object itself, so the published object and
					// the removed one are the same instance.
					clearedRemCopy.getConfig().setEnabled(false);
					clearedRemCopy.getConfig().setViewed(false);
					clearedRemCopy.getStatus().setReminderExpired(false);
					break;
				}
			}
			if (clearedRemCopy != null) {
				// Once removed, getReminderEntries and selectPrimaryEntry no longer see this
				// reminder for this system.
				allReminders.remove(clearedRemCopy);
				ArrayList<LXReminders> alreadyViewedReminders = new ArrayList<LXReminders>();
				alreadyViewedReminders.add(clearedRemCopy);
				LXRemindersWrapper reminderWrapper = new LXRemindersWrapper();
				reminderWrapper.setReminders(alreadyViewedReminders);
				LXRoot root = new LXRoot();
				root.setReminders(reminderWrapper);
				AppLog.info(logTag, "Clearing reminder with kind " + kind);
				requestManager.publishCommand(REQUEST_TYPE.NOTIFICATIONS_CLEAR_REMINDER, root, systemId);
			}
		}
    }

	/**
	 * Finds the sensor reminder of the given kind in the system's sensor wrapper, disables it and
	 * resets its viewed and expired flags in place, then publishes it alone under the
	 * clear-reminder request type. Unlike the reminders overload, the sensor stays in the model
	 * list, changed.
	 */
	public void clearReminder(LXRemindersSensorConfig.LXKind kind, String systemId) {
		LXReminderSensorsWrapper remSensWrapper = getReminderSensors(systemId);
		LXReminderSensors clearedRemSensCopy = PureAirReminders.findSensor(remSensWrapper, kind);
		if (clearedRemSensCopy != null) {
			clearedRemSensCopy.getConfig().setEnabled(false);
			clearedRemSensCopy.getConfig().setViewed(false);
			clearedRemSensCopy.getStatus().setReminderExpired(false);
			LXRoot root = wrapSensorReminder(clearedRemSensCopy);
            AppLog.info(logTag, "Clearing sensor reminder with kind " + kind);
			requestManager.publishCommand(REQUEST_TYPE.NOTIFICATIONS_CLEAR_REMINDER, root, systemId);
		}

	}

	/**
	 * Picks one clear path per entry, checked in this order: an attached alert, then sensors, then
	 * the plain reminder. An entry that has both an alert and sensors is cleared as an alert only.
	 * The entry's source name serves as the system id on every path.
	 */
	@Override
	public void clearEntry(ReminderSelection entry) {
		if (entry != null) {
			if (entry.hasAlert()) {
				clearAlert(entry.getAlert(), entry.getSourceName());
			} else if (entry.hasSensors()) {
				clearSensor(entry.getSensors(), entry.getSourceName());
			} else {
				clearReminderEntry(entry.getReminders(), entry.getSourceName());
			}
		}
	}

	/**
	 * Snoozes an entry by turning the chosen remind-later option into a time and re-sending the
	 * reminder with that time. A null entry or a null remindTime does nothing. Sensor entries are
	 * handed to setPureAirReminder; plain reminders are changed in place in the model and
	 * published under the snooze request type.
	 */
	@Override
	public void snoozeEntry(ReminderSelection entry, RemindLaterTime remindTime, int customTime) {
		if (entry != null) {
			String sysId = entry.getSourceName();
			LXRoot serverRoot = LXModelManager.getInstance().getLxRoot(sysId);
			// Any sensor entry is snoozed through the calendar setting of setPureAirReminder,
			// whichever sensor it holds.
			if (remindTime != null && entry.hasSensors()) {
				// we are dealing with a pureAir alert
				int time = customTime;
				// Non-custom options are mapped by scanning RemindLaterTimeStamp for a stamp whose
				// time has the same int value and taking its seconds. If no stamp matches, the
				// time stays 0. For the custom option, customTime is used exactly as passed.
				if (remindTime != RemindLaterTime.LX_REMIND_LATER_TIME_CUSTOM) {
					time = 0;
					for (RemindLaterTimeStamp stamp : RemindLaterTimeStamp.values()) {
						if (remindTime.getValue().intValue() == stamp.getTime().getValue().intValue()) {
							time = stamp.getSeconds().intValue();
							break;
						}
					}
				}
				setPureAirReminder(sysId, ReminderSetting.LX_PUREAIR_REMINDER_SETTING_CALENDAR, time);
			} else if (remindTime != null && !entry.hasSensors() && serverRoot != null && serverRoot.getReminders() != null
					&& serverRoot.getReminders().getReminders() != null
					&& !serverRoot.getReminders().getReminders().isEmpty()) {
				// we are dealing with a reminder alert
				LXReminders remCopy = null;
				// The entry's reminder config supplies only the kind; the reminder actually
				// changed and published is the first stored one of that kind.
				LXRemindersConfig remConfig = entry.getReminders().getConfig();
				for (LXReminders remLoop : serverRoot.getReminders().getReminders()) {
					if (remLoop.getConfig().getKind() == remConfig.getKind()) {
						remCopy = remLoop;
						break;
					}
				}
				if (remCopy != null) {
					int time = customTime;
					if (remindTime != RemindLaterTime.LX_REMIND_LATER_TIME_CUSTOM) {
						time = 0;
						for (RemindLaterTimeStamp stamp : RemindLaterTimeStamp.values()) {
							if (remindTime.getValue().intValue() == stamp.getTime().getValue().intValue()) {
								time = stamp.getSeconds().intValue();
								break;
							}
						}
					}
					// Changes the stored reminder directly: it becomes enabled, not expired and
					// unviewed, with the mapped time, so model reads show the snooze at once.
					remCopy.getConfig().setEnabled(true);
					remCopy.getStatus().setReminderExpired(false);
					remCopy.getConfig().setViewed(false);
					remCopy.getConfig().setReminderTime(time);
					ArrayList<LXReminders> alreadyViewedReminders = new ArrayList<LXReminders>();
					alreadyViewedReminders.add(remCopy);
					LXRemindersWrapper reminderWrapper = new LXRemindersWrapper();
					reminderWrapper.setReminders(alreadyViewedReminders);
					LXRoot root = new LXRoot();
					root.setReminders(reminderWrapper);
					AppLog.info(logTag, "Snoozing reminder with kind " + remCopy.getConfig().getKind());
					requestManager.publishCommand(REQUEST_TYPE.NOTIFICATIONS_SNOOZE_REMINDER, root, sysId);
				}
			}
		}
	}

	/**
	 * Sends two commands that together set how the KINDPUREAIR reminder expires. The first covers
	 * the filter and purifier sensor reminders, sent as ids 0 and 1. The second covers the
	 * reminder itself, whose id comes from the display list. Sensor and reminder enable flags are
	 * always opposite, except when the setting is DISABLED and both are off.
	 */
	@Override
	public void setPureAirReminder(String sysId, ReminderSetting setting, int reminderTime) {
		LXRemindersSensorConfig sensorConfig = new LXRemindersSensorConfig();
		sensorConfig.setKind(LXRemindersSensorConfig.LXKind.KINDPUREAIRFILTER);
		sensorConfig.setViewed(false);
		LXRemindersConfig remConfig = new LXRemindersConfig();
		remConfig.setKind(LXRemindersConfig.LXKind.KINDPUREAIR);
		remConfig.setViewed(false);
		// DISABLED turns both off and zeroes the time. SENSOR_BASED turns the reminder off and
		// enables the sensors with sensor expiry. RUN_TIME and CALENDAR enable the reminder with
		// reminderTime and the matching expiry type, and turn the sensors off. reminderTime is
		// ignored for the first two settings.
		switch (setting) {
		case LX_PUREAIR_REMINDER_SETTING_DISABLED:
			remConfig.setEnabled(false);
			remConfig.setReminderTime(0);
			sensorConfig.setEnabled(false);
			break;
		case LX_PUREAIR_REMINDER_SETTING_SENSOR_BASED:
			remConfig.setEnabled(false);
			remConfig.setReminderTime(0);
			sensorConfig.setReminderExpiryType(LXRemindersSensorConfig.LXReminderExpiryType.REMINDEREXPIRYTYPESENSOR);
			sensorConfig.setEnabled(true);
			break;
		case LX_PUREAIR_REMINDER_SETTING_RUN_TIME:
			remConfig.setEnabled(true);
			remConfig.setReminderTime(reminderTime);
			remConfig.setReminderExpiryType(LXRemindersConfig.LXReminderExpiryType.REMINDEREXPIRYTYPESYSTEMRUNTIME);
			sensorConfig.setEnabled(false);
			break;
		case LX_PUREAIR_REMINDER_SETTING_CALENDAR:
			remConfig.setEnabled(true);
			remConfig.setReminderTime(reminderTime);
			remConfig.setReminderExpiryType(LXRemindersConfig.LXReminderExpiryType.REMINDEREXPIRYTYPESYSTEMCALENDARTIME);
			sensorConfig.setEnabled(false);
			break;
		}
		// set the sensor reminders
		ArrayList<LXReminderSensors> alreadyViewedRemSens = new ArrayList<LXReminderSensors>();
		// Each sensor entry gets its own config copied from the shared one through initWithObject,
		// so changing the kind on one copy does not change the other.
		LXRemindersSensorConfig sensorConfigTemp = new LXRemindersSensorConfig();
		sensorConfigTemp.initWithObject(sensorConfig);
		sensorConfigTemp.setKind(LXRemindersSensorConfig.LXKind.KINDPUREAIRFILTER);
		LXReminderSensors remSensLoop = new LXReminderSensors();
		remSensLoop.setConfig(sensorConfigTemp);
		remSensLoop.setId(0);
		alreadyViewedRemSens.add(remSensLoop);
		sensorConfigTemp = new LXRemindersSensorConfig();
		sensorConfigTemp.initWithObject(sensorConfig);
		sensorConfigTemp.setKind(LXRemindersSensorConfig.LXKind.KINDPUREAIRPURIFIER);
		remSensLoop = new LXReminderSensors();
		remSensLoop.setConfig(sensorConfigTemp);
		remSensLoop.setId(1);
		alreadyViewedRemSens.add(remSensLoop);
		LXReminderSensorsWrapper remSensWrapper = new LXReminderSensorsWrapper();
		remSensWrapper.setReminderSensors(alreadyViewedRemSens);
		// the pure air reminder id falls back to 4 when it is not in the reminder list
		LXRemindersStatus status = new LXRemindersStatus();
		// The reminder command always goes out as not expired, whatever setting is chosen.
		status.setReminderExpired(false);
		LXReminders reminder = new LXReminders();
		ReminderDisplayItem item = this.findReminderItem(sysId,LXRemindersConfig.LXKind.KINDPUREAIR);
		reminder.setId(item != null ? item.getId() : 4);
		reminder.setConfig(remConfig);
		reminder.setStatus(status);
		LXRemindersWrapper remManager = new LXRemindersWrapper();
		ArrayList<LXReminders> reminderList = new ArrayList<LXReminders>();
		reminderList.add(reminder);
		remManager.setReminders(reminderList);
		LXRoot root = new LXRoot();
		root.setReminderSensors(remSensWrapper);
		// Sensor settings are published before the reminder setting, each in its own root.
		requestManager.publishCommand(REQUEST_TYPE.NOTIFICATIONS_SET_SENSOR_REMINDER_TYPE, root, sysId);
		root = new LXRoot();
		root.setReminders(remManager);
		requestManager.publishCommand(REQUEST_TYPE.NOTIFICATIONS_SET_REMINDER_TYPE, root, sysId);
	}

	/**
	 * Builds the display settings for one entry from the system's language and model. Returns null
	 * for a null entry, a missing system, config or language, or an entry whose sensors or
	 * reminders are null. Sensor entries are rendered against the full sensor wrapper; plain
	 * reminders are rendered from their own object only.
	 */
	@Override
	public ReminderSettings getEntryDetails(ReminderSelection entry) {
		if (entry != null) {
			ReminderSettings details = null;
			LXRoot serverRoot = LXModelManager.getInstance().getLxRoot(entry.getSourceName());
			if (serverRoot == null || serverRoot.getSystem() == null || serverRoot.getSystem().getConfig() == null
					|| serverRoot.getSystem().getConfig().getLanguage() == null) {
				return null;
			}
			LXSystem system = serverRoot.getSystem();
			LXSystemConfig.LXLanguage language = system.getConfig().getLanguage();
			ReminderDisplayItem item = null;
			if (entry.hasSensors() && entry.getSensors() != null) {
				item = PureAirReminders.buildSensorItem(entry.getSensors(), language, system,
						serverRoot.getReminderSensors());
			} else if (!entry.hasSensors() && entry.getReminders() != null) {
				item = ReminderDisplays.buildReminder(entry.getReminders(), language, system);
			}
			if (item != null) {
				details = new ReminderSettings();
				details.setTitle(item.getTitle());
				details.setTime(item.getSummary());
				details.setKind(item.getKind());
				// Title and label both receive the item's title.
				details.setLabel(item.getTitle());
				details.setTimeOption(item.getReminderTime());
				details.setDescription(item.getActionText());
				details.setDate(item.getTimeText());
				details.setLocation(item.getAlarmLookup());
				// The enabled flag here is true exactly when the entry holds sensors, whatever the
				// reminder's own enabled state.
				details.setEnabled(entry.hasSensors());
			}
			return details;
		} else {
			return null;
		}
	}

	/**
	 * A null id makes getReminderEntries cover every known system.
	 */
	public List<ReminderSelection> getAllReminderEntries() {
		return getReminderEntries(null);
	}

	/**
	 * Collects one selection per active alert across the chosen systems: just sdkId when it is
	 * given, otherwise every id the model manager knows. Returns null, not an empty list, when no
	 * system has a non-empty active list. It can return an empty list when such lists hold only
	 * entries with a null alert.
	 */
	public List<ReminderSelection> getAlertEntries(String sdkId) {
		List<ReminderSelection> alertEntries = null;
		Set<String> systemIds;
		if (sdkId != null) {
			systemIds = new HashSet<String>();
			systemIds.add(sdkId);
		} else {
			systemIds = LXModelManager.getInstance().getSystemIds();
		}

		for (String sysId : systemIds) {
			LXRoot serverRoot = LXModelManager.getInstance().getLxRoot(sysId);
			if (serverRoot != null && serverRoot.getAlerts() != null && serverRoot.getAlerts().getActive() != null
					&& serverRoot.getAlerts().getActive().getActive() != null
					&& serverRoot.getAlerts().getActive().getActive().size() > 0) {
				// The list is created lazily on the first system that has active alerts, which is
				// why the result can be null.
				if (alertEntries == null) {
					alertEntries = new ArrayList<ReminderSelection>();
				}
				for (LXAlertsActive alert : serverRoot.getAlerts().getActive().getActive()) {
					// Active entries with no alert object are skipped, so they never reach
					// clearEntry or selectPrimaryEntry.
					if (alert.getAlert() != null) {
						ReminderSelection entry = new ReminderSelection(sysId, alert.getAlert());
						alertEntries.add(entry);
					}
				}
			}
		}
		return alertEntries;
	}

	/**
	 * Collects, per system, every reminder and then every sensor reminder that is enabled, expired
	 * and has an id. Each Boolean is null-checked before unboxing. The result is null when no
	 * system has a non-empty list of either kind, and may be empty when lists exist but nothing
	 * qualifies.
	 */
	public List<ReminderSelection> getReminderEntries(String sdkId) {
		List<ReminderSelection> reminderEntries = null;
		Set<String> systemIds;
		if (sdkId != null) {
			systemIds = new HashSet<String>();
			systemIds.add(sdkId);
		} else {
			systemIds = LXModelManager.getInstance().getSystemIds();
		}
		for (String sysId : systemIds) {
			LXRoot serverRoot = LXModelManager.getInstance().getLxRoot(sysId);
			if (serverRoot != null && serverRoot.getReminders() != null
					&& serverRoot.getReminders().getReminders() != null
					&& serverRoot.getReminders().getReminders().size() > 0) {
				if (reminderEntries == null) {
					reminderEntries = new ArrayList<ReminderSelection>();
				}
				for (LXReminders remLoop : serverRoot.getReminders().getReminders()) {
					// A reminder with any null on this path, or with enabled or expired false, is
					// left out. For example, an enabled reminder whose expired flag is null is not
					// listed.
					if (remLoop.getConfig() != null && remLoop.getConfig().getEnabled() != null
							&& remLoop.getConfig().getEnabled() && remLoop.getStatus() != null
							&& remLoop.getStatus().getReminderExpired() != null
							&& remLoop.getStatus().getReminderExpired() && remLoop.getId() != null) {
						ReminderSelection entry = new ReminderSelection(sysId, remLoop);
						reminderEntries.add(entry);
					}
				}
			}

			// Sensor reminders for the same system are added after its plain reminders, so in the
			// result each system's reminders come before its sensors.
			if (serverRoot != null && serverRoot.getReminderSensors() != null
					&& serverRoot.getReminderSensors().getReminderSensors() != null
					&& serverRoot.getReminderSensors().getReminderSensors().size() > 0) {
				if (reminderEntries == null) {
					reminderEntries = new ArrayList<ReminderSelection>();
				}
				for (LXReminderSensors remSensLoop : serverRoot.getReminderSensors().getReminderSensors()) {
					if (remSensLoop.getConfig() != null && remSensLoop.getConfig().getEnabled() != null
							&& remSensLoop.getConfig().getEnabled() && remSensLoop.getStatus() != null
							&& remSensLoop.getStatus().getReminderExpired() != null
							&& remSensLoop.getStatus().getReminderExpired() && remSensLoop.getId() != null) {
						ReminderSelection entry = new ReminderSelection(sysId, remSensLoop);
						reminderEntries.add(entry);
					}
				}
			}
		}
		return reminderEntries;
	}

	/**
	 * Publishes a minimal command that marks one entry viewed: only the id and viewed=true are
	 * set, and every other config field is left at its default. Sensor entries need a non-null id.
	 * Reminder entries need a config with a kind, and are published only when the live reminders
	 * list holds a reminder of that kind.
	 */
	public void setEntryViewed(ReminderSelection entry) {
		if (entry != null) {
			String systemId = entry.getSourceName();
			if (entry.hasSensors() && (entry.getSensors() != null && entry.getSensors().getId() != null)) {
				LXReminderSensors oldRemSens = entry.getSensors();
				LXReminderSensors remSensCopy = new LXReminderSensors();
				remSensCopy.setId(oldRemSens.getId());
				LXRemindersSensorConfig config = new LXRemindersSensorConfig();
				config.setViewed(true);
				remSensCopy.setConfig(config);
				LXRoot root = wrapSensorReminder(remSensCopy);
				AppLog.info(logTag, "Setting sensor reminder with id " + oldRemSens.getId() + " as viewed");
				requestManager.publishCommand(REQUEST_TYPE.NOTIFICATIONS_SET_REMINDER_VIEWED, root, systemId);
			} else if (!entry.hasSensors() && entry.getReminders() != null && (entry.getReminders().getConfig() != null && entry.getReminders().getConfig().getKind() != null)) {
				// grab the reminders list
				ArrayList<LXReminders> copiedReminders = (ArrayList<LXReminders>) LXModelManager.getInstance()
						.getNodeWithSysId(systemId, "/reminders/reminders");
				// A null list from the model path means no command is sent.
				if (copiedReminders != null) {
					LXReminders oldRem = entry.getReminders();
					LXRoot root = null;
					LXReminders remCopy = null;
					// find the reminder of the same kind
					for (LXReminders remLoop : copiedReminders) {
						// The live list is used only to confirm that the kind exists; the id sent
						// is the entry's own id, not the one on the matched model reminder.
						if (oldRem.getConfig().getKind() == remLoop.getConfig().getKind()) {
							remCopy = new LXReminders();
							remCopy.setId(oldRem.getId());
							LXRemindersConfig config = new LXRemindersConfig();
							config.setViewed(true);
							remCopy.setConfig(config);
							ArrayList<LXReminders> alreadyViewedReminders = new ArrayList<LXReminders>();
							alreadyViewedReminders.add(remCopy);
							LXRemindersWrapper reminderWrapper = new LXRemindersWrapper();
							reminderWrapper.setReminders(alreadyViewedReminders);
							root = new LXRoot();
							root.setReminders(reminderWrapper);
							AppLog.info(logTag, "Setting reminder with id " + oldRem.getId() + " as viewed");
							break;
						}
					}
					// root stays null when no kind matched, so nothing is published in that case.
					if (root != null) {
						requestManager.publishCommand(REQUEST_TYPE.NOTIFICATIONS_SET_REMINDER_VIEWED, root, systemId);
					}
				}
			}
		}
	}

	/**
	 * Builds the display list from the "/reminders" node and the system's language, then sorts it
	 * in place with HomeSystemComparator. Returns null when the system node is missing or the
	 * builder returns null; the latter is logged as an error.
	 */
	public ArrayList<ReminderDisplayItem> getReminderList(String sdkId) {
		LXRemindersWrapper remManager = (LXRemindersWrapper) LXModelManager.getInstance().getNodeWithSysId(sdkId,
				"/reminders");
		LXSystem system = (LXSystem) LXModelManager.getInstance().getNodeWithSysId(sdkId, "/system");
		if (system == null) {
			return null;
		}
		// remManager is passed on even when null; how an absent reminders node is shown depends on
		// ReminderDisplays.
		ReminderDisplayList list = ReminderDisplays.buildReminderList(remManager, system.getConfig().getLanguage(),
				system);
		ArrayList<ReminderDisplayItem> toReturn = null;
		if (list == null) {
			AppLog.error(logTag, "In getReminderList, the reminder list from the LCC is null");
		} else {
			toReturn = list.getReminders();
			Collections.sort(toReturn, new HomeSystemComparator(this));
		}
		return toReturn;
	}

    /**
     * Picks the one entry to show first. Active, unselected alarms are taken first, critical or
     * else warning. Next comes the first enabled, unviewed, expired reminder or sensor reminder,
     * checked only when neither alarm is present. After that come info, moderate and minor alarms.
     * Within each priority the first alarm in list order wins. Returns null when nothing
     * qualifies.
     */
    public static ReminderSelection selectPrimaryEntry(List<ReminderSelection> alarms, List<ReminderSelection> reminders) {
        ReminderSelection toReturn = null;
		ReminderSelection expiredAlertReminder = null;
        ReminderSelection infoSelection = null;
        ReminderSelection warningSelection = null;
        ReminderSelection criticalSelection = null;
        ReminderSelection minorSelection = null;
		ReminderSelection moderateSelection = null;
        if (alarms != null && !alarms.isEmpty()) {
			for (ReminderSelection alarm : alarms) {
				LXAlert alert = alarm.getAlert();
				// Alarms that are no longer active, or that are already marked selected, are
				// ignored at every priority.
				if (alert.getIsStillActive() && !alarm.isSelected()) {
					if (alert.getPriority() == LXPriority.PRIORITYCRITICAL) {
						if (criticalSelection == null) {
							criticalSelection = alarm;
						}
					} else if (alert.getPriority() == LXPriority.PRIORITYWARNING) {
						if (warningSelection == null) {
							warningSelection = alarm;
						}
					} else if (alert.getPriority() == LXPriority.PRIORITYINFO) {
						if (infoSelection == null) {
							infoSelection = alarm;
						}
					} else if (alert.getPriority() == LXPriority.PRIORITYMODERATE) {
						if (moderateSelection == null) {
							moderateSelection = alarm;
						}
					} else if (alert.getPriority() == LXPriority.PRIORITYMINOR) {
						if (minorSelection == null) {
							minorSelection = alarm;
						}
					}
					// The scan stops early once all five priorities have a candidate, since later
					// alarms could no longer change the result.
					if (criticalSelection != null && warningSelection != null && infoSelection != null
							&& moderateSelection != null && minorSelection != null) {
						break;
					}
				}
			}
        }
		// A warning takes the critical slot when no critical alarm exists. For example, alarms
		// [info, warning] yield the warning, even when an expired reminder is also waiting.
		criticalSelection = (criticalSelection == null && warningSelection != null) ? warningSelection : criticalSelection;
        // Reminders are scanned only when no critical or warning alarm was found. The first
        // qualifying one in list order wins, whether it holds sensors or a plain reminder.
        if (criticalSelection == null && reminders != null && !reminders.isEmpty()) {
			for (ReminderSelection reminder : reminders) {
				if (reminder.hasSensors()) {
					LXReminderSensors remSens = reminder.getSensors();
					if (remSens != null && remSens.getConfig() != null && remSens.getStatus() != null
							&& remSens.getConfig().getEnabled() && !remSens.getConfig().getViewed()
							&& remSens.getStatus().getReminderExpired()) {
						expiredAlertReminder = reminder;
                        break;
					}

				} else {
					LXReminders expiredReminder = reminder.getReminders();
					if (expiredReminder != null && expiredReminder.getConfig() != null
							&& expiredReminder.getStatus() != null && expiredReminder.getConfig().getEnabled()
							&& !expiredReminder.getConfig().getViewed()
							&& expiredReminder.getStatus().getReminderExpired()) {
						expiredAlertReminder = reminder;
						break;
					}
				}
			}
		}
		// Final order: critical (or warning), expired reminder, info, moderate, minor. For
		// example, alarms [minor, info] with no qualifying reminder return the info alarm.
		if(criticalSelection != null) {
			toReturn = criticalSelection;
		} else if(expiredAlertReminder != null) {
			toReturn = expiredAlertReminder;
        } else if (infoSelection != null) {
            toReturn = infoSelection;
        } else if (moderateSelection != null) {
            toReturn = moderateSelection;
        } else if (minorSelection != null) {
            toReturn = minorSelection;
        }
        return toReturn;
    }

	/**
	 * Converts an alert selection into an AlarmRecord for display. It uses the system's language
	 * and time, the sensor reminders and the first dealer's phone number. Returns null when the
	 * selection, its alert, the system root, config or language is missing, or when the converter
	 * gives no result.
	 */
	public static AlarmRecord buildAlertNotification(ReminderSelection selection) {
		AlarmRecord toReturn = null;
		LXRoot serverRoot;
		if (selection == null || selection.getAlert() == null || (serverRoot = LXModelManager.getInstance().getLxRoot(selection.getSourceName())) == null
				|| serverRoot.getSystem() == null || serverRoot.getSystem().getConfig() == null
				|| serverRoot.getSystem().getConfig().getLanguage() == null) {
			return toReturn;
		}

		// Extract displayable alert information
		LXAlert alert = selection.getAlert();
		LXSystem system = serverRoot.getSystem();
		LXLanguage language = system.getConfig().getLanguage();

		// The Alert passed to the converter is always flagged snoozed, enabled and active, and
		// carries the sensor reminder details for the system.
		Alert toConvert = new Alert();
		toConvert.setSnoozed(true);
		toConvert.setEnabled(true);
		toConvert.setStatus(AlertStatus.ACTIVE);
		// attach the pure air reminder list built from the sensor reminders
		toConvert.setDetails(PureAirReminders.buildSensorAlerts(null, serverRoot.getReminderSensors(), language));

		// The system's reported current time, parsed as a long, takes precedence over the device
		// clock in seconds. A non-numeric value makes Long.parseLong throw NumberFormatException
		// out of this method.
		long timestamp = System.currentTimeMillis() / 1000;
		if (system.getTime() != null && system.getTime().getCurrentTime() != null) {
			timestamp = Long.parseLong(system.getTime().getCurrentTime());
		}
		toConvert.setTimestamp(timestamp);
		
		AlarmNotification toCommonAlert = AlertConverter.buildAlertInfo(alert, toConvert, language, system);
		if (toCommonAlert == null) {
			return toReturn;
		}
		toReturn = new AlarmRecord();
		// The converter keeps the alert's text as its message and sets no title; the text is the title.
		toReturn.setTitle(toCommonAlert.getMessage());
		toReturn.setPriority(toCommonAlert.getPriority());
		toReturn.setMessage(toCommonAlert.getMessage());
		toReturn.setSubtitle(toCommonAlert.getSubtitle());
		toReturn.setCode(toCommonAlert.getCode());
		toReturn.setTimestamp(toCommonAlert.getTimestamp());
		toReturn.setDismissed(toCommonAlert.getDismissed());
		toReturn.setCategory(toCommonAlert.getCategory());
		toReturn.setEquipmentType(toCommonAlert.getEquipmentType());
		// Location receives the converter's message list, and date receives its relative-day text.
		toReturn.setLocation(toCommonAlert.getMessages());
		toReturn.setDescription(toCommonAlert.getDescription());
		toReturn.setDate(toCommonAlert.getRelativeDay());
		toReturn.setTime(toCommonAlert.getTime());

		// Build Alert Text
		String subText;
		// One alarm code, compared by int value, gets its own leading text; every other code gets
		// the general text. Both are looked up in the system's language.
		if (alert.getCode().intValue() == AlarmId.mID_ALARM_SMART.getCode()) {
			subText = DisplayText.getText(MessageId.MSG_ID_2309, language);
		} else {
			subText = DisplayText.getText(MessageId.MSG_ID_1826, language);
		}

		// Add in the dealer info
		String dealerInfo = subText + "\n";
		
		// Only the first dealer is used. Without a dealer, the contact text is just the leading
		// text and a newline.
		if(serverRoot.getDealers() != null && serverRoot.getDealers().getDealers() != null && 
				!serverRoot.getDealers().getDealers().isEmpty() &&
				serverRoot.getDealers().getDealers().get(0) != null) {
			LXDealers dealers = serverRoot.getDealers().getDealers().get(0);
			String phoneNumber = dealers.getTel();
			// A dealer with no phone number gets a fixed fallback number, which is formatted the
			// same way as a real one.
			if (phoneNumber == null) {
				phoneNumber = "1-800-555-0100";
			}
			dealerInfo += DealerInfoBuilder.formatPhone(phoneNumber);

		}
				

		// Contact text is built in two parts: the leading text and a newline, then the formatted
		// phone number when a dealer exists.
		toReturn.setContactText(dealerInfo);
		// Action text is a fixed message in the system's language, the same for every alert.
		toReturn.setActionText(DisplayText.getText(MessageId.MSG_ID_1827, language));
		return toReturn;
	}
	
}
