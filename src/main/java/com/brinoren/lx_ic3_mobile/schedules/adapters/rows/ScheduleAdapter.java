/*
 * Lists LXSchedule entries as title-only rows, each showing the schedule's name. The adapter is
 * declared a ScheduleChangeListener itself and also passes one to its holders through the base
 * class. Automation labels name the first row as the IQ schedule and number the remaining rows by
 * position.
 */
package com.brinoren.lx_ic3_mobile.schedules.adapters.rows;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.schedules.adapters.ItemListAdapter;
import com.brinoren.lx_ic3_mobile.schedules.callbacks.ScheduleChangeListener;
import com.brinoren.lx_ic3_mobile.schedules.rows.TitleValueRow;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXSchedule;

public class ScheduleAdapter extends ItemListAdapter<LXSchedule> implements
        ScheduleChangeListener {

    public ScheduleAdapter(ScheduleChangeListener listener) {
        super(listener);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share a single view type, matching the one layout inflated below.
        return R.layout.schedules_cell;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        TitleValueRow scheduleRow = (TitleValueRow) holder;

        // Only the name is shown; the row's value text is never set here.
        LXSchedule schedule = getItem(position);
        scheduleRow.setTitle(schedule.getName());

        if (DeviceProfile.isNotificationsEnabled) {
            String view = "schedule";
            // Row 0 is labelled "schedule IQ"; other rows get their position appended with no
            // space, so row 2 becomes "schedule2".
            if (position == 0){
                // First cell should be an Iq schedule.
                view = view + " IQ";
            } else {
                // position (scheduleCell) = IqSchedule + schedule index
                view = view + Integer.toString(position);
            }
            AutomationUtil.setAutomationLabels(holder.itemView, view);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.schedules_cell, parent, false);
        // Every schedule row is a TitleValueRow.
        return new TitleValueRow(v);
    }
}
