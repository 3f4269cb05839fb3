/*
 * Pairs a source name with at most one of an alert, a reminder sensor set or a reminder, plus a
 * selected flag. Each constructor calls the matching setter, and each setter clears the other two
 * references, so no more than one of them is ever non-null. hasAlert and hasSensors tell which of
 * those two is held.
 */
package com.daltatix.commoncode.java.selection;

import com.cynebex.ic3.mobile.model.LXAlert;
import com.cynebex.ic3.mobile.model.LXReminderSensors;
import com.cynebex.ic3.mobile.model.LXReminders;

/* holder object to help in determining which alarm/sensor set is selected */
public class ReminderSelection{
    private String sourceName;
    private LXReminders reminders; // has a LXRemindersStatus
    private LXAlert alert;
    private LXReminderSensors sensors;
    /**
     * Starts false until setSelected is called. The source name has no setter, so it stays as the
     * constructor set it.
     */
    private boolean selected;

    public ReminderSelection(String sourceName, LXAlert alert){
        this.sourceName = sourceName;
        setAlert(alert);
    }
    public ReminderSelection(String sourceName, LXReminderSensors sensors){
        this.sourceName = sourceName;
        setSensors(sensors);
    }
    public ReminderSelection(String sourceName, LXReminders reminders){
        this.sourceName = sourceName;
        setReminders(reminders);
    }
    public String getSourceName(){
        return sourceName;
    }
    /**
     * Calling a different setter later switches the held kind and drops the previous object.
     */
    public void setAlert(LXAlert alert){
        this.reminders = null;
        this.alert = alert;
        this.sensors = null;
    }
    public void setSensors(LXReminderSensors sensors){
        this.sensors = sensors;
        this.alert = null;
        this.reminders = null;
    }
    public void setReminders(LXReminders reminders){
        this.reminders = reminders;
        this.alert = null;
        this.sensors = null;
    }
    public void setSelected(boolean selected){
        this.selected = selected;
    }
    public LXAlert getAlert(){return alert;}
    public LXReminders getReminders(){return reminders;}
    public LXReminderSensors getSensors(){return sensors;}
    public boolean hasAlert(){return alert != null;}
    public boolean hasSensors(){return sensors != null;}
    public boolean isSelected(){return selected;}
}
