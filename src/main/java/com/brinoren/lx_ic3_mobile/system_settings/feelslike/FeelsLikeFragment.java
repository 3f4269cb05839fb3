/*
 * Runs a screen with one toggle that turns the system's feels-like mode on or off and keeps a
 * loading dialog up while a change is in flight. A click reaches handleToggle through
 * FeelsLikeToggleListener, which sends framework.setFeelsLike and sets apiCallPending.
 * updateWaitDialog shows the dialog while that flag or rsbusModeActive is set, and hides it once
 * both are clear. Showing the dialog also starts a 180-second FeelsLikeTimeoutTask, which ends the
 * wait through FeelsLikeTimeoutRunnable. Event-bus events re-read the toggle state from the model,
 * clear the pending flag when the publish is confirmed, and show an error dialog when the set
 * fails.
 */
package com.brinoren.lx_ic3_mobile.system_settings.feelslike;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.reusable_ui.LMTextView;
import com.brinoren.lx_ic3_mobile.reusable_ui.LoginLoadingDialog;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageCallback;
import com.brinoren.lx_ic3_mobile.reusable_ui.MessageDialogs;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsBaseFragment;
import com.brinoren.lx_ic3_mobile.system_settings.SettingsStrings;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.framework.model.LXModelManager;
import com.cynebex.ic3.mobile.model.LXRoot;
import com.cynebex.ic3.mobile.model.LXSystemStatus;
import com.daltatix.commoncode.java.help.DisplayText;
import com.daltatix.commoncode.java.help.MessageId;

import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * Feels Like Fragment
 *
 * Allows to manage the Feels Like setting
 *
 */
