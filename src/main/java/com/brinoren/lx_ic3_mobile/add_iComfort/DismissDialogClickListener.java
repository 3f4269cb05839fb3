/*
 * On a click, closes the held dialog and resets the static AddiComfortDialogs.pinDialogShowing
 * flag to false.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener
    implements View.OnClickListener
{

    DismissDialogClickListener(Dialog dialogToClose)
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
