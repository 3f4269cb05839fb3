/*
 * Static helpers that read PureAir reminder data from the system model and turn it into levels,
 * display items and a setting choice. Every sensor query goes through findSensor, which picks the
 * first sensor of the requested kind, so remaining percent, status, validity and level all
 * describe that one entry. getFilterLevel and getPurifierLevel feed buildSensorAlerts, which
 * buildSensorItem calls to attach both sensors' messages to one display item. getReminderSetting
 * prefers sensor-based expiry when both sensors use it, and otherwise reads the PureAir entry in
 * the reminders list. The class keeps no state, so the methods can be called in any order.
 */
package com.daltatix.commoncode.java.reminder;

import com.cynebex.ic3.mobile.model.LXReminderSensors;
import com.cynebex.ic3.mobile.model.LXReminderSensors.LXReminderSensorsWrapper;
import com.cynebex.ic3.mobile.model.LXReminders;
import com.cynebex.ic3.mobile.model.LXReminders.LXRemindersWrapper;
import com.cynebex.ic3.mobile.model.LXRemindersConfig;
import com.cynebex.ic3.mobile.model.LXRemindersConfig.LXReminderExpiryType;
import com.cynebex.ic3.mobile.model.LXRemindersSensorConfig;
import com.cynebex.ic3.mobile.model.LXRemindersSensorConfig.LXKind;
import com.cynebex.ic3.mobile.model.LXRemindersSensorStatus;
import com.cynebex.ic3.mobile.model.LXRemindersSensorStatus.LXSensorStatus;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXRsbusEquipments.LXRsbusEquipmentsWrapper;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.cynebex.ic3.mobile.model.LXSystemTime;
import com.daltatix.commoncode.java.deviceparam.EquipmentMapper;
import com.daltatix.commoncode.java.help.DateTimeUtils;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageSeverity;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.help.MessageList;
import com.daltatix.commoncode.java.region.RegionHelper;

import java.util.ArrayList;

public class PureAirReminders {

    /**
     * Linear scan that returns the first sensor whose config kind equals kind, skipping null
     * entries and entries without a config or kind. It returns null when the wrapper or its list
     * is null or empty, when nothing matches, or when kind is null, since equals(null) is false.
     */
    public static LXReminderSensors findSensor( LXReminderSensorsWrapper reminderSensors, LXKind kind ) {
        LXReminderSensors rVal = null;
        if (reminderSensors != null && reminderSensors.getReminderSensors() != null && reminderSensors.getReminderSensors().size() > 0) {
            for (int i = 0; i < reminderSensors.getReminderSensors().size(); i++) {
                LXReminderSensors sensor = reminderSensors.getReminderSensors().get(i);
                if (sensor != null && sensor.getConfig() != null && sensor.getConfig().getKind() != null && sensor.getConfig().getKind().equals(kind)) {
                    rVal = sensor;
                    break;
                }
            }
        }

        return rVal;
    }

    /**
     * rcsRoot is dereferenced without a check, so it must be non-null; the result is null when no
     * sensor of that kind exists.
     */
    public static LXRemindersSensorStatus findSensorStatus(LXRoot rcsRoot, LXKind kind) {
        LXReminderSensors sensor = findSensor(rcsRoot.getReminderSensors(), kind );
        return sensor != null ? sensor.getStatus() : null;
    }

    /**
     * Kinds other than filter and purifier, including null, get an empty title rather than null.
     */
    private static final String getSensorTitle( com.cynebex.ic3.mobile.model.LXRemindersSensorConfig.LXKind kind, LXLanguage language ) {
        String rVal = "";

        if (kind == LXKind.KINDPUREAIRFILTER) {
            rVal = DisplayText.getText( MessageId.MSG_ID_2557, language);
        } else if (kind == LXKind.KINDPUREAIRPURIFIER) {
            rVal = DisplayText.getText( MessageId.MSG_ID_2556, language);
        }

        return rVal;
    }

    private static final String getSensorMessage( com.cynebex.ic3.mobile.model.LXRemindersSensorConfig.LXKind kind, LXLanguage language ) {
        String rVal = "";

        // one message for both sensor kinds
        rVal = DisplayText.getText( MessageId.MSG_ID_2560, language );

        return rVal;
    }

    /**
     * Null when the sensor or its status is missing; otherwise whatever the status holds, which
     * can itself be null.
     */
    private static Integer getRemainingPct( LXReminderSensorsWrapper reminderSensors, LXKind kind ) {
        Integer remainingPct = null;

        LXReminderSensors sensor = findSensor(reminderSensors, kind);
        if (sensor != null && sensor.getStatus() != null) {
            remainingPct = sensor.getStatus().getRemainingPct();
        }

        return remainingPct;
    }

