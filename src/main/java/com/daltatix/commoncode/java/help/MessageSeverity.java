package com.daltatix.commoncode.java.help;

/**
 * Only two levels exist: errors and informational messages.
 */
public enum MessageSeverity {
    // Log for errors
    ERROR,
    // Log for info
    INFO
}
