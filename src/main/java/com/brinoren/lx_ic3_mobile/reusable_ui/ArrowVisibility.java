package com.brinoren.lx_ic3_mobile.reusable_ui;

/**
 * Helper enumeration used to set the arrows visibility for the spinner.
 */
public enum ArrowVisibility {

    /**
     * Keep only the left arrow visible.
     */
    LEFT_ONLY,

    /**
     * Keep only the right arrow visible.
     */
    RIGHT_ONLY,

    /**
     * Keep both arrows visible.
     */
    BOTH,

    /**
     * Keep both arrows hidden.
     */
    NONE

}
