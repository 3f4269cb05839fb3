/*
 * On a click, dismisses the held dialog and then clears the static
 * AddiComfortDialogs.pinDialogShowing flag shared across this add-home flow.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.app.Dialog;
import android.view.View;

final class CancelDialogClickListener
    implements View.OnClickListener
{

    CancelDialogClickListener(Dialog dialogToClose)
    {
        dialog = dialogToClose;
    }

    @Override
    public void onClick(View view)
    {
        dialog.dismiss();
        AddiComfortDialogs.pinDialogShowing = false;
    }

    final Dialog dialog;
}
