/*
 * Forwards a tap on a zone cell to the fragment's selection callback, passing the cell's home id,
 * zone index and system id.
 */
package com.brinoren.lx_ic3_mobile.my_homes;

import android.view.View;

class ZoneCellClickListener implements View.OnClickListener {

    final ZoneCellFragment fragment;

    ZoneCellClickListener(ZoneCellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, the tap does nothing.
        if (fragment.listener != null) {
            fragment.listener.onZoneSelected(fragment.homeId, fragment.zoneIndex, fragment.systemId);
        }
    }

}
