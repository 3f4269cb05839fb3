/*
 * Forwards a tap on the add-home row to the adapter's callback, which opens the create-home
 * screen.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.view.View;

 class AddHomeCellClickListener implements View.OnClickListener {

    final HomeSelectionAdapter adapter;

    AddHomeCellClickListener(HomeSelectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override public void onClick(View view) {
        adapter.callback.onCreateHomeRequested();
    }

}
