/*
 * Reacts when the system name field loses focus: it hides the keyboard and passes the field's
 * current text to SystemNameFragment.publishName.
 */
package com.brinoren.lx_ic3_mobile.system_settings.renaming_system;

import android.view.View;

import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMEditText;

class OnNameFocusChangeListener implements View.OnFocusChangeListener {
    final SystemNameFragment fragment;

    OnNameFocusChangeListener(SystemNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(!hasFocus) {
            v.clearFocus();
            ((LMFragmentActivity)fragment.getActivity()).hideSoftKeyboard(v);
            // The cast relies on this listener being attached only to an LMEditText, as loadName
            // does.
            String name = ((LMEditText)v).getText().toString();
            fragment.publishName(name);
        }
    }
}
