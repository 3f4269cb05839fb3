/*
 * Saves the home name when its field loses focus, and sets the fragment's editing flag while the
 * field has focus so reloaded home data does not overwrite the text.
 */
package com.brinoren.lx_ic3_mobile.system_settings.home_info;

import android.view.View;

import com.brinoren.lx_ic3_mobile.reusable_ui.LMEditText;

class HomeNameFocusListener implements View.OnFocusChangeListener {
    final HomeInfoFragment fragment;

    HomeNameFocusListener(HomeInfoFragment paramHomeInfoFragment) {
        this.fragment = paramHomeInfoFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.fragment.editing = true;
        } else {
            this.fragment.editing = false;
            // The cast relies on setFocusListeners attaching this listener only to the LMEditText
            // in the home name cell.
            LMEditText cname = (LMEditText)v;
            String name = cname.getText().toString();
            this.fragment.saveHomeName(name);
        }
    }
}
