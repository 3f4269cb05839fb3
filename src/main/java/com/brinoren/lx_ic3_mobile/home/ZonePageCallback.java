package com.brinoren.lx_ic3_mobile.home;

/**
 * Callbacks from the zone pager
 */
public interface ZonePageCallback {
    /**
     * Called when a page is selected
     * @param position selected page
     */
    void onPageSelected(int position);

    /**
     * Called when the pager starts being dragged
     */
    void requestLocationPermission();

    /**
     * Called when the pager becomes idle
     */
    void requestStoragePermission();
}
