/*
 * Lists the schedules of the current system and opens an editor for the one picked. setupViews
 * creates ScheduleAdapter, sets the localized title and back icon, then calls loadPeriods to fill
 * the list with schedules whose id is below 5. onItemSelected adds the smart away editor for id 0,
 * or ScheduleDetailFragment for any other id, to the shared container and passes SCHEDULE_ID.
 * onItemClick adds the smart away editor for position 0 without a tag or back stack entry.
 */
package com.brinoren.lx_ic3_mobile.schedules.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMApplication;
import com.brinoren.lx_ic3_mobile.schedules.adapters.rows.ScheduleAdapter;
import com.brinoren.lx_ic3_mobile.schedules.callbacks.ScheduleChangeListener;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.model.LXSchedule;
import com.cynebex.ic3.mobile.model.LXSchedules;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.ArrayList;
import java.util.List;

/**
 * ScheduleListFragment displays the list of schedules
 */
public class ScheduleListFragment extends BaseScheduleFragment<ScheduleAdapter>
        implements AdapterView.OnItemClickListener, ScheduleChangeListener {

    /*
     * SETUP
     */
    private void addScheduleFragment(LXSchedule schedules, int position) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Only position 0 has a case. Any other position leaves the transaction uncommitted, so
        // nothing is shown.
        switch (position) {
            case 0:
                // Smart away
                IqScheduleEditFragment iqScheduleEditFragment = new IqScheduleEditFragment();
                transaction.add(R.id.schedules_container_id, iqScheduleEditFragment);
                transaction.commit();
                break;
        }
    }

    /*
     * OVERRIDES
     */
    @Override
    protected void setupViews(View view) {
        super.setupViews(view);

        ImageView iconView = (ImageView) view.findViewById(R.id.system_settings_navigation_back_arrow);
        iconView.setImageResource(R.drawable.icomfort_home_icon);
        adapter = new ScheduleAdapter(this);
        String title = DisplayText.getText(MessageId.MSG_ID_1561, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
        setTitle(title);
        if (DeviceProfile.isNotificationsEnabled)
            iconView.setContentDescription(title + ":home");

        RecyclerView listView = (RecyclerView) view.findViewById(R.id.schedules_list_view);
        listView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(linearLayoutManager);

        // The list is filled here at setup; onResume does not reload it.
        loadPeriods();
    }

    @Override
    public void onItemSelected(int scheduleId) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putInt("SCHEDULE_ID", scheduleId);

        BaseScheduleFragment nextFragment = null;
        String nextFragmentTag = null;

        // Id 0 selects the smart away editor, and every other id opens the detail view, which
        // reads SCHEDULE_ID from these arguments.
        switch (scheduleId) {
            case 0:
                nextFragmentTag = IqScheduleEditFragment.class.getSimpleName();
                nextFragment = new IqScheduleEditFragment();
                break;

            default:
                nextFragmentTag = ScheduleDetailFragment.class.getSimpleName();
                nextFragment = new ScheduleDetailFragment();
                break;
        }

        Fragment f = fragmentManager.findFragmentByTag(nextFragmentTag);
        // The tag lookup stops a second editor of the same kind from being added while one is
        // present, so a repeated tap is ignored.
        if (f == null) {
            nextFragment.setArguments(bundle);

            transaction.add(R.id.schedules_container_id, nextFragment, nextFragmentTag);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    protected void loadPeriods() {
        ArrayList<LXSchedules> lxSchedules = LXFrameworkApplication.getInstance().getScheduleApi().getAllSchedules(AppSession.getInstance().getSystemId());
        List<LXSchedule> schedules = new ArrayList<>();
        for (LXSchedules lxSchedule : lxSchedules) {
            // Only schedules with an id below 5 are kept (ids 0 to 4), in the order the API
            // returned them.
            if (lxSchedule.getId().intValue() < 5) {
                schedules.add(lxSchedule.getSchedule());
            }
        }
        ((ScheduleAdapter) adapter).setItems(schedules);
    }

    /*
    * OVERRIDES
    */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.schedules_fragment, container, false);
        setupViews(view);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LXSchedule schedule = adapter.getItem(position);
        addScheduleFragment(schedule, position);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume records a screen view under the edit schedules screen name.
        LMApplication.getInstance().trackScreen(getString(R.string.edit_schedules_screen));
    }

}
