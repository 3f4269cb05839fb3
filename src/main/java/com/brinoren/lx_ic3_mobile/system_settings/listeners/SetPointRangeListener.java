/*
 * Passes each slider move, both positions as given, with the cell's type to the parent's
 * applySetPoints; nothing is clamped or ordered here.
 */
package com.brinoren.lx_ic3_mobile.system_settings.listeners;

import com.brinoren.lx_ic3_mobile.reusable_ui.PositionListener;

class SetPointRangeListener implements PositionListener
{
    final SetPointCell owner;

    SetPointRangeListener(final SetPointCell owner)
    {
        this.owner = owner;
    }

    @Override
    public void onPositionChanged(float lowerPosition, float upperPosition)
    {
        owner.parent.applySetPoints(owner.type, lowerPosition, upperPosition);
    }
}
