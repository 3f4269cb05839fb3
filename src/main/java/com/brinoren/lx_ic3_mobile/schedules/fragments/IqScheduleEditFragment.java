/*
 * Edits the smart away schedule in a RecyclerView backed by AwayRowAdapter. setupViews creates the
 * adapter first and then fills it with the participants node and the default periods, and
 * loadPeriods does the same in the opposite order. The rows report edits back through the
 * ValueListener callbacks. Each callback redraws the list, then sends the new start time, set
 * points or away radius for the session's current system id to the period or system API.
 */
package com.brinoren.lx_ic3_mobile.schedules.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.schedules.adapters.rows.AwayRowAdapter;
import com.brinoren.lx_ic3_mobile.schedules.adapters.rows.ValueListener;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.mobile.model.LXSmartAwayParticipants;
import com.cynebex.ic3.utilities.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Schedule Fragment displays the Smart Away Schedule.
 */
public class IqScheduleEditFragment extends BaseScheduleFragment<AwayRowAdapter> implements ValueListener {

    private static final String TAG = IqScheduleEditFragment.class.getSimpleName();

    @Override
    public void onItemSelected(int position) {
        adapter.toggleSelectedRow(position);
    }

    /*
     * OPERATION
     */
    private void refreshParticipants() {
        // The node path ends with this device's id after the "?deviceId_" marker, so the lookup is
        // keyed to the device as well as to the system id.
        String participantsTag = "/occupancy/smartAway/participants/participants" + "?deviceId_" + DeviceUtils.getDeviceId();
        LXSmartAwayParticipants participants = (LXSmartAwayParticipants) LXModelManager.getInstance().getNodeWithSysId(AppSession.getInstance().getSystemId(), participantsTag);
        adapter.setAwayParticipants(participants);
    }

    private void refreshPeriods() {
        List<LXPeriods> lxPeriods = LXFrameworkApplication.getInstance().getPeriodApi().getDefaultPeriods(AppSession.getInstance().getSystemId());
        // The API's list is copied into a new list, so appending the extra item below leaves the
        // returned list unchanged.
        List<LXPeriods> lxPeriodsList = new ArrayList<> ();
        lxPeriodsList.addAll(lxPeriods);
        // One default-constructed LXPeriods is appended after the real periods, so four periods
        // from the API give the adapter five items.
        LXPeriods peg = new LXPeriods();
        lxPeriodsList.add(peg);
        ((AwayRowAdapter) adapter).setItems(lxPeriodsList);
    }

    @Override
    public void onValueChanged(int period, int startTime) {
        AppLog.log(TAG, String.format("timeChanged() called for schedule IQ period %d start time %d", period, startTime));

        // If the list refresh throws IllegalStateException, it is ignored and the new start time
        // is still sent to the period API.
        try {
            adapter.notifyDataSetChanged();
        } catch (IllegalStateException exc) {
        }
        LXFrameworkApplication.getInstance().getPeriodApi().setIqStartTime(AppSession.getInstance().getSystemId(), period, startTime);
    }

    @Override
    public void onValueChanged(int day, int period, double heat, double cool) {
        AppLog.log(TAG, String.format("tempChanged() called for schedule IQ period %d heat %f cool %f", period, heat, cool));

        try {
            adapter.notifyDataSetChanged();
        } catch (IllegalStateException exc) {
        }
        // The fragment's current selectedDayMode is passed along with the day and period.
        LXFrameworkApplication.getInstance().getPeriodApi().setCoolAndHeatSetPoints(AppSession.getInstance().getSystemId(), day, period, heat, cool, selectedDayMode);
    }

    @Override
    public void onValueChanged(int day, int period, double setPointTemp) {
        AppLog.log(TAG, String.format("singleSetPointTempChanged() called for schedule IQ period %d single set point %f", period, setPointTemp));

        adapter.notifyDataSetChanged();
        LXFrameworkApplication.getInstance().getPeriodApi().setSingleSetPoint(AppSession.getInstance().getSystemId(), day, period, setPointTemp, selectedDayMode);
    }

    @Override
    public void onValueChanged(double distance) {
        AppLog.log(TAG, String.format("awayRadiusChanged() called for schedule IQ with radius %f", distance));

        adapter.notifyDataSetChanged();
        // The radius arrives as a double and is narrowed to float for the system API.
        LXFrameworkApplication.getInstance().getSystemApi().setSmartAwayRadius(AppSession.getInstance().getSystemId(), (float) distance);
    }

    /*
     * OVERRIDES
     */
    @Override
    protected void setupViews(View view) {
        super.setupViews(view);
        // The adapter must exist before the two refresh calls below, since both write into it.
        adapter = new AwayRowAdapter(this, this);
        RecyclerView listView = (RecyclerView) view.findViewById(R.id.schedules_list_view);
        listView.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(linearLayoutManager);
        refreshParticipants();
        refreshPeriods();
    }

    @Override
    protected void loadPeriods() {
        refreshPeriods();
        refreshParticipants();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.schedules_iq_edit_fragment, container, false);
        setupViews(view);
        return view;
    }
}
