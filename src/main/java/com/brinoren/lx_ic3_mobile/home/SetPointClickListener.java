/*
 * Forwards a tap on the whole-number set-point text to the fragment listener's onSelected. Nothing
 * happens while no listener is set.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

class SetPointClickListener implements View.OnClickListener {

    final SetPointFragment fragment;

    SetPointClickListener(SetPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {
            fragment.listener.onSelected();
        }
    }
}
