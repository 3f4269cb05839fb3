/*
 * Base RecyclerView holder that reports a tap anywhere on its row as the selection of its period
 * position. The tap goes to a ScheduleChangeListener, and it is ignored until both
 * setPeriodPosition and setListener have been called.
 */
package com.brinoren.lx_ic3_mobile.schedules.viewholders;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.View.OnClickListener;

import com.brinoren.lx_ic3_mobile.schedules.callbacks.ScheduleChangeListener;

public class PeriodHolder
	extends ViewHolder implements OnClickListener
{
	private ScheduleChangeListener listener;

	/**
	 * -1 marks an unassigned position, which onClick checks for before reporting.
	 */
	private int position = -1;

	public PeriodHolder(View itemView)
	{
		super(itemView);
		itemView.setOnClickListener(this);
	}

	public int getPeriodPosition()
	{
		return position;
	}

	public void setPeriodPosition(int position)
	{
		this.position = position;
	}

	public void setListener(ScheduleChangeListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onClick(View view)
	{
		if (listener != null && position != -1)
			listener.onItemSelected(position);
	}
}
