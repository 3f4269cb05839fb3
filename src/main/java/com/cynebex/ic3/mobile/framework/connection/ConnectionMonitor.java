package com.cynebex.ic3.mobile.framework.connection;

import static com.brinoren.AppLog.d;
import static com.brinoren.AppLog.i;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;

import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;

import java.util.Timer;

/**
 * <p>Class is responsible for notifying its listener if we are still connected
 * to the internet, and if it happens that for some reason, we should disconnect</p>
 */
public class ConnectionMonitor extends BroadcastReceiver {
	
	private static final String TAG = ConnectionMonitor.class.getSimpleName();
	/** Milliseconds to wait before checking the connection again after a connectivity event
	 *  that found no connection */
	private final long reconnectDelayMillis = 2000;
	/** Time that we were disconnected */
	private long disconnectTimeMillis;
	/** Timer used to determine how long there has been no internet connection, specifically
	 *  because if no connection timer is started (must be non-null) then we will get notifications that
	 *  we are connected again */
	private static Timer connectionTimer;
	
	private String lastSsid = "";
	private int lastSignalLevel = 0;
	private boolean lastInternetAvailable = false;

	private ConnectionListener listener;
	
	public ConnectionMonitor(ConnectionListener listener) {

		i(TAG, "LXConnectionManager() called");

		this.listener = listener;
		
		/** We register the connectivity change event - this includes events when not connected, or 
		 * 	if we are changing between different modes (Wifi / cellular) */
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Entering or leaving Doze changes what isInternetAvailable reports, so this event also
		// triggers a recheck.
		intentFilter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
		intentFilter.addAction("android.net.wifi.RSSI_CHANGED"); // WifiManager.RSSI_CHANGED_ACTION
		LXFrameworkApplication.getInstance().getApplicationContext().registerReceiver(this, intentFilter);

		/** If there is no connection at this point, then start the timer to check repeatedly until
		 * 	there is a connection */
		if (!isInternetAvailable()) {
			// Unlike handleDisconnect, this starts tracking without asking the listener whether
			// it wants disconnect events.
			startNoConnectionTimer();
		}
				
	}

	/**
	 * Handles notifications that the connectivity status may have changed.  Someone
	 * may have just connected the phone to the internet, or wifi, or may have disconnected
	 * it.  This method checks the current connectivity status, and calls to handle appropriately.
	 *
	 * @param fromResume - true if the connectivity check comes as a result of the app resuming from background
	 */
	final void handleConnectivityChange(boolean fromResume) {
		// The connected path notifies only if an outage was being tracked, and the disconnected
		// path starts tracking only if none is.
		if (isInternetAvailable()) {
			if (fromResume) {
				d(TAG, "refreshConnectionOnAppResume() :: Connected");
			} else {
				d(TAG, "Received a connected event");
			}

			handleConnected();
		} else {
			if (fromResume) {
				d(TAG, "refreshConnectionOnAppResume() :: Disconnected");
			} else {
				d(TAG, "Received a disconnected event");
			}

			handleDisconnect();
		}
	}

	/**
	 * This method is notified when we have connectivity again, either just receiving the connect update from
	 * the client, or polling to check for the internet connection.  The listener is only notified when
	 * the connection timer is not null, i.e. when we previously stated that there was no internet connection */
	private void handleConnected() {

		if (connectionTimer == null) {
			//If the connection timer is null, that means that no disconnect is being tracked, either because
			//it was never started or because the listener no longer wants notification of connectivity events
			d(TAG, "handleConnected() called, but returns since the connection timer is null");
		} else {
			//The connection timer is not null, so in this case, a disconnect is being tracked
			d(TAG, "handleConnected() called, and the connection timer is not null, so we prepare to stop it");
			// Stopped before notifying, so a repeated connected event finds the timer null and the
			// listener hears of the return only once per outage.
			stopNoConnectionTimer();
			
			// The listener gets the outage length; lost at 1000 ms and back at 31000 ms gives
			// 30000.
			if (listener != null) listener.internetConnectionCameBack(
					getTimeSinceDisconnect());
		}
		
	}

