package com.brinoren.lx_ic3_mobile.my_homes;

import android.app.Fragment;
import android.app.FragmentManager;
import android.util.Pair;

import com.cynebex.ic3.mobile.model.LXZones;

import java.util.List;

/**
 * Pages one ZoneCellFragment per zone of a home, in the order ZoneApi.getHomeZones gives them.
 */
class ZoneCellPagerAdapter extends AbstractFragmentPagerAdapter {

    private final String homeId;
    private final List<Pair<String, LXZones>> zones;
    private final ZoneSelectionCallback listener;

    ZoneCellPagerAdapter(FragmentManager fragmentManager, String homeId, List<Pair<String, LXZones>> zones,
                         ZoneSelectionCallback listener) {
        super(fragmentManager);
        this.homeId = homeId;
        this.zones = zones;
        this.listener = listener;
    }

    /**
     * A pair with no zone model stands for zone 0 of its system.
     */
    private int getZoneId(int position) {
        LXZones zone = zones.get(position).second;
        return zone != null ? zone.getId() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        ZoneCellFragment fragment = ZoneCellFragment.newInstance(homeId, getZoneId(position), zones.get(position).first);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getCount() {
        return zones.size();
    }

    /**
     * Keyed by system and zone, so a cell is found again even if the zone order changes.
     */
    @Override
    public String getItemTag(int position) {
        return zones.get(position).first + ":" + getZoneId(position);
    }
}
