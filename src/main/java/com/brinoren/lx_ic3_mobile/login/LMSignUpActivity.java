/*
 * Collects the sign-up form, creates an account and then logs in with the same credentials.
 * onCreate inflates the layout and calls three helpers in order: one binds views, one attaches
 * listeners to them, one fills localized texts. The order matters because each later helper
 * dereferences fields that the first one assigns. Form submission is handled by
 * SignUpSubmitListener, which sets loadingDialog and calls accountManager. The resulting account
 * events come back to onEvent, which chains create, then login, then opening the add iComfort
 * screen, or shows an error dialog at whichever step fails.
 */
package com.brinoren.lx_ic3_mobile.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.add_iComfort.LMAddiComfortActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMEditText;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageDialogs;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.AccountApi;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXAccountEvent;
import com.cynebex.ic3.mobile.framework.common.LXResponse.Status;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <h1>SignUpActivity</h1>
 * <p>The sole purpose of this activity is to create an account and login.</p>
 */
public class LMSignUpActivity extends LMFragmentActivity {

    /**
     * The loading dialog that's used.
     */
    LoginLoadingDialog loadingDialog;

    /**
     * The account manager.
     */
    AccountApi accountManager;

    private LMTextView eulaLabel;
    private Button signUpButton;
    /**
     * Package-private, unlike the labels and buttons, because SignUpSubmitListener reads these
     * fields directly for validation and account creation.
     */
    LMEditText firstNameField;
    LMEditText lastNameField;
    LMEditText phoneField;
    LMEditText emailField;
    LMEditText verifyEmailField;
    LMEditText passwordField;
    LMEditText verifyPasswordField;
    private TextView emailUpdateLabel;
    private TextView emailUpdatesDescription;
    private Button eulaButton;
    private ImageView backButton;

    /**
     * Read by SignUpSubmitListener: emailUpdatesToggle.isChecked() becomes the email-updates flag
     * passed to createAccount, and eulaToggle.isSelected() must be true before an account is
     * created.
     */
    ToggleButton emailUpdatesToggle;
    ImageButton eulaToggle;

    /**
     * Replaced with a new MessageDialogs for each error shown, both here and in
     * SignUpSubmitListener.
     */
    MessageDialogs alertDialog;

    /**
     * Ends the loading dialog, logs the failure and shows the given message under a localized
     * title. It is used for a failed login and for a failed device authorization. It calls
     * completeLogin on loadingDialog, which SignUpSubmitListener assigns when the form is
     * submitted.
     */
    private void showLoginError(String errorMessage)
    {
        loadingDialog.completeLogin();

        AppLog.error(TAG, "Failed to login with message - " + errorMessage);

        alertDialog = new MessageDialogs();

        String title =
                DisplayText.getText(MessageId.MSG_ID_1867, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));

