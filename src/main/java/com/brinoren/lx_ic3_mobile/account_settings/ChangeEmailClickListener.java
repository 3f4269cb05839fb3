/*
 * Click listener that forwards every click on its view to the fragment's submitChange.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

import android.view.View;

class ChangeEmailClickListener implements View.OnClickListener {

    final LMChangeEmailFragment fragment;

    ChangeEmailClickListener(LMChangeEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitChange();
    }
}
