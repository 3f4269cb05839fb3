package com.daltatix.commoncode.java.selection;

import com.daltatix.commoncode.java.reminder.ReminderDisplayList;

import java.util.List;

/**
 * Holds the reminder display lists; the field has no setter here, so the getter returns null until
 * it is assigned.
 */
public class ReminderListHolder {

    private List<ReminderDisplayList> lists;

    public List<ReminderDisplayList> getReminderLists(){
        return lists;
    }

}
