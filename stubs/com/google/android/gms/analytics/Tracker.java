// Stand-in for Google Play services (com.google.android.gms), which is not available here.
package com.google.android.gms.analytics;

import java.util.Map;

/**
 * Receives analytics hits and the current screen name. Nothing is kept or sent here.
 */
public class Tracker {

    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> params) {
    }
}
