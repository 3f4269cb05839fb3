package com.brinoren.lx_ic3_mobile.reusable_ui;

/**
 * Enumeration used to handle the override duration options.
 */
public enum OverrideDuration {

    /**
     * Values are in seconds: HOUR_1 is 3600, HOUR_8 is 28800 and HOUR_24 is 86400.
     */
    HOUR_1(60 * 60),
    HOUR_2(60 * 60 * 2),
    HOUR_4(60 * 60 * 4),
    HOUR_8(60 * 60 * 8),
    HOUR_24(60 * 60 * 24),
    /**
     * CUSTOM keeps the default of 0 seconds, so 0 marks a custom choice rather than a real length.
     */
    CUSTOM;

    // The override duration seconds
    int seconds = 0;

    /**
     * Create a new override duration with 0 set as its seconds parameter to represent a custom duration.
     */
    OverrideDuration() { }

    /**
     * Create a new override duration with the given seconds count.
     * @param seconds Represents the number of seconds for the override duration.
     */
    OverrideDuration(int seconds) {
        this.seconds = seconds;
    }

    /**
     * Helper method used to retrieve the OverrideDuration seconds in a clean manner.
     * @return Returns the OverrideDuration seconds.
     */
    public int getSeconds() {
        return seconds;
    }

}
