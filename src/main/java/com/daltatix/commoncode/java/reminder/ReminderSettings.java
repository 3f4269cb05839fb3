package com.daltatix.commoncode.java.reminder;

import com.cynebex.ic3.mobile.model.LXRemindersConfig;
import com.daltatix.commoncode.java.alarm.AlertText;

public class ReminderSettings extends AlertText {
    /**
     * Starts false but is boxed, so setEnabled(null) makes getEnabled return null; kind,
     * timeOption and label stay null until set.
     */
    private Boolean enabled = false;
    private LXRemindersConfig.LXKind kind;
    private ReminderTime timeOption;    // reminder period
    private String label;
    /**
     * The relative day and the time shown for the reminder; null until set.
     */
    private String date;
    private String time;

    public LXRemindersConfig.LXKind getKind() { return kind; }
    public void setKind(LXRemindersConfig.LXKind value) { kind = value; }

    public void setTimeOption(ReminderTime value) { timeOption = value; }
    public void setLabel(String value) { label = value; }

    public Boolean getEnabled() { return enabled; }
    public void setEnabled(Boolean value) { enabled = value; }

    public String getDate() { return date; }
    public void setDate(String value) { date = value; }

    public String getTime() { return time; }
    public void setTime(String value) { time = value; }

    /**
     * The id that belongs to the reminder kind, or null when no kind is set (sensor reminders).
     */
    public ReminderId getReminderId() { return kind != null ? ReminderId.fromKind(kind) : null; }
}
