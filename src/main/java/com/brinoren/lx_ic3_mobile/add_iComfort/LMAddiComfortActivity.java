/*
 * Activity for the add iComfort screen. It looks up the header views, attaches listeners to the
 * back, add and account buttons, and shows the signed-in user's email in the account label. When
 * started with the SIGN_UP extra, it first shows a non-cancelable success popup. The label is
 * rewritten by unregisterBus on every resume and whenever a RETRIEVE_USERS event arrives.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMImageViewButton;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.AccountApi;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXRetrieveEvent;
import com.cynebex.ic3.mobile.model.LXUsers;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LMAddiComfortActivity extends LMFragmentActivity {

    public static final String TAG = LMAddiComfortActivity.class.getSimpleName();
    private ImageView backButton;
    private ImageView addComfortButton;
    ImageView accountButton;
    private TextView accountLabel;
    private AccountApi userRepository;

    /**
     * Looks up the header views. It must run before requestStoragePermission and unregisterBus,
     * which dereference these fields.
     */
    private void requestLocationPermission() {
        backButton = (ImageView) findViewById(R.id.back_button);
        addComfortButton = (ImageView) findViewById(R.id.add_comfort_button);
        accountButton = (LMImageViewButton) findViewById(R.id.account_button);
        accountLabel = (TextView) findViewById(R.id.account_label);
        if(DeviceProfile.isNotificationsEnabled) {
            AutomationUtil.setAutomationLabels(accountLabel.getRootView(), "add iComfort");
        }
    }

    /**
     * Wires the three buttons to their handlers; requestLocationPermission must already have
     * filled the fields.
     */
    private void requestStoragePermission() {
        backButton.setOnClickListener(new AddiComfortRefreshListener(this));
        addComfortButton.setOnClickListener(new PinGateClickListener(this));
        accountButton.setOnClickListener(new AccountSettingsClickListener(this));
    }

    private void registerBus() {}

    /**
     * Fills the account label from the cached user. Tablets get the full email; otherwise the text
     * before '@' is cut to 4 characters, so "abcdefg@..." shows "abcd" and "abc@..." shows "abc".
     * With no user the label is set to an empty string.
     */
    private void unregisterBus() {
        LXUsers user = userRepository.getUser();
        String userEmail="";
        if (user!=null) {
            if (DeviceProfile.isTablet())
                userEmail = user.getEmail();
            else {
                String[] userEmailArray = user.getEmail().split("@");
                if (userEmailArray[0].length() > 4)
                    userEmail= userEmailArray[0].substring(0, 4);
                else
                    userEmail=userEmailArray[0] ;
            }
        }
        accountLabel.setText(userEmail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_comfort);
    
        LXFrameworkApplication framework = LXFrameworkApplication.getInstance();
        userRepository = framework.getAccountApi();
        
        // The extra defaults to false, so the popup only appears when a caller sets it.
        // setCancelable(false) leaves the OK button as the only way to close it.
        if(getIntent().getBooleanExtra("SIGN_UP", false)){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater inflater = getLayoutInflater();

            View v = inflater.inflate(R.layout.success_dialog,null);
            builder.setView(v);

            TextView title = (TextView) v.findViewById(R.id.title);
            title.setText(DisplayText.getText(MessageId.MSG_ID_2018,DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
            TextView message = (TextView) v.findViewById(R.id.message);
            message.setText(DisplayText.getText(MessageId.MSG_ID_1590,DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
            builder.setCancelable(false);
            Dialog dialog = builder.create();
            Button okButton = (Button) v.findViewById(R.id.ok_button);
            okButton.setText(DisplayText.getText(MessageId.MSG_ID_1208, DeviceProfile.getSystemLanguage(AppSession.getInstance().getSystemId())));
            okButton.setOnClickListener(new DialogDismissListener(this,dialog));

            dialog.show();
            ColorDrawable transparent = new ColorDrawable(Color.TRANSPARENT);
            dialog.getWindow().setBackgroundDrawable(transparent);
        }

        // Views must be found before listeners are attached. The label text itself is filled in
        // onResume, which runs after onCreate.
        requestLocationPermission();
        requestStoragePermission();
        registerBus();
    }
    
    /**
     * Runs on the main thread, so the label can be updated directly. RETRIEVE_USERS refreshes it
     * whatever the event's status; other types are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXRetrieveEvent event) {
        LXEventType type = event.getType();
        AppLog.info(TAG, "EventBus Received " + type + " with status " + event.getStatus());

        switch (type) {
            case RETRIEVE_USERS:
                unregisterBus();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the label each time the screen comes back, picking up a user loaded while it
        // was hidden.
        unregisterBus();
    }
}
