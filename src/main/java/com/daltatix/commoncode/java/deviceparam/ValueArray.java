package com.daltatix.commoncode.java.deviceparam;

/**
 * Holds an array of value strings, storing the array passed to setValues without copying it.
 */
public class ValueArray {
   private String[] values;

    public void setValues(String[] values) {
        this.values = values;
    }
}
