/*
 * Builds a display snapshot of the PureAir reminder from an LXRoot model tree, all computed once
 * in the constructor. Every field first gets a placeholder value. Then the language is read from
 * the system config. Next the reminder setting, sensor presence, id and display item are loaded.
 * Last, the filter and purifier sensor status nodes supply remaining percentage, calibration and a
 * formatted replacement date. A missing or invalid node only prints a message and leaves the
 * placeholders in place.
 */
package com.daltatix.commoncode.java.deviceparam;

import com.cynebex.ic3.mobile.model.LXReminders;
import com.cynebex.ic3.mobile.model.LXRemindersConfig;
import com.cynebex.ic3.mobile.model.LXRemindersSensorConfig;
import com.cynebex.ic3.mobile.model.LXRemindersSensorStatus;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemTime;
import com.daltatix.commoncode.java.help.DateTimeUtils;
import com.daltatix.commoncode.java.reminder.PureAirReminders;
import com.daltatix.commoncode.java.reminder.ReminderDisplayItem;
import com.daltatix.commoncode.java.reminder.ReminderDisplays;
import com.daltatix.commoncode.java.reminder.ReminderSetting;

public class PureAirReminderStatus {

    private ReminderSetting setting;
    private ReminderDisplayItem reminderDisplay;
    private String filterRemaining;
    private String purifierRemaining;

    /**
     * Formatted with the system's language and settings; "-" when absent, or "" if the system node
     * was missing at format time.
     */
    private String filterReplacedDate;
    private String purifierReplacedDate;
    private Boolean filterCalibrated;
    private Boolean purifierCalibrated;
    private Boolean sensorsPresent;
    /**
     * Stays 4 when the PureAir reminders node is missing or has no id.
     */
    private Integer reminderId;
    /**
     * Stays English unless initialize finds a language in the system config; both formatting paths
     * use it.
     */
    private LXSystemConfig.LXLanguage language = LXSystemConfig.LXLanguage.LANGUAGEENGLISH;


    /**
     * Needs a non-null root, since initialize dereferences it straight away.
     */
    public PureAirReminderStatus(LXRoot root) {
        initialize(root);
    }

    /**
     * Uses LXSystemTime only as a carrier: the UTC string is stored as its current time so
     * DateTimeUtils.formatNumericDate can render it with the language and system settings.
     */
    private String formatReplacedDate(LXRoot root, String inputDateUtc) {
        String replacedDate = "";
        LXSystem system = root.getSystem();
        if (system == null) {
            System.out.println("Invalid system information");
        } else {
            LXSystemTime systemTime = new LXSystemTime();
            systemTime.setCurrentTime(inputDateUtc);
            replacedDate = DateTimeUtils.formatNumericDate(systemTime, language, system);
        }
        return replacedDate;
    }

    /**
     * Resets every field to its placeholder first, so any node that is missing leaves a
     * predictable value.
     */
    private void initialize(LXRoot root) {
        setting = ReminderSetting.LX_PUREAIR_REMINDER_SETTING_DISABLED;
        filterRemaining = "-";
        purifierRemaining = "-";
        filterReplacedDate = "-";
        purifierReplacedDate = "-";
        filterCalibrated = false;
        purifierCalibrated = false;
        reminderId = 4;
        sensorsPresent = false;

        // The language must be set before the loaders run, because both the reminder display and
        // the replaced dates are formatted with it.
        if (root.getSystem() == null
                || root.getSystem().getConfig() == null
                || root.getSystem().getConfig().getLanguage() == null) {
            System.out.println("Invalid system/system config/language node");
        } else {
            language = root.getSystem().getConfig().getLanguage();
        }

        loadReminders(root);
        loadFilterAndPurifierStatus(root);
    }

    /**
     * Filter and purifier go through identical steps in separate blocks; only a node whose isValid
     * is true contributes, and a null or false flag is logged and skipped.
     */
    private void loadFilterAndPurifierStatus(LXRoot root) {

        {
            LXRemindersSensorStatus filterStatusNode = PureAirReminders.findSensorStatus(root, LXRemindersSensorConfig.LXKind.KINDPUREAIRFILTER);
            if (filterStatusNode == null) {
                System.out.println("Could not locate reminder sensor status node for filter");
            } else {

                Boolean isValid = filterStatusNode.getIsValid();
                if (isValid != null && isValid == true) {
                    Boolean calibrationStatus = filterStatusNode.getCalibrationStatus();
                    // Calibration can only turn the flag on; a null or false status keeps the
                    // default false.
                    if (calibrationStatus != null && true == calibrationStatus) {
                        filterCalibrated = true;
                    }

                    String replacedDateUtc = filterStatusNode.getReplacedDate();
                    if (replacedDateUtc != null && !replacedDateUtc.isEmpty()) {
                        filterReplacedDate = formatReplacedDate(root, replacedDateUtc);
                    }

                    Integer remaining = filterStatusNode.getRemainingPct();
                    if (remaining != null) {
                        // A remaining value of 75 becomes "75%"; a null value keeps "-".
                        filterRemaining = String.valueOf(remaining) + "%";
                    }
                } else {
                    System.out.println("Ignoring invalid status node for filter");
                }
            }
        }

        {
            LXRemindersSensorStatus purifierStatusNode = PureAirReminders.findSensorStatus(root, LXRemindersSensorConfig.LXKind.KINDPUREAIRPURIFIER);
            if (purifierStatusNode == null) {
                System.out.println("Could not locate reminder sensor status node for purifier");
            } else {

                Boolean isValid = purifierStatusNode.getIsValid();
                if (isValid != null && isValid == true) {
                    Boolean calibrationStatus = purifierStatusNode.getCalibrationStatus();
                    if (calibrationStatus != null && true == calibrationStatus) {
                        purifierCalibrated = true;
                    }

                    String replacedDateUtc = purifierStatusNode.getReplacedDate();
                    if (replacedDateUtc != null && !replacedDateUtc.isEmpty()) {
                        purifierReplacedDate = formatReplacedDate(root, replacedDateUtc);
                    }

                    Integer remaining = purifierStatusNode.getRemainingPct();
                    if (remaining != null) {
                        purifierRemaining = String.valueOf(remaining) + "%";
                    }
                } else {
                    System.out.println("Ignoring invalid status node for purifier");
                }
            }
        }
    }

    private void loadReminders(LXRoot root) {
        setting = PureAirReminders.getReminderSetting(root);

        sensorsPresent = PureAirReminders.isSensorsAvailable(root.getEquipments(), root.getReminderSensors());


        LXReminders pureairRemindersNode = PureAirReminders.findReminder(root, LXRemindersConfig.LXKind.KINDPUREAIR);
        if (pureairRemindersNode == null) {
            System.out.println("Could not locate pureair reminders node");
        } else {

            if (pureairRemindersNode.getId() != null) {
                reminderId = pureairRemindersNode.getId();
            }

            LXSystem system = root.getSystem();
            if (system == null) {
                System.out.println("Invalid system node");
            } else {
                // reminderDisplay stays null if the reminders node or the system node is missing,
                // so callers of getReminderDisplay must handle null.
                reminderDisplay = ReminderDisplays.buildReminder(pureairRemindersNode, language, system);
            }
        }
    }

    public ReminderSetting getSetting() { return setting; }

    public ReminderDisplayItem getReminderDisplay() { return reminderDisplay; }

}
