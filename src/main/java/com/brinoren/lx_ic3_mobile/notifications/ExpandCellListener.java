/*
 * Toggles a notification row's description open or closed when the row is clicked, and swaps the
 * arrow icon to match. When a different row opens, the row recorded in the adapter's expandedCell
 * is collapsed first, so opening one row closes the last one toggled.
 */
package com.brinoren.lx_ic3_mobile.notifications;

import android.view.View;
import android.widget.ImageView;

import com.cynebex.ic3.mobile.droid.R;

class ExpandCellListener implements View.OnClickListener {
    final NotificationAdapter adapter;
    final View descriptionView;
    final ImageView arrowIcon;
    final View cellView;

    ExpandCellListener(NotificationAdapter adapter, View descriptionView, ImageView arrowIcon, View cellView) {
        this.adapter = adapter;
        this.descriptionView = descriptionView;
        this.arrowIcon = arrowIcon;
        this.cellView = cellView;
    }

    @Override
    public void onClick(View v) {
        boolean open = descriptionView.getVisibility() == View.GONE;
        descriptionView.setVisibility(open ? View.VISIBLE : View.GONE);
        arrowIcon.setImageResource(open ? R.drawable.arrow_up : R.drawable.arrow_down);

        // Applies only when opening a row other than the recorded one. That row's description and
        // arrow are found by view id and reset to hidden and down.
        if (open && adapter.expandedCell != null && adapter.expandedCell != cellView) {
            adapter.expandedCell.findViewById(R.id.notifications_whole_description).setVisibility(View.GONE);

            ImageView icon = (ImageView) adapter.expandedCell.findViewById(R.id.settings_menu_accessory_switch);
            icon.setImageResource(R.drawable.arrow_down);
        }

        // This is recorded on close as well as on open. A later open elsewhere then hides this
        // description again, and it is already hidden.
        adapter.expandedCell = cellView;
    }
}
