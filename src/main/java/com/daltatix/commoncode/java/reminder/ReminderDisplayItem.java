/*
 * Holds the formatted values for one reminder row: title, summary, relative time text, status
 * line, action text, reminder kind, remaining percentage, time option and id.
 * ReminderDisplays.buildReminder fills it through the setters, putting the title and help text,
 * the time-of-day summary, the relative-day text and the status string into their fields. The
 * sensor kind and viewed flag have setters but no getters here. No setter checks its argument, so
 * any field may be null when a builder skips it or passes null.
 */
package com.daltatix.commoncode.java.reminder;

import com.cynebex.ic3.mobile.model.LXRemindersConfig;
import com.cynebex.ic3.mobile.model.LXRemindersSensorConfig;
import com.daltatix.commoncode.java.help.MessageList;

/* a UI-friendly section for a Reminder, trimmed down to what is displayed */
public class ReminderDisplayItem {

    private String title;
    private String summary;
    private String timeText;
    private String statusText;
    private String actionText;
    private LXRemindersConfig.LXKind kind;
    private LXRemindersSensorConfig.LXKind sensorKind;
    private Boolean viewed = false;
    /**
     * Defaults to disabled, so an item whose builder never calls setTimeOption reports
     * LX_REMINDER_TIME_DISABLED from getReminderTime.
     */
    private ReminderTime timeOption = ReminderTime.LX_REMINDER_TIME_DISABLED;
    private Integer remainingPct;
    private MessageList alarmLookup;
    /**
     * The id of the reminder or sensor the item was built from; null until set.
     */
    private Integer id;


    public String getTitle() { return title;}
    public void setKind(LXRemindersConfig.LXKind kind) { this.kind = kind;}
    public void setSensorKind(LXRemindersSensorConfig.LXKind kind) { this.sensorKind = kind;}
    public void setAlarmLookup(MessageList lookupVal) {this.alarmLookup = lookupVal;}
    public void setTimeOption(ReminderTime option) {this.timeOption = option;}
    public void setViewed(Boolean viewed) {this.viewed = viewed;}
    public void setRemainingPct(Integer remainingPct) {this.remainingPct = remainingPct;}

    public void setTitle(String title) {this.title = title;}
    public String getSummary() {return summary;}
    public void setSummary(String summary) {this.summary = summary;}
    public String getTimeText() {return timeText;}
    public void setTimeText(String timeText) {this.timeText = timeText;}
    /**
     * Returns the status line stored by setStatusText; buildReminder fills it with a prefixed
     * expiry date or a remaining percentage, or leaves it blank.
     */
    public String getExpiresText() {return statusText;}
    public void setStatusText(String statusText) {this.statusText = statusText;}
    public String getActionText() {return actionText;}
    public void setActionText(String actionText) {this.actionText = actionText;}
    public LXRemindersConfig.LXKind getKind() {return kind;}
    public ReminderTime getReminderTime() {return timeOption;}
    public Integer getRemainingPct() {return remainingPct;}
    public MessageList getAlarmLookup() {return alarmLookup;}
    public Integer getId() {return id;}
    public void setId(Integer id) {this.id = id;}

}  // end reminder item
