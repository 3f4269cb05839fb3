package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.cynebex.ic3.mobile.droid.R;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Datepicker dialog class which handles reusable date picking functionality.
 * When the user clicks "SET" the selected date is returned in a callback
 */
public class DatePickerDialog extends Dialog implements DialogInterface.OnDismissListener, View.OnClickListener {

    private static final String TAG = DatePickerDialog.class.getSimpleName();

    /**
     * Listener that defines the callbacks for the dialog
     */
    private DatePickerListener listener;

    /**
     * The Android datepicker
     */
    private DatePicker datePicker;

    /**
     * Cancel and Set buttons
     */
    private Button cancelButton, setButton;

    /**
     * Date selected by the user
     */
    private Calendar selectedDate = null;

    /**
     * Sole constructor
     *
     * @param context - The current Android context
     */
    public DatePickerDialog(Context context) {
        super(context);
        // Must run before setContentView, or Android throws when the feature is requested.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.datepicker_dialog);
        initViews();
    }

    /**
     * Initializes the views and sets the needed listeners.
     * Also sets some accessibility properties.
     */
    private void initViews() {
        try {
            setCanceledOnTouchOutside(false);
            datePicker = (DatePicker) findViewById(R.id.date_picker);
            // The 1000L forces long arithmetic: 2147483647 × 1000 = 2147483647000 ms. Without the
            // L, the int product would overflow.
            long maxDate = (Integer.MAX_VALUE) * 1000L;
            datePicker.setMaxDate(maxDate);
            // Computed once at construction, so today is never selectable and the earliest date is
            // 24 hours after the dialog was built.
            datePicker.setMinDate(System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS); // Minimum is one day from now
            cancelButton = (Button) findViewById(R.id.datepicker_dialog_button_cancel);
            cancelButton.setOnClickListener(this);
            setButton = (Button) findViewById(R.id.datepicker_dialog_button_set);
            setButton.setOnClickListener(this);
            setOnDismissListener(this);
            if(DeviceProfile.isNotificationsEnabled){
                datePicker.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                AutomationUtil.setAutomationLabels(datePicker.getRootView(), "set date");
            }
        } catch (Exception e) {
            // Any setup failure is only logged. Fields assigned before the failure stay set, and
            // later ones stay null.
            AppLog.error(TAG, "Exception in LMDatePickerDialog:init(): " +Arrays.toString(e.getStackTrace()));
        }

    }

    /**
     * Datepicker listener setter
     *
     * @param listener
     */
    public void setListener(DatePickerListener listener) {
        this.listener = listener;
    }

    /**
     * Handles the button clicks
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.datepicker_dialog_button_cancel:
                // Clearing the selection makes onDismiss report onCancel.
                selectedDate = null;
                dismiss();
                break;

            case R.id.datepicker_dialog_button_set:
                // Starts from the current time, so the hour and minute keep their current values.
                // DatePicker and Calendar both use 0-based months.
                selectedDate = Calendar.getInstance();
                selectedDate.set(Calendar.YEAR, datePicker.getYear());
                selectedDate.set(Calendar.MONTH, datePicker.getMonth());
                selectedDate.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());

                dismiss();
                break;
        }
    }

    /**
     * Triggered when the dialog is dismissed, informs the listener
     * @param dialog
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal path ends here, including dismissals not made by a button. With no
        // listener, nothing is reported.
        if (listener != null) {
            if (selectedDate != null) {
                listener.onDateSet(selectedDate);
            } else {
                listener.onCancel();
            }
        }
    }
}
