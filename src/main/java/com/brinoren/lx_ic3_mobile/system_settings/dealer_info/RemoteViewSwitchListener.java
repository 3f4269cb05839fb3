/*
 * Flips the remote view switch row between on and off in the same way as the alerts listener. It
 * updates the cell's stored id and the image before handing the new value to the fragment.
 */
package com.brinoren.lx_ic3_mobile.system_settings.dealer_info;

import android.view.View;
import android.widget.ImageView;

import com.cynebex.ic3.mobile.droid.R;

class RemoteViewSwitchListener implements View.OnClickListener {

    final RemoteSettingsCell cell;
    final ImageView imageView;
    RemoteViewSwitchListener(RemoteSettingsCell cell, ImageView imageView) {
        this.cell = cell;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        // The next state comes from the cell's stored id, not from the image itself.
        if (cell.getSwitchResId() == R.drawable.settings_switch_on) {
            cell.setSwitchResId(R.drawable.settings_switch_off);
            imageView.setImageResource(R.drawable.settings_switch_off);
            cell.fragment.applyRemoteSetting(cell.itemType, false);
        } else {
            cell.setSwitchResId(R.drawable.settings_switch_on);
            imageView.setImageResource(R.drawable.settings_switch_on);
            cell.fragment.applyRemoteSetting(cell.itemType, true);
        }
    }
}
