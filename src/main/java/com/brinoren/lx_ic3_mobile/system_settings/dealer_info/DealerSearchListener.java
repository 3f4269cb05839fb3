/*
 * Receives the text entered in the search field and stores it in the fragment's shared searchText.
 * When it is not empty, shows the loading dialog, starts the timeout and asks the dealer API for
 * dealers within the current radius.
 */
package com.brinoren.lx_ic3_mobile.system_settings.dealer_info;

import com.brinoren.lx_ic3_mobile.reusable_ui.TextCallback;

class DealerSearchListener implements TextCallback {

    final DealerCell cell;

    DealerSearchListener(DealerCell cell) {
        this.cell = cell;
    }

    @Override
    public void onText(String text) {
        cell.dealerFinder.searchText = text;

        if (!cell.dealerFinder.searchText.equals("")) {
            cell.dealerFinder.progressHelper.showLoadingDialog(cell.dealerFinder.getActivity(), "finding dealers");
            cell.dealerFinder.restartSearchTimer();
            cell.dealerFinder.dealerManager.findDealer(cell.dealerFinder.searchText, cell.dealerFinder.searchRadius);
        }

        // DealerCellTapListener sets this back to true on the next tap of the field.
        cell.dealerFinder.listView.setDismissKeyboardOnTouch(false);
    }
}
