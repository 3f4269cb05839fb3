/*
 * Declares two operations: binding a Spinner together with a ReminderSelection and a
 * RemindLaterOption, and setting a ReminderSelection, matching RemindLaterAdapter's setSettings
 * signature.
 */
package com.brinoren.lx_ic3_mobile.notifications;

import android.widget.Spinner;

import com.brinoren.lx_ic3_mobile.RemindLaterOption;
import com.daltatix.commoncode.java.selection.ReminderSelection;

public interface RemindSpinnerBinder
{
    void bindSpinner(Spinner spinner, ReminderSelection reminderSelection, RemindLaterOption selectedOption );
    void setSettings( ReminderSelection settings );
}
