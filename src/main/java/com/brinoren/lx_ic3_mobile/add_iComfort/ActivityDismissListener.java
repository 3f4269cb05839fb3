/*
 * When the dialog it is attached to is dismissed, passes null to the held activity's
 * setFocusChangeListener, removing whatever focus-change listener was set there.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.content.DialogInterface;

import com.brinoren.lx_ic3_mobile.LMFragmentActivity;

final class ActivityDismissListener
    implements android.content.DialogInterface.OnDismissListener
{

    ActivityDismissListener(LMFragmentActivity fragmentActivity)
    {
        activity = fragmentActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        activity.setFocusChangeListener(null);
    }

    final LMFragmentActivity activity;
}
