/*
 * Holds one alarm's display data on top of AlertText, as private fields with plain accessors and
 * no further logic. Values go in through setters and come out through getters whose names
 * sometimes differ from the setter's. setMessage pairs with getMessage over the text field, and
 * setLocation pairs with getLocationText over location. The id and equipment type are boxed
 * Integers and stay null until set.
 */
package com.daltatix.commoncode.java.alarm;

import com.cynebex.ic3.mobile.model.LXAlert.LXPriority;

public class AlarmRecord extends AlertText {
    private String text;
    private LXPriority priority;
    /**
     * Null until setId runs; unboxing getId() into an int before then throws NullPointerException.
     */
    private Integer id;
    private String category;
    private String description;
    private String location;



    public String getMessage() {
        return text;
    }

    public void setPriority(LXPriority priority) {
        this.priority = priority;
    }

    public void setId(Integer id) { this.id = id;}

    public void setMessage(String text) {
        this.text = text;
    }

    public LXPriority getPriority() {
        return priority;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategory() {
        return category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * Returns the value stored by setLocation. Because the getter and setter names differ, search
     * for both when tracing where a location comes from.
     */
    public String getLocationText() {
        return location;
    }

    public Integer getId() {
        return id;
    }

    /**
     * The alert code as a decimal string, the equipment type it was raised for, and the relative
     * day and time of its last occurrence, as AlarmNotification carries them.
     */
    private String code;
    private Integer equipmentType;
    private String date;
    private String time;
    /**
     * Seconds since the epoch; 0 until set.
     */
    private long timestamp;
    /**
     * The dealer contact line and the action line shown under the alert message.
     */
    private String contactText;
    private String actionText;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(Integer equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getContactText() {
        return contactText;
    }

    public void setContactText(String contactText) {
        this.contactText = contactText;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }
}
