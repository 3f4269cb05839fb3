/*
 * Two alert states, active and cleared, each holding a private integer code.
 */
package com.daltatix.commoncode.java.alarm;

/**
 *
 * Alert status.
 *
 */
public enum AlertStatus {
    
    ACTIVE(1), CLEARED(0);

    @SuppressWarnings("unused")
	private Integer value;
    
    private AlertStatus(Integer v) {
        value = v;
    }
}
