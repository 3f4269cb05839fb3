package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.graphics.Rect;

import com.brinoren.AppLog;

/**
 * Helper virtual view used in the accessibility implementation of the LMSeekBar.
 */
class VirtualView {

    // The view that this virtual view refers to
    final LMSeekBar owner;
    /**
     * Virtual view id.
     */
    public final int virtualId;
    /**
     * View order among others inside container.
     */
    public final int order;
    /**
     * Virtual view bounds in parent.
     */
    public final Rect bounds;
    /**
     * Virtual view bounds relative to screen
     */
    public Rect screenBounds;
    /**
     * Text used by the view as a label
     */
    public final String text;
    /**
     * Text used by the view as its content description
     */
    public final String description;

    /**
     * Create a new VirtualView for the given owner, using the provided attributes.
     * @param owner The owner seek bar for this view.
     * @param virtualId The virtual id of the view.
     * @param bounds The bounds in the parent.
     * @param order The order of this view in the seek bar.
     * @param description The description that this child will have.
     * @param text The text that this child will have.
     */
    public VirtualView(LMSeekBar owner, int virtualId, Rect bounds, int order, String description, String text) {
        this.owner = owner;
        this.virtualId = virtualId;
        this.order = order;
        this.bounds = bounds;
        // Stays null until a host node request fills it. Until then, the child's screen bounds are
        // based on LMSeekBar.tempRect.
        this.screenBounds = null;
        this.text = text;
        this.description = description;

        // Log the event for debugging purposes
        AppLog.info("AUTOMATION:" + LMSeekBar.TAG, " new virtual view created " + text);
    }

}
