package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.view.View;

import com.brinoren.lx_ic3_mobile.DeviceProfile;

/**
 * Shows the PIN entry as a dialog on tablets, otherwise opens the PIN activity.
 *
 */
class PinGateClickListener implements View.OnClickListener
{
	/**
	 * A true result from detectDeviceType is taken as a tablet. Only tablets get the in-place
	 * dialog.
	 */
	final LMAddiComfortActivity activity;
	
	PinGateClickListener( LMAddiComfortActivity activity ) { this.activity = activity; }
	
	@Override
	public void onClick( View view )
	{
		boolean isTablet = DeviceProfile.detectDeviceType( activity.getResources() );
		
		if( isTablet ) AddiComfortDialogs.showPinDialog( activity );
		else activity.startActivityWithSystemId( LMComfortPinActivity.class );
	}
}
