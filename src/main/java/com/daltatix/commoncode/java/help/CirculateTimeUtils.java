package com.daltatix.commoncode.java.help;

import com.cynebex.ic3.mobile.model.LXSystem;

/**
 * Circulate-time is kept as a 15-45 value and shown as minutes scaled by 60/100.
 */
public class CirculateTimeUtils {

    /**
     * Return the value of an LXSystem's 'circulate-time' setting.
     */
    public static Double getCirculateTime(LXSystem system) {
        Double time = null;
        if ((system != null) && (system.getConfig() != null)) {
            time = system.getConfig().getCirculateTime();

        }
        return time;
    }

    /**
     * Get the minimum allowed circulate-time.
     */
    public static Double getMinCirculateTime(LXSystem system) {
        // The system argument is not consulted. This matches the lower bound in
        // normalizeCirculateTime.
        return 15d;
    }

    /**
     * Get the maximum allowed circulate-time.
     */
    public static Double getMaxCirculateTime(LXSystem system) {
        // The system argument is not consulted. This matches the upper bound in
        // normalizeCirculateTime.
        return 45d;
    }

    /**
     * Make sure the given 'circulate-time' value is within the defined range.
     */
    public static Double normalizeCirculateTime(Double time) {
        Double result = 0D;
        Double min = 15D;
        Double max = 45D;

        if (time == null) {
            result = null;
        } else {
            // Clamps before scaling, so results range from 9.0 (for 15 or less) to 27.0 (for 45 or
            // more). Example: 30 gives 18.0.
            if (time < min) {
                time = min;
            } else if (time > max) {
                time = max;
            }

            result = (time * 60D) / 100D;
        }
        return result;
    }

    /**
     * Format an LXSystem's 'circulate-time' value to be displayed to the user.
     * Ex: circulate-time value of 30 gets formatted to "18:00"
     * The value is first clamped to the allowed range, then converted using
     * circulateTimeMinutes = circulateTimeValue X 60 / 100
     */
    public static String formatCirculateTime(Double circulateTime) {
        String timeString = "";

        if (circulateTime == null) {
            timeString = "";
        } else {
            Double normalizedTime = normalizeCirculateTime(circulateTime);
            if (normalizedTime == null) {
                timeString = "";
            } else {
                // The integer part is shown before the colon. Only the first decimal digit is used
                // after it, and each tenth counts as 6 minutes. A null or empty result yields "".
                Integer hours = new Integer(normalizedTime.intValue());
                Integer minutes =
                        new Integer(((int) (normalizedTime * 10 - normalizedTime.intValue() * 10)) * 6);

                timeString = hours.toString() + ":";
                if (minutes < 10) {
                    timeString += "0";
                }
                timeString += minutes.toString();
            }
        }
        return timeString;
    }
}
