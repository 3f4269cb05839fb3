/*
 * Turns reminder data from the mobile model into ReminderDisplayItem objects with localized title,
 * help text, summary, dates, status line and time option. buildReminderList walks the wrapper and
 * calls buildReminder for each entry; buildReminder picks a timestamp, formats it through
 * DateTimeUtils and RegionHelper, and derives the status via getReminderTimeOption and
 * formatReminderStatus. Titles and help text come from per-language enums matched on ReminderId,
 * and other labels come from DisplayText message ids. The other public helpers read a viewed flag,
 * label time options and report whether a reminder has cleared. Every method is static, and the
 * methods share no state.
 */
package com.daltatix.commoncode.java.reminder;

import com.cynebex.ic3.mobile.model.LXReminders;
import com.cynebex.ic3.mobile.model.LXReminders.LXRemindersWrapper;
import com.cynebex.ic3.mobile.model.LXRemindersConfig;
import com.cynebex.ic3.mobile.model.LXSystem;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.cynebex.ic3.mobile.model.LXSystemTime;
import com.daltatix.commoncode.java.help.DateTimeUtils;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.region.RegionHelper;

import java.util.ArrayList;

/**
 * A set of functions to Format the reminder display in a manner that's displayable.
 */
public class ReminderDisplays {

    private static final String LOG_TAG = ReminderDisplays.class.getSimpleName();

    /*
     * this function builds and returns a list of reminder views from the incoming reminder data
     */
    public static ReminderDisplayList buildReminderList(LXRemindersWrapper reminders, LXSystemConfig.LXLanguage language, LXSystem dataSystem) {

        // A null wrapper returns null, not an empty list. Otherwise every entry is built in order
        // and added even when buildReminder returns null for it, so the result can contain null
        // items.
        ArrayList<ReminderDisplayItem> filtersList = new ArrayList<ReminderDisplayItem>();
        ReminderDisplayList list = new ReminderDisplayList();

        if (reminders == null) {
            list = null;
        } else {
            // Expects getReminders() to be non-null whenever the wrapper itself is non-null.
            for (int i = 0; i < reminders.getReminders().size(); i++) {
                ReminderDisplayItem reminder = buildReminder(reminders.getReminders().get(i), language, dataSystem);
                filtersList.add(reminder);
            }

            list.setReminders(filtersList);
        }

        return list;
    }

    /**
     * Returns null when the reminder or its config is missing. Otherwise it fills every display
     * field, passing the language and system on to the lookups and date formatters.
     */
    public static ReminderDisplayItem buildReminder(LXReminders reminders, LXSystemConfig.LXLanguage language, LXSystem dataSystem) {

        ReminderDisplayItem item = new ReminderDisplayItem();
        LXSystemTime systemTime = new LXSystemTime();
        ReminderTime reminderTime;
        Boolean displayableReminder = true;

        String reminderTimeString = "";
        String reminderStatusString = "";
        String reminderDescriptionString = "";
        String reminderTitleString = "";

        if (reminders == null || reminders.getConfig() == null) {
            displayableReminder = false;
        } else {

            reminderTitleString = getKindTitle(reminders.getConfig().getKind(), language);
            item.setTitle(reminderTitleString);
            reminderDescriptionString = getKindDescription(reminders.getConfig().getKind(), language);
            item.setActionText(reminderDescriptionString);

            // An expired reminder with a recorded expired time shows that moment; otherwise the
            // planned expiry time is used if present. With neither, systemTime keeps whatever a
            // fresh LXSystemTime holds, and the status check below blanks the status if that is
            // null or the string "0".
            if (reminders.getStatus().getReminderExpired() && reminders.getStatus().getReminderExpiredTime() != null) {
                systemTime.setCurrentTime(reminders.getStatus().getReminderExpiredTime());
            } else if (reminders.getStatus().getReminderExpiryTime() != null) {
                systemTime.setCurrentTime(reminders.getStatus().getReminderExpiryTime());
            }

            // The summary is the time of day in the system's regional time format. The
            // relative-day text set below comes from the same timestamp.
            item.setSummary(DateTimeUtils.formatTime(
                    systemTime, RegionHelper.getTimeFormat(dataSystem), dataSystem, language));

            // This long date is reused as the suffix of the status line, and a null result blanks
            // the status.
            reminderTimeString = DateTimeUtils.formatLongDate(systemTime, language, dataSystem);
            reminderTime = getReminderTimeOption(reminders);
            item.setTimeOption(reminderTime);

            // The status is blank when no date string was produced, when the reminder is disabled,
            // or when the timestamp is absent or "0". Only a dated, enabled reminder gets a status
            // line.
            if (reminderTimeString == null || reminderTime == ReminderTime.LX_REMINDER_TIME_DISABLED) {
                reminderStatusString = "";
            } else if (systemTime.getCurrentTime() == null || systemTime.getCurrentTime().equals("0")) {
                reminderStatusString = "";
            } else {
                reminderStatusString = formatReminderStatus(reminders, reminderTimeString, language);
            }
            item.setStatusText(reminderStatusString);
            item.setTimeText(DateTimeUtils.formatRelativeDay(systemTime, language, dataSystem));
            item.setKind(reminders.getConfig().getKind());
            // Copies the percentage as is, so the item may hold null here even though
            // formatReminderStatus shows a null percentage as 0%.
            item.setRemainingPct(reminders.getStatus().getReminderRemainingPct());
            item.setId(reminders.getId());
        }

        return (displayableReminder) ? item : null;
    }

