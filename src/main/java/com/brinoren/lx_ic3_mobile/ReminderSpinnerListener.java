/*
 * Spinner listener that turns a remind-later pick into AlertRepository.remindLater. It reads the
 * reminder and the chosen option from tags stored on the item's view under notification_object and
 * period_object.
 */
package com.brinoren.lx_ic3_mobile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.cynebex.ic3.mobile.droid.R;
import com.daltatix.commoncode.java.selection.ReminderSelection;

class ReminderSpinnerListener implements AdapterView.OnItemSelectedListener {

    final AlertRepository owner;

    ReminderSpinnerListener(AlertRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0, the UNSELECTED ordinal, is the placeholder and triggers nothing. For this
        // check to hold, the spinner's item order must match the enum order.
        if ((view != null) && (position != RemindLaterOption.UNSELECTED.ordinal())) {
            ReminderSelection alert = null;
            RemindLaterOption option = null;

            if (view.getTag(R.id.notification_object) != null) {
                alert = (ReminderSelection) view.getTag(R.id.notification_object);
            }

            if (view.getTag(R.id.period_object) != null) {
                option = (RemindLaterOption) view.getTag(R.id.period_object);
            }

            // Both tags must be present; a view missing either one is ignored.
            if ((alert != null) && (option != null)) {
                owner.remindLater(alert, option);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Spinner spinner = (Spinner) parent;
        RemindLaterOption selectedPeriod = (RemindLaterOption) spinner.getSelectedItem();

        // When nothing is selected, the call is still forwarded only if the selected item is
        // CUSTOM and its view carries a reminder tag.
        if (selectedPeriod == RemindLaterOption.CUSTOM) {
            if ((spinner.getSelectedView() != null) && (spinner.getSelectedView().getTag(R.id.notification_object) != null)) {
                ReminderSelection alert = (ReminderSelection) spinner.getSelectedView().getTag(R.id.notification_object);

                owner.remindLater(alert, selectedPeriod);
            }
        }
    }
}
