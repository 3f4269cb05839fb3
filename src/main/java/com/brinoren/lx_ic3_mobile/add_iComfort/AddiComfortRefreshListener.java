/*
 * Handles a click by calling the activity's backWithTransition and nothing else.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.view.View;

class AddiComfortRefreshListener implements View.OnClickListener
{
	final LMAddiComfortActivity	activity;

	AddiComfortRefreshListener( LMAddiComfortActivity activity )
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick( View v )
	{
		activity.backWithTransition();
	}
}
