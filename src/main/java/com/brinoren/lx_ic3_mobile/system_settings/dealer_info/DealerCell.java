/*
 * Models one row of the dealer finder list. Its constructors pick the row kind: a header, the
 * editable search field, a detail row with a right icon, or a selectable row with a checkmark that
 * sets extraFlags to 1. bindView shows the right accessory only on selected rows, gives selectable
 * rows automation labels, and wires the search field's text and tap callbacks back to the
 * fragment.
 */
package com.brinoren.lx_ic3_mobile.system_settings.dealer_info;

import android.view.View;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMCellEditText;
import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;

class DealerCell extends MenuCell {

    final DealerFinderFragment dealerFinder;

    public DealerCell(DealerFinderFragment dealerFinder) {
        super(R.layout.system_settings_cell_header, 0, null, null, null, 0, 0);
        this.dealerFinder = dealerFinder;
    }

    public DealerCell(DealerFinderFragment searchFragment, final int resId, String title, String subtitle) {
        super(resId, 0, title, subtitle, null, 0, 0);
        this.dealerFinder = searchFragment;
    }

    public DealerCell(DealerFinderFragment dealerFinder, String title, String detail, int rightResId) {
        super(0, title, detail, null, 0, rightResId);
        this.dealerFinder = dealerFinder;
    }

    /**
     * Selectable rows are marked with extraFlags 1, and the click listener uses this flag to tell
     * the dealer rows and the "no dealer" row from the rest.
     */
    public DealerCell(DealerFinderFragment dealerFinder, String title, String detail, boolean selected) {
        super(R.layout.system_settings_wrap_cell, 0, title, detail, null, 0, R.drawable.checkmark);
        this.dealerFinder = dealerFinder;
        this.selected = selected;
        this.extraFlags = 1;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        if (this.extraFlags > 0) {
            View arrowView = view.findViewById(R.id.settings_menu_accessory_arrow);
            String dealerDescription = null;
            if (DeviceProfile.isNotificationsEnabled) {
                // The counter is static and shared by all rows. It wraps to 0 once it reaches the
                // dealer count, so with 3 dealers successive binds give dealer1, dealer2, dealer3,
                // then dealer1 again.
                if (dealerFinder.dealers != null && DealerFinderFragment.dealerCellCounter >= dealerFinder.dealers.size()) {DealerFinderFragment.dealerCellCounter = 0;}
                dealerDescription = "dealer" + String.valueOf(++DealerFinderFragment.dealerCellCounter);
                AutomationUtil.setAutomationLabels(view, dealerDescription);
            }

            if (this.selected) {
                arrowView.setVisibility(View.VISIBLE);
                if (DeviceProfile.isNotificationsEnabled) {
                    // dealerDescription is non-null here because this line runs under the same
                    // flag that set it.
                    arrowView.setContentDescription(dealerDescription + ":" + "chkbox#on");
                }
            } else {
                arrowView.setVisibility(View.INVISIBLE);
            }
        } else if (SettingsStrings.dealerSearchTitle.equals(this.getTitle())) {
            LMCellEditText editText = (LMCellEditText) view.findViewById(R.id.settings_menu_edittext);
            editText.setListener(new DealerSearchListener(this));
            editText.setOnTapListener(new DealerCellTapListener(this));
        }
    }

    @Override
    public void setSelected(boolean selected) {this.selected = selected;}
}
