/*
 * Hides the soft keyboard when the account settings title bar is tapped. It goes through the host
 * LMFragmentActivity and passes the tapped view to hideSoftKeyboard.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

import android.view.View;

import com.brinoren.lx_ic3_mobile.LMFragmentActivity;

class TitleBarClickListener implements View.OnClickListener {
    final AccountSettingsRootFragment fragment;

    TitleBarClickListener(AccountSettingsRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((LMFragmentActivity) fragment.getActivity()).hideSoftKeyboard(v);
    }
}
