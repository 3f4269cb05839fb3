/*
 * Shows (title, value) string pairs as title/value rows that all use one cell layout. Each bind
 * sets both texts, and the title also becomes the row's automation label.
 */
package com.brinoren.lx_ic3_mobile.schedules.adapters.rows;

import android.support.v4.util.Pair;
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

/**
 * Adapter reading a pair of elements for its representation.
 */
public class PairTextAdapter extends ItemListAdapter<Pair<String, String>> {

    public PairTextAdapter(ScheduleChangeListener listener) {
        super(listener);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is constant, so all rows share one pool of recycled holders.
        return R.layout.schedules_cell;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        TitleValueRow titleValueRow = (TitleValueRow) holder;
        // Uses the support-library Pair and reads its first and second fields directly.
        final Pair<String, String> value = getItem(position);
        titleValueRow.setTitle(value.first);
        titleValueRow.setValue(value.second);
        // Only an untitled row has its value image set here, to -1; a row with a title leaves the
        // image as the holder has it.
        if ((value.first == null || value.first.isEmpty())) {
            titleValueRow.setValueImage(-1);
        }

        if (DeviceProfile.isNotificationsEnabled){
            AutomationUtil.setAutomationLabels(holder.itemView, value.first);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The same layout is inflated whatever viewType is passed, which matches the constant view
        // type above.
        View v = inflater.inflate(R.layout.schedules_cell, parent, false);
        return new TitleValueRow(v);
    }
}
