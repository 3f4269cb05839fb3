package com.brinoren.lx_ic3_mobile;

import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Application of the app: the framework application, whose onCreate sets up the framework, plus
 * the analytics tracker that the screens report events, screens and timings to.
 */
public class LMApplication extends LXFrameworkApplication {

    /**
     * Created on first use and kept for the life of the process.
     */
    private static Tracker tracker;

    /**
     * Null before onCreate, like LXFrameworkApplication.getInstance().
     */
    public static LMApplication getInstance() {
        return (LMApplication) LXFrameworkApplication.getInstance();
    }

    public static synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }

    /**
     * Sends one analytics event; the callers pass the c_*, a*_* and l*_* strings.
     */
    public void trackEvent(String category, String action, String label) {
        getTracker().send(new HitBuilders.EventBuilder(category, action).setLabel(label).build());
    }

    public void trackScreen(String screenName) {
        getTracker().setScreenName(screenName);
        getTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }
}