    /**
     * Null when the sensor or its status is missing, which callers such as getFilterLevel treat as
     * an error state.
     */
    private static LXSensorStatus getSensorStatus( LXReminderSensorsWrapper reminderSensors, LXKind kind ) {
        LXSensorStatus sensorStatus = null;

        LXReminderSensors sensor = findSensor( reminderSensors, kind );
        if (sensor != null && sensor.getStatus() != null) {
            sensorStatus = sensor.getStatus().getSensorStatus();
        }

        return sensorStatus;
    }

    /**
     * Returns false when the equipment has no PureAir, or when either sensor is disabled by the
     * dealer. A missing sensor or status gives a null status, which is not the dealer-disabled
     * value, so it leaves the result true.
     */
    public static Boolean isSensorsAvailable(LXRsbusEquipmentsWrapper equipment, LXReminderSensorsWrapper sensorsWrapper ) {
        Boolean rVal = true;

        if ( ! EquipmentMapper.hasPureAir( equipment )) {
            rVal = false;

        } else {
            LXSensorStatus filterStatus = PureAirReminders.getSensorStatus(sensorsWrapper, LXKind.KINDPUREAIRFILTER);
            LXSensorStatus pureStatus = PureAirReminders.getSensorStatus(sensorsWrapper, LXKind.KINDPUREAIRPURIFIER );

            if ((filterStatus == LXSensorStatus.SENSORSTATUSDEALERDISABLED) || (pureStatus == LXSensorStatus.SENSORSTATUSDEALERDISABLED)) {
                rVal = false;
            }
        }

        return rVal;
    }

    /**
     * Returns the first reminder whose config kind equals kind, comparing enum constants by
     * identity. Entries with a null config or kind are logged and skipped. A null root, a null
     * wrapper, or a null or empty list is logged, and the method returns null.
     */
    public static LXReminders findReminder( LXRoot rcsRoot, LXRemindersConfig.LXKind kind) {
        LXReminders rVal = null;

        if (rcsRoot != null) {
            LXRemindersWrapper reminderWrapper = rcsRoot.getReminders();
            if (reminderWrapper != null) {
                ArrayList<LXReminders> reminders = reminderWrapper.getReminders();
                if (reminders != null && reminders.size() != 0) {
                    for (LXReminders reminder : reminders) {
                        LXRemindersConfig config = reminder.getConfig();
                        if (config == null) {
                            System.out.println("Skipping invalid reminder config");
                        } else {
                            LXRemindersConfig.LXKind k = config.getKind();
                            if (k == null) {
                                System.out.println("Skipping invalid reminder config kind");
                            } else if ( k == kind ) {
                                rVal = reminder;
                                break;
                            }
                        }
                    }
                } else {
                    System.out.println("Invalid or empty reminder array");
                }
            } else {
                System.out.println("Invalid root / reminder node");
            }
        } else {
            System.out.println("Invalid root / reminder node");
        }

        return rVal;
    }

    public static boolean hasRsbusEquipments( LXRsbusEquipmentsWrapper equipment ) {
        return EquipmentMapper.hasPureAir( equipment );
    }

    public static Integer getFilterRemainingPct(LXReminderSensorsWrapper wrapper) {
        return getRemainingPct( wrapper, LXKind.KINDPUREAIRFILTER);
    }

    public static Integer getPurifierRemainingPct(LXReminderSensorsWrapper wrapper) {
        return getRemainingPct( wrapper, LXKind.KINDPUREAIRPURIFIER);
    }

    /**
     * The level is ERROR when the filter status is missing or reports a bad I2C read or bad
     * limits. Otherwise it comes from the remaining percent, and a null percent still gives ERROR
     * through toLevel.
     */
    public static ReminderLevel getFilterLevel( LXReminderSensorsWrapper wrapper) {
        ReminderLevel level = ReminderLevel.ERROR;

        LXSensorStatus sensorStatus = getSensorStatus( wrapper, LXKind.KINDPUREAIRFILTER );
        if ( sensorStatus != null && sensorStatus != LXSensorStatus.SENSORSTATUSBADI2C && sensorStatus != LXSensorStatus.SENSORSTATUSBADLIMITS ) {
            Integer pct = getFilterRemainingPct( wrapper );
            level = toLevel( pct );
        }

        return level;
    }

