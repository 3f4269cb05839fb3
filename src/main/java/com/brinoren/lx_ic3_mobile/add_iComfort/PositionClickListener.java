/*
 * Click handler for a home row. It calls onHomesLoaded, which shows the done button, then records
 * the row's position as the adapter's selection and redraws the list so the check moves to that
 * row.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.view.View;

 class PositionClickListener implements View.OnClickListener {

    final HomeSelectionAdapter adapter;
    final int position;

    PositionClickListener(HomeSelectionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override public void onClick(View view) {
        adapter.callback.onHomesLoaded();
        adapter.selectedPosition = this.position;
        // Without this call the old row would keep its check until the list redraws for some other
        // reason.
        adapter.notifyDataSetChanged();
    }

}
