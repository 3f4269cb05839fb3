/*
 * Maps animations states to integer values, OFF to 0 and ON to 1, via getValue.
 */
package com.daltatix.commoncode.java.deviceparam;

/**
 * Enumeration for animations state
 */
public enum AnimationsState
{
    OFF(0), ON(1);

    private int value;

    AnimationsState(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
