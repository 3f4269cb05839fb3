package com.brinoren.lx_ic3_mobile.home;

/**
 * ZonePagerAdapter calls this before the new fragment is cached or returned.
 */
public interface ZoneFragmentListener {
    /**
     * Fires whenever a zone fragment is created via pageAdapter
     * @param fragment fragment created
     */
    void onFragmentCreated(ZoneFragment fragment);
}