    /**
     * Same rules as getFilterLevel, applied to the purifier sensor.
     */
    public static ReminderLevel getPurifierLevel( LXReminderSensorsWrapper wrapper) {
        ReminderLevel level = ReminderLevel.ERROR;

        LXSensorStatus sensorStatus = getSensorStatus( wrapper, LXKind.KINDPUREAIRPURIFIER );
        if ( sensorStatus != null && sensorStatus != LXSensorStatus.SENSORSTATUSBADI2C && sensorStatus != LXSensorStatus.SENSORSTATUSBADLIMITS ) {
            Integer pct = getPurifierRemainingPct( wrapper );
            level = toLevel( pct );
        }

        return level;
    }

    /**
     * False when the sensor or its status is missing; otherwise the status's own validity flag
     * decides.
     */
    private static boolean isSensorValid( LXReminderSensorsWrapper wrapper, LXKind kind ) {
        LXReminderSensors sensor = findSensor(wrapper, kind );
        return sensor != null && sensor.getStatus() != null ? sensor.getStatus().getIsValid() : false;
    }


    /**
     * Both sensors must be valid. The purifier is not looked up when the filter check already
     * fails.
     */
    public static boolean areSensorsValid( LXReminderSensorsWrapper wrapper ) {
        return isSensorValid( wrapper, LXKind.KINDPUREAIRFILTER ) && isSensorValid( wrapper, LXKind.KINDPUREAIRPURIFIER );
    }

    /**
     * Maps percent to a level: 10 or below is RED, 11 to 30 is YELLOW, above 30 is GREEN, and null
     * is ERROR. For example, 10 gives RED, 25 gives YELLOW and 31 gives GREEN; a negative value
     * also falls into RED.
     */
    private static ReminderLevel toLevel(Integer percent ) {
        ReminderLevel level = ReminderLevel.ERROR;

        if (percent != null) {
            if ( percent <= 10 ) {
                level = ReminderLevel.RED;
            } else if ( percent <= 30 ) {
                level = ReminderLevel.YELLOW;
            } else {
                level = ReminderLevel.GREEN;
            }
        }

        return level;
    }

    /**
     * Returns null when the sensor or its config is missing. When the config is present, the
     * status is read without a null check, so the sensor must carry a non-null status.
     */
    public static ReminderDisplayItem buildSensorItem(LXReminderSensors sensor, LXLanguage language, LXSystem system, LXReminderSensorsWrapper sensorWrapper) {

        ReminderDisplayItem rVal = new ReminderDisplayItem();
        // A fresh LXSystemTime only carries the expiry string, so the existing DateTimeUtils
        // formatters can render it as a time and as a relative day.
        LXSystemTime systemTime = new LXSystemTime();

        if (sensor != null && sensor.getConfig() != null) {
            rVal.setTitle(getSensorTitle(sensor.getConfig().getKind(), language));
            rVal.setActionText(getSensorMessage(sensor.getConfig().getKind(), language));
            String expiredTime = sensor.getStatus().getReminderExpiredTime();
            // A null or empty expiry time leaves the summary and time text blank instead of
            // formatting an empty value.
            if (expiredTime != null && ! expiredTime.equals("")) {
                systemTime.setCurrentTime(expiredTime);
                rVal.setSummary(DateTimeUtils.formatTime(systemTime, RegionHelper.getTimeFormat(system), system, language));
                rVal.setTimeText(DateTimeUtils.formatRelativeDay(systemTime, language, system));
            } else {
                rVal.setSummary("");
                rVal.setTimeText("");
            }
            rVal.setStatusText("");
            rVal.setSensorKind(sensor.getConfig().getKind());
            rVal.setId(sensor.getId());
            rVal.setViewed(Boolean.valueOf(true));

            // The alerts are built from the whole wrapper, so the item lists messages for both
            // sensors, with this sensor's kind deciding which comes first.
            rVal.setAlarmLookup(buildSensorAlerts(sensor.getConfig().getKind(), sensorWrapper, language));
        } else {
            rVal = null;
        }

        return rVal;
    }

