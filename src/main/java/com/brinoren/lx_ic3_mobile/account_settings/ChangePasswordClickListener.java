/*
 * Click listener that forwards every click to LMChangePasswordFragment.submit, which validates the
 * form and sends the password change.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

import android.view.View;

class ChangePasswordClickListener implements View.OnClickListener {

    final LMChangePasswordFragment fragment;

    ChangePasswordClickListener(LMChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submit();
    }
}
