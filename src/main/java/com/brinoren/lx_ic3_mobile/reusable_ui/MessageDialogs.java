package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.cynebex.ic3.mobile.droid.R;

/**
 * Class that handles all of the code related to showing message dialog boxes in the application.
 *
 */

public class MessageDialogs {

    public static final String TAG = MessageDialogs.class.getSimpleName();

    /**
     * Static, so isShowing and dismiss on any instance act on whichever dialog was shown last from
     * any instance.
     */
    private static Dialog currentDialog; // A keeper of the current dialog if we do need access after creation

    /**
     * Get whether or not we are currently showing the dialog..
     */
    public boolean isShowing() {
        if (currentDialog == null) {
            return false;
        }
        return currentDialog.isShowing();
    }

    /**
     * Keeps its last value. After showWithCancel(..., true), later show calls on the same instance
     * also show the cancel button.
     */
    private boolean showCancelButton;

    // Size of the dialog
    private final int dialogWidth = 280, dialogHeight = 300;

    public void showWithCancel(Activity context, String title, String message, MessageCallback okCallback, boolean isCancel) {
        showCancelButton = isCancel;
        show(context, title, message, okCallback);
    }

    /**
     * Display a warning dialog to the screen
     *
     * @param context      Activity context
     * @param title        Title of the dialog
     * @param message      Message to display in the dialog
     * @param okCallback 'OK' callback called when the user presses ok
     *
     * @return Returns the result of showing the dialog
     */
    public boolean show(Activity context, String title, String message, MessageCallback okCallback) {
        // "" keeps the default button texts from the layout.
        return showGeneric(context, title, message, "" , "", okCallback);
    }


    /**
     * Displays a generic warning dialog to the screen
     *
     * @param context      Activity context
     * @param title        Title of the dialog
     * @param message      Message to display in the dialog
     * @param okCancelText Text for the cancel button, or "" to keep the default text
     * @param okText       Text for the ok button, or "" to keep the default text
     * @param okCallback   Callback called when the user presses ok, or cancel if it is cancellable
     * @return Returns the result of showing the dialog
     */
    public boolean showGeneric(Activity context, String title, String message, String okCancelText,  String okText,  MessageCallback okCallback) {
        boolean success;
        // Returns false after logging. Nothing is shown and no callback runs.
        if (context == null || context.isFinishing()) {
            AppLog.error(TAG, "Generic Message: " +message+ " could not be shown because Activity was unavailable");
            success = false;
        } else {
            // define the dialog's size
            int dialogWidthPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dialogWidth, context.getResources().getDisplayMetrics());
            // 280×300 dp, so at density 2.0 the minimum size is 560×600 px.
            int dialogHeightPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dialogHeight, context.getResources().getDisplayMetrics());

            // create the dialog
            LayoutInflater layoutInflater = context.getLayoutInflater();
            // Closes the dialog that the shared reference held before, unless its screen has
            // already taken its window away.
            if (currentDialog != null && currentDialog.getWindow().getDecorView().isAttachedToWindow()) {
                dismiss();
            }
            currentDialog = null;
            currentDialog = new Dialog(context, R.style.Transparent);
            View view = layoutInflater.inflate(R.layout.generic_message_dialog, null);
            // set the size
            view.setMinimumWidth(dialogWidthPixels);
            view.setMinimumHeight(dialogHeightPixels);


            currentDialog.setContentView(view);

            // set the data
            TextView titleTextView = (TextView) view.findViewById(R.id.title_label);
            titleTextView.setText(title);

            TextView messageTextView = (TextView) view.findViewById(R.id.message_label);
            messageTextView.setText(message);

            // setHyphenationFrequency exists only from API 23 (M). Older versions skip it.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                messageTextView.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE);
            }

            // set the listeners
            Button okButton = (Button) view.findViewById(R.id.ok_button);

            // okText must be non-null. "" keeps the layout's button label.
            if (!okText.equals(""))
                okButton.setText(okText);
            okButton.setOnClickListener(new OkClickListener(this, okCallback));

            Button cancelButton = (Button) view.findViewById(R.id.cancel_button);
            // Hidden by default. A CancellableMessageCallback shows it with a listener. The
            // showCancelButton flag makes it visible and otherwise lets it just close the dialog.
            cancelButton.setVisibility(View.GONE);

            if (okCallback instanceof CancellableMessageCallback) {

                if (!okCancelText.equals(""))
                    cancelButton.setText(okCancelText);
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setOnClickListener(new MessageCancelClickListener(this, okCallback));
            }

            // show the cancel button if requested
            if(showCancelButton) {
                cancelButton.setVisibility(View.VISIBLE);
                if (!(okCallback instanceof CancellableMessageCallback)) {
                    cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                }
            }

            // Not cancelable, so the back key does not close the dialog. Only the buttons or
            // dismiss() close it.
            currentDialog.setCancelable(false);
            currentDialog.show();

            // Give the dialog window a transparent background.
            ColorDrawable backgroundDrawable = new ColorDrawable(0);
            currentDialog.getWindow().setBackgroundDrawable(backgroundDrawable);

            if (DeviceProfile.isNotificationsEnabled) {
                AutomationUtil.setAutomationLabels(view, "generic_dialog");
            }
            success = true;
        }
        return success;
    }


    /**
     * Dismisses the currently showing dialog window
     */
    public void dismiss() {
        if (currentDialog != null) {
            // Clearing the reference makes isShowing return false and turns a repeat call into a
            // no-op.
            currentDialog.cancel();
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

}
