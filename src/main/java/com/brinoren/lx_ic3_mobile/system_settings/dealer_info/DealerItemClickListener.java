/*
 * Handles taps in the dealer finder list. Selectable rows move the checkmark, store the choice
 * through the dealer API and update the fragment's selection state; the radius row opens the
 * radius selection screen, and other rows do nothing.
 */
package com.brinoren.lx_ic3_mobile.system_settings.dealer_info;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.brinoren.lx_ic3_mobile.system_settings.MenuListHelper;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.daltatix.commoncode.java.dealer.Dealer;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

class DealerItemClickListener implements AdapterView.OnItemClickListener {

    final DealerFinderFragment dealerFinder;

    DealerItemClickListener(DealerFinderFragment dealerFinder) {
        this.dealerFinder = dealerFinder;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        MenuCell cell = dealerFinder.menuCells.get(i);
        // Only dealer rows and the "no dealer" row have extraFlags set.
        if (cell.getExtraFlags() > 0) {
            dealerFinder.selectedIndex = MenuListHelper.selectItem((ListView) adapterView, view, i, dealerFinder.menuCells, dealerFinder.selectedIndex);
            if (cell.getTitle().equals(SettingsStrings.noDealerTitle)) {
                // The "no dealer" choice is saved as an empty dealer number.
                dealerFinder.dealerManager.setDealer(dealerFinder.systemId, "");
                dealerFinder.selectedDealerNumber = null;
                dealerFinder.dealerNameEmpty = true;
            } else {
                // Maps the row back to the list: dealers start one row after dealerHeaderCount, so
                // on a tablet row 6 gives dealers.get(6 - 4 - 1), the second dealer.
                Dealer dealer = dealerFinder.dealers.get(i - dealerFinder.dealerHeaderCount - 1);
                dealerFinder.dealerManager.setDealer(dealerFinder.systemId, dealer.getNumber());
                dealerFinder.selectedDealerNumber = dealer.getNumber().toLowerCase();
                dealerFinder.dealerNameEmpty = false;
            }
        } else if (DisplayText.getText(MessageId.MSG_ID_2281, dealerFinder.language).equals(cell.getTitle())) {
            dealerFinder.openScreen("SettingsGeneralDealerInfoFindADealerRadiusSelection");
        }
    }
}
