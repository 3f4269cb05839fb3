/*
 * Holds the fragment it was built with and, on focus loss, calls its saveUserField with PHONE;
 * gaining focus does nothing.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

import android.view.View;

/**
 * Saves the phone number whenever its field loses focus.
 */
class PhoneFocusListener implements View.OnFocusChangeListener {
    final AccountSettingsFragment fragment;

    PhoneFocusListener(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            fragment.saveUserField(AccountSettingField.PHONE);
        }
    }
}