    /**
     * Returns null when the wrapper is null; otherwise the list always holds exactly two messages,
     * one for the filter and one for the purifier. Each sensor is looked up twice, once for its
     * percent and once for its level, and both lookups return the same first match.
     */
    public static MessageList buildSensorAlerts(LXKind nodeKind, LXReminderSensorsWrapper sensorWrapper, LXLanguage language) {
        MessageList rVal = null;

        if (sensorWrapper != null) {
            rVal = new MessageList();

            Integer filterRemainingPct = getRemainingPct( sensorWrapper, LXKind.KINDPUREAIRFILTER );
            ReminderLevel filterLevel = getFilterLevel( sensorWrapper );
            String filterMessage;
            // A non-ERROR level can only come from a non-null percent in toLevel, so this
            // concatenation never prints null. For example, 25 gives the message text followed by
            // " 25%.".
            if (filterLevel == ReminderLevel.ERROR) {
                filterMessage = DisplayText.getText(MessageId.MSG_ID_2563, language);
            } else {
                filterMessage = DisplayText.getText(MessageId.MSG_ID_2558, language) + " " + filterRemainingPct + "%.";
            }

            // RED and ERROR are reported at ERROR severity; YELLOW and GREEN at INFO.
            MessageSeverity filterLogLevel = (filterLevel == ReminderLevel.ERROR || filterLevel == ReminderLevel.RED) ? MessageSeverity.ERROR : MessageSeverity.INFO;

            Integer purifierRemainingPct = getRemainingPct( sensorWrapper, LXKind.KINDPUREAIRPURIFIER );
            ReminderLevel purifierLevel = getPurifierLevel( sensorWrapper );
            String purifierMessage;
            if (purifierLevel == ReminderLevel.ERROR) {
                purifierMessage = DisplayText.getText(MessageId.MSG_ID_2565, language);
            } else {
                purifierMessage = DisplayText.getText(MessageId.MSG_ID_2559, language) + " " + purifierRemainingPct + "%.";
            }
            MessageSeverity purifierLogLevel = (purifierLevel == ReminderLevel.ERROR || purifierLevel == ReminderLevel.RED) ? MessageSeverity.ERROR : MessageSeverity.INFO;

            // Any node kind other than the filter, apart from null and KINDERROR, is treated as
            // the purifier in the branch below.
            if (nodeKind != null && nodeKind != LXKind.KINDERROR) {
                // the node's own sensor goes first, always at ERROR level
                if (nodeKind == LXKind.KINDPUREAIRFILTER) {
                    rVal.add(filterMessage, MessageSeverity.ERROR);
                    rVal.add(purifierMessage, purifierLogLevel);
                } else {
                    rVal.add(purifierMessage, MessageSeverity.ERROR);
                    rVal.add(filterMessage, filterLogLevel);
                }
            } else {
                // With no node kind, the purifier comes first only when it is at ERROR severity
                // and the filter is at INFO. For example, filter 50 (GREEN, INFO) with purifier 5
                // (RED, ERROR) lists the purifier first; when both are at ERROR, the filter stays
                // first.
                if (purifierLogLevel == MessageSeverity.ERROR && filterLogLevel == MessageSeverity.INFO ) {
                    rVal.add(purifierMessage, purifierLogLevel);
                    rVal.add(filterMessage, filterLogLevel);
                } else {
                    rVal.add(filterMessage, filterLogLevel);
                    rVal.add(purifierMessage, purifierLogLevel);
                }
            }
        }

        return rVal;
    }

    /**
     * Builds a two-sensor wrapper: an enabled, valid purifier at 10 percent remaining, which
     * toLevel maps to RED, and an enabled, valid filter at 80 percent, which maps to GREEN. No
     * sensor status is set, so getFilterLevel and getPurifierLevel depend on that field's default.
     * List order does not matter, because lookups match by kind.
     */
    public static LXReminderSensorsWrapper createDefaultSensorWrapper() {
        LXReminderSensorsWrapper wrapper = null;

        LXReminderSensors purifier = new LXReminderSensors();
        purifier.setConfig(new LXRemindersSensorConfig());
        purifier.setStatus(new LXRemindersSensorStatus());
        purifier.getConfig().setKind(LXKind.KINDPUREAIRPURIFIER);
        purifier.getConfig().setEnabled(true);
        purifier.getConfig().setPercentage(10);

        purifier.getStatus().setIsValid(true);
        purifier.getStatus().setRemainingPct(10);

        LXReminderSensors filter = new LXReminderSensors();
        filter.setConfig(new LXRemindersSensorConfig());
        filter.setStatus(new LXRemindersSensorStatus());
        filter.getConfig().setKind(LXKind.KINDPUREAIRFILTER);
        filter.getConfig().setEnabled(true);
        filter.getConfig().setPercentage(10);

        filter.getStatus().setIsValid(true);
        filter.getStatus().setRemainingPct(80);

        wrapper = new LXReminderSensorsWrapper();
        ArrayList<LXReminderSensors> sensors = new ArrayList<LXReminderSensors>();
        sensors.add(purifier);
        sensors.add(filter);

        wrapper.setReminderSensors(sensors);

        return wrapper;
    }

