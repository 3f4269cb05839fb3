/*
 * Spinner whose setSelection(int) also calls the OnItemSelectedListener when the position passed
 * is already selected, since the base Spinner reports only changes.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Spinner that also notifies the listener when the already selected position is selected again
 */
public class LMSpinner extends Spinner
{
    /**
     * Position passed to the last call, -1 before any call.
     */
    private int lastPosition = -1;

    public LMSpinner(Context context) {
        super(context);
    }

    public LMSpinner(Context context, int mode) {
        super(context, mode);
    }

    public LMSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LMSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LMSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }

    @Override
    public void setSelection(int position) {
        // Read before the super call, which may change the selection.
        int previousPosition = this.getSelectedItemPosition();
        super.setSelection(position);

        // Differing positions are left to Spinner's own notification, so the listener is not
        // called twice.
        if (position == previousPosition && this.getOnItemSelectedListener() != null) {
            this.getOnItemSelectedListener().onItemSelected(this, this.getSelectedView(), position, this.getSelectedItemId());
        }

        lastPosition = position;
    }
}
