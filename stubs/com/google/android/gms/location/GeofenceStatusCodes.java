// Stand-in for Google Play services (com.google.android.gms), which is not available here.
package com.google.android.gms.location;

/**
 * Status codes of geofencing calls.
 */
public final class GeofenceStatusCodes {

    public static final int SUCCESS = 0;

    private GeofenceStatusCodes() {
    }
}
