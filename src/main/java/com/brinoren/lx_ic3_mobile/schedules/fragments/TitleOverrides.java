/*
 * Maps the title texts that schedule fragments set, such as "mon" or "all days", to the labels
 * BaseScheduleFragment.applyTitle applies for schedule ids 0 to 4.
 */
package com.brinoren.lx_ic3_mobile.schedules.fragments;

import java.util.HashMap;

final class TitleOverrides extends HashMap<String, String> {
    TitleOverrides() {
        put("select mode", "select mode");
        put("select days", "select days");

        // Schedule name overrides
        put("Schedule IQ", "schedule IQ");
        put("all days", "all");

        put("mon", "Mon");
        put("tue", "Tue");
        put("wed", "Wed");
        put("thu", "Thu");
        put("fri", "Fri");
        put("sat", "Sat");
        put("sun", "Sun");
        put("mon-fri", "Mon-Fri");
        put("sat-sun", "Sat-Sun");
    }
}
