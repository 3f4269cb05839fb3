/*
 * Base RecyclerView adapter that keeps its own copy of a typed item list. It hands every bound
 * holder the shared ScheduleChangeListener and the row's position, while subclasses inflate and
 * fill their rows. Until setItems is first called the list is null and the adapter reports zero
 * rows.
 */
package com.brinoren.lx_ic3_mobile.schedules.adapters;

import android.support.v7.widget.RecyclerView;

import com.brinoren.lx_ic3_mobile.schedules.callbacks.ScheduleChangeListener;
import com.brinoren.lx_ic3_mobile.schedules.viewholders.PeriodHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to handle internal item list.
 *
 * @param <T> Type of the items in the list.
 */
public abstract class ItemListAdapter<T> extends RecyclerView.Adapter {

    protected List<T> items;

    protected ScheduleChangeListener listener;

    public ItemListAdapter(ScheduleChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder bound through this method must be a PeriodHolder, or the cast throws
        // ClassCastException.
        PeriodHolder periodHolder = (PeriodHolder) holder;
        periodHolder.setListener(listener);
        periodHolder.setPeriodPosition(position);
    }

    public T getItem(int position) {
        // Returns null only while no list has been set; a position outside the list still throws
        // from List.get.
        return items != null ? items.get(position) : null;
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not shown; a null argument makes addAll throw NullPointerException.
     */
    public void setItems(List<T> items) {
        if (this.items != null) {
            this.items.clear();
        } else {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void onItemSelected(int position) {
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }
}
