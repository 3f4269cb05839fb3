/*
 * Lookup tables from enum ordinal to small case numbers for AlertFilter and LXAlert.LXPriority,
 * with unassigned entries left at 0. The filters map ALERT 1, WARNINGS 2, INFO 3, ALL 4, and
 * REMINDERS stays 0. The priorities map CRITICAL 1, MODERATE 2, ERROR 3, INFO 4, WARNING 5. Each
 * assignment has its own try, so a NoSuchFieldError on one constant leaves that entry at 0 without
 * stopping the rest.
 */
package com.brinoren.lx_ic3_mobile;

import com.cynebex.ic3.mobile.model.LXAlert;

class PriorityMaps {

    static final int[] alertFilterCases = new int[AlertFilter.values().length];
    static final int[] priorityCases;

    static {
        try {
            alertFilterCases[AlertFilter.ALERT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            alertFilterCases[AlertFilter.WARNINGS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            alertFilterCases[AlertFilter.INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            alertFilterCases[AlertFilter.ALL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Sized by the priority enum's current constant count, so any constant not listed below
        // gets a 0 slot.
        priorityCases = new int[LXAlert.LXPriority.values().length];
        try {
            priorityCases[LXAlert.LXPriority.PRIORITYCRITICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            priorityCases[LXAlert.LXPriority.PRIORITYMODERATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            priorityCases[LXAlert.LXPriority.PRIORITYERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            priorityCases[LXAlert.LXPriority.PRIORITYINFO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            priorityCases[LXAlert.LXPriority.PRIORITYWARNING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
