/*
 * Five visibility choices: GONE, left only, right only, both sides, or center.
 */
package com.brinoren.lx_ic3_mobile.home;

public enum SideVisibility {

    GONE,
    LEFT_ONLY,
    RIGHT_ONLY,
    BOTH,
    CENTER

}
