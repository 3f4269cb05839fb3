package com.brinoren.lx_ic3_mobile;

/**
 * A new constant maps to 0 in PriorityMaps until an entry is added there.
 */
public enum AlertFilter {

    /**
     * Alerts
     */
    ALERT,

    /**
     * Warnings
     */
    WARNINGS,

    /**
     * Reminders
     */
    REMINDERS,

    /**
     * Informational alerts
     */
    INFO,

    /**
     * All kinds from above
     */
    ALL
}
