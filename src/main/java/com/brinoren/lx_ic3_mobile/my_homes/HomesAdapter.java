package com.brinoren.lx_ic3_mobile.my_homes;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.home.LMHomeActivity;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXHomes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One row per home id: the home name over a pager of the home's zone cells. A tapped cell makes
 * its home, system and zone current and opens the home screen.
 */
public class HomesAdapter extends ArrayAdapter<String> implements ZoneSelectionCallback {

    /**
     * One pager id per home for the whole process. The zone cell fragments are tagged with it, so
     * a rebuilt list finds and reattaches the cells it made before instead of adding new ones.
     */
    private static final Map<String, Integer> pagerIds = new HashMap<String, Integer>();

    private final LMMyHomesActivity activity;

    /**
     * Rows built so far, by home id. A row holds its own pager and cells, so it is never reused
     * for another home.
     */
    private final Map<String, View> rows = new HashMap<String, View>();

    public HomesAdapter(Context context, LMMyHomesActivity activity, List<String> homeIds) {
        super(context, 0, homeIds);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String homeId = getItem(position);
        View row = rows.get(homeId);
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(R.layout.my_homes_cell, parent, false);

            LXHomes home = activity.homeManager.findHomeById(homeId);
            ((TextView) row.findViewById(R.id.home_name_label)).setText(home != null ? home.getName() : "");

            Integer pagerId = pagerIds.get(homeId);
            if (pagerId == null) {
                pagerId = View.generateViewId();
                pagerIds.put(homeId, pagerId);
            }
            ViewPager zonePager = (ViewPager) row.findViewById(R.id.home_zones_pager);
            zonePager.setId(pagerId);
            zonePager.setAdapter(new ZoneCellPagerAdapter(activity.getFragmentManager(), homeId,
                    activity.settingsManager.getHomeZones(homeId), this));
            rows.put(homeId, row);
        }
        return row;
    }

    @Override
    public void onZoneSelected(String homeId, int zoneIndex, String systemId) {
        // The home screen opens on the page whose zone and system match the session.
        AppSession.getInstance().setHomeId(homeId);
        AppSession.getInstance().setSystemId(systemId);
        AppSession.getInstance().setZoneId(zoneIndex);
        activity.startActivityReorderToFront(LMHomeActivity.class);
    }
}
