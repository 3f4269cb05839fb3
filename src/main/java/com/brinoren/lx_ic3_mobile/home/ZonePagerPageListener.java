package com.brinoren.lx_ic3_mobile.home;

import android.support.v4.view.dq;

/*
 * Forwards page changes of the zone pager to its page listener.
 */
class ZonePagerPageListener implements dq {
    final LMZonePager pager;

    ZonePagerPageListener(LMZonePager pager) {
        this.pager = pager;
    }

    /**
     * Forwards the position unchanged, and only when pageListener is set.
     */
    @Override
    public void a(int position) {
        if (pager.pageListener != null)
            pager.pageListener.onPageSelected(position);
    }

    /**
     * Left empty, so offsets are never forwarded.
     */
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int state) {
        // Without a page listener, state changes are dropped.
        if (pager.pageListener != null) {
            // States other than 1 and 0 make no call.
            switch (state) {
                case 1: // dragging
                    pager.pageListener.requestLocationPermission();
                    break;

                case 0: // idle
                    pager.pageListener.requestStoragePermission();
                    break;
            }
        }
    }
}
