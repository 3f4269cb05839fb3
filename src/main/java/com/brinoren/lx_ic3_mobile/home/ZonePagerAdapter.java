package com.brinoren.lx_ic3_mobile.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Pair;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.brinoren.lx_ic3_mobile.LMApplication;
import com.cynebex.ic3.mobile.model.LXZones;

import java.util.List;

/**
 * Pager adapter that creates a zone fragment per zone and caches the created fragments by position
 */
public class ZonePagerAdapter extends FragmentStatePagerAdapter {
    public static final String TAG = ZonePagerAdapter.class.getSimpleName();
    private List<Pair<String, LXZones>> zones;
    public ZoneFragmentListener listener;
    /**
     * Keyed by position. An entry is replaced when its position is rebuilt and trimmed in
     * setZones.
     */
    SparseArray<ZoneFragment> cachedFragments = new SparseArray<>();

    public ZonePagerAdapter(FragmentManager fm, ZoneFragmentListener listener) {
        super(fm);
        this.listener = listener;
    }

    @Override
    public int getItemPosition(Object object) {
        // position none: pages are always recreated
        return -2;
    }

    @Override
    public Fragment getItem(int position) {
        // zones must be set and position below its size. A null zone gives id 0.
        Pair<String, LXZones> pair = zones.get(position);
        LXZones zone = pair.second;
        ZoneFragment fragment = ZoneFragment.newInstance(zone != null ? zone.getId() : 0, pair.first);
        // The listener is told before the fragment is cached or returned.
        if (listener != null)
            listener.onFragmentCreated(fragment);

        cachedFragments.put(position, fragment);
        return fragment;
    }

    /**
     * Sets the zones shown by the pager and drops cached fragments that are no longer needed
     * @param zones zone names with their zones
     */
    public void setZones(List<Pair<String, LXZones>> zones) {
        // oldSize is taken before any removal, so the second loop also visits keys already
        // trimmed; those return null and are skipped.
        int oldSize = cachedFragments.size();
        int size = zones.size();

        // Removes keys size to oldSize-1; for example 5 cached and 3 zones removes keys 4 and 3.
        if (oldSize > size) {
            // drop cached fragments beyond the new size
            for (int i = oldSize; i > size; i--)
                cachedFragments.remove(i - 1);
        }

        // drop cached fragments that are not being edited
        for (int i = 0; i < oldSize; i++) {
            final ZoneFragment fragment = getCachedFragment(i);
            // A fragment stays only while the app is active and its horse shoe is editing or
            // absent, so an edit in progress survives.
            if (fragment != null
                    && ((fragment.getHorseShoe() != null && !fragment.getHorseShoe().isEditing())
                    || !LMApplication.getInstance().isAppInForeground())) {
                cachedFragments.remove(i);
                notifyDataSetChanged();
            }
        }

        // zones must be non-null; size() above already relies on it.
        this.zones = zones;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Returns 0 until setZones has run.
        return zones != null ? zones.size() : 0;
    }

    public ZoneFragment getCachedFragment(int position) {
        return cachedFragments.get(position);
    }
}
