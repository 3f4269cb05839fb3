/*
 * Maps each reminder menu choice to either a PureAir reminder mode or a reminder interval, and
 * converts those values back to the matching choice. The first four constants set only
 * pureAirSetting and the last five only reminderTime, leaving the other field null.
 * PureAirOptionClickListener reads getReminderTime for the interval constants and
 * getPureAirSetting for the mode constants.
 */
package com.brinoren.lx_ic3_mobile.system_settings.reminders;

import com.daltatix.commoncode.java.reminder.ReminderSetting;
import com.daltatix.commoncode.java.reminder.ReminderTime;

/**
 * Type of reminder
 *
 */
enum ReminderOption {
    LX_PUREAIR_REMINDER_SETTING_SENSOR_BASED(ReminderSetting.LX_PUREAIR_REMINDER_SETTING_SENSOR_BASED),
    LX_PUREAIR_REMINDER_SETTING_CALENDAR(ReminderSetting.LX_PUREAIR_REMINDER_SETTING_CALENDAR),
    LX_PUREAIR_REMINDER_SETTING_RUN_TIME(ReminderSetting.LX_PUREAIR_REMINDER_SETTING_RUN_TIME),
    LX_PUREAIR_REMINDER_SETTING_DISABLED(ReminderSetting.LX_PUREAIR_REMINDER_SETTING_DISABLED),
    LX_REMINDER_TIME_3MONTHS(ReminderTime.LX_REMINDER_TIME_3MONTHS),
    LX_REMINDER_TIME_6MONTHS(ReminderTime.LX_REMINDER_TIME_6MONTHS),
    LX_REMINDER_TIME_12MONTHS(ReminderTime.LX_REMINDER_TIME_12MONTHS),
    LX_REMINDER_TIME_24MONTHS(ReminderTime.LX_REMINDER_TIME_24MONTHS),
    LX_REMINDER_TIME_CUSTOM(ReminderTime.LX_REMINDER_TIME_CUSTOM);
    
    /**
     * Null for the five interval constants.
     */
    ReminderSetting pureAirSetting;
    /**
     * Null for the four mode constants.
     */
    ReminderTime reminderTime;
    
    /**
     * Constructor
     * @param option
     */
    ReminderOption(ReminderSetting option) { pureAirSetting = option; }
    
    /**
     * Constructor
     * @param time
     */
    ReminderOption(ReminderTime time) { reminderTime = time; }

    /**
     * Returns option from a PureAir setting
     * @param setting 
     * @return
     */
    static ReminderOption fromPureAirSetting(ReminderSetting setting) {
        // Scans in declaration order; each setting is held by one constant, so at most one
        // matches.
        for(ReminderOption cell: ReminderOption.values()) {
            // The null check keeps interval constants from matching, so a null argument finds no
            // constant.
            if(cell.getPureAirSetting() != null && cell.getPureAirSetting() == setting) {
                return cell;
            }
        }
        // No match, including a null argument, returns null, which callers must handle.
        return null;
    }

    /**
     * Returns option from a reminder time
     * @param time 
     * @return
     */
    static ReminderOption fromReminderTime(ReminderTime time) {
        // Same scan as above, over the interval constants.
        for(ReminderOption cell: ReminderOption.values()) {
            if(cell.getReminderTime() != null && cell.getReminderTime() == time) {
                return cell;
            }
        }
        return null;
    }

    ReminderSetting getPureAirSetting() { return pureAirSetting; } //Returns the corresponding pureAir setting
    ReminderTime getReminderTime() { return reminderTime; } //Returns the corresponding reminder time
}
