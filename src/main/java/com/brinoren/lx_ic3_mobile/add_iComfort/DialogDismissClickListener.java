/*
 * Closes the given dialog and clears AddiComfortDialogs.pinDialogShowing, which lets showPinDialog
 * open the PIN dialog again.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener
{
	final Dialog dialog;
	
	DialogDismissClickListener( Dialog dialog ) { this.dialog = dialog; }

	@Override
	public void onClick( View v )
	{
		dialog.dismiss();
		AddiComfortDialogs.pinDialogShowing = false;
	}
}
