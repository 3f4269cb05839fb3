/*
 * Saves the zip code when its field loses focus and hides the soft keyboard at that moment; sets
 * the fragment's editing flag while the field has focus so reloaded home data does not overwrite
 * the text.
 */
package com.brinoren.lx_ic3_mobile.system_settings.home_info;

import android.view.View;

import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMEditText;

class ZipFocusListener implements View.OnFocusChangeListener {
    final HomeInfoFragment fragment;

    ZipFocusListener(HomeInfoFragment paramHomeInfoFragment) {
        this.fragment = paramHomeInfoFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.fragment.editing = true;
        } else {
            this.fragment.editing = false;
            // Assumes the hosting activity is an LMFragmentActivity; the keyboard is hidden before
            // the save so it closes whether or not the value changed.
            LMFragmentActivity ia = (LMFragmentActivity) this.fragment.getActivity();
            ia.hideSoftKeyboard(v);
            LMEditText czip = (LMEditText)v;
            String zip = czip.getText().toString();
            this.fragment.saveZip(zip);
        }
    }
}
