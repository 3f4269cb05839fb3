/*
 * Keyboard Next handler for the first name field: it moves focus to the last name field and
 * returns true to consume the action. Clearing focus first fires the field's focus listener, such
 * as FirstNameFocusListener, which saves the value. Other actions return false and fall through.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class FirstNameEditorActionListener implements TextView.OnEditorActionListener {
    final AccountSettingsFragment fragment;

    FirstNameEditorActionListener(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if(actionId == EditorInfo.IME_ACTION_NEXT) {
            fragment.firstNameEditText.clearFocus();
            fragment.lastNameEditText.requestFocus();
            handled = true;
        }
        return handled;
    }
}
