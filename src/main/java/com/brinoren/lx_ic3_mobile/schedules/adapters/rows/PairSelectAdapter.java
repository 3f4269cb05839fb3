/*
 * Shows a list of (title, icon) pairs as checkmark rows and marks at most one of them as selected.
 * setSelectedPosition stores the chosen index and redraws every row. Each bind then compares the
 * row's position to that index to decide whether the checkmark drawable is shown.
 */
package com.brinoren.lx_ic3_mobile.schedules.adapters.rows;

import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.schedules.adapters.ItemListAdapter;
import com.brinoren.lx_ic3_mobile.schedules.callbacks.ScheduleChangeListener;
import com.brinoren.lx_ic3_mobile.schedules.rows.CheckmarkRow;
import com.cynebex.ic3.mobile.droid.R;

/**
 * Adapter reading element pairs and building their representation,
 * also supports a single selection.
 */
public class PairSelectAdapter extends ItemListAdapter<Pair<String, Integer>> {

    /**
     * -1 means no row is selected; any index outside the list also leaves every row unmarked.
     */
    private int selectedPosition = -1;

    public PairSelectAdapter(ScheduleChangeListener listener) {
        super(listener);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        CheckmarkRow checkmarkRow = (CheckmarkRow) holder;
        Pair<String, Integer> value = getItem(position);
        checkmarkRow.setTitle(value.first);

        // The Integer half of the pair is handed to setTitleImage as the title image.
        checkmarkRow.setTitleImage(value.second);

        // Unselected rows get -1 in place of a drawable.
        checkmarkRow.setValueImage( (selectedPosition == position) ? R.drawable.checkmark : -1);
        if (DeviceProfile.isNotificationsEnabled){
            // The title doubles as the automation label, so rows with equal titles share a label.
            AutomationUtil.setAutomationLabels(holder.itemView, value.first);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every row uses the same cell layout, so getItemViewType keeps the RecyclerView default
        // of 0.
        View v = inflater.inflate(R.layout.schedules_cell, parent, false);
        return new CheckmarkRow(v);
    }
}
