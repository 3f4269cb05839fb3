/*
 * Toggles the fragment's shared expanded flag when the expand/collapse control is tapped, then
 * redraws the slider on the row view captured at construction.
 */
package com.brinoren.lx_ic3_mobile.system_settings.smartaway;

import android.view.View;

class ExpandCollapseListener implements View.OnClickListener {
    final SmartAwayCell cell;
    final View view;

    ExpandCollapseListener(final SmartAwayCell cell, final View view) {
        this.cell = cell;
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        if (cell.fragment.expanded) {
            cell.fragment.expanded = false;
            // Passes the stored row view, not the clicked control that onClick receives.
            cell.fragment.updateSliderView(this.view);

        } else {
            cell.fragment.expanded = true;
            cell.fragment.updateSliderView(this.view);
        }
    }
}
