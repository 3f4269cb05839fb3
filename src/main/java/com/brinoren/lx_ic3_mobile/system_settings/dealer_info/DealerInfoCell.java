/*
 * Models one row of the dealer info list: either an untyped header row, or a titled field row
 * tagged with a DealerField and optionally given a right-hand image. Typed rows record their own
 * future index in the fragment's fieldRows map as they are built. bindView then adds
 * layout-specific touches on top of MenuCell's binding.
 */
package com.brinoren.lx_ic3_mobile.system_settings.dealer_info;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brinoren.lx_ic3_mobile.system_settings.MenuCell;
import com.cynebex.ic3.mobile.droid.R;

class DealerInfoCell extends MenuCell {

    final DealerInfoFragment fragment;

    /**
     * NULL for header rows; set once at construction.
     */
    private DealerField type;

    public DealerInfoCell(DealerInfoFragment fragment) {
        super(R.layout.system_settings_cell_header,0, null, null, null, 0, 0);
        this.fragment = fragment;
        type = DealerField.NULL;
    }

    public DealerInfoCell(DealerInfoFragment fragment, DealerField type, String title, String content) {
        super(R.layout.system_settings_cell, 0, title, content, null, 0, 0);
        this.fragment = fragment;
        this.type = type;
        // menuCells.size() is the index this cell will get only if the caller adds it to menuCells
        // next, as onConfirm does; header rows are not registered.
        fragment.fieldRows.put(type, fragment.menuCells.size());
    }

    public DealerInfoCell(DealerInfoFragment fragment, DealerField type, String title, String content, int right_image) {
        super(R.layout.system_settings_cell, 0, title, content, null, 0, right_image);
        this.fragment = fragment;
        this.type = type;
        fragment.fieldRows.put(type, fragment.menuCells.size());
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);

        // set image
        if (getLayoutId() == R.layout.system_settings_plain_text_cell) {
            ImageView rightImage =  (ImageView) view.findViewById(R.id.settings_menu_mid_image_name);
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setImageResource(getIconResId());
        }

        // setup hint
        if (getLayoutId() == R.layout.system_settings_editable_cell) {
            EditText editText = (EditText) view.findViewById(R.id.settings_menu_edittext);
            editText.setHint(getContent());
        }
    }

    public DealerField getType() {return type;}

}
