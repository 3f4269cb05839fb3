/*
 * Screen for recovering a password or reaching a contact option. onCreate inflates the layout and
 * runs three helpers in order: view binding, listener setup, then localized labels. The recovery
 * result arrives as an account event. onEvent then closes the loading dialog and writes into
 * messageLabel either a success notice naming the entered email or a localized failure text.
 * Whether the contact button is clickable and styled as a link depends on
 * DeviceProfile.detectDeviceType returning false.
 */
package com.brinoren.lx_ic3_mobile.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.Button;
import android.widget.ImageView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMEditText;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.AccountApi;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXAccountEvent;
import com.cynebex.ic3.mobile.framework.common.LXResponse.Status;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <h1>TroubleActivity</h1>
 * <p>The purpose of this class is to implement a simple UI for having requesting some type of assistance.</p>
 */
public class LMTroubleActivity extends LMFragmentActivity {

    private ImageView backButton;
    private Button contactButton;
    private Button recoverButton;
    private LMTextView contactUsLabel;
    /**
     * Package-private, unlike the other views; onEvent writes the recovery result here.
     */
    LMTextView messageLabel;
    private LMTextView orLabel;
    /**
     * Its text is echoed, untrimmed, into the success message.
     */
    LMEditText emailField;

    /**
     * The loading dialog currently displayed.
     */
    LoginLoadingDialog loadingDialog;

    /**
     * The account manager.
     */
    AccountApi accountManager;

    /**
     * <p>Binds the views.</p>
     */
    private void requestLocationPermission()
    {
        // Must run before the other two helpers, which dereference these fields.
        backButton = findViewById(R.id.back_button);

        contactButton = findViewById(R.id.contact_button);
        recoverButton = findViewById(R.id.recover_button);
        contactUsLabel = findViewById(R.id.contact_us_label);
        messageLabel = findViewById(R.id.message_label);
        orLabel = findViewById(R.id.or_label);
        emailField = findViewById(R.id.email_field);
    }

    /**
     * <p>Attaches the click listeners; the contact button only gets one when the resources allow it.</p>
     */
    private void requestStoragePermission() {
        backButton.setOnClickListener(new TroubleActivityClickListener(this));
        // The same detectDeviceType check guards the link styling in registerBus, so the contact
        // text looks clickable only when this listener is attached.
        if(!DeviceProfile.detectDeviceType(this.getResources())) {
            contactButton.setOnClickListener(new ContactClickListener(this));
        }
        recoverButton.setOnClickListener(new RecoverPasswordClickListener(this));
    }

    /**
     * <p>Sets the localized contact and "or" labels, styling the contact part as a link where it is clickable.</p>
     */
    private void registerBus() {
        SpannableString contactText =
                new SpannableString(DisplayText.getText(MessageId.MSG_ID_2030,
                        DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));

        if(!DeviceProfile.detectDeviceType(this.getResources())) {
            // Styles from index 14 to the end of the localized text, so the text must have at
            // least 14 characters or setSpan throws.
            contactText.setSpan(new UnderlineSpan(), 14, contactText.length(), 0);
            contactText.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hyperlink)), 14, contactText.length(), 0);
        }

        contactUsLabel.setText(contactText);
        orLabel.setText(DisplayText.getText(MessageId.MSG_ID_1862, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.trouble);
        requestLocationPermission();
        requestStoragePermission();
        registerBus();
    }

    /**
     * Delivered on the main thread, so it may update labels directly; other account event types
     * pass through the switch untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onEvent(LXAccountEvent event) {
        AppLog.info(TAG, "Event(Bus) Received - AccountStatus " + event.getStatus());
        switch (event.getType()) {
            case USER_FORGOT_PASSWORD_EVENT: {
                if (event.getStatus() == Status.SUCCESS) {
                    loadingDialog.completeLogin();
                    messageLabel.setText("Please check your email address " +
                            emailField.getText().toString() + " to retrieve your password.");
                    messageLabel.setTextColor(getResources().getColor(R.color.off_white));
                } else {

                    // On failure two localized texts are joined with a newline; the server error
                    // is only logged, not shown.
                    String message =
                            DisplayText.getText(MessageId.MSG_ID_1965, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()))
                                    + "\n"
                                    + DisplayText.getText(MessageId.MSG_ID_1964, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));

                    // The dialog is closed in both branches before the label changes.
                    loadingDialog.completeLogin();

                    AppLog.error(TAG, "Failed to recover password with message - " + event.getError().getMessage());

                    messageLabel.setText(message);
                    messageLabel.setTextColor(getResources().getColor(R.color.light_red));
                }
                break;
            }
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Fetched again on every resume, before the user can interact with the screen.
        accountManager = LXFrameworkApplication.getInstance().getAccountApi();
    }

}
