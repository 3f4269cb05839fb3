/*
 * Public mutable holder of seven set-point values and three reserved ones. The constructor sets
 * all ten to -2048.0, which SetPointUtils.hasAllValues reads as unset for the seven non-reserved
 * fields, so each of those must be assigned before the clamp or deadband methods there can
 * succeed.
 */
package com.daltatix.commoncode.java.schedule;

public class SetPoints {
    public double coolSetPoint;
    public double heatSetPoint;
    public double coolMin;
    public double coolMax;
    public double heatMin;
    public double heatMax;
    public double deadband;
    
    public double reservedH;
    public double reservedI;
    public double reservedJ;

    public SetPoints () {
        coolSetPoint = -2048.0;
    	heatSetPoint = -2048.0;
        coolMin = -2048.0;
    	coolMax = -2048.0;
    	heatMin = -2048.0;
    	heatMax = -2048.0;
        deadband = -2048.0;

        reservedH = -2048.0;
    	reservedI = -2048.0;
    	reservedJ = -2048.0;    	
    }
}
