/*
 * Five anchor position constants: four left or right, upper or lower corners, plus TOP.
 */
package com.brinoren.lx_ic3_mobile.home;

public enum AnchorPosition {

    LEFT_LOWER,
    LEFT_UPPER,
    RIGHT_UPPER,
    RIGHT_LOWER,
    TOP

}
