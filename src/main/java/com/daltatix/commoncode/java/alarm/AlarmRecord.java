package com.daltatix.commoncode.java.alarm;

import com.cynebex.ic3.mobile.model.LXAlert.LXPriority;

/**
 * Plain holder: each setter stores its argument with no checks, and every field stays null until
 * set.
 */
public class AlarmRecord extends EnglishTexts {
    private String text;
    private LXPriority priority;
    /**
     * Boxed Integer, so getId returns null until setId is called; unboxing that null to int throws
     * NullPointerException.
     */
    private Integer id;
    private String category;
    private String description;
    private String location;



    public String getText() {
        return text;
    }

    public void setPriority(LXPriority priority) {
        this.priority = priority;
    }

    public void setId(Integer id) { this.id = id;}

    public void setText(String text) {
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

    public String getLocation() {
        return location;
    }

    public Integer getId() {
        return id;
    }
}
