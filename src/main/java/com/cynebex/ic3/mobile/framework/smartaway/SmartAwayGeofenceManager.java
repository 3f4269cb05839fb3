/*
 * Keeps one shared set of SmartAway geofences registered with Google Play location services, four
 * concentric bands around each system's location, and points their enter and exit events at
 * LXSmartAwayServiceIntent. Adding or removing a system runs one cycle. refreshGeofences connects
 * with a REFRESH action, and onConnected removes the current fences. onResult then passes the
 * status to handleStatus, which disconnects and calls registerGeofences. That rebuilds the list
 * and reconnects with START, so onConnected adds the new fences. The refreshing flag marks a cycle
 * in flight, and nothing is processed until setEnabled(true) has been called.
 */
package com.cynebex.ic3.mobile.framework.smartaway;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.brinoren.AppLog;
import com.cynebex.ic3.mobile.framework.LXFrameworkApplication;
import com.cynebex.ic3.utilities.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SmartAwayGeofenceManager
        implements
                GoogleApiClient.ConnectionCallbacks,
                GoogleApiClient.OnConnectionFailedListener,
                ResultCallback {

    // Private fields
    private static final String TAG = SmartAwayGeofenceManager.class.getSimpleName();
    /**
     * Band numbers paired by index with BAND_RADIUS_FACTORS; registerGeofences loops over the
     * factors' length and indexes this array, so both must keep the same length.
     */
    private static final int[] BAND_IDS = { 1, 2, 3, 4 };
    /**
     * Each factor times the base radius is added to a running total, so base b gives band radii b,
     * 1.5b, 3.5b and 4b for bands 1 to 4.
     */
    private static final float[] BAND_RADIUS_FACTORS = { 0.0F, 0.5F, 2.0F, 0.5F };

    private static SmartAwayGeofenceManager instance;

    /**
     * Latest SmartAwaySystem per system id, the source registerGeofences rebuilds the fence list
     * from.
     */
    private HashMap<String, SmartAwaySystem>  geofencesBySystem = new HashMap<>();
    private ArrayList<Geofence>               geofences         = new ArrayList<>();
    /**
     * Stored by onConnected and reused, so removeGeofences targets the same PendingIntent the
     * fences were added with.
     */
    private PendingIntent                     pendingIntent     = null;
    private GoogleApiClient                   googleApiClient   = null;
    /**
     * Set just before each connect; tells onConnected whether to add or remove, and handleStatus
     * whether to go on registering.
     */
    private GeofenceOperation                 pendingAction     = null;
    /**
     * Both start false; refreshing stays true from a connect request until handleStatus or
     * onConnectionFailed clears it.
     */
    private boolean                           enabled, refreshing;

    private SmartAwayGeofenceManager() {}

    /**
     * Rounds to the nearest 0.5 by doubling, rounding and halving: 3 gives 4.8, doubled 9.6,
     * rounded 10, result 5.0.
     */
    public static float roundRadius(float poValue) {
        // Scale the value by 1.6 and round to the nearest .5
        float radius = Math.round((1.6F * poValue) * 2.0F) / 2.0F;

        return radius;
    }
    public static float getStoredRadius(String psSystemId) {
        String key = "smartaway_radius_" + psSystemId;
        float radius = DeviceUtils.readFloatPref(key);

        return radius;
    }
    public static SmartAwayGeofenceManager getInstance() {
        if (instance == null) instance = new SmartAwayGeofenceManager();

        return instance;
    }
    public static void storeRadius(float radius, String psSystemId) {
        String key = "smartaway_radius_" + psSystemId;

        DeviceUtils.writeFloatPref(key, radius);
    }
    /**
     * Exactly 3.0 maps to 2.0; other values are scaled by 0.62 and rounded to the nearest 0.25, so
     * 5 gives 3.1, times 4 is 12.4, rounded 12, result 3.0.
     */
    public static float toBandRadius(float radius) {
        return (radius == 3.0) ? 2.0F : Math.round((0.62F * radius) * 4.0F) / 4.0F;
    }
    private void setRefreshing(boolean pbRefreshing) {
        this.refreshing = pbRefreshing;
    }

    /**
     * Keeps a base radius within 2 to 6, the range addGeofence accepts; NaN fails both comparisons
     * and comes back unchanged.
     */
    public static float clampRadius(float value) {
        if (value < 2.0F)
            value = 2.0F;
        else if (value > 6.0F)
            value = 6.0F;
        return value;
    }

    public static float clampBandRadius(float value) {
        if (value < 3.0F)
            value = 3.0F;
        else if (value > 9.5F)
            value = 9.5F;
        return value;
    }

    /**
     * Built once with this object as both listeners, so connecting drives onConnected or
     * onConnectionFailed; onConnectionFailed nulls the field so the next call builds a new client.
     */
    private GoogleApiClient getGoogleApiClient() {
        if (googleApiClient == null)
            googleApiClient = new GoogleApiClient.Builder(LXFrameworkApplication.getInstance())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();

        return googleApiClient;
    }

    final void refreshGeofences() {
        // If there's no other refresh process running.
        if (!isRefreshing()) {
            AppLog.info(TAG,"refreshGeofences, Requesting fences to be refreshed");
            // Set before connecting so a request made during this cycle takes the delayed branch.
            setRefreshing(true);
            pendingAction = GeofenceOperation.REFRESH;
            getGoogleApiClient().connect();
        }
        else {
            AppLog.info(TAG, "Delaying refreshGeofences");

            // Retries after 1000 ms, and again each second until the running cycle ends; the
            // no-argument Handler posts to the calling thread's Looper, so the caller needs one.
            new Handler().postDelayed(new RefreshGeofencesTask(this), 1000);
        }
    }

    /**
     * Runs after a REFRESH removal; with an empty map nothing is registered, so removing the last
     * system leaves no fences.
     */
    private void registerGeofences() {
        // Check if we are refreshing, if we are, we'll wait until the refresh process is done (connection callback)
        if (!isRefreshing()) {
            // Get the geofences we currently have stored by system
            ArrayList<SmartAwaySystem> oSystems = new ArrayList<>(geofencesBySystem.values());

            // If there at least one geofence in ArrayList clear the current one and process the new geofences.
            if (oSystems.size() > 0) {
                setRefreshing(true);
                geofences.clear();

                for (SmartAwaySystem oSystem : oSystems) {
                    // Gets the system's radius.
                    double nBaseRadius = oSystem.getRadius();
                    // Running total that each band's factor adds to; with base 2 the loop yields
                    // 2.00, 3.00, 7.00 and 8.00.
                    double nCurrentRadius = nBaseRadius;

                    // For each standard geofence.
                    for (int nOuter = 0; nOuter < BAND_RADIUS_FACTORS.length; nOuter++) {
                        // Calculates the radius based on system radius and current band
                        nCurrentRadius += (BAND_RADIUS_FACTORS[nOuter] * nBaseRadius);

                        // Creates an extended request id containing the radius, the system id and the band number.
                        String sRequestId = String.format("%.2f_%.2f_%s_%d", nBaseRadius,
                                nCurrentRadius, oSystem.getSystemId(), BAND_IDS[nOuter]);

                        AppLog.info(TAG, "processGeofences, Adding Geofence for system " + oSystem.getSystemId() + " at " +
                                oSystem.getLatitude() + ", " + oSystem.getLongitude() + " with Radius " + nCurrentRadius);

                        // Builds the Geofence for the current system
                        Geofence.Builder oBuilder = new Geofence.Builder();
                        // The id joins base radius, band radius, system id and band with
                        // underscores; LXSmartAwayServiceIntent splits on underscore and reads
                        // indexes 0 to 3 in that order, so both must stay in step.
                        oBuilder.setRequestId(sRequestId);
                        // The radius is treated as miles and multiplied by 1609.34 to give the
                        // metres setCircularRegion expects.
                        oBuilder.setCircularRegion(oSystem.getLatitude(), oSystem.getLongitude(), (float)( nCurrentRadius * 1609.34f ));
                        oBuilder.setExpirationDuration(Geofence.NEVER_EXPIRE);
                        oBuilder.setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT);

                        // Define how often we hope to get requests.
                        final int TEN_MINUTES = 10 * 1000 * 60;
                        // Ten minutes divided by five gives 120000 ms as the responsiveness hint.
                        final int TWO_MINUTES = TEN_MINUTES / 5;
                        oBuilder.setNotificationResponsiveness(TWO_MINUTES);

                        // Build the geofence.
                        Geofence oGeofence = oBuilder.build();
                        geofences.add(oGeofence);
                    }
                }

                // Connect to add the geofences.
                pendingAction = GeofenceOperation.START;
                // onConnected sees START and adds the rebuilt list.
                getGoogleApiClient().connect();
            }
        }
    }

    /**
     * Without a cached intent, builds a service PendingIntent for LXSmartAwayServiceIntent with
     * request code 0; FLAG_UPDATE_CURRENT keeps a matching intent, so adds and removes refer to
     * one registration.
     */
    private PendingIntent getPendingIntent() {

        PendingIntent intent;

        if (this.pendingIntent != null)
            intent = this.pendingIntent;
        else {
            LXFrameworkApplication theApp = LXFrameworkApplication.getInstance();
            Intent oIntent = new Intent(theApp, LXSmartAwayServiceIntent.class);
            intent = PendingIntent.getService(theApp, 0, oIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return intent;

    }

    private GeofencingRequest buildGeofencingRequest() {
        GeofencingRequest.Builder oBuilder = new GeofencingRequest.Builder();
        // Asks for initial triggers so the device's position relative to new fences can be
        // reported at registration, not only on later crossings.
        oBuilder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER | GeofencingRequest.INITIAL_TRIGGER_DWELL | GeofencingRequest.INITIAL_TRIGGER_EXIT);
        oBuilder.addGeofences(geofences);
        return oBuilder.build();
    }

    /**
     * Handles both add and remove results: clears the flag and disconnects whatever the status
     * code, then only REFRESH goes on; START and STOP end here.
     */
    public void handleStatus(Status status) {
        int nStatusCode = status.getStatusCode();
        String sStatusMessage = status.getStatusMessage();
        AppLog.info(TAG, String.format("onResult, Status : %s - %d, Message : %s",
                nStatusCode == GeofenceStatusCodes.SUCCESS ? "SUCCESS" : "ERROR",
                nStatusCode, sStatusMessage == null ? "NULL" : sStatusMessage));

        setRefreshing(false);
        getGoogleApiClient().disconnect();

        if (pendingAction == GeofenceOperation.REFRESH) registerGeofences();
    }

    /**
     * poSystem must not be null; an entry with identical latitude, longitude and radius, compared
     * exactly, is ignored, while any difference replaces it and starts a refresh.
     */
    public void addGeofence(SmartAwaySystem poSystem) {
        // If we are not enabled, (we may not have location permissions) do not process.
        if (this.isEnabled()) {
            // Make sure that we do not accept bad input values.
            if (poSystem.getRadius() < 2 || poSystem.getRadius() > 6) {
                AppLog.e(TAG, "Incorrect radius, ignoring Geofence.");
                return;
            }

            String sKey = poSystem.getSystemId();
            SmartAwaySystem oSystem = this.geofencesBySystem.get(sKey);

            // If the stored geofence has different parameters, replace it.
            if (oSystem != null) {
                if (oSystem.getLongitude() != poSystem.getLongitude() ||
                    oSystem.getLatitude() != poSystem.getLatitude() ||
                    oSystem.getRadius() != poSystem.getRadius())
                    oSystem = null;
            }

            // If there is no matching geofence, store it and refresh.
            if (oSystem == null) {
                geofencesBySystem.put(sKey, poSystem);

                AppLog.info(TAG, "addGeofence, Requesting geofences process for systemId " + sKey);

                refreshGeofences();
            } else AppLog.info(TAG, "addGeofence, Geofence was already added, ignoring." + sKey);
        }
    }

    public void setEnabled(boolean pbEnabled) {
        this.enabled = pbEnabled;
    }

    /**
     * Only a stored id starts a refresh, which removes all fences and re-registers the remaining
     * systems.
     */
    public void removeGeofence(String psSystemId) {
        // Ensure we are enabled and have a system id to key by.
        if (this.isEnabled() && psSystemId != null && geofencesBySystem.containsKey(psSystemId)) {
            AppLog.info(TAG, "removeGeofence, Requesting geofences process" + psSystemId);
            geofencesBySystem.remove(psSystemId);
            refreshGeofences();
        }
    }

    public boolean isEnabled() {
        // If we are disabled.
        if (!this.enabled) {
            // Log a message.
            AppLog.info(TAG, "SmartAway is disabled, the application has Location permissions?");
        }

        return enabled;
    }
    public boolean isRefreshing() {
        return refreshing;
    }
    /**
     * A call during a running cycle is dropped, not retried; emptying both collections and using
     * STOP means handleStatus ends without re-adding anything.
     */
    public void stopGeofencing() {
        if (this.isEnabled() && !isRefreshing()) {
            AppLog.info(TAG, "stopGeofencing, Requesting geofencing to Stop");

            setRefreshing(true);
            geofences.clear();
            geofencesBySystem.clear();
            pendingAction = GeofenceOperation.STOP;
            getGoogleApiClient().connect();
        }
    }

    @Override
    public void onConnected(Bundle bundle) {

        pendingIntent = getPendingIntent();

        switch (pendingAction) {
            case START:
                AppLog.info(TAG, "onConnected, adding " + geofences.size() + " geofences.");
                GeofencingRequest request = buildGeofencingRequest();
                LocationServices.GeofencingApi
                                .addGeofences(googleApiClient, request, pendingIntent)
                                .setResultCallback(this);
                break;

            case REFRESH:
            case STOP:
                if (pendingAction == GeofenceOperation.REFRESH)
                    AppLog.info(TAG, "onConnected, refreshing current geofences.");
                else
                    AppLog.info(TAG, "onConnected, removing current geofences.");

                // Removes the fences registered under the pending intent; for REFRESH,
                // handleStatus then re-adds them from the map.
                LocationServices.GeofencingApi.removeGeofences(googleApiClient, pendingIntent)
                                              .setResultCallback(this);
                break;
        }
    }

    @Override
    public void onConnectionSuspended(int i) {}

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if (connectionResult != null) {
            int nErrorCode = connectionResult.getErrorCode();
            AppLog.e(TAG, "Can't connect to Google API, Error " + nErrorCode);
        }

        // Clears the flag so later requests are not blocked. A pending REFRESH is followed by
        // registerGeofences here, using a new client.
        setRefreshing(false);
        googleApiClient = null;

        if (pendingAction == GeofenceOperation.REFRESH) registerGeofences();
    }

    @Override
    public void onResult(Result result) {
        // The add and remove calls this callback is registered on both report a Status.
        Status status = (Status) result;
        handleStatus(status);
    }
}
