/*
 * Shows a transparent dialog holding an LMIncTimePicker that starts at the given calendar's hour
 * and minute. The cancel button cancels the dialog through DialogCancelClickListener. The done
 * button passes the picker's hour and minute to the TimeSetListener through TimeSetClickListener,
 * which then cancels the dialog. Nothing is shown if the activity is null or finishing.
 */
package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.cynebex.ic3.mobile.droid.R;

import java.util.Calendar;

public class TimePickerDialogs {
    public static final String TAG = TimePickerDialogs.class.getSimpleName();

    public static void showTimePicker(Activity context, Calendar calendar, TimeSetListener timeSetListener, int minuteIncrement) {
        if (context == null || context.isFinishing()) {
            return;
        }
        // 350 dp is converted to pixels with the screen density, giving 700 pixels at a density of
        // 2.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 350, context.getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, context.getResources().getDisplayMetrics());
        LayoutInflater layoutInflater = context.getLayoutInflater();
        final Dialog dialog = new Dialog(context, R.style.Transparent);
        View view = layoutInflater.inflate(R.layout.time_dialog, null);

        view.setMinimumWidth(width);

        dialog.setContentView(view);

        // configure the time picker
        LMIncTimePicker timePicker = (LMIncTimePicker)view.findViewById(R.id.time_picker);
        timePicker.setIncrement(minuteIncrement);
        // HOUR_OF_DAY gives the 24-hour value from 0 to 23, so 3 pm arrives as 15.
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));

        // set listeners
        Button cancelButton = (Button)view.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new DialogCancelClickListener(dialog));

        Button doneButton = (Button)view.findViewById(R.id.done_button);
        doneButton.setOnClickListener(new TimeSetClickListener(timeSetListener, timePicker, dialog));

        dialog.show();

        // Colour value 0 is fully transparent, so only the inflated layout is visible.
        ColorDrawable backgroundDrawable = new ColorDrawable(0);
        dialog.getWindow().setBackgroundDrawable(backgroundDrawable);

        if(DeviceProfile.isNotificationsEnabled){
            LMTextView titleText = (LMTextView) view.findViewById(R.id.title_textview);
            // The automation label is taken from the title text, so the layout must contain that
            // LMTextView whenever the DeviceProfile flag is set.
            if(titleText.getText()!=null) {
                AutomationUtil.setAutomationLabels(view, titleText.getText().toString());
            }
        }
    }
}
