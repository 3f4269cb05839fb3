/*
 * Click listener that hides the soft keyboard through the fragment's activity field, passing in
 * the clicked view.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

import android.view.View;

class ChangeEmailKeyboardListener implements View.OnClickListener {

    final LMChangeEmailFragment fragment;

    ChangeEmailKeyboardListener(LMChangeEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.activity.hideSoftKeyboard(v);
    }
}