    /**
     * Null reminders give null and a disabled config gives LX_REMINDER_TIME_DISABLED. An enabled
     * config starts as LX_REMINDER_TIME_CUSTOM and is replaced by the option of any
     * ReminderTimeStamp whose seconds equal the configured reminder time.
     */
    private static ReminderTime getReminderTimeOption(LXReminders reminders) {

        ReminderTime reminderTime = null;

        if (reminders == null) {
            reminderTime = null;
        } else if (!reminders.getConfig().getEnabled()) {
            reminderTime = ReminderTime.LX_REMINDER_TIME_DISABLED;
        } else {
            Long currentTime = reminders.getConfig().getReminderTime().longValue();
            reminderTime = ReminderTime.LX_REMINDER_TIME_CUSTOM;

            // The loop does not break, so if two stamps share the same seconds the later constant
            // wins. A configured value that matches no stamp, say 1000 seconds when no stamp uses
            // it, stays CUSTOM.
            for (ReminderTimeStamp timeStamp : ReminderTimeStamp.values()) {
                if (currentTime.equals(timeStamp.getSeconds())) {
                    reminderTime = timeStamp.getTime();
                }
            }
        }

        return reminderTime;

    }

    /**
     * Returns the viewed flag of the first reminder whose kind equals the given kind, or false
     * when none matches. The flag is returned as is, so a null flag in the config comes back as
     * null. The wrapper and its list must be non-null.
     */
    public static Boolean getViewed(LXRemindersWrapper reminders, LXRemindersConfig.LXKind kind){
        Boolean viewed = false;

        for(int i = 0; i < reminders.getReminders().size(); i++) {
            LXReminders remind = reminders.getReminders().get(i);
            if (remind.getConfig().getKind().equals(kind)) {
                viewed = remind.getConfig().getViewed();
                break;
            }
        }

        return viewed;
    }

    /**
     * Calendar-time reminders show a localized prefix followed by a space and the long date, with
     * one message before expiry and another after. Every other expiry type shows the remaining
     * percentage: 40 gives "40% " followed by the text of message 1564.
     */
    private static String formatReminderStatus(LXReminders reminders, String reminderTimeString, LXSystemConfig.LXLanguage language) {
        String reminderStatusString = "";

        if (reminders.getConfig().getReminderExpiryType() == LXRemindersConfig.LXReminderExpiryType.REMINDEREXPIRYTYPESYSTEMCALENDARTIME) {
            if (!reminders.getStatus().getReminderExpired()) {
                reminderStatusString = DisplayText.getText(MessageId.MSG_ID_1529, language) + " " + reminderTimeString;
            } else {
                reminderStatusString = DisplayText.getText(MessageId.MSG_ID_1562, language) + " " + reminderTimeString;
            }
        } else {
            Integer percent = reminders.getStatus().getReminderRemainingPct();
            // A missing percentage is shown as 0%.
            if(percent == null){
                percent = 0;
            }
            reminderStatusString = percent.toString() + "% " + DisplayText.getText(MessageId.MSG_ID_1564, language);
        }
        return reminderStatusString;
    }

