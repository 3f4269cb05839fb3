/*
 * Handles the keyboard's Done action on the system name field by clearing its focus and hiding the
 * soft keyboard through the fragment's host activity.
 */
package com.brinoren.lx_ic3_mobile.system_settings.renaming_system;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.LMFragmentActivity;

class OnNameEditorActionListener implements TextView.OnEditorActionListener {
    final SystemNameFragment fragment;

    OnNameEditorActionListener(SystemNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Clearing focus here also fires the focus-change listener that loadName attaches to the
        // same field, and that listener publishes the name.
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            v.clearFocus();
            ((LMFragmentActivity)fragment.getActivity()).hideSoftKeyboard(v);
        }
        // Returning true for every action id marks each action as handled, not only Done.
        return true;
    }
}
