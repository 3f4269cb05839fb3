/*
 * When the search field is tapped, lets touches on the list dismiss the keyboard again;
 * DealerSearchListener turns this off after text is entered.
 */
package com.brinoren.lx_ic3_mobile.system_settings.dealer_info;

import com.brinoren.lx_ic3_mobile.reusable_ui.SimpleCallback;

class DealerCellTapListener implements SimpleCallback {

    final DealerCell cell;

    DealerCellTapListener(DealerCell cell) {
        this.cell = cell;
    }

    @Override
    public void onComplete() {
        cell.dealerFinder.listView.setDismissKeyboardOnTouch(true);
    }
}
