/*
 * Returns the pick-one screen's chosen index to its caller: the activity's selection goes under
 * the selection extra with RESULT_OK, and then the activity calls backWithTransition.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class PickOneDoneListener implements View.OnClickListener
{
	final LMPickOneActivity	activity;
	
	PickOneDoneListener( LMPickOneActivity activity ) { this.activity = activity; }

	@Override
	public void onClick( View v )
	{
		Intent i = new Intent();
		
		i.putExtra( IntentExtraKey.SELECTION.getKey(), activity.selection );
		
		activity.setResult( Activity.RESULT_OK, i );
		
		activity.backWithTransition();
	}
}
