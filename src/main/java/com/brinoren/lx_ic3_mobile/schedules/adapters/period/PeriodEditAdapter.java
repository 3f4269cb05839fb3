/*
 * Feeds LXPeriods into editable period rows. setItems drops unusable updates, sorts the rest by
 * id, then stores them through the base adapter. Each bind gives a PeriodEditHolder both the
 * inherited change listener and a separate ScheduleEditor. The cell layout depends on whether the
 * device is a tablet.
 */
package com.brinoren.lx_ic3_mobile.schedules.adapters.period;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.schedules.adapters.ItemListAdapter;
import com.brinoren.lx_ic3_mobile.schedules.callbacks.ScheduleChangeListener;
import com.brinoren.lx_ic3_mobile.schedules.callbacks.ScheduleEditor;
import com.brinoren.lx_ic3_mobile.schedules.periodedit.PeriodEditHolder;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXPeriods;

import java.util.Collections;
import java.util.List;

public class PeriodEditAdapter extends ItemListAdapter<LXPeriods> {
    private static final String TAG = PeriodEditAdapter.class.getSimpleName();

    /**
     * Set through setListener and kept apart from the inherited ScheduleChangeListener; if
     * setListener is never called, holders receive null.
     */
    private ScheduleEditor editListener;

    public PeriodEditAdapter(ScheduleChangeListener listener) {
        super(listener);

    }

    /**
     * Counts periods whose getEnabled() is true; returns 0 before any list has been set.
     */
    public int countEnabled() {
        int enabledCount = 0;
        if (items != null) {
            for (LXPeriods p : items) {
                if (p.getEnabled()) {
                    enabledCount += 1;
                }
            }
        }
        return enabledCount;
    }

    public void setListener(ScheduleEditor listener) {
        this.editListener = listener;
    }

    @Override
    public void setItems(List<LXPeriods> itemsToSet) {
        // Rejects a null or empty list and, once a list is held, any update whose size differs
        // from it. For example, while 4 periods are held, a 3-period update is logged and dropped,
        // and the old rows stay.
        if (itemsToSet == null || (itemsToSet != null && itemsToSet.isEmpty()) || (itemsToSet != null && items != null && itemsToSet.size() != items.size())) {
            AppLog.warn(TAG, "Elements update is null, empty or incomplete, ignoring update");
            return;
        }

        // Sorts the caller's list in place before the base class copies it, so the caller also
        // sees the id order.
        Collections.sort(itemsToSet, new PeriodComparator(this));

        super.setItems(itemsToSet);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // The base call has already cast this holder to PeriodHolder, so it must pass both casts.
        PeriodEditHolder periodHolder = (PeriodEditHolder) holder;
        periodHolder.setEditListener(editListener);
        periodHolder.bindPeriod(getItem(position));


        if (DeviceProfile.isNotificationsEnabled){
            // Labels are one-based: the row at position 0 is labelled period1.
            AutomationUtil.setAutomationLabels(holder.itemView, "period" + Integer.toString(position + 1) );
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = DeviceProfile.isTablet() ?
                inflater.inflate(R.layout.schedules_period_edit_tablet_cell, parent, false) :
                inflater.inflate(R.layout.schedules_period_edit_cell, parent, false);
        return new PeriodEditHolder(v);
    }
}
