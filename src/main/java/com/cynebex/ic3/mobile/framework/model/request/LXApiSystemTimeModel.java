package com.cynebex.ic3.mobile.framework.model.request;

/**
 * This class represents a system time model and the time when it was received.
 */
public class LXApiSystemTimeModel {
    /** The last time we received a system time update. */
    private long obTimeWhenReceived;

    /** The last received system time. */
    private String obSystemTime;

    /**
     * Update the system time if the new time is not null and not the same as the previous time.
     *
     * @param pnTimeStamp the new system time.
     * @return true if the value changed, false otherwise.
     */
    public boolean updateSystemTime(String pnTimeStamp) {
        // If the time has changed
        boolean bChanged = false;

        // If the new time stamp is not null and does not equal the old one.
        if (pnTimeStamp != null && !pnTimeStamp.equals(obSystemTime)) {
            // Indicate that the value has changed.
            bChanged = true;

            // Update the current system time.
            obSystemTime = pnTimeStamp;

            // Record when we received this update (set 15 seconds in the past).
            obTimeWhenReceived = System.currentTimeMillis() - 15000;
        }

        // Return true if the value changed, false otherwise.
        return bChanged;
    }

    /**
     * Get the number of seconds passed since the last system time update.
     *
     * @return long the number of seconds that have passed since the last system time update.
     */
    public long getOffsetFromWhenTimeWasReceived() {
        // The number of seconds passed since the last system time update (in seconds).
        long nOffset = 0;

        // If the time that we received the update is greater than zero.
        if (obTimeWhenReceived > 0) {
            // Get the current time and subtract when we received time (then divide that by 1000 to change to seconds).
            nOffset = (System.currentTimeMillis() - obTimeWhenReceived) / 1000;
        }

        // The number of seconds that have elapsed since the last update.
        return nOffset;
    }
}
