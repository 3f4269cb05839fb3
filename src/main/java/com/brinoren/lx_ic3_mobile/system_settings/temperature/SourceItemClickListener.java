/*
 * Applies a tapped outdoor temperature source row. Only cells with positive extra flags react: the
 * fragment's selected index is updated through MenuListHelper and the chosen source type is sent.
 */
package com.brinoren.lx_ic3_mobile.system_settings.temperature;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.lx_ic3_mobile.system_settings.MenuListHelper;

class SourceItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final SourceSettingsFragment fragment;

    SourceItemClickListener(final SourceSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CellItem cellItem = (CellItem) fragment.menuCells.get(position);
        if (cellItem.getExtraFlags() > 0) {
            // The previous sourceIndex is passed in, and the returned index replaces it.
            fragment.sourceIndex = MenuListHelper.selectItem((ListView) parent, view, position, fragment.menuCells, fragment.sourceIndex);
            fragment.setSource(cellItem.getType());
        }
    }
}
