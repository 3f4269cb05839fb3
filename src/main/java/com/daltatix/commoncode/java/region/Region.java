/*
 * Lists the three supported countries, each holding a fixed integer code.
 */
package com.daltatix.commoncode.java.region;

public enum Region
{
    LX_REGION_US(0),
    LX_REGION_CANADA(1),
    LX_REGION_AUSTRALIA(2);

    private int code;

    Region(int code)
    {
        this.code = code;
    }
}
