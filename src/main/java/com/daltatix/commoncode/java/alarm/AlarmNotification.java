/*
 * Holds the data for one alarm notification as mutable fields, each set and read through its own
 * accessor, with no logic beyond storing and returning values. Some accessors use a different name
 * from the field they touch: setClearable writes dismissed, which getDismissed reads back, and
 * setDetails writes description. Reference fields such as count, priority and dismissed start as
 * null, and long fields start at 0 until a setter runs. A reader must therefore handle values that
 * were never set.
 */
package com.daltatix.commoncode.java.alarm;

import com.cynebex.ic3.mobile.model.LXAlert.LXPriority;
import com.daltatix.commoncode.java.help.MessageList;

public class AlarmNotification {

    private MessageList messages;
    /**
     * Null until setCount runs; because it is boxed, an unset count is distinguishable from zero.
     */
    private Integer count;
    private LXPriority priority;
    private String summary;
    private String subtitle;
    private String category;
    private String description;

    private String name;
    /**
     * Both longs default to 0 rather than null, so an unset timestamp or timeout cannot be told
     * apart from a stored 0.
     */
    private long timestamp;
    private long timeout;
    /**
     * Boxed, so it stays null until setClearable runs; a caller that unboxes getDismissed() into a
     * boolean before then gets a NullPointerException.
     */
    private Boolean dismissed;
    private int retryCount;
    private String text;
    private String location;

    public String getTitle() {
        return title;
    }

    public void setRetryCount(int value) {
        this.retryCount = value;
    }

    public void setTimestamp(long value) {
        this.timestamp = value;
    }

    public void setPriority(LXPriority value) {
        this.priority = value;
    }

    public void setMessages(MessageList value) {
        this.messages = value;
    }

    public void setClearable(Boolean value) {
        this.dismissed = value;
    }

    public void setCount(Integer value) {
        this.count = value;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Declared after the accessors that use it, which has no effect on behavior; title is null
     * until setTitle runs.
     */
    private String title;

    public String getSubtitle() {
        return subtitle;
    }

    public void setTimeout(long value) {
        this.timeout = value;
    }

    public void setSubtitle(String value) {
        this.subtitle = value;
    }

    public AlarmNotification() {}


    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Stores into description rather than a field named details, so getDescription is how this
     * value comes back out.
     */
    public void setDetails(String descrition) {
        this.description = descrition;
    }

    public String getLocation() {
        return this.location;
    }

    public void setText(String text) {
        this.text = text;
    }

    public LXPriority getPriority() {
        return priority;
    }

    public void setLocation(String loc) {
        this.location = loc;
    }

    public String getSummary() {
        return summary;
    }
    public void setSummary (String summary){
        this.summary=summary;
    }

    public Boolean getDismissed() {
        return dismissed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Integer getCount() {
        return count;
    }

    public MessageList getMessages() {
        return messages;
    }

    /**
     * The alert code as a decimal string, the equipment type, and the formatted time, relative
     * day and first-occurrence day and time that AlertConverter fills in.
     */
    private String code;
    private Integer equipmentType;
    private String time;
    private String relativeDay;
    private String firstDay;
    private String firstTime;
    private long timestampFirst;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The alert message, as stored by setText.
     */
    public String getMessage() {
        return text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestampFirst(long value) {
        this.timestampFirst = value;
    }

    public Integer getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(Integer equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRelativeDay() {
        return relativeDay;
    }

    public void setRelativeDay(String relativeDay) {
        this.relativeDay = relativeDay;
    }

    public String getFirstDay() {
        return firstDay;
    }

    public void setFirstDay(String firstDay) {
        this.firstDay = firstDay;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

}
