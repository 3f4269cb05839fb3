/*
 * Five occupancy states, each holding a private integer code from 0 to 4.
 */
package com.daltatix.commoncode.java.help;

/**
 *  Occupancy mode ENUM class.
 *  
 */
public enum OccupancyMode
{
    LX_MANUAL_AWAY(0), 
    LX_SMART_AWAY(1), 
    LX_TRANSITION(2), 
    LX_HOME(3), 
    LX_ERROR(4);
    
    private int code;

    private OccupancyMode(int c) {
    code = c;
    }
}
