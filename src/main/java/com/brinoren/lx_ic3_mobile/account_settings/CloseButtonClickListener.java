/*
 * Close button handler for AccountSettingsRootFragment. It writes a trace line to standard output,
 * then dismisses the whole dialog fragment, which cannot be cancelled any other way.
 */
package com.brinoren.lx_ic3_mobile.account_settings;

import android.view.View;

class CloseButtonClickListener implements View.OnClickListener{
    final AccountSettingsRootFragment fragment;

    CloseButtonClickListener(AccountSettingsRootFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        System.out.println("Enter the button close button");
        fragment.dismiss();
    }
}
