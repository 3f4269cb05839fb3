/*
 * Wraps the display items that buildReminderList collects; the list field stays null until
 * setReminders is called.
 */
package com.daltatix.commoncode.java.reminder;

import java.util.ArrayList;

public class ReminderDisplayList {

    ArrayList<ReminderDisplayItem> reminders;

    public ArrayList<ReminderDisplayItem> getReminders() {
        return reminders;
    }

    public void setReminders(ArrayList<ReminderDisplayItem> reminders) {
        this.reminders = reminders;
    }
}