    /**
     * Checks in order of precedence: sensor-based when both sensors use sensor expiry, then the
     * PureAir reminder's expiry type. rcsRoot must be non-null, because isSensorBasedSetting
     * dereferences it first.
     */
    public static ReminderSetting getReminderSetting(LXRoot rcsRoot) {
        ReminderSetting rVal = ReminderSetting.LX_PUREAIR_REMINDER_SETTING_DISABLED;

        if (isSensorBasedSetting(rcsRoot)) {
            rVal = ReminderSetting.LX_PUREAIR_REMINDER_SETTING_SENSOR_BASED;
        } else {
            LXReminders reminder = findReminder(rcsRoot, LXRemindersConfig.LXKind.KINDPUREAIR);
            if (reminder == null) {
                System.out.println("Could not locate pure air reminders");
            } else {
                LXRemindersConfig config = reminder.getConfig();
                // A null enabled flag is logged, and the result stays DISABLED.
                if (config.getEnabled() == null) {
                    System.out.println( "Invalid enable flag in reminders node");
                } else {
                    Boolean isEnabled = config.getEnabled();
                    // A disabled reminder, or an expiry type other than calendar or run time, also
                    // leaves DISABLED.
                    if (isEnabled) {
                        LXReminderExpiryType type = config.getReminderExpiryType();
                        if (type == null) {
                            System.out.println("Invalid expiry type in reminder config");
                        } else {
                            switch( type ) {
                                case REMINDEREXPIRYTYPESYSTEMCALENDARTIME:
                                    rVal = ReminderSetting.LX_PUREAIR_REMINDER_SETTING_CALENDAR;
                                    break;

                                case REMINDEREXPIRYTYPESYSTEMRUNTIME:
                                    rVal = ReminderSetting.LX_PUREAIR_REMINDER_SETTING_RUN_TIME;
                                    break;

                                default:
                                    break;
                            }

                        }
                    }
                }
            }
        }

        return rVal;
    }

    /**
     * Scans every sensor rather than stopping at the first match, setting a flag per kind. Only
     * enabled sensors with the sensor expiry type count. Disabled sensors are skipped without a
     * log entry, while enabled sensors with another expiry type are logged. Duplicate sensors of
     * the same kind simply set the same flag again.
     */
    private static Boolean isSensorBasedSetting(LXRoot rcsRoot) {
        Boolean rVal = false;

        LXReminderSensorsWrapper wrapper = rcsRoot.getReminderSensors();
        if (wrapper == null) {
            System.out.println("Invalid sensor configuration / array");
        } else {
            ArrayList<LXReminderSensors> sensors = wrapper.getReminderSensors();
            if (sensors == null ) {
                System.out.println("Invalid sensor configuration / array");
            } else {
                boolean foundFilter = false;
                boolean foundPurifier = false;

                for (LXReminderSensors sensor : sensors) {
                    LXRemindersSensorConfig config = sensor.getConfig();
                    if (config == null) {
                        System.out.println("Skipping invalid sensor configuration");
                    } else {
                        Boolean isEnabled = config.getEnabled();
                        if (isEnabled == null) {
                            System.out.println( "Skipping invalid sensor config enabled");
                        } else if (isEnabled) {
                            LXRemindersSensorConfig.LXReminderExpiryType expiryType = config.getReminderExpiryType();
                            if (expiryType != null && expiryType == LXRemindersSensorConfig.LXReminderExpiryType.REMINDEREXPIRYTYPESENSOR) {
                                LXRemindersSensorConfig.LXKind kind = config.getKind();

                                if (kind == null) {
                                    System.out.println( "Skipping invalid sensor kind");
                                } else {
                                    switch( kind ) {
                                        case KINDPUREAIRFILTER:
                                            foundFilter = true;
                                            break;

                                        case KINDPUREAIRPURIFIER:
                                            foundPurifier = true;
                                            break;

                                        default:
                                            break;
                                    }
                                }

                            } else {
                                System.out.println("Skipping invalid sensor config expiry type");
                            }
                        }
                    }

                }

                // sensor based only when both the filter and the purifier use sensor expiry
                if (foundFilter && foundPurifier) {
                    rVal = true;
                }
            }
        }

        return rVal;
    }

}
