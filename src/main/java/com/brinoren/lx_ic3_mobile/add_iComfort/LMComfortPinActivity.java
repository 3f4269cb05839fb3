/*
 * Activity with five PIN entry fields whose add button goes to PinSubmitListener; the outcome
 * arrives as a HOME_ADD_THERMOSTAT_EVENT. On success it closes the progress dialog and opens home
 * creation when no homes exist, or home selection otherwise. On failure it shows the error inline
 * in messageLabel, which each resume hides again. onCreate also counts homes with systems and
 * stores the last such home id in AppSession.
 */
package com.brinoren.lx_ic3_mobile.add_iComfort;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.AppSession;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMFragmentActivity;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMEditText;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.HomeApi;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.common.LXResponse.LXHomeEvent;
import com.cynebex.ic3.mobile.model.LXHomes;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LMComfortPinActivity extends LMFragmentActivity {
    private ImageView closeButton;
    private Button addButton;
    HomeApi homeManager;
    LMEditText pinField1;
    LMEditText pinField2;
    LMEditText pinField3;
    LMEditText pinField4;
    LMEditText pinField5;
    /**
     * Homes with at least one system, counted once in onCreate and not refreshed afterwards.
     */
    int homeCount;
    private TextView pinLabel;
    TextView messageLabel;

    /**
     * Loading dialog that onEvent closes; it must be set before the add event arrives.
     */
    LoginLoadingDialog progress;

    /**
     * Finds every view this screen uses. It must run before the listener wiring and prompt text
     * steps that follow in onCreate.
     */
    private void requestLocationPermission() {
        closeButton = (ImageView) findViewById(R.id.close_button);
        addButton = (Button) findViewById(R.id.add_button);
        pinField1 = (LMEditText) findViewById(R.id.pin_1);
        pinField2 = (LMEditText) findViewById(R.id.pin_2);
        pinField3 = (LMEditText) findViewById(R.id.pin_3);
        pinField4 = (LMEditText) findViewById(R.id.pin_4);
        pinField5 = (LMEditText) findViewById(R.id.pin_5);
        messageLabel = (TextView) findViewById(R.id.message_label);
        pinLabel = (TextView) findViewById(R.id.pin_label);
    }

    private void requestStoragePermission() {
        closeButton.setOnClickListener(new ComfortPinNavListener(this));
        addButton.setOnClickListener(new PinSubmitListener(this));
    }

    /**
     * Sets the localized PIN prompt, using the session system id to choose the language.
     */
    private void registerBus() {
        pinLabel.setText(DisplayText.getText(MessageId.MSG_ID_1608, DeviceProfile.getSystemLanguage(
                AppSession.getInstance().getSystemId())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comfort_pin);
        LXFrameworkApplication framework = LXFrameworkApplication.getInstance();
        homeManager = framework.getHomeApi();
        // Only HomeApi is needed here, so counting can precede the view lookup. For example, 2
        // homes of which 1 has systems leave homeCount at 1, with that home as the session home.
        List<LXHomes> homes = homeManager.getHomes();
        int homeCount = homes.size();
        for(LXHomes home : homes){
            if (home.getSystems().getSystems().size() == 0) {
                homeCount--;
            } else {
                AppSession.getInstance().setHomeId(home.getHomeId());
            }
        }
        this.homeCount = homeCount;

        requestLocationPermission();
        requestStoragePermission();
        registerBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXHomeEvent event) {
        AppLog.info(TAG, "EVENT(BUS) RECEIVED - HOME" + "Status " + event.getStatus());

        switch (event.getType()) {
            case HOME_ADD_THERMOSTAT_EVENT:
                if ( event.getStatus() == LXResponse.Status.SUCCESS) {
                    progress.completeLogin();
                    // This counts all homes, including empty ones. With none at all it opens
                    // LMCreateHomeActivity with SKIPPED_CHOOSE true; otherwise it opens
                    // LMChooseHomeActivity as a new task.
                    if(homeManager.getHomes().size()==0){
                        startActivityWithExtra(LMCreateHomeActivity.class, "SKIPPED_CHOOSE", true);
                    }else {
                        startActivityNewTask(LMChooseHomeActivity.class);
                    }
                } else {
                    String errorMsg = event.getError().getMessage();
                    progress.completeLogin();
                    AppLog.error(TAG, "Failed to add thermostat with message - " + errorMsg);
                    // On failure the user stays on this screen, and the error appears as inline
                    // text instead of a dialog.
                    messageLabel.setText(event.getError().getMessage());
                    messageLabel.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // INVISIBLE, not GONE, keeps the label's space, so the layout does not shift when an error
        // appears.
        messageLabel.setVisibility(View.INVISIBLE);
    }
}
