package com.brinoren.lx_ic3_mobile.system_settings.dealer_info;

import android.view.View;
import android.widget.AdapterView;

class DealerInfoClickListener implements AdapterView.OnItemClickListener {

    final DealerInfoFragment fragment;

    DealerInfoClickListener(DealerInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every row here is a DealerInfoCell, so the cast holds. Header rows have type NULL and match
        // neither check.
        DealerInfoCell cell = (DealerInfoCell)fragment.menuCells.get(position);

        // Only the two action rows navigate; tapping a data row does nothing.
        if (cell.getType() == DealerField.FIND_A_DEALER) {
            fragment.openScreen("SettingsGeneralDealerInfoFindADealer");
        } else if (cell.getType() == DealerField.DEALER_ACCESS){
            fragment.openScreen("SettingsGeneralDealerInfoDealerAccess");
        }
    }
}