public class FeelsLikeFragment extends SettingsBaseFragment implements MessageCallback {
    /**
     * Created in onCreateView and reused for every show and hide, so it exists before any event
     * can call updateWaitDialog.
     */
    private LoginLoadingDialog waitDialog;
    private View contentView;
    private boolean rsbusModeActive;
    private MessageDialogs feelsLikeDialog;
    private final String tag = FeelsLikeFragment.class.getSimpleName();
    private ToggleButton feelsLikeToggle;
    /**
     * Non-null only between showWaitDialog and hideWaitDialog; onDestroy uses that to tell whether
     * a wait is still open.
     */
    private Timer timeoutTimer;
    /**
     * Kept separately from the two cause flags so that repeated updates neither stack a second
     * dialog nor hide one that was never shown.
     */
    boolean waitDialogShown;
    boolean apiCallPending;
    private Timer scheduleTimer = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Picks the tablet layout when detectDeviceType returns true; both layouts must provide
        // the same view ids that bindToggle and bindViews look up.
        if (DeviceProfile.detectDeviceType(getResources())) {
            contentView = inflater.inflate(R.layout.settings_feels_like_tablet, container, false);
        } else {
            contentView = inflater.inflate(R.layout.settings_feels_like, container, false);
        }
        waitDialog = new LoginLoadingDialog();
        return contentView;
    }

    /*
     * Sends the new feels-like state and marks the toggle's content description
     * with #on or #off to match it
     */
    void handleToggle(ToggleButton button) {
        AppLog.info(tag, "API Calling");
        // Set before the request goes out so the wait dialog is already up when the confirmation
        // event clears the flag.
        setApiCallPending(true);
        framework.setFeelsLike(systemId, button.isChecked());

        if (DeviceProfile.isNotificationsEnabled) {
            String currentContentDescription = "";
            if (button.getContentDescription() != null) {
                currentContentDescription = button.getContentDescription().toString();
            }

            if (!button.isChecked()) {
                if (currentContentDescription.contains("#on")) {
                    currentContentDescription = currentContentDescription.replace("#on", "#off");
                } else if (!currentContentDescription.contains("#off")) {
                    currentContentDescription = currentContentDescription + "#off";
                }
            } else {
                if (currentContentDescription.contains("#off")) {
                    currentContentDescription = currentContentDescription.replace("#off", "#on");
                } else if (!currentContentDescription.contains("#on")) {
                    currentContentDescription = currentContentDescription + "#on";
                }
            }
            button.setContentDescription(currentContentDescription);
        }
    }

    /**
     * Each change to the flag re-runs updateWaitDialog, so the dialog follows the flag.
     */
    private void setApiCallPending(boolean value) {
        apiCallPending = value;
        updateWaitDialog();
    }

    /**
     * Assign all view elements and bind proper information
     */
    private void bindViews(View view) {
        feelsLikeToggle.setChecked((Boolean) LXModelManager.getInstance().getNodeWithSysId(systemId, "/system/status/feelsLikeMode"));

        if (DeviceProfile.isNotificationsEnabled) {
            // Update the content description to use an alternate control key word based on the button state
            String currentContentDescription = "";
            if (feelsLikeToggle.getContentDescription() != null) {
                currentContentDescription = feelsLikeToggle.getContentDescription().toString();
            }

            if (!feelsLikeToggle.isChecked()) {
                if (currentContentDescription.contains("#on")) {
                    currentContentDescription = currentContentDescription.replace("#on", "#off");
                } else if (!currentContentDescription.contains("#off")) {
                    currentContentDescription = currentContentDescription + "#off";
                }
            } else {
                if (currentContentDescription.contains("#off")) {
                    currentContentDescription = currentContentDescription.replace("#off", "#on");
                } else if (!currentContentDescription.contains("#on")) {
                    currentContentDescription = currentContentDescription + "#on";
                }
            }
            feelsLikeToggle.setContentDescription(currentContentDescription);
        }

        LMTextView feelsLikeTitle = (LMTextView) view.findViewById(R.id.feels_like_title);
        feelsLikeTitle.setText(SettingsStrings.feelsLikeTitle);

        LMTextView indoorHumidityText = (LMTextView) view.findViewById(R.id.indoorHumidityText);
        indoorHumidityText.setText(SettingsStrings.indoorHumidityLabel);

        LMTextView indoorTemperatureText = (LMTextView) view.findViewById(R.id.indoorTemperatureText);
        indoorTemperatureText.setText(SettingsStrings.indoorTemperatureLabel);

        LMTextView outdoorTemperatureText = (LMTextView) view.findViewById(R.id.outdoorTemperatureText);
        outdoorTemperatureText.setText(DisplayText.getText(MessageId.MSG_ID_2058, language));
    }

    /**
     * Like setApiCallPending, this updates the flag and then lets updateWaitDialog decide whether
     * the dialog should change.
     */
    private void setRsbusModeActive(boolean bool) {
        this.rsbusModeActive = bool;
        updateWaitDialog();
    }

    private void bindToggle(View view) {
        feelsLikeToggle = (ToggleButton) view.findViewById(R.id.feels_like_toggle);
        // A new listener is attached on every onResume, and each one replaces the last.
        feelsLikeToggle.setOnClickListener(new FeelsLikeToggleListener(this));
    }

    private void updateWaitDialog() {
        // Either cause keeps the dialog up. For example, if RS bus mode is active and a call is
        // pending, the publish confirmation clears only apiCallPending, so the dialog stays until
        // rsbusModeActive is also false.
        if (rsbusModeActive || apiCallPending) {
            // With the mock API the dialog is never shown, though the flags are still tracked.
            if (!waitDialogShown && !LXFrameworkApplication.getInstance().isMockApi()) {
                showWaitDialog();
            }
        } else if (waitDialogShown && (waitDialog != null)) {
            hideWaitDialog();
        }
    }

    private void showWaitDialog() {
        AppLog.debug(tag, "Show waiting dialog");
        waitDialog.showLoadingDialog(getActivity(), "In progress...");
        waitDialogShown = true;
        // Make a timeout after 3 mins to cancel the commissioning
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new FeelsLikeTimeoutTask(this), 180000L); // millis
    }

    /**
     * Package-private so FeelsLikeTimeoutRunnable can call it. It does not clear apiCallPending;
     * the runnable does that itself.
     */
    final void hideWaitDialog() {
        AppLog.debug(tag, "Hide waiting dialog");
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        waitDialog.completeLogin();
        waitDialogShown = false;
    }

    /**
     * Handle Message Confirmation
     */
    @Override
    public void onConfirm() {
        // Dismisses the error dialog kept in feelsLikeDialog, the most recent one shown by the
        // system-event handler.
        feelsLikeDialog.dismiss();
    }

    /**
     * Event Bus
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LXResponse.LXRetrieveEvent event) {
        LXEventType type = event.getType();
        AppLog.debug(tag, "EventBus Received " + type + " with status " + event.getStatus());
        switch (type) {
            case RETRIEVE_EQUIPMENTS:
            case RETRIEVE_ZONE:
                bindViews(contentView);
                break;

            // Only server responses are used here, because the RS bus mode is read from the server
            // root.
            case RETRIEVE_SYSTEM:
                // Check RS Bus mode
                if (event.isServerResponse()) {
                    LXRoot serverRoot = LXModelManager.getInstance().getServerRoot(systemId);
                    if (serverRoot != null) {
                        // Any RS bus mode other than RSBUSMODENORMAL counts as busy and holds the
                        // wait dialog.
                        setRsbusModeActive(serverRoot.getSystem().getStatus().getRsbusMode() != LXSystemStatus.LXRsbusMode.RSBUSMODENORMAL);
                    }
                    // Rebinds even when no server root exists yet, so the toggle still follows the
                    // model.
                    bindViews(contentView);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(LXResponse.LXSystemEvent event) {
        // The base class handles the event first; this method then acts only on the two event
        // types below.
        super.onEvent(event);

        AppLog.debug(tag, "EventBus Received " + event.getType() + " with status " + event.getStatus());
        LXEventType type = event.getType();

        // A successful set only logs. The pending flag is cleared only by the later
        // publish-confirmation event.
        if (type == LXEventType.SYSTEM_SET_FEELSLIKE_EVENT) {
            if (event.getStatus() == LXResponse.Status.SUCCESS) {
                AppLog.debug(tag, "Feels Like Updated!");
            } else {
                // Show Error
                feelsLikeDialog = new MessageDialogs();
                feelsLikeDialog.show(getActivity(),
                        DisplayText.getText(MessageId.MSG_ID_2014, DeviceProfile.getSystemLanguage(systemId)),
                        event.getMessage(),
                        this);
                AppLog.debug(tag, "Feels Like Not Updated! due to error -- " +event.getMessage());
            }
        } else if (type == LXEventType.SYSTEM_PARAMETER_PUBLISH_CONFIRMATION_EVENT) {
            setApiCallPending(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toggle must be bound before bindViews reads and marks it.
        bindToggle(contentView);
        bindViews(contentView);
    }

    @Override
    public void onDestroy() {
        // A wait still pending ends with the screen: the timeout's work runs now.
        if (timeoutTimer != null) {
            // The runnable is run at once on the calling thread instead of being posted, so
            // commissioning is exited and the dialog hidden before super.onDestroy. The new task
            // only carries the fragment reference.
            new FeelsLikeTimeoutRunnable(new FeelsLikeTimeoutTask(this)).run();
        }
        super.onDestroy();
    }
}
