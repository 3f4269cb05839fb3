package com.brinoren.lx_ic3_mobile.schedules.fragments;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

/**
 * Class responsible for the additional
 * decorations applied to the items on the list.
 *
 */
class ScheduleItemDecoration extends RecyclerView.ItemDecoration {

    /*
     * VARIABLES
     */
    final ScheduleDetailFragment fragment;

    /*
     * BUILDER LIFECYCLE
     */
    ScheduleItemDecoration(ScheduleDetailFragment ctx) {
        super();
        this.fragment = ctx;
    }

    /*
     * OVERRIDES
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Keeps the default offsets, so this decoration adds no spacing around rows.
        super.getItemOffsets(outRect, itemPosition, parent);
    }
}
