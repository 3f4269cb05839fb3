/*
 * Applies a tapped lock option: moves the checkmark and sends the option's lock code to the
 * framework for the current system.
 */
package com.brinoren.lx_ic3_mobile.system_settings.lock_settings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.lx_ic3_mobile.system_settings.MenuListHelper;

class LockClickListener implements AdapterView.OnItemClickListener {

    final LockFragment fragment;

    LockClickListener(LockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        LockCell lockCell = (LockCell) fragment.menuCells.get(position);
        if (lockCell.lockValue != null) {
            // The returned row index becomes lockState, which populateLockOptions also sets from
            // device data on a refresh.
            fragment.lockState = MenuListHelper.selectItem((ListView) parent, v, position, fragment.menuCells, fragment.lockState);
            LockFragment.framework.setScreenLock(LockFragment.systemId, lockCell.lockValue.getCode());
        }
    }
}
