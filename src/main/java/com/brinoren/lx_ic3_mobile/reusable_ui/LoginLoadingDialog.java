package com.brinoren.lx_ic3_mobile.reusable_ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.brinoren.AppLog;
import com.brinoren.lx_ic3_mobile.DeviceProfile;
import com.brinoren.lx_ic3_mobile.LMApplication;
import com.brinoren.lx_ic3_mobile.automation.AutomationUtil;
import com.cynebex.ic3.mobile.droid.R;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.mobile.framework.common.LXEventType;
import com.cynebex.ic3.mobile.framework.common.LXResponse;
import com.cynebex.ic3.mobile.model.LXPresence;

import java.util.Map;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A customized dialog that displays the loading status icons, animated bubbles and text messages
 * when logging in. The login is driven in this order:
 * <ul>
 * 	<li> startLoginProcess
 * 	<li> showLoadingDialog 
 * 	<li> expandView
 * 	<li> onEvent(LXRetrieveEvent) for each retrieve
 * 	<li> completeLogin
 * </ul>
 * Each received retrieve shows its icon; once all retrieves are done, the presence is offline
 * or the timeout expires, the dialog is hidden and the callback is notified.
 * 
 */

public class LoginLoadingDialog {

	public static final String TAG = LoginLoadingDialog.class.getSimpleName();

	// Used for showing presence notifications based on each task
    private Activity activity = null;
    
    private Dialog dialog;
	private View dialogView;
	private View iconLayout;
	private TextView messageLabel;

	private ImageView devicesImage;
	private ImageView occupancyImage;
	private ImageView equipmentsImage;
	private ImageView zonesImage;
	private ImageView systemImage;
	private ImageView weatherImage;

    // Used to determine when all retrieves are completed
    private boolean systemReceived;
    /**
     * systemReady and equipmentsReady are set together with systemReceived, and only by the system
     * retrieve, so completion waits on four retrieves: system, zones, weather and occupancy.
     */
    private boolean systemReady;
    private boolean equipmentsReady;
    private boolean occupancyReceived;
    private boolean weatherReceived;
    private boolean zonesReceived;
    /**
     * Set to true by expandView and to false by a failed presence retrieve; false ends the wait
     * without the remaining retrieves.
     */
    private boolean presenceOnline;

	//Begin analytics timing values and helpers
	LoginCompleteListener callback;
	/**
	 * Non-null only while waiting for retrieves; it is nulled on cancel because a cancelled
	 * java.util.Timer rejects new tasks.
	 */
	private Timer timeoutTimer;
	/**
	 * Epoch milliseconds; 0 means the step was not recorded and disables every timing that depends
	 * on it.
	 */
	private long signInTime;
	private long getHomesTime;
	String loginLabel;
	long loginStartTime;
	//End analytics timing values and helpers

	/**
	 * Shows presence notifications once login is complete
	 */
	private void showPresenceNotifications() {
        // Read after the dialog is hidden; a null or empty map sends no events.
        Map<String, LXPresence.LXStatus> presenceStatusMap = LXFrameworkApplication.getInstance().getHomeApi().getAllPresenceStatuses();

        if (presenceStatusMap != null && !presenceStatusMap.isEmpty()) {

            for (Map.Entry<String, LXPresence.LXStatus> entry : presenceStatusMap.entrySet()) {
                LXPresence.LXStatus status = entry.getValue();
                
                // Events are only sent while the activity is alive, since its strings are needed
                // to build them.
                if (this.activity != null && !this.activity.isFinishing() ) { 
                	// Statuses other than online and offline send nothing.
                	if (status == LXPresence.LXStatus.STATUSONLINE) {
                    LMApplication.getInstance().trackEvent(this.activity.getString(R.string.c_publisher_presence_online),
                                                this.activity.getString(R.string.a_publisher_presence_online) + "release",
                                                this.activity.getString(R.string.l_publisher_presence_online));
                	} else if (status == LXPresence.LXStatus.STATUSOFFLINE) {
                    LMApplication.getInstance().trackEvent(this.activity.getString(R.string.c_publisher_presence_offline),
                                                this.activity.getString(R.string.a_publisher_presence_offline) + "release",
                                                this.activity.getString(R.string.l_publisher_presence_offline));
                	}
                }
            }
        }
    }

