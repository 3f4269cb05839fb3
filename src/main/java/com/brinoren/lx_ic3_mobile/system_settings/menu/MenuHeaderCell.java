/*
 * The two titled constructors build tappable rows with an arrow icon, and one of them adds a
 * detail text. The no-argument constructor uses the system_settings_cell_header layout with no
 * title or icon and serves as the tablet spacer.
 */
package com.brinoren.lx_ic3_mobile.system_settings.menu;

import android.view.View;

import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;

class MenuHeaderCell extends MenuCell {
    public MenuHeaderCell(String title, int iconId) {
        super(0, title, null, null, 0, iconId);
    }

    public MenuHeaderCell(String title, String detail, int iconId) {
        super(0, title, detail, null, 0, iconId);
    }

    public MenuHeaderCell() {
        super(R.layout.system_settings_cell_header, 0, null, null, null, 0, 0);
    }

    @Override
    public void bindView(final View view) {
        super.bindView(view);
    }
}
