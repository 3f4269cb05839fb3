// Stand-in for Google Play services (com.google.android.gms), which is not available here.
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the geofences it is given, grouped by the PendingIntent they were added with, and
 * answers every call with SUCCESS. Nothing monitors the fences: transitions reach the app only
 * through intents built for GeofencingEvent.fromIntent.
 */
public class GeofencingApi {

    private final Map<PendingIntent, List<Geofence>> geofencesByIntent = new LinkedHashMap<>();

    public synchronized PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
        List<Geofence> geofences = geofencesByIntent.get(pendingIntent);
        if (geofences == null) {
            geofences = new ArrayList<>();
            geofencesByIntent.put(pendingIntent, geofences);
        }
        geofences.addAll(request.getGeofences());
        return new PendingResult<>(new Status(GeofenceStatusCodes.SUCCESS));
    }

    public synchronized PendingResult<Status> removeGeofences(GoogleApiClient client, PendingIntent pendingIntent) {
        geofencesByIntent.remove(pendingIntent);
        return new PendingResult<>(new Status(GeofenceStatusCodes.SUCCESS));
    }

    /**
     * Every geofence currently registered, in the order added.
     */
    public synchronized List<Geofence> getGeofences() {
        List<Geofence> all = new ArrayList<>();
        for (List<Geofence> geofences : geofencesByIntent.values()) {
            all.addAll(geofences);
        }
        return all;
    }
}