	/**
	 * Shows the devices icon on the login dialog
	 */
	private void showDevicesImage() {
		this.devicesImage.setAlpha(1.0f);
	}

	/**
	 * Shows the occupancy icon on the login dialog
	 */
	private void showOccupancyImage() {
		this.occupancyImage.setAlpha(1.0f);
	}

	/**
	 * Shows the equipments icon on the login dialog
	 */
	private void showEquipmentsImage() {
		this.equipmentsImage.setAlpha(1.0f);
	}

	/**
	 * Shows the zones icon on the login dialog
	 */
	private void showZonesImage() {
		this.zonesImage.setAlpha(1.0f);
	}

	/**
	 * Shows the system icon on the login dialog
	 */
	private void showSystemImage() {
		this.systemImage.setAlpha(1.0f);
	}

	/**
	 * Shows the weather icon on the login dialog
	 */
	private void showWeatherImage() {
		this.weatherImage.setAlpha(1.0f);
	}

	/**
	 * Checks if the system, zones, weather and occupancy retrieves have been received. If so, or if
	 * the presence is offline, the login is completed and the callback is notified.
	 */
	private void checkRetrievesComplete() {

		AppLog.debug(TAG, "Check if retrieves are complete ... Weather: " + this.weatherReceived + " Occupancy: " + this.occupancyReceived + " Zones: " + this.zonesReceived + " System: " + this.systemReceived );

		// completeLogin runs before the callback, so the dialog is hidden, the timer stopped and
		// the bus unregistered before the listener goes on.
		if (this.systemReady && this.weatherReceived && this.occupancyReceived && this.equipmentsReady && this.zonesReceived && this.systemReceived) {

			AppLog.info(TAG, "Retrieves of weather, occupancy, equipments, zones, and " +
                    "system are complete, so hide " +
					"loading dialog");
			this.completeLogin();

			callback.onComplete();

		} else if (!this.presenceOnline) {
			 // Offline presence finishes at once with whatever has arrived; icons of missing
			 // retrieves are left unshown.
			 this.completeLogin();
			 AppLog.error(TAG, "Information could not be retrieved because LCC is offline.");
			 
			 callback.onComplete();
		}
	}

	/**
	 * Reset First Retrieve Complete flags so the process can be started again.
	 * Invalidate the timeout timer, if any
	 * This function is called when the login is completed
	 */
	private void resetRetrieveFlags() {
		// presenceOnline is not reset here; expandView sets it again before the next wait.
		this.systemReady = false;
		this.weatherReceived = false;
		this.occupancyReceived = false;
		this.equipmentsReady = false;
		this.zonesReceived = false;
        this.systemReceived = false;
        cancelTimer();
	}

	//Begin analytics helpers and events
	private void restartTimer() {
		// Each restart replaces the pending timeout, so the 20000 ms (20 s) limit counts from the
		// latest retrieve, not from the start of the wait.
		cancelTimer();
		
		AppLog.debug(TAG, "timer start");

		this.timeoutTimer = new Timer();
		// The task fires on the Timer's own background thread and moves itself to the main thread.
		this.timeoutTimer.schedule(new LoginTimeoutTask(this), 20000);

	}

	private void cancelTimer() {
		if (timeoutTimer != null) {
			AppLog.debug(TAG, "timer invalidate");

			// Nulling the field makes restartTimer build a fresh Timer the next time.
			this.timeoutTimer.purge();
			this.timeoutTimer.cancel();
			this.timeoutTimer = null;
		}
	}

	//End analytics helpers and events


