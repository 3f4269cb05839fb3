/*
 * Relays the zone pager's page changes to its pageListener and does nothing while that listener is
 * null. Selecting a page forwards its position. Starting a drag asks for location permission, and
 * returning to idle asks for storage permission.
 */
package com.brinoren.lx_ic3_mobile.home;

import android.support.v4.view.ViewPager;

/*
 * Forwards page changes of the zone pager to its page listener.
 */
class ZonePagerPageListener implements ViewPager.OnPageChangeListener {
    final LMZonePager pager;

    ZonePagerPageListener(LMZonePager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        if (pager.pageListener != null)
            pager.pageListener.onPageSelected(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pager.pageListener != null) {
            // 1 and 0 are ViewPager's dragging and idle states. The settling state (2) is ignored.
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
