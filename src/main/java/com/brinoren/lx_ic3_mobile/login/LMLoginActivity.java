package com.brinoren.lx_ic3_mobile.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.add_iComfort.LMAddiComfortActivity;
import com.brinoren.lx_ic3_mobile.home.LMHomeActivity;
import com.brinoren.lx_ic3_mobile.my_homes.LMMyHomesActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMEditText;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginCompleteListener;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageDialogs;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.AccountApi;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.LoginState;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXAccountEvent;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXHomeEvent;
import com.cynebex.ic3.mobile.framework.common.LXResponse.Status;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.cynebex.ic3.mobile.model.LXSystemConfig.LXLanguage;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <h1>LoginActivity</h1>
 * <p>The launcher screen: signs in, or enters demo mode, then opens the add iComfort, home or
 * homes screen by the number of homes that have systems.</p>
 */
public class LMLoginActivity extends LMFragmentActivity implements LoginCompleteListener {

    public static final String TAG = LMLoginActivity.class.getSimpleName();

    /**
     * The loading dialog of the current sign-in; null until the first one starts.
     */
    LoginLoadingDialog loadingDialog;

    /**
     * The account manager, fetched on each resume.
     */
    AccountApi authManager;

    LMEditText emailField;
    LMEditText passwordField;
    LMTextView messageLabel;
    private View showPasswordButton;
    private Button signInButton;
    private Button troubleButton;
    private Button signUpButton;
    private Button demoButton;

    MessageDialogs alertDialog;

    /**
     * Closes the loading dialog, then shows the error text under a localized title.
     */
    private void showLoginError(String errorMessage)
    {
        loadingDialog.completeLogin();

        AppLog.error(TAG, "Failed to login with message - " + errorMessage);

        alertDialog = new MessageDialogs();

        String title =
                DisplayText.getText(MessageId.MSG_ID_1867, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId()));

        alertDialog.show(LMLoginActivity.this, title, errorMessage, null);
    }

    /**
     * <p>Binds the views.</p>
     */
    private void bindViews() {
        emailField = findViewById(R.id.email_field);
        passwordField = findViewById(R.id.password_field);
        messageLabel = findViewById(R.id.message_label);
        showPasswordButton = findViewById(R.id.show_password_button);
        signInButton = findViewById(R.id.sign_in_button);
        troubleButton = findViewById(R.id.trouble_button);
        signUpButton = findViewById(R.id.sign_up_button);
        demoButton = findViewById(R.id.demo_button);
    }

    /**
     * <p>Attaches the click listeners.</p>
     */
    private void bindListeners() {
        showPasswordButton.setOnClickListener(new PasswordToggleListener(this));
        signInButton.setOnClickListener(new SignInClickListener(this));
        troubleButton.setOnClickListener(new OpenTroubleListener(this));
        signUpButton.setOnClickListener(new OpenSignUpListener(this));
        demoButton.setOnClickListener(new DemoModeListener(this));
    }

    /**
     * <p>Sets the localized hints and texts.</p>
     */
    private void applyTexts() {
        LXLanguage language = DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId());

        emailField.setHint(DisplayText.getText(MessageId.MSG_ID_1310, language));
        passwordField.setHint(DisplayText.getText(MessageId.MSG_ID_1325, language));
        signUpButton.setText(DisplayText.getText(MessageId.MSG_ID_2018, language));
    }

    /**
     * Routes by the number of homes that have systems: none opens add iComfort, one opens that
     * home, more open the homes list.
     */
    @Override
    public void onComplete() {
        List<LXHomes> homes = LXFrameworkApplication.getInstance().getHomeApi().getHomes();
        int homeCount = homes.size();
        for (LXHomes home : homes) {
            if (home.getSystems().getSystems().size() == 0) {
                homeCount--;
            } else {
                AppSession.getInstance().setHomeId(home.getHomeId());
            }
        }

        if (homeCount == 0) {
            startActivityNewTask(LMAddiComfortActivity.class);
        } else if (homeCount == 1) {
            AppSession.getInstance().setSelectedIndex(0);
            startActivityNewTask(LMHomeActivity.class);
        } else {
            // Like startActivityNewTask, with the "LOGIN" extra that tells the homes list it was
            // reached from sign-in.
            Intent intent = new Intent(getApplicationContext(), resolveLandscapeActivity(LMMyHomesActivity.class));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("LOGIN", true);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_transition_slide_in_right, R.anim.activity_transition_slide_out_left);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.login);
        // The views must be bound before listeners and texts are applied to them.
        bindViews();
        bindListeners();
        applyTexts();
    }

    /**
     * Events arrive only while a sign-in runs; without a loading dialog there is none to follow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXAccountEvent event) {

        AppLog.info(TAG, "Event(Bus) received - accountStatus " + event.getStatus()
                + "Type " + event.getType());

        if (loadingDialog != null && event.getType() == LXEventType.USER_LOGIN_EVENT) {
            if (event.getStatus() == Status.SUCCESS) {
                loadingDialog.recordSignInTiming();
            } else {
                showLoginError(event.getError().getMessage());
            }
        }
    }

    /**
     * The homes come after the sign-in; the dialog then waits for the first retrieves and calls
     * onComplete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXHomeEvent event) {

        if (loadingDialog != null && event.getType() == LXEventType.HOMES_GET) {
            if (event.getStatus() == Status.SUCCESS) {
                loadingDialog.recordGetHomesTiming();
                loadingDialog.expandView(this);
            } else {
                showLoginError(event.getError().getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse response) {

        // Only a failed DEVICE_AUTH_EVENT ends the sign-in.
        if (loadingDialog != null && response.getType() == LXEventType.DEVICE_AUTH_EVENT
                && response.getStatus() == Status.FAIL) {
            showLoginError(response.getError().getMessage());
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // authManager is fetched on each resume, because demo mode and its exit replace it.
        authManager = LXFrameworkApplication.getInstance().getAccountApi();

        // The framework signs in by itself with the credentials saved by an earlier sign-in; that
        // sign-in is followed here like one started by the button.
        if (loadingDialog == null && authManager.getState() == LoginState.LOGGING_IN) {
            loadingDialog = new LoginLoadingDialog();
            loadingDialog.startLoginProcess();
            loadingDialog.showLoadingDialog(this, DisplayText.getText(MessageId.MSG_ID_2016, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
        }
    }
}
