/*
 * Hides the date picker panel inside the custom-date cell's row when Cancel is tapped; the
 * selection, expiry text and stored reminder are not touched.
 */
package com.brinoren.lx_ic3_mobile.system_settings.reminders;

import android.view.View;

import com.cynebex.ic3.mobile.droid.R;

/**
 * Cancels the reminder popup
 *
 */
class ReminderCancelClickListener implements android.view.View.OnClickListener {
    
    final PureAirOptionCell cell;
    final View panel;

    ReminderCancelClickListener(PureAirOptionCell aCell, View aPanel) {
        cell = aCell;
        panel = aPanel;
    }

    /**
     * Hides the reminder popup
     * @param view
     */
    @Override
    public void onClick(View view) {
        // panel is the whole row view that bindView passed in, so this finds the picker panel of
        // that row and not of the tapped button.
        panel.findViewById(R.id.settings_date_picker_panel).setVisibility(View.GONE);
    }
}
