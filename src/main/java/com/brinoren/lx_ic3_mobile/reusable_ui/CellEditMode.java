package com.brinoren.lx_ic3_mobile.reusable_ui;

/**
 * Enumeration holding the valid edit modes.
 */
public enum CellEditMode {
    /**
     * Editing is disabled.
     */
    DISABLED,

    /**
     * Only the left value can be edited.
     */
    EDIT_LEFT,

    /**
     * Only the right value can be edited.
     */
    EDIT_RIGHT,

    /**
     * Only the left value is shown.
     */
    LEFT_ONLY,

    /**
     * Same as the {@link #LEFT_ONLY} mode but showing the right value instead of the left value.
     */
    RIGHT_ONLY
}
