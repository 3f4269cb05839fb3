// Stand-in for Google Play services (com.google.android.gms), which is not available here.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/**
 * Answers every call with SUCCESS. Nothing monitors the fences: transitions reach the app only
 * through intents built for GeofencingEvent.fromIntent.
 */
public class GeofencingApi {

    public PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
        return new PendingResult<>(new Status(GeofenceStatusCodes.SUCCESS));
    }

    public PendingResult<Status> removeGeofences(GoogleApiClient client, PendingIntent pendingIntent) {
        return new PendingResult<>(new Status(GeofenceStatusCodes.SUCCESS));
    }
}