        alertDialog.show(LMSignUpActivity.this, title, errorMessage,null);
    }

    /**
     * <p>Binds the views and tags the toggles' content descriptions with their on/off state.</p>
     */
    private void requestLocationPermission()
    {
        // Views must be bound here before requestStoragePermission attaches listeners and
        // registerBus sets texts.
        backButton = findViewById(R.id.back_button);
        eulaButton = findViewById(R.id.eula_button);
        signUpButton = findViewById(R.id.sign_up_button);
        eulaToggle = findViewById(R.id.eula_toggle);

        // Appends or swaps a #on/#off suffix so the content description mirrors the toggle's
        // current state. For example, "Accept#on" on an unselected toggle becomes "Accept#off",
        // and "Accept" on an unselected toggle becomes "Accept#off".
        if (DeviceProfile.isNotificationsEnabled)
        {
            // Starts empty so that a null description still ends up as just the state suffix, for
            // example "#off".
            String contentDescription = "";

            if(eulaToggle.getContentDescription() != null) {
                contentDescription = eulaToggle.getContentDescription().toString();
            }

            // ImageButton has no checked state, so selection stands for acceptance;
            // SignUpSubmitListener tests the same isSelected flag.
            if (!eulaToggle.isSelected())
            {
                if (contentDescription.contains("#on"))
                {
                    contentDescription = contentDescription.replace("#on", "#off");
                }
                else if (!contentDescription.contains("#off"))
                {
                    contentDescription = contentDescription + "#off";
                }
            }
            else
            {
                if (contentDescription.contains("#off"))
                {
                    contentDescription = contentDescription.replace("#off", "#on");
                }
                else if (!contentDescription.contains("#on"))
                {
                    contentDescription = contentDescription + "#on";
                }
            }

            eulaToggle.setContentDescription(contentDescription);
        }

        eulaLabel = findViewById(R.id.eula_label);
        emailUpdatesToggle = findViewById(R.id.email_updates_toggle);

        if (DeviceProfile.isNotificationsEnabled)
        {
            String contentDescription = "";

            if(emailUpdatesToggle.getContentDescription() != null) {
                contentDescription = emailUpdatesToggle.getContentDescription().toString();
            }

            // Same tagging as for eulaToggle, but this ToggleButton reports its state through
            // isChecked.
            if (!emailUpdatesToggle.isChecked())
            {
                if (contentDescription.contains("#on"))
                {
                    contentDescription = contentDescription.replace("#on", "#off");
                }
                else if (!contentDescription.contains("#off"))
                {
                    contentDescription = contentDescription + "#off";
                }
            }
            else
            {
                if (contentDescription.contains("#off"))
                {
                    contentDescription = contentDescription.replace("#off", "#on");
                }
                else if (!contentDescription.contains("#on"))
                {
                    contentDescription = contentDescription + "#on";
                }
            }

            emailUpdatesToggle.setContentDescription(contentDescription);
        }

        emailUpdateLabel = findViewById(R.id.email_update_label);
        emailUpdatesDescription = findViewById(R.id.email_updates_description);
        firstNameField = findViewById(R.id.first_name_field);
        lastNameField = findViewById(R.id.last_name_field);
        phoneField = findViewById(R.id.phone_field);
        emailField = findViewById(R.id.email_field);
        verifyEmailField = findViewById(R.id.verify_email_field);
        passwordField = findViewById(R.id.password_field);
        verifyPasswordField = findViewById(R.id.verify_password_field);
    }

    /**
     * <p>Attaches the click listeners.</p>
     */
    private void requestStoragePermission() {
        // Runs after requestLocationPermission, since every button and toggle used here must
        // already be bound.
        backButton.setOnClickListener(new SignUpBackListener(this));
        eulaButton.setOnClickListener(new OpenEulaListener(this));
        signUpButton.setOnClickListener(new SignUpSubmitListener(this));

        // emailUpdatesToggle gets its click listener only when notifications are enabled, matching
        // the content-description tagging above; eulaToggle always gets one.
        if (DeviceProfile.isNotificationsEnabled)
        {
            emailUpdatesToggle.setOnClickListener(new SignUpTagToggleListener(this));
        }
        eulaToggle.setOnClickListener(new SignUpSwitchListener(this));
    }

    /**
     * <p>Sets the localized texts and hints.</p>
     */
    private void registerBus() {
        // The language is looked up once from the current system id and reused for every text
        // below.
        LXLanguage language = DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId());
        SpannableString eulaText = new SpannableString(DisplayText.getText(MessageId.MSG_ID_2015, language));
        // Underlines characters 15 to 25 of the localized text, because the end index 26 is
        // exclusive. The text must therefore be at least 26 characters long, or setSpan throws.
        eulaText.setSpan(new UnderlineSpan(), 15, 26, 0);

        eulaLabel.setText(eulaText);
        firstNameField.setHint(DisplayText.getText(MessageId.MSG_ID_1597, language));
        lastNameField.setHint(DisplayText.getText(MessageId.MSG_ID_1599, language));
        phoneField.setHint(DisplayText.getText(MessageId.MSG_ID_1600, language));
        emailField.setHint(DisplayText.getText(MessageId.MSG_ID_1310, language));
        verifyEmailField.setHint(DisplayText.getText(MessageId.MSG_ID_1601, language));
        passwordField.setHint(DisplayText.getText(MessageId.MSG_ID_1325, language));
        verifyPasswordField.setHint(DisplayText.getText(MessageId.MSG_ID_1604, language));
        emailUpdateLabel.setText(DisplayText.getText(MessageId.MSG_ID_1756, language));
        emailUpdatesDescription.setText(DisplayText.getText(MessageId.MSG_ID_1757, language));
        signUpButton.setText(DisplayText.getText(MessageId.MSG_ID_2018, language));
    }

    /**
     * <p>Opens the add iComfort screen in a new task after a successful sign up.</p>
     */
    private void unregisterBus() {
        // Called only after a successful login. FLAG_ACTIVITY_NEW_TASK together with
        // FLAG_ACTIVITY_CLEAR_TASK clears the existing task, so this sign-up screen and the
        // screens before it are removed and the add iComfort screen starts a fresh task. The
        // boolean SIGN_UP extra is set to true for that screen.
        Intent intent = new Intent(getApplicationContext(), LMAddiComfortActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("SIGN_UP", true);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_transition_slide_in_right, R.anim.activity_transition_slide_out_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        // The layout must be set before the helpers call findViewById, which otherwise returns
        // null.
        setContentView(R.layout.sign_up);
        requestLocationPermission();
        requestStoragePermission();
        registerBus();
    }

    /**
     * Runs on the main thread, so it can update dialogs and views directly. A successful create
     * starts the login with the same trimmed email and password that SignUpSubmitListener sent,
     * and the login result then arrives here as a second event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXAccountEvent event) {

        AppLog.info(TAG, "Event(Bus) received - accountStatus " + event.getStatus()
                + "Type " + event.getType());

        switch (event.getType()) {

            case USER_LOGIN_EVENT: {

                // On login success the dialog is closed before unregisterBus replaces the task
                // with the add iComfort screen.
                if (event.getStatus() == Status.SUCCESS) {
                    loadingDialog.completeLogin();
                    unregisterBus();
                } else {
                    showLoginError(event.getError().getMessage());
                }
                break;
            }

            case USER_CREATE_EVENT: {

                if (event.getStatus() == Status.SUCCESS) {
                    // Reads the fields again rather than storing them, so the login uses whatever
                    // the fields hold when the create event arrives.
                    accountManager.login(emailField.getText().toString().trim(),
                            passwordField.getText().toString().trim());

                    // The loading dialog stays open and only its message changes, since the flow
                    // continues into login.
                    loadingDialog.setMessage(
                            DisplayText.getText(MessageId.MSG_ID_2016, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
                } else {

                    // On a failed create the server error is only logged; the dialog shows two
                    // localized texts instead.
                    String positiveButtonLabel = DisplayText.getText(MessageId.MSG_ID_1632, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));

                    loadingDialog.completeLogin();

                    AppLog.error(TAG, "Failed to create account with message - " + event.getError().getMessage());

                    alertDialog = new MessageDialogs();

                    String title = DisplayText.getText(MessageId.MSG_ID_1631, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));
                    alertDialog.show(LMSignUpActivity.this,  title, positiveButtonLabel, null);
                }
                break;
            }
        }
    }

    /**
     * Handles generic responses, and acts only on a failed device authorization, whose error goes
     * through showLoginError. A null type is skipped because switching on a null enum throws
     * NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse response) {

        if (response.getType() != null) {
            switch (response.getType()) {

                case DEVICE_AUTH_EVENT: {
                    if (response.getStatus() == Status.FAIL) {
                        showLoginError(response.getError().getMessage());
                    }
                    break;
                }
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
        // Fetched on every resume, so it is set before a click can reach SignUpSubmitListener,
        // which calls createAccount on it.
        accountManager = LXFrameworkApplication.getInstance().getAccountApi();
    }
}