	/**
	 * disconnectTimeMillis stays 0 until a timer is first started, so before that this returns the
	 * whole current epoch time.
	 */
	private long getTimeSinceDisconnect() {
		return System.currentTimeMillis() - disconnectTimeMillis;
	}

	/** Start a timer responsible for checking if we have internet after some period of time */
	private void startNoConnectionTimer() {
		
		d(TAG,  "startTimerNoConnectionTimer() called");
		
		// Cancelling any running timer first keeps at most one schedule alive; connectionTimer is
		// static, so it is shared by every instance.
		stopNoConnectionTimer();
		
		if (connectionTimer != null) {
			connectionTimer = null;
			d(TAG, "First setting the connection timer to null so there is no possibility of multiple instances");
		}

		connectionTimer = new Timer();
		// First check 10 s after the loss, then every 10 s (10, 20, 30 s...); ticks fire on the
		// Timer's own thread.
		connectionTimer.schedule(new NoConnectionTimerTask(this), 10 * 1000, 10 * 1000);
		disconnectTimeMillis = System.currentTimeMillis();
	}
	
	private void stopNoConnectionTimer() {
		//If the connection timer is not null, then we need to stop it.
		if (connectionTimer != null) {
			d(TAG, "stopNoConnectionTimer() called");
			connectionTimer.cancel();
			// purge drops the cancelled tasks from the queue, and clearing the field marks that no
			// outage is being tracked.
			connectionTimer.purge();
			connectionTimer = null;
		}
	}
	
	
	/**
	 * Runs on the main thread for each timer tick while an outage is tracked.
	 */
	final void checkConnectionNotReturned() {

		long timeSinceDisconnect = getTimeSinceDisconnect();

		d(TAG, "connectionHasNotReturned() called with " + (timeSinceDisconnect / 1000) + " seconds since the connection was lost");
		if (isInternetAvailable()) {
			d(TAG, "Returning back from connectionHasNotReturned() as have internet available now.");
			//If we have internet connection, then we call handleConnected() and then return immediately.
			//handleConnected() will call internetConnectionCameBack() on the listener.
			//Return immediately so that we don't end up calling it twice
			handleConnected();
			return;
		}
		
		boolean isHandled = false;
		
		if (listener != null){
				isHandled = listener.internetConnectionHasNotReturned(timeSinceDisconnect);
		}
		
		// A false answer, or having no listener, ends tracking; a later reconnect then produces no
		// internetConnectionCameBack call.
		if ( ! isHandled) {
			d(TAG, "Listener no longer wants to receive no internet connection notifications");
			stopNoConnectionTimer();
		}

	}
	
	
	/**
	 * Check if there is an internet connection available
	 */
	public boolean isInternetAvailable() {
		boolean returnValue = false;

		ConnectivityManager loConnectivityManager =
				(ConnectivityManager) LXFrameworkApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);

