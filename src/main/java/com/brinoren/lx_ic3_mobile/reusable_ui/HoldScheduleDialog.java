/*
 * Builds and shows the hold schedule dialog, in which the user picks how long to hold one system's
 * schedule. A static Dialog is reused per activity. Each call inflates a fresh layout and fills
 * its texts in the system's language. It loads the spinner with period labels plus a trailing
 * cancel entry and wires listeners that report through the DurationPickerListener.
 * DurationSelectedListener and CustomTimeSetListener dismiss the dialog through the same static
 * field, so it must be set before they fire.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.SystemApi;
import com.cynebex.ic3.mobile.model.LXSystemConfig;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;
import com.daltatix.commoncode.java.schedule.ScheduleUtils;

import java.util.ArrayList;
import java.util.List;

public class HoldScheduleDialog {

    public static final String TAG = HoldScheduleDialog.class.getSimpleName();

    /**
     * One dialog shared by the calls of one activity; made anew for another activity, since a
     * dialog shows in the window of the activity that made it.
     */
    static Dialog dialog;


    private static Dialog getOrCreateDialog(Activity activity){

        // Reuse only holds for the same activity. A null field or a different owner gets a new
        // Dialog bound to the caller.
        if (dialog == null || dialog.getOwnerActivity() != activity) {
            dialog = new Dialog(activity, R.style.Transparent);
            dialog.setOwnerActivity(activity);
        }

        return dialog;
    }

    public static void showHoldScheduleDialog(Activity activity, final DurationPickerListener callback, final String systemId, final SystemApi scheduleSource) {

        if (activity == null || activity.isFinishing()) {
            return;
        }

        getOrCreateDialog(activity);

        // A visible dialog is left untouched, so a second call does not swap its content or
        // listeners while the user is choosing.
        if (dialog.isShowing()) {
            return;
        }

        // Converts 350 by 400 dp to pixels for the current density. At density 2.0 that gives 700
        // by 800 px.
        int dialogWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,350,activity.getResources().getDisplayMetrics());
        int dialogHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,400,activity.getResources().getDisplayMetrics());

        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.layout_dialog_hold_schedule, null);

        dialogView.setMinimumWidth(dialogWidth);
        dialogView.setMinimumHeight(dialogHeight);

        LXSystemConfig.LXLanguage systemLanguage = DeviceProfile.getSystemLanguage(systemId);

        TextView scheduleHoldText = (TextView) dialogView.findViewById(R.id.schedule_hold_text);
        TextView selectDurationText = (TextView) dialogView.findViewById(R.id.select_duration_text);
        TextView orText = (TextView) dialogView.findViewById(R.id.or_text);
        Button confirmButton = (Button) dialogView.findViewById(R.id.confirm_button);
        Button negativeButton = (Button) dialogView.findViewById(R.id.negative_button);
        Button durationButton = (Button) dialogView.findViewById(R.id.duration_button);

        scheduleHoldText.setText(DisplayText.getText(MessageId.MSG_ID_1860, systemLanguage));
        selectDurationText.setText(DisplayText.getText(MessageId.MSG_ID_1861, systemLanguage));
        orText.setText(DisplayText.getText(MessageId.MSG_ID_1862, systemLanguage));
        confirmButton.setText(DisplayText.getText(MessageId.MSG_ID_1194, systemLanguage));
        negativeButton.setText(DisplayText.getText(MessageId.MSG_ID_1119, systemLanguage));
        durationButton.setText(DisplayText.getText(MessageId.MSG_ID_1875, systemLanguage));

        final LMSpinner durationSpinner = (LMSpinner) dialogView.findViewById(R.id.duration_spinner);

        // Add the default needed items.
        List<String> spinnerItems = new ArrayList<String>();
        // Each period label becomes one spinner item, in the order the labels are returned.
        String[] strictScheduleStrings = ScheduleUtils.getPeriodLabels(systemLanguage);
        for (String scheduleName : strictScheduleStrings) {
            spinnerItems.add(scheduleName);
        }

        // The cancel item always sits last. With four period labels the array has five items and
        // the cancel index is 4.
        spinnerItems.add("cancel");

        String[] arr = new String[spinnerItems.size()];
        spinnerItems.toArray(arr);

        durationSpinner.setSelected(false);
        LabelArrayAdapter labelArrayAdapter = new LabelArrayAdapter(activity, R.layout.spinner_item, R.id.label, arr);
        durationSpinner.setAdapter(labelArrayAdapter);

        // Preselect the trailing "cancel" item.
        int index = arr.length - 1;

        // Preselecting cancel means no duration is chosen at the start. The listener also skips
        // the first selection event and ignores this index.
        durationSpinner.setSelection(index);
        durationSpinner.setFocusableInTouchMode(true);

        final DurationSelectedListener searchSpinnerListener = new DurationSelectedListener(index, scheduleSource, systemId, callback, activity);

        durationSpinner.setOnItemSelectedListener(searchSpinnerListener);

        dialogView.findViewById(R.id.duration_button).setOnClickListener(new SpinnerClickListener(durationSpinner));

        dialogView.findViewById(R.id.negative_button).setOnClickListener(new ConfirmClickListener(callback));
        dialogView.findViewById(R.id.confirm_button).setOnClickListener(new CancelClickListener(callback));

        dialog.setContentView(dialogView);
        // Cancelling the dialog, for example with the back key, goes to DismissCancelListener,
        // which holds the same callback.
        dialog.setOnCancelListener(new DismissCancelListener(callback));

        // The activity may have begun finishing while the view was built, so it is checked again
        // before showing.
        if (!activity.isFinishing()) {
            dialog.show();

            ColorDrawable transparentDrawable = new ColorDrawable(android.graphics.Color.TRANSPARENT);
            // Replaces the window background with a transparent one so only the inflated layout is
            // visible.
            dialog.getWindow().setBackgroundDrawable(transparentDrawable);
        }
    }

}
