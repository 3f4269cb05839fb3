/*
 * Forwards a tap on the decimal digit to the fragment listener's onSelected, just as the
 * whole-number text does, and does nothing when no listener is set.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.view.View;

class DecimalClickListener implements View.OnClickListener {

    final SetPointFragment fragment;

    DecimalClickListener(SetPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {
            fragment.listener.onSelected();
        }
    }
}