    /**
     * Returns the title of the first constant, in the enum for the given language, whose id equals
     * the kind's ReminderId id. A null kind, an unmatched id or a language without a case gives an
     * empty string. When the kind is set the switch needs a non-null language.
     */
    private static final String getKindTitle(LXRemindersConfig.LXKind reminderKind, LXSystemConfig.LXLanguage language) {
        String kindTitle = "";
        if (reminderKind != null) {
            switch (language) {
                case LANGUAGEENGLISH:
                    for (AlarmTextEnglish EvtEn : AlarmTextEnglish.values()) {
                        if (ReminderId.fromKind(reminderKind).getId() == EvtEn.getAlarmId()) {
                            kindTitle = EvtEn.getDescription();
                            break;
                        }
                    }
                    break;
                case LANGUAGESPANISH:
                    // The Spanish and French title enums expose getReminderId and getText, where
                    // the English one has getAlarmId and getDescription.
                    for (ReminderTextEs EvtSp : ReminderTextEs.values()) {
                        if (ReminderId.fromKind(reminderKind).getId() == EvtSp.getReminderId()) {
                            kindTitle = EvtSp.getText();
                            break;
                        }
                    }
                    break;
                case LANGUAGEFRENCH:
                    for (ReminderTextFr EvtFr : ReminderTextFr.values()) {
                        if (ReminderId.fromKind(reminderKind).getId() == EvtFr.getReminderId()) {
                            kindTitle = EvtFr.getText();
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        return kindTitle;
    }

    /**
     * Maps each reminder time option to its localized label through DisplayText. A null option, or
     * an option without a case, gives an empty string.
     */
    public static final String getReminderTimeText(ReminderTime time, LXSystemConfig.LXLanguage language) {
        String status = "";

        if (time != null) {

            switch (time) {
                case LX_REMINDER_TIME_3MONTHS:
                    status = DisplayText.getText(MessageId.MSG_ID_1267, language);
                    break;

                case LX_REMINDER_TIME_6MONTHS:
                    status = DisplayText.getText(MessageId.MSG_ID_1268, language);
                    break;

                case LX_REMINDER_TIME_12MONTHS:
                    status = DisplayText.getText(MessageId.MSG_ID_1269, language);
                    break;

                case LX_REMINDER_TIME_24MONTHS:
                    status = DisplayText.getText(MessageId.MSG_ID_1270, language);
                    break;

                case LX_REMINDER_TIME_CUSTOM:
                    status = DisplayText.getText(MessageId.MSG_ID_1151, language);
                    break;

                case LX_REMINDER_TIME_DISABLED:
                    status = DisplayText.getText(MessageId.MSG_ID_1053, language);
                    break;

                default:
                    status = "";
                    break;
            }
        }
        return status;
    }

    /**
     * Follows the same pattern for remind-later choices, and a null choice gives an empty string.
     */
    public static final String getRemindLaterText(RemindLaterTime time, LXSystemConfig.LXLanguage language) {
        String status = "";

        if (time != null) {

            switch (time) {

                case LX_REMIND_LATER_TIME_1DAY:
                    status = DisplayText.getText(MessageId.MSG_ID_1397, language);
                    break;

                case LX_REMIND_LATER_TIME_1WEEK:
                    status = DisplayText.getText(MessageId.MSG_ID_1398, language);
                    break;

                case LX_REMIND_LATER_TIME_1MONTH:
                    status = DisplayText.getText(MessageId.MSG_ID_1399, language);
                    break;

                // The three-month remind-later choice reuses the message of the three-month
                // reminder period, and both custom choices share message 1151.
                case LX_REMIND_LATER_TIME_3MONTHS:
                    status = DisplayText.getText(MessageId.MSG_ID_1267, language);
                    break;

                case LX_REMIND_LATER_TIME_CUSTOM:
                    status = DisplayText.getText(MessageId.MSG_ID_1151, language);
                    break;

                default:
                    status = "";
                    break;
            }
        }
        return status;

    }


    /**
     * Works like getKindTitle but reads the per-language AlarmHelp enums. The first constant with
     * a matching id supplies the help text, which buildReminder stores as the item's action text.
     */
    private static final String getKindDescription(LXRemindersConfig.LXKind reminderKind, LXSystemConfig.LXLanguage language) {
        String description = "";

        if (reminderKind != null) {
            switch (language) {
                case LANGUAGEENGLISH:
                    for (AlarmHelpEnglish EvtHelpEn : AlarmHelpEnglish.values()) {
                        if (ReminderId.fromKind(reminderKind).getId() == EvtHelpEn.getAlarmId()) {
                            description = EvtHelpEn.getDescription();
                            break;
                        }
                    }
                    break;
                case LANGUAGESPANISH:
                    for (AlarmHelpSpanish EvtHelpSp : AlarmHelpSpanish.values()) {
                        if (ReminderId.fromKind(reminderKind).getId() == EvtHelpSp.getAlarmId()) {
                            description = EvtHelpSp.getDescription();
                            break;
                        }
                    }
                    break;
                case LANGUAGEFRENCH:
                    for (AlarmHelpFrench EvtHelpFr : AlarmHelpFrench.values()) {
                        if (ReminderId.fromKind(reminderKind).getId() == EvtHelpFr.getAlarmId()) {
                            description = EvtHelpFr.getDescription();
                            break;
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        return description;
    }

    /**
     * True when the reminder with the given id is still in the list but no longer both enabled
     * and expired, so its popup can be closed. A null id, a missing list or a reminder that is not
     * found gives false.
     */
    public static boolean isReminderCleared(LXRemindersWrapper reminders, ReminderId reminderId) {
        boolean cleared = false;

        if (reminderId != null && reminders != null && reminders.getReminders() != null) {
            for (LXReminders remind : reminders.getReminders()) {
                if (remind != null && remind.getConfig() != null && remind.getConfig().getKind() != null
                        && ReminderId.fromKind(remind.getConfig().getKind()) == reminderId) {
                    // Boolean.TRUE.equals treats a null enabled or expired flag as false, so a
                    // reminder with either flag unset, or with no status, counts as cleared. Only
                    // the first reminder that maps to the id is examined.
                    boolean pending = Boolean.TRUE.equals(remind.getConfig().getEnabled()) && remind.getStatus() != null
                            && Boolean.TRUE.equals(remind.getStatus().getReminderExpired());
                    cleared = !pending;
                    break;
                }
            }
        }

        return cleared;
    }
}