		if (loConnectivityManager != null) {
			NetworkInfo loActiveNetwork = loConnectivityManager.getActiveNetworkInfo();
			PowerManager powerManager = (PowerManager)LXFrameworkApplication.getInstance().getSystemService(Context.POWER_SERVICE);
			if (loActiveNetwork == null) {
				d(TAG, "isInternetConnectionAvailable - false: loActiveNetwork is null");
			}
			else {
				// Android 6 optimizes for battery life by putting the device in doze mode when not in use...
				// When this device is in Doze mode, assume we have no internet connection.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && powerManager != null){
					d(TAG, "Battery optimizations ignored? -> " + powerManager.isIgnoringBatteryOptimizations(LXFrameworkApplication.getInstance().getPackageName()));
					returnValue = loActiveNetwork != null
							&& loActiveNetwork.isConnected()
							&& !powerManager.isDeviceIdleMode();
				}else{
					returnValue = !(loActiveNetwork == null || !loActiveNetwork.isConnected());
				}
				d(TAG, "isInternetConnectionAvailable - " + (returnValue ? "true" : "false") + " - " + loActiveNetwork.getTypeName() + " - " + loActiveNetwork.getExtraInfo() + " - " + loActiveNetwork.getState());
			}
		}
		else {
			d(TAG, "isInternetConnectionAvailable - false: loConnectivityManager is null");
		}

		// Log the current wifi signal level and network when they change, as they can change between WiFi APs

		WifiManager wifiManager = (WifiManager) LXFrameworkApplication.getInstance().getSystemService(Context.WIFI_SERVICE);
		if (wifiManager != null) {
			if (wifiManager.getConnectionInfo() != null) {
				// The RSSI is bucketed into 6 levels (0 to 5); logging only when the level, SSID
				// or result changes keeps repeated RSSI broadcasts out of the log.
				int connectedWifiLevel = WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 6);
				String connectedSSID = wifiManager.getConnectionInfo().getSSID();
				if(connectedWifiLevel != lastSignalLevel || !connectedSSID.equals(lastSsid) || returnValue != lastInternetAvailable){
					d(TAG, "isInternetConnectionAvailable() : Connected wifi network is: " + connectedSSID + ", and level is: "
							+ connectedWifiLevel + ", and return value is: " + (returnValue ? "true" : "false"));
					lastSignalLevel = connectedWifiLevel;
					lastSsid = connectedSSID;
					lastInternetAvailable = returnValue;
				}
			}
		}
		
		return returnValue;
	}

	/**
	 * Check if there is an internet connection available or if the connection was lost only recently.
	 *
	 * @param fromResume - true if the request comes as a result of the app resuming from background
	 */
	public boolean isInternetAvailableOrRecent(boolean fromResume) {
		// A loss under 10 s ago still counts as available, except on resume; lost 4 s ago gives
		// true unless fromResume.
		return isInternetAvailable() || // Check if there is an internet connection NOW
				(!fromResume && getTimeSinceDisconnect() < 10000); // Check if the disconnect occurred less than 10 seconds ago
	}
	
	public void handleDisconnect() {

		//If the connection timer is not null, then it has already been set up, so return now.
		if (connectionTimer != null) {
			d(TAG, "handleDisconnect() called, but returns since the connection timer is already not null");
		} else {
			//The connection timer is null, so set it up.  This means we are disconnected, and the timer is
			//responsible for checking every 10 seconds if we still have a connection - when it finds one,
			//it calls handleConnected()
			d(TAG, "handleDisconnect() called, and the connection timer is null, so we prepare to start it");
			
			//First making sure that the listener actually wants to get disconnect
			//events, if so, then we start the timer
			boolean isHandled = false;
			
			if (listener != null) {
				isHandled = listener.internetConnectionLost();
			}
			
			// Tracking starts only when the listener accepts the loss; with no listener a
			// disconnect is never tracked and no came-back call follows.
			if (isHandled == true) startNoConnectionTimer();
			
		}
	}


	public void refreshOnAppResume() {
		d(TAG, "refreshConnectionOnAppResume()");
		// A resume runs the same check immediately; fromResume only changes the log text.
		handleConnectivityChange(true);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		d(TAG, "Received a event " + intent);

		if (isInternetAvailable()) {

			//We are actually connected, so handle the connected event right away.
			d(TAG, "We are connected, immediately after receiving the connectivity intent, so we handle the connected event immediately");
			handleConnected();

		} else {

			//We are not connected, but we just received the connectivity intent, wait two seconds
			//and try again.
			d(TAG, "We are not connected, immediately after receiving the connectivity intent, so we will check again in 2 seconds");
			// new Handler() binds to the calling thread's looper, and broadcasts arrive on the
			// main thread, so the recheck runs there 2000 ms later and can start tracking through
			// handleDisconnect.
			new Handler().postDelayed(new ConnectivityRecheckTask(this), reconnectDelayMillis);

		}
	}

}
