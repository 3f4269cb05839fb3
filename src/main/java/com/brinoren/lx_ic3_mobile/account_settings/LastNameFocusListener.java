/*
 * Saves the last name through AccountSettingsFragment.saveUserField only when the field loses
 * focus, so an edit is stored once on leaving the field, not per keystroke.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

import android.view.View;

class LastNameFocusListener implements View.OnFocusChangeListener {
    final AccountSettingsFragment fragment;

    LastNameFocusListener(AccountSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            fragment.saveUserField(AccountSettingField.LASTNAME);
        }
    }
}