	/**
	 * Register itself to receive the event bus messages
	 */
	private void registerEventBus() {
		// EventBus throws if the same subscriber registers twice, so registration is guarded.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	/**
	 * Unregister itself from receiving the event bus messages
	 */
	private void unregisterEventBus() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * Starts the login process by recording its start time and the label used for analytics timing.
	 */
	public void startLoginProcess() {
		AppLog.info(TAG, "Login Process - Started");

		//Used for analytics timing events
		loginStartTime = System.currentTimeMillis();

        // Groups all timing hits by build, e.g. "<type> - Version <name> - Build <number>".
        loginLabel = LXFrameworkApplication.getInstance().getBuildType().toString() + " - Version " + LXFrameworkApplication.getInstance().getVersionName() + " - Build " + LXFrameworkApplication.getInstance().getBuildNumber();
	}

	/**
	 * The communication with LCC has been established and is now time to show the login dialog.
	 * Once this method is ends, the expand method will be call by the Activity.
	 * 
	 * @param activity Activity to show the login dialog with the icons.
	 * @param text Message to show on the dialog.
	 */
	public void showLoadingDialog(Activity activity, String text) {
		
		this.activity = activity;
		
		// 260 x 128 dp minimum size, converted to pixels for the display density; e.g. 260 dp is
		// 520 px at density 2.0.
		int dialogWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,260,activity.getResources().getDisplayMetrics());
		int dialogHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,128,activity.getResources().getDisplayMetrics());
		LayoutInflater inflater = activity.getLayoutInflater();

		// A new Dialog on every call; an earlier one is not reused.
		this.dialog = new Dialog(activity, R.style.Transparent);
		this.dialogView = inflater.inflate(R.layout.loading_dialog, null);
		this.dialogView.setMinimumWidth(dialogWidth);
		this.dialogView.setMinimumHeight(dialogHeight);
		dialog.setContentView(dialogView);
		if (DeviceProfile.isNotificationsEnabled) {
			// Labels are attached only when DeviceProfile.isNotificationsEnabled is set.
			AutomationUtil.setAutomationLabels(this.dialogView, "loading");
		}
		//Animated icons
		iconLayout = dialogView.findViewById(R.id.icon_layout);
		this.devicesImage = (ImageView) iconLayout.findViewById(R.id.devices_image);
		this.occupancyImage = (ImageView) iconLayout.findViewById(R.id.occupancy_image);
		this.equipmentsImage = (ImageView) iconLayout.findViewById(R.id.equipments_image);
        this.zonesImage = (ImageView) iconLayout.findViewById(R.id.zones_image);
		this.systemImage = (ImageView) iconLayout.findViewById(R.id.system_image);
		this.weatherImage = (ImageView) iconLayout.findViewById(R.id.weather_image);

		//Loading text label
		this.messageLabel = (TextView) this.dialogView.findViewById(R.id.message_label);
		this.messageLabel.setText(text);

		//------------------------------------
		//Setup bubbles animation
		LinearLayout bubbles = (LinearLayout) dialogView.findViewById(R.id.bubbles);
		// Must match the bubble views in the layout, tagged "0" to "4"; a missing tag gives null,
		// which animateBubble skips.
		int numBubbles = 5;
		for(int i = 0; i < numBubbles; i++){
			RelativeLayout bubble = (RelativeLayout) bubbles.findViewWithTag("" + i);

			animateBubble(bubble);

		}
		//------------------------------------
		dialog.setCancelable(false);
		this.dialog.show();

