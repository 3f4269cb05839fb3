/*
 * Two constants that SetPointUtils.adjustForDeadband switches on to choose which adjustment branch
 * runs.
 */
package com.daltatix.commoncode.java.schedule;

public enum SetPointType {
    HSP,
    CSP
    
}
