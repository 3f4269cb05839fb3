/*
 * Three-valued enum of dehumidifier support levels, with no fields or methods.
 */
package com.daltatix.commoncode.java.help;

public enum DehumidifierSupport {

    ENHANCED_DEHUM_SUPPORTED,
    MAX_SUPPORTED,

    NONE_SUPPORTED
}
