/*
 * Back arrow handler for AccountSettingsRootFragment. It pops one entry off the fragment's child
 * back stack, restores the fixed root title and hides the arrow, undoing what setTitle shows.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentManager;
import android.view.View;

class BackArrowClickListener implements View.OnClickListener {
    final AccountSettingsRootFragment fragment;

    BackArrowClickListener(AccountSettingsRootFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        FragmentManager fm = fragment.getChildFragmentManager();
        fm.popBackStack();

        fragment.titleLabel.setText("account settings");
        fragment.backArrowButton.setVisibility(View.GONE);
    }
}
