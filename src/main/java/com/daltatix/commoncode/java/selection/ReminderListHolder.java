package com.daltatix.commoncode.java.selection;

import com.daltatix.commoncode.java.dealer.Dealer;

import java.util.List;

/**
 * Holds the dealers a search found; the field has no setter here, so the getter returns null until
 * it is assigned.
 */
public class ReminderListHolder {

    private List<Dealer> lists;

    public List<Dealer> getReminderLists(){
        return lists;
    }

}
