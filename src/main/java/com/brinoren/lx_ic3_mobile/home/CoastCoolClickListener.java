/*
 * Cancels coasting for the status panel's system and zone when the close button on a cooling-coast
 * row is clicked.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;

class CoastCoolClickListener implements View.OnClickListener {
    final RightStatusAdapter parent;

    CoastCoolClickListener(RightStatusAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        // The panel's zone API may still be unset, so it is fetched from the application singleton
        // and cached on the panel first.
        if(this.parent.parent.frameworkRegistry == null) {
            this.parent.parent.frameworkRegistry = LXFrameworkApplication.getInstance().getZoneApi();
        }
        this.parent.parent.frameworkRegistry.cancelCoastToPerfectTemp(this.parent.parent.systemId,
                this.parent.parent.zoneIndex2);
    }
}
