/*
 * Drives a fixed settings list whose rows follow RowType order: row i takes its view type, layout
 * and title from RowType.values()[i]. The leading rows show periods from the inherited item list,
 * the radius row shows the away participants, and the footer row is bound with null. Row widgets
 * get this adapter as their listener, and it turns their edits into ValueListener calls. At most
 * one row is expanded at a time, tracked through toggleSelectedRow.
 */
package com.brinoren.lx_ic3_mobile.schedules.adapters.rows;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.schedules.adapters.ItemListAdapter;
import com.brinoren.lx_ic3_mobile.schedules.callbacks.ScheduleChangeListener;
import com.brinoren.lx_ic3_mobile.schedules.rows.DescriptionRow;
import com.brinoren.lx_ic3_mobile.schedules.rows.RadiusListener;
import com.brinoren.lx_ic3_mobile.schedules.rows.RadiusRow;
import com.brinoren.lx_ic3_mobile.schedules.rows.SmartAwayFooterRow;
import com.brinoren.lx_ic3_mobile.schedules.rows.TemperatureChangeListener;
import com.brinoren.lx_ic3_mobile.schedules.rows.TemperatureSliderRow;
import com.brinoren.lx_ic3_mobile.schedules.rows.TimeChangeListener;
import com.brinoren.lx_ic3_mobile.schedules.rows.TimeRow;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.model.LXPeriods;
import com.cynebex.ic3.mobile.model.LXSmartAwayParticipants;
import com.daltatix.commoncode.java.schedule.ScheduleIdOffset;

public class AwayRowAdapter extends ItemListAdapter implements TemperatureChangeListener, RadiusListener, TimeChangeListener {

    private static final String TAG = AwayRowAdapter.class.getSimpleName();
    /**
     * Bound only to the radius row; replacing it redraws the whole list.
     */
    private LXSmartAwayParticipants awayParticipants;
    /**
     * Position of the expanded row, or -1 when no row is expanded.
     */
    private int selectedRow = -1;
    private ValueListener valueListener;


    public AwayRowAdapter(ValueListener valueListener, ScheduleChangeListener listener) {
        super(listener);
        this.listener = listener;
        this.valueListener = valueListener;
    }


    public void setAwayParticipants(LXSmartAwayParticipants awayParticipants) {
        this.awayParticipants = awayParticipants;
        notifyDataSetChanged();

    }

    @Override
    public Object getItem(int position) {
        return getPeriod(position);
    }

    public LXPeriods getPeriod(int position) {
        final LXPeriods item;

        // The row count is one more than the list size, so the last row has no period; positions
        // at or past the list size log an error and yield null.
        if (position >= super.getItemCount()) {
            AppLog.error(TAG, "getItem() should not be called on the away radius cell!");
            item = null;
        } else {
            item = (LXPeriods) super.getItem(position);
        }

        return item;
    }

    ///////////////////////////////////////////////////////////////////////////
    // User interaction
    ///////////////////////////////////////////////////////////////////////////

    public void toggleSelectedRow(int position) {
        // Toggling the expanded row collapses it. For example, with row 2 expanded, toggling 2
        // gives -1 and toggling 4 moves the expansion to row 4.
        selectedRow = selectedRow == position ? -1 : position;
        notifyDataSetChanged();
    }

    ///////////////////////////////////////////////////////////////////////////
    // RecyclerView.Adapter Overrides
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public int getItemCount() {
        // One extra row follows the stored items. For example, 6 stored items give 7 rows, one per
        // RowType constant; any more would make the RowType lookups throw
        // ArrayIndexOutOfBoundsException.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, which onCreateViewHolder inflates and
        // switches on.
        return RowType.values()[position].getLayoutRes();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The base call casts the holder to PeriodHolder, so every DescriptionRow created here
        // must also be one.
        super.onBindViewHolder(holder, position);
        DescriptionRow abstractRow = ((DescriptionRow) holder);
        abstractRow.setTitle(RowType.values()[position].getLabel());
        abstractRow.setPeriodPosition(position);

        //Expanded row or not
        final boolean isExpanded = position == selectedRow;

        // There is one special case: the radius
        if (position == RowType.RADIUS_AWAY_ROW.ordinal()) {
            abstractRow.bind(awayParticipants, isExpanded);
        } else if (position == RowType.FOOTER_TEXT_ROW.ordinal()) { // Another special case: the footer
            abstractRow.bind(null, isExpanded);
        } else {
            // The remaining rows map position straight to the list; for example, row 3 binds item
            // 3.
            abstractRow.bind(getPeriod(position), isExpanded);
        }

        if (DeviceProfile.isNotificationsEnabled){
            AutomationUtil.setAutomationLabels(holder.itemView, RowType.values()[position].getLabel());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(viewType, parent, false);
        final DescriptionRow holder;
        // Any other layout yields a null holder; the four cases listed are exactly the layouts
        // RowType uses.
        switch (viewType) {
            case R.layout.schedules_text_cell:
                holder = new SmartAwayFooterRow(v);
                break;
            case R.layout.schedules_date_picker_cell:
                // This adapter is passed as the row's listener, since it implements
                // TimeChangeListener, RadiusListener and TemperatureChangeListener.
                holder = new TimeRow(this, v);
                break;
            case R.layout.schedules_stepper_cell:
                holder = new RadiusRow(this, v);
                break;
            case R.layout.schedules_slider_cell:
                holder = new TemperatureSliderRow(this, v);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }


    @Override
    public void onTemperatureChanged(int position, int type, double temp) {
        // Edits are dropped when no ValueListener was supplied.
        if (valueListener == null) {
            return;
        }

        int scheduleOffset;
        // Only the away temperature row uses the away offset; every other row, for example the
        // at-home row at position 2, reports under the smart offset.
        if (position == RowType.TEMP_AWAY_ROW.ordinal()) {
            scheduleOffset = ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_AWAY.getOffset();
        } else {
            scheduleOffset = ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_SMART.getOffset();
        }

        valueListener.onValueChanged(scheduleOffset, type, temp);
    }

    @Override
    public void onTemperatureRangeChanged(int position, int type, double min, double max) {
        if (valueListener == null) {
            return;
        }

        int scheduleOffset;
        // Uses the same offset choice as onTemperatureChanged, but for a min/max pair.
        if (position == RowType.TEMP_AWAY_ROW.ordinal()) {
            scheduleOffset = ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_AWAY.getOffset();
        } else {
            scheduleOffset = ScheduleIdOffset.LX_SCHEDULE_ID_OFFSET_SMART.getOffset();
        }

        valueListener.onValueChanged(scheduleOffset, type, min, max);
    }

    @Override
    public void onRadiusChanged(double radius) {
        // Forwards the radius as is; no schedule offset applies to it.
        if (valueListener != null) {
            valueListener.onValueChanged(radius);
        }
    }

    @Override
    public void onScheduleChanged(int position, int type) {
        if (valueListener != null) {
            // Passes position and type through with no schedule offset, unlike the temperature
            // callbacks.
            valueListener.onValueChanged(position, type);
        }
    }

}