		ColorDrawable transparentDrawable = new ColorDrawable(android.graphics.Color.TRANSPARENT);
		// Transparent window background so only the inflated layout is drawn.
		this.dialog.getWindow().setBackgroundDrawable(transparentDrawable);

	}
    
    /**
     * Animates an individual bubble in the loading layout.
     * @param bubble The RelativeLayout of a bubble, tagged with its position, to animate in the loading screen.
     */
	public void animateBubble(RelativeLayout bubble){
		if(bubble != null)
		{
			ScaleAnimation scale1 = new ScaleAnimation(
					(float) 0.5, // Start X to scale, i.e. 1 = no
									// scale, 2 = double size
					(float) 1, // End X to scale
					(float) 0.5, // Start Y to scale
					(float) 1, // End Y to scale
					Animation.RELATIVE_TO_SELF, // Pivot point of X
												// scaling
					0.5f, // Pivot X
					Animation.RELATIVE_TO_SELF, // Pivot point of Y
												// scaling
					0.5f); // Pivot Y

			// The tag must be a numeric string; anything else throws NumberFormatException.
			int bubble_position = Integer.valueOf((String) bubble.getTag());
			final int delay = 200;
			// Staggers the first grow by position: bubble 0 starts at once, bubble 4 after 4 x 200
			// = 800 ms.
			scale1.setStartOffset(bubble_position*delay);
			scale1.setFillAfter(true);
			// One grow plus one shrink take 1600 ms.
			scale1.setDuration(800);
			ScaleAnimation scale2 = new ScaleAnimation(
					(float) 1, // Start X to scale, i.e. 1 = no
								// scale, 2 = double size
					(float) 0.5, // End X to scale
					(float) 1, // Start Y to scale
					(float) 0.5, // End Y to scale
					Animation.RELATIVE_TO_SELF, // Pivot point of X
												// scaling
					0.5f, // Pivot X
					Animation.RELATIVE_TO_SELF, // Pivot point of Y
												// scaling
					0.5f); // Pivot Y
			scale2.setFillAfter(true);
			scale2.setDuration(800);

			// The two listeners hand over to each other, so the pulse loops for as long as the
			// view lives.
			scale1.setAnimationListener(new GrowAnimationListener(this, bubble, scale2));

			scale2.setAnimationListener(new ShrinkAnimationListener(this, scale1, bubble));

			bubble.setAnimation(scale1);
			scale1.start();
		}

	}

	/**
	 * Expands the login dialog when the process of login is done. This is how the user sees that 
	 * the process has finished and it needs to wait for the retrieves phase of the process.
	 * Register the event bus to be aware of the incoming retrieves.
	 * Register the timer to wait for this phase to be completed.
	 * Register the callback.
	 * 
	 * @param callback Listener notified when the login process has completed.
	 */
	public void expandView(LoginCompleteListener callback) {
		// Only logs when showLoadingDialog has not run or the login was already completed, since
		// completeLogin nulls the dialog.
		if (this.dialog != null) {

			this.callback = callback;
			// Starts as online; only a failed presence retrieve after this point ends the wait
			// early.
			this.presenceOnline = true;
			// Retrieve events posted before this registration are not received.
			registerEventBus();

			ViewGroup.LayoutParams params = dialogView.getLayoutParams();
			// Height grows from the 128 dp minimum to 170 dp, and the icon row to 35 dp, to make
			// room for the retrieve icons.
			params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					170, this.dialog.getContext().getResources().getDisplayMetrics());
			dialogView.setLayoutParams(params);
			dialogView.requestLayout();

			ViewGroup.LayoutParams params2 = iconLayout.getLayoutParams();
			params2.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					35, this.dialog.getContext().getResources().getDisplayMetrics());
			iconLayout.setLayoutParams(params2);
			iconLayout.requestLayout();

			// Starts the 20 s wait for the first retrieve.
			restartTimer();
		} else {
			AppLog.error(TAG, "expandView failed, obAlertDialog was null");
		}
	}

	/**
	 * Sets the message shown on the dialog.
	 * 
	 * @param message Message to show on the dialog.
	 */
	public void setMessage(String message) {
		// Requires showLoadingDialog to have run; messageLabel is null before that.
		this.messageLabel.setText(message);

	}

	/**
	 * Records the time spent on signing in before retrieving home information.
	 */
	public void recordSignInTiming() {
		// Skipped unless startLoginProcess recorded the start time.
		if (this.loginStartTime != 0L) {
			this.signInTime = System.currentTimeMillis();
			// e.g. start 1000, now 3500 gives 2500 ms.
			long loginSignInTotalTime = this.signInTime - this.loginStartTime;

			AppLog.info(TAG, "Login Process - Sign In Step took: " + loginSignInTotalTime + " ms");

			LMApplication.getTracker().send(new HitBuilders.TimingBuilder()
					.setCategory("Login.Process.Sign.In")
					.setValue(loginSignInTotalTime)
					.setVariable("Login.Process.Sign.In")
					.setLabel(this.loginLabel)
					.build());
		}
	}

	/**
	 * Records the time spent on getting all necessary home information before retrieving node information.
	 */
	public void recordGetHomesTiming() {
		// Skipped unless sign-in was recorded, so start, sign-in and get-homes must be recorded in
		// that order.
		if (this.signInTime != 0L) {
			this.getHomesTime = System.currentTimeMillis();
			long loginGetHomesTotalTime = this.getHomesTime - this.signInTime;

			AppLog.info(TAG, "Login Process - Get Homes Step took: " + loginGetHomesTotalTime + " ms");

			LMApplication.getTracker().send(new HitBuilders.TimingBuilder()
					.setCategory("Login.Process.Get.Homes")
					.setValue(loginGetHomesTotalTime)
					.setVariable("Login.Process.Get.Homes")
					.setLabel(this.loginLabel)
					.build());
		}
	}

	/**
	 * Completes the login process by hiding the dialog once all the retrieves have been completed.
	 *
	 */
	public void completeLogin() {

		// Timing hits need all three earlier steps; a timeout or offline finish still hides the
		// dialog below.
		if (loginStartTime != 0 && signInTime != 0L && getHomesTime != 0L) {
			long currentTime = System.currentTimeMillis();

			// Node time counts from get-homes, total time from the start; e.g. start 0, homes
			// 4000, now 9000 gives 5000 ms and 9000 ms.
			long loginTotalTime = currentTime - this.getHomesTime;

			AppLog.info(TAG, "Login Process - System, Occupancy, Weather, Zones node responses received. Total time: " + loginTotalTime + " ms");

			LMApplication.getTracker().send(new HitBuilders.TimingBuilder()
					.setCategory("Login.Process.Get.Essential.Nodes")
					.setValue(loginTotalTime)
					.setVariable("Login.Process.Get.Essential.Nodes")
					.setLabel(this.loginLabel)
					.build());

			loginTotalTime = currentTime - this.loginStartTime;

			AppLog.info(TAG, "Login Process - Ended. Total time: " + loginTotalTime + " ms");

			LMApplication.getTracker().send(new HitBuilders.TimingBuilder()
					.setCategory("Login.Process.Total")
					.setValue(loginTotalTime)
					.setVariable("Login.Process.Total")
					.setLabel(this.loginLabel)
					.build());
		}

		// Nulling the dialog makes later calls skip the hide and makes expandView refuse to run
		// again.
		if (this.dialog != null && this.dialog.isShowing()) {
			this.dialog.cancel();
			this.dialog.dismiss();
			this.dialog = null;
		}

		// Timer and flags are cleared and the bus unregistered, so no further retrieve events
		// arrive, before presence events are sent.
		cancelTimer();
		this.resetRetrieveFlags();
		this.unregisterEventBus();
        this.showPresenceNotifications();
	}

	/**
	 * Event receiver that is run on the main thread. Used to get the results of each retrieve and show on
	 * the loading dialog its output.
	 * Once everything has been completed the app will start.
	 * 
	 * @param response Event object containing the retrieve's status.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(LXResponse.LXRetrieveEvent response) {

		LXEventType type = response.getType();
		// Any status other than SUCCESS counts as a failure.
		boolean successful = (response.getStatus() == LXResponse.Status.SUCCESS);

		AppLog.info(TAG, "EventBus Received " + type + " with status " + response.getStatus());

		if (response.getType() == LXEventType.RETRIEVE_PUBLISHER_PRESENCE) {
            AppLog.info(TAG, "LXPresence " + (successful ? "OK" : "BAD"));
			
			if (successful) {
				this.presenceOnline = true;
				
			} else {
				// Ends the wait at the completeness check that follows.
				this.presenceOnline = false;
			}
			

		} else {


			// Time since the get-homes step, used for each retrieve's timing hit.
			long elapsed = System.currentTimeMillis() - this.getHomesTime;


			switch (response.getType()) {

                case RETRIEVE_SYSTEM:
                    // Only the first event of each type counts; repeats change no flag, timing or
                    // timer. A failed retrieve still counts as received, so login can complete
                    // with its icon unshown.
                    if (!this.systemReceived) {
                        if (this.getHomesTime != 0L) {
                        AppLog.info(TAG, "Login Process - System received. Total time: " + elapsed + " ms");

                        LMApplication.getTracker().send(new HitBuilders.TimingBuilder()
                                .setCategory("Login.Process.Get.System")
                                .setValue(elapsed)
                                .setVariable("Login.Process.Get.System")
                                .setLabel(this.loginLabel)
                                .build());
                        }

                        this.systemReceived = true;
                        this.equipmentsReady = true;
                        this.systemReady = true;

                        // Each first receipt pushes the timeout back another 20 s.
                        restartTimer();

                        if (successful) {
                            this.showSystemImage();
                            this.showDevicesImage();
                            this.showEquipmentsImage();
                        }

                    }
                    break;
				case RETRIEVE_ZONE:
					if (!this.zonesReceived) {
						if (this.getHomesTime != 0L) {
						AppLog.info(TAG, "Login Process - Zone received. Total time: " + elapsed + " ms");

						LMApplication.getTracker().send(new HitBuilders.TimingBuilder()
								.setCategory("Login.Process.Get.Zones")
								.setValue(elapsed)
								.setVariable("Login.Process.Get.Zones")
								.setLabel(this.loginLabel)
								.build());
						}

						this.zonesReceived = true;
						restartTimer();

						if (successful) {
							this.showZonesImage();
						}

					}
					break;
				case RETRIEVE_WEATHER:
					if (!this.weatherReceived) {
						if (this.getHomesTime != 0L) {
						AppLog.info(TAG, "Login Process - Weather received. Total time: " + elapsed + " ms");

						LMApplication.getTracker().send(new HitBuilders.TimingBuilder()
								.setCategory("Login.Process.Get.Weather")
								.setValue(elapsed)
								.setVariable("Login.Process.Get.Weather")
								.setLabel(this.loginLabel)
								.build());
						}

						this.weatherReceived = true;
						restartTimer();
                        
                        if (successful) {
                            this.showWeatherImage();
                        }

					}
					break;
				case RETRIEVE_OCCUPANCY:
					if (!this.occupancyReceived) {
						if (this.getHomesTime != 0L) {
						AppLog.info(TAG, "Login Process - Occupancy received. Total time: " + elapsed + " ms");

						LMApplication.getTracker().send(new HitBuilders.TimingBuilder()
								.setCategory("Login.Process.Get.Occupancy")
								.setValue(elapsed)
								.setVariable("Login.Process.Get.Occupancy")
								.setLabel(this.loginLabel)
								.build());
						}

						this.occupancyReceived = true;
						restartTimer();

						if (successful) {
							this.showOccupancyImage();
						}

					}
					break;
				default:
					break;
			}

		}

		if (!successful) {
			// response.getError() must be non-null for every non-success status.
			AppLog.error(TAG, "Failed " + response.getType().toString() + " with message - "	+ response.getError().getMessage());
		}

		// Every event, including unhandled types, rechecks completeness.
		checkRetrievesComplete();
	}
	
}
