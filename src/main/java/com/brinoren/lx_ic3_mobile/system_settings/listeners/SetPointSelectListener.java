/*
 * On a tap, it marks the cell's row in the parent's list using the index that itemIndexByType
 * holds for its type and anchorView rather than the clicked view. It keeps selectItem's result in
 * heatPumpSectionStart, then switches that setting on.
 */
package com.brinoren.lx_ic3_mobile.system_settings.listeners;

import android.view.View;

class SetPointSelectListener implements View.OnClickListener
{
    final SetPointCell owner;
    final View anchorView;

    SetPointSelectListener(final SetPointCell owner, final View anchorView)
    {
        this.owner = owner;
        this.anchorView = anchorView;
    }

    @Override
    public void onClick(View v)
    {
        owner.parent.heatPumpSectionStart = com.brinoren.lx_ic3_mobile.system_settings.MenuListHelper.selectItem( owner.parent.listView , anchorView, owner.parent.itemIndexByType.get( owner.type ), owner.parent.menuCells, owner.parent.heatPumpSectionStart );

        owner.parent.applySettingToggle(owner.type, true);
    }
}
